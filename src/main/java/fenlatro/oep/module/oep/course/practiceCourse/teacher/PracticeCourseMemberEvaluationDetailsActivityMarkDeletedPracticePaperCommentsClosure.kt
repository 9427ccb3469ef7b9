/*
 * Runs a request that marks one teacher comment as deleted through the activity's practiceBLL,
 * then shows a success or failure toast and refreshes the list only on success.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

class PracticeCourseMemberEvaluationDetailsActivityMarkDeletedPracticePaperCommentsClosure(private val item: EduPracticePaperCommentsVirtual?, private val activity: PracticeCourseMemberEvaluationDetailsActivity) : BaseActivity.RequestAction {
    override fun doInBackground(params: Any?): Any? {
        // A null item skips the call and returns null, which is not equal to true, so
        // onPostExecute takes the failure branch.
        if (item != null) {
            return activity.practiceBLL.MarkDeletedPracticePaperComments(arrayListOf(item))
        }
        return null
    }

    override fun onPostExecute(value: Any?, unConnectexMsg: String?): Boolean {
        if (value == true) {
            activity.showToast("撤销成功")
            activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)?.onRefresh()
        } else {
            activity.showToast("撤销失败，请重试")
        }
        return false
    }
}
