/*
 * Lists campaigns in a quick adapter row layout and hands all row binding to a shared
 * campaign-name helper.
 */
package fenlatro.oep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.R
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.utils.CamUtils

class MainCampaignAdapter(var serverTime: Date? = Date())
    : BaseQuickAdapter<CampaignVirtual, BaseViewHolder>(R.layout.activity_main_campaign_item) {
    override fun convert(helper: BaseViewHolder, item: CampaignVirtual?) {
        // The timer status part is switched off, so the row shows only what the helper builds for
        // the name.
        CamUtils.setUICamName(helper, item, isAppendTimerStatusUI = false)


    }

}
