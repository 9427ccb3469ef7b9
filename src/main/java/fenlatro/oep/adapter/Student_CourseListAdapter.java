/*
 * Shows a pageable course list with a load-more footer row appended after the courses.
 * getItemCount adds one slot when the list is non-empty, and getItemViewType marks the last slot
 * as the footer, so onCreateViewHolder and onBindViewHolder dispatch on that type. The footer's
 * look comes from the static CommonHelper.load_more_status, which changeMoreStatus writes and
 * which every adapter reading that field shares. Item clicks go to an optional listener that
 * receives the row view and its position.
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
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FootViewHolder;

public class Student_CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; a caller that changes it must notify the adapter so the footer slot index
     * stays in step with the list.
     */
    private List<EduCoursePropertyVirtual> educoursePro;
    private Context mContext;
    /**
     * Stays null until setItemClickListener is called; rows bound before then get no click handler
     * until they are rebound.
     */
    private OnRecyclerItemClickListener itemClickListener;
    private String TAG="Student_CourseListAdapter";
    public Student_CourseListAdapter(List<EduCoursePropertyVirtual> educoursePro ,Context mContext) {
        this.educoursePro = educoursePro;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_item_courselist, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == 1) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot, parent,false);
            return new FootViewHolder(view);
        }
        // getItemViewType only ever returns 0 or 1, so normal use never reaches this line.
        return null;
    }
    @Override
    public int getItemCount() {
        // E.g. 3 courses give 4 slots, with items at 0 to 2 and the footer at 3; an empty list
        // gives 0 slots, so no footer shows either.
        return educoursePro.size() == 0 ? 0 : educoursePro.size() + 1;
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
            // Any failure while filling the texts is logged and swallowed, so the click handler
            // below is still attached.
            try {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                EduCoursePropertyVirtual itemObj =  educoursePro.get(position);
                if(itemObj != null){
                    //课程代码
                    if (itemObj.getCourseCode() != null) {
                        // The course code shows whenever it is non-null; the other three fields
                        // must also be non-empty, otherwise the placeholder string shows.
                        itemHolder.tv1.setText("" + itemObj.getCourseCode());
                    } else {
                        itemHolder.tv1.setText(mContext.getString(R.string.nothing));
                    }
                    //课程名称
                    if (itemObj.getCourseName() != null && !itemObj.getCourseName().isEmpty()) {
                        itemHolder.tv3.setText("" + itemObj.getCourseName());
                    } else {
                        itemHolder.tv3.setText(mContext.getString(R.string.nothing));
                    }
                    //考核单位
                    if (itemObj.getExamUnitName() != null && !itemObj.getExamUnitName().isEmpty()) {
                        itemHolder.tv2.setText("" + itemObj.getExamUnitName());
                    } else {
                        itemHolder.tv2.setText(mContext.getString(R.string.nothing));
                    }
                    //课程类型
                    if (itemObj.getCourseTypeName() != null && !itemObj.getCourseTypeName().isEmpty()) {
                        itemHolder.tv4.setText("" + itemObj.getCourseTypeName());
                    } else {
                        itemHolder.tv4.setText(mContext.getString(R.string.nothing));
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
                        // The position is read at click time, not captured at bind time, so it
                        // follows later inserts and moves.
                        int pos = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
            }
        } else if(holder instanceof FootViewHolder) {
            FootViewHolder footHolder=(FootViewHolder)holder;
            // Status 0 invites a pull-up, 1 shows loading and 2 hides both views; any other value
            // leaves the recycled footer as it was last bound.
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
     * Caches the four text views once per inflated row, so binding does no further lookups.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv1, tv3, tv2,tv4;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.course_code);
            tv3 = (TextView) itemView.findViewById(R.id.course_grade);
            tv2 = (TextView) itemView.findViewById(R.id.exam_unit);
            tv4 = (TextView) itemView.findViewById(R.id.course_type);
        }
    }
    /**
     * 设置item的监听事件的接口
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    /**
     * 根据状态来显示不同的加载更多样式
     * @param status
     */
    public void changeMoreStatus(int status) {
        // The field is static and shared with other adapters that read it; notifyDataSetChanged
        // rebinds every row, including the footer, so the new status shows at once.
        CommonHelper.load_more_status = status;
        notifyDataSetChanged();
    }
}
