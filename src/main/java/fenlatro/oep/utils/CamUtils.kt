/*
 * Builds the styled title of a campaign list item by joining the category name, the campaign name
 * and, optionally, a time state label into one string decorated with spans. getCampaignTypeColor
 * picks the category badge colour from the category name. getStateNameAndBgColor picks the state
 * label and its colour from the planned start and end compared with serverTime.
 */
package fenlatro.oep.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder

import java.util.Date

import fenlatro.oep.entity.CampaignVirtual
import fenlatro.oep.guangdong.yangjiang.production.R

/**
 * 活动UI帮助类
 */
object CamUtils {
    /**
     * 活动详情界面的 会议 活动 培训，活动状态值的设置
     * @param serverTime 服务器时间
     * @param isAppendTimerStatusUI 是否显示时间的状态ui
     */
    fun setUICamName(helper: BaseViewHolder, item: CampaignVirtual?, serverTime: Date = Date(), isAppendTimerStatusUI:Boolean = true) {
        val tvName = helper.getView<TextView>(R.id.tvName)
        // A null item leaves the text view unchanged.
        if(item != null) {
            val context = tvName.context
            val campaignCategoryName = item.campaignCategoryName
            val campaignName = item.campaignName
            // Example: category 会议 (2 chars), name 周例会 (3 chars) and state 进行中 give an 8-char
            // string, so the badge covers 0..2 and the state spans cover 5..8.
            var ret = "${campaignCategoryName}"+campaignName
            var timerStatusName:Pair<String,Int>? = null
            if(isAppendTimerStatusUI) {
                // Compares against serverTime, which is the device clock unless the caller passes
                // one.
                timerStatusName = getStateNameAndBgColor(item.planStartDate, item.planEndDate,serverTime)
                ret += timerStatusName.first
            }
            val ss = SpannableString(ret)
            //活动类型
            ss.setSpan(
                RoundBackgroundColorSpan(
                    0,
                    getCampaignTypeColor(item),
                    10,
                    7,
                    1f,
                    getCampaignTypeColor(item)
                ),
                0,
                campaignCategoryName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            /* 通用 */
            val sp2px = CommonHelper.sp2px(context, 12f)
            // Shrinks only the state label to 12sp; without the label the range starts at
            // ret.length and is empty.
            ss.setSpan(
                AbsoluteSizeSpan(sp2px),
                campaignCategoryName.length+campaignName.length,
                ret.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // timerStatusName is non-null here because it was set under the same flag, and the
            // label gets the colour chosen by getStateNameAndBgColor.
            if(isAppendTimerStatusUI) {
                /* 活动时间状态显示UI */
                ss.setSpan(
                    RoundBackgroundColorSpan(
                        timerStatusName!!.second,
                        context.resources.getColor(fenlatro.oep.R.color.white),
                        10,
                        12,
                        1f,
                        context.resources.getColor(fenlatro.oep.R.color.blue)
                    ),
                    campaignCategoryName.length+campaignName.length,
                    ret.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            tvName.text = ss
        }
    }


    private fun getCampaignTypeColor(campaign: CampaignVirtual):Int {
        // Names other than the three listed fall back to the same colour as 培训.
        when(campaign.campaignCategoryName){
            "培训"->{
                return Color.parseColor("#2ADE47")
            }
            "会议"->{
                return Color.parseColor("#3370D9")
            }
            "活动"->{
                return Color.parseColor("#45D6F3")
            }
        }
        return Color.parseColor("#2ADE47")
    }
    private fun getStateNameAndBgColor(classStart: Date?, classEnd: Date?, serverTime: Date = Date()):Pair<String,Int>{
        // Checks run in order and the first that holds wins; when neither holds, the state is 未开始.
        return when {
            ExamUtil.isStart(classStart, classEnd,serverTime) -> {
                Pair("进行中",Color.parseColor("#EBCC24"))
            }
            ExamUtil.isFinished(classEnd,serverTime) -> {
                Pair("已结束",Color.parseColor("#5E5E5E"))
            }
            else -> {
                //未开始
                Pair("未开始",Color.parseColor("#BBBBBB"))
            }
        }
    }
}
