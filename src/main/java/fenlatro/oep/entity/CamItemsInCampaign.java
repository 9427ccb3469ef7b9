/*
 * Holds the data of one training item within a campaign: identifiers, a trainer and two assistant
 * references, matching live and review settings, scoring proportions and boundary values, audit
 * fields, a broadcast address and a sort position. Every field is a boxed type initialised to
 * null, so a new object carries no values until its setters run, and null is how "never set" shows
 * up. The getters and setters read and write the fields directly, with no checks, conversion or
 * defaults, so callers get back exactly what was last stored. The subclass
 * CamItemsInCampaignVirtual builds on this class by adding trainer display data, role flags and
 * scores.
 */
package fenlatro.oep.entity;

import java.util.Date;

//*************************************************
//CamItemsInCampaign
//*************************************************
public class CamItemsInCampaign extends EntityBase {
  /**
   * The type notes beside each field (int[10], nvarchar[40], datetime) are not enforced in this
   * class; any Integer, String or Date passed to a setter is stored as it is, including null.
   */
  private Integer sysID=null; // int[10]
  private Integer CampaignID=null; // int[10]
  private String ItemName=null; // nvarchar[40]
  /**
   * Trainer and the two assistant fields are plain Integer values, not objects;
   * CamItemsInCampaignVirtual keeps TrainerTeacherID, TrainerCode and TrainerName in fields of its
   * own, and setting those does not change these.
   */
  private Integer Trainer=null; // int[10]
  private Integer TrainingAssistant1=null; // int[10]
  private Integer TrainingAssistant2=null; // int[10]
  private Integer LivePlatform=null; // int[10]
  private Integer LessonLocation=null; // int[10]
  /**
   * The Live and Review settings come in matching triples of certificate type, verification type
   * and verification interval. Each of the six is set separately, and nothing here links a live
   * value to its review counterpart.
   */
  private Integer LiveCertificateType=null; // int[10]
  private Integer LiveVerificationType=null; // int[10]
  private Integer LiveVerificationInterval=null; // int[10]
  private Integer ReviewCertificateType=null; // int[10]
  private Integer ReviewVerificationType=null; // int[10]
  private Integer ReviewVerificationInterval=null; // int[10]
  /**
   * The three Scale fields and the two BoundaryValue fields are independent Integers. This class
   * does not compute or check any relation between them, such as a total across the Scale fields
   * or a Scale against its BoundaryValue.
   */
  private Integer CheckInScale=null; // int[10]
  private Integer ViewDurationScale=null; // int[10]
  private Integer ExamResultScale=null; // int[10]
  private Integer ViewDurationBoundaryValue=null; // int[10]
  private Integer ExamResultBoundaryValue=null; // int[10]
  /**
   * Nothing in this class fills CreatedBy, CreatedTime, UpdatedBy or UpdatedTime; they stay null
   * unless a caller sets them.
   */
  private Integer CreatedBy=null; // int[10]
  private Date CreatedTime=null; // datetime
  private Integer UpdatedBy=null; // int[10]
  private Date UpdatedTime=null; // datetime
  private String BroadcastAddress=null;//广播地址
  private Integer SortCode=null;//显示顺序

  //直播观看时长得分比例
  private Integer LiveViewDurationScale=null;
  //完成要求后每多观看直播视频得分比例
  private Integer EachLiveObtainViewDurationnMinScale=null;
  //下载附件得分比例
  private Integer AttachmentsViewDurationScale=null;
  //每下载一个附件得分比例
  private Integer EachAttachmentObtainViewDurationnMinScale=null;




