/*
 * One attachment record for a draw-money case, linked to it through CaseID and holding file path,
 * name, size, uploader id and upload time. Accessors only store and return their fields.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_DrawMoney_Attachments extends EntityBase
{
	/**
	 * Filled only once the identity column assigns a value.
	 */
	private Integer        sysID        = null; // pk,identity
	/**
	 * Only the case id is held; whether that case exists is not checked here.
	 */
	private Integer        CaseID       = null; // OACase_MM_DrawMoney.sysID
	private String         FilePath     = null;
	private String         FileName     = null;
	/**
	 * An Integer, so the largest storable size is 2147483647; the unit is not set by this class.
	 */
	private Integer        FileSize     = null;
	private Integer        CreatedBy    = null;
	private Date           CreatedTime  = null;
	public Integer getSysID()
	{
		return sysID;
	}
	public void setSysID(Integer sysID)
	{
		this.sysID	=	sysID;
	}
	public Integer getCaseID()
	{
		return CaseID;
	}
	public void setCaseID(Integer caseID)
	{
		this.CaseID	=	caseID;
	}
	public String getFilePath()
	{
		return FilePath;
	}
	public void setFilePath(String filePath)
	{
		this.FilePath	=	filePath;
	}
	public String getFileName()
	{
		return FileName;
	}
	public void setFileName(String fileName)
	{
		this.FileName	=	fileName;
	}
	public Integer getFileSize()
	{
		return FileSize;
	}
	public void setFileSize(Integer fileSize)
	{
		this.FileSize	=	fileSize;
	}
	public Integer getCreatedBy()
	{
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy)
	{
		this.CreatedBy	=	createdBy;
	}
	public Date getCreatedTime()
	{
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime)
	{
		// Stores the caller's Date reference rather than a copy.
		this.CreatedTime	=	createdTime;
	}
	
	
}
