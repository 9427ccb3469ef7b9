/*
 * Holds one document record as plain fields with get and set pairs: ownership by department and
 * source course, display data, publication details, status flags and audit fields. Every field
 * starts null, and each setter assigns its argument unchanged with no validation or cross-field
 * logic. Callers must handle null from any getter and keep related values, such as the audit pair,
 * consistent themselves.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduDocument extends EntityBase {
	/**
	 * 自增长主键
	 */
	private Integer sysID = null;

	/**
	 * 所属院系编号
	 */
	private Integer DepartmentID = null;

	/**
	 * 文档名称
	 */
	private String DocumentName = null;

	/**
	 * 来源课程编码
	 */
	private String CourseCode = null;

	/**
	 * 图片
	 */
	private String ImageFile = null;

	/**
	 * 文档描述
	 */
	private String Description = null;

	/**
	 * 是否推荐
	 */
	private Boolean Recommend = null;

	/**
	 * 允许公开给
	 */
	private Integer AllowOpenTo = null;

	/**
	 * 是否有效,0：无效，1：有效,2:待审核
	 */
	private Integer Active = null;

	/**
	 * 创建人
	 */
	private Integer CreatedBy = null;

	/**
	 * 创建时间
	 */
	private Date CreatedTime = null;

	/**
	 * 最近更新人
	 */
	private Integer UpdatedBy = null;

	/**
	 * 最近更新时间
	 */
	private Date UpdatedTime = null;

	/**
	 * 作者
	 */
	private String Author = null;

	/**
	 * 出版社
	 */
	private String PublishingHouse = null;

	/**
	 * 出版日期
	 */
	private Date PublicationDate = null;

	/**
	 * ISBN
	 */
	private String ISBN = null;

	/**
	 * 作者简介
	 */
	private String AboutAuthor = null;

	/**
	 * 文档类型码
	 */
	private Integer DocumentType = null;

	/**
	 * Returns null until a key is assigned; unboxing it into int before then throws
	 * NullPointerException.
	 */
	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getDepartmentID() {
		return DepartmentID;
	}

	public void setDepartmentID(Integer departmentID) {
		DepartmentID = departmentID;
	}

	public String getDocumentName() {
		return DocumentName;
	}

	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}

	public String getCourseCode() {
		return CourseCode;
	}

	public void setCourseCode(String courseCode) {
		CourseCode = courseCode;
	}

	public String getImageFile() {
		return ImageFile;
	}

	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	/**
	 * Boxed Boolean with three states, where null means never set; a direct if test on a null
	 * value throws on unboxing.
	 */
	public Boolean getRecommend() {
		return Recommend;
	}

	public void setRecommend(Boolean recommend) {
		Recommend = recommend;
	}

	public Integer getAllowOpenTo() {
		return AllowOpenTo;
	}

	public void setAllowOpenTo(Integer allowOpenTo) {
		AllowOpenTo = allowOpenTo;
	}

	public Integer getActive() {
		return Active;
	}

	/**
	 * Stores any Integer, so values outside the documented states, or null, pass through
	 * unchanged.
	 */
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

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public String getPublishingHouse() {
		return PublishingHouse;
	}

	public void setPublishingHouse(String publishingHouse) {
		PublishingHouse = publishingHouse;
	}

	/**
	 * Returns the stored mutable Date itself, so changes a caller makes to it also change this
	 * record's publication date.
	 */
	public Date getPublicationDate() {
		return PublicationDate;
	}

	public void setPublicationDate(Date publicationDate) {
		PublicationDate = publicationDate;
	}

	public String getISBN() {
		return ISBN;
	}

	/**
	 * Stores the text as given, with no format, length or check-digit validation.
	 */
	public void setISBN(String iSBN) {
		ISBN = iSBN;
	}

	public String getAboutAuthor() {
		return AboutAuthor;
	}

	public void setAboutAuthor(String aboutAuthor) {
		AboutAuthor = aboutAuthor;
	}

	public Integer getDocumentType() {
		return DocumentType;
	}

	public void setDocumentType(Integer documentType) {
		DocumentType = documentType;
	}
}
