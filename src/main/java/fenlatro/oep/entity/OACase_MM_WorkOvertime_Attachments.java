/*
 * Holds one attachment row for a case as an EntityBase bean, with a null-initialised field, getter
 * and setter for each column. It matches the travel-expense attachment bean except that it has no
 * Type field.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_WorkOvertime_Attachments extends EntityBase{
	// sysID(INT,PK)
	private Integer sysID=null;
	public Integer getSysID(){
	    return this.sysID;
	}
	public void setSysID(Integer sysID){
	    this.sysID = sysID;
	}
	// CaseID(INT)
	private Integer CaseID=null;
	public Integer getCaseID(){
	    return this.CaseID;
	}
	public void setCaseID(Integer CaseID){
	    this.CaseID = CaseID;
	}
	// FilePath(VARCHAR)
	private String FilePath=null;
	public String getFilePath(){
	    return this.FilePath;
	}
	public void setFilePath(String FilePath){
	    this.FilePath = FilePath;
	}
	// FileName(VARCHAR)
	private String FileName=null;
	public String getFileName(){
	    return this.FileName;
	}
	public void setFileName(String FileName){
	    this.FileName = FileName;
	}
	// FileSize(INT)
	private Integer FileSize=null;
	/**
	 * FileSize is a nullable Integer, so int size = getFileSize() throws NullPointerException when
	 * it was never set.
	 */
	public Integer getFileSize(){
	    return this.FileSize;
	}
	public void setFileSize(Integer FileSize){
	    this.FileSize = FileSize;
	}
	// CreatedBy(INT)
	private Integer CreatedBy=null;
	public Integer getCreatedBy(){
	    return this.CreatedBy;
	}
	public void setCreatedBy(Integer CreatedBy){
	    this.CreatedBy = CreatedBy;
	}
	// CreatedTime(DATETIME)
	private Date CreatedTime=null;
	public Date getCreatedTime(){
	    return this.CreatedTime;
	}
	/**
	 * Keeps the caller's Date reference, so later changes to that object show up here.
	 */
	public void setCreatedTime(Date CreatedTime){
	    this.CreatedTime = CreatedTime;
	}
}
