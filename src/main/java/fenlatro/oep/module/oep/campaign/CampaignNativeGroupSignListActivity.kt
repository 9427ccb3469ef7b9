/*
 * Shows a paged list of one campaign group's students with their sign-in state, and lets the user
 * sign a student in or cancel the sign-in. Paging and refresh go through getList, which starts one
 * TaskGetStudentLearnToSign at a time; each task remembers its own page, and mPageIndex is shared
 * between refresh, load-more and the task result. A tap on a row's sign button builds request
 * records in TaskSettingStudentLearnToSignInLogs, sends them in the background, then patches that
 * adapter row from the server's reply. Both tasks are kept in fields so that a second request of
 * the same kind is not started while one is still running.
 */
package fenlatro.oep.module.oep.campaign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.util.Pair
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.Date

import kotlinx.android.synthetic.main.activity_campaign_native_group_sign_list.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignNativeGroupSignListAdapter
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual
import fenlatro.oep.entity.PagingInfo
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.NotNullValueMap
import fenlatro.oep.utils.PreferencesUtils

/**
 * 面授签到-学员列表
 */
class CampaignNativeGroupSignListActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Read from the intent; its sysID and camItemsScheduleSettingsInCampaignID are the query keys
     * for every page load.
     */
    private var camGroupings: CamGroupingsVirtual? = null
    /**
     * Read from the intent; supplies classStart, classEnd and teacherID for the duration records
     * and the teacher check.
     */
    private var schedule: EduCurriculumScheduleVirtual? = null
    /**
     * Kept so getList can skip starting a load while the previous one has not reached FINISHED.
     */
    private var taskGetStudentLearnToSign: TaskGetStudentLearnToSign? = null
    /**
     * One-based page number of the next request; onRefresh resets it to 1 and it is advanced only
     * after a full page arrives.
     */
    private var mPageIndex = 1
    /**
     * A page shorter than this is taken as the last page.
     */
    private val mPageSize = 20
    private val mSignInLogsBLL = EduStudentLearnToSignInLogsBLL()
    private val mStdSystemBLL = StdSystemBLL()
    private lateinit var adapter: CampaignNativeGroupSignListAdapter
    /**
     * Inflated once in initView and shown when the first page comes back empty or fails.
     */
    private var notDataView: View? = null
    /**
     * Guards the sign-in request the same way taskGetStudentLearnToSign guards loading.
     */
    private var taskSettingStudentLearnToSignInLogs: TaskSettingStudentLearnToSignInLogs? = null
    /**
     * These user fields are filled lazily from PreferencesUtils by their getters; a null answer is
     * asked for again on the next call.
     */
    private var userRefSysID: Int? = null
    private var userID: Int? = null
    private var studentID: Int? = null
    private var userType: Int? = null
    private var teacherID: Int? = null

    companion object {
        /**
         * Both objects travel as Serializable extras under the keys that getIntentData reads back;
         * either may be null.
         */
        fun startAty(activity: Activity, schedule: EduCurriculumScheduleVirtual?, camGroupings: CamGroupingsVirtual?) {
            val intent = Intent(activity, CampaignNativeGroupSignListActivity::class.java)
            intent.putExtra("EduCurriculumScheduleVirtual", schedule)
            intent.putExtra("CamGroupingsVirtual", camGroupings)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_native_group_sign_list)
        getIntentData()
        initView()
        // The first page loads at once, which needs the adapter from initView and the group from
        // getIntentData.
        onRefresh()
    }

    private fun getIntentData() {
        // A missing extra gives null rather than an error.
        schedule = intent.getSerializableExtra("EduCurriculumScheduleVirtual") as EduCurriculumScheduleVirtual?
        camGroupings = intent.getSerializableExtra("CamGroupingsVirtual") as CamGroupingsVirtual?
    }


    private fun initView() {
        tv_title.text = "面授签到-学员列表"
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.red)
        swipeRefreshLayout.setOnRefreshListener(this)
        val mInflater = layoutInflater
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // shows it as its empty view.
        notDataView = mInflater.inflate(R.layout.empty_view, recycler.parent as ViewGroup, false)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager
        recycler.setHasFixedSize(true)
        adapter = CampaignNativeGroupSignListAdapter()
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycler)
        recycler.adapter = adapter
        adapter.onItemChildClickListener = this
    }

    override fun onRefresh() {
        swipeRefreshLayout.isRefreshing = true
        // If a load is still running, getList below does nothing; that task sees the changed page
        // index when it finishes and reloads.
        mPageIndex = 1
        getList()
    }

    override fun onLoadMoreRequested() {
        // Requests mPageIndex, which the last full page already advanced.
        getList()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Taken from the activity's own adapter; it is null when the position has no item.
        val item = this.adapter.getItem(position)
        when (view?.id) {
            R.id.tvStudentSign -> {
                val signInBy = item?.signInBy
                val list = arrayListOf<EduStudentLearnToSignInLogsVirtual>()
                item?.run {
                    list.add(this)
                }
                // Signs in when the row has no signer (signInBy null or ≤ 0) and cancels
                // otherwise, so signInBy 0 gives a sign-in and signInBy 57 a cancel. If the item
                // was null the list is empty, the task returns null and the failure toast appears.
                settingStudentSignInLogs(list, position, signInBy == null || signInBy <= 0)
            }
        }
    }

    fun canSign(schedule: EduCurriculumScheduleVirtual?):Boolean{
        return true
    }

    private fun getList() {
        // A request made while a load is running is dropped, not queued.
        if (taskGetStudentLearnToSign == null || taskGetStudentLearnToSign?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetStudentLearnToSign = TaskGetStudentLearnToSign()
            AddTask(taskGetStudentLearnToSign)
            ExecutePendingTask()
        }
    }

    /**任务-----------------获取面授签到列表**/
    inner class TaskGetStudentLearnToSign : CustomAsyncTask<Any, ArrayList<EduStudentLearnToSignInLogsVirtual>>() {
        /**
         * Captured when the task is created, so the result can be matched against mPageIndex after
         * a refresh.
         */
        private val pageIndex = mPageIndex
        override fun doInBackground(vararg objects: Any): ArrayList<EduStudentLearnToSignInLogsVirtual>? {
            val queryCondition = NotNullValueMap()
            queryCondition["UserClusterID"] = camGroupings?.sysID
            queryCondition["CamItemsScheduleSettingsInCampaignID"] = camGroupings?.camItemsScheduleSettingsInCampaignID
            // A null paging result gives null content, which onPostExecute treats as a failed
            // load.
            var pagingInfo = mSignInLogsBLL.GetCampaignGroupUserToSignInPageListWhere(queryCondition, pageIndex, mPageSize) as PagingInfo<ArrayList<EduStudentLearnToSignInLogsVirtual>>?

            return pagingInfo?.content
        }

        override fun onPostExecute(result: ArrayList<EduStudentLearnToSignInLogsVirtual>?) {
            super.onPostExecute(result)
            // A refresh made while this page was loading reset the page index; drop this result
            // and load the first page once this task has finished.
            if (pageIndex != mPageIndex) {
                // The early return leaves the refresh spinner on until the reloaded first page
                // clears it.
                recycler.post { getList() }
                return
            }
            // On the first page an empty or null result clears the list and shows the empty view.
            // On a later page an empty list ends paging, and a null one marks load-more as failed
            // so the user can retry.
            if (result == null || result.size == 0) {
                if (mPageIndex == 1) {
                    adapter.setEmptyView(notDataView)
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                } else if (result != null)
                    adapter.loadMoreEnd()
                else
                    adapter.loadMoreFail()
            } else {
                // First-page data replaces the list and later pages are appended. With a page size
                // of 20, a full page of 20 keeps paging open and moves to the next page, while 7
                // items end paging. loadMoreEnd gets true only on page one.
                if (mPageIndex == 1)
                    adapter.data.clear()
                adapter.addData(result!!)
                if (result!!.size < mPageSize)
                    adapter.loadMoreEnd(mPageIndex == 1)
                else {
                    adapter.loadMoreComplete()
                    mPageIndex++
                }
            }
            // Reached on every path except the stale-result return above.
            swipeRefreshLayout.isRefreshing = false
        }
    }


    /**设置学员签到**/
    private fun settingStudentSignInLogs(
        studentList: List<EduStudentLearnToSignInLogsVirtual>,
        position: Int, sign: Boolean
    ) {
        showLoadingDialog()
        // Only one sign-in request runs at a time; a second tap meanwhile only shows a toast.
        if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs?.status == CustomAsyncTask.Status.FINISHED) {
            taskSettingStudentLearnToSignInLogs =
                TaskSettingStudentLearnToSignInLogs(studentList, position, sign)
            AddTask(taskSettingStudentLearnToSignInLogs)
            ExecutePendingTask()
        } else showToast("正在处理请求")
    }

    /**创建设置学员学习签到的参数**/
    private fun createSettingStudentLearnToSignInLogsInfo(
        student: EduStudentLearnToSignInLogsVirtual,
        serverTime: Date
    ): SettingStudentLearnToSignInLogsInfo {
        // Copies the row's keys and user fields, and stamps the current user and one server time
        // as both creator and updater.
        val logsInfo = SettingStudentLearnToSignInLogsInfo()
        logsInfo.sysID = student.sysID
        logsInfo.teacherCurriculumScheduleID = student.teacherCurriculumScheduleID
        logsInfo.studentID = student.studentID
        logsInfo.curriculumScheduleID = student.curriculumScheduleID
        logsInfo.createdBy = getUserID()
        logsInfo.createdTime = serverTime
        logsInfo.updatedBy = getUserID()
        logsInfo.updatedTime = serverTime
        logsInfo.userID = student!!.userID
        logsInfo.userType = student!!.userType
        logsInfo.userRefSysID = student!!.userRefSysID
        return logsInfo
    }

    /**
     * 获取课堂上课时长（单位：秒）
     */
    private val inClassLearningDuration: Number
        get() {
            // Class length in whole seconds, for example 09:00:00 to 10:30:00 gives 5,400,000 ms,
            // which is 5400. A negative span is clamped to 0, and a missing start or end also
            // gives 0.
            schedule?.run {
                if (classStart != null && schedule?.classEnd != null) {
                    var res = schedule?.classEnd!!.time - schedule?.classStart!!.time
                    if (res < 0) res = 0
                    return res / 1000
                }
            }
            return 0
        }

    /**
     * 获取是否为授课教师
     */
    private fun isGiveClassTeacher(): Boolean {
        // True only when the schedule has a teacherID and it equals the cached teacherID of the
        // logged-in user.
        schedule?.teacherID?.run {
            if (schedule?.teacherID == getTeacherID()) return true
        }
        return false

    }
    /**
     * 获取当前用户的UserRefSysID
     */
    private fun getUserRefSysID(): Int? {
        if (userRefSysID == null) {
            userRefSysID = PreferencesUtils.getUserRefSysID()
        }
        return userRefSysID
    }

    /**
     * 获取当前登录用户的userID
     */
    private fun getUserID(): Int? {
        if (userID == null)
            userID = PreferencesUtils.getUserID()
        return userID
    }

    /**
     * 获取当前登录用户的studentID
     */
    private fun getStudentID(): Int? {
        if (studentID == null)
            studentID = PreferencesUtils.getStudentID()
        return studentID
    }

    /**
     * 获取当前登录用户的userType
     */
    private fun getUserType(): Int? {
        if (userType == null)
            userType = PreferencesUtils.getUserType()
        return userType
    }

    /**
     * 获取当前登录用户的teacherID
     */
    private fun getTeacherID(): Int? {
        if (teacherID == null)
            teacherID = PreferencesUtils.getTeacherID()
        return teacherID
    }


    /**任务-----------------设置学员学习签到**/
    inner class TaskSettingStudentLearnToSignInLogs(
        private val studentListParam: List<EduStudentLearnToSignInLogsVirtual>?,
        private val position: Int,
        private val sign: Boolean
    ) : CustomAsyncTask<Any, Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>?>>() {
        /**
         * Each student yields two records, one signing in or cancelling and one setting or
         * clearing the class duration, so a single tap sends two records. A null or empty list
         * returns null, which onPostExecute reports as a failure.
         */
        override fun doInBackground(vararg objects: Any?): Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>?>? {
            studentListParam?.run {
                if (isNotEmpty()) {
                    val list = arrayListOf<SettingStudentLearnToSignInLogsInfo>()
                    // Fetched once so that every record in the batch shares the same timestamp.
                    val serverTime = mStdSystemBLL.GetServerTime()
                    forEach {
                        val learnToSignInLogsInfo = createSettingStudentLearnToSignInLogsInfo(it, serverTime)
                        val learnToSignInLogsInfo1 = createSettingStudentLearnToSignInLogsInfo(it, serverTime)
                        if (sign) {
                            learnToSignInLogsInfo.signInBy = getUserID()
                            learnToSignInLogsInfo.settingActionType = SettingActionType.SignIn.value()
                            learnToSignInLogsInfo.signInTime = serverTime
                            //签到设置课堂上课时长
                            learnToSignInLogsInfo1.inClassLearningDuration = inClassLearningDuration
                            learnToSignInLogsInfo1.inClassLearningBeginTime = schedule?.classStart
                            learnToSignInLogsInfo1.inClassLearningEndTime = schedule?.classEnd
                            learnToSignInLogsInfo1.settingActionType = SettingActionType.SetInClassLearningDuration.value()
                        } else {
                            //签到取消
                            learnToSignInLogsInfo.signInBy = 0
                            learnToSignInLogsInfo.settingActionType = SettingActionType.CancelSignIn.value()
                            learnToSignInLogsInfo.signInTime = null
                            //签到取消，清理课堂上课时长
                            learnToSignInLogsInfo1.inClassLearningBeginTime = null
                            learnToSignInLogsInfo1.inClassLearningDuration = null
                            learnToSignInLogsInfo1.inClassLearningEndTime = null
                            learnToSignInLogsInfo1.settingActionType = SettingActionType.ClearInClassLearningDuration.value()
                        }
                        list.add(learnToSignInLogsInfo)
                        list.add(learnToSignInLogsInfo1)
                    }
                    // The Pair's first value is the success flag and its second the records the
                    // server sent back.
                    return EduStudentLearnToSignInLogsBLL().SettingStudentLearnToSignInLogs(list)
                }
            }
            return null
        }

        override fun onPostExecute(objResult: Pair<Boolean, ArrayList<SettingStudentLearnToSignInLogsInfo>?>?) {
            super.onPostExecute(objResult)
            dismissLoadingDialog()
            // Treats the request as failed unless the flag is present and true.
            if (objResult?.first != null && objResult.first) {
                objResult.second?.run {
                    forEach {
                        // Only the first sign-in or cancel record patches the row, and the
                        // duration records are ignored. Both returns end the loop after that
                        // record.
                        if (it.settingActionType == SettingActionType.CancelSignIn.value() || it.settingActionType == SettingActionType.SignIn.value()) {
                            val item = adapter.getItem(position)
                            item?.run {
                                // A row with no log yet takes the server's new positive sysID, so
                                // that the ID match below can copy teacherCurriculumScheduleID.
                                if (sysID == null || sysID!! <= 0) {
                                    it.sysID?.run {
                                        if (this > 0)
                                            sysID = it.sysID
                                    }
                                }
                                if (sysID != null && it.sysID != null) {
                                    if (sysID == it.sysID) teacherCurriculumScheduleID = it.teacherCurriculumScheduleID
                                }
                                // On cancel signInBy becomes null, so the next tap on this row
                                // computes sign as true again.
                                if (sign) {
                                    signInBy = getUserID()
                                    updatedTime = it.updatedTime
                                    signInTime = it?.signInTime
                                    createdTime = it.createdTime
                                } else
                                    signInBy = null
                                // Redraws the whole list rather than the single row at position.
                                adapter.notifyDataSetChanged()
                                return
                            }
                            return
                        }
                    }
                }
            } else
                showToast("设置签到失败,请稍后再试")
        }
    }
}
