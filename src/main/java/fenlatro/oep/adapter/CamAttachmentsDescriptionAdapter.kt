/*
 * Lists attachments grouped under category headers, using each item's view type to choose between
 * a header row and an attachment row. Both kinds are CamAttachmentsVirtual entities. convert binds
 * a header's category name or a row's file name and icon. A tap on any item with a non-empty path
 * opens it through FileLoader, and otherwise shows a toast. The adapter is its own click listener,
 * set in init before the view types are registered.
 */
package fenlatro.oep.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import fenlatro.oep.R
import fenlatro.oep.entity.CamAttachmentsVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.ToastUtil
import fenlatro.oep.view.SimpleHeaderLayout

class CamAttachmentsDescriptionAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null), BaseQuickAdapter.OnItemClickListener {

    init {
        onItemClickListener = this
        // 0: category header, 1: attachment row
        addItemType(0, R.layout.attachments_list_item_header)
        addItemType(1, R.layout.attachments_list_item)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (item !is CamAttachmentsVirtual) {
            return
        }

        // Only an item flagged as last in its category gets a bottom margin of 12. This runs
        // before the view-type switch, so headers and attachment rows alike get it.
        CommonHelper.setViewMargin(helper.itemView, null, null, null, if (item.isLastInCategory) 12 else null)
        when (helper.itemViewType) {
            0 -> {
                (helper.itemView as SimpleHeaderLayout).run {
                    // Header names are clipped to one line with a trailing ellipsis, so long
                    // category names cannot wrap the header.
                    tvHeaderNameView.setLines(1)
                    tvHeaderNameView.ellipsize = TextUtils.TruncateAt.END
                    setHeaderName(item.categoryName)
                }
            }
            1 -> {
                helper.setText(R.id.tvAttachmentName, item.fileName ?: "")

                val imgRes = FileUtils.getImgResIDByExtName((item.extensionName ?: "").replace(".", ""))
                CommonHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imgAttachmentType), imgRes)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = adapter?.getItem(position)
        if (item is CamAttachmentsVirtual) {
            if (!item.attachmentPath.isNullOrEmpty()) {
                FileLoader.open(mContext, item.attachmentPath, item.fileName ?: "")
            } else {
                ToastUtil.showToast(mContext, "文件已失效！")
            }
        }
    }
}
