/*
 * Binds each practice group member to a list row: the name, head teacher, major level, major name
 * and class go into labelled text views. A score cell is built from whichever evaluation stage the
 * owning activity's practice grouping selects. The adapter reads that grouping from the activity
 * at bind time, so the activity must set it before any rows are bound.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticeGroupMembersVirtual
import fenlatro.oep.entity.enums.PracticeEvaluationType

class GroupMembersAdapter constructor(private val activity: PracticeCourseGroupMembersActivity) : BaseQuickAdapter<EduPracticeGroupMembersVirtual, BaseViewHolder>(R.layout.activity_practice_course_group_members_list_item) {

    override fun convert(helper: BaseViewHolder, item: EduPracticeGroupMembersVirtual) {
        // The retake marker is visible only when IsRetake is true, and a null value counts as
        // false.
        helper.setGone(R.id.tvIsRetake, item.IsRetake == true)
        helper.setText(R.id.tvStudentName, item.StudentName ?: "")
        helper.setText(R.id.tvHeadTeacherName, "班主任：${item.ClassHeadTeacherName ?: ""}")
        helper.setText(R.id.tvMajoringLevelName, "专业层次：${item.MajoringLevelName ?: ""}")
        helper.setText(R.id.tvMajoringRuleName, "专业名称：${item.MajoringRuleName ?: ""}")
        helper.setText(R.id.tvClassName, "班级名称：${item.ClassName ?: ""}")
        //成绩
        val score = if(item.IsAbsent==true)"缺考" else {
            var score: Double? = null
            var practiceEvaluationType: String? = null
            when (activity.practiceGrouping?.PracticeEvaluationType) {
                PracticeEvaluationType.PreTeacherEvaluation.value -> {
                    score = item.PreTeacherScore
                    practiceEvaluationType = item.PreTeacherEvaluationName ?: ""
                }
                PracticeEvaluationType.PreFirstAuditEvaluation.value -> {
                    score = item.PreFirstAuditScore
                    practiceEvaluationType = item.PreFirstAuditEvaluationName ?: ""
                }
                PracticeEvaluationType.PreSecondAuditEvaluation.value -> {
                    score = item.PreSecondAuditScore
                    practiceEvaluationType = item.PreSecondAuditEvaluationName ?: ""
                }
            }
            "${if (score == null) "" else "${score}分"}\n${practiceEvaluationType
                    ?: ""}"
        }
        helper.setText(R.id.tvScore, score)
    }
}
