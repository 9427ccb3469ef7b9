/*
 * Holds one reference-material entry for a chapter, keyed by ChapterID, with a subject, an Integer
 * content type, a linker string, a content text, and creator and updater stamps with times.
 * Accessors come first and fields last. Setters store values without checks and getters return
 * them unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 章节参考资料
 * */
public class EduChapterSource extends EntityBase {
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
	 * ContentType is an Integer code with no range check here; EduChapterSourceVirtual holds its
	 * display name and key item as separate strings.
	 */
	public Integer getContentType() {
		return ContentType;
	}

	public void setContentType(Integer contentType) {
		ContentType = contentType;
	}

	public String getLinker() {
		return Linker;
	}

	public void setLinker(String linker) {
		Linker = linker;
	}

	public String getContentText() {
		return ContentText;
	}

	public void setContentText(String contentText) {
		ContentText = contentText;
	}

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	/**
	 * The time getters return the stored Date objects themselves, so changes made through them
	 * affect this record.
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
	private String Linker = null;
	private String ContentText=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
}
