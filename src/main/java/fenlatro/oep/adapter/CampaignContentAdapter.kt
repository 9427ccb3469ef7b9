/*
 * Binds each item to a card showing its name, trainer, the current user's role labels, a nested
 * list of schedule entries and a nested list of attachments. convert builds both inner lists from
 * scratch on every bind, so nothing carries over when a row is recycled. Tapping a schedule entry
 * merges that entry with the item's campaign and detail data into one schedule model and opens
 * ScheduleInfoCampaignActivity. Role flags are compared with the signed-in user ID, which is
 * loaded lazily from PreferencesUtils. getRoleName is static, so other code can build the same
 * role text without an adapter instance.
 */
package fenlatro.oep.adapter

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.CamItemsInCampaignDetail
import fenlatro.oep.entity.CamItemsInCampaignVirtual
import fenlatro.oep.entity.CamItemsScheduleSettingsInCampaignVirtual
import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.entity.EduCurriculumScheduleVirtual
import fenlatro.oep.entity.enums.CurriculumScheduleTypeKeyItem
import fenlatro.oep.module.oep.campaign.ScheduleInfoCampaignActivity
import fenlatro.oep.utils.CommonHelper
import fenlatro.oep.utils.PreferencesUtils

class CampaignContentAdapter : BaseQuickAdapter<CamItemsInCampaignDetail, BaseViewHolder>(R.layout.fgm_campaign_content_item) {
    override fun convert(helper: BaseViewHolder, item: CamItemsInCampaignDetail?) {
        val detail = item?.camItemsInCampaign
        helper.setText(R.id.tvCamItemsInCampaignName,detail?.itemName.orEmpty())
        helper.setText(R.id.tvTrainerName,  "培训教师：" + detail?.trainerName.orEmpty())
        // The same role text is computed again and passed to the schedule screen on click, so the
        // label and the screen always agree.
        val roleName = getRoleName(detail,item?.campaign)
        helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvRuleName,  "角色：" + roleName)

