/*
 * Holds one teacher record as a mutable bean extending BaseMultiSelectEntity. Its personal,
 * contact, job and audit fields are nullable wrappers that are set and read through getter and
 * setter pairs. Coded attributes such as Gender, Degree, PoliticalStatus and Position are kept as
 * Integer codes, and StdTeachersVirtual adds the matching display-name strings and a cached
 * spelling of the name. ItemType is the one primitive field, and getItemType is the only method
 * marked @Override. getItemType therefore serves a method of the base type, while setItemType lets
 * callers choose its value.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Every reference field starts null, so a newly built teacher reports null for all of them until
 * they are set. ItemType starts at 0.
 */
public class StdTeachers extends BaseMultiSelectEntity {

	/// <summary>
    /// 管理系统ID号
    /// </summary>
	private Integer sysID = null;
	
	/// <summary>
    /// 姓名
    /// </summary>
   private String TeacherName = null;
   
   /// <summary>
   /// 性别
   /// </summary>
   private Integer Gender = null;
   
   /// <summary>
   /// 身份证号码
   /// </summary>
   private String IDCardNo = null;
   
   /// <summary>
   /// 学位
   /// </summary>
   private Integer Degree = null;
   
   /// <summary>
   /// 工号
   /// </summary>
   private String StaffNo = null;
   
   /// <summary>
   /// 办公电话
   /// </summary>
   private String Telephone = null;
   
   /// <summary>
   /// 手机号码
   /// </summary>
   private String Mobile = null;
   
   /// <summary>
   /// 通信地址
   /// </summary>
   private String Address = null;
   
   /// <summary>
   /// 电子邮件
   /// </summary>
   private String Email = null;
   
   /// <summary>
   /// 创建者
   /// </summary>
   private Integer CreatedBy = null;
   
   /// <summary>
   /// 创建时间
   /// </summary>
   private Date CreatedTime = null;
   
   /// <summary>
   /// 更新者
   /// </summary>
   private Integer UpdatedBy = null;
   
   /// <summary>
   /// 更新时间
   /// </summary>
   private Date UpdatedTime = null;
   
   /// <summary>
   /// 级别
   /// </summary>
   private Integer Grade = null;
   
   /// <summary>
   /// 职称名称
   /// </summary>
   private Integer JobsCategory = null;
   
   /// <summary>
   /// 岗位名称
   /// </summary>
   private Integer Jobs = null;
   
   /// <summary>
   /// 老师状态
   /// </summary>
   private Integer TeacherStatus = null;
   
   /// <summary>
   /// 政治面貌：1-普通公民 2-共青团员 3-中共预备党员 4-中共正式党员 5-群众 6-九三学社 7-民盟 8-民建 9-农工党 10-民进 11-民革 12-致公党 13-台盟 14-无党派 15-其他
   /// </summary>
   private Integer PoliticalStatus = null;
   
   /// <summary>
   /// 说明
   /// </summary>
   private String Description = null;
   
   /// <summary>
   /// 名片文件
   /// </summary>
   private String ImageFile = null;
   
   /// <summary>
   /// 学院系别
   /// </summary>
   private Integer College = null;
   
   /// <summary>
   /// 教学地点
   /// </summary>
   private Integer TeachingLocation = null;
   
   /// <summary>
   /// 岗位,1-主系主任、2-副系主任、3-党支部书记、4-系教研会主任、5-年级主任、6-院教务秘书、7-系教务秘书、10-保卫处负责人、11-教务处负责人、12-学生处负责人
   /// </summary>
   private Integer Position = null;
   
   /// <summary>
   /// 是否监考
   /// </summary>
   private Boolean IsInvigilator = null;
   
   /// <summary>
   /// 是否校外老师
   /// </summary>
   private Boolean IsExternal = null;
   
   /// <summary>
   /// 签名图片路径
   /// </summary>
   private String SignatureFilePath = null;
   
   /// <summary>
   /// 上传时间
   /// </summary>
   private Date SignatureTime = null;
   
   //选择的值
   private int ItemType;
   
   public Integer getSysID() {
	   return sysID;
   }
   public void setSysID(Integer sysID) {
	   this.sysID = sysID;
   }
   
   public String getTeacherName() {
	   return TeacherName;
   }
   public void setTeacherName(String teacherName) {
	   TeacherName = teacherName;
   }
   
   public Integer getGender() {
	   return Gender;
   }
   /**
    * Gender is an Integer code here, whereas StdUsers stores Gender as a String. Moving a value
    * between the two types needs an explicit conversion.
    */
   public void setGender(Integer gender) {
	   Gender = gender;
   }
   
   public String getIDCardNo() {
	   return IDCardNo;
   }
   /**
    * The parameter is named iDCardNo so that the property keeps the name IDCardNo. The value is
    * stored as given, with no format check.
    */
   public void setIDCardNo(String iDCardNo) {
	   IDCardNo = iDCardNo;
   }
   
   public Integer getDegree() {
	   return Degree;
   }
   public void setDegree(Integer degree) {
	   Degree = degree;
   }
   
