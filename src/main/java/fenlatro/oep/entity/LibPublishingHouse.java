/*
 * Holds full and short name strings, an address, an image file string and creator and updater
 * audit fields, with a getter and setter for each and nothing else. Its fields match LibProducer's
 * one for one apart from their names. Still, the two are separate classes, so an object of one
 * cannot be passed where the other is expected.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class LibPublishingHouse extends EntityBase {
	private Integer sysID = null;
	private String PublishingHouseName = null;
	private String PublishingHouseShortName = null;
	private String PublishingHouseAddress = null;
	private String ImageFile = null;
	/**
	 * No code here fills the audit fields. CreatedBy and UpdatedBy hold Integer identifiers, and
	 * the two times are Dates kept by reference, so each stays null until a caller sets it.
	 */
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public String getPublishingHouseName() {
		return PublishingHouseName;
	}
	public void setPublishingHouseName(String publishingHouseName) {
		PublishingHouseName = publishingHouseName;
	}
	public String getPublishingHouseShortName() {
		return PublishingHouseShortName;
	}
	public void setPublishingHouseShortName(String publishingHouseShortName) {
		PublishingHouseShortName = publishingHouseShortName;
	}
	public String getPublishingHouseAddress() {
		return PublishingHouseAddress;
	}
	public void setPublishingHouseAddress(String publishingHouseAddress) {
		PublishingHouseAddress = publishingHouseAddress;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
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
	
}
