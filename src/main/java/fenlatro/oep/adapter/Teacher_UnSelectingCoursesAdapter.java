package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.utils.CommonHelper;

/**
 * Same binding rules as the selecting-courses adapter, with the unselected-course layout.
 */
public class Teacher_UnSelectingCoursesAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * item的布局类型
     **/
    private static final int TYPE_ITEM = 0;
    private Context context;
    private ArrayList<EduCoursePropertyVirtual> data;
    private View.OnClickListener onItemClick;
    private int TeacherID ;
    private int ClassHeadTeacherID;

    //在接口定义了两个方法，都带了一个View参数
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
        void onItemLongClick(View view, int pos);
    }

    /**
     *itemid的点击事件
     **/
    private OnItemClickListener onItemClickListener;
    private OnRecyclerItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public Teacher_UnSelectingCoursesAdapter(Context context, ArrayList<EduCoursePropertyVirtual> data, View.OnClickListener onItemClick,
                                             int TeacherID,int ClassHeadTeacherID) {
        this.context = context;
        this.data = data;
        this.onItemClick=onItemClick;
        this.TeacherID = TeacherID;
        this.ClassHeadTeacherID = ClassHeadTeacherID;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // getItemViewType is not overridden, so only the TYPE_ITEM branch is reached; any other
        // type would return null.
        if(viewType==TYPE_ITEM) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.teacher_unselectingcourse, parent, false);

            return new ItemViewHolder(view);
        }
        return null;

    }

    public class onItemClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Fetched before the holder type check, so an out-of-range position throws whatever the
        // holder is.
        final EduCoursePropertyVirtual item = data.get(position);
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemViewHolder=(ItemViewHolder)holder;
            if (item.getCourseName() != null) {
                itemViewHolder.course_name.setText(item.getCourseName().toString().trim());
            } else {
                itemViewHolder.course_name.setText(context.getString(R.string.nothing));
            }
            if (item.getCourseCredit() != null) {
                itemViewHolder.course_xuefen.setText(item.getCourseCredit().toString());
            } else {
                itemViewHolder.course_xuefen.setText(context.getString(R.string.nothing));
            }
            if (item.getCourseNatureName() != null) {
                itemViewHolder.course_xingzhi.setText(item.getCourseNatureName());
            } else {
                itemViewHolder.course_xingzhi.setText(context.getString(R.string.nothing));
            }
            // The tag is the bind-time position read by the apply click handler; it is not
            // refreshed when rows move without a rebind.
            itemViewHolder.apply_re.setTag(position);
            itemViewHolder.apply_re.setOnClickListener(onItemClick);
            if (CommonHelper.TeacherEnableEnroll) {
                // Visibility is set in every branch so recycled holders do not keep a VISIBLE
                // state. TeacherID must be positive and equal to ClassHeadTeacherID.
                if (TeacherID > 0&&TeacherID==ClassHeadTeacherID) {
                    itemViewHolder.isvisible.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.isvisible.setVisibility(View.GONE);
                }
            }else{
                itemViewHolder.isvisible.setVisibility(View.GONE);
            }

            if(onItemClickListener!=null){
                //为ItemView设置监听器
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at click time so it reflects the holder's current
                        // place.
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemClick(holder.itemView,position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getLayoutPosition();
                        onItemClickListener.onItemLongClick(holder.itemView,position);
                        // Returning false means the long press is not consumed, so the click
                        // listener may also fire.
                        return false;
                    }
                });

            }
        }

    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView course_name;
        TextView course_xuefen;
        TextView course_xingzhi;
        //申请按钮视图布局
        RelativeLayout apply_re;
        TextView apply_tv;
        //申请按钮布局是否显示
        RelativeLayout isvisible;
        public ItemViewHolder(View itemView) {//item布局资源中的资源绑定
            super(itemView);
            course_name=(TextView)itemView.findViewById(R.id.course);
            course_xuefen=(TextView)itemView.findViewById(R.id.tvCourseCredit);
            course_xingzhi=(TextView)itemView.findViewById(R.id.course_xingzhi);
            apply_re=(RelativeLayout)itemView.findViewById(R.id.reApply);
            apply_tv=(TextView)itemView.findViewById(R.id.tvApply);
            isvisible=(RelativeLayout)itemView.findViewById(R.id.isvisible);

        }
    }

}
