/*
 * Shows a flat list of attachment rows and opens the one that is tapped. convert fills each row's
 * name and type icon. The adapter registers itself as its own click listener, so a tap reaches
 * onItemClick, which hands a non-blank path to FileLoader or shows a toast otherwise. Items that
 * are not CamAttachmentsVirtual are left unbound and ignore taps.
 */
package fenlatro.oep.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.CamAttachmentsVirtual
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.ToastUtil

class CamAttachmentsAdapter : BaseQuickAdapter<EntityBase, BaseViewHolder>(R.layout.attachments_list_item), BaseQuickAdapter.OnItemClickListener {

    init {
        onItemClickListener = this
    }

    override fun convert(helper: BaseViewHolder, item: EntityBase?) {
        if (item is CamAttachmentsVirtual) {
            helper.setText(R.id.tvAttachmentName, item.fileName ?: "")

            // Every dot is stripped from the extension before the icon lookup, so ".pdf" and "pdf"
            // resolve to the same icon.
            val imgRes = FileUtils.getImgResIDByExtName((item.extensionName ?: "").replace(".", ""))
            CommonHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imgAttachmentType), imgRes)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        if (item is CamAttachmentsVirtual) {
            if (!item.attachmentPath.isNullOrBlank()) {
                FileLoader.open(mContext, item.attachmentPath, item.fileName ?: "")
            } else {
                ToastUtil.showToast(mContext, "文件已失效！")
            }
        }
    }
}
