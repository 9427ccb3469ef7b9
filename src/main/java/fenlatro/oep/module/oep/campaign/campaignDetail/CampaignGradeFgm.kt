/*
 * Lists a campaign's grade items from a CampaignDetailsVirtual supplied through fragment
 * arguments. newInstance stores the details in the arguments Bundle, and onCreate reads them back.
 * onViewCreated then fills a RecyclerView through CampaignGradeAdapter, or shows an empty view
 * when there are no items. The host activity must implement OnFragmentInteractionListener;
 * onAttach enforces this and onDetach clears the reference.
 */
package fenlatro.oep.module.oep.campaign.campaignDetail

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import kotlinx.android.synthetic.main.fgm_campaign_content.*

import fenlatro.oep.R
import fenlatro.oep.adapter.CampaignGradeAdapter
import fenlatro.oep.entity.CampaignDetailsVirtual
import fenlatro.oep.module.base.BaseFragment

/**
 * Fragment参数中活动详情的键
 */
private const val ARG_PARAM1 = "CampaignDetailsVirtual"

/**
 * A simple [Fragment] subclass.
 * Use the [CampaignGradeFgm.newInstance] factory method to
 * create an instance of this fragment.
 */
class CampaignGradeFgm : BaseFragment() {
    private var campaignDetails: CampaignDetailsVirtual? = null
    private var listener: OnFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves campaignDetails null, which initView treats like an empty list.
            campaignDetails = it.getSerializable(ARG_PARAM1) as CampaignDetailsVirtual?
        }
    }

    /**
     * Reuses the fgm_campaign_content layout; initView depends on it containing recContent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fgm_campaign_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private lateinit var notDataView: View

    private fun initView() {
        val adapter = CampaignGradeAdapter()
        val layoutManager = LinearLayoutManager(mContext)
        recContent.layoutManager = layoutManager
        recContent.adapter = adapter

        // True only for a non-null, non-empty list, so a null details object, a null list or an
        // empty list all lead to the empty view.
        if (campaignDetails?.GetCamItemsInCampaignDetails()?.isNotEmpty() == true) {
            adapter.data.clear()
            adapter.addData(campaignDetails!!.GetCamItemsInCampaignDetails())
        } else {
            // Inflated against the RecyclerView's parent only to get layout params; attachToRoot
            // false leaves attaching to the adapter.
            notDataView = layoutInflater.inflate(R.layout.empty_view, (recContent.parent as ViewGroup), false)
            adapter.setEmptyView(notDataView)
        }
    }

    fun onButtonPressed(data: Bundle) {
        listener?.onFragmentInteraction(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Failing at attach time means a host without the listener breaks at once rather than
            // on a later button press.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to a detached activity; onButtonPressed then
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
        @JvmStatic
        fun newInstance(campaignDetails: CampaignDetailsVirtual?) =
                CampaignGradeFgm().apply {
                    // Kept in arguments so the details survive the framework recreating the
                    // fragment, which restores arguments but not fields.
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM1, campaignDetails)
                    }
                }
    }
}
