/*
 * Binds each EduClassesVirtual to a class-list row: class name, head-teacher label and active
 * student count. Null fields show as blank text or 0. The two labels get a grey rounded
 * background.
 */
package fenlatro.oep.module.oep.exam.examResults

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.EduClassesVirtual
import fenlatro.oep.utils.ViewUtil

class ClassAdapter:
    BaseQuickAdapter<EduClassesVirtual,BaseViewHolder>(R.layout.activity_teacher_course_classes_ls_it) {
    override fun convert(helper: BaseViewHolder, item: EduClassesVirtual) {
        ViewUtil.setShape(helper.getView(R.id.tvClassTeacher),"#F2F2F2",4)
        ViewUtil.setShape(helper.getView(R.id.tvStudentCount),"#F2F2F2",4)

        helper.setText(R.id.tvClassName,item.className?:"")
        helper.setText(R.id.tvClassTeacher,"班主任："+(item.headteacherName?:""))
        helper.setText(R.id.tvStudentCount,"学生："+(item.classActiveStudentCount?:0))
        // Only the head-teacher label raises child clicks, so the host activity can tell it apart
        // from a tap on the whole row.
        helper.addOnClickListener(R.id.tvClassTeacher)
    }
}
