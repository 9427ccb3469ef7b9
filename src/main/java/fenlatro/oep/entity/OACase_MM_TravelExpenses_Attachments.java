/*
 * Holds one attachment row for a case as a plain bean extending EntityBase, with a private field,
 * getter and setter for each column, and the column's type noted above each field. Every field
 * starts null, so a newly built instance carries no data until its setters fill it.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_TravelExpenses_Attachments extends EntityBase{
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
	// Type(INT)
	private Integer Type=null;
	public Integer getType(){
	    return this.Type;
	}
	public void setType(Integer Type){
	    this.Type = Type;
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
	 * FileSize is a boxed Integer that stays null until set, so unboxing it on an unfilled row, as
	 * in int n = getFileSize(), throws NullPointerException.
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
	public void setCreatedTime(Date CreatedTime){
	    this.CreatedTime = CreatedTime;
	}
}
