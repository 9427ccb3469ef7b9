/*
 * Holds one stored file attached to a case: its location, name, size, creator and creation time.
 * Each is a plain field with a getter and a setter, and the setters store values without checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OACase_MM_OfficialReception_Attachments extends EntityBase {
	private Integer sysID = null;
	/**
	 * Kept as given; nothing here confirms that the case exists, so the link is only as good as
	 * the caller's value.
	 */
	private Integer CaseID = null;
	private String FilePath = null;
	private String FileName = null;
	/**
	 * An Integer, so sizes above 2,147,483,647 cannot be held.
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
