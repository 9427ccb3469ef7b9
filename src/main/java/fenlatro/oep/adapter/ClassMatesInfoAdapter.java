/*
 * Shows a student's classes paired with majoring rules, one row per pair, taken from a single
 * StudentDetailsVirtual. Each row reads both lists at the same index, so the row count is capped
 * at the shorter list. Rows show the rule name, the class name if the student is active in the
 * class, and the head teacher. An optional listener receives clicks on the row layout.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduMajoringRule;
import fenlatro.oep.entity.StudentDetailsVirtual;

public class ClassMatesInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private StudentDetailsVirtual data;

    //构造方法，传入数据
    public ClassMatesInfoAdapter(Context context, StudentDetailsVirtual data) {
        this.context = context;
        this.data = data;
    }

    private OnRecyclerItemClickListener itemClickListener;

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // Zero rows when the details or either list is null. Otherwise the count is the smaller
        // size: for example, three classes and two rules give two rows. This keeps get(position)
        // in range on both lists.
        int itemCount=0;
        if (null != data&&null != data.getEduClasses()&&
                null != data.getEduMajoringRule()) {
            if (data.getEduClasses().size() > data.getEduMajoringRule().size()) {
                itemCount = data.getEduMajoringRule().size();
            } else {
                itemCount = data.getEduClasses().size();
            }
        }
        return itemCount;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for every position, so this branch is the one that runs.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.classmates_list, parent, false);
            return new ItemViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Both lists are read at the same position, so the data must keep each class and its rule
        // aligned by index.
        final EduClassesVirtual eduClasses = data.getEduClasses().get(position);
        final EduMajoringRule eduMajoringRule = data.getEduMajoringRule().get(position);

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A non-empty teacher name is shown trimmed with underline styling. The else branch
            // resets the colour and removes the background, so a recycled row loses a previous
            // underline.
            if (null != eduClasses.getHeadteacherName()&&!eduClasses.getHeadteacherName().isEmpty()) {
                viewHolder.tv3.setText(eduClasses.getHeadteacherName().toString().trim());
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.underline));
                viewHolder.tv3.setBackground(context.getResources().getDrawable(R.drawable.underline));
            } else {
                viewHolder.tv3.setText(context.getString(R.string.nothing));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.information2));
                viewHolder.tv3.setBackground(null);
            }
            // Only null falls back to the placeholder string. An empty rule name is shown as an
            // empty string.
            if (null != eduMajoringRule.getRuleName()) {
                viewHolder.tv1.setText(eduMajoringRule.getRuleName().toString().trim());
            } else {
                viewHolder.tv1.setText(context.getString(R.string.nothing));
            }
            // The class name is shown only when active-in-class is true. False, null or a null
            // class name all show the placeholder.
            if (null != eduClasses.getStudentsInClassActive()&&null != eduClasses.getClassName() ) {
                if (eduClasses.getStudentsInClassActive()) {
                    viewHolder.tv2.setText(eduClasses.getClassName().toString().trim());
                } else {
                    viewHolder.tv2.setText(context.getString(R.string.nothing));
                }

            } else {
                viewHolder.tv2.setText(context.getString(R.string.nothing));
            }

            // 如果设置了回调，则设置点击事件
            if (itemClickListener != null) {
                ((ItemViewHolder) holder).classMates_linear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it reflects the row's current
                        // place and not the one captured at bind time.
                        int position = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, position);
                    }

                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Finds the three text views and the clickable row layout once per holder. Binding then reuses
     * them.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout classMates_linear;
        TextView tv1;
        TextView tv2;
        TextView tv3;


        public ItemViewHolder(View view) {
            super(view);
            tv1 = (TextView) view.findViewById(R.id.students_project);
            tv2 = (TextView) view.findViewById(R.id.students_class);
            tv3 = (TextView) view.findViewById(R.id.classmates_teacher);
            classMates_linear = (LinearLayout) view.findViewById(R.id.classMates_linear);

        }
    }


}
