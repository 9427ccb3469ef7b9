/*
 * Sets up a detail screen with a toolbar, a title, an image button and a tab bar holding two tabs
 * with fixed labels. The activity registers itself as both the click listener and the tab
 * selection listener. onCreate sets the layout before initView so that the synthetic view
 * properties resolve.
 */
package fenlatro.oep.module.oep.chat.groupChatNotice

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.view.View

import kotlinx.android.synthetic.main.activity_gruop_chat_notice_detail.*

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity

class GroupChatNoticeDetail : BaseActivity(), View.OnClickListener,TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gruop_chat_notice_detail)
        initView()
    }

    private fun initView() {
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(null)
        tv_title.text = "公告详情"
        img_filter.visibility = View.VISIBLE
        img_filter.setImageResource(R.drawable.ic_add_msg)
        img_filter.setOnClickListener(this)

        // Each tab is created by the same TabLayout it is added to. As the first tab added, this
        // one becomes the selected tab.
        val mTab1=tabLayout.newTab()
                .setText("已阅读(4人)")
        tabLayout.addTab(mTab1
        )
        val mTab2 =tabLayout.newTab()
                .setText("未阅读(0人)")
        tabLayout.addTab(mTab2)

        // Added after both tabs exist, so the automatic selection of the first tab during addTab
        // happens before this listener is registered and never reaches onTabSelected.
        tabLayout.addOnTabSelectedListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
