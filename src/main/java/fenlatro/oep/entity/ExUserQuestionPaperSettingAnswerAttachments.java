/*
 * Holds one attachment record's file data, an owning key and audit fields as plain nullable
 * properties, with a getter and setter for each; no method reads or changes any other field, so
 * the class keeps no rule linking them.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExUserQuestionPaperSettingAnswerAttachments extends EntityBase{
	private Integer sysID=null;
	/**
	 * Integer link to an answer record by its ID; setting it does not load or check that record.
	 */
	private Integer UserQuestionPaperSettingAnswerID=null;
	private String FileName=null;
	private String FilePath=null;
	/**
	 * Declared as Number, so any boxed numeric type can be stored, and callers must convert it
	 * themselves when reading it back.
	 */
	private Number FileSize=null;
	private String FileExtensionName=null;
	private String Item1=null;
	private String Item2=null;
	/**
	 * The created and updated fields each pair an Integer user key with a Date, and all of them
	 * stay null until set.
	 */
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
	private Integer Deleted=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		// The field shares its name with the parameter, so without this the assignment would hit
		// the parameter and leave the field null.
		this.sysID = sysID;
	}
	public Integer getUserQuestionPaperSettingAnswerID() {
		return UserQuestionPaperSettingAnswerID;
	}
	public void setUserQuestionPaperSettingAnswerID(Integer userQuestionPaperSettingAnswerID) {
		UserQuestionPaperSettingAnswerID = userQuestionPaperSettingAnswerID;
	}
	public String getFileName() {
		return FileName;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public String getFilePath() {
		return FilePath;
	}
	public void setFilePath(String filePath) {
		FilePath = filePath;
	}
	public Number getFileSize() {
		return FileSize;
	}
	public void setFileSize(Number fileSize) {
		FileSize = fileSize;
	}
	public String getFileExtensionName() {
		return FileExtensionName;
	}
	public void setFileExtensionName(String fileExtensionName) {
		FileExtensionName = fileExtensionName;
	}
	public String getItem1() {
		return Item1;
	}
	public void setItem1(String item1) {
		Item1 = item1;
	}
	public String getItem2() {
		return Item2;
	}
	public void setItem2(String item2) {
		Item2 = item2;
	}
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	public Date getCreatedTime() {
		return CreatedTime;
	}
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
	public Integer getDeleted() {
		return Deleted;
	}
	public void setDeleted(Integer deleted) {
		Deleted = deleted;
	}
}
