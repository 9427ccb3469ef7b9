/*
 * Builds one student comment on a practice paper attachment and saves it in the background through
 * the activity's practiceBLL. A true result reloads the refreshListLayout so the new comment
 * appears; any other result shows a toast instead.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperAttachmentsVirtual
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.enums.PracticePaperCommentsRefType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

//tag_目的：发送实践作业评论
class PracticeCourseStudentEvaluationDetailsActivitySettingEduPracticePaperCommentsClosure(
    private val text: String,
    private val item: EduPracticePaperAttachmentsVirtual,
    private val activity: PracticeCourseStudentEvaluationDetailsActivity
) :
    BaseActivity.RequestAction {
    override fun doInBackground(obj: Any?): Any? {
        // The comment is linked to the attachment by its sysID and records the current user as
        // both creator and updater.
        val c = EduPracticePaperCommentsVirtual()
        c.RefType = PracticePaperCommentsRefType.Student.value
        c.Comment = text
        c.PracticePaperAttachmentID = item.sysID
        c.CreatedBy = activity.userID
        c.UpdatedBy = activity.userID

        // The single comment is wrapped in a list for the batch setting call.
        return activity.practiceBLL.SettingPracticePaperComments(arrayListOf(c))
    }

    override fun onPostExecute(obj: Any?, unConnectMsg: String?): Boolean {
        // A null or false result falls to the failure toast.
        if (obj as Boolean? == true) {
            //刷新
            val refreshListLayout = activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)
            refreshListLayout?.onRefresh()
        } else {
            activity.showToast("\u53d1\u9001\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        }
        return false
    }
}
