/*
 * Holds one attachment row: the owning CaseID, the file path, name and size, and creation audit
 * fields, all nullable with plain accessors. Unlike the borrowing record, it has no UpdatedBy or
 * UpdatedTime.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 
 *    @function  办公流程(资产管理)-借款流程附件
 *
 */
public class OACase_MM_Borrowing_Attachments extends EntityBase {

	private Integer sysID = null; 
	private Integer CaseID = null; //所属基本办公流程
	private String FilePath = null; //附件路径
	private String FileName = null; //附件名称
	/**
	 * Integer caps the value at 2,147,483,647; the unit is not fixed here, and the setter accepts
	 * negative or null sizes.
	 */
	private Integer FileSize = null; //附件大小
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	
	public Integer getSysID() {
		return sysID;
	}
	
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	
	public Integer getCaseID() {
		return CaseID;
	}
	
	public void setCaseID(Integer caseID) {
		CaseID = caseID;
	}
	
	public String getFilePath() {
		return FilePath;
	}
	
	public void setFilePath(String filePath) {
		FilePath = filePath;
	}
	
	public String getFileName() {
		return FileName;
	}
	
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	
	public Integer getFileSize() {
		return FileSize;
	}
	
	public void setFileSize(Integer fileSize) {
		FileSize = fileSize;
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
}
