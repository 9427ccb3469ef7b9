/*
 * Shows the info panel for one campaign live session: a title, the teacher and the time, a sign-in
 * button, and for some viewers a list of groups with signed and unsigned totals. Work runs in two
 * kinds of background job, CustomAsyncTask subclasses and setRequest actions, and their results
 * are passed to methods that redraw the sign button or the group list. Each task field doubles as
 * a guard, so a second run starts only after the earlier one has reached FINISHED. initView must
 * run after the view is inflated, because setTeacherTestLiveButton sets mIsTestPlayLiveTime and
 * that flag then decides whether sign data is loaded. The group list reloads on pull-to-refresh
 * and on each interval of a timer that onDestroy stops.
 */
package fenlatro.oep.module.oep.live.fragment.videoInfo

import android.content.Context
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGroupAdapter
import fenlatro.oep.bll.CamGroupingsBLL
import fenlatro.oep.bll.EduStudentLearnToSignInLogsBLL
import fenlatro.oep.bll.EduTeacherCurriculumScheduleBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduStudentLearnToSignInLogs
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual
import fenlatro.oep.entity.EduTeacherCurriculumSchedule
import fenlatro.oep.entity.EduTeacherCurriculumScheduleVirtual
import fenlatro.oep.entity.SettingStudentLearnToSignInLogsInfo
import fenlatro.oep.entity.SettingTeacherCurriculumScheduleInfo
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.entity.enums.SettingActionType
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.eventbus.LivePlayEvent
import fenlatro.oep.eventbus.LiveSignEvent
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.base.BaseAliveFragment
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk
import fenlatro.oep.task.TaskCallBack
import fenlatro.oep.task.TaskSettingTeacherCurriculumSchedule
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ConstantUtil
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.ScheduleUtils
import fenlatro.oep.utils.SimpleTimerHelper
import fenlatro.oep.view.dialog.CampaignGroupBottomFgmDialog

/**
 * Acts as its own pull-to-refresh listener, so swiping the SwipeRefreshLayout calls onRefresh
 * below.
 */
