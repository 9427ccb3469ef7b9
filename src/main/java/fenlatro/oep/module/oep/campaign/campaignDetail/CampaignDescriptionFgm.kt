/*
 * Shows a campaign's summary fields, its description and a grouped attachment list. initView fills
 * the labelled TextViews from data.campaign. It then passes data.camAttachments through
 * getCamAttachments, which filters the list, and sortData, which flattens it into ungrouped items
 * first, followed by a header row and sorted items for each category. The comparator fields feed
 * both sort levels, and itemType and isLastInCategory are written onto the attachments for the
 * adapter to read. Argument passing and the listener contract work the same way as in the content
 * fragment.
 */
package fenlatro.oep.module.oep.campaign.campaignDetail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import java.util.Comparator

import fenlatro.oep.R
import fenlatro.oep.adapter.CamAttachmentsDescriptionAdapter
import fenlatro.oep.entity.CamAttachmentsVirtual
import fenlatro.oep.entity.CampaignDetailsVirtual
import fenlatro.oep.module.base.BaseFragment
import fenlatro.oep.utils.CommonHelper

/**
 * This is the same key as the one in CampaignContentFgm, and both fragments read a
 * CampaignDetailsVirtual from it.
 */
private const val ARG_PARAM1 = "CampaignDetailsVirtual"

/**
 * 描述：活动简介
 *
 */
class CampaignDescriptionFgm : BaseFragment() {

    private var campaignDetails: CampaignDetailsVirtual? = null
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            campaignDetails = it.getSerializable(ARG_PARAM1) as CampaignDetailsVirtual?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgm_campaign_description, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {
        // When either the details or the campaign is missing, every field keeps its layout default
        // and recAttachments gets no adapter.
        val data = campaignDetails ?: return
        val campaign = data.campaign ?: return
        // A null field still shows its label with an empty value, for example "编号：" when
        // campaignCode is null.
        view!!.findViewById<TextView>(R.id.tvCampaignCode).text =
            "编号：${campaign.campaignCode ?: ""}"
        view!!.findViewById<TextView>(R.id.tvCampaignCategoryName).text =
            "类型：${campaign.campaignCategoryName ?: ""}"
        view!!.findViewById<TextView>(R.id.tvHostName).text =
            "主办方：${campaign.hostName ?: ""}"
        view!!.findViewById<TextView>(R.id.tvUndertakeOwnerName).text =
            "活动负责人：${campaign.undertakeOwnerName ?: ""}"

        // The plan start and end dates are passed with "至" as separator and the yyyy-MM-dd
        // pattern, and a null result is shown as an empty value.
        val dataStr = CommonHelper.getDateStr(campaign.planStartDate, campaign.planEndDate, "至", "yyyy-MM-dd")
        view!!.findViewById<TextView>(R.id.tvTime).text =
            "时间：${dataStr ?: ""}"
        view!!.findViewById<TextView>(R.id.tvCampaignReception).text =
            "活动联系人：${campaign.campaignReception ?: ""}"
        view!!.findViewById<TextView>(R.id.tvCampaignContact).text =
            "活动联系电话：${campaign.campaignContact ?: ""}"

        // A null or empty description is replaced by a centred placeholder in text_color1 so the
        // area is not left blank.
        if ((campaign.description).isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tvDescription).gravity=Gravity.CENTER
            view!!.findViewById<TextView>(R.id.tvDescription).setTextColor(mContext.resources.getColor(R.color.text_color1))
            view!!.findViewById<TextView>(R.id.tvDescription).text="该活动暂无活动简介"
        } else
            view!!.findViewById<TextView>(R.id.tvDescription).text = campaign.description

        // This is null when there were no attachments. It is an empty list when filtering removed
        // all of them, and the isNotEmpty check below treats both cases the same way.
        val camAttachments = getCamAttachments(data.camAttachments) //按类别排序活动附件
        val adapter = CamAttachmentsDescriptionAdapter()
        val manager = LinearLayoutManager(aty)
        view!!.findViewById<RecyclerView>(R.id.recAttachments).layoutManager = manager
        view!!.findViewById<RecyclerView>(R.id.recAttachments).adapter = adapter

