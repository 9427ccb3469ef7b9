/*
 * Lists course properties in student_item_courselist rows with the code, name, exam unit and
 * course type, and registers no child click targets.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;

public class CourseListAdapter extends BaseQuickAdapter<EduCoursePropertyVirtual, BaseViewHolder> {
    public CourseListAdapter(List<EduCoursePropertyVirtual> data) {
        super(R.layout.student_item_courselist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EduCoursePropertyVirtual item) {
        // The view with id course_grade receives the course name, not a grade value.
        helper.setText(R.id.course_code, item.getCourseCode())
                .setText(R.id.course_grade, item.getCourseName())
                .setText(R.id.exam_unit, item.getExamUnitName())
                .setText(R.id.course_type, item.getCourseTypeName())
        ;
    }
}
