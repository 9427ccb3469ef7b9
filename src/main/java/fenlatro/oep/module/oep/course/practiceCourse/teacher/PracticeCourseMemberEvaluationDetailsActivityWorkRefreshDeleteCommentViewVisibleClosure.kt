/*
 * Pushes a freshly fetched server time into the comments adapter of the first attachment row, then
 * redraws it. The chain runs from the RefreshListLayout adapter through row 0's recMsg
 * RecyclerView. A request is queued via activity.setRequest only when comments exist and fetches
 * the time through activity.systemBLL. The result reaches the adapter only if comments remain.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher

import android.support.v7.widget.RecyclerView

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.adapter.PracticePaperAttachmentsAdapter
import fenlatro.oep.adapter.PracticePaperCommentsAdapter
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.view.RefreshListLayout

internal class PracticeCourseMemberEvaluationDetailsActivityWorkRefreshDeleteCommentViewVisibleClosure(private val activity: PracticeCourseMemberEvaluationDetailsActivity) : () -> Unit {
    override fun invoke() {
        // A null layout or adapter gives a count of 0 below, so the refresh is skipped.
        val itemAdapter = activity.findViewById<RefreshListLayout>(R.id.refreshListLayout)?.getAdapter() as PracticePaperAttachmentsAdapter?
        if ((itemAdapter?.itemCount ?: 0) > 0) {
            // Only the comments list inside the first attachment row is checked and refreshed.
            val commentsAdapter = (itemAdapter?.getViewByPosition(0, R.id.recMsg) as RecyclerView?)?.adapter as PracticePaperCommentsAdapter?
            if (commentsAdapter?.data?.isNotEmpty() == true) {
                activity.runOnUiThread {
                    // Refresh the server time so the comments adapter can re-evaluate which comments are still deletable
                    activity.setRequest(object : BaseActivity.RequestAction {
                        // params is not read; the returned time is what onPostExecute receives as
                        // value.
                        override fun doInBackground(params: Any?): Any? {
                            // The server time is stored on the activity as well, so other code
                            // sees the latest value.
                            activity.serverTime = activity.systemBLL.GetServerTime()
                            return activity.serverTime
                        }

                        // Nothing is updated if the comments list is empty by the time the result
                        // arrives; unConnectexMsg is not read.
                        override fun onPostExecute(value: Any?, unConnectexMsg: String?): Boolean {
                            if ((commentsAdapter?.itemCount ?: 0) > 0) {
                                // If the time request yields null, the device's current time is
                                // used instead.
                                commentsAdapter?.updateServerTime(value as Date? ?: Date())
                                // The redraw rebinds every comment row, so each row reflects the
                                // new time.
                                commentsAdapter?.notifyDataSetChanged()
                            }
                            return true
                        }

                    })
                }
            }
        }
    }
}
