/*
 * Shows a paged five-column grid of the users in one campaign group who have signed in, or who
 * have not, as chosen by param1, and opens a profile screen for the tapped user. newInstance packs
 * the mode, schedule and group into arguments, and onCreate reads them back. Pull-to-refresh
 * resets the page index to 1, while load-more keeps it; both go through getList, which starts a
 * TaskGetStudentLearnToSign only when no earlier one is still unfinished. The task fetches one
 * page of mPageSize rows in the background, and onPostExecute merges that page into the adapter,
 * advances the page and stops the spinner.
 */
package fenlatro.oep.module.oep.campaign

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import kotlinx.android.synthetic.main.fgm_campaign_group_sign_list.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGroupSignAdapter
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseFragment
import fenlatro.oep.module.info.CampaignTraineeInfoActivity
import fenlatro.oep.module.info.StudentInfoActivity
import fenlatro.oep.module.info.TeacherInfoActivity
import fenlatro.oep.utils.NotNullValueMap

class CampaignGroupSignListFgm : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Mode values for param1. Any value other than param1IsSign makes the task query the users who
     * have not signed in.
     */
    companion object {
        val param1IsSign = 1
        val param1IsUnSigned = 2

        /**
         * The keys param1 to param3 must match the ones onCreate reads. schedule and camGroupings
         * may be null, and onCreate then leaves its fields null.
         */
        @JvmStatic
        fun newInstance(param1: Int, schedule: EduCurriculumScheduleVirtual?, camGroupings: CamGroupingsVirtual?) =
                CampaignGroupSignListFgm().apply { arguments = Bundle().apply {
                    putInt("param1", param1)
                    putSerializable("param2", schedule)
                    putSerializable("param3", camGroupings)
                } }
    }

    private lateinit var adapter: CampaignGroupSignAdapter


    private var param1: Int? = null
    private var schedule: EduCurriculumScheduleVirtual? = null
    private var camGroupings: CamGroupingsVirtual? = null
    private lateinit var notDataView: View
    /**
     * Holds the last task started. Its status decides whether getList and onRefresh may start
     * another, so no new request begins while this one has not finished.
     */
    private var taskGetStudentLearnToSign: TaskGetStudentLearnToSign? = null
    /**
     * 1-based page sent with each request. onRefresh resets it, and it advances only after a full
     * page arrives.
     */
    private var mPageIndex = 1
    /**
     * Page size. A reply shorter than this marks the last page.
     */
    private val mPageSize = 40
    private val mSignInLogsBLL = EduStudentLearnToSignInLogsBLL()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt("param1")
            schedule = it.getSerializable("param2") as EduCurriculumScheduleVirtual?
            camGroupings = it.getSerializable("param3") as CamGroupingsVirtual?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fgm_campaign_group_sign_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {

        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener(this)

        notDataView = layoutInflater.inflate(R.layout.empty_view, recycler.parent as ViewGroup, false)

        // Five columns per row.
        recycler.layoutManager = GridLayoutManager(aty, 5)
        recycler.setHasFixedSize(true)
        adapter = CampaignGroupSignAdapter()
        recycler.adapter = adapter
        // Items whose userType matches none of the three cases are ignored. A missing userRefSysID
        // is passed on as 0.
        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)
            val type = item?.userType
            when(type) {
                UserType.Student.value() -> {
                    val id = item.userRefSysID
                    StudentInfoActivity.startAty(aty, id?:0)
                }
                UserType.Teacher.value() -> {
                    val id = item.userRefSysID
                    TeacherInfoActivity.startAty(aty, id?:0)
                }
                UserType.CampaignTrainee.value() -> {
                    val id = item.userRefSysID
                    CampaignTraineeInfoActivity.startAty(aty, id?:0)
                }
            }
        }

        adapter.setOnLoadMoreListener(this, recycler)
        // Loads the first page as soon as the view exists.
        onRefresh()
    }

    private fun getList() {
        // A load-more request that arrives while a refresh or an earlier page is still running is
        // dropped, not queued.
        if (null == taskGetStudentLearnToSign || taskGetStudentLearnToSign?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = TaskGetStudentLearnToSign()
            AddTask(taskGetStudentLearnToSign)
            ExecutePendingTask()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

        val item = this.adapter.getItem(position)
    }

    override fun onLoadMoreRequested() {
        getList()
    }

    /**
     * The spinner is turned on even when a task is already running. That task's onPostExecute
     * turns it off, and the page index is left unchanged so the running load keeps its page.
     */
    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = true
        if (null != taskGetStudentLearnToSign && taskGetStudentLearnToSign?.status != CustomAsyncTask.Status.FINISHED)
            return
        mPageIndex = 1
        getList()
    }

    inner class TaskGetStudentLearnToSign : CustomAsyncTask<Any, ArrayList<EduStudentLearnToSignInLogsVirtual>?>() {
        override fun doInBackground(vararg objects: Any?): ArrayList<EduStudentLearnToSignInLogsVirtual>? {
            val p = NotNullValueMap()

            p["UserClusterID"] = camGroupings?.sysID
            p["CamItemsScheduleSettingsInCampaignID"] = camGroupings?.camItemsScheduleSettingsInCampaignID

            // Both calls take the same group filter and paging and differ only in the sign-in
            // status they query. A null reply or null content yields null.
            return when (param1) {
                param1IsSign -> {
                    val result = mSignInLogsBLL
                            .GetCampaignGroupSignInUserPageListWhere(p, mPageIndex, mPageSize)
                    result?.content
                }
                else -> {
                    val result = mSignInLogsBLL
                            .GetCampaignGroupNotSignInUserPageListWhere(p, mPageIndex, mPageSize)
                    result?.content
                }
            }
        }

        override fun onPostExecute(result: ArrayList<EduStudentLearnToSignInLogsVirtual>?) {
            super.onPostExecute(result)

            // After page 1, empty and null replies are told apart: an empty list means there are
            // no more rows, and null is reported as a failed load. On page 1, either one shows the
            // empty view and clears the old rows.
            when {
                result == null || result.size == 0 -> {
                    when (mPageIndex) {
                        1 -> {
                            adapter.setEmptyView(notDataView)
                            adapter.data.clear()
                            adapter.notifyDataSetChanged()
                        }
                        else -> if (result != null)
                            adapter.loadMoreEnd()
                        else
                            adapter.loadMoreFail()
                    }
                }
                else -> {
                    // Page 1 replaces the list, and later pages append to it.
                    if (mPageIndex == 1)
                        adapter.data.clear()

                    adapter.addData(result)

                    when {
                        // With mPageSize 40, a reply of 25 rows ends loading, while a full 40
                        // keeps load-more on and moves to the next page. On page 1 the end footer
                        // is hidden.
                        result.size < mPageSize -> adapter.loadMoreEnd(mPageIndex == 1)
                        else -> {
                            adapter.loadMoreComplete()
                            mPageIndex++
                        }
                    }
                }
            }

            // This runs for every outcome, so the spinner set by onRefresh is stopped here.
            swipeRefreshLayout.isRefreshing = false
        }
    }
}
