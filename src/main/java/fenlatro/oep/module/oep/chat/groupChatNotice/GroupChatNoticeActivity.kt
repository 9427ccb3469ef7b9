/*
 * Sets up a screen with a toolbar, a title, an image button in the filter slot and a vertical list
 * backed by a nested adapter. A click on that image button passes GroupChatNoticeDetail's class to
 * startActivity. onCreate must set the layout before calling initView, because initView reaches
 * the toolbar, title, image and list through synthetic view properties that look up views in that
 * layout.
 */
package fenlatro.oep.module.oep.chat.groupChatNotice

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.activity_group_chat_notice.*

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity

class GroupChatNoticeActivity : BaseActivity(), View.OnClickListener {


    /**
     * Built on first access, which happens when initView attaches it to the list, so one instance
     * serves the activity's whole lifetime.
     */
    private val mAdapter:GroupChatNoticeAdapter by lazy {
        GroupChatNoticeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_notice)
        initView()
    }

    private fun initView() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setTitle(null)
        tv_title.text="公告列表"
        img_filter.visibility=View.VISIBLE
        img_filter.setImageResource(R.drawable.ic_add_msg)
        img_filter.setOnClickListener(this)


        recList.layoutManager=LinearLayoutManager(this)
        recList.adapter=mAdapter

    }

    private inner class GroupChatNoticeAdapter:BaseQuickAdapter<Any,BaseViewHolder>(R.layout.activity_group_chat_notice_list_item){
        override fun convert(helper: BaseViewHolder?, item: Any?) {

        }
    }

    override fun onClick(v: View?) {
       when(v?.id){
           R.id.img_filter ->

               startActivity(GroupChatNoticeDetail::class.java)
       }
    }
}
