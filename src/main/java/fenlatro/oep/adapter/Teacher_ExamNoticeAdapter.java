/*
 * Shows a teacher's upcoming exams in a RecyclerView with a load-more footer. getItemCount adds
 * one position after the exams and getItemViewType marks that last position as the footer, which
 * onCreateViewHolder inflates as FootViewHolder; the footer text follows the static
 * CommonHelper.load_more_status that changeMoreStatus writes. Exam rows fill in name, class,
 * address, platform, responsible teacher and time, and compute a day countdown from the reference
 * time CurTime. UpdateCurrentTime replaces that time and rebinds every row when it changes, and
 * row and platform-name clicks go to the OnRecyclerItemClickListener, which must be set before
 * rows are bound to take effect.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FootViewHolder;

public class Teacher_ExamNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "S_ExamNoticeAdapter";
    /**
     * Held by reference from the constructor, so when the caller adds or removes exams it must
     * call a notify method itself.
     */
    private ArrayList<EduTeacherExamsVirtual> data;

    /**
     * Reference time for every row's countdown; only UpdateCurrentTime and the constructor set it.
     */
    private Date CurTime;
    private Context mContext;
    /**
     * Null until setItemClickListener is called; while null, binding attaches no click handlers.
     */
    private OnRecyclerItemClickListener itemClickListener;

    /**
     * Caches the views of one exam row; the two LinearLayouts wrap the optional platform and
     * responsible-teacher sections, which are hidden when their text is missing.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCourseName;//课程名称
        public TextView tvClassName;//班级名称

        public TextView tvExamTime;//考试时间
        public TextView tvExamAddress;//考试地址
        public TextView tvNoticeDay;//离考试还有几天显示
        public TextView tvFormativeExam;//平时考显示

        public TextView tvResponsibleTeacherName;//负责老师
        public TextView tvExamPlatformName;//平台数据

        public LinearLayout llResponsibleTeacherName;
        public LinearLayout llExamPlatformName;
        public ItemViewHolder(View view) {
            super(view);
            tvCourseName = (TextView)view.findViewById(R.id.course);
            tvClassName = (TextView)view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvClassName);

            tvExamTime = (TextView)view.findViewById(R.id.tvExamTime);
            tvExamAddress = (TextView)view.findViewById(R.id.tvExamAddress);
            tvNoticeDay = (TextView)view.findViewById(R.id.tvNoticeDay);
            tvFormativeExam = (TextView)view.findViewById(R.id.tvFormativeExam);

            tvResponsibleTeacherName = (TextView)view.findViewById(R.id.tvResponsibleTeacherName);
            tvExamPlatformName = (TextView)view.findViewById(R.id.tvExamPlatformName);

            llResponsibleTeacherName = (LinearLayout) view.findViewById(R.id.llResponsibleTeacherName);
            llExamPlatformName = (LinearLayout) view.findViewById(R.id.llExamPlatformName);
        }
    }
    /**
     * Null is rejected with InvalidParameterException rather than stored.
     */
    public void UpdateCurrentTime(Date curtime){
        if(curtime == null)
            throw new InvalidParameterException();
        // Compares milliseconds, treating a missing stored time as 0, and rebinds all rows only
        // when the time differs because every countdown depends on it.
        if(curtime.getTime() != ((CurTime != null) ? CurTime.getTime() : 0)) {
            CurTime = curtime;
            notifyDataSetChanged();
        }
    }

    public Teacher_ExamNoticeAdapter(Context contex,ArrayList<EduTeacherExamsVirtual> examdata,Date curtime) {
        data = examdata;
        CurTime = curtime;
        mContext = contex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so the final null return is not reached by this
        // adapter's own types.
        if (viewType == 0){
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.teacher_item_examnotice, null);
            return new ItemViewHolder(v);
        }else if (viewType == 1) {
            View foot_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent, false);
            return new FootViewHolder(foot_view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer position is not in data, so only exam holders index the list.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder h1 = (ItemViewHolder) holder;
            EduTeacherExamsVirtual exam = data.get(position);

            // 可以没有地址
            if(exam.getExamLocationAddress() != null && !exam.getExamLocationAddress().isEmpty()){
                h1.tvExamAddress.setText(exam.getExamLocationAddress().trim());
            }else {
                h1.tvExamAddress.setText(mContext.getResources().getString(R.string.noaddess));
            }

            // The title prefers the exam name, then the course name, then the nothing string.
            if(exam.getExamName() != null && !exam.getExamName().isEmpty()){
                h1.tvCourseName.setText(exam.getExamName().toString().trim());
            }else {
                if(exam.getCourseName() != null && !exam.getCourseName().isEmpty()){
                    h1.tvCourseName.setText(exam.getCourseName().toString().trim());
                }else {
                    h1.tvCourseName.setText(mContext.getString(R.string.nothing));
                }
            }

            if(exam.getClassName() != null && !exam.getClassName().isEmpty()){
                h1.tvClassName.setText(exam.getClassName().trim());
            }else {
                h1.tvClassName.setText(mContext.getString(R.string.nothing));
            }


            // Both branches reset visibility, paint flags, colour and listener because a recycled
            // holder may still carry the link styling of another exam.
            if(exam.getExamPlatformName() != null && !exam.getExamPlatformName().isEmpty()){// 平台信息
                h1.llExamPlatformName.setVisibility(View.VISIBLE);
                h1.tvExamPlatformName.setText(exam.getExamPlatformName().trim());

                // A non-null pick-list item turns the platform name into a link style: underlined
                // and blue.
                if(exam.getExamPlatformPickListItem1() != null){
                    h1.tvExamPlatformName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    h1.tvExamPlatformName.getPaint().setAntiAlias(true);
                    h1.tvExamPlatformName.setTextColor(mContext.getResources().getColor(R.color.blue));                }else {
                    // setFlags(0) replaces all paint flags, clearing an underline left over from a
                    // link row.
                    h1.tvExamPlatformName.getPaint().setFlags(0);
                    h1.tvExamPlatformName.setTextColor(mContext.getResources().getColor(R.color.information2));
                    h1.tvExamPlatformName.setOnClickListener(null);
                }
            }else {
                h1.llExamPlatformName.setVisibility(View.GONE);
                h1.tvExamPlatformName.setText(mContext.getString(R.string.nothing));
                h1.tvExamPlatformName.getPaint().setFlags(0);
                h1.tvExamPlatformName.setTextColor(mContext.getResources().getColor(R.color.information2));
                h1.tvExamPlatformName.setOnClickListener(null);
            }

            if(exam.getResponsibleTeacherName() != null && !exam.getResponsibleTeacherName().isEmpty()){
                h1.llResponsibleTeacherName.setVisibility(View.VISIBLE);
                h1.tvResponsibleTeacherName.setText(exam.getResponsibleTeacherName().trim());
            }else {
                h1.llResponsibleTeacherName.setVisibility(View.GONE);
                h1.tvResponsibleTeacherName.setText(mContext.getString(R.string.nothing));
            }

            // Collects the time text; it stays empty when a normal exam lacks its date, start or
            // end time.
            StringBuffer buffer = new StringBuffer();

            // Formative exams show their date as yyyy-MM-dd only; other exams show yyyy-MM-dd, two
            // spaces, then HH:mm~HH:mm for start and end.
            if (exam.getFormativeExamID() != null && exam.getFormativeExamID() > 0){
                h1.tvFormativeExam.setVisibility(View.VISIBLE);
                h1.tvFormativeExam.setText(mContext.getResources().getString(R.string.FormativeExam));
                buffer.append(CommonConvertor.DateTimeToString(exam.getFormativeExamDate(),"yyyy-MM-dd"));
            }else {
                if(exam.getExamDate() != null && exam.getStartTime() != null && exam.getEndTime() != null){
                    buffer.append(CommonConvertor.DateTimeToString(exam.getExamDate(),"yyyy-MM-dd"));
                    buffer.append("  ");
                    buffer.append(CommonConvertor.DateTimeToString(exam.getStartTime(),"HH:mm"));
                    buffer.append("~");
                    buffer.append(CommonConvertor.DateTimeToString(exam.getEndTime(),"HH:mm"));
                }
                h1.tvFormativeExam.setVisibility(View.GONE);
            }

            h1.tvExamTime.setText(buffer.toString());
            // Countdown from getDistanceDay(CurTime): 1 to 999 shows the left string, a line
            // break, then the number and the day string, e.g. 3 gives left, newline, 3 and day; 0
            // shows 今 and 天 on two lines; values outside these ranges set no text here.
            long examday = exam.getDistanceDay(CurTime);
            if(examday != 0 &&  examday <= 999 && examday > 0){
                String TempItem = mContext.getResources().getString(R.string.left);
                TempItem += "\n" + examday + mContext.getResources().getString(R.string.day);
                h1.tvNoticeDay.setText(TempItem);
            }else if(examday == 0){
                // On the exam day itself a missing start or end time replaces both the countdown
                // and the time line with the two notime strings.
                h1.tvNoticeDay.setText("今\n天");
                if(exam.getStartTime() == null || exam.getEndTime() == null){// 没有安排考试时间
                    h1.tvNoticeDay.setText(mContext.getResources().getString(R.string.notime1) + "\n" + mContext.getResources().getString(R.string.notime2));
                    h1.tvExamTime.setText(mContext.getResources().getString(R.string.notime1) + mContext.getResources().getString(R.string.notime2));
                }
            }

            // Listeners read getLayoutPosition at click time, so the reported position stays
            // current after items move without a rebind.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                // The platform name reports through butClick with the text view, separately from
                // the whole-row onItemClick.
                h1.tvExamPlatformName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        itemClickListener.butClick(((ItemViewHolder) holder).tvExamPlatformName, pos);
                    }
                });
            }
        }else if(holder instanceof FootViewHolder){
            FootViewHolder foot_holder = (FootViewHolder) holder;
            // Status 0 shows the pull-up prompt with spinner, 1 shows the loading message with
            // spinner, 2 hides both; other values leave the footer as it was.
            switch (CommonHelper.load_more_status) {
                case 0 :
                    foot_holder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    foot_holder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    foot_holder.foot_view_item_tv.setText("上拉加载更多...");
                    break;
                case 1 :
                    foot_holder.foot_view_item_tv.setVisibility(View.VISIBLE);
                    foot_holder.foot_view_item_progressBar.setVisibility(View.VISIBLE);
                    foot_holder.foot_view_item_tv.setText("正在加载更多数据...");
                    break;
                case 2 :
                    foot_holder.foot_view_item_tv.setVisibility(View.GONE);
                    foot_holder.foot_view_item_progressBar.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, except that an empty list shows nothing at all; e.g. 5
        // exams give 6 items.
        return (data.size() == 0) ? 0 : data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 1); every earlier one is an exam row (type
        // 0).
        if (position + 1 == getItemCount()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The status is stored in a static field of CommonHelper, so it is shared with anything else
     * reading it, and the full rebind redraws the footer with it.
     */
    public void changeMoreStatus(int status) {
        CommonHelper.load_more_status = status;
        notifyDataSetChanged();
    }


    //单击
    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
