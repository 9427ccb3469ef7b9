/*
 * One attachment record for a document-approval case, linked to it through CaseID and carrying the
 * file's path, name, size, uploader and upload time. Every accessor only reads or writes its own
 * field.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_DocumentApproval_Attachments extends EntityBase
{
	/**
	 * Null on a new object; per the column note the id comes from an identity column, so it is
	 * only filled after insert or load.
	 */
	private Integer        sysID        = null; // pk,identity
	/**
	 * Only an id is held here, not the case object, so nothing checks that the case exists.
	 */
	private Integer        CaseID       = null; // OACase_MM_DocumentApproval.sysID
	private String         FilePath     = null;
	private String         FileName     = null;
	/**
	 * An Integer, so sizes above Integer.MAX_VALUE (2147483647) cannot be stored; the unit is not
	 * fixed by this class.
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
	/**
	 * Stores the caller's Date object itself, so later changes to that Date also change this
	 * record.
	 */
	public void setCreatedTime(Date createdTime)
	{
		this.CreatedTime	=	createdTime;
	}
	
	
}