        val reclView1 = helper.getView<RecyclerView>(R.id.recSchedules)
        // A new adapter and layout manager are made on every bind, so a recycled row never shows
        // the previous item's schedules.
        val adapter = CampaignSchedulesAdapter()
        val layoutManager1 = LinearLayoutManager(mContext)
        reclView1.layoutManager = layoutManager1
        reclView1.adapter = adapter
        // Nested scrolling is off so the inner list does not take scroll gestures from the outer
        // list.
        reclView1.isNestedScrollingEnabled = false
        if (item?.camItemsScheduleSettingsInCampaign != null && item.camItemsScheduleSettingsInCampaign!!.isNotEmpty()) {
            // In BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
            // GONE.
            helper.setGone(R.id.recSchedules, true)
            adapter.data.clear()
            // The list is cleared before adding, so only this item's entries are shown.
            adapter.addData(item.camItemsScheduleSettingsInCampaign!!)
            //设置Item可点击
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                val camSchedule = adapter.getItem(position)
                // The cast needs mContext to be an Activity. The flags default to false and the
                // offline schedule ID defaults to 0 when the detail or entry is null.
                ScheduleInfoCampaignActivity.startAty(mContext as Activity,
                        createSchedule(camSchedule, item),
                        detail?.isTrainee ?: false,
                        detail?.isManager ?: false,
                        onlyCamGroupManager(detail, item.campaign),
                        onlyCamTrainee(detail, item.campaign),
                        camSchedule?.isOffline ?: false,
                        camSchedule?.offlineCurriculumScheduleID ?: 0,
                        roleName)
            }
        }else {
            // With an Activity, the list stays visible so its empty view can show a fixed message.
            // Without one, the whole list is hidden.
            if(mContext is Activity) {
                helper.setGone(R.id.recSchedules, true)
                val layoutInflater = (mContext as Activity).layoutInflater
                val emptyViewParent = reclView1.parent as ViewGroup
                // 设置空View
                val rlEmptyView = layoutInflater.inflate(R.layout.empty_view, emptyViewParent, false)
                val tvText = rlEmptyView.findViewById<TextView>(R.id.tvText)
                tvText?.apply {
                    CommonHelper.setViewMargin(tvText,10,10,10,10)
                    textSize = 12f
                    setTextColor(mContext.resources.getColor(R.color.text_color1))
                    text = "该内容暂无时间安排数据"
                }
                adapter.emptyView = rlEmptyView
            }else{
                helper.setGone(R.id.recSchedules, false)
            }
        }
        val reclView2 = helper.getView<RecyclerView>(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments)
        val adapterAttachments = CamAttachmentsAdapter()
        val layoutManager2 = LinearLayoutManager(mContext)
        reclView2.layoutManager = layoutManager2
        reclView2.adapter = adapterAttachments
        reclView2.isNestedScrollingEnabled = false
        // This mirrors the schedule branch: fill the list when attachments exist, otherwise show
        // an empty view or hide the list.
        if (item?.camAttachments != null && item.camAttachments!!.isNotEmpty()) {
            helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, true)
            adapterAttachments.data.clear()
            adapterAttachments.addData(item.camAttachments!!)
        }else {
            if(mContext is Activity) {
                helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, true)
                val layoutInflater = (mContext as Activity).layoutInflater
                val emptyViewParent = reclView2.parent as ViewGroup
                // 设置空View
                val rlEmptyView = layoutInflater.inflate(R.layout.empty_view, emptyViewParent, false)
                val tvText = rlEmptyView.findViewById<TextView>(R.id.tvText)
                tvText?.apply {
                    CommonHelper.setViewMargin(tvText,10,10,10,10)
                    textSize = 12f
                    setTextColor(mContext.resources.getColor(R.color.text_color1))
                    text = "该内容暂无资源列表数据"
                }
                adapterAttachments.emptyView = rlEmptyView
            }else{
                helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments, false)
            }
        }
    }

    /**
     * This is true only when the user is a group manager and holds none of the trainee, trainer or
     * assistant flags, and is not the campaign owner. For example, isManager=true, isTrainee=null,
     * isTrainer=false, isAssistant=null gives true, provided undertakeOwner differs from userID.
     */
    private fun onlyCamGroupManager(camItemsInCampaign:CamItemsInCampaignVirtual?, campaign: CampaignVirtual): Boolean {
        return (camItemsInCampaign?.isManager == true
                && camItemsInCampaign.isTrainee != true
                && camItemsInCampaign.isTrainer != true
                && camItemsInCampaign.isAssistant != true
                && campaign.undertakeOwner != userID)
    }

    /**
     * This is the trainee counterpart of onlyCamGroupManager. Being the trainee only, and not the
     * campaign owner, gives true.
     */
    private fun onlyCamTrainee(camItemsInCampaign:CamItemsInCampaignVirtual?, campaign: CampaignVirtual): Boolean {
        return (camItemsInCampaign?.isTrainee == true
                && camItemsInCampaign.isManager !=true
                && camItemsInCampaign.isTrainer != true
                && camItemsInCampaign.isAssistant != true
                && campaign.undertakeOwner != userID)
    }


    /**
     * This returns null when either argument is null. Otherwise it needs item.campaign and
     * item.camItemsInCampaign to be non-null, because the !! below throws if they are null.
     */
    private fun createSchedule(camItemsSchedule: CamItemsScheduleSettingsInCampaignVirtual?,
                               item: CamItemsInCampaignDetail?): EduCurriculumScheduleVirtual? {
        return if(camItemsSchedule != null && item != null) {
            val model = EduCurriculumScheduleVirtual()
            val campaign = item.campaign!!
            val detail = item.camItemsInCampaign!!
            // The model's sysID is the online schedule ID. The settings row's own sysID goes to
            // camItemsScheduleSettingsInCampaignID instead.
            model.sysID = camItemsSchedule.onlineCurriculumScheduleID
            model.isOnline = camItemsSchedule.isOnline
            model.isOffline = camItemsSchedule.isOffline
            model.classStart = camItemsSchedule.startTime
            model.classEnd = camItemsSchedule.endTime
            model.camItemsScheduleSettingsInCampaignID = camItemsSchedule.sysID
            model.locationName = camItemsSchedule.locationName
            model.address = camItemsSchedule.address
            /*CampaignVirtual*/
            model.campaignCode = campaign.campaignCode
            model.campaignCategory = campaign.campaignCategory
            model.campaignCategoryKeyItem = campaign.campaignCategoryKeyItem
            model.campaignCategoryName = campaign.campaignCategoryName
            model.hostName = campaign.hostName
            model.campaignContact = campaign.campaignContact
            model.undertakeOwner = campaign.undertakeOwner
            model.campaignName = campaign.campaignName
            model.campaignReception = campaign.campaignReception
            /*CamItemsInCampaign*/
            model.teacherCode = detail.trainerCode
            model.teacherName = detail.trainerName
            model.itemName = detail.itemName
            model.teacherID = detail.trainerTeacherID
            model.trainingAssistant1 = detail.trainingAssistant1
            model.trainingAssistant2 = detail.trainingAssistant2
            // The Boolean flag is stored as an Int: true becomes 1, and false or null become 0.
            model.isTrainee = (if(detail.isTrainee == true) 1 else 0)
            // This tags the model as a campaign schedule, separate from other schedule types.
            model.curriculumScheduleTypeKeyItem = CurriculumScheduleTypeKeyItem.Campaign.value()
            model
        }
        else null
    }
    /**
     * The cached user ID starts at 0, so the first read always loads it from preferences.
     */
    private var userID:Int ?= 0
    private get(){
        // A null or non-positive value is treated as not loaded, so the getter keeps retrying
        // until preferences return a positive ID.
        if(field == null || field!! <= 0)
            field = PreferencesUtils.getUserID()
        return field
    }
    companion object {
        @JvmStatic
        fun getRoleName(camItemsInCampaign:CamItemsInCampaignVirtual?
                        , campaign: CampaignVirtual?): String {
            val roleName = StringBuilder()
            // A null campaign compares as owner 0. This reads preferences directly instead of the
            // cached instance userID.
            if((campaign?.undertakeOwner ?: 0) == PreferencesUtils.getUserID()){
                roleName.append("活动负责人")
            }

            // Labels are added in a fixed order: owner, trainer, assistant, manager, trainee. Each
            // label after the first is preceded by "、". For example, an owner who is also a
            // trainer gets two labels joined by one separator.
            if(camItemsInCampaign?.isTrainer == true ){
                if(roleName.isNotEmpty())
                    roleName.append("、")
                roleName.append("培训者")
            }
            if(camItemsInCampaign?.isAssistant == true ){
                if(roleName.isNotEmpty())
                    roleName.append("、")
                roleName.append("培训助理")
            }
            if(camItemsInCampaign?.isManager == true ){
                if(roleName.isNotEmpty())
                    roleName.append("、")
                roleName.append("组管理者")
            }
            if(camItemsInCampaign?.isTrainee == true ){
                if(roleName.isNotEmpty())
                    roleName.append("、")
                roleName.append("学员")
            }
            // The result is an empty string when no role applies, so the card then shows only the
            // prefix.
            return roleName.toString()
        }
    }
}
