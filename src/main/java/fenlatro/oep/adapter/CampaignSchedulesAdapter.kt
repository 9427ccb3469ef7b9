/*
 * Binds each schedule setting to a row showing only its date range, formatted by
 * CommonHelper.getDateStr from the start and end times, or an empty string when that returns null.
 */
package fenlatro.oep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.CamItemsScheduleSettingsInCampaignVirtual
import fenlatro.oep.utils.CommonHelper

class CampaignSchedulesAdapter : BaseQuickAdapter<CamItemsScheduleSettingsInCampaignVirtual, BaseViewHolder>(R.layout.fgm_campaign_schedule_list_item) {
    override fun convert(helper: BaseViewHolder, item: CamItemsScheduleSettingsInCampaignVirtual?) {
        helper.setText(R.id.tvTraningDate, CommonHelper.getDateStr(item?.startTime, item?.endTime) ?: "")
    }
}
