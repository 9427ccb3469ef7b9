/*
 * Shows the group member screen by setting its layout; initView and the adapter's convert do
 * nothing, so no rows are bound.
 */
package fenlatro.oep.module.oep.chat.gruopChat

import android.os.Bundle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.module.base.BaseActivity

class GroupChatMemberActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_chat_member)
        initView()
    }

    private fun initView() {

    }

    /**
     * Items are typed as Any, and each row inflates activity_group_chat_member_ls_it.
     */
    private inner class GroupChatMemberAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.activity_group_chat_member_ls_it) {
        override fun convert(helper: BaseViewHolder, item: Any?) {

        }
    }
}
