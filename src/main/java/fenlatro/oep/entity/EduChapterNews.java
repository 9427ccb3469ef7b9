/*
 * Holds one news item attached to a chapter by ChapterID, with a subject, an Integer content type,
 * a content text, a linker string, and creator and updater stamps with times. Get/set pairs come
 * first and fields last, and values pass through unchanged with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduChapterNews extends EntityBase {
	private Integer sysID=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getChapterID() {
		return ChapterID;
	}
	public void setChapterID(Integer chapterID) {
		ChapterID = chapterID;
	}
	public String getSubject() {
		return Subject;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
	/**
	 * ContentType is a bare Integer code with no range check; EduChapterNewsVirtual carries its
	 * name and key item separately.
	 */
	public Integer getContentType() {
		return ContentType;
	}
	public void setContentType(Integer contentType) {
		ContentType = contentType;
	}
	public String getContentText() {
		return ContentText;
	}
	public void setContentText(String contentText) {
		ContentText = contentText;
	}
	public String getLinker() {
		return Linker;
	}
	public void setLinker(String linker) {
		Linker = linker;
	}
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	/**
	 * Returns the stored Date itself, so changing the returned object changes this record.
	 */
	public Date getCreatedTime() {
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
	public Integer getUpdatedBy() {
		return UpdatedBy;
	}
	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}
	public Date getUpdatedTime() {
		return UpdatedTime;
	}
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
	private Integer ChapterID=null;
	private String Subject=null;
	private Integer ContentType=null;
	private String ContentText=null;
	private String Linker=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
}
