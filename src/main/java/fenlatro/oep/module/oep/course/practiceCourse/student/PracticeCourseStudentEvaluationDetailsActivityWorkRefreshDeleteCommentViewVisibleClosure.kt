/*
 * Updates the comments list nested in the first attachment row with a fresh server time. It goes
 * from the activity's RefreshListLayout adapter to row 0's recMsg RecyclerView. Only when that
 * comments adapter has data does it queue a request through activity.setRequest. The request's
 * background step fetches the time via activity.systemBLL, and its completion step hands the time
 * to the adapter.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student

import android.support.v7.widget.RecyclerView

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.adapter.PracticePaperAttachmentsAdapter
import fenlatro.oep.adapter.PracticePaperCommentsAdapter
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

//tag_含义：按服务器时间刷新评论撤销按钮的显隐
internal class PracticeCourseStudentEvaluationDetailsActivityWorkRefreshDeleteCommentViewVisibleClosure(private val activity: PracticeCourseStudentEvaluationDetailsActivity) :
    () -> Unit {
    /**
     * Every lookup below is null-tolerant, so a missing layout, adapter, row view or comments
     * adapter ends the call without a request.
     */
    override fun invoke() {
        //更新动态显隐藏
        val refreshListLayout = activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)
        val practicePaperAttachmentsAdapter =
            refreshListLayout?.getAdapter() as PracticePaperAttachmentsAdapter?
        if ((practicePaperAttachmentsAdapter?.itemCount ?: 0) > 0) {
            // If no recMsg view can be obtained for row 0, the chain yields null and the refresh
            // stops.
            val recyclerView =
                practicePaperAttachmentsAdapter?.getViewByPosition(0, R.id.recMsg) as RecyclerView?
            val practicePaperCommentsAdapter = recyclerView?.adapter as PracticePaperCommentsAdapter?
            if (!practicePaperCommentsAdapter?.data.isNullOrEmpty()) {
                // The request is started here, on the UI thread.
                activity.runOnUiThread {
                    activity.setRequest(object : BaseActivity.RequestAction {
                        // The input is not read; the returned time is what onPostExecute later
                        // casts back to Date.
                        override fun doInBackground(obj: Any?): Any? {
                            // The fetched time is also stored on the activity, so it stays
                            // available after this request.
                            activity.serverTime = activity.systemBLL.GetServerTime()
                            return activity.serverTime
                        }

                        // unConnectMsg is not read, so the outcome does not depend on it.
                        override fun onPostExecute(obj: Any?, unConnectMsg: String?): Boolean {
                            // The count is checked again because the comment list may have changed
                            // while the time was fetched.
                            if ((practicePaperCommentsAdapter?.itemCount ?: 0) > 0) {
                                val result = obj as Date?
                                val serverTime = if (null != result) result else Date()
                                practicePaperCommentsAdapter?.updateServerTime(serverTime)
                                // A full redraw rebinds every comment row, so each row picks up
                                // the new time.
                                practicePaperCommentsAdapter?.notifyDataSetChanged()
                            }
                            return true
                        }
                    })
                }
            }
        }
    }
}
