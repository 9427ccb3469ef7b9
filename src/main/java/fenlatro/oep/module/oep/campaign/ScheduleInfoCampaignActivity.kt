/*
 * Shows the details of one campaign schedule passed in the intent: a title line with category and
 * time-state badges, then code, host, teacher, time, location, the viewer's roles and contacts,
 * and buttons to the live screen and the sign-in screen. getIntentData stores optional role and
 * mode flags as null when they are absent, and the matching private functions fill them lazily
 * from ScheduleUtils, caching each result in the same field. initView renders the header and picks
 * which buttons appear. When showCampaignGroupList() allows, it also sets up a refreshable group
 * list. getList fetches the server time and the groups in the background, and updateList puts the
 * groups into the adapter.
 */
package fenlatro.oep.module.oep.campaign

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter

import java.util.ArrayList
import java.util.Date

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.activity_schedule_info_campaign.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGroupAdapter
import fenlatro.oep.bll.CamGroupingsBLL
import fenlatro.oep.bll.CampaignBLL
import fenlatro.oep.bll.StdSystemBLL
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.enums.CampaignObjectCategoryKeyItem
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ExamUtil
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.RoundBackgroundColorSpan
import fenlatro.oep.utils.ScheduleUtils

/**
 * Intent extra keys shared by both startAty overloads and by getIntentData.
 */
private const val ARG_PARAM_OFFLINE_CURRICULUM_SCHEDULE_ID = "OfflineCurriculumScheduleID"
private const val ARG_PARAM_EDU_CURRICULUM_SCHEDULE_VIRTUAL = "EduCurriculumScheduleVirtual"
private const val ARG_PARAM_ONLY_CAM_GROUP_MANAGER = "OnlyCamGroupManager"
private const val ARG_PARAM_IS_ONLY_CAM_TRAINEE = "OnlyCamTrainee"
private const val ARG_PARAM_IS_CAM_TRAINEE = "IsCamTrainee"
private const val ARG_PARAM_IS_CAM_GROUP_MANAGER = "IsCamGroupManager"
private const val ARG_PARAM_IS_OFFLINE = "IsOffline"
private const val ARG_PARAM_RULE_NAMES = "RuleNames"

class ScheduleInfoCampaignActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    companion object {
        /**
         * Short form: it passes only the schedule, so every flag is absent and is later derived
         * from the schedule.
         */
        @JvmStatic
        fun startAty(activity: Activity, schedule: EduCurriculumScheduleVirtual?) {
            val intent = Intent(activity, ScheduleInfoCampaignActivity::class.java)
            intent.putExtra(ARG_PARAM_EDU_CURRICULUM_SCHEDULE_VIRTUAL, schedule)
            activity.startActivity(intent)
        }


