/*
 * Holds one file entry linked to a case through CaseID, with path, name, size and creator fields,
 * each starting null behind a getter and setter pair.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_RefundTuitio_Invoice extends EntityBase
{
	private Integer sysID = null;
	/**
	 * Neither setter nor getter checks this key against any case object; null is stored as given.
	 */
	private Integer CaseID = null;
	private String FilePath = null;
	private String FileName = null;
	/**
	 * An Integer, so sizes above Integer.MAX_VALUE (2147483647 bytes) cannot be held: a
	 * 3,000,000,000-byte value does not fit.
	 */
	private Integer FileSize = null;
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
