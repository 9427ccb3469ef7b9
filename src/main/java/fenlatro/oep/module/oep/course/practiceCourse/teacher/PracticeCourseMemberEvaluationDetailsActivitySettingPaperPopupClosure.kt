/*
 * Handles a save from the settings popup. Unless the member is absent, it requires at least one
 * attachment; it then builds the evaluation and sends it through the activity.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.entity.StdPickListVirtual

internal class PracticeCourseMemberEvaluationDetailsActivitySettingPaperPopupClosure(private val activity: PracticeCourseMemberEvaluationDetailsActivity) : (StdPickListVirtual?, Double?, Boolean?) -> Unit {

    /**
     * t is the picked item, u the score and v the absent flag; a null v is treated as not absent.
     */
    override fun invoke(t: StdPickListVirtual?, u: Double?, v: Boolean?) {
        // The attachment check applies only when the member is not marked absent; a null or empty
        // attachment list blocks saving.
        if (true != v) {
            if (activity.practiceEvaluationDetails?.PracticePaperAttachments?.isEmpty() != false) {
                activity.showHintDialog("请上传文章附件后，再进行保存评分操作")
                return
            }
        }
        // With no item picked, ID 0 is sent.
        activity.settingTeacherPracticeEvaluation(activity.createPracticeEvaluation(t?.sysID
                ?: 0, u, v))
    }
}
