/*
 * Shows the face-to-face sign-in screen for one course schedule, which it reads from the launching
 * intent, with the schedule's title, teacher, time and place. When ScheduleUtils allows the group
 * list, it loads the campaign groups in a background task, shows signed and unsigned totals, and
 * refreshes the list on pull-to-refresh and on restart. If the current teacher is the schedule's
 * teacher, it fetches that teacher's sign-in record and turns the sign button into a tap-to-sign
 * action or a signed-in label. The button's listener, colour and text always change together, and
 * each background task is guarded so only one instance runs at a time.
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
import java.util.ArrayList
import java.util.Date
import kotlinx.android.synthetic.main.activity_campaign_native_sign.*
import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGroupAdapter
import fenlatro.oep.bll.CamGroupingsBLL
import fenlatro.oep.bll.CampaignBLL
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL
import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.EduStudentLearnToSignInLogs
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual
import fenlatro.oep.entity.EduTeacherCurriculumSchedule
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo
import fenlatro.oep.entity.enums.CampaignObjectCategoryKeyItem
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.task.TaskCallBack
import fenlatro.oep.task.TaskSettingTeacherCurriculumSchedule
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ScheduleUtils

/**
 *  面授签到
 */
class CampaignNativeSignActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    private val mSignInLogsBLL: EduStudentLearnToSignInLogsBLL by lazy(CampaignNativeSignActivityMSignInLogsBLLClosure)
    private val mCampaignBLL = CampaignBLL()
    private val mCamGroupingsBLL = CamGroupingsBLL()
    private val mSystemBLL = StdSystemBLL()
    private var taskSettingStudentLearnToSignInLogs: TaskSettingStudentLearnToSignInLogs? = null//学员面授签到
    private val teacherCurriculumScheduleBLL: EduTeacherCurriculumScheduleBLL by lazy(CampaignNativeSignActivityTeacherCurriculumScheduleBLLClosure)
    private var taskGetTeacherCurriculumScheduleDetail: CustomAsyncTask<*, *>? = null
    private var taskSettingTeacherCurriculumSchedule: TaskSettingTeacherCurriculumSchedule? = null
    private var notDataView: View? = null
    /**
     * These cached IDs start as null and are filled from PreferencesUtils by the matching getters
     * on first use.
     */
    private var userID: Int? = null
    private var teacherID: Int? = null
    private var studentID: Int? = null
    private var userType: Int? = null
    private var taskGetCampaignGroupingsAllList: TaskGetCampaignGroupings? = null//获取小组列表
    private var mAdapter: CampaignGroupAdapter? = null
    private var taskStudentLearnToSignInLogs: CustomAsyncTask<*, *>? = null
    /**
     * This stays null when the intent carries no schedule, and every display below then falls back
     * to empty strings.
     */
    private var schedule: EduCurriculumScheduleVirtual? = null

    companion object {
        /**
         * The extra key must match the one getIntentData reads back, and the schedule travels as a
         * Serializable extra.
         */
        fun startAty(activity: Activity, schedule: EduCurriculumScheduleVirtual?) {
            val intent = Intent(activity, CampaignNativeSignActivity::class.java)
            intent.putExtra("EduCurriculumScheduleVirtual", schedule)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_native_sign)
        // getIntentData must run before initView, because initView reads schedule for every label
        // and permission check.
        getIntentData()
        initView()
        // initView has already started a group-list task, so this call is skipped by
        // getGroupList's guard unless that task has already finished.
        if (ScheduleUtils.showCampaignGroupList(schedule)) {
            onRefresh()
        }
    }

    /** 1.获取接收数据*/
    private fun getIntentData() {
        val intent = intent
        if (intent != null) {
            // The cast is to a nullable type, so a missing extra leaves schedule null instead of
            // throwing.
            schedule = intent.getSerializableExtra("EduCurriculumScheduleVirtual") as EduCurriculumScheduleVirtual?
        }
    }

    /** 2.初始化 UI*/
    private fun initView() {
       tv_title.text="面授签到"

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        // With campaign "A" and item "B" the title is "A-B"; with an empty or null item name it is
        // just "A".
        tvCampaignName.text = if (schedule?.itemName.isNullOrEmpty()) {
            "${schedule?.campaignName ?: ""}"
        } else {
            val itemName = schedule?.itemName ?: ""
            val campaignName = schedule?.campaignName ?: ""
            "$campaignName-$itemName"
        }
        tvTrainerTeacher.text = "培训教师：${schedule?.teacherName ?: ""}"
        tvTime.text = "时间：${CommonHelper.getDateStr(schedule?.classStart, schedule?.classEnd)}"
        tvAddress.text = "地址：${getLocationName()}"
        // The list, adapter and pull-to-refresh are set up only for schedules that show groups;
        // otherwise the refresh gesture is disabled and recGroup gets no adapter.
        if (ScheduleUtils.showCampaignGroupList(schedule)) {
            swipeRefreshLayout.isEnabled = true
            swipeRefreshLayout.setColorSchemeResources(R.color.red)
            swipeRefreshLayout.setOnRefreshListener(this)
            val layoutInflater = layoutInflater
            val root = recGroup.parent.run {
                this as ViewGroup
            }.run {
                return@run this
            }
            notDataView = layoutInflater.inflate(R.layout.empty_view, root, false)
            val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recGroup.layoutManager = manager
            recGroup.setHasFixedSize(true)
            mAdapter = CampaignGroupAdapter()
            recGroup.adapter = mAdapter

            // The aggregate "All" entry is not clickable; any other group opens that group's
            // sign-in list for this schedule.
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val item = mAdapter?.getItem(position)
                if (item?.objectCategoryKeyItem != CampaignObjectCategoryKeyItem.All.value()) {
                    CampaignNativeGroupSignListActivity.startAty(this, schedule, item)
                }
            }
            getGroupList()
        } else {
            swipeRefreshLayout.isEnabled = false
        }
        //View(Get)教师签到
        val layoutInflater = layoutInflater
        val root = recGroup.parent.run {
            this as ViewGroup
        }.run {
            return@run this
        }
        notDataView = layoutInflater.inflate(R.layout.empty_view, root, false)
        // Only the schedule's own teacher sees the sign button, and only then is that teacher's
        // sign-in status requested.
        if (isGiveClassTeacher()) {
            tvSign.visibility = View.VISIBLE
            getTeacherCurriculumScheduleDetail(schedule?.sysID)
        } else {
            tvSign.visibility = View.GONE
        }
    }

    /**
     * Builds the place text. A schedule that is both online and offline gives "网络教学" plus "、" and
     * the location name when that name is not blank, so location "Room 1" gives "网络教学、Room 1". Any
     * other schedule gives address and location name joined with no separator.
     */
    private fun getLocationName(): String {
        if (schedule?.isOnline == true) {
            if (schedule?.isOffline == true) {
                val p = if (schedule?.locationName.isNullOrBlank()) {
                    ""
                } else {
                    "、${schedule?.locationName}"
                }
                return "网络教学$p"
            }
        }
        return "${schedule?.address ?: ""}${schedule?.locationName ?: ""}"
    }

    override fun onRefresh() {
        getGroupList()
    }

    /**
     * Returning from a group's sign-in list reloads the groups, so counts changed there are shown
     * here.
     */
    override fun onRestart() {
        super.onRestart()
        if (ScheduleUtils.showCampaignGroupList(schedule)) {
            getGroupList()
        }
    }


    /** 4.获取小组列表 */
    private fun getGroupList() {
        // A new task starts only when none exists or the last one has FINISHED; a refresh
        // requested while a load is pending or running is dropped, and the spinner is stopped when
        // that earlier load ends.
        if (taskGetCampaignGroupingsAllList == null || taskGetCampaignGroupingsAllList?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetCampaignGroupingsAllList = TaskGetCampaignGroupings()
            taskGetCampaignGroupingsAllList?.let {
                AddTask(it)
            }
            ExecutePendingTask()
        }

    }


    /** 5（1）获取小组列表*/
    inner class TaskGetCampaignGroupings : CustomAsyncTask<Any, ArrayList<CamGroupingsVirtual>>() {
        override fun doInBackground(vararg params: Any?): ArrayList<CamGroupingsVirtual>? {
            // A null schedule or a null ID becomes 0 before it is passed to the query.
            val campaignScheduleID = schedule?.camItemsScheduleSettingsInCampaignID ?: 0
            return mCamGroupingsBLL.GetCampaignGroupingsAllListWhere(campaignScheduleID, false, true)
        }

        /**
         * This runs on the UI thread after the query, so it updates the views and always stops the
         * refresh spinner, even when the result is null.
         */
        override fun onPostExecute(result: ArrayList<CamGroupingsVirtual>?) {
            super.onPostExecute(result)
            updateGroupList(result)
            swipeRefreshLayout.isRefreshing = false
        }

    }


    /** 6.【更新数据】获取小组列表返回更新UI*/
    private fun updateGroupList(result: java.util.ArrayList<CamGroupingsVirtual>?) {
        // A user who only manages groups has the list filtered to their own groups first, so every
        // count below reflects the filtered list.
        if (ScheduleUtils.onlyCamGroupManager(schedule, getUserID(), getTeacherID())) {
            ScheduleUtils.removeDataByCampaignGroupManager(result, getUserID())
        }
        llGroupInfo.visibility = View.VISIBLE
        //已报名-已签-未签
        val groupCount = result?.size ?: 0
        var groupSignTotal = ""
        if (result != null && groupCount > 0) {
            var hidTotal = false
            var signedInCount = 0
            var enrollCount = 0
            result.forEach {
                if (it.totalCount == -1) {
                    hidTotal = true
                }
                signedInCount += (it.signInCount ?: 0)
                if ((it.totalCount ?: 0) >= 0) {
                    enrollCount += (it.totalCount ?: 0)
                }
            }
            if (hidTotal) {
                groupSignTotal = "已签/*：$signedInCount/*"
            } else {
                groupSignTotal = "已签/未签：$signedInCount/${enrollCount - signedInCount}"
            }

        }
        tvSignTotal.text = groupSignTotal
        tvGroupCount.text = "参加小组：$groupCount"
        tvGroupCount2.text = "$groupCount" + "个小组"
        //更新已签、未签 样式
        mAdapter?.showGroupTotal = true
        // A non-empty result replaces the adapter's contents rather than appending to them.
        if (result != null && result.size > 0) {
            mAdapter?.data?.clear()
            mAdapter?.addData(result)
        } else {
            mAdapter?.setEmptyView(notDataView)
        }


    }


    /** 5.1获取老师（讲课）签到状态*/
    private fun getTeacherCurriculumScheduleDetail(curriculumScheduleID: Int?) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(parameter: Any?): Any? {
                // A null schedule ID is sent as an empty string.
                return teacherCurriculumScheduleBLL.GetTeacherCurriculumScheduleDetail(curriculumScheduleID?.toString() ?: "")
            }

            override fun onPostExecute(obj: Any?, errorStr: String?): Boolean {
                // When errorStr is set, the button is left in whatever state it already has.
                if (errorStr.isNullOrEmpty()) {
                    handleGetTeacherSignInfoResult(obj as EduTeacherCurriculumScheduleVirtual?)
                }
                return false
            }
        }, taskGetTeacherCurriculumScheduleDetail)
    }

    /**5.2 获取老师(讲课)签到信息*/
    private fun handleGetTeacherSignInfoResult(info: EduTeacherCurriculumScheduleVirtual?) {
        tvSign.visibility = View.VISIBLE
        CommonHelper.setViewShape(tvSign, R.color.white, 4, 1, R.color.gray3)

        // The teacher counts as signed only when signInBy is positive and signInTime is present;
        // otherwise the button is blue and tapping it sends a sign-in, carrying info's sysID when
        // a record came back.
        if (info != null && info.signInBy != null && info.signInBy!! > 0 && info.signInTime != null) {//已签到
            tvSign.setOnClickListener(null)
            setSignBtnBgLight(false)
            CommonHelper.setLiveSignBtnText(tvSign, "已签到", info.signInTime)
        } else {
            tvSign.setText("未签到")
            setSignBtnBgLight(true)
            tvSign.setOnClickListener {
                setSettingTeacherCurriculumSchedule(info)
            }
        }
    }


    /** 5.3 老师(讲课)签到*/
    private fun setSettingTeacherCurriculumSchedule(teacherCurriculumSchedule: EduTeacherCurriculumScheduleVirtual?) {
        // The button is only shown to the schedule's teacher, but this check guards the action
        // itself as well.
        if (!isGiveClassTeacher()) {
            showToast("只有授课教师才可以签到哦！")
            return
        }
        val info = SettingTeacherCurriculumScheduleInfo()
        if (schedule != null) {
            info.oneOfCurriculumScheduleID = schedule?.sysID
        }
        info.settingActionType = SettingActionType.SignIn.value()
        info.signInBy = getUserID()
        info.updatedBy = getUserID()
        if (teacherCurriculumSchedule != null) {
            info.sysID = teacherCurriculumSchedule.sysID
        }
        // Taps made while a sign-in request is still pending or running are ignored, which
        // prevents duplicate submissions.
        if (taskSettingTeacherCurriculumSchedule == null
            || taskSettingTeacherCurriculumSchedule?.status == CustomAsyncTask.Status.FINISHED) {
            taskSettingTeacherCurriculumSchedule = TaskSettingTeacherCurriculumSchedule(info, object : TaskCallBack<Pair<Boolean?, java.util.ArrayList<EduTeacherCurriculumSchedule>?>?>() {
                override fun onResponse(info: Pair<Boolean?, java.util.ArrayList<EduTeacherCurriculumSchedule>?>?) {
                    // The response is a pair; only first == true counts as success, and false or
                    // null shows the retry toast.
                    if (info?.first != null && info?.first == true) {
                        var time: Date? = null
                        val data = info.second
                        if (data != null && data.size > 0) {
                            val teacher = data[0]
                            // The shown time is the first returned record's signInTime, or its
                            // updatedTime when that is null; an empty list passes a null time to
                            // the label.
                            time = if (teacher.signInTime != null) teacher?.signInTime else teacher?.updatedTime
                        }
                        tvSign.setOnClickListener(null)
                        setSignBtnBgLight(false)
                        CommonHelper.setLiveSignBtnText(tvSign, "已签到", time)
                    } else {
                        showToast("签到失败，请重试")
                    }
                }

                override fun onFail() {
                    showToast("签到失败，请重试")
                }
            })
            AddTask(taskSettingTeacherCurriculumSchedule)
            ExecutePendingTask()
        }
    }


    /**
     * Blue marks the button as something to tap to sign in, and gray marks an already signed
     * state.
     */
    private fun setSignBtnBgLight(isLight: Boolean) {
        if (isLight) {//蓝色
            CommonHelper.setViewShape(tvSign, R.color.blue, 4)
        } else {//灰色
            CommonHelper.setViewShape(tvSign, R.color.gray, 4)
        }
    }


    /** 5.获取学员面授签到详情*/
    private fun getStudentSignInLogs() {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(parameter: Any?): Any? {
                return mSignInLogsBLL.GetStudentLearnToSignInLogsDetail("${PreferencesUtils.getStudentID()}",
                    schedule?.sysID?.toString() ?: "")
            }

            override fun onPostExecute(obj: Any?, errorStr: String?): Boolean {
                if (errorStr.isNullOrEmpty()) {
                    setSignButton(obj as EduStudentLearnToSignInLogsVirtual?)
                }
                return false
            }
        }, taskStudentLearnToSignInLogs)
    }

    /**6.签到信息获取返回 签到按钮UI*/
    private fun setSignButton(studentSignInLog: EduStudentLearnToSignInLogsVirtual?) {
        // A null log, a null signInBy or a signInBy of 0 or less all count as not signed, which
        // enables tapping to sign in.
        if (studentSignInLog == null || studentSignInLog.signInBy == null || studentSignInLog.signInBy!! <= 0) {
            setSignBtnBgLight(true)
            //未签到
            tvSign.text = "未签到"
            tvSign.setOnClickListener {
                settingStudentSignInLogs()
            }
        } else {
            //已签到
            studentIsSign(studentSignInLog)
        }
    }

    /**6.学员已签到*/
    private fun studentIsSign(studentSignInLog: EduStudentLearnToSignInLogs?) {
        // The label uses signInTime, falling back to updatedTime, and stays null when the log is
        // null.
        var signTime: Date? = null
        studentSignInLog?.run {
            signTime = if (signInTime != null) signInTime else updatedTime
        }
        setSignBtnBgLight(false)
        tvSign.setOnClickListener(null)
        CommonHelper.setLiveSignBtnText(tvSign, "已签到", signTime)
    }

    /**6.1.签到*/
    private fun settingStudentSignInLogs() {
        // The same single-instance guard as the other tasks, so repeated taps do not submit
        // duplicate sign-ins.
        if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs?.status == CustomAsyncTask.Status.FINISHED) {
            taskSettingStudentLearnToSignInLogs = TaskSettingStudentLearnToSignInLogs()
            AddTask(taskSettingStudentLearnToSignInLogs)
            ExecutePendingTask()
        }
    }

    /**
     * The value is cached only once it is non-null, so while preferences return null the lookup
     * repeats on every call; the other ID getters work the same way.
     */
    private fun getUserID(): Int? {
        if (userID == null) {
            userID = PreferencesUtils.getUserID()
        }
        return userID
    }


    private fun getStudentID(): Int? {
        if (studentID == null) {
            studentID = PreferencesUtils.getStudentID()
        }
        return studentID
    }

    private fun getUserType(): Int? {
        if (userType == null) {
            this.userType = PreferencesUtils.getUserType()
        }
        return userType
    }


    private fun getTeacherID(): Int? {
        if (teacherID == null) {
            teacherID = PreferencesUtils.getTeacherID()
        }
        return teacherID
    }

    /**教师讲课签到权限*/
    private fun isGiveClassTeacher(): Boolean {
        // Both IDs must be non-null and equal; a schedule without a teacher ID never grants
        // teacher sign-in.
        return schedule?.teacherID != null && schedule?.teacherID == getTeacherID()
    }

    /**6.2.执行签到*/
    inner class TaskSettingStudentLearnToSignInLogs : CustomAsyncTask<Any, Boolean>() {
        private var signInLogs: SettingStudentLearnToSignInLogsInfo? = null
        override fun doInBackground(vararg p0: Any?): Boolean? {
            // Server time is fetched once and reused for the created, sign-in and updated stamps,
            // so all three match and come from the server rather than the device clock.
            val newTime = mSystemBLL.GetServerTime()
            val list = java.util.ArrayList<SettingStudentLearnToSignInLogsInfo>()
            val info = SettingStudentLearnToSignInLogsInfo()
            info.settingActionType = SettingActionType.SignIn.value()
            info.studentID = PreferencesUtils.getStudentID()
            info.signInBy = getUserID()
            info.curriculumScheduleID = schedule?.sysID
            info.createdBy = getUserID()
            info.userID = getUserID()
            info.userType = getUserType()
            info.userRefSysID = PreferencesUtils.getUserRefSysID()
            info.signInBy = getUserID()
            info.createdTime = newTime
            info.signInTime = newTime
            info.updatedBy = getUserID()
            info.updatedTime = newTime
            // The list holds exactly one entry, the current student's sign-in for this schedule.
            list.add(info)
            val resultSign = mSignInLogsBLL.SettingStudentLearnToSignInLogs(list)
            // Success needs a non-null result pair whose first value is true; anything else makes
            // onPostExecute show the failure toast.
            return resultSign != null && resultSign.first == true
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result == true) {
                studentIsSign(signInLogs)
            } else {
                showToast("签到失败,请稍后再试")
            }
        }
    }

}
