/*
 * Holds one link between a training item in a campaign and a question-paper settings record, as
 * three Integer identifiers plus audit fields. All fields start as null and are read and written
 * directly by their accessors, with no checks that the ids refer to anything.
 * CamItemsUseQuestionPaperSettingsInCampaignVirtual extends this class with exam, grading and
 * score data.
 */
package fenlatro.oep.entity;

import java.util.Date;

//*************************************************
//CamItemsUseQuestionPaperSettingsInCampaign
//*************************************************
public class CamItemsUseQuestionPaperSettingsInCampaign extends EntityBase {
  /**
   * sysID is the only field that no other id in this class names; a null value means it was never
   * set.
   */
  private Integer sysID=null; // int[10]
  private Integer CampaignID=null; // int[10]
  private Integer ItemsInCampaignID=null; // int[10]
  /**
   * Stored as a bare Integer; no paper settings object is loaded or checked here.
   */
  private Integer ExQuestionPaperSettingsID=null; // int[10]
  /**
   * The audit fields are never filled by this class; they stay null unless a caller sets them.
   */
  private Integer CreatedBy=null; // int[10]
  private Date CreatedTime=null; // datetime
  private Integer UpdatedBy=null; // int[10]
  private Date UpdatedTime=null; // datetime


  /**
   * 方法: 取得int[10]
   */
  public Integer getSysID() {
    return this.sysID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setSysID(Integer sysID) {
    // Stores the value as given, null included, with no uniqueness or range check.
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
   * 方法: 取得int[10]
   */
  public Integer getExQuestionPaperSettingsID() {
    // Returns null until setExQuestionPaperSettingsID runs; unboxing that null into an int throws
    // NullPointerException.
    return this.ExQuestionPaperSettingsID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setExQuestionPaperSettingsID(Integer ExQuestionPaperSettingsID) {
    // The this. qualifier is needed because the parameter has the field's name; without it the
    // assignment would only change the parameter.
    this.ExQuestionPaperSettingsID = ExQuestionPaperSettingsID;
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
    // Keeps the caller's Date instance, so changing that Date afterwards also changes CreatedTime
    // here.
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
