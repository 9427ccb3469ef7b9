/*
 * Binds each group member to a row that shows only its object name.
 */
package fenlatro.oep.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.CamUsersInGroupVirtual

class CampaignGroupOfClassListAdapter : BaseQuickAdapter<CamUsersInGroupVirtual, BaseViewHolder>(R.layout.activity_campaign_group_member_list_item) {

    override fun convert(helper: BaseViewHolder, item: CamUsersInGroupVirtual) {
        // The view id comes from the flavour-specific R class, not fenlatro.oep.R.
        val tvName = helper.getView<TextView>(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName)
        // A null name is written as an empty string so that a recycled row's earlier name is
        // always overwritten.
        tvName.text = item.objectName ?: ""
    }

}
