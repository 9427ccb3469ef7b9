/*
 * Holds one schedule entry of a training item within a campaign: three identifiers, a training
 * date with start and end times, four Boolean mode and certificate switches, and audit fields. All
 * fields are boxed types that start as null, and the accessors read and write them directly with
 * no validation, so every ordering or consistency rule between them has to be kept by the code
 * that fills the object. CamItemsScheduleSettingsInCampaignVirtual extends this class with course
 * plan, location and role data.
 */
package fenlatro.oep.entity;

import java.util.Date;

//*************************************************
//CamItemsScheduleSettingsInCampaign
//*************************************************
public class CamItemsScheduleSettingsInCampaign extends EntityBase {
  private Integer sysID=null; // int[10]
  private Integer CampaignID=null; // int[10]
  /**
   * ItemsInCampaignID has the same name as the field in
   * CamItemsUseQuestionPaperSettingsInCampaign; nothing here checks that it matches any item's
   * sysID.
   */
  private Integer ItemsInCampaignID=null; // int[10]
  /**
   * TraningDate, StartTime and EndTime are three separate Dates. This class does not check that
   * StartTime comes before EndTime or that either falls on TraningDate.
   */
  private Date TraningDate=null; // datetime
  private Date StartTime=null; // datetime
  private Date EndTime=null; // datetime
  /**
   * Each of the four switches can be true, false or null. UseWebLiveWay and UseOfflineWay are not
   * made exclusive here, so both can be true at once, or both false.
   */
  private Boolean UseWebLiveWay=null; // bit
  private Boolean UseOfflineWay=null; // bit
  private Boolean UseLiveCertificate=null; // bit
  private Boolean UseReviewCertificate=null; // bit
  /**
   * The audit fields are never filled automatically; they stay null until a caller sets them.
   */
  private Integer CreatedBy=null; // int[10]
  private Date CreatedTime=null; // datetime
  private Integer UpdatedBy=null; // int[10]
  private Date UpdatedTime=null; // datetime


  /**
   * 方法: 取得int[10]
   */
  public Integer getSysID() {
    // Returns null until setSysID has run; unboxing that null into an int throws
    // NullPointerException.
    return this.sysID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setSysID(Integer sysID) {
    // The this. qualifier is needed because the parameter has the field's name; without it the
    // field would never change.
    this.sysID = sysID;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getCampaignID() {
    return this.CampaignID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setCampaignID(Integer CampaignID) {
    this.CampaignID = CampaignID;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getItemsInCampaignID() {
    return this.ItemsInCampaignID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setItemsInCampaignID(Integer ItemsInCampaignID) {
    this.ItemsInCampaignID = ItemsInCampaignID;
  }


  /**
   * 方法: 取得datetime
   */
  public Date getTraningDate() {
    return this.TraningDate;
  }
  /**
   * 方法: 置入datetime
   */
  public void setTraningDate(Date TraningDate) {
    // Keeps the caller's Date instance, so later changes to that Date show through getTraningDate.
    this.TraningDate = TraningDate;
  }


  /**
   * 方法: 取得datetime
   */
  public Date getStartTime() {
    // Returns the stored mutable Date itself, so changing it also changes this schedule entry.
    return this.StartTime;
  }
  /**
   * 方法: 置入datetime
   */
  public void setStartTime(Date StartTime) {
    this.StartTime = StartTime;
  }


  /**
   * 方法: 取得datetime
   */
  public Date getEndTime() {
    return this.EndTime;
  }
  /**
   * 方法: 置入datetime
   */
  public void setEndTime(Date EndTime) {
    // No check against StartTime is done, so an EndTime earlier than StartTime is stored as it is.
    this.EndTime = EndTime;
  }


  /**
   * 方法: 取得bit
   */
  public Boolean getUseWebLiveWay() {
    // Returns a Boolean object that may be null; Boolean.TRUE.equals(getUseWebLiveWay()) tests it
    // without the NullPointerException that unboxing a null would throw.
    return this.UseWebLiveWay;
  }
  /**
   * 方法: 置入bit
   */
  public void setUseWebLiveWay(Boolean UseWebLiveWay) {
    this.UseWebLiveWay = UseWebLiveWay;
  }


  /**
   * 方法: 取得bit
   */
  public Boolean getUseOfflineWay() {
    return this.UseOfflineWay;
  }
  /**
   * 方法: 置入bit
   */
  public void setUseOfflineWay(Boolean UseOfflineWay) {
    this.UseOfflineWay = UseOfflineWay;
  }


  /**
   * 方法: 取得bit
   */
  public Boolean getUseLiveCertificate() {
    return this.UseLiveCertificate;
  }
  /**
   * 方法: 置入bit
   */
  public void setUseLiveCertificate(Boolean UseLiveCertificate) {
    this.UseLiveCertificate = UseLiveCertificate;
  }


  /**
   * 方法: 取得bit
   */
  public Boolean getUseReviewCertificate() {
    return this.UseReviewCertificate;
  }
  /**
   * 方法: 置入bit
   */
  public void setUseReviewCertificate(Boolean UseReviewCertificate) {
    this.UseReviewCertificate = UseReviewCertificate;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getCreatedBy() {
    return this.CreatedBy;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setCreatedBy(Integer CreatedBy) {
    this.CreatedBy = CreatedBy;
  }


  /**
   * 方法: 取得datetime
   */
  public Date getCreatedTime() {
    return this.CreatedTime;
  }
  /**
   * 方法: 置入datetime
   */
  public void setCreatedTime(Date CreatedTime) {
    this.CreatedTime = CreatedTime;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getUpdatedBy() {
    return this.UpdatedBy;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setUpdatedBy(Integer UpdatedBy) {
    this.UpdatedBy = UpdatedBy;
  }


  /**
   * 方法: 取得datetime
   */
  public Date getUpdatedTime() {
    return this.UpdatedTime;
  }
  /**
   * 方法: 置入datetime
   */
  public void setUpdatedTime(Date UpdatedTime) {
    this.UpdatedTime = UpdatedTime;
  }

}
