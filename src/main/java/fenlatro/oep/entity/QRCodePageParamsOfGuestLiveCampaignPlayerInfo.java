/*
 * Carries the curriculum schedule ID as the page parameter. It has the same single field as
 * QRCodePageParamsOfGuestLivePlayerInfo, so only the type tells the two apart.
 */
package fenlatro.oep.entity;

/**
 * 二维码跳转页的特殊参数
 */
public class QRCodePageParamsOfGuestLiveCampaignPlayerInfo extends QRCodePageParamsInfo {
  /**
   * 上下课记录编号
   */
  private Integer CurriculumScheduleID = null;

  //region property getter / setter

  public Integer getCurriculumScheduleID() {
    return CurriculumScheduleID;
  }

  public void setCurriculumScheduleID(Integer curriculumScheduleID) {
    CurriculumScheduleID = curriculumScheduleID;
  }

  //endregion
}
