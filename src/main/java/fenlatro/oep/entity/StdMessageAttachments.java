/*
 * Holds one message attachment row as plain nullable fields: its key, the owning message's key,
 * the stored file's path, name and size, a path on the phone, and who created and last updated it
 * and when. Nothing here ties MessageID to a StdMessages object; the link is only the integer
 * value.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdMessageAttachments extends EntityBase {

	/*
	 * Automatic Numbers
	 */
	private Integer sysID = null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	
	/*
	 * 消息的主键.
	 */
	private Integer MessageID = null;

	public Integer getMessageID() {
		return MessageID;
	}

	public void setMessageID(Integer messageID) {
		MessageID = messageID;
	}
	
	/*
	 * OSS中的文件路径.
	 */
	private String FilePath = null;

	public String getFilePath() {
		return FilePath;
	}

	public void setFilePath(String filePath) {
		FilePath = filePath;
	}
	
	/*
	 * 文件名称.该字段可供列表显示使用.
	 */
	private String FileName = null;

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}
	
	/*
	 * 文件的大小.单位:B
	 */
	private Long FileSize = null;

	/**
	 * A Long rather than an Integer, so large sizes fit: for example 3,221,225,472 B (3 GiB)
	 * exceeds Integer.MAX_VALUE, which is 2,147,483,647.
	 */
	public Long getFileSize() {
		return FileSize;
	}

	public void setFileSize(Long fileSize) {
		FileSize = fileSize;
	}
	
	/*
	 * 本地手机端文件路径
	 */
	private String LocalPath = null;
	
	public String getLocalPath() {
		return LocalPath;
	}

	public void setLocalPath(String localPath) {
		LocalPath = localPath;
	}
	
	/*
	 * 创建人的主键.
	 */
	private Integer CreatedBy = null;

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	
	/*
	 * 创建的时间.
	 */
	private Date CreatedTime = null;

	/**
	 * Returns the same Date object held in the field, not a copy, so a caller that mutates it also
	 * changes this entity.
	 */
	public Date getCreatedTime() {
		return CreatedTime;
	}

	/**
	 * Stores the caller's Date reference as is, so later changes to that Date show through here.
	 */
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
	
	/*
	 * 更新人的主键.
	 */
	private Integer UpdatedBy = null;

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}
	
	/*
	 * 更新的时间.
	 */
	private Date UpdatedTime = null;

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

}
