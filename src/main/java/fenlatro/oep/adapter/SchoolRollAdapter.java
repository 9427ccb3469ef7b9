/*
 * Shows a student's class enrolments, one row per entry in the class list. Each row is joined with
 * a majoring rule from the same student record by matching the rule's SysID to the class's
 * MajoringRuleID. The constructor caches the rule list and reads the record at once, so a null
 * record fails there. Every row uses one view type, whose ItemViewHolder looks up its text views
 * once per inflated row. When a listener is set, tapping a row's teacher area reports the row's
 * current layout position to it.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;

import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduMajoringRuleVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;

public class SchoolRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The only view type; getItemViewType returns it for every position, so onCreateViewHolder's
     * switch always builds an ItemViewHolder.
     */
    private static final int TYPE_ITEM = 0;
    private StudentDetailsVirtual data;
    private OnRecyclerItemClickListener itemClickListener;
    private ArrayList<EduMajoringRuleVirtual> lsMajoringRule;

    public SchoolRollAdapter(Context context, StudentDetailsVirtual data) {
        this.context = context;
        this.data = data;
        lsMajoringRule = data.getEduMajoringRule();
    }

    public void setItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        // A missing rule list empties the whole list, even when classes exist.
        if (data == null || data.getEduClasses() == null || data.getEduMajoringRule() == null) {
            return 0;
        }
        // The count is the size of the class list; each class finds its rule by ID when bound.
        return data.getEduClasses().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(context).inflate(R.layout.school_roll, parent, false);
                holder = new ItemViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EduClassesVirtual classes = data.getEduClasses().get(position);
        EduMajoringRuleVirtual rule = null;
        // With a null class entry nothing below runs, so the recycled row keeps whatever it showed
        // before.
        if (lsMajoringRule != null && classes != null) {
            for (EduMajoringRuleVirtual tmp : lsMajoringRule) {
                // No break: when several rules share the ID, the last one wins. Objects.equals
                // makes a null MajoringRuleID match a rule with a null SysID. E.g. rules with
                // SysIDs 3 and 5 and a class with rule ID 5 picks the second rule.
                if (Objects.equals(tmp.getSysID(), classes.getMajoringRuleID())) {
                    rule = tmp;
                }
            }

            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // A blank head teacher falls back to the nothing string with the information2
                // color and no background; a name is trimmed and gets the underline color and
                // drawable.
                if (classes.getHeadteacherName() == null || classes.getHeadteacherName().isEmpty()) {
                    itemViewHolder.tvHeadteacherName.setText(context.getString(R.string.nothing));
                    itemViewHolder.tvHeadteacherName.setTextColor(context.getResources().getColor(R.color.information2));
                    itemViewHolder.tvHeadteacherName.setBackground(null);
                } else {
                    itemViewHolder.tvHeadteacherName.setText(classes.getHeadteacherName().trim());
                    itemViewHolder.tvHeadteacherName.setTextColor(context.getResources().getColor(R.color.underline));
                    itemViewHolder.tvHeadteacherName.setBackground(context.getResources().getDrawable(R.drawable.underline));
                }
                // The class name shows only when StudentsInClassActive is true and the name is
                // non-null; an inactive enrolment shows the nothing string.
                if (classes.getStudentsInClassActive() == null || classes.getClassName() == null || !classes.getStudentsInClassActive()) {
                    itemViewHolder.tvClassName.setText(context.getString(R.string.nothing));
                } else {
                    itemViewHolder.tvClassName.setText(classes.getClassName().trim());
                }
                if (classes.getCollegeName() == null || classes.getCollegeName().isEmpty()) {
                    itemViewHolder.tvSchool.setText(context.getString(R.string.nothing));
                } else {
                    itemViewHolder.tvSchool.setText(classes.getCollegeName());
                }
                if (classes.getTeachingLocationName() == null || classes.getTeachingLocationName().isEmpty()) {
                    itemViewHolder.tvLocationName.setText(context.getString(R.string.nothing));
                } else {
                    itemViewHolder.tvLocationName.setText(classes.getTeachingLocationName());
                }
                // No matching rule, or a rule without a name, shows the nothing string.
                if (rule == null || rule.getRuleName() == null) {
                    itemViewHolder.tvRuleName.setText(context.getString(R.string.nothing));
                } else {
                    itemViewHolder.tvRuleName.setText(rule.getRuleName().trim());
                }
                // The click handler is attached at bind time, so rows bound before
                // setItemClickListener is called stay without one until they are bound again.
                if (itemClickListener != null) {
                    itemViewHolder.llTeacher.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the holder's position at click time rather than the bound
                            // position, so a row moved since binding reports where it is now.
                            int pos = holder.getLayoutPosition();
                            itemClickListener.onItemClick(holder.itemView, pos);
                        }
                    });
                }
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvRuleName;
        TextView tvClassName;
        TextView tvHeadteacherName;
        TextView tvSchool;
        TextView tvLocationName;
        LinearLayout llTeacher;
        TextView tvExamLocationName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvRuleName = itemView.findViewById(R.id.students_project);
            tvClassName =  itemView.findViewById(R.id.students_class);
            tvHeadteacherName =  itemView.findViewById(R.id.students_teacher);
            tvSchool =  itemView.findViewById(R.id.tv_school);
            tvLocationName = itemView.findViewById(R.id.tv_location_name);
            llTeacher = itemView.findViewById(R.id.ll_teacher);
            tvExamLocationName = itemView.findViewById(R.id.tv_examLocationName);
        }
    }
}
