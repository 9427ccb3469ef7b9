/*
 * Holds one file attached to a personal purchases case. It has the same fields as the reception
 * attachment plus an Integer Type. Each field starts null, and each setter stores its value
 * unchecked.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_PersonalPurchases_Attachments extends EntityBase {
	private Integer sysID = null;
	private Integer CaseID = null;
	/**
	 * An integer code whose allowed values are not defined in this class, so any Integer or null
	 * is accepted.
	 */
	private Integer Type = null;
	private String FilePath = null;
	private String FileName = null;
	/**
	 * An Integer, so it cannot hold sizes above 2,147,483,647.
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

	public Integer getType() {
		return Type;
	}

	public void setType(Integer type) {
		Type = type;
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
