/*
 * Builds a new teacher comment on a practice paper attachment from the entered text, saves it
 * through practiceBLL, and refreshes the list when the result is true. The comment's stage comes
 * from the activity's current practiceGrouping, so the grouping must already be set when the
 * request runs, or the default stage is used.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.enums.PracticeCourseStage
import fenlatro.oep.entity.enums.PracticeEvaluationType
import fenlatro.oep.entity.enums.PracticePaperCommentsRefType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

class PracticeCourseMemberEvaluationDetailsActivitySettingEduPracticePaperCommentsClosure(private val text: String, private val item: EduPracticePaperAttachmentsVirtual, private val activity: PracticeCourseMemberEvaluationDetailsActivity) : BaseActivity.RequestAction {
    override fun doInBackground(params: Any?): Any? {
        val practicePaperComments = EduPracticePaperCommentsVirtual()
        // The comment is tagged as the teacher's and tied to the attachment through its sysID.
        practicePaperComments.RefType = PracticePaperCommentsRefType.Teacher.value
        practicePaperComments.Comment = text
        practicePaperComments.PracticePaperAttachmentID = item.sysID
        // The grouping's evaluation type is mapped to the course stage of the same name. A null
        // grouping, a null type or any unlisted value falls back to PreTeacherEvaluation. For
        // example, a missing practiceGrouping still yields that stage.
        practicePaperComments.Stage =
                when (activity.practiceGrouping?.PracticeEvaluationType) {
                    PracticeEvaluationType.PreTeacherEvaluation.value ->{
                        PracticeCourseStage.PreTeacherEvaluation.value
                    }
                    PracticeEvaluationType.PreFirstAuditEvaluation.value ->{
                        PracticeCourseStage.PreFirstAuditEvaluation.value
                    }
                    PracticeEvaluationType.PreSecondAuditEvaluation.value ->{
                        PracticeCourseStage.PreSecondAuditEvaluation.value
                    }
                    else -> {
                        PracticeCourseStage.PreTeacherEvaluation.value
                    }
                }
        practicePaperComments.CreatedBy = activity.userID
        practicePaperComments.UpdatedBy = activity.userID;
        return activity.practiceBLL.SettingPracticePaperComments(arrayListOf(practicePaperComments))
    }

    override fun onPostExecute(value: Any?, unConnectexMsg: String?): Boolean {
        if (value == true) {
            // On success only the list is refreshed, so the new comment shows up. No toast is
            // shown here, unlike the failure branch.
            activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)?.onRefresh()
        } else {
            activity.showToast("发送失败，请重试")
        }
        return false
    }

}
