/*
 * Binds each campaign item to a card with its name, trainer and role, plus an optional nested list
 * of schedules with their course attachments. Each schedule that has resources becomes an
 * expandable parent of type 2, with its attachments as children of type 1. These entries go into a
 * new ChildAdapter, which expands all of them. ChildAdapter handles its own item clicks: it opens
 * an attachment's file, or shows a toast when the file path is blank.
 */
package fenlatro.oep.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.ArrayList
import fenlatro.oep.R
import fenlatro.oep.entity.CamItemsInCampaignDetail
import fenlatro.oep.entity.CamItemsScheduleSettingsInCampaignVirtual
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual
import fenlatro.oep.entity.EntityBase
import fenlatro.oep.entity.ExpParent.ExpChild
import fenlatro.oep.entity.ExpParent.ExpParent
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.FileLoader.FileLoader
import fenlatro.oep.utils.FileUtils
import fenlatro.oep.utils.ToastUtil

/**
 * campaign is kept only to work out the role text on each bind; it may be null.
 */
class CampaignReviewAdapter(private val campaign: CampaignVirtual?)
    : BaseQuickAdapter<CamItemsInCampaignDetail, BaseViewHolder>(R.layout.fgm_campaign_content_item) {

    override fun convert(helper: BaseViewHolder, item: CamItemsInCampaignDetail?) {
        val sns = item?.camItemsScheduleSettingsInCampaign
        val camItem = item?.camItemsInCampaign
        helper.setText(R.id.tvCamItemsInCampaignName, camItem?.itemName ?: "")
        helper.setText(R.id.tvTrainerName, "培训教师：${camItem?.trainerName ?: ""}")
        // The role text comes from CampaignContentAdapter.getRoleName, using both the item and the
        // campaign.
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvRuleName, "角色：${CampaignContentAdapter.getRoleName(camItem, campaign)}")
        // The attachment header and containers are hidden on every bind; only recSchedules is
        // shown or hidden below.
        helper.setGone(R.id.tvAttachments, false)
        helper.setGone(R.id.rlSchedules, false)
        helper.setGone(R.id.rlAttachments, false)
        if (sns != null && sns.isNotEmpty()) {

            // item type 2: schedule rows, item type 1: their attachment rows
            val array = ArrayList<MultiItemEntity>()
            // A schedule without resources is skipped entirely; e.g. three schedules where only
            // one has two files give one parent with two children.
            sns.forEach {
                if (!it.eduTeacherCourseResources.isNullOrEmpty()) {
                    val chs = ExpChild.createList(it.eduTeacherCourseResources, 1)
                    array.add(ExpParent.createParent(it as EntityBase, 2, chs))
                }
            }
            // If every schedule lacks resources, the list is hidden just as when there are no
            // schedules.
            if (array.isNotEmpty()) {
                helper.setGone(R.id.recSchedules, true)
                val schedules = helper.getView<RecyclerView>(R.id.recSchedules)
                val layoutManager = LinearLayoutManager(mContext)
                val adapter = ChildAdapter()
                schedules.isNestedScrollingEnabled = false
                schedules.layoutManager = layoutManager
                schedules.adapter = adapter
                adapter.addData(array)
                // expandAll inserts each parent's children right after it, so attachment rows show
                // without tapping the schedule.
                adapter.expandAll()
            } else helper.setGone(R.id.recSchedules, false)
        } else helper.setGone(R.id.recSchedules, false)
    }

    /**
     * Starts with null data; item types map to layouts, and the adapter sets itself as its own
     * click listener.
     */
    inner class ChildAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
            BaseQuickAdapter.OnItemClickListener {
        init {
            addItemType(2, R.layout.fgm_campaign_schedule_list_item)
            addItemType(1, R.layout.attachments_list_item)
            // Each itemType produced in convert above (1 and 2) has a layout registered here.
            this.onItemClickListener = this@ChildAdapter
        }

        override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
            when (item?.itemType) {
                1 -> {
                    // A row whose entity is null is left unbound.
                    val child = item as ExpChild<*>?
                    if (child?.entity == null) return
                    helper.itemView.setBackgroundResource(R.drawable.frame_bottom_line_gray)
                    val av = child.entity as EduTeacherCourseResourcesVirtual
                    helper.setText(R.id.tvAttachmentName, av.fileName ?: "")
                    // The leading dot is removed before the icon lookup, e.g. ".pdf" becomes
                    // "pdf"; a null extension becomes an empty string.
                    val imgId = FileUtils.getImgResIDByExtName(av.fileExtensionName?.replace(".", "")
                            ?: "")
                    CommonHelper.loadImage(mContext, helper.getView<ImageView>(R.id.imgAttachmentType), imgId)
                }
                2 -> {
                    val parent = item as ExpParent<*, *>?
                    if (parent?.entity == null) return
                    // Schedule rows hide img2, use a white background and show the date range from
                    // the schedule's start and end times.
                    helper.setGone(R.id.img2, false)
                    helper.itemView.setBackgroundColor(mContext.resources.getColor(R.color.white))
                    val schedule = parent.entity as CamItemsScheduleSettingsInCampaignVirtual?
                    CommonHelper.loadImage(mContext, helper.getView<ImageView>(R.id.img1), R.drawable.ic_cam_schedule)
                    helper.setText(R.id.tvTraningDate, CommonHelper.getDateStr(schedule?.startTime, schedule?.endTime) ?: "")
                }
            }
        }

        override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // The position indexes the adapter's current data, which includes the expanded child
            // rows.
            val item = getItem(position)
            when (item?.itemType) {
                1 -> {
                    val cd = item as ExpChild<*>?
                    if (cd?.entity == null) return
                    val av = cd.entity as EduTeacherCourseResourcesVirtual
                    // A blank path shows a toast; otherwise FileLoader opens the file, using the
                    // name or an empty string.
                    if (av.filePath.isNullOrBlank()) {
                        ToastUtil.showToast(mContext, "文件已失效！")
                    } else FileLoader.open(mContext, av.filePath, av.fileName ?: "")
                }
                2 -> {
                    val pa = item as ExpParent<*, *>?
                    if (pa?.entity == null) return
                }
            }
        }
    }
}
