/*
 * Holds one carousel item with a subject, an image file path, a body text, an Integer status, and
 * creator and updater stamps with times. The fields are declared before the plain get/set pairs,
 * start as null, and are never checked when set.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCarousels extends EntityBase {
	private Integer sysID=null;
	private String Subject=null;
	private String ImageFile=null;
	private String CarouselBody=null;
	private Integer Status=null;
	private Integer CreatedBy=null;
	private Date CreatedTime=null;
	private Integer UpdatedBy=null;
	private Date UpdatedTime=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public String getSubject() {
		return Subject;
	}
	public void setSubject(String subject) {
		Subject = subject;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}
	public String getCarouselBody() {
		return CarouselBody;
	}
	public void setCarouselBody(String carouselBody) {
		CarouselBody = carouselBody;
	}
	/**
	 * Status is a bare Integer code; nothing here limits its values, and it may be null until set.
	 */
	public Integer getStatus() {
		return Status;
	}
	public void setStatus(Integer status) {
		Status = status;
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
	/**
	 * Both time getters return the stored Date object itself, not a copy.
	 */
	public Date getUpdatedTime() {
		return UpdatedTime;
	}
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
}
