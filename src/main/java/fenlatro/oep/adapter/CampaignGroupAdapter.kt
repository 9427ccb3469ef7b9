/*
 * Binds group rows that show a name and, when showGroupTotal is set, a signed-in count and a
 * remaining count.
 */
package fenlatro.oep.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.CamGroupingsVirtual

class CampaignGroupAdapter : BaseQuickAdapter<CamGroupingsVirtual, BaseViewHolder>(R.layout.activity_campaign_groupings_item) {
    /**
     * This flag is read on every bind, so changing it only affects rows that are bound afterwards.
     */
    var showGroupTotal = false
    override fun convert(helper: BaseViewHolder, item: CamGroupingsVirtual) {
        // Category key "1" shows the category name; any other key shows the group name; null
        // becomes an empty string.
        val name = if (item.objectCategoryKeyItem == ("1")) item.objectCategoryName ?: "" else item.groupName
                ?: ""
        helper.setText(R.id.tvGroupName, name)
        helper.setVisible(R.id.tvGroupTotal, showGroupTotal)
        if (showGroupTotal) {
            val signInCount = item.signInCount ?: 0
            val totalCount = item.totalCount
            // a total of -1 means the group size is unknown
            val groupTotal = if (totalCount == null || totalCount != -1) "$signInCount/" + ((totalCount
                    ?: 0) - signInCount) else "$signInCount/*"
            helper.setText(R.id.tvGroupTotal, groupTotal)
        }
    }
}
