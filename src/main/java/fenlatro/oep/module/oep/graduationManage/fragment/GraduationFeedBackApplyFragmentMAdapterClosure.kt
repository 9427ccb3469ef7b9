/*
 * Binds graduation feedback items to list rows, filling in content, status name and apply date,
 * and decides whether each row offers a revoke button. Visibility compares the item's apply year
 * and month with fragment.mGraduationParameter. It also checks the item's approval status key
 * against ApproveStatus.Received.
 */
package fenlatro.oep.module.oep.graduationManage.fragment

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import fenlatro.oep.R
import fenlatro.oep.entity.EduGraduationFeedbackVirtual
import fenlatro.oep.entity.enums.ApproveStatus
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.ViewUtil

class GraduationFeedBackApplyFragmentMAdapterClosure(private val fragment: GraduationFeedBackApplyFragment) :
        BaseQuickAdapter<EduGraduationFeedbackVirtual, BaseViewHolder>(R.layout.activity_graduation_feed_back_apply_list_item) {

    /**
     * Missing text fields show as empty strings, so a recycled row never keeps an older item's
     * text.
     */
    override fun convert(helper: BaseViewHolder, item: EduGraduationFeedbackVirtual) {
        // BaseViewHolder.setGone takes a visible flag, so the content view shows only when the
        // content is non-empty and is gone otherwise.
        helper.setGone(R.id.tvContent, !(item.content.isNullOrEmpty()))
                .setText(R.id.tvContent, item.content ?: "")
                .setText(R.id.tvApproveStatusName, item.approveStatusName ?: "")
                .setText(R.id.tvApplyDate, CommonHelper.date2Str(item.applyDate) ?: "")
        // The button's shape is reapplied on every bind, so every row, recycled or not, gets the
        // same style.
        val tvRevocation = helper.getView<TextView>(R.id.tvRevocation)
        ViewUtil.setShape(tvRevocation, R.color.white, 4, 1, "#BBBBBB")
        // A null status key counts as not received, so the revoke button can still show.
        val receivedVal = ApproveStatus.Received.value
        // Compares raw values because approveStatusKeyItem holds the enum's value, not the enum
        // itself.
        val isReceived = item.approveStatusKeyItem?.let { receivedVal == it } ?: false
        // Revocation is only offered for feedback of the current application period that has not been received yet
        val graduationRevocationBtnVisible = (item.applyYear != null && item.applyYear == fragment.mGraduationParameter?.applyYear)
                && (item.applyMonth != null && item.applyMonth == fragment.mGraduationParameter?.applyMonth)
                && !isReceived
        // For example, equal years and equal months with a status other than Received show the
        // button. Different months, a null item year or month, or a null mGraduationParameter hide
        // it, because a non-null value never equals null.
        ViewUtil.setGone(tvRevocation, !graduationRevocationBtnVisible)
        // The click is handled by the adapter's child-click listener, so that listener must act on
        // tvRevocation.
        helper.addOnClickListener(R.id.tvRevocation)
    }
}
