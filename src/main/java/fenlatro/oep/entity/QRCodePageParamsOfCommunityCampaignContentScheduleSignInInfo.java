/*
 * Carries the three IDs that name a community campaign, one of its contents and that content's
 * schedule setting, for a sign-in page reached by QR code. It inherits the toString that hands the
 * whole object to JSONConvertor.ToJson.
 */
package fenlatro.oep.entity;

/**
 * 二维码跳转页类型2的特殊参数
 */
public class QRCodePageParamsOfCommunityCampaignContentScheduleSignInInfo extends QRCodePageParamsInfo {
  /**
   * 社区活动编号，organizationID,userID取当前授权人的信息
   */
  private Integer CampaignID = null;
  /**
   * 社区活动内容编号
   */
  private Integer CampaignContentID = null;
  /**
   * 社区活动内容-排班-设定编号
   */
  private Integer CampaignContentScheduleSettingID = null;

  //region property getter / setter

  public Integer getCampaignID() {
    return CampaignID;
  }

  /**
   * No setter checks that the three IDs belong together; each is stored as given.
   */
  public void setCampaignID(Integer campaignID) {
    CampaignID = campaignID;
  }

  public Integer getCampaignContentID() {
    return CampaignContentID;
  }

  public void setCampaignContentID(Integer campaignContentID) {
    CampaignContentID = campaignContentID;
  }

  public Integer getCampaignContentScheduleSettingID() {
    return CampaignContentScheduleSettingID;
  }

  public void setCampaignContentScheduleSettingID(Integer campaignContentScheduleSettingID) {
    CampaignContentScheduleSettingID = campaignContentScheduleSettingID;
  }

  //endregion
}
