/*
 * Binds a grouped RecyclerView list of classes and their courses through
 * BaseMultiItemQuickAdapter's multi-type mechanism. The constructor registers a layout per view
 * type, and convert switches on the holder's view type, casting the item to the entity that type
 * carries. Every bound row tags its itemView with its type number, so code that receives only the
 * view can tell class rows, course rows and title rows apart. Expansion state is read from the
 * class entity and here only picks the arrow icon.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduClassCourse;

public class Teacher_ClassCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    private static final String TAG = "Teacher_ClassCourseAdapter";
    private Context mContext;

    /**
     * The context is kept only to look up the fallback string resource for a missing head teacher.
     */
    public Teacher_ClassCourseAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        mContext = context;
        // Each item's getItemType must return one of 0, 1 or 3, the only types registered here; 0
        // is the class header, 1 a course row, 3 a title row.
        addItemType(0, R.layout.teacher_classcourse_item_resources_parent);
        addItemType(1, R.layout.teacher_classcourse_item_resources_child);
        addItemType(3, R.layout.teacher_classcourse_item_resources_child_title);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.itemView.setTag(0);
                ExpParentEduClassCourse exam = (ExpParentEduClassCourse) item;
                String CurrentTerm = "";
                // Term label: null or 0 and below gives 未知, 1 to 6 shows the number itself,
                // anything above 6 gives 已完成; e.g. term 4 shows "4" and term 7 shows 已完成.
                if (exam.getClassTerm() == null || exam.getClassTerm().intValue() <= 0)
                    CurrentTerm = "未知";
                else if (exam.getClassTerm().intValue() <= 6)
                    CurrentTerm = "" + exam.getClassTerm();
                else
                    CurrentTerm = "已完成";

                // The course count is concatenated with "" because setText with a bare int would
                // be taken as a string resource ID rather than the number.
                helper.setText(R.id.teacher_class_name, exam.getClassName())
                        .setText(R.id.teacher_classteacher_name, (exam.getHeadTeacherName() != null && !exam.getHeadTeacherName().toString().isEmpty()) ? exam.getHeadTeacherName() : mContext.getResources().getString(R.string.nothing))
                        .setText(R.id.teacher_current_date, CurrentTerm)
                        .setText(R.id.teacher_course_num, exam.getCourseCount() + "")
                        .setImageResource(R.id.course_expand, exam.isExpanded() ? R.drawable.up : R.drawable.down);
                break;
            case 1:
                helper.itemView.setTag(1);
                EduCoursePropertyVirtual child = (EduCoursePropertyVirtual) item;
                helper.setText(R.id.course_grade, child.getCourseCode())
                        .setText(R.id.course, child.getCourseName())
                        .setText(R.id.course_testwhere, child.getExamUnitName())
                        .setText(R.id.course_type, child.getCourseTypeName());
                break;
            // Title rows take all their content from the layout, so only the tag is set.
            case 3:
                helper.itemView.setTag(3);
                break;
        }
    }
}
