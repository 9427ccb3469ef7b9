/*
 * Binds each class record to one row of the teacher's class list. Each row shows the class name
 * and its active student count, and both fall back to an empty name or 0 when null.
 */
package fenlatro.oep.module.oep.exam.examResults

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.utils.ViewUtil

class ResultListTeacherClassAdapter :
    BaseQuickAdapter<EduClassesVirtual, BaseViewHolder>(R.layout.fgm_result_list_teacher_class_ls_it) {

    override fun convert(helper: BaseViewHolder, item: EduClassesVirtual) {
        helper.setText(R.id.tvClassName, item.className?:"")
        helper.setText(R.id.tvStudentCount, "班级学生：${item.classActiveStudentCount ?: 0}")
        // Styles the count label through ViewUtil.setShape, using a fixed hex colour and the value
        // 4.
        ViewUtil.setShape(helper.getView<View>(R.id.tvStudentCount), "#F2F2F2", 4)
    }
}
