/*
 * Lists a student's exams with name, address, time and a day countdown, followed by a load-more
 * footer. The countdown is computed for each row from the stored reference time CurTime via
 * getDistanceDay. UpdateCurrentTime replaces that time and rebinds the list only when the time has
 * changed. getItemCount adds one footer slot after a non-empty list, getItemViewType marks it, and
 * the footer follows the static CommonHelper.load_more_status set by changeMoreStatus.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FootViewHolder;

public class Student_ExamNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG="Student_ExamNoticeAdapter";
    private ArrayList<EduStudentExamsVirtual> data;
    private Context mContext;
    private OnRecyclerItemClickListener itemClickListener;
    /**
     * Reference time for the day countdown; it is null if the constructor was given null.
     */
    private java.util.Date CurTime;

    public Student_ExamNoticeAdapter(Context context, ArrayList<EduStudentExamsVirtual> data,java.util.Date serverTime) {
        this.data = data;
        this.CurTime=serverTime;
        this.mContext = context;
    }

    public void UpdateCurrentTime(java.util.Date nowTime)
    {
        // Null is rejected with InvalidParameterException rather than clearing the reference time.
        if(nowTime==null)
        {
            throw new InvalidParameterException();
        }
        // Compares milliseconds, treating a null CurTime as 0, so a refresh with an unchanged time
        // skips the full rebind.
        if(nowTime.getTime() != (CurTime==null?0:CurTime.getTime()))
        {
            this.CurTime =nowTime;
            notifyDataSetChanged();
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_examnotice , null);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent,false);
            return new FootViewHolder(view);
        }
        return null;
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            EduStudentExamsVirtual itemObj = data.get(position);
            // An address made only of spaces passes this check and is trimmed to an empty label.
            if (itemObj.getExamLocationAddress() != null && !itemObj.getExamLocationAddress().isEmpty()) {
                itemHolder.tvExamAddress.setText(itemObj.getExamLocationAddress().trim());
            } else {
                itemHolder.tvExamAddress.setText("地址\n暂无");
            }
            // The title prefers the exam name, then the course name, then the placeholder string.
            if (itemObj.getExamName() != null && !itemObj.getExamName().isEmpty()) {
                itemHolder.tvCourseName.setText(itemObj.getExamName().toString().trim());
            } else if (itemObj.getCourseName() != null && !itemObj.getCourseName().isEmpty()) {
                itemHolder.tvCourseName.setText(itemObj.getCourseName().toString().trim());
            } else {
                itemHolder.tvCourseName.setText(mContext.getString(R.string.nothing));
            }
            //动态设置考试的时间
            StringBuffer sb=new StringBuffer();
            // A positive FormativeExamID marks a formative exam, which shows the tag and prints
            // only its date. Otherwise the label reads yyyy-MM-dd  HH:mm~HH:mm and the tag is
            // hidden, so a recycled row never keeps a stale tag.
            if (itemObj.getFormativeExamID()!=null && itemObj.getFormativeExamID()>0) {
                itemHolder.tvFormativeExam.setVisibility(View.VISIBLE);
                itemHolder.tvFormativeExam.setText("(形考)");
                sb.append(CommonConvertor.DateTimeToString(itemObj.getFormativeExamDate(),"yyyy-MM-dd"));
            } else {//显示考试日期，时间
                sb.append(CommonConvertor.DateTimeToString(itemObj.getExamDate(), "yyyy-MM-dd"));
                sb.append("  ");
                sb.append(CommonConvertor.DateTimeToString(itemObj.getStartTime(), "HH:mm"));
                sb.append("~");
                sb.append(CommonConvertor.DateTimeToString(itemObj.getEndTime(), "HH:mm"));
                itemHolder.tvFormativeExam.setVisibility(View.GONE);
            }
            itemHolder.tvExamTime.setText(sb.toString());

            //动态设置考试距离当前的天数
            long examdistanceDay=itemObj.getDistanceDay(CurTime);
            // Only 1 to 999 days ahead show a countdown; negative values and values over 999 clear
            // the day label.
            if(examdistanceDay != 0 && examdistanceDay<=999 &&examdistanceDay>0){
                // The countdown breaks onto two lines after the first word; e.g. 12 gives a second
                // line ending in "12天".
                itemHolder.tvNoticeDay.setText("还剩\n"+examdistanceDay+"天");
            }else if(examdistanceDay==0){
                itemHolder.tvNoticeDay.setText("今\n天");
                //时间为null的时候
                if(itemObj.getStartTime()==null||itemObj.getEndTime()==null) {
                    // On the exam day, a missing start or end time replaces both the day label and
                    // the time label with the no-time text. This check also runs for formative
                    // exams, even though their time label uses only the date.
                    itemHolder.tvNoticeDay.setText("时间\n暂无");
                    //考试时间也显示暂无
                    itemHolder.tvExamTime.setText("时间\n暂无");
                }
            }else{
                // Every branch writes tvNoticeDay, so a recycled row never keeps another exam's
                // countdown.
                itemHolder.tvNoticeDay.setText("");
            }
            //设置点击事件
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows later inserts and
                        // moves.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else if(holder instanceof FootViewHolder) {
            FootViewHolder footHolder=(FootViewHolder)holder;
            // Statuses 0 and 1 show the text and spinner, and 2 hides both; other values leave the
            // recycled footer unchanged.
            switch (CommonHelper.load_more_status){
                case 0:
                    footHolder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    footHolder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    footHolder.foot_view_item_tv.setText("上拉加载更多...");
                    break;
                case 1:
                    footHolder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    footHolder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    footHolder.foot_view_item_tv.setText("正在加载更多数据...");
                    break;
                case 2:
                    // 隐藏加载更多
                    footHolder.foot_view_item_tv.setVisibility(View.GONE);
                    footHolder.foot_view_item_progressBar.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there are exams; e.g. 5 exams give 6 slots, with
        // the footer at 5.
        return data.size() == 0 ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FootView
        if ((position + 1) == this.getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }
    /**
     * 根据状态来显示不同的加载更多样式
     * @param status
     */
    public void changeMoreStatus(int status) {
        // Writes shared static state, then rebinds every row so the footer picks up the new
        // status.
        CommonHelper.load_more_status = status;
        notifyDataSetChanged();
    }
    /**
     * 设置item的监听事件的接口
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        // Rows bound before this is called have no click handler until they are rebound.
        this.itemClickListener = itemClickListener;
    }
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCourseName;//考试课程 / 考试名称
        public TextView tvExamTime;//考试时间
        public TextView tvExamAddress;//考试地址
        public TextView tvNoticeDay;//距离考试的天数
        public TextView tvFormativeExam;//形考

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvCourseName = (TextView) itemView.findViewById(R.id.course);
            tvExamTime = (TextView) itemView.findViewById(R.id.tvExamTime);
            tvExamAddress = (TextView) itemView.findViewById(R.id.tvExamAddress);
            tvNoticeDay = (TextView) itemView.findViewById(R.id.tvNoticeDay);
            tvFormativeExam=(TextView)itemView.findViewById(R.id.tvFormativeExam);
        }
    }

}
