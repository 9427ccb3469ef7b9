/*
 * Shows a paged, pull-to-refresh list of campaigns with an optional filter popup, and opens a
 * detail screen when an item is tapped. TaskGetList builds a request from cached user IDs plus the
 * chosen filter values, fetches page mPageIndex of mPageSize rows, and feeds the adapter.
 * TaskGetFilter fetches the filter groups and then shows the popup. Each task is only re-created
 * when none exists or the previous one has finished, so at most one of each runs at a time.
 * mPageIndex is the shared paging cursor: onRefresh resets it to 1, and it advances only after a
 * full page arrives.
 */
package fenlatro.oep.module.oep.campaign

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Date

import kotlinx.android.synthetic.main.activity_campaign.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignAdapter
import fenlatro.oep.bll.CampaignBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.entity.FilterItemInfo
import fenlatro.oep.entity.enums.FilterContentType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignDetailActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.view.FilterPopupWindow

class CampaignActivity : BaseActivity(), View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {
    private lateinit var mAdapter: CampaignAdapter
    private val campaignBLL = CampaignBLL()
    private val systemBll = StdSystemBLL()
    private var taskGetList: TaskGetList? = null
    private var taskFilter: TaskGetFilter? = null
    private var mFilter: ArrayList<FilterItemInfo>? = null
    /**
     * One-based page cursor. A failed or short load-more leaves it unchanged, so a retry asks for
     * the same page again.
     */
    private var mPageIndex = 1
    private val mPageSize = 20
    private lateinit var notDataView: View
    /**
     * Maps each filter group's value to its checked option's value. It is rebuilt when OK is
     * pressed, merged into every list request, and handed to the popup.
     */
    private val mFilterParams = HashMap<String, Any>()
    /**
     * Written by TaskGetList after each fetch. getServerTime falls back to the local clock while
     * it is null.
     */
    private var serverTime:Date?=null
    /**
     * These cached IDs are filled lazily by the getters below from preferences whenever they are
     * null or not positive.
     */
    private var userID:Int? = null
    private var userType:Int? = null
    private var studentID:Int? = null
    private var teacherID:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign)
        initView()
        getList()
    }

    private fun initView() {
        tv_title?.text = "活动列表"
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = null
        }
        img_filter.apply {
            visibility= View.VISIBLE
            setOnClickListener(this@CampaignActivity)
        }
        // Inflated against the recycler's parent without attaching it, so its layout params
        // resolve. The adapter shows it when page 1 comes back empty.
        notDataView = layoutInflater.inflate(R.layout.empty_view,
                recycler?.parent as ViewGroup, false)
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener(this)
        mAdapter = CampaignAdapter()
        // Scrolling to the footer calls onLoadMoreRequested, which loads whatever page mPageIndex
        // currently points to.
        mAdapter.setOnLoadMoreListener(this, recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = mAdapter
        mAdapter.onItemClickListener = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter -> getFilterList()
        }
    }

    private fun getFilterList() {
        if (taskFilter == null || taskFilter!!.status == CustomAsyncTask.Status.FINISHED) {
            taskFilter = TaskGetFilter()
            AddTask(taskFilter!!)
            ExecutePendingTask()
        }
    }

    private fun showFilterDialog(filter :ArrayList<FilterItemInfo>?) {
        // Once created, the popup is reused and a call only toggles its visibility; the filter
        // argument is read only on the first creation.
        if(popupWindow != null)
        {
            if(popupWindow!!.isShowing)
                popupWindow!!.dismiss()
            else
                popupWindow!!.showFilterPopup(toolbar)
        }
        else
        {
            when {
                filter.isNullOrEmpty() -> {
                    showToast("抱歉，没有数据哦")
                }
                else ->
                {
                    // Only the ok button applies the selection. Every checked option writes under
                    // its group's key, so if two options in one group are checked, the later one
                    // overwrites the earlier.
                    popupWindow = FilterPopupWindow(this, mFilter, {
                        if (it.id == R.id.ok) {
                            mFilterParams.clear()
                            val size: Int = filter!!.size
                            // collect the checked option of each filter group
                            for (i in 0 until size) {
                                val size1: Int = filter[i].filters.size
                                for (j in 0 until size1) {
                                    if (filter[i].filters[j].isChecked) {
                                        val value: Any = filter[i].filters[j].value
                                        mFilterParams[filter[i].value] = value
                                    }
                                }
                            }
                            popupWindow?.dismiss()
                            // Goes through onRefresh rather than getList so that the page index is
                            // reset to 1 before the filtered reload.
                            onRefresh()
                        }
                    },mFilterParams)
                    popupWindow!!.showFilterPopup(toolbar)
                }
            }
        }
    }

    override fun onRefresh() {
        // While a list load is still running, the spinner is stopped and this refresh is dropped
        // rather than queued.
        if (taskGetList != null && taskGetList!!.status != CustomAsyncTask.Status.FINISHED) {
            swipeRefreshLayout.isRefreshing = false
            return
        }
        mPageIndex = 1
        getList()
    }

    override fun onLoadMoreRequested() {
        getList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = mAdapter.getItem(position)
        CampaignDetailActivity.startAty(this,item)
    }

    private fun getList() {
        if (taskGetList == null || taskGetList!!.status==CustomAsyncTask.Status.FINISHED) {
            taskGetList = TaskGetList()
            AddTask(taskGetList!!)
            ExecutePendingTask()
        }
    }

    inner class TaskGetList : CustomAsyncTask<Any,ArrayList<CampaignVirtual>>()
    {
        override fun doInBackground(vararg objects: Any?): ArrayList<CampaignVirtual>? {
            // UserID and UserType are always sent. StudentID or TeacherID is added by user type,
            // and the student check wins if both match.
            val param = NotNullValueMap()
            with(param) {
                this["UserID"] = getUserID()
                this["UserType"] = getUserType()
                when  {
                    CommonHelper.isStudentUserType() -> {
                        this["StudentID"] = getStudentID()
                    }
                    CommonHelper.isTeacherUserType()->{
                        this["TeacherID"] = getTeacherID()
                    }
                }
            }
            // Filter entries are added after the identity keys, so a filter key with the same name
            // replaces them.
            if (mFilterParams.isNotEmpty()) {
                param.putAll(mFilterParams)
            }
            val page =campaignBLL.GetCampaignPageListWhere(param,mPageIndex,mPageSize)
            serverTime = systemBll.GetServerTime()
            // A null page yields a null result, which onPostExecute treats as a failure rather
            // than as an empty list.
            return page?.content
        }

        override fun onPostExecute(result: ArrayList<CampaignVirtual>?) {
            super.onPostExecute(result)
            // Page 1 with nothing shows the empty view. A later page that returns an empty list
            // ends paging, while a null result marks the load-more as failed so it can be retried.
            if (result==null || result.size==0 ) {
                if (mPageIndex == 1) {
                    mAdapter.emptyView = notDataView
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                } else {
                    if (result!=null)mAdapter.loadMoreEnd()//[加载更多]没有数据，加载更多，没有更多数据
                    else mAdapter.loadMoreFail()
                }
            }
            else {
                if (mPageIndex == 1) mAdapter.data.clear()
                mAdapter.addData(result)
                // A short page, for example 12 rows when 20 were requested, ends paging. On page
                // 1, passing true hides the load-more footer entirely.
                if (result.size < mPageSize)
                    mAdapter.loadMoreEnd(mPageIndex == 1)
                else
                {
                    mAdapter.loadMoreComplete()
                    // After a full page of 20 rows, the next load-more requests page 2, then page
                    // 3, and so on.
                    mPageIndex ++
                }
            }
            swipeRefreshLayout.isRefreshing = false
        }
    }
    inner class TaskGetFilter : CustomAsyncTask<Any, ArrayList<FilterItemInfo>>() {
        override fun doInBackground(vararg objects: Any?): ArrayList<FilterItemInfo>? {
            // With no network this returns null, which onPostExecute reports as having no filter
            // data.
            if (IsNetWorkConnected()) return systemBll.GetContentFilterConditions(FilterContentType.CampaignList)
            return null

        }

        override fun onPostExecute(result: ArrayList<FilterItemInfo>?) {
            super.onPostExecute(result)
            // Kept in mFilter because the popup is built from this list.
            mFilter = result
            if (mFilter.isNullOrEmpty())  //显示提示
                showToast("抱歉，没有筛选数据哦！")
            else
                showFilterDialog(mFilter)
        }
    }

    /**
     * A null or non-positive cached value counts as unset, so preferences are read again on each
     * call until a positive ID is stored.
     */
    private fun getUserID():Int?{
        if((userID ?: 0) <= 0)
        {
            userID = PreferencesUtils.getUserID()
        }
        return userID
    }

    private fun getUserType():Int?{
        if((userType?:0) <= 0)
        {
            userType = PreferencesUtils.getUserType()
        }
        return userType
    }

    private fun getStudentID():Int?{
        if((studentID?:0) <= 0)
        {
            studentID = PreferencesUtils.getStudentID()
        }
        return studentID
    }

    private fun getTeacherID(): Int?{
        // The returned date is discarded. The call only makes sure serverTime is non-null, using
        // local time if no server time has been fetched yet.
        getServerTime()
        if((teacherID?:0) <= 0)
        {
            teacherID = PreferencesUtils.getTeacherID()
        }
        return teacherID
    }

    /**
     * Returns the last server time. If none has been fetched, it stores and returns the current
     * local time, which TaskGetList overwrites on its next fetch.
     */
    fun getServerTime():Date?{
        if(serverTime == null)
            serverTime = Date()
        return serverTime
    }
}
