/*
 * Carries a record of plain mutable fields: two identifiers, two codes, two counters, two library
 * identifiers, flags, a location string and audit fields. Each field has one getter and one
 * setter, with no logic or checks between them. Every field starts as null and only its own setter
 * changes it. LibBookRepertoryVirtual extends this class with name fields, and
 * LibBookVirtualDetails holds a list of that subclass.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class LibBookRepertory  extends EntityBase {
	private Integer sysID = null;
	private Integer BookID = null;
	private String BookRepertoryCode = null;
	private String BookRepertoryBarCode = null;
	/**
	 * Typed as Number rather than Integer, so it may hold any numeric wrapper and a reader must
	 * convert it; for example, a stored Long.valueOf(3) gives 3 through intValue().
	 */
	private Number BookRepertoryBorrowingCounter = null;
	private Number BookRepertoryBorrowingRenewalCounter = null;
	private Integer BelongToLibraryID = null;
	private Integer CurrentInLibraryID = null;
	/**
	 * These Boolean wrappers can be null as well as true or false, so unboxing one into a
	 * primitive boolean throws NullPointerException until its setter has run.
	 */
	private Boolean BorrowingAllowable = null;
	private Boolean IsInLibrary = null;
	private String BookRepertoryLocationAddress = null;
	private Boolean Active = null;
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
	public Integer getBookID() {
		return BookID;
	}
	public void setBookID(Integer bookID) {
		BookID = bookID;
	}
	public String getBookRepertoryCode() {
		return BookRepertoryCode;
	}
	public void setBookRepertoryCode(String bookRepertoryCode) {
		BookRepertoryCode = bookRepertoryCode;
	}
	public String getBookRepertoryBarCode() {
		return BookRepertoryBarCode;
	}
	public void setBookRepertoryBarCode(String bookRepertoryBarCode) {
		BookRepertoryBarCode = bookRepertoryBarCode;
	}
	public Number getBookRepertoryBorrowingCounter() {
		return BookRepertoryBorrowingCounter;
	}
	public void setBookRepertoryBorrowingCounter(Number borrowingCounter) {
		BookRepertoryBorrowingCounter = borrowingCounter;
	}
	public Number getBookRepertoryBorrowingRenewalCounter() {
		return BookRepertoryBorrowingRenewalCounter;
	}
	public void setBookRepertoryBorrowingRenewalCounter(Number borrowingRenewalCounter) {
		BookRepertoryBorrowingRenewalCounter = borrowingRenewalCounter;
	}
	public Integer getBelongToLibraryID() {
		return BelongToLibraryID;
	}
	public void setBelongToLibraryID(Integer belongToLibraryID) {
		BelongToLibraryID = belongToLibraryID;
	}
	public Integer getCurrentInLibraryID() {
		return CurrentInLibraryID;
	}
	public void setCurrentInLibraryID(Integer currentInLibraryID) {
		CurrentInLibraryID = currentInLibraryID;
	}
	public Boolean getBorrowingAllowable() {
		return BorrowingAllowable;
	}
	public void setBorrowingAllowable(Boolean borrowingAllowable) {
		BorrowingAllowable = borrowingAllowable;
	}
	/**
	 * Under JavaBeans naming this getter defines the property isInLibrary, because the get prefix
	 * is stripped and the rest kept; the field name plays no part.
	 */
	public Boolean getIsInLibrary() {
		return IsInLibrary;
	}
	public void setIsInLibrary(Boolean isInLibrary) {
		IsInLibrary = isInLibrary;
	}
	public String getBookRepertoryLocationAddress() {
		return BookRepertoryLocationAddress;
	}
	public void setBookRepertoryLocationAddress(String bookRepertoryLocationAddress) {
		BookRepertoryLocationAddress = bookRepertoryLocationAddress;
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
	/**
	 * The Date is kept by reference, so later changes the caller makes to that same Date object
	 * also show through getCreatedTime.
	 */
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
