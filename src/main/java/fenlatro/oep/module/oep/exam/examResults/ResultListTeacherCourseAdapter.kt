/*
 * Renders each course as one row with its name, a bracketed course code when one exists, and its
 * class count, which defaults to 0.
 */
package fenlatro.oep.module.oep.exam.examResults

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.EduCoursePropertyVirtual

class ResultListTeacherCourseAdapter :
    BaseQuickAdapter<EduCoursePropertyVirtual, BaseViewHolder>(R.layout.fgm_result_list_teacher_course_ls_it) {

    override fun convert(helper: BaseViewHolder, item: EduCoursePropertyVirtual) {
        // A null or blank code adds nothing; for example, name Math with code M01 shows Math（M01）
        // in full-width brackets.
        val code = if (item.courseCode.isNullOrBlank()) "" else "（${item.courseCode}）"
        helper.setText(R.id.tvCourseName, "${item.courseName ?: ""}$code")
        helper.setText(R.id.tvClassCount, "班级数量：${item.classCount ?: 0}")
    }
}