   public String getStaffNo() {
	   return StaffNo;
   }
   public void setStaffNo(String staffNo) {
	   StaffNo = staffNo;
   }
   
   public String getTelephone() {
	   return Telephone;
   }
   public void setTelephone(String telephone) {
	   Telephone = telephone;
   }
   
   public String getMobile() {
	   return Mobile;
   }
   public void setMobile(String mobile) {
	   Mobile = mobile;
   }
   
   public String getAddress() {
	   return Address;
   }
   public void setAddress(String address) {
	   Address = address;
   }
   
   public String getEmail() {
	   return Email;
   }
   public void setEmail(String email) {
	   Email = email;
   }
   
   /**
    * CreatedBy and UpdatedBy are Integer ids here, whereas StdUsers keeps its creator and modifier
    * ids as strings.
    */
   public Integer getCreatedBy() {
	   return CreatedBy;
   }
   public void setCreatedBy(Integer createdBy) {
	   CreatedBy = createdBy;
   }
   
   public Date getCreatedTime() {
	   return CreatedTime;
   }
   /**
    * Stores the caller's Date reference, so changing that Date later also changes this record.
    */
   public void setCreatedTime(Date createdTime) {
	   CreatedTime = createdTime;
   }
   
   public Integer getUpdatedBy() {
	   return UpdatedBy;
   }
   public void setUpdatedBy(Integer updatedBy) {
	   UpdatedBy = updatedBy;
   }
   public Date getUpdatedTime() {
	   return UpdatedTime;
   }
   public void setUpdatedTime(Date updatedTime) {
	   UpdatedTime = updatedTime;
   }
   
   public Integer getGrade() {
	   return Grade;
   }
   public void setGrade(Integer grade) {
	   Grade = grade;
   }
   
   /**
    * JobsCategory and Jobs are integer codes. Their display names are held separately, in
    * StdTeachersVirtual as JobsCategoryName and JobsName.
    */
   public Integer getJobsCategory() {
	   return JobsCategory;
   }
   public void setJobsCategory(Integer jobsCategory) {
	   JobsCategory = jobsCategory;
   }
   public Integer getJobs() {
	   return Jobs;
   }
   public void setJobs(Integer jobs) {
	   Jobs = jobs;
   }
   
   public Integer getTeacherStatus() {
	   return TeacherStatus;
   }
   public void setTeacherStatus(Integer teacherStatus) {
	   TeacherStatus = teacherStatus;
   }
   
   /**
    * Returns the raw code, which the field documents as 1 to 15. Nothing here rejects values
    * outside that range, and StdTeachersVirtual carries the text form in its own field.
    */
   public Integer getPoliticalStatus() {
	   return PoliticalStatus;
   }
   public void setPoliticalStatus(Integer politicalStatus) {
	   PoliticalStatus = politicalStatus;
   }
   
   public String getDescription() {
	   return Description;
   }
   public void setDescription(String description) {
	   Description = description;
   }
   
   public String getImageFile() {
	   return ImageFile;
   }
   public void setImageFile(String imageFile) {
	   ImageFile = imageFile;
   }
   
   public Integer getCollege() {
	   return College;
   }
   public void setCollege(Integer college) {
	   College = college;
   }
   
   public Integer getTeachingLocation() {
	   return TeachingLocation;
   }
   public void setTeachingLocation(Integer teachingLocation) {
	   TeachingLocation = teachingLocation;
   }
   
   public Integer getPosition() {
	   return Position;
   }
   /**
    * Stores any Integer. The codes documented on the field skip 8 and 9, and no check here
    * enforces that list.
    */
   public void setPosition(Integer position) {
	   Position = position;
   }
   
   /**
    * Returns a Boolean that may be null, so if (t.getIsInvigilator()) throws NullPointerException
    * for a teacher whose flag was never set. The same holds for getIsExternal.
    */
   public Boolean getIsInvigilator() {
	   return IsInvigilator;
   }
   public void setIsInvigilator(Boolean isInvigilator) {
	   IsInvigilator = isInvigilator;
   }
   
   public Boolean getIsExternal() {
	   return IsExternal;
   }
   public void setIsExternal(Boolean isExternal) {
	   IsExternal = isExternal;
   }
   
   /**
    * Setting the path does not touch SignatureTime. The two are updated independently, so a caller
    * that wants them to match must set both.
    */
   public String getSignatureFilePath() {
	   return SignatureFilePath;
   }
   public void setSignatureFilePath(String signatureFilePath) {
	   SignatureFilePath = signatureFilePath;
   }
   
   public Date getSignatureTime() {
	   return SignatureTime;
   }
   public void setSignatureTime(Date signatureTime) {
	   SignatureTime = signatureTime;
   }
   
   /**
    * This is the only setter for the value that getItemType returns. Without a call, that value
    * stays 0.
    */
   public void setItemType(int ItemType) {
		this.ItemType = ItemType;
	}
	@Override
	public int getItemType() {
		return ItemType;
	}
}
