/*
 * Holds full and short name strings, an address, an image file string and audit fields, each with
 * a getter and setter and no other logic. Unlike LibLibrary it has no Active or Deleted fields, so
 * it carries no state of that kind.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class LibProducer extends EntityBase{
	private Integer sysID = null;
	private String ProducerName = null;
	/**
	 * The short name is its own field, not derived from ProducerName, so the two can differ, or
	 * one can be null while the other is set.
	 */
	private String ProducerShortName = null;
	private String ProducerAddress = null;
	private String ImageFile = null;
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
	public String getProducerName() {
		return ProducerName;
	}
	public void setProducerName(String producerName) {
		ProducerName = producerName;
	}
	public String getProducerShortName() {
		return ProducerShortName;
	}
	public void setProducerShortName(String producerShortName) {
		ProducerShortName = producerShortName;
	}
	public String getProducerAddress() {
		return ProducerAddress;
	}
	public void setProducerAddress(String producerAddress) {
		ProducerAddress = producerAddress;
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
