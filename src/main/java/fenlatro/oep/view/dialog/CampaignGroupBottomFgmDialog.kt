/*
 * Shows a bottom-anchored, full-width dialog whose pager holds sign-in list tabs for one schedule
 * and one group. newInstance stores the schedule, group and height in the arguments bundle, and
 * onCreate reads them back. onStart then sizes and places the window from the stored height, and
 * onCreateView inflates the tab and pager layout. After that, initView builds one or two tabs and
 * binds them to the pager.
 */
package fenlatro.oep.view.dialog

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.DialogFragment
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import kotlinx.android.synthetic.main.dialog_fgm_campaign_group_bottom.*
import fenlatro.oep.R
import fenlatro.oep.adapter.FragmentAdapter
import fenlatro.oep.entity.CamGroupingsVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.enums.CampaignObjectCategoryKeyItem
import fenlatro.oep.module.oep.campaign.CampaignGroupSignListFgm

/**
 * 底部弹窗
 */
class CampaignGroupBottomFgmDialog : DialogFragment() {

    /**
     * 签到实体
     */
    private var schedule: EduCurriculumScheduleVirtual? = null

    /**
     * 班级
     */
    private var camGroupings: CamGroupingsVirtual? = null

    /**
     * 弹窗高度
     */
    private var height: Int? = null

    /**
     * Taken from the dialog in onStart, so it is null until the dialog is started.
     */
    private var window: Window? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The keys must match the ones written in newInstance. A missing "param3" reads as 0
            // because that is Bundle.getInt's default.
            schedule = getSerializable("param1") as EduCurriculumScheduleVirtual?
            camGroupings = getSerializable("param2") as CamGroupingsVirtual?
            height = getInt("param3")
        }
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs in onStart rather than onCreateView because only by then does the dialog's
        // window exist with its final attributes.
        window = dialog.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window?.attributes
        lp?.gravity = Gravity.BOTTOM
        lp?.width = resources.displayMetrics.widthPixels
        // A height of 0 or less, including a null height that newInstance stored as 0, gives
        // WRAP_CONTENT. A height of 600 gives a window 600 pixels tall. Past the check, height is
        // known to be non-null.
        lp?.height = if ((height ?: 0) <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else height!!
        window?.attributes = lp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Must run before the content is inflated and attached, since a window feature cannot be
        // requested after content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fgm_campaign_group_bottom, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {

        tabLayout.visibility = View.VISIBLE
        // LinkedHashMap keeps insertion order, so "已签" is always the first tab and "未签", when
        // present, is the second.
        var items = object : LinkedHashMap<String, Fragment>() {
            init {
                put("已签", CampaignGroupSignListFgm.newInstance(CampaignGroupSignListFgm.param1IsSign, schedule, camGroupings))
                // The "未签" tab is left out only when the group's category key equals All's value.
                // A null group makes the comparison unequal, so both tabs appear.
                if (CampaignObjectCategoryKeyItem.All.value() != camGroupings?.objectCategoryKeyItem){
                    put("未签", CampaignGroupSignListFgm.newInstance(CampaignGroupSignListFgm.param1IsUnSigned, schedule, camGroupings))
                }
            }
        }
        tabLayout.tabMode = TabLayout.MODE_FIXED
        // Pages are created through childFragmentManager, so the list fragments are owned by this
        // dialog rather than the hosting activity.
        var adapter = FragmentAdapter(childFragmentManager, items)
        viewPager.adapter = adapter
        // Binds the tab labels to the pager pages. It must follow setting the adapter, because tab
        // titles come from that adapter.
        tabLayout.setupWithViewPager(viewPager)

    }

    companion object {
        @JvmStatic
        fun newInstance(schedule: EduCurriculumScheduleVirtual?, camGroupings: CamGroupingsVirtual?, height: Int?) =
                CampaignGroupBottomFgmDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("param1", schedule)
                        putSerializable("param2", camGroupings)
                        // A null height is stored as 0, which onStart treats as wrap content.
                        putInt("param3", height ?: 0)
                    }
                }
    }


}
