package fenlatro.oep.module.oep.campaign.campaignDetail

/**
 * Shared by both the newInstance and onCreate sides of the argument bundle; changing it breaks
 * reading back fragments already saved with the old key.
 */
private const val ARG_PARAM1 = "CampaignDetailsVirtual"
