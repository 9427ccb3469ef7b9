/*
 * Shows the members of a campaign grouping, with their sign-in log entries, as a list that loads
 * 20 rows per page in the background. The grouping comes in through the intent. onCreate reads it,
 * sets up the toolbar, the swipe-to-refresh layout and the recycler, then loads the first page.
 * Pull-to-refresh and the adapter's load-more callback both go through getList, which starts a new
 * task only when no earlier one is unfinished. The task reads the shared mPageIndex while it runs
 * and advances it in onPostExecute, so only one page request is in flight at a time.
 */
package fenlatro.oep.module.oep.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBar
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_campaign_group_member_list.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGroupListAdapter
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.info.CampaignTraineeInfoActivity
import fenlatro.oep.module.info.StudentInfoActivity
import fenlatro.oep.module.info.TeacherInfoActivity
import fenlatro.oep.utils.NotNullValueMap

class CampaignGroupMemberListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private var camGroupings: CamGroupingsVirtual? = null

    companion object {
        /**
         * The extra is added only for a non-null grouping, so a null argument reaches
         * getIntentData as a missing extra and camGroupings stays null.
         */
        fun startAty(activity: Activity, camGroupings: CamGroupingsVirtual?) {
            val intent = Intent(activity, CampaignGroupMemberListActivity::class.java)
            if (camGroupings != null) {
                intent.putExtra("CamGroupingsVirtual", camGroupings as Serializable?)
            }
            activity.startActivity(intent)
        }
    }

    private val mSignInLogsBLL = EduStudentLearnToSignInLogsBLL()
    private lateinit var adapter: CampaignGroupListAdapter
    private var notDataView: View? = null
    private var taskGetStudentLearnToSign: TaskGetStudentLearnToSign? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_group_member_list)
        // This order matters: the task reads camGroupings, and onRefresh touches
        // swipeRefreshLayout and the lateinit adapter, which throws if read before initView
        // assigns it.
        getIntentData()
        initView()
        onRefresh()
    }

    private fun getIntentData() {
        camGroupings = intent.getSerializableExtra("CamGroupingsVirtual") as CamGroupingsVirtual?
    }

    private fun initView() {

        tv_title.text = "组成员"
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(null)
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener(this)

        // The empty view is inflated against the recycler's parent without being attached, so it
        // gets matching layout params; it is shown only when the first page comes back empty.
        notDataView = layoutInflater.inflate(R.layout.empty_view, recycler.parent as ViewGroup, false)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        recycler.layoutManager = linearLayoutManager
        recycler.setHasFixedSize(true)
        adapter = CampaignGroupListAdapter()
        // Binding the listener to the recycler lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recycler)
        recycler.adapter = adapter
        adapter.onItemClickListener = this
    }

    override fun onRefresh() {
        swipeRefreshLayout.setRefreshing(true)
        // While a task is unfinished, this returns without resetting mPageIndex, so the page that
        // task is loading is not mixed with page 1; the spinner stays on until that task's
        // onPostExecute turns it off.
        if (taskGetStudentLearnToSign != null && taskGetStudentLearnToSign?.status != CustomAsyncTask.Status.FINISHED)
            return
        mPageIndex = 1
        getList()
    }

    override fun onLoadMoreRequested() {
        getList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The row is looked up in the activity's own adapter field, which the parameter of the
        // same name shadows; a null userRefSysID is passed as 0, and a user type matching none of
        // the branches does nothing.
        val item = this.adapter.getItem(position)
        when (item?.userType) {
            UserType.Student.value() -> {
                StudentInfoActivity.startAty(this, item.userRefSysID ?: 0)
            }
            UserType.Teacher.value() -> {
                TeacherInfoActivity.startAty(this, item.userRefSysID ?: 0)
            }
            UserType.CampaignTrainee.value() -> {
                CampaignTraineeInfoActivity.startAty(this, item.userRefSysID ?: 0)
            }
        }
    }

    inner class TaskGetStudentLearnToSign : CustomAsyncTask<Any, ArrayList<EduStudentLearnToSignInLogsVirtual>?>() {
        override fun doInBackground(vararg objects: Any?): ArrayList<EduStudentLearnToSignInLogsVirtual>? {
            val hParams = NotNullValueMap()

            hParams["UserClusterID"] = camGroupings?.sysID

            hParams["CamItemsScheduleSettingsInCampaignID"] = camGroupings?.camItemsScheduleSettingsInCampaignID

            // The current page number and page size go with the grouping IDs; a null response
            // becomes a null result.
            val hashMap = mSignInLogsBLL.GetCampaignGroupUserToSignInPageListWhere(hParams, mPageIndex, mPageSize)

            return hashMap?.content
        }

        override fun onPostExecute(result: ArrayList<EduStudentLearnToSignInLogsVirtual>?) {
            super.onPostExecute(result)
            val mAdapter = adapter
            // If page 1 is null or empty, the list is cleared and the empty view is shown. On a
            // later page, an empty list means there is no more data, while null marks the load as
            // failed so the user can retry it.
            if (result == null || result.size == 0) {
                if (mPageIndex == 1) {
                    mAdapter.emptyView = notDataView
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                } else if (result != null) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreFail()
                }
            } else {

                if (mPageIndex == 1) {
                    mAdapter.data.clear()
                }
                mAdapter.addData(result)

                // Trace: page 1 returns 20 rows, so loading completes and the index becomes 2.
                // Page 2 then returns 7 rows, which are appended for 27 in all and end loading
                // with the index still 2. A short first page passes true, which hides the
                // load-more footer.
                if (result.size < mPageSize) {
                    mAdapter.loadMoreEnd(mPageIndex == 1)
                } else {
                    mAdapter.loadMoreComplete()
                    // The index advances only after a full page, so a retry after a failure asks
                    // for the same page again.
                    mPageIndex++
                }
            }
            swipeRefreshLayout.setRefreshing(false)
        }

    }

    private var mPageIndex = 1
    private val mPageSize = 20
    private fun getList() {
        // A new task is created only when none exists or the last one has finished, so repeated
        // scroll or refresh events do not start overlapping page loads.
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = TaskGetStudentLearnToSign()
            AddTask(taskGetStudentLearnToSign)
            ExecutePendingTask()
        }
    }
}
