/*
 * Holds the curriculum schedule ID that a QR code passes to its page, and inherits JSON text
 * conversion through toString.
 */
package fenlatro.oep.entity;

/**
 * 二维码跳转页类型1的特殊参数
 */
public class QRCodePageParamsOfGuestLivePlayerInfo extends QRCodePageParamsInfo {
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
