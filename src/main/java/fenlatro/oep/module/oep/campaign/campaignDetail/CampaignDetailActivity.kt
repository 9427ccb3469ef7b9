/*
 * Shows one campaign's details. The campaign passed in the launch Intent gives the header name,
 * tagged with a not-started, in-progress or finished label worked out from its plan dates. A
 * background TaskGetDetail then loads the full details for the current user. When it finishes,
 * updateView builds four tab fragments from that one details object. onCreate must read the Intent
 * before initView and getDetail, because both use the campaign field. User ID, user type and the
 * time used for the label are cached in fields after first use.
 */
package fenlatro.oep.module.oep.campaign.campaignDetail

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.PagerAdapter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import java.util.Date

import kotlinx.android.synthetic.main.activity_campaign_detail.*

import fenlatro.android.commonutilities.utilities.CustomAsyncTask
import fenlatro.oep.R
import fenlatro.oep.adapter.FragmentAdapter
import fenlatro.oep.bll.CampaignBLL
import fenlatro.oep.entity.CampaignDetailsVirtual
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.entity.enums.UserType
import fenlatro.oep.module.base.BaseActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ExamUtil
import fenlatro.oep.utils.PreferencesUtils
import fenlatro.oep.utils.RoundBackgroundColorSpan

/**
 * Intent中传递活动的参数键
 */
private const val ARG_PARAM1 = "CampaignVirtual"

class CampaignDetailActivity : BaseActivity(), CampaignDescriptionFgm.OnFragmentInteractionListener, CampaignContentFgm.OnFragmentInteractionListener, CampaignReviewFgm.OnFragmentInteractionListener, CampaignGradeFgm.OnFragmentInteractionListener {
    /**
     * Null when the Intent carried no campaign; the header name is then empty and the detail
     * request sends a null sysID.
     */
    private var campaign: CampaignVirtual? = null

    /**
     * Set once by getServerTime to the device clock and then reused, so state labels reflect the
     * time of first use rather than the moment of display.
     */
    private var serverTime: Date? = null

    /**
     * 用户ID，为PreferencesUtils.getUserID()的缓存值
     */
    private var userID: Int? = null

    /**
     * 用户类型，为PreferencesUtils.getUserType()的缓存值
     */
    private var userType: Int? = null

    private var mFragmentAdapter: android.support.v4.view.PagerAdapter? = null

    companion object {
        /**
         * Puts the campaign under ARG_PARAM1 as a Serializable extra, which getIntentData reads
         * back; a null campaign is accepted.
         */
        fun startAty(activity: Activity, campaign: CampaignVirtual?) {
            val intent = Intent(activity, CampaignDetailActivity::class.java)
            intent.putExtra(ARG_PARAM1, campaign)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_campaign_detail)

        getIntentData()

        initView()

        getDetail()
    }

    private fun getIntentData() {
        campaign = intent.getSerializableExtra(ARG_PARAM1) as CampaignVirtual?
    }

    private fun initView() {
        tv_title.text = "活动详情"

        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = null
        }

