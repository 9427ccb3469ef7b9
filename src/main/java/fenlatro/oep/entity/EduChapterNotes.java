/*
 * Holds one note on a chapter, keyed by ChapterID, with a subject, a notes text, and creator and
 * updater stamps with times. The accessors come before the fields, and each stores or returns its
 * value as is.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduChapterNotes extends EntityBase {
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
	 * Notes holds the full text as given; no length limit or trimming is applied.
	 */
	public String getNotes() {
		return Notes;
	}

	public void setNotes(String notes) {
		Notes = notes;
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

	/**
	 * UpdatedBy and UpdatedTime stay null until their own setters are called; nothing here fills
	 * them in when other fields change.
	 */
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
	private String Notes=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
}