class CampaignVideoInfoFragment : BaseAliveFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Handles passed to setRequest for the teacher schedule lookup and the student sign-in lookup.
     */
    private var taskGetTeacherCurriculumScheduleDetail: CustomAsyncTask<*, *>? = null
    /**
     * Kept so that a sign-in request is not sent again while the previous one is still running.
     */
    private var taskSettingTeacherCurriculumSchedule: TaskSettingTeacherCurriculumSchedule? = null
    private var taskStudentLearnToSignInLogs: CustomAsyncTask<*, *>? = null
    private var taskSettingStudentLearnToSignInLogs: TaskSettingStudentLearnToSignInLogs? = null
    /**
     * Checked in getGroupList so timer ticks and pull-to-refresh never start overlapping group
     * loads.
     */
    private var taskGetCampaignGroupingsAllList: TaskGetCampaignGroupings? = null
    /**
     * Set to true only when the session's own teacher sees the stream-test button before a live
     * session starts. While it is true, initView and onRefresh skip loading sign data.
     */
    private var mIsTestPlayLiveTime: Boolean? = false
    /**
     * Empty-state view that the adapter shows when the group list comes back null or empty.
     */
    private var notDataView: View? = null
    private var mAdapter: CampaignGroupAdapter? = null
    private val mCamGroupingsBLL = CamGroupingsBLL()
    /**
     * Created lazily, on the first sign-in lookup or submission that needs it.
     */
    private val mSignInLogsBLL: EduStudentLearnToSignInLogsBLL by lazy {
        EduStudentLearnToSignInLogsBLL()
    }
    private val teacherCurriculumScheduleBLL: EduTeacherCurriculumScheduleBLL by lazy {
        EduTeacherCurriculumScheduleBLL()
    }
    private val mSystemBLL = StdSystemBLL()
    private val mServerTime: Date = Date()
    /**
     * Despite its name, this timer drives the periodic group-list reload.
     * startRefreshGroupListTimer creates it and stopRefreshGroupListTimer sets it back to null.
     */
    private var uploadQuestionPaperAnswerTimerHelper: SimpleTimerHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fgm_campaign_video_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView reads views through view!!, so it can only run here, once the layout from
        // onCreateView exists.
        initView()
    }

    private fun initView() {
        // Title example: campaignName "A" with itemName "B" gives "A-B". An empty or null itemName
        // gives just "A", and a null schedule gives an empty title.
        val campaignName = if (!schedule?.itemName.isNullOrEmpty()) {
            "${schedule?.campaignName ?: ""}-${schedule?.itemName ?: ""}"
        } else {
            schedule?.campaignName ?: ""
        }
        view!!.findViewById<TextView>(R.id.tvCampaignName).text = campaignName

        view!!.findViewById<TextView>(R.id.tvTrainerTeacher).text =
                "培训教师：${schedule?.teacherName ?: ""}"
        view!!.findViewById<TextView>(R.id.tvTime).text =
                "直播时间：${CommonHelper.getDateStrFormat(schedule?.classStart, schedule?.classEnd, true)}"
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.red)
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)

        // With no schedule, only the header text is filled in, and neither sign data nor group
        // data is loaded.
        if (schedule != null) {
            // Viewers whose host activity enables the group list, and manager roles, get the
            // test-live button, the group list and its refresh timer. Everyone else only gets sign
            // data.
            if (showCampaignGroupList() || isManagerRole()) {
                // This call must come before the flag check, because it decides
                // mIsTestPlayLiveTime. When the flag is true the sign button is hidden, so its
                // state is not fetched.
                setTeacherTestLiveButton()
                if (mIsTestPlayLiveTime == false) {
                    getSignInfo()
                }
                notDataView = layoutInflater.inflate(
                    R.layout.empty_view,
                    view!!.findViewById<RecyclerView>(R.id.recGroup).parent as ViewGroup, false
                )
                val layoutManager = LinearLayoutManager(aty as Context, RecyclerView.VERTICAL, false)
                view!!.findViewById<RecyclerView>(R.id.recGroup).layoutManager = layoutManager
                view!!.findViewById<RecyclerView>(R.id.recGroup).setHasFixedSize(true)
                mAdapter = CampaignGroupAdapter()
                view!!.findViewById<RecyclerView>(R.id.recGroup).adapter = mAdapter
                // The lambda's view parameter shadows the fragment's view. Tapping a row opens the
                // bottom dialog for that group.
                mAdapter?.setOnItemClickListener { adapter, view, position ->
                    val item = mAdapter?.getItem(position)
                    showGroupBottomDialog(item)
                }
                // Loads the group list at once, then again on every timer interval.
                startRefreshGroupListTimer()
            } else {
                getSignInfo()
            }
        }

        // Inflated against recGroup's parent so layout params resolve, but with attach set to
        // false. The adapter attaches it itself when the list is empty.
        notDataView = layoutInflater.inflate(
            R.layout.empty_view,
            view!!.findViewById<RecyclerView>(R.id.recGroup).parent as ViewGroup, false
        )
    }

    private fun showGroupBottomDialog(item: CamGroupingsVirtual?) {
        // Shown through childFragmentManager, so the dialog is bound to this fragment. Its height
        // comes from the host activity's pager, minus the tab bar.
        CampaignGroupBottomFgmDialog.newInstance(schedule, item, getGroupBottomDialogHeight()).show(
            childFragmentManager, "CampaignGroupBottomFgm"
        )
    }

    /**
     * Unlike initView, this does not check isManagerRole. A manager whose activity hides the group
     * list therefore only reloads sign data here. The spinner is cleared by whichever load
     * finishes, or at once when there is no schedule.
     */
    override fun onRefresh() {
        if (schedule != null) {
            if (showCampaignGroupList()) {
                getGroupList()
                if (mIsTestPlayLiveTime == false) {
                    getSignInfo()
                }
            } else {
                getSignInfo()
            }
        } else {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
    }

    /**
     * Chooses the sign-in source by userType. A teacher who teaches the class reads the teacher
     * schedule record keyed by schedule.sysID. Assisting teachers, students and campaign trainees
     * read the student sign-in log. Any other user type loads nothing and leaves the button's
     * visibility alone.
     */
    private fun getSignInfo() {
        if (userType == UserType.Student.value()) {
            //学生
            view!!.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
            getStudentSignInLogs()
        } else if (userType == UserType.Teacher.value()) {
            //老师
            if (isGiveClassTeacher()) {
                //授课教师
                view!!.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
                getTeacherCurriculumScheduleDetail(schedule.sysID)
            } else {
                //辅助教师
                view!!.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
                getStudentSignInLogs()
            }
        } else if (userType == UserType.CampaignTrainee.value()) {
            //专项培训参训学员
            view!!.findViewById<TextView>(R.id.tvSign).visibility = View.VISIBLE
            getStudentSignInLogs()
        }
    }

    private fun getGroupList() {
        // A new task is built only when none exists or the last one is FINISHED. Otherwise the
        // call is silently dropped.
        if (taskGetCampaignGroupingsAllList == null || taskGetCampaignGroupingsAllList?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetCampaignGroupingsAllList = TaskGetCampaignGroupings()
            AddTask(taskGetCampaignGroupingsAllList)
            ExecutePendingTask()
        }
    }

    /**
     * Loads every group for the campaign ID on the schedule, or for 0 when the schedule or its ID
     * is null.
     */
    inner class TaskGetCampaignGroupings : CustomAsyncTask<Any, ArrayList<CamGroupingsVirtual>>() {
        override fun doInBackground(vararg params: Any?): ArrayList<CamGroupingsVirtual>? {
            return mCamGroupingsBLL.GetCampaignGroupingsAllListWhere(
                schedule?.camItemsScheduleSettingsInCampaignID ?: 0, true, false
            )
        }

        override fun onPostExecute(result: ArrayList<CamGroupingsVirtual>?) {
            super.onPostExecute(result)
            updateGroupList(result)
            // Clears the pull-to-refresh spinner after every load, including loads started by the
            // timer.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        }
    }

    private fun updateGroupList(result: ArrayList<CamGroupingsVirtual>?) {
        // When the user only manages campaign groups, the list is first trimmed by userID. The
        // counts below then cover only the groups that remain.
        if (ScheduleUtils.onlyCamGroupManager(schedule, userID, teacherID)) {
            ScheduleUtils.removeDataByCampaignGroupManager(result, userID)
        }
        view!!.findViewById<LinearLayout>(R.id.llGroupInfo).visibility = View.VISIBLE

        // Example: two groups with totalCount 10 and 8 and signInCount 4 and 3 show "7/11"
        // (signed/unsigned). If either group had totalCount -1, only the signed count of 7 would
        // be shown.
        val groupCount = result?.size ?: 0
        var signCount = 0
        var sumTotalCount = 0
        var isSign = false
        val groupSignInfo = if (!result.isNullOrEmpty() && groupCount > 0) {
            for (group in result) {
                // A totalCount of -1 marks at least one group without a known total, which
                // switches the summary to a signed-only count.
                if (group.totalCount != null && group.totalCount == -1) {
                    isSign = true
                }
                signCount += group.signInCount ?: 0
                // Negative totals are left out of the sum, so a -1 never lowers the unsigned
                // figure.
                if ((group.totalCount ?: 0) >= 0) {
                    sumTotalCount += group.totalCount ?: 0
                }
            }
            if (isSign) {
                "已签：$signCount"
            } else {
                "已签/未签：$signCount/${sumTotalCount - signCount}"
            }
        } else {
            ""
        }

        view!!.findViewById<TextView>(R.id.tvSignTotal).text = groupSignInfo
        view!!.findViewById<TextView>(R.id.tvGroupCount).text = "参加小组：$groupCount"
        view!!.findViewById<TextView>(R.id.tvGroupCount2).text = "${groupCount}个小组"

        mAdapter?.showGroupTotal = true
        // A non-empty result replaces the adapter's rows with a clear followed by addData. An
        // empty or null result only sets the empty view.
        if (!result.isNullOrEmpty() && result.size > 0) {
            mAdapter?.data?.clear()
            mAdapter?.addData(result)
        } else {
            mAdapter?.setEmptyView(notDataView)
        }
    }


    /**
     * A null ID is sent as an empty string. The result is only used when error is null or empty,
     * but the spinner is cleared in either case.
     */
    private fun getTeacherCurriculumScheduleDetail(curriculumScheduleID: Int?) {
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(params: Any?): Any? {
                return teacherCurriculumScheduleBLL.GetTeacherCurriculumScheduleDetail(
                        curriculumScheduleID?.toString() ?: "")
            }

            override fun onPostExecute(result: Any?, error: String?): Boolean {
                if (error.isNullOrEmpty()) {
                    handleGetTeacherSignInfoResult(result as EduTeacherCurriculumScheduleVirtual?)
                }
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                return false
            }
        }, taskGetTeacherCurriculumScheduleDetail)
    }

    /**
     * 处理获取老师的签到信息
     * @param info EduTeacherCurriculumScheduleVirtual
     **/
    private fun handleGetTeacherSignInfoResult(info: EduTeacherCurriculumScheduleVirtual?) {
        // A record counts as signed only when signInBy is positive and signInTime is set. The
        // button then loses its click listener, turns grey and shows the signed text with that
        // time.
        if (info != null && info.signInBy != null && info.signInBy!! > 0 && info.signInTime != null) {
            view!!.findViewById<TextView>(R.id.tvSign).setOnClickListener(null)
            setSignBtnBgLight(false)
            CommonHelper.setLiveSignBtnText(view?.findViewById<TextView>(R.id.tvSign), "已签到", info.signInTime)
        } else {
            // Before the click, the colour shows whether signing is possible. It is blue while
            // PLAYING, and after END_OF_PLAY only if teacher resources are playing and the class
            // is in the current semester or is a Campaign schedule. Every other case is grey.
            if (playState != null) {
                when (playState) {
                    ConstantUtil.END_OF_PLAY -> {
                        //课程结束
                        if (isPlayingTeacherResources()!! && (isCurrentSemester() ||
                                        CurriculumScheduleTypeKeyItem.Campaign.value() ==
                                        schedule.curriculumScheduleTypeKeyItem)) {
                            setSignBtnBgLight(true)
                        } else {
                            setSignBtnBgLight(false)
                        }
                    }
                    ConstantUtil.NOT_STARTED -> {
                        //未开始
                        setSignBtnBgLight(false)
                    }
                    ConstantUtil.PLAYING -> {
                        //播放
                        setSignBtnBgLight(true)
                    }
                    else -> {
                        setSignBtnBgLight(false)
                    }
                }
            } else {
                setSignBtnBgLight(false)
            }
            view!!.findViewById<TextView>(R.id.tvSign).text = "未签到"
            view!!.findViewById<TextView>(R.id.tvSign).isClickable = true
            // playState is read again at click time, so a state change after loading is still
            // honoured. After END_OF_PLAY, signing needs teacher resources playing or a live
            // stream playing, plus the semester or Campaign rule. A null state shows a retry
            // toast, and any other state does nothing.
            view!!.findViewById<TextView>(R.id.tvSign).setOnClickListener {
                when (playState) {
                    ConstantUtil.END_OF_PLAY -> {
                        if (isPlayingTeacherResources() == true || isLivePlaying()) {
                            //直播中
                            if (isCurrentSemester() || CurriculumScheduleTypeKeyItem.Campaign.value()
                                    == schedule.curriculumScheduleTypeKeyItem) {
                                setSettingTeacherCurriculumSchedule(info)
                            } else {
                                showToast("签到失败,非本学期课程")
                            }
                        } else {
                            setSignBtnBgLight(false)
                            Toast.makeText(activity, "签到失败,直播已结束", Toast.LENGTH_SHORT).show()
                        }
                    }
                    ConstantUtil.NOT_STARTED -> {
                        //未开始直播
                        setSignBtnBgLight(false)
                        Toast.makeText(activity, "签到失败,请在直播开始后再进行签到", Toast.LENGTH_SHORT).show()
                    }
                    ConstantUtil.PLAYING -> {
                        setSettingTeacherCurriculumSchedule(info)
                    }
                    null -> {
                        Toast.makeText(activity, "签到失败,请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Only the teacher who teaches the class may sign. The request marks SignIn, uses userID as
     * both signer and updater, and reuses the existing record's sysID when one was loaded.
     */
    private fun setSettingTeacherCurriculumSchedule(teacherCurriculumSchedule: EduTeacherCurriculumScheduleVirtual?) {
        if (!isGiveClassTeacher()) {
            showToast("只有授课教师才可以签到哦！")
            return
        }
        val info = SettingTeacherCurriculumScheduleInfo()
        if (schedule != null) {
            info.oneOfCurriculumScheduleID = schedule.sysID
        }
        info.settingActionType = SettingActionType.SignIn.value()
        info.signInBy = userID
        info.updatedBy = userID
        if (teacherCurriculumSchedule != null) {
            info.sysID = teacherCurriculumSchedule.sysID
        }
        // Same single-flight guard as the group task. A second tap while a request is in flight is
        // ignored.
        if (taskSettingTeacherCurriculumSchedule == null || taskSettingTeacherCurriculumSchedule?.status == CustomAsyncTask.Status.FINISHED) {
            taskSettingTeacherCurriculumSchedule = TaskSettingTeacherCurriculumSchedule(info, object : TaskCallBack<Pair<Boolean,
                    ArrayList<EduTeacherCurriculumSchedule>?>>() {
                override fun onResponse(result: Pair<Boolean,
                        ArrayList<EduTeacherCurriculumSchedule>?>?) {
                    // On success, the time shown is the first returned record's signInTime, or
                    // failing that its updatedTime. An empty or null list leaves the time null.
                    if (result?.first != null && result.first) {
                        var signedTime: Date? = null
                        if (result.second != null && result.second!!.size > 0) {
                            val ql = result.second!![0]
                            signedTime = ql.signInTime ?: ql.updatedTime
                        }
                        view!!.findViewById<TextView>(R.id.tvSign).setOnClickListener(null)
                        setSignBtnBgLight(false)
                        CommonHelper.setLiveSignBtnText(view?.findViewById<TextView>(R.id.tvSign), "已签到", signedTime)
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
     * Async callbacks can arrive after the fragment is detached. The isAdded check makes those
     * calls do nothing instead of touching a missing view. Blue marks the button as active and
     * grey as inactive.
     */
    private fun setSignBtnBgLight(isLight: Boolean) {
        if (!isAdded) return
        if (isLight) {
            CommonHelper.setViewShape(view?.findViewById<TextView>(R.id.tvSign),
                    R.color.blue, 4)
        } else {
            CommonHelper.setViewShape(view?.findViewById<TextView>(R.id.tvSign),
                    R.color.gray, 4)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the group timer so no reload is scheduled after the fragment is destroyed.
        stopRefreshGroupListTimer()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns early when the schedule or its sysID is null. Otherwise it sends the student, user,
     * user type, user reference and schedule IDs as strings.
     */
    fun getStudentSignInLogs() {
        if (schedule?.sysID == null) return
        setRequest(object : BaseActivity.RequestAction {
            override fun doInBackground(params: Any?): Any? {
                return mSignInLogsBLL.GetStudentLearnToSignInLogsDetail(
                        studentID.toString(), userID.toString(),
                        userType.toString(), PreferencesUtils.getUserRefSysID().toString(),
                        schedule?.sysID?.toString() ?: "")
            }

            override fun onPostExecute(result: Any?, error: String?): Boolean {
                if (error.isNullOrEmpty()) {
                    setSignButton(result as EduStudentLearnToSignInLogsVirtual?)
                }
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
                return false
            }
        }, taskStudentLearnToSignInLogs)
    }

    /**
     * 设置学生签到结果
     * @param signInLogs EduStudentLearnToSignInLogsVirtual
     **/
    private fun setSignButton(signInLogs: EduStudentLearnToSignInLogsVirtual?) {
        // Unlike the teacher check, a positive signInBy alone counts as signed for students. No
        // sign-in time is required.
        if (signInLogs != null && signInLogs.signInBy != null && signInLogs.signInBy!! > 0) {
            studentIsSign(signInLogs)
        } else {
            if (playState != null) {
                when (playState) {
                    ConstantUtil.END_OF_PLAY -> {
                        //课程结束
                        if (isPlayingTeacherResources()!! && (isCurrentSemester() || CurriculumScheduleTypeKeyItem.Campaign.value()
                                        == schedule.curriculumScheduleTypeKeyItem)) {
                            setSignBtnBgLight(true)
                        } else {
                            setSignBtnBgLight(false)
                        }
                    }
                    ConstantUtil.NOT_STARTED -> {
                        //未开始
                        setSignBtnBgLight(false)
                    }
                    ConstantUtil.PLAYING -> {
                        //播放
                        setSignBtnBgLight(true)
                    }
                    else -> {
                        setSignBtnBgLight(false)
                    }
                }
            } else {
                setSignBtnBgLight(false)
            }
            // Called with false here and with true in studentIsSign, so the two paths always
            // report opposite states.
            setSign(false)
            view!!.findViewById<TextView>(R.id.tvSign).text = "未签到"
            view!!.findViewById<TextView>(R.id.tvSign).isClickable = true
            // Uses the same click rules as the teacher button, but submits through
            // settingStudentSignInLogs.
            view!!.findViewById<TextView>(R.id.tvSign).setOnClickListener {
                when (playState) {
                    ConstantUtil.END_OF_PLAY -> {
                        if (isPlayingTeacherResources()!! || isLivePlaying()) {
                            //直播中
                            if (isCurrentSemester() || CurriculumScheduleTypeKeyItem.Campaign.value()
                                == schedule.curriculumScheduleTypeKeyItem) {
                                settingStudentSignInLogs()
                            } else {
                                showToast("签到失败,不是当前学期")
                            }
                        } else {
                            setSignBtnBgLight(false)
                            showToast("签到失败,直播已结束")
                        }
                    }
                    ConstantUtil.NOT_STARTED -> {
                        //未开始直播
                        setSignBtnBgLight(false)
                        showToast("签到失败,请在直播开始后再进行签到")
                    }
                    ConstantUtil.PLAYING -> {
                        //播放
                        settingStudentSignInLogs()
                    }
                    null -> {
                        Toast.makeText(activity, "签到失败,请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 学生已签到
     * @param signInLogs EduStudentLearnToSignInLogs?
     **/
    private fun studentIsSign(signInLogs: EduStudentLearnToSignInLogs?) {
        // Besides greying the button and removing its listener, this posts LiveSignEvent(true) on
        // the default EventBus so subscribers learn the user has signed. The time prefers
        // signInTime and falls back to updatedTime.
        setSign(true)
        val signedTime = signInLogs?.signInTime ?: signInLogs?.updatedTime
        setSignBtnBgLight(false)
        view!!.findViewById<TextView>(R.id.tvSign).setOnClickListener(null)
        CommonHelper.setLiveSignBtnText(view?.findViewById<TextView>(R.id.tvSign), "已签到", signedTime)
        EventBus.getDefault().post(LiveSignEvent(true))
    }

    /**
     * Fetches the server time first, so createdTime, signInTime and updatedTime all carry the
     * server's value rather than the device clock. It then submits a one-element list.
     */
    inner class TaskSettingStudentLearnToSignInLogs : CustomAsyncTask<Any, Boolean>() {
        private var signInLogs: SettingStudentLearnToSignInLogsInfo? = null

        override fun doInBackground(vararg params: Any?): Boolean {
            val serverTime = mSystemBLL.GetServerTime()

            val signInLogs = ArrayList<SettingStudentLearnToSignInLogsInfo>()
            val info = SettingStudentLearnToSignInLogsInfo()
            info.settingActionType = SettingActionType.SignIn.value()
            info.studentID = studentID
            info.signInBy = userID
            info.curriculumScheduleID = schedule.sysID
            info.createdBy = userID
            info.userID = userID
            info.userType = userType
            info.userRefSysID = PreferencesUtils.getUserRefSysID()
            info.signInBy = userID
            info.createdTime = serverTime
            info.signInTime = serverTime
            info.updatedBy = userID
            info.updatedTime = serverTime
            signInLogs.add(info)

            val reslut = mSignInLogsBLL.SettingStudentLearnToSignInLogs(signInLogs)
            // A null response or a null first value counts as failure, and onPostExecute then
            // shows the retry toast.
            return reslut?.first ?: false
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            if (result == true) {
                studentIsSign(signInLogs)
            } else {
                Toast.makeText(activity, "签到失败,请稍后再试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun settingStudentSignInLogs() {
        // A new submission starts only when no earlier one exists or the earlier one has FINISHED.
        if (taskSettingStudentLearnToSignInLogs == null || taskSettingStudentLearnToSignInLogs?.status == CustomAsyncTask.Status.FINISHED) {
            taskSettingStudentLearnToSignInLogs = TaskSettingStudentLearnToSignInLogs()
            AddTask(taskSettingStudentLearnToSignInLogs)
            ExecutePendingTask()
        }
    }

    /**
     * Example: a pager 1200 px high with a tab layout 100 px high gives 1100. With no pager, or a
     * different host activity, the result is 0.
     */
    private fun getGroupBottomDialogHeight(): Int {
        if (aty is AliveTabActivity_ijk) {
            val atyIjk = aty as AliveTabActivity_ijk
            atyIjk.mViewPager?.let {
                var height = atyIjk.mViewPager.height
                if (atyIjk.mTabLayout != null) {
                    height -= atyIjk.mTabLayout.height
                }
                return height
            }
        }
        return 0
    }

    /**
     * Returns false for any host other than AliveTabActivity_ijk, so the group list is only shown
     * inside that activity.
     */
    private fun showCampaignGroupList(): Boolean {
        if (aty is AliveTabActivity_ijk) {
            return (aty as AliveTabActivity_ijk).isShowCampaignGroupList()
        }
        return false
    }

    /**
     * The helper is built once and reused, so calling this again restarts the same timer instead
     * of adding a second one. Each interval callback reloads the group list, and run is left
     * empty.
     */
    private fun startRefreshGroupListTimer() {
        if (uploadQuestionPaperAnswerTimerHelper == null) {
            uploadQuestionPaperAnswerTimerHelper = SimpleTimerHelper(aty, 30)
            uploadQuestionPaperAnswerTimerHelper!!.setOnTimerTaskRunListener(object : SimpleTimerHelper.OnTimerTaskRunListener {
                override fun run(second: Int) {
                }

                override fun secondByInterval(intervalSecond: Int) {
                    getGroupList()
                }
            })
        }
        uploadQuestionPaperAnswerTimerHelper!!.start()
        getGroupList()
    }

    /**
     * Lets callers pause or resume the periodic reload without losing the helper.
     */
    fun setPauseRefreshGroupListTimer(pause: Boolean) {
        uploadQuestionPaperAnswerTimerHelper?.isPause = pause
    }

    fun resetRefreshGroupListTimer() {
        uploadQuestionPaperAnswerTimerHelper?.resetTimer()
    }

    /**
     * Pauses, stops and then drops the helper, so a later startRefreshGroupListTimer builds a
     * fresh one.
     */
    fun stopRefreshGroupListTimer() {
        if (uploadQuestionPaperAnswerTimerHelper != null) {
            uploadQuestionPaperAnswerTimerHelper!!.isPause = true
            uploadQuestionPaperAnswerTimerHelper!!.stop()
            uploadQuestionPaperAnswerTimerHelper = null
        }
    }

    /**
     * Only the session's own teacher, on a TYPE_ALIVE session that is NOT_STARTED, sees the
     * stream-test button. In that case the sign button is hidden and the flag is set to true. In
     * every other case the test button is hidden, the sign button is hidden for manager roles, and
     * the flag is reset.
     */
    private fun setTeacherTestLiveButton() {
        val calendar = Calendar.getInstance()
        calendar.time = schedule.schoolDate
        if (schedule?.teacherID != null && schedule?.teacherID == teacherID) {
            if (playType != null && playType == AliveTabActivity_ijk.TYPE_ALIVE
                    && playState != null && playState == ConstantUtil.NOT_STARTED) {
                view!!.findViewById<TextView>(R.id.tvTestPlayLive).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvSign).visibility = View.GONE
                mIsTestPlayLiveTime = true
                view!!.findViewById<TextView>(R.id.tvTestPlayLive).text = "推流\n测试"
                CommonHelper.setViewShape(view?.findViewById<TextView>(R.id.tvTestPlayLive),
                    R.color.blue, 4
                )
                view!!.findViewById<TextView>(R.id.tvTestPlayLive).setOnClickListener {
                    // Posts LivePlayEvent(null) on the default EventBus; what happens next is up
                    // to its subscribers.
                    EventBus.getDefault().post(LivePlayEvent(null))
                }
            } else {
                view!!.findViewById<TextView>(R.id.tvTestPlayLive).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tvSign).visibility = if (isManagerRole()) View.GONE else View.VISIBLE
                mIsTestPlayLiveTime = false
            }
        } else {
            view!!.findViewById<TextView>(R.id.tvTestPlayLive).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvSign).visibility = if (isManagerRole()) View.GONE else View.VISIBLE
            mIsTestPlayLiveTime = false
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CampaignVideoInfoFragment()
    }

}
