/*
 * Holds a name, an address, an image file string, a sort code, two flags and audit fields as plain
 * mutable fields. Each field has a getter and setter that store or return the value unchanged. All
 * fields start null, and nothing here validates a value or derives one from another.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class LibLibrary extends EntityBase {
	private Integer sysID = null;
	private String LibraryName = null;
	private String LibraryAddress = null;
	private String ImageFile = null;
	/**
	 * An Integer wrapper, so code ordering by it must handle null, since an unset sort code cannot
	 * be compared as a number.
	 */
	private Integer SortCode = null;
	private Boolean Active = null;
	/**
	 * Active and Deleted are independent fields; setting one never changes the other, so both can
	 * be true, false or null at the same time.
	 */
	private Boolean Deleted = null;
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
	public String getLibraryName() {
		return LibraryName;
	}
	public void setLibraryName(String libraryName) {
		LibraryName = libraryName;
	}
	public String getLibraryAddress() {
		return LibraryAddress;
	}
	public void setLibraryAddress(String libraryAddress) {
		LibraryAddress = libraryAddress;
	}
	public String getImageFile() {
		return ImageFile;
	}
	public void setImageFile(String imageFile) {
		ImageFile = imageFile;
	}
	public Integer getSortCode() {
		return SortCode;
	}
	public void setSortCode(Integer sortCode) {
		SortCode = sortCode;
	}
	public Boolean getActive() {
		return Active;
	}
	public void setActive(Boolean active) {
		Active = active;
	}
	public Boolean getDeleted() {
		return Deleted;
	}
	public void setDeleted(Boolean deleted) {
		Deleted = deleted;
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
