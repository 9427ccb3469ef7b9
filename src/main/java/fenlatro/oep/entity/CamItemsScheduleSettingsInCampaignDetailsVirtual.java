/*
 * Groups, for display or transfer, one training item, one schedule entry for it and the list of
 * user groupings tied to that entry. The three members are public fields with matching getters and
 * setters, all starting as null. The accessors pass references straight through, so the returned
 * list is the stored one and changes to it are shared.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

/**
 * 项目培训明细
 */
public class CamItemsScheduleSettingsInCampaignDetailsVirtual extends EntityBase {

    //培训项目
    public CamItemsInCampaignVirtual CamItemsInCampaign=null;

    /**
     * 取得培训项目
     */
    public CamItemsInCampaignVirtual getCamItemsInCampaign() {
        return CamItemsInCampaign;
    }

    /**
     * 设置培训项目
     */
    public void setCamItemsInCampaign(CamItemsInCampaignVirtual camItemsInCampaign) {
        CamItemsInCampaign = camItemsInCampaign;
    }

    //培训项目安排
    public CamItemsScheduleSettingsInCampaignVirtual CamItemsScheduleSettingsInCampaign =null;

    /**
     * 取得培训项目安排
     */
    public CamItemsScheduleSettingsInCampaignVirtual getCamItemsScheduleSettingsInCampaign() {
        return CamItemsScheduleSettingsInCampaign;
    }

    /**
     * 设置培训项目安排
     */
    public void setCamItemsScheduleSettingsInCampaign(CamItemsScheduleSettingsInCampaignVirtual camItemsScheduleSettingsInCampaign) {
        CamItemsScheduleSettingsInCampaign = camItemsScheduleSettingsInCampaign;
    }

    //培训项目安排对象用户分组集合
    public ArrayList<CamGroupingsVirtual> CamGroupings =null;

    /**
     * 取得培训项目安排对象用户分组集合
     */
    public ArrayList<CamGroupingsVirtual> getCamGroupings() {
        // Returns the stored list itself or null if none was set, so callers check for null before
        // looping.
        return CamGroupings;
    }

    /**
     * 设置培训项目安排对象用户分组集合
     */
    public void setCamGroupings(ArrayList<CamGroupingsVirtual> camGroupings) {
        // Stores the caller's list without copying it or checking its elements.
        CamGroupings = camGroupings;
    }
}