  /**
   * 方法: 取得int[10]
   */
  public Integer getSysID() {
    // Returns null until setSysID has stored a value; unboxing that null into an int, for example
    // by assigning it to an int variable, throws NullPointerException.
    return this.sysID;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setSysID(Integer sysID) {
    // The parameter has the same name as the field, so the this. qualifier is what makes the
    // assignment reach the field; without it the line would only overwrite the parameter and the
    // field would stay null.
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
   * 方法: 取得nvarchar[40]
   */
  public String getItemName() {
    return this.ItemName;
  }
  /**
   * 方法: 置入nvarchar[40]
   */
  public void setItemName(String ItemName) {
    // Stores the string without trimming it or checking its length, so text longer than the 40
    // noted on the field is kept in full here.
    this.ItemName = ItemName;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getTrainer() {
    return this.Trainer;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setTrainer(Integer Trainer) {
    this.Trainer = Trainer;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getTrainingAssistant1() {
    return this.TrainingAssistant1;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setTrainingAssistant1(Integer TrainingAssistant1) {
    this.TrainingAssistant1 = TrainingAssistant1;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getTrainingAssistant2() {
    return this.TrainingAssistant2;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setTrainingAssistant2(Integer TrainingAssistant2) {
    this.TrainingAssistant2 = TrainingAssistant2;
  }

  /**
   * 方法: 取得int[10]
   */
  public Integer getLivePlatform() {
    return this.LivePlatform;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setLivePlatform(Integer LivePlatform) {
    this.LivePlatform = LivePlatform;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getLessonLocation() {
    return this.LessonLocation;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setLessonLocation(Integer LessonLocation) {
    this.LessonLocation = LessonLocation;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getLiveCertificateType() {
    return this.LiveCertificateType;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setLiveCertificateType(Integer LiveCertificateType) {
    this.LiveCertificateType = LiveCertificateType;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getLiveVerificationType() {
    return this.LiveVerificationType;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setLiveVerificationType(Integer LiveVerificationType) {
    this.LiveVerificationType = LiveVerificationType;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getLiveVerificationInterval() {
    return this.LiveVerificationInterval;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setLiveVerificationInterval(Integer LiveVerificationInterval) {
    this.LiveVerificationInterval = LiveVerificationInterval;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getReviewCertificateType() {
    return this.ReviewCertificateType;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setReviewCertificateType(Integer ReviewCertificateType) {
    this.ReviewCertificateType = ReviewCertificateType;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getReviewVerificationType() {
    return this.ReviewVerificationType;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setReviewVerificationType(Integer ReviewVerificationType) {
    this.ReviewVerificationType = ReviewVerificationType;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getReviewVerificationInterval() {
    return this.ReviewVerificationInterval;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setReviewVerificationInterval(Integer ReviewVerificationInterval) {
    this.ReviewVerificationInterval = ReviewVerificationInterval;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getCheckInScale() {
    return this.CheckInScale;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setCheckInScale(Integer CheckInScale) {
    this.CheckInScale = CheckInScale;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getViewDurationScale() {
    return this.ViewDurationScale;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setViewDurationScale(Integer ViewDurationScale) {
    this.ViewDurationScale = ViewDurationScale;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getExamResultScale() {
    return this.ExamResultScale;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setExamResultScale(Integer ExamResultScale) {
    this.ExamResultScale = ExamResultScale;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getViewDurationBoundaryValue() {
    return this.ViewDurationBoundaryValue;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setViewDurationBoundaryValue(Integer ViewDurationBoundaryValue) {
    this.ViewDurationBoundaryValue = ViewDurationBoundaryValue;
  }


  /**
   * 方法: 取得int[10]
   */
  public Integer getExamResultBoundaryValue() {
    return this.ExamResultBoundaryValue;
  }
  /**
   * 方法: 置入int[10]
   */
  public void setExamResultBoundaryValue(Integer ExamResultBoundaryValue) {
    this.ExamResultBoundaryValue = ExamResultBoundaryValue;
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
    // Date is mutable and the getter returns the same instance it holds, so a caller that changes
    // the returned Date also changes this entity's CreatedTime.
    return this.CreatedTime;
  }
  /**
   * 方法: 置入datetime
   */
  public void setCreatedTime(Date CreatedTime) {
    // Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
    // that Date are also seen through getCreatedTime.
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
    // Like setCreatedTime, it keeps the passed Date instance itself, so the caller and this entity
    // share one mutable object.
    this.UpdatedTime = UpdatedTime;
  }

  /**
   * 方法：取得广播地址
   */
  public String getBroadcastAddress() {
    return BroadcastAddress;
  }

  /**
   * 方法：设置广播地址
   */
  public void setBroadcastAddress(String broadcastAddress) {
    // The parameter differs from the field only in the case of its first letter, so the
    // unqualified assignment reaches the field; giving the parameter the field's exact name would
    // turn this into a self-assignment that leaves the field unchanged.
    BroadcastAddress = broadcastAddress;
  }

  /**
   *方法：取得显示顺序
   */
  public Integer getSortCode() {
    // May return null. Code that sorts items by this value must allow for that, because comparing
    // or unboxing a null Integer throws NullPointerException.
    return SortCode;
  }

  /**
   * 方法：设置显示顺序
   */
  public void setSortCode(Integer sortCode) {
    SortCode = sortCode;
  }

  /**
   * 方法：取得直播观看时长比例
   */
  public Integer getLiveViewDurationScale() {
    return LiveViewDurationScale;
  }

  /**
   * Setter for the live viewing-duration proportion. Like the three setters below it, it accepts
   * any Integer, including negative values or null, with no range check.
   */
  public void setLiveViewDurationScale(Integer liveViewDurationScale) {
    LiveViewDurationScale = liveViewDurationScale;
  }

  /**
   * 方法：取得完成要求后每多观看直播视频得分比例
   */
  public Integer getEachLiveObtainViewDurationnMinScale() {
    return EachLiveObtainViewDurationnMinScale;
  }

  /**
   * Stores the per-extra-viewing proportion independently of LiveViewDurationScale; nothing here
   * requires either one to be set before the other.
   */
  public void setEachLiveObtainViewDurationnMinScale(Integer eachLiveObtainViewDurationnMinScale) {
    EachLiveObtainViewDurationnMinScale = eachLiveObtainViewDurationnMinScale;
  }

  /**
   * 方法：取得下载附件得分比例
   */
  public Integer getAttachmentsViewDurationScale() {
    return AttachmentsViewDurationScale;
  }

  /**
   * The attachment proportion is kept separate from the live-viewing proportions above it.
   * Changing one does not change the others.
   */
  public void setAttachmentsViewDurationScale(Integer attachmentsViewDurationScale) {
    AttachmentsViewDurationScale = attachmentsViewDurationScale;
  }

  /**
   * 方法：取得每下载一个附件得分比例
   */
  public Integer getEachAttachmentObtainViewDurationnMinScale() {
    return EachAttachmentObtainViewDurationnMinScale;
  }

  /**
   * Last setter in the class; like every other one, it assigns directly and has no side effects on
   * other fields.
   */
  public void setEachAttachmentObtainViewDurationnMinScale(Integer eachAttachmentObtainViewDurationnMinScale) {
    EachAttachmentObtainViewDurationnMinScale = eachAttachmentObtainViewDurationnMinScale;
  }
}
