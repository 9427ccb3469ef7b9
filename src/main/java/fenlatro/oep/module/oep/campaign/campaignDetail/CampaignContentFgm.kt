/*
 * Shows a campaign's item list in a RecyclerView. newInstance stores the CampaignDetailsVirtual in
 * the fragment arguments, onCreate reads it back, and onViewCreated fills the adapter with the
 * items or, when there are none, installs an empty-state view. The host context must implement
 * OnFragmentInteractionListener: onAttach enforces this, and onDetach drops the reference.
 */
package fenlatro.oep.module.oep.campaign.campaignDetail

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignContentAdapter
import fenlatro.oep.entity.CampaignDetailsVirtual
import fenlatro.oep.module.base.BaseFragment

private const val ARG_PARAM1 = "CampaignDetailsVirtual"

/**
 * 描述：活动内容
 *
 */
class CampaignContentFgm : BaseFragment() {

    private var campaignDetails: CampaignDetailsVirtual? = null
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Assigned only on the empty-data path in initView, and nothing reads it before that
     * assignment.
     */
    private lateinit var notDataView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A null value passes the cast, so a fragment created with null details reaches
            // initView with no items and shows the empty view.
            campaignDetails = it.getSerializable(ARG_PARAM1) as CampaignDetailsVirtual?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgm_campaign_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    /**
     * 初始化
     */
    private fun initView() {
        val adapter = CampaignContentAdapter()
        val manager = LinearLayoutManager(mContext)
        // initView runs from onViewCreated, so view is already set and the !! does not throw here.
        view!!.findViewById<RecyclerView>(R.id.recContent).layoutManager = manager
        view!!.findViewById<RecyclerView>(R.id.recContent).adapter = adapter

        val data = campaignDetails?.GetCamItemsInCampaignDetails()
        if (data != null && data.isNotEmpty()) {
            // Clearing first keeps rows already in the adapter from staying next to the new ones.
            adapter.data.clear()
            adapter.addData(data)
        } else {
            // The RecyclerView's parent is passed only so the layout params resolve, and
            // attachToRoot is false so that attaching is left to setEmptyView.
            notDataView = this.layoutInflater.inflate(R.layout.empty_view,view!!.findViewById<RecyclerView>(R.id.recContent).parent as ViewGroup, false)
            adapter.setEmptyView(notDataView)
        }
    }

    fun onButtonPressed(data: Bundle) {
        // Does nothing when no listener is held, that is, before onAttach or after onDetach.
        listener?.onFragmentInteraction(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host that does not implement the listener fails when the fragment attaches, not
            // later on the first callback.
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
         * @return A new instance of fragment CampaignContentFgm.
         */
        @JvmStatic
        fun newInstance(campaignDetails: CampaignDetailsVirtual?) =
            CampaignContentFgm().apply {
                // Keeping the details in arguments lets them come back when the fragment is
                // recreated, and onCreate reads them under the same key.
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, campaignDetails)
                }
            }
    }
}
