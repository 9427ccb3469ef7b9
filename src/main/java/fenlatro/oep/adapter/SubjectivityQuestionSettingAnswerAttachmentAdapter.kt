/*
 * Binds thumbnails for a subjective question's answer-setting attachments and uses only
 * server-side paths. The dot-stripped extension picks one of three branches. Videos show their
 * snapshot or a generic video icon with a play hint. Images load filePath as a cropped thumbnail,
 * and any other type shows an icon chosen by extension. Unlike the related-attachments adapter,
 * these rows have no delete button, never read a local path and never decode video frames.
 */
package fenlatro.oep.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswerAttachmentsVirtual
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ExamUtil
import fenlatro.oep.utils.FileLoader.FileLoader

/**
 * @describe 附件
 */

class SubjectivityQuestionSettingAnswerAttachmentAdapter :
    BaseQuickAdapter<ExUserQuestionPaperSettingAnswerAttachmentsVirtual, BaseViewHolder>(R.layout.fragment_question_subjectivity_attachment_list_item) {
    override fun convert(
        helper: BaseViewHolder,
        item: ExUserQuestionPaperSettingAnswerAttachmentsVirtual
    ) {
        CommonHelper.setViewShape(helper.itemView, R.color.gary9, 8)
        var attachmentCover = helper.getView<ImageView>(R.id.imgAttachmentType)
        // E.g. ".jpg" becomes "jpg" before FileLoader classifies it.
        val ext: String = item!!.fileExtensionName.replace(".", "")
        if (FileLoader.isVideo(ext)) {
            helper.setGone(R.id.imgVideoPlayHint, true)
            // A null or empty snapshot falls back to the bundled video icon, which is fitted so it
            // is not cropped.
            if(item?.snapshootPath==null||item?.snapshootPath!!.isEmpty()){
                attachmentCover.scaleType = ImageView.ScaleType.FIT_CENTER
                CommonHelper.loadImage(
                    mContext,
                    attachmentCover,
                    R.drawable.ic_attachment_video
                )
            }else{
                ExamUtil.loadThumbOfAttachment(
                    mContext,
                    attachmentCover,
                    item?.snapshootPath,
                    R.drawable.ic_attachment_video
                )
                attachmentCover.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        } else if (FileLoader.isImage(ext)) {
            helper.setGone(R.id.imgVideoPlayHint, false)
            var url = item.filePath
            // A null filePath is passed as an empty string rather than null, and the image icon is
            // the placeholder given to the loader.
            if (url == null) {
                url = ""
            }
            attachmentCover.scaleType = ImageView.ScaleType.CENTER_CROP
            ExamUtil.loadThumbOfAttachment(
                mContext,
                attachmentCover,
                url,
                R.drawable.ic_attachment_image
            )
        } else {
            // The play hint is hidden on every non-video row because a recycled view may still
            // show it from a video row.
            helper.setGone(R.id.imgVideoPlayHint, false)
            attachmentCover.scaleType = ImageView.ScaleType.FIT_CENTER
            CommonHelper.loadImage(
                mContext,
                attachmentCover,
                ExamUtil.getImgResIDByExtName(item!!.fileExtensionName.replace(".", ""))
            )
        }
    }
}
