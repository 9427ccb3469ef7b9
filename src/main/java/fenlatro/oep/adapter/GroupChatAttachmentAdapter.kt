/*
 * A list adapter for group chat attachment rows; convert sets nothing, so each row shows its
 * layout exactly as inflated.
 */
package fenlatro.oep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R

class GroupChatAttachmentAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.list_item_group_chat_attachment) {
    override fun convert(helper: BaseViewHolder?, item: Any?) {

    }
}
