package fenlatro.oep.module.oep.campaign.campaignDetail

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fgm_campaign_content.*

import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignReviewAdapter
import fenlatro.oep.entity.CamItemsInCampaignDetail
import fenlatro.oep.entity.CampaignDetailsVirtual
import fenlatro.oep.module.base.BaseFragment

/**
 * Shared by both the newInstance and onCreate sides of the argument bundle; changing it breaks
 * reading back fragments already saved with the old key.
 */
private const val ARG_PARAM1 = "CampaignDetailsVirtual"

/**
 * A simple [Fragment] subclass.
 * Use the [CampaignReviewFgm.newInstance] factory method to
 * create an instance of this fragment.
 */
class CampaignReviewFgm : BaseFragment() {
    /**
     * Null when the fragment was created without arguments or with a null value; the adapter and
     * review list then both see null.
     */
    private var campaignDetails: CampaignDetailsVirtual? = null

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance, or the details stay null and the
            // empty view is shown.
            campaignDetails = it.getSerializable(ARG_PARAM1) as CampaignDetailsVirtual?
        }
    }

    /**
     * The layout must contain recContent, which initView reads through the synthetic import.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fgm_campaign_content, container, false)
    }

    /**
     * initView runs here rather than in onCreateView because recContent can only be looked up once
     * the view has been returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    private lateinit var notDataView: View

    private fun initView() {
        val adapter = CampaignReviewAdapter(this.campaignDetails?.getCampaign()
        )
        val manager = LinearLayoutManager(mContext)

        recContent.layoutManager = manager
        recContent.adapter = adapter


        // Null and empty both take the empty-view branch, so the two cases render the same.
        val arrayList: List<CamItemsInCampaignDetail>? = getReviewList()

        if (arrayList != null && !arrayList.isEmpty()) {
            adapter.getData().clear()
            adapter.addData(arrayList)
        } else {
            // Inflated against recContent's parent so its layout params match, without being
            // attached to it.
            notDataView = getLayoutInflater().inflate(R.layout.empty_view,
                    recContent.parent as ViewGroup, false)
            adapter.setEmptyView(notDataView)
        }
    }

    // Keeps only items that carry at least one course resource
    private fun getReviewList(): ArrayList<CamItemsInCampaignDetail>? {
        // The filter below copies into a new list and leaves this source list as it is.
        val orignalCampaignDetailList: List<CamItemsInCampaignDetail>? = campaignDetails?.GetCamItemsInCampaignDetails();

        var result: ArrayList<CamItemsInCampaignDetail>? = null

        // An empty or missing source returns null rather than an empty list; a list where every
        // item is filtered out returns empty.
        if (orignalCampaignDetailList?.isNotEmpty() == true) {
            result = ArrayList<CamItemsInCampaignDetail>()
            for (camItem in orignalCampaignDetailList) {
                // Items with a null or empty eduTeacherCourseResources are dropped; for example
                // three items where one has no resources give a list of two.
                if (camItem == null || camItem.eduTeacherCourseResources?.isNotEmpty() != true)
                    continue
                result.add(camItem)
            }
        }
        return result
    }

    fun onButtonPressed(data: Bundle) {
        listener?.onFragmentInteraction(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement the listener, otherwise attaching throws at once
        // instead of failing later in onButtonPressed.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the detached fragment does not keep the activity alive; onButtonPressed then
        // does nothing.
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(data: Bundle)
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(campaignDetails: CampaignDetailsVirtual?) =
                CampaignReviewFgm().apply {
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM1, campaignDetails)
                    }
                }
    }
}
