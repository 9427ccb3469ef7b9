/*
 * Holds one attachment linked to a chapter record by ChapterBasicInfoID, with its stored path,
 * size, source name, extension name, and creator and creation time. The first fields are set to
 * null explicitly, while the last three rely on Java's default null, which has the same effect.
 * Accessors store and return values unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduChapterBasicInfoAttachments extends EntityBase {
	private Integer sysID=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getChapterBasicInfoID() {
		return ChapterBasicInfoID;
	}
	public void setChapterBasicInfoID(Integer chapterBasicInfoID) {
		ChapterBasicInfoID = chapterBasicInfoID;
	}
	public String getAttachmentPath() {
		return AttachmentPath;
	}
	public void setAttachmentPath(String attachmentPath) {
		AttachmentPath = attachmentPath;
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
	private Integer ChapterBasicInfoID=null;
	private String AttachmentPath=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;

	/**
	 * The size is typed as Number, so any subclass such as Integer, Long or BigDecimal may be
	 * stored; callers must convert it, for example with longValue(), before doing arithmetic.
	 */
	public Number getAttachmentSize() {
		return AttachmentSize;
	}

	public void setAttachmentSize(Number attachmentSize) {
		AttachmentSize = attachmentSize;
	}
	private Number AttachmentSize;

	public String getAttachementSourceName() {
		return AttachementSourceName;
	}

	public void setAttachementSourceName(String attachementSourceName) {
		AttachementSourceName = attachementSourceName;
	}

	public String getAttachmentExtensionName() {
		return AttachmentExtensionName;
	}

	public void setAttachmentExtensionName(String attachmentExtensionName) {
		AttachmentExtensionName = attachmentExtensionName;
	}

	private String AttachementSourceName;

	private String AttachmentExtensionName;
}