        /**
         * Full form: every flag is sent, so the lazy getters keep the given values and do not
         * consult ScheduleUtils. A non-blank ruleNames replaces the computed role line.
         */
        fun startAty(activity: Activity, schedule: EduCurriculumScheduleVirtual?,
                     isCamTrainee: Boolean, isCampaignGroupManager: Boolean, onlyCamGroupManager: Boolean, onlyCamTrainee: Boolean,
                     isOffline: Boolean, offlineCurriculumScheduleID: Int, ruleNames: String) {
            val intent = Intent(activity, ScheduleInfoCampaignActivity::class.java)
            intent.putExtra(ARG_PARAM_EDU_CURRICULUM_SCHEDULE_VIRTUAL, schedule)
            intent.putExtra(ARG_PARAM_IS_CAM_TRAINEE, isCamTrainee)
            intent.putExtra(ARG_PARAM_IS_CAM_GROUP_MANAGER, isCampaignGroupManager)
            intent.putExtra(ARG_PARAM_ONLY_CAM_GROUP_MANAGER, onlyCamGroupManager)
            intent.putExtra(ARG_PARAM_IS_ONLY_CAM_TRAINEE, onlyCamTrainee)
            intent.putExtra(ARG_PARAM_IS_OFFLINE, isOffline)
            intent.putExtra(ARG_PARAM_OFFLINE_CURRICULUM_SCHEDULE_ID, offlineCurriculumScheduleID)
            intent.putExtra(ARG_PARAM_RULE_NAMES, ruleNames)
            activity.startActivity(intent)
        }
    }

    private var notDataView: View? = null
    private var mSchedule: EduCurriculumScheduleVirtual? = null
    private val mCampaignBLL = CampaignBLL()
    private val mCamGroupingsBLL = CamGroupingsBLL()
    private var mAdapter: CampaignGroupAdapter? = null
    /**
     * ID of the schedule settings, used as the filter for the group query. It stays null when the
     * schedule lacks it.
     */
    private var mCamItemsScheduleSettingsInCampaignID: Int? = null
    private var taskGetCampaignGroupingsAllList: CustomAsyncTask<*, *>? = null
    private var ruleNames: String? = null
    private var isCamTrainee: Boolean? = null
    private var isCamGroupManager: Boolean? = null
    private var onlyCamGroupManager: Boolean? = null
    private var onlyCamTrainee: Boolean? = null
    private var isOffline: Boolean? = null
    private var offlineCurriculumScheduleID: Int? = null
    /**
     * Keeps the schedule's original sysID. The sign button may overwrite mSchedule.sysID with the
     * offline ID, and the live button puts this value back.
     */
    private var onlineCurriculumScheduleID: Int? = null
    private var showCampaignGroupList: Boolean? = null
    private val stdSystemBLL = StdSystemBLL()
    /**
     * Filled on each group fetch. Until then, the time-state checks use the device clock.
     */
    private var serverTime: Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_info_campaign)

        getIntentData()
        initView()
    }

    override fun onRefresh() {
        getList()
    }

    private fun getList() {
        setRequest(
                object : BaseActivity.RequestAction {
                    override fun doInBackground(data: Any?): Any? {
                        // Fetched here so the state checks can use server time. This request runs
                        // only when the group list is shown, because that is the only path that
                        // calls getList.
                        serverTime = stdSystemBLL.GetServerTime()
                        var isOnline: Boolean
                        var offline: Boolean
                        // 未传入 IsOffline 时，线下与在线互斥
                        if (isOffline == null) {
                            isOnline = mSchedule?.isOnline ?: false
                            offline = !isOnline
                        }
                        else {
                            // When the extra was passed, the two flags are independent. An online
                            // schedule opened with isOffline true asks for both online and offline
                            // groups.
                            isOnline = mSchedule?.isOnline ?: false
                            offline = isOffline ?: false
                        }
                        return mCamGroupingsBLL.GetCampaignGroupingsAllListWhere(mCamItemsScheduleSettingsInCampaignID, isOnline, offline)
                    }

                    override fun onPostExecute(result: Any?, unconnectedMsg: String?): Boolean {
                        updateList(result as ArrayList<CamGroupingsVirtual>?)
                        return false
                    }
                },
                taskGetCampaignGroupingsAllList
        )
    }

    private fun updateList(result: ArrayList<CamGroupingsVirtual>?) {
        if (result != null && result.size > 0) {
            // When onlyCamGroupManager() is true, ScheduleUtils narrows the groups for the current
            // user before they are shown. The adapter's rows are replaced only on a non-empty
            // reply.
            if (onlyCamGroupManager() == true)
                ScheduleUtils.removeDataByCampaignGroupManager(result, getUserID())
            mAdapter?.data?.clear()
            mAdapter?.addData(result)
        } else {
            mAdapter?.setEmptyView(notDataView)
        }

        // Stops the spinner on both paths.
        swipeRefreshLayout.isRefreshing = false
    }

    private fun getIntentData() {
        val intent = intent
        mSchedule = intent.getSerializableExtra(ARG_PARAM_EDU_CURRICULUM_SCHEDULE_VIRTUAL) as EduCurriculumScheduleVirtual?
        ruleNames = intent.getStringExtra(ARG_PARAM_RULE_NAMES)
        // Each flag becomes null when its extra is absent. That null tells the lazy getters below
        // to compute the value, so an absent extra is not mistaken for false.
        isCamTrainee = if (intent.hasExtra(ARG_PARAM_IS_CAM_TRAINEE)) intent.getBooleanExtra(ARG_PARAM_IS_CAM_TRAINEE, false) else null
        isCamGroupManager = if (intent.hasExtra(ARG_PARAM_IS_CAM_GROUP_MANAGER)) intent.getBooleanExtra(ARG_PARAM_IS_CAM_GROUP_MANAGER, false) else null
        onlyCamGroupManager = if (intent.hasExtra(ARG_PARAM_ONLY_CAM_GROUP_MANAGER)) intent.getBooleanExtra(ARG_PARAM_ONLY_CAM_GROUP_MANAGER, false) else null
        onlyCamTrainee = if (intent.hasExtra(ARG_PARAM_IS_ONLY_CAM_TRAINEE)) intent.getBooleanExtra(ARG_PARAM_IS_ONLY_CAM_TRAINEE, false) else null
        isOffline = if (intent.hasExtra(ARG_PARAM_IS_OFFLINE)) intent.getBooleanExtra(ARG_PARAM_IS_OFFLINE, false) else null
        // Also null when absent. onClick uses it only when it is greater than 0.
        offlineCurriculumScheduleID = if (intent.hasExtra(ARG_PARAM_OFFLINE_CURRICULUM_SCHEDULE_ID)) intent.getIntExtra(ARG_PARAM_OFFLINE_CURRICULUM_SCHEDULE_ID, 0) else null
    }

    private fun initView() {
        if (mSchedule != null && mSchedule?.camItemsScheduleSettingsInCampaignID != null)
            mCamItemsScheduleSettingsInCampaignID = mSchedule?.camItemsScheduleSettingsInCampaignID
        if (mSchedule != null)
            onlineCurriculumScheduleID = mSchedule?.sysID

        tv_title.text = "活动内容"


        this.setSupportActionBar(toolbar)
        val actionBar = this.supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.title = null
        }


        // Coerced to false when the schedule is missing, so the later !! reads see a non-null
        // value.
        showCampaignGroupList = showCampaignGroupList() ?: false

        // With no schedule, nothing below runs: no text, no buttons and no group list.
        if (mSchedule != null) {
            tvCampaignName.text = getCampaignName(mSchedule) ?: ""
            tvCampaignCode.text = "编号：" + (mSchedule?.campaignCode ?: "")
            tvHostName.text = "主办方：" + (mSchedule?.hostName ?: "")
            tvTrainerTeacher.text = "培训教师：" + (mSchedule?.teacherName ?: "")

            val classBegin = mSchedule?.classStart
            val classEnd = mSchedule?.classEnd
            tvTime.text = "时间：${CommonHelper.getDateStr(classBegin, classEnd)}"

            tvLocal.text = "地址：" + getLocationName()
            tvRole.text = "角色：" + getRoleName(mSchedule)
            tvCampaignReception.text = "活动联系人：${mSchedule?.campaignReception ?: ""}"
            tvCampaignContact.text = "活动联系电话：" + (mSchedule?.campaignContact?:"")

            // Without an isOffline extra, the schedule's isOnline picks exactly one button. With
            // the extra, the two flags choose independently: online plus offline shows both
            // buttons, one flag alone shows its own button, and neither leaves both buttons as
            // laid out with no listener. The sign button is also hidden unless the group list is
            // shown.
            if (isOffline == null) {
                if (mSchedule?.isOnline == true) {
                    tvJumpToLive.setOnClickListener(this)
                    tvJumpToLive.visibility = View.VISIBLE
                    tvJumpToSign.visibility = View.INVISIBLE
                } else {
                    tvJumpToSign.setOnClickListener(this)
                    tvJumpToSign.visibility = if (showCampaignGroupList!!) View.VISIBLE else View.INVISIBLE
                    tvJumpToLive.visibility = View.INVISIBLE
                }
            } else {
                if (mSchedule?.isOnline == true && isOffline == true) {
                    tvJumpToLive.setOnClickListener(this)
                    tvJumpToLive.visibility = View.VISIBLE
                    tvJumpToSign.setOnClickListener(this)
                    tvJumpToSign.visibility = if (showCampaignGroupList!!) View.VISIBLE else View.INVISIBLE
                } else if (mSchedule?.isOnline == true) {
                    tvJumpToLive.setOnClickListener(this)
                    tvJumpToLive.visibility = View.VISIBLE
                    tvJumpToSign.visibility = View.INVISIBLE
                } else if (isOffline == true) {
                    tvJumpToSign.setOnClickListener(this)
                    tvJumpToSign.visibility = if (showCampaignGroupList!!) View.VISIBLE else View.INVISIBLE
                    tvJumpToLive.visibility = View.INVISIBLE
                }
            }

            // Refresh, the empty view and the adapter are set up only when the list is shown.
            // Otherwise mAdapter and notDataView stay null and pull-to-refresh is disabled.
            if (showCampaignGroupList!!) {
                swipeRefreshLayout.isEnabled = true
                swipeRefreshLayout.setColorSchemeResources(R.color.red)
                swipeRefreshLayout.setOnRefreshListener(this)

                val inflater = layoutInflater
                val parent = recycler.parent as ViewGroup
                notDataView = inflater.inflate(R.layout.empty_view, parent, false)

                val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                recycler.layoutManager = mLayoutManager
                recycler.setHasFixedSize(true)

                mAdapter = CampaignGroupAdapter()
                recycler.adapter = mAdapter
                mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                    val item = mAdapter!!.getItem(position)

                    // All does nothing. Major, Employee and Custom open the member list, Class
                    // opens the class list, and other values are ignored.
                    when(item?.objectCategoryKeyItem) {
                        CampaignObjectCategoryKeyItem.All.value() -> {

                        }
                        CampaignObjectCategoryKeyItem.Major.value() -> {
                            CampaignGroupMemberListActivity.startAty(this, item)
                        }
                        CampaignObjectCategoryKeyItem.Class.value() -> {
                            CampaignGroupOfClassListActivity.startAty(this, item)
                        }
                        CampaignObjectCategoryKeyItem.Employee.value() -> {
                            CampaignGroupMemberListActivity.startAty(this, item)
                        }
                        CampaignObjectCategoryKeyItem.Custom.value() -> {
                            CampaignGroupMemberListActivity.startAty(this, item)
                        }
                    }
                }

                // First load. Later loads come from pull-to-refresh.
                this.getList()
            } else {
                swipeRefreshLayout.isEnabled = false
            }

            CommonHelper.setViewShape(tvJumpToLive, R.color.colorPrimary, 6)
            CommonHelper.setViewShape(tvJumpToSign, R.color.orange, 6)
        }
    }

    // 获取地址信息
    private fun getLocationName(): String {
        var locationAddress = ""

        // 在线和离线方式都有的活动，显示离线考评地址
        if (mSchedule?.isOnline == true && isOffline == true) {
            // The fixed prefix is followed by a separator and the location name only when that
            // name is not blank.
            locationAddress = "网络教学" + "${if(mSchedule?.locationName.isNullOrBlank()) "" else "、${mSchedule?.locationName}"}"
        } else {
            // Address and location name are joined with no separator, and a missing part becomes
            // empty.
            locationAddress = "${mSchedule?.address ?: ""}${mSchedule?.locationName?:""}"
        }
        return locationAddress
    }

    private fun getRoleName(schedule: EduCurriculumScheduleVirtual?) : String {
        // A non-blank ruleNames from the intent replaces the computed roles.
        if (!ruleNames.isNullOrBlank())
            return ruleNames!!
        else
        {
            val builder = StringBuilder()
            // Each ID must be positive as well as equal, so a missing field stored as 0 never
            // counts as a match. Labels are joined with the separator in a fixed order. For a user
            // who owns the schedule and is a trainee, the result is the owner label, the
            // separator, then the trainee label.
            if ((schedule?.undertakeOwner ?: 0) > 0 && schedule?.undertakeOwner == getUserID())
                builder.append("活动负责人")
            if ((schedule?.teacherID ?: 0) > 0 && schedule?.teacherID == getTeacherID()) {
                if (builder.isNotEmpty())
                    builder.append("、")
                builder.append("培训者")
            }
            if (((schedule?.trainingAssistant1 ?: 0) > 0 && schedule?.trainingAssistant1 == getUserID())
                    || ((schedule?.trainingAssistant2 ?: 0) > 0 && schedule?.trainingAssistant2 == getUserID())) {
                if (builder.isNotEmpty())
                    builder.append("、")
                builder.append("培训助理")
            }
            // These two use the intent flag when it was given, or else the ScheduleUtils result.
            // null counts as no.
            if (isCamGroupManager() == true) {
                if (builder.isNotEmpty())
                    builder.append("、")
                builder.append("组管理者")
            }

            if (isCamTrainee() == true) {
                if (builder.isNotEmpty())
                    builder.append("、")
                builder.append("学员")
            }

            return builder.toString()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvJumpToLive -> {
                // 跳转直播
                if (mSchedule?.isOnline == true) {
                    mSchedule?.sysID = onlineCurriculumScheduleID
                    AliveTabActivity_ijk.intentTo(this, mSchedule, showCampaignGroupList() ?: false)
                }
            }

            R.id.tvJumpToSign -> {
                // 跳转签到
                if (isOffline == true && (offlineCurriculumScheduleID ?: 0) > 0) {
                    mSchedule?.sysID = offlineCurriculumScheduleID
                }
                CampaignNativeSignActivity.startAty(this, mSchedule)
            }

        }
    }

    /*获取活动名称  拼接活动类别和状态*/
    private fun getCampaignName(schedule: EduCurriculumScheduleVirtual?): SpannableString? {
        // The text is the category name, then the name, then the state label. For a 2-character
        // category, the name Camp-Day1 and a 3-character state, the category span covers 0 to 2,
        // and the size and state spans cover 11 to 14.
        schedule?.let { virtual ->
            val sbCampName = StringBuilder()
            val categoryName = virtual.campaignCategoryName
            val itemName = virtual.itemName
            val campaignName = virtual.campaignName ?: ""
            // itemName is appended after a hyphen only when it is not empty.
            val name = if (TextUtils.isEmpty(itemName)) {
                campaignName
            } else {
                "$campaignName-$itemName"
            }
            sbCampName.append(categoryName).append(name)
            val state = getStateNameAndBgColor(virtual.classStart, virtual.classEnd)
            sbCampName.append(state.first)
            val campaignName1 = sbCampName.toString()
            val builder = SpannableString(campaignName1)
            val campaignTypeColor = getCampaignTypeColor(virtual)
            // Outline span over the category, drawn in its type color.
            val span = RoundBackgroundColorSpan(Color.TRANSPARENT,
                    campaignTypeColor, 10, 7,
                    1f, campaignTypeColor)
            builder.setSpan(span, 0, categoryName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The state label is drawn at 12sp on a rounded background in the state color.
            builder.setSpan(AbsoluteSizeSpan(
                    CommonHelper.sp2px(this, 12f)),
                    categoryName.length + name.length, campaignName1.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val innerSpan = RoundBackgroundColorSpan(state.second,
                    resources.getColor(R.color.white), 10, 12, 1f,
                    resources.getColor(R.color.blue))
            builder.setSpan(innerSpan, categoryName.length + name.length,
                    campaignName1.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return builder
        }
        return null
    }

    private fun getCampaignTypeColor(item: EduCurriculumScheduleVirtual): Int {
        var color = 0
        // Category names not listed get the same color as the first case.
        when (item.campaignCategoryName) {
            "培训" -> color = Color.parseColor("#2ADE47")
            "会议" -> color = Color.parseColor("#3370D9")
            "活动" -> color = Color.parseColor("#45D6F3")
            else -> color = Color.parseColor("#2ADE47")
        }
        return color
    }


    /**
     * Falls back to the device clock until getList has stored the server time, which includes the
     * first header render in initView.
     */
    private fun getServerTime(): Date {
        return serverTime ?: Date()
    }

    /*获取活动状态*/
    private fun getStateNameAndBgColor(classStart: Date?, classEnd: Date?): Pair<String, Int> {
        return when {
            // Checked in order: started first, then finished, and otherwise not started. Both
            // checks use the server time once fetched, or else the device clock.
            ExamUtil.isStart(classStart, classEnd, getServerTime()) -> {
                Pair("进行中", Color.parseColor("#EBCC24"))
            }
            ExamUtil.isFinished(classEnd, serverTime ?: Date()) -> {
                Pair("已结束", Color.parseColor("#5E5E5E"))
            }
            else -> {
                Pair("未开始", Color.parseColor("#BBBBBB"))
            }
        }
    }

    private var userID: Int? = null
    /**
     * Read once from preferences and cached for later calls.
     */
    private fun getUserID(): Int {
        if (userID == null)
            userID = PreferencesUtils.getUserID()
        return userID!!
    }

    private var teacherID: Int? = null
    private fun getTeacherID(): Int {
        if (teacherID == null)
            teacherID = PreferencesUtils.getTeacherID()
        return teacherID!!
    }

    /**
     * The four role getters share one pattern. A value from the intent is kept as it is. If it is
     * absent and a schedule exists, ScheduleUtils computes it once and the field caches it. With
     * no schedule, they return null.
     */
    private fun isCamTrainee(): Boolean? {
        if (isCamTrainee == null) {
            mSchedule?.let {
                isCamTrainee = ScheduleUtils.isCamTrainee(it)
            }
        }

        return isCamTrainee
    }

    private fun isCamGroupManager(): Boolean? {
        if (isCamGroupManager == null) {
            mSchedule?.let {
                isCamGroupManager = ScheduleUtils.isCamGroupManager(it)
            }
        }

        return isCamGroupManager
    }

    private fun onlyCamGroupManager(): Boolean? {
        if (onlyCamGroupManager == null) {
            mSchedule?.let {
                onlyCamGroupManager = ScheduleUtils.onlyCamGroupManager(it, getUserID(), getTeacherID())
            }
        }

        return onlyCamGroupManager
    }

    private fun onlyCamTrainee(): Boolean? {

        if (onlyCamTrainee == null) {
            mSchedule?.let {
                onlyCamTrainee = ScheduleUtils.onlyCamTrainee(it, getUserID(), getTeacherID())
            }
        }

        return onlyCamTrainee
    }

    private fun showCampaignGroupList(): Boolean? {
        if (mSchedule?.classList == null || mSchedule?.classList?.isEmpty() != false)
            // isEmpty() != false treats a null list as empty. With no classes, the list is shown
            // only when onlyCamTrainee() is explicitly false, because a null result counts as true
            // and hides it. Otherwise ScheduleUtils decides.
            showCampaignGroupList = !(onlyCamTrainee() ?: true)
        else
            showCampaignGroupList = mSchedule?.let { ScheduleUtils.showCampaignGroupList(it) }

        return showCampaignGroupList
    }
}
