/*
 * Holds one carousel entry: a numeric type and a source ID, an image file path and a URL, a
 * display order, and creator and updater stamps with times. The accessors come first and the
 * backing fields are declared at the end, which Java allows. Each getter returns its field and
 * each setter stores its argument without checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCarouse extends EntityBase {
	private Integer sysID = null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getCarouseType() {
		return CarouseType;
	}
	public void setCarouseType(Integer carouseType) {
		CarouseType = carouseType;
	}
	public Integer getSourceID() {
		return SourceID;
	}
	public void setSourceID(Integer sourceID) {
		SourceID = sourceID;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	/**
	 * Returns the Integer as stored, which may be null; unboxing a null into an int, for example
	 * in a sort comparison, throws NullPointerException.
	 */
	public Integer getDisplayOrder() {
		return DisplayOrder;
	}
	public void setDisplayOrder(Integer displayOrder) {
		DisplayOrder = displayOrder;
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
	private Integer CarouseType = null;
	private Integer SourceID = null;
	private String ImageFile = null;
	private String Url = null;
	private Integer DisplayOrder = null;
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
}
