/*
 * Shows a teacher's classes as an expandable list: parent rows of type 0 hold an
 * ExpParentEduClassCourse, child rows of type 1 hold an EduCoursePropertyVirtual, and types 3 and
 * 7 share one title layout. The base adapter picks each row's layout from its item's type and
 * calls convert, which tags the row view with that type and fills the fields for types 0 and 1.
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

public class TeacherClassAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public TeacherClassAdapter(List<MultiItemEntity> data, Context mContext) {
        super(data);
        // mContext is the base adapter's field; convert reads it to load the fallback head-teacher
        // string.
        this.mContext=mContext;

        // These type numbers must match what each item's getItemType returns, or the base adapter
        // has no layout for it.
        addItemType(0, R.layout.teacher_classcourse_item_resources_parent);
        addItemType(1, R.layout.teacher_classcourse_item_resources_child);
        addItemType(3, R.layout.teacher_classcourse_item_resources_child_title);
        addItemType(7, R.layout.teacher_classcourse_item_resources_child_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MultiItemEntity entity) {
        // Every row gets its view type as the view's tag, so type 7 rows are tagged 7 even without
        // a case below.
        helper.itemView.setTag(helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 0:
                final ExpParentEduClassCourse teacher_exam_appearance = (ExpParentEduClassCourse) entity;
                String current_status="未知";
                // The term becomes the status text: 4 shows "4", 9 shows "已完成", and null or 0
                // keeps "未知".
                if (teacher_exam_appearance.getClassTerm()!=null&&teacher_exam_appearance.getClassTerm()>0)
                {
                    if (teacher_exam_appearance.getClassTerm()<=6)
                    {
                        current_status=""+teacher_exam_appearance.getClassTerm();
                    }
                    else
                    {
                        current_status="已完成";
                    }
                }
                else  current_status="未知";
                // A null or empty head-teacher name is replaced by the nothing string resource;
                // the expand icon is up while the parent is expanded and down otherwise.
                helper.setText(R.id.teacher_class_name, teacher_exam_appearance.getClassName())
                        .setText(R.id.teacher_classteacher_name, teacher_exam_appearance.getHeadTeacherName()!=null&&!teacher_exam_appearance.getHeadTeacherName().toString().isEmpty() ? teacher_exam_appearance.getHeadTeacherName() : mContext.getResources().getString(R.string.nothing))
                        .setText(R.id.teacher_current_date, current_status)
                        .setText(R.id.teacher_course_num,teacher_exam_appearance.getCourseCount()+"")
                        .setImageResource(R.id.course_expand,teacher_exam_appearance.isExpanded()?R.drawable.up:R.drawable.down);
                break;
            case 1:
                // Cast is safe only if every type-1 item in the data is an
                // EduCoursePropertyVirtual.
                final EduCoursePropertyVirtual classcourselist = (EduCoursePropertyVirtual) entity;
                helper.itemView.setTag(1);
                helper.setText(R.id.course_grade, classcourselist.getCourseCode())
                        .setText(R.id.course, classcourselist.getCourseName())
                        .setText(R.id.course_testwhere, classcourselist.getExamUnitName())
                        .setText(R.id.course_type, classcourselist.getCourseTypeName());

                break;
            case 3:
                helper.itemView.setTag(3);
                break;
        }
    }
}
