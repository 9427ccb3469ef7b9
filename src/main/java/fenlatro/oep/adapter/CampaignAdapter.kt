/*
 * Binds campaign list cards. Each card gets a top margin of 8 only at position 0, a name area set
 * by CamUtils against the current time, and labelled text fields. A null item or value becomes an
 * empty string after its label. The time comes from the hosting CampaignActivity's server clock
 * when the context is one, and from the device clock otherwise.
 */
package fenlatro.oep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.module.oep.campaign.CampaignActivity
import fenlatro.oep.utils.CamUtils
import fenlatro.oep.utils.CommonHelper

class CampaignAdapter : BaseQuickAdapter<CampaignVirtual, BaseViewHolder>(R.layout.activity_campaign_item) {


    override fun convert(helper: BaseViewHolder, item: CampaignVirtual?) {

        helper.itemView.run {
            val topMargin = if (helper.layoutPosition == 0) 8 else 0
            CommonHelper.setViewMargin(this, null, topMargin, null, null)
        }

        CamUtils.setUICamName(helper, item, getServerTime())

        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCampaignCode, "活动编码：" + (item?.campaignCode ?: ""))
                .setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvHostName, "主办方：" + (item?.hostName ?: ""))
                .setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvUndertakeOwnerName, "活动负责人：" + (item?.undertakeOwnerName ?: ""))
                .setText(R.id.tvDate, "时间：" + (CommonHelper.getDateStr(item?.planStartDate, item?.planEndDate, "~", "yyyy-MM-dd") ?: ""))
                .setText(R.id.tvRules, "角色：" + (item?.ruleInCampaignName ?: ""))
                .setText(R.id.tvContact, "活动联系电话：" + (item?.campaignContact ?: ""))

    }

    private fun getServerTime(): Date {
        // Any other context, or a null result from the activity, falls back to the local device
        // time.
        return (mContext as? CampaignActivity)?.getServerTime() ?: Date()
    }

}