        if (camAttachments != null && camAttachments.isNotEmpty()) {
            view!!.findViewById<RecyclerView>(R.id.recAttachments).visibility=View.VISIBLE
            adapter.data.clear()
            adapter.addData(camAttachments)
        }
        else {
            // The custom empty view is built only when mContext is an Activity. Otherwise the
            // whole list is hidden.
            if(mContext is Activity) {
                view!!.findViewById<RecyclerView>(R.id.recAttachments).visibility=View.VISIBLE
                val notDataView = (mContext as Activity).layoutInflater.inflate(
                    R.layout.empty_view,
                    view!!.findViewById<RecyclerView>(R.id.recAttachments).parent as ViewGroup,
                    false
                )
                val tvText = notDataView.findViewById<TextView>(R.id.tvText)
                // The text is adjusted only if the inflated layout contains tvText: a margin of 10
                // on each side, 12sp text and a resource-list placeholder message.
                if (tvText != null) {
                    CommonHelper.setViewMargin(tvText, 10, 10, 10, 10)
                    tvText.textSize = 12f
                    tvText.setTextColor(mContext.resources.getColor(R.color.text_color1))
                    tvText.text = "该活动暂无资源列表数据"
                }
                adapter.setEmptyView(notDataView)
            }
            else
                view!!.findViewById<RecyclerView>(R.id.recAttachments).visibility=View.GONE
        }
    }

    /**
     * A null or empty input returns null. Any other input is filtered and passed to sortData, so
     * the result is never null but may be empty.
     */
    private fun getCamAttachments(camAttachments: ArrayList<CamAttachmentsVirtual>?): ArrayList<CamAttachmentsVirtual>? {
        if (camAttachments.isNullOrEmpty())
            return null

        val list = ArrayList<CamAttachmentsVirtual>()
        camAttachments.forEach {
            //只保留不属于活动项目的附件
            if (it.itemsInCampaignID ?: 0 <= 0) {
                list.add(it)
            }
        }

        return sortData(list)
    }

    /**
     * 对列表数据进行分类，排序
     */
    private fun sortData(camAttachments: ArrayList<CamAttachmentsVirtual>?): ArrayList<CamAttachmentsVirtual>? {
        if (camAttachments == null)
            return null

        //对数据进行分组,并标记组别名称
        val dataList = ArrayList<CamAttachmentsVirtual>()//结果列表
        val topList = ArrayList<CamAttachmentsVirtual>()//显示在顶部的数据列表,即type为空的数据列表
        // The LinkedHashMap keeps categories in first-seen order, but the entries are sorted again
        // below.
        val map = LinkedHashMap<String, ArrayList<CamAttachmentsVirtual>>()
        camAttachments.forEach {
            // Every real attachment is tagged 1 and header rows built below get 0, so the adapter
            // can tell the two kinds apart in the flat list. The input objects themselves are
            // modified.
            it.itemType = 1

            val type = it.categoryName
            if (type.isNullOrEmpty()) {
                topList.add(it)
            } else {
                var sublist = map[type]
                if (sublist == null) {
                    sublist = ArrayList()
                    map[type] = sublist
                }
                sublist.add(it)
            }
        }

        if (topList.isNotEmpty()) { //对顶部的数据按编号进行排序
            topList.sortWith(comparatorChild)
            // Calling last() is safe because topList was just checked to be non-empty. Only the
            // final top item gets the flag.
            topList.last().isLastInCategory = true

            dataList.addAll(topList)
        }

        if (map.isNotEmpty()) {
            //一级排序：按组别排序
            val entryList = ArrayList(map.entries)
            // Groups are ordered before their children are sorted, so each group's key comes from
            // the first attachment met in that category.
            entryList.sortWith(comparatorCategory)

            entryList.forEach { entry ->
                //二级排序：按编号排序
                val childList = entry.value
                childList.sortWith(comparatorChild)

                //标记组内最后一项
                val child = childList.last()
                child.isLastInCategory = true

                //增加组别标题
                val category = CamAttachmentsVirtual()
                category.itemType = 0
                category.categoryName = child.categoryName

                dataList.add(category)    //增加组别标题
                dataList.addAll(childList)
            }//forEach
        }//if

        // For example, with A(no category, sortCode 2), C(no category, 1), B(category "x",
        // categorySortCode 1) and D(category "y", categorySortCode 0), the result is C, A(last),
        // header y, D(last), header x, B(last).
        return dataList
    }

    //组别之间的排序(第一种排序方式)
    private val comparatorCategory =
        Comparator<Map.Entry<String, ArrayList<CamAttachmentsVirtual>>> { o1, o2 ->
            val a = o1.value.first().categorySortCode!!
            // Every group holds at least one item, so first() cannot fail. A null categorySortCode
            // on that item throws NullPointerException during the sort.
            val b = o2.value.first().categorySortCode!!
            a.compareTo(b)
        }

    //组内数据按编号排序
    private val comparatorChild = Comparator<CamAttachmentsVirtual> { o1, o2 ->
        val a = o1.sortCode!!
        // Both sortCode values must be non-null, or sortWith throws NullPointerException.
        val b = o2.sortCode!!
        a.compareTo(b)
    }

    fun onButtonPressed(data: Bundle) {
        // Does nothing when no listener is held.
        listener?.onFragmentInteraction(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener fails as soon as the fragment attaches.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(data: Bundle)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment CampaignDescriptionFgm.
         */
        @JvmStatic
        fun newInstance(campaignDetails: CampaignDetailsVirtual?) =
            CampaignDescriptionFgm().apply {
                // onCreate reads the details back from here, including after the fragment is
                // recreated. Null details lead initView to return early.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, campaignDetails)
                }
            }
    }
}
