/*
 * Binds thumbnails for a subjective question's related attachments and chooses a video, image or
 * file-type icon from the file extension. For video and image items, localPath is preferred over
 * filePath, so a local file is shown whenever one is set. Remote videos use a snapshot path
 * instead. The public showDeleteIcon flag controls both the delete button and its click
 * registration on every row.
 */
package fenlatro.oep.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ExamUtil
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.PhotoUtils

/**
 * @describe 附件
 */

class SubjectivityQuestionRelatedToQuestionsAttachmentAdapter :
    BaseQuickAdapter<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual, BaseViewHolder>(R.layout.fragment_question_subjectivity_attachment_list_item) {

    /**
     * Read on each bind, so a change affects only rows bound after it.
     */
    var showDeleteIcon = false

    override fun convert(
        helper: BaseViewHolder,
        item: ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual
    ) {
        CommonHelper.setViewShape(helper.itemView, R.color.gary9, 8)
        helper.setGone(R.id.imgDelete, showDeleteIcon)
        if (showDeleteIcon) {
            // The delete click is registered only while the icon is visible, so a hidden icon
            // produces no child click.
            helper.addOnClickListener(R.id.imgDelete)
        }
        // Dots are stripped before the type checks, e.g. ".mp4" becomes "mp4".
        val ext: String = item!!.fileExtensionName.replace(".", "")
        val attachmentCover = helper.getView<ImageView>(R.id.imgAttachmentType)
        if (FileLoader.isVideo(ext)) {
            helper.setGone(R.id.imgVideoPlayHint, true)
            val path = item?.localPath ?: item?.filePath ?: ""
            // A path starting with http counts as remote: no frame is read from it, and the
            // snapshot or a generic video icon is shown instead.
            if (path.startsWith("http")) {
                if (item?.snapshootPath == null || item?.snapshootPath!!.isEmpty()) {
                    attachmentCover.scaleType = ImageView.ScaleType.FIT_CENTER
                    CommonHelper.loadImage(
                        mContext,
                        attachmentCover,
                        R.drawable.ic_attachment_video
                    )
                } else {
                    attachmentCover.scaleType = ImageView.ScaleType.CENTER_CROP
                    ExamUtil.loadThumbOfAttachment(
                        mContext,
                        attachmentCover,
                        item?.snapshootPath,
                        R.drawable.ic_attachment_video
                    )
                }
            } else {
                attachmentCover.scaleType = ImageView.ScaleType.CENTER_CROP
                // A local video gets a frame decoded from the file on the binding thread, and this
                // happens again on every bind.
                val bitmap = PhotoUtils.getVideoBitmap(path)
                attachmentCover.setImageBitmap(bitmap)
            }
        } else if (FileLoader.isImage(ext)) {
            // The play hint is hidden on every non-video row because a recycled view may still
            // show it from a video row.
            helper.setGone(R.id.imgVideoPlayHint, false)
            attachmentCover.scaleType = ImageView.ScaleType.CENTER_CROP
            ExamUtil.loadThumbOfAttachment(
                mContext,
                attachmentCover,
                item?.localPath ?: item?.filePath ?: "",
                R.drawable.ic_attachment_image
            )
        } else {
            // Other types show a fixed icon picked by extension, fitted rather than cropped.
            attachmentCover.scaleType = ImageView.ScaleType.FIT_CENTER
            helper.setGone(R.id.imgVideoPlayHint, false)
            CommonHelper.loadImage(
                mContext,
                attachmentCover,
                ExamUtil.getImgResIDByExtName(item!!.fileExtensionName.replace(".", ""))
            )
        }
    }
}
