/*
 * Binds sign-in log rows with the student's name, the account in parentheses, and a status badge
 * whose text and background follow signInBy. Taps on the badge go to the adapter's child click
 * listener.
 */
package fenlatro.oep.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual

class CampaignNativeGroupSignListAdapter : BaseQuickAdapter<EduStudentLearnToSignInLogsVirtual, BaseViewHolder>(R.layout.activity_campaign_native_group_sign_list_item) {

    override fun convert(helper: BaseViewHolder, item: EduStudentLearnToSignInLogsVirtual) {
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvStudentName, item.userName ?: "")
        // The account and its parentheses appear only when the account is non-blank; otherwise the
        // field is cleared.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvStudentNo, if (item.userAccount != null && !item.userAccount.isNullOrBlank()) "(${item.userAccount})" else "")
        val tvSatus = helper.getView<TextView>(R.id.tvStudentSign)
        // Any signInBy above 0 counts as signed in; a null, zero or negative value shows the
        // not-signed badge.
        if (item.signInBy != null && item.signInBy!! > 0) {
            tvSatus.text = "已签到"
            tvSatus.setBackgroundResource(R.drawable.bg_gray_border_gray2_radius2)
        } else {
            tvSatus.text = "未签到"
            tvSatus.setBackgroundResource(R.drawable.bg_red_border_red_radius2)
        }
        // Registers the badge so that the adapter's item child click listener receives taps on it.
        helper.addOnClickListener(R.id.tvStudentSign)
    }
}
