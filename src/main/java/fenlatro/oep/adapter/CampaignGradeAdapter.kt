/*
 * Binds each campaign item to a row with its name, a nested list of exam papers with their scores,
 * and a block of four score lines. On every bind, convert gives the inner RecyclerView a new
 * ChildAdapter. That adapter is filled with the item's question paper settings when the item is a
 * trainee item with papers; otherwise it gets an inflated empty view, or the list is hidden. The
 * same trainee flag then shows either the score block or an empty-score notice, never both.
 */
package fenlatro.oep.adapter

import android.app.Activity
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import fenlatro.oep.R
import fenlatro.oep.entity.CamItemsInCampaignDetail
import fenlatro.oep.entity.CamItemsUseQuestionPaperSettingsInCampaignVirtual
import fenlatro.oep.utils.CommonHelper

class CampaignGradeAdapter : BaseQuickAdapter<CamItemsInCampaignDetail, BaseViewHolder>(R.layout.fgm_campaign_grade_item) {
    override fun convert(helper: BaseViewHolder, item: CamItemsInCampaignDetail?) {
        val camItem = item?.camItemsInCampaign

        helper.setText(R.id.tvCamItemsInCampaignName, camItem?.itemName ?: "")
        val exams = item?.camItemsUseQuestionPaperSettingsInCampaign
        val exList = helper.getView<RecyclerView>(fenlatro.oep.guangdong.yangjiang.production.R.id.recList)
        // A new child adapter is built on every bind, so a recycled row never keeps the previous
        // item's exam list.
        val exAdp = ChildAdapter()
        val layoutManager = LinearLayoutManager(mContext)
        exList.layoutManager = layoutManager
        exList.adapter = exAdp
        // With nested scrolling off, the inner list moves with the outer list instead of scrolling
        // on its own.
        exList.isNestedScrollingEnabled = false
        // Papers are listed only when the trainee flag is exactly true and the list has at least
        // one entry; a null flag counts as false.
        if (camItem?.isTrainee == true && exams != null && exams.isNotEmpty()) {
            // In BaseViewHolder, setGone with true makes the view visible and with false sets it
            // to GONE.
            helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recList, true)
            exAdp.data.clear()
            exAdp.addData(exams)
        } else if (mContext is Activity) {
            helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recList, true)
            val layoutInflater = (mContext as Activity).layoutInflater
            val vp = exList.parent as ViewGroup
            // Inflating against the list's parent with attachToRoot false resolves layout params
            // without adding the view to that parent.
            val emptyView = layoutInflater.inflate(R.layout.empty_view, vp, false)
            val tvText = emptyView.findViewById<TextView>(R.id.tvText)
            if (tvText != null) {
                CommonHelper.setViewMargin(tvText, 10, 10, 10, 10)
                tvText.textSize = 12f
                tvText.setTextColor(mContext.resources.getColor(R.color.text_color1))
                tvText.text = "该活动内容暂无考卷"
            }
            exAdp.setEmptyView(emptyView)
        } else {
            helper.setGone(fenlatro.oep.guangdong.yangjiang.production.R.id.recList, false)
        }

        // A null item, or a trainee flag that is false or null, hides the score block and shows
        // the notice inside nScrollEmptyView.
        if (camItem == null || camItem.isTrainee != true) {
            helper.setGone(R.id.nScrollEmptyView, true)
            helper.setGone(R.id.llScore, false)
            val tvText = helper.getView<NestedScrollView>(R.id.nScrollEmptyView).findViewById<TextView>(R.id.tvText)
            if (tvText != null) {
                CommonHelper.setViewMargin(tvText, 10, 10, 10, 10)
                tvText.setTextColor(mContext.resources.getColor(R.color.text_color1))
                tvText.text = "该活动内容暂无综合成绩"
                tvText.textSize = 12f
            }
        } else {
            helper.setGone(R.id.nScrollEmptyView, false)
            helper.setGone(R.id.llScore, true)
            // Each line is the label followed by the formatted number and 分, with 0 used if
            // numberTrans returns null; a null score leaves only the label, e.g. "签到成绩：".
            helper.setText(R.id.tvSignScore, "签到成绩：${if (camItem.signInScore != null) "${CommonHelper.numberTrans(camItem.signInScore) ?: 0}分" else ""}")
            helper.setText(R.id.tvWatchVideoScore, "观看成绩：${if (camItem.watchVideoScore != null) "${CommonHelper.numberTrans(camItem.watchVideoScore) ?: 0}分" else ""}")
            helper.setText(R.id.tvExamScore, "考试成绩：${if (camItem.examScore != null) "${CommonHelper.numberTrans(camItem.examScore) ?: 0}分" else ""}")
            helper.setText(R.id.tvOverallScore, "综合成绩：${if (camItem.overallScore != null) "${CommonHelper.numberTrans(camItem.overallScore) ?: 0}分" else ""}")
        }
    }

    /**
     * Binds one paper row: the exam name, and the score followed by 分, or blank when the score is
     * null.
     */
    inner class ChildAdapter : BaseQuickAdapter<CamItemsUseQuestionPaperSettingsInCampaignVirtual, BaseViewHolder>(R.layout.fgm_campaign_exam_list_item) {
        override fun convert(helper: BaseViewHolder, item: CamItemsUseQuestionPaperSettingsInCampaignVirtual?) {
            helper.setText(fenlatro.oep.guangdong.yangjiang.production.R.id.tvName, item?.examName ?: "")
            helper.setText(R.id.tvGrade, if (item?.score != null) "${CommonHelper.numberTrans(item.score)}分" else "")
        }
    }
}
