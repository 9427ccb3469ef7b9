/*
 * Renders a chat-style comment thread for one draft. The current user's comments, matched by
 * UpdatedBy against the given userID, appear on the right, and everyone else's appear on the left.
 * Each row shows a role label derived from the reference type and stage, the author name with the
 * update time, the text and a circular avatar. A right-side delete view appears only within a
 * short window after the update time. That window is measured against the server time set through
 * setNewData or updateServerTime.
 */
package fenlatro.oep.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.EduPracticePaperCommentsVirtual
import fenlatro.oep.entity.enums.PracticeCourseStage
import fenlatro.oep.entity.enums.PracticePaperCommentsRefType
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil
import fenlatro.oep.utils.spannableString.SpannableStringUtil

/**
 * getTvDeleteRightVisible multiplies this by 60 * 1000, which gives a 300,000 ms window.
 */
private const val deleteViewVisibleMaxTime_sec = 5

class PracticePaperCommentsAdapter(private var userID: Int?) : BaseQuickAdapter<EduPracticePaperCommentsVirtual, BaseViewHolder>(R.layout.activity_practice_paper_attachment_comments_list_item) {
    private var serverTime: Date? = null

    override fun convert(helper: BaseViewHolder, item: EduPracticePaperCommentsVirtual) {
        // The last row drops its bottom margin so the list ends flush, while earlier rows get 10
        // as spacing.
        if (helper.layoutPosition == itemCount - 1) {
            ViewUtil.setMarginBottom(helper.itemView, 0)
        } else {
            ViewUtil.setMarginBottom(helper.itemView, 10)
        }

        // The divider shows only on the first row.
        helper.setGone(R.id.viewLine, helper.layoutPosition == 0)
        helper.setGone(R.id.tvDeleteCommentsRight, getTvDeleteRightVisible(helper, item))
        var userTypeName = ""
        // Teacher comments take a stage-specific label, and unknown stages fall back to the tutor
        // label. Every other reference type is labelled as student.
        if (item.RefType == PracticePaperCommentsRefType.Teacher.value) {
            userTypeName = when (item.Stage) {
            PracticeCourseStage.PreTeacherEvaluation.value ->
                "辅导老师"
            PracticeCourseStage.PreFirstAuditEvaluation.value ->
                "预初审老师"
            PracticeCourseStage.PreSecondAuditEvaluation.value ->
                "预复审老师"
            else -> {
                "辅导老师"
            }
        }
        }
        else {
            userTypeName = "学生"
        }

        val userName = item.CreatedByName ?: ""
        val time = CommonHelper.date2Str(item.UpdatedTime) ?: ""
        val imgPath = item.CreatedByImageFile
        // Ownership is decided by UpdatedBy, not CreatedBy. Both sides are nullable Ints, so a
        // null userID matches a null UpdatedBy.
        if (userID == item.UpdatedBy) {
            helper.setGone(R.id.rlMsgLeft, false)
            helper.setGone(R.id.rlMsgRight, true)
            //right
            helper.setText(R.id.tvUserTypeNameRight, userTypeName)
            helper.setText(R.id.tvUserNameRight, SpannableStringUtil.getBuilder(userName).append(" ").append(time).create())

            val commentsView = helper.getView<TextView>(R.id.tvMsgRight)
            ViewUtil.setShape(commentsView, "#F2F2F2", 5)
            commentsView.text = item.Comment ?: ""

            val imgAvatar=helper.getView<ImageView>(R.id.imgUserLogoRight)
            CommonHelper.loadUserCircleImage(mContext, imgPath, R.drawable.ic_default_user_logo, imgAvatar)
        } else {
            helper.setGone(R.id.rlMsgLeft, true)
            helper.setGone(R.id.rlMsgRight, false)
            //left
            helper.setText(R.id.tvUserTypeNameLeft, userTypeName)
            helper.setText(R.id.tvUserNameLeft, SpannableStringUtil.getBuilder(userName).append(" ").append(time).create())

            val commentsView = helper.getView<TextView>(R.id.tvMsgLeft)
            ViewUtil.setShape(commentsView, "#F2F2F2", 5)
            commentsView.text = item.Comment ?: ""

            val imgAvatar=helper.getView<ImageView>(R.id.imgUserLogoLeft)
            CommonHelper.loadUserCircleImage(mContext, imgPath, R.drawable.ic_default_user_logo, imgAvatar)
        }

        // Delete clicks reach whatever item child click listener the parent assigned, which
        // PracticePaperAttachmentsAdapter takes from its context.
        helper.addOnClickListener(R.id.tvDeleteCommentsRight)
    }

    /**
     * tvDeleteCommentsRight
     */
    private fun getTvDeleteRightVisible(helper: BaseViewHolder, item: EduPracticePaperCommentsVirtual): Boolean {
        val inputTime = item.UpdatedTime
        // Without a stored server time, the device clock is used, so the window then depends on
        // local time.
        val outputTime = serverTime ?: Date()

        if (inputTime != null) {
            val diff1 = outputTime.time - inputTime.time
            // Example: an update 120,000 ms before the reference time gives diff1 of 120000, which
            // is under 300,000, so the view shows. A timestamp later than the reference gives a
            // negative diff and hides it.
            if (0 <= diff1 && diff1 < deleteViewVisibleMaxTime_sec * 60 * 1000) {
                return true
            }
        }
        return false
    }


    fun updateServerTime(serverTime: Date?) {
        this.serverTime = serverTime
    }


    /**
     * The time is set before the data, so rows bound by super.setNewData already see it.
     */
    fun setNewData(data: MutableList<EduPracticePaperCommentsVirtual>?, serverTime: Date?) {
        updateServerTime(serverTime)
        super.setNewData(data);
    }
}
