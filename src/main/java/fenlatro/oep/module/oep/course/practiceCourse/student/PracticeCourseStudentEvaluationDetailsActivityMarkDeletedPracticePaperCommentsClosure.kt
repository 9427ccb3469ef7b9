/*
 * Sends a request that marks one practice paper comment as deleted through the activity's
 * practiceBLL. Afterwards it tells the user the outcome on the activity, and on success it reloads
 * the comment list.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

//tag_目的：撤销实践作业评论并刷新列表
class PracticeCourseStudentEvaluationDetailsActivityMarkDeletedPracticePaperCommentsClosure(private val item: EduPracticePaperCommentsVirtual?, private val activity: PracticeCourseStudentEvaluationDetailsActivity) :
    BaseActivity.RequestAction {
    override fun doInBackground(obj: Any?): Any? {
        // A null item skips the request, and its null result falls to the failure branch.
        if (item != null) {
            return activity.practiceBLL.MarkDeletedPracticePaperComments(arrayListOf(item))
        }
        return null
    }

    override fun onPostExecute(obj: Any?, unConnectMsg: String?): Boolean {
        // The cast accepts null, so a null or false result shows the failure toast.
        if (obj as Boolean? == true) {
            activity.showToast("\u64a4\u9500\u6210\u529f")
            val refreshListLayout = activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)
            refreshListLayout?.onRefresh()
        } else {
            activity.showToast("\u64a4\u9500\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5")
        }
        return false
    }
}
