/*
 * Saves the teacher's score for a member through practiceBLL. When the member is marked absent, it
 * first marks the listed attachments deleted, and on success it closes the screen with RESULT_OK.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.app.Activity

import fenlatro.oep.entity.EduPracticeEvaluationVirtual
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.module.base.BaseActivity

class PracticeCourseMemberEvaluationDetailsActivitySettingTeacherPracticeEvaluationClosure(private val practiceEvaluation: EduPracticeEvaluationVirtual?,private val activity: PracticeCourseMemberEvaluationDetailsActivity) : BaseActivity.RequestAction {
    override fun doInBackground(params: Any?): Any? {
        val practiceEvaluations = ArrayList<EduPracticeEvaluationVirtual>()
        // A null evaluation leaves the list empty, yet SettingTeacherPracticeEvaluations is still
        // called with it.
        if (practiceEvaluation != null) {
            practiceEvaluations.add(practiceEvaluation)
        }
        // The attachments are marked deleted before the evaluation is saved. That call's result is
        // not checked.
        if (practiceEvaluation?.IsAbsent == true && activity.mAdapter.data.size > 0) {
            activity.practiceBLL.MarkDeletedPracticePaperAttachments(activity.mAdapter.data as ArrayList<EduPracticePaperAttachmentsVirtual>)//如果缺考则将该用户所上传的附件撤销
        }

        return activity.practiceBLL.SettingTeacherPracticeEvaluations(practiceEvaluations)
    }

    override fun onPostExecute(value: Any?, unConnectexMsg: String?): Boolean {
        // The caller receives RESULT_OK and the activity finishes.
        if (value == true) {
            activity.setResult(Activity.RESULT_OK)
            activity.showToast("评分成功");
            activity.finish()
        } else {
            activity.showToast("评分失败,请重试")
        }
        return false
    }
}
