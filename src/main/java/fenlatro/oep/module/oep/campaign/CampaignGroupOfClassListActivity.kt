/*
 * Shows, in one unpaged request, the classes that belong to a campaign grouping passed in the
 * intent; tapping a row opens that class's details. onCreate reads the grouping, sets up the
 * toolbar, the swipe-to-refresh layout and the recycler, then calls onRefresh. onRefresh goes
 * through getList, which starts a background task only if no earlier one is unfinished. The task's
 * onPostExecute fills the adapter and stops the refresh spinner.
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
import fenlatro.oep.adapter.CampaignGroupOfClassListAdapter
import fenlatro.oep.bll.CamUsersInGroupBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.CamUsersInGroupVirtual
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.info.ClassInfoActivity
import fenlatro.oep.utils.NotNullValueMap

class CampaignGroupOfClassListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    private var camGroupings: CamGroupingsVirtual? = null

    companion object {
        fun startAty(activity: Activity, camGroupings: CamGroupingsVirtual?) {
            val intent = Intent(activity, CampaignGroupOfClassListActivity::class.java)
            // The extra is always put, even when null; the nullable cast in getIntentData then
            // yields a null grouping.
            intent.putExtra("CamGroupingsVirtual", camGroupings as Serializable?)
            activity.startActivity(intent)
        }
    }

    private val mCamUsersInGroupBLL = CamUsersInGroupBLL()
    private lateinit var adapter: CampaignGroupOfClassListAdapter
    private var notDataView: View? = null
    private var taskGetStudentLearnToSign: TaskGetStudentLearnToSign? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_group_member_list)
        getIntentData()
        initView()
        onRefresh()
    }

    private fun getIntentData() {
        camGroupings = intent?.getSerializableExtra("CamGroupingsVirtual") as CamGroupingsVirtual?
    }

    private fun initView() {

        tv_title.text = "班级列表"
        setSupportActionBar(toolbar)
        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setTitle(null)
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener(this)

        notDataView = layoutInflater.inflate(R.layout.empty_view, recycler.parent as ViewGroup, false)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayout.VERTICAL, false)
        recycler.layoutManager = linearLayoutManager
        recycler.setHasFixedSize(true)
        adapter = CampaignGroupOfClassListAdapter()
        recycler.adapter = adapter
        adapter.onItemClickListener = this
    }

    /**
     * There is no early return here: if a task is still running, getList ignores the request, and
     * the spinner turned on above is turned off by that task's onPostExecute.
     */
    override fun onRefresh() {
        swipeRefreshLayout.setRefreshing(true)
        getList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null row sends null IDs and empty strings. The IDs are put as Serializable so that
        // nullable values can be passed as extras.
        val item = this.adapter.getItem(position)
        val intent = Intent(this, ClassInfoActivity::class.java)
        intent.putExtra("classID", item?.classID as Serializable?)
        intent.putExtra("className", item?.objectName ?: "")
        intent.putExtra("headTeacherName", item?.classHeadTeacherName ?: "")
        intent.putExtra("headTeacherID", item?.headteacher as Serializable?)
        startActivity(intent)
    }

    inner class TaskGetStudentLearnToSign : CustomAsyncTask<Any, ArrayList<CamUsersInGroupVirtual>?>() {
        override fun doInBackground(vararg objects: Any?): ArrayList<CamUsersInGroupVirtual>? {
            val hParams = NotNullValueMap()

            // Only the grouping's sysID is sent, and the whole list comes back in one call with no
            // paging.
            hParams["GroupID"] = camGroupings?.sysID

            val hashMap = mCamUsersInGroupBLL.GetCampaignGroupingsCategoryObjectAllListWhere(hParams)

            return hashMap
        }

        override fun onPostExecute(result: ArrayList<CamUsersInGroupVirtual>?) {
            super.onPostExecute(result)
            val mAdapter = adapter
            // On a null or empty result, only the empty view is set. The adapter's data is cleared
            // and replaced only when rows are returned.
            if (result == null || result.isEmpty()) {
                mAdapter.emptyView = notDataView
            } else {
                mAdapter.data.clear()
                mAdapter.addData(result)
            }
            // The spinner is stopped on every path, whatever the result.
            swipeRefreshLayout.setRefreshing(false)
        }

    }

    private fun getList() {
        // The field is replaced only when no task exists or the last one has finished, which keeps
        // at most one load running.
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = TaskGetStudentLearnToSign()
            AddTask(taskGetStudentLearnToSign)
            ExecutePendingTask()
        }
    }
}
