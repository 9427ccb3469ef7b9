/*
 * Shows exam results as course title, credit, count and a result with an optional type label,
 * followed by a load-more footer. The result column picks one source for each row: the degree exam
 * result, else the unified exam result name, else the overall grade. getItemCount adds one slot
 * after a non-empty list and getItemViewType marks it. The static CommonHelper.load_more_status,
 * set by changeMoreStatus, decides the footer's look.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FootViewHolder;

public class Student_QueryResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference; changes made by the caller need a notify call so the footer slot moves
     * with the list.
     */
    private List<EduExamResultsVirtual> eduexamresult;
    private Context mContext;
    private static final String TAG="Student_QueryResultAdapter";
    private OnRecyclerItemClickListener itemClickListener;
    public Student_QueryResultAdapter(List<EduExamResultsVirtual> eduexamresult ,Context mContext) {
        this.eduexamresult = eduexamresult;
        this.mContext = mContext;
    }
    @Override
    public int getItemCount() {
        // E.g. 10 results give 11 slots, with the footer at 10; an empty list shows nothing, not
        // even the footer.
        return eduexamresult.size() == 0 ? 0 : eduexamresult.size() + 1;

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_queryresult, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent,false);
            return new FootViewHolder(view);
        }
        return null;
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
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Errors while filling the texts are logged and swallowed, so the click handler below
            // is still attached.
            try {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                EduExamResultsVirtual itemObj = eduexamresult.get(position);
                // The title prefers the exam name, then the course name, else empty text.
                String strTemp= itemObj.getExamName();
                if(strTemp != null && !strTemp.isEmpty()) {
                    itemHolder.tv1.setText("" + strTemp);
                }else{
                    strTemp=itemObj.getCourseName();
                    if(strTemp != null && !strTemp.isEmpty()) {
                        itemHolder.tv1.setText(itemObj.getCourseName());
                    }else{
                        itemHolder.tv1.setText("");
                    }
                }

                // Credit and count fall back to empty text so recycled rows don't keep old values.
                if (itemObj.getCourseCredit() != null) {
                    itemHolder.tv3.setText("" + itemObj.getCourseCredit());
                } else {
                    itemHolder.tv3.setText("");
                }
                if (itemObj.getExamResultCount() != null) {
                    itemHolder.tv4.setText("" + itemObj.getExamResultCount());
                } else {
                    itemHolder.tv4.setText("");
                }
                // A positive DegreeExamID wins over everything else: the exam result shows with
                // the degree exam label.
                if(itemObj.getDegreeExamID()!=null && itemObj.getDegreeExamID()>0){
                    if (itemObj.getExamResult()!= null) {
                        itemHolder.tv2.setText(itemObj.getExamResult().toString().trim());
                        itemHolder.degreeexam_type.setText(R.string.degreeexam_type);
                    } else {
                        itemHolder.tv2.setText("");
                        itemHolder.degreeexam_type.setText("");
                    }
                }else {
                    //统考
                    if(itemObj.getUnifiedExamResultID()!=null&&itemObj.getCourseID()!=null&&itemObj.getUnifiedExamResultID()!=0&&itemObj.getCourseID()>0){
                        // Reached when UnifiedExamResultID is non-null and non-zero (negatives
                        // pass) and CourseID is positive; e.g. DegreeExamID null,
                        // UnifiedExamResultID 3 and CourseID 7 show the unified result name with
                        // its label.
                        if (itemObj.getUnifiedExamResultName() != null) {
                            itemHolder.tv2.setText(itemObj.getUnifiedExamResultName().toString().trim());
                            itemHolder.degreeexam_type.setText(R.string.unifiedExamResultID_type);
                        } else {
                            itemHolder.tv2.setText("");
                            itemHolder.degreeexam_type.setText("");
                        }
                    }else{
                        // Otherwise the overall grade shows with no type label; every branch
                        // writes both tv2 and degreeexam_type, so no stale label survives
                        // recycling.
                        if (itemObj.getOverallGrade() != null) {
                            itemHolder.tv2.setText(itemObj.getOverallGrade().toString().trim());
                            itemHolder.degreeexam_type.setText("");
                        } else {
                            itemHolder.tv2.setText("");
                            itemHolder.degreeexam_type.setText("");
                        }
                    }

                }
            } catch (Exception ex) {
                Logger.getInstance().e(ex);
            }
            //设置点击事件
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when clicked, not when bound, so it follows later
                        // list changes.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else if(holder instanceof FootViewHolder) {
            FootViewHolder footHolder=(FootViewHolder)holder;
            // Statuses 0 and 1 show the text and spinner, and 2 hides both; other values leave the
            // footer as it was last bound.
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
    /**
     * 设置item的监听事件的接口
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        // Only rows bound after this call get a click handler.
        this.itemClickListener = itemClickListener;
    }
    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv1 holds the title, tv3 the credit, tv4 the result count and tv2 the result, plus the
         * result type label.
         */
        TextView tv1, tv3, tv4,tv2,degreeexam_type;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.course);
            tv3 = (TextView) itemView.findViewById(R.id.course_grade);
            tv4 = (TextView) itemView.findViewById(R.id.course_type);
            tv2 = (TextView) itemView.findViewById(R.id.course_result);
            degreeexam_type=(TextView)itemView.findViewById(R.id.degreeexam_type);
        }
    }
    /**
     * 根据状态来显示不同的加载更多样式
     * @param status
     */
    public void changeMoreStatus(int status) {
        // This is shared static state, so it also changes the footer of any other adapter that
        // reads load_more_status once that adapter rebinds.
        CommonHelper.load_more_status = status;
        notifyDataSetChanged();
    }
}