        tvName.text = getCampaignName(campaign) ?: ""
    }

    /**
     * 功能：<li> 获取具有状态标签的活动名称  </li>
     *
     * @param campaign 活动
     */
    private fun getCampaignName(campaign: CampaignVirtual?): SpannableString? {
        return campaign?.run {
            val campaignName = this.campaignName
            val stateNameAndBgColor = getStateNameAndBgColor(planStartDate, planEndDate)
            val state = stateNameAndBgColor.first
            // Example: a 4-character name plus a 3-character state gives a 7-character string, and
            // both spans cover indices 4 to 7, so only the state tag is styled.
            val spannableString = SpannableString(campaignName + state)
            spannableString.setSpan(AbsoluteSizeSpan(CommonHelper.sp2px(mContext, 12f)), campaignName.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the tag's start take the same
            // background, while text appended at the end does not.
            spannableString.setSpan(RoundBackgroundColorSpan(stateNameAndBgColor.second, mContext.resources.getColor(R.color.white), 10, 12, 1f, mContext.resources.getColor(R.color.blue)), campaignName.length, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString
        }
    }

    /**
     * 功能：<li> 获取活动的状态名称和标签颜色  </li>
     *
     * @param classStart 开始时间
     * @param classEnd 结束时间
     * @return 当前日期在开始时间和结束时间之内，状态为：进行中，并且标签颜色为黄色。<br></br>当前日期在结束时间之后，状态为：已结束，并且标签颜色为深灰色。<br></br>其他情况，状态为：未开始，并且标签颜色为灰色。
     */
    private fun getStateNameAndBgColor(classStart: Date?, classEnd: Date?): Pair<String, Int> {
        // Order matters: the in-progress check runs first, so a campaign is labelled finished only
        // when it is not currently in progress, and every remaining case falls to not started.
        return when {
            ExamUtil.isStart(classStart, classEnd, getServerTime()) -> Pair("进行中", Color.parseColor("#EBCC24"))
            ExamUtil.isFinished(classEnd, getServerTime()) -> Pair("已结束", Color.parseColor("#5E5E5E"))
            else -> Pair("未开始", Color.parseColor("#BBBBBB"))
        }
    }

    private var taskGetDetail: TaskGetDetail? = null
    private val mCampaignBLL: CampaignBLL = CampaignBLL()

    private fun getDetail() {
        // Starts a new load only when none exists or the previous one has finished; a call while
        // one is pending or running does nothing.
        if (taskGetDetail == null || taskGetDetail?.status == CustomAsyncTask.Status.FINISHED) {
            taskGetDetail = TaskGetDetail()
            AddTask(taskGetDetail)

            ExecutePendingTask()
        }
    }

    /**
     * 当前用户是否为活动的所有者
     * @return Boolean
     */
    private fun isOwner(): Boolean? {
        // Declared nullable but always yields true or false; it is false when there is no campaign
        // or IsOwner is not true.
        return campaign != null && campaign?.IsOwner == true
    }

    /**
     * 功能：<li> 更新UI  </li>
     */
    private fun updateView(campaignDetails: CampaignDetailsVirtual?) {

        // LinkedHashMap keeps insertion order, so the fragments stay in the order of these puts;
        // every fragment gets the same details object, which may be null.
        val fragments = object : LinkedHashMap<String, Fragment>() {
            init {
                put("活动介绍", CampaignDescriptionFgm.newInstance(campaignDetails))
                put("活动内容", CampaignContentFgm.newInstance(campaignDetails))
                put("活动回顾", CampaignReviewFgm.newInstance(campaignDetails))
                put("活动成绩", CampaignGradeFgm.newInstance(campaignDetails))
            }
        }


        //设置TabLayout的模式
        tabLayout.tabMode = TabLayout.MODE_FIXED
        //为TabLayout添加tab名称
        val fragmentAdapter: PagerAdapter = FragmentAdapter(supportFragmentManager, fragments)
        viewPager.adapter = fragmentAdapter
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.setTabsFromPagerAdapter(fragmentAdapter)
    }

    /**
     * 获取pas用户ID
     * @return Int?
     */
    private fun getUserID(): Int? {
        // Re-reads preferences while the cached value is null, zero or negative, so a non-positive
        // stored ID is fetched again on every call instead of being kept.
        if ((userID ?: 0) <= 0) {
            userID = PreferencesUtils.getUserID()
        }
        return userID
    }

    /**
     * 获取pas用户类型
     * @return Int?
     */
    private fun getUserType(): Int? {
        // Same caching rule as getUserID: only a positive value stays cached.
        if ((userType ?: 0) <= 0) {
            userType = PreferencesUtils.getUserType()
        }
        return userType;
    }

    /**
     * 获取服务器时间
     * @return Date
     */
    fun getServerTime(): Date? {
        if (serverTime == null) {
            serverTime = Date()
        }
        return serverTime
    }

    inner class TaskGetDetail : CustomAsyncTask<Any, CampaignDetailsVirtual>() {
        override fun doInBackground(vararg params: Any?): CampaignDetailsVirtual? {
            // Reads the user type straight from preferences, then picks the GetCampaignDetails
            // overload for it. Trainees send ID and type, students also send the student ID, and
            // teachers also send the teacher ID and the ownership flag.
            val currentUserType = PreferencesUtils.getUserType()
            if (currentUserType == UserType.CampaignTrainee.value()) {
                return mCampaignBLL.GetCampaignDetails(campaign?.sysID, getUserID(), getUserType())
            } else if (currentUserType == UserType.Student.value()) {
                return mCampaignBLL.GetCampaignDetails(campaign?.sysID, getUserID(), getUserType(), PreferencesUtils.getStudentID())
            } else if (currentUserType == UserType.Teacher.value()) {
                return mCampaignBLL.GetCampaignDetails(campaign?.sysID, getUserID(), getUserType(), PreferencesUtils.getTeacherID(), isOwner())
            }
            // Any other user type yields null; onPostExecute still builds the tabs, handing null
            // details to every fragment.
            return null
        }

        override fun onPostExecute(result: CampaignDetailsVirtual?) {
            super.onPostExecute(result)

            updateView(result)
        }
    }

    override fun onFragmentInteraction(data: Bundle) {

    }
}
