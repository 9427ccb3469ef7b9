/*
 * Holds one chapter record: the owning document ID, a parent ID and a level, a name, an image
 * file, and analysis, exercises and description texts. It also has Integer flags for open access,
 * status and active, audit stamps, and a group ID and content type. Accessors are listed first and
 * fields last, and every setter stores its value directly with no checks.
 * EduChapterBasicInfoVirtual extends this class with display names for the document, status,
 * active flag and content type.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduChapterBasicInfo extends EntityBase {
	private Integer sysID=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getDocumentID() {
		return DocumentID;
	}
	public void setDocumentID(Integer documentID) {
		DocumentID = documentID;
	}
	/**
	 * ParentID and ChapterLevel are stored independently, and nothing here keeps them consistent
	 * with each other, so a caller that changes one must set the other itself.
	 */
	public Integer getParentID() {
		return ParentID;
	}
	public void setParentID(Integer parentID) {
		ParentID = parentID;
	}
	public Integer getChapterLevel() {
		return ChapterLevel;
	}
	public void setChapterLevel(Integer chapterLevel) {
		ChapterLevel = chapterLevel;
	}
	public String getChapterName() {
		return ChapterName;
	}
	public void setChapterName(String chapterName) {
		ChapterName = chapterName;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}
	public String getAnalysis() {
		return Analysis;
	}
	public void setAnalysis(String analysis) {
		Analysis = analysis;
	}
	public String getExercises() {
		return Exercises;
	}
	public void setExercises(String exercises) {
		Exercises = exercises;
	}
	public String getDescription() {
		return Description;
	}
	public void setDescription(String description) {
		Description = description;
	}
	/**
	 * AllowOpenTo, Status and Active are Integer codes with no range checks; any value, or null,
	 * is kept as given.
	 */
	public Integer getAllowOpenTo() {
		return AllowOpenTo;
	}
	public void setAllowOpenTo(Integer allowOpenTo) {
		AllowOpenTo = allowOpenTo;
	}
	public Integer getStatus() {
		return Status;
	}
	public void setStatus(Integer status) {
		Status = status;
	}
	public Integer getActive() {
		return Active;
	}
	public void setActive(Integer active) {
		Active = active;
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
	public Integer getGroupID() {
		return GroupID;
	}
	public void setGroupID(Integer groupID) {
		GroupID = groupID;
	}
	/**
	 * ContentType is an Integer code; the Virtual subclass carries its display name and key item
	 * as separate strings, which are not derived from this code here.
	 */
	public Integer getContentType() {
		return ContentType;
	}
	public void setContentType(Integer contentType) {
		ContentType = contentType;
	}
	private Integer DocumentID=null;
	private Integer ParentID=null;
	private Integer ChapterLevel=null;
	private String ChapterName=null;
	private String ImageFile=null;
	private String Analysis=null;
	private String Exercises=null;
	private String Description=null;
	private Integer AllowOpenTo=null;
	private Integer Status=null;
	private Integer Active=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
	private Integer GroupID=null; /* 组ID */
	private Integer ContentType=null; /* 内容类型 */
}
