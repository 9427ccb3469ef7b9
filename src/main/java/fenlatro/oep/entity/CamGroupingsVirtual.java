/*
 * Extends a grouping row with display and status data: the object category's key item and name,
 * the manager code and name, a schedule-settings ID, an online flag, and sign-in and total counts.
 */
package fenlatro.oep.entity;

public class CamGroupingsVirtual extends CamGroupings {

    /**
     * These fields are public and also have getters and setters, so code can read or write them
     * either way with the same effect.
     */
    public String ObjectCategoryKeyItem = null;
    public String ObjectCategoryName = null;
    public String ManagerCode = null;
    public String ManagerName = null;
    public Integer CamItemsScheduleSettingsInCampaignID = null;
    /**
     * Three states. getIsOnline returns the boxed value, so a caller that unboxes a null value
     * throws NullPointerException.
     */
    public Boolean IsOnline = null;
    /**
     * SignInCount and TotalCount are stored independently, and nothing here keeps SignInCount at
     * or below TotalCount. A share computed from them needs a null and zero check on TotalCount;
     * for example, 12 of 40 gives 0.3.
     */
    public Integer SignInCount = null;
    public Integer TotalCount = null;

    public String getObjectCategoryKeyItem() {
        return ObjectCategoryKeyItem;
    }

    public void setObjectCategoryKeyItem(String objectCategoryKeyItem) {
        ObjectCategoryKeyItem = objectCategoryKeyItem;
    }

    public String getObjectCategoryName() {
        return ObjectCategoryName;
    }

    public void setObjectCategoryName(String objectCategoryName) {
        ObjectCategoryName = objectCategoryName;
    }

    public String getManagerCode() {
        return ManagerCode;
    }

    public void setManagerCode(String managerCode) {
        ManagerCode = managerCode;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public void setManagerName(String managerName) {
        ManagerName = managerName;
    }

    public Integer getCamItemsScheduleSettingsInCampaignID() {
        return CamItemsScheduleSettingsInCampaignID;
    }

    public void setCamItemsScheduleSettingsInCampaignID(Integer camItemsScheduleSettingsInCampaignID) {
        CamItemsScheduleSettingsInCampaignID = camItemsScheduleSettingsInCampaignID;
    }

    public Boolean getIsOnline(){
        return this.IsOnline;
    }
    public void setIsOnline(Boolean isOnline) {
        this.IsOnline = isOnline;
    }

    public Integer getSignInCount() {
        return SignInCount;
    }

    public void setSignInCount(Integer signInCount) {
        SignInCount = signInCount;
    }

    public Integer getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(Integer totalCount) {
        TotalCount = totalCount;
    }
}
