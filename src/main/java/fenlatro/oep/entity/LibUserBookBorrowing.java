/*
 * Records one borrowing as plain fields: user, book, copy and library identifiers, begin, end and
 * return times, a returned flag, a renewal counter and audit fields. Each is reached through a
 * getter and setter with no checks. ReturnTime and IsReturn are set by separate calls, and nothing
 * here keeps them in step. No order is enforced between the begin, end and return times.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class LibUserBookBorrowing extends EntityBase {
	private Integer sysID = null;
	private Integer UserID = null;
	/**
	 * BookID and BookRepertoryID are stored separately, and no code here checks that the copy
	 * identifier matches the book identifier.
	 */
	private Integer BookID = null;
	private Integer BookRepertoryID = null;
	private Integer BorrowingInLibraryID = null;
	private Date BorrowingBeginTime = null;
	private Date BorrowingEndTime = null;
	private Date ReturnTime = null;
	private Boolean IsReturn = null;
	/**
	 * This renewal counter is an Integer, while the counters on LibBookRepertory are Number, so
	 * the two are read differently. LibUserBookBorrowingVirtual adds a separate maximum field
	 * beside it.
	 */
	private Integer UserBookBorrowingRenewalCounter = null;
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
	public Integer getUserID() {
		return UserID;
	}
	public void setUserID(Integer userID) {
		UserID = userID;
	}
	public Integer getBookID() {
		return BookID;
	}
	public void setBookID(Integer bookID) {
		BookID = bookID;
	}
	public Integer getBookRepertoryID() {
		return BookRepertoryID;
	}
	public void setBookRepertoryID(Integer bookRepertoryID) {
		BookRepertoryID = bookRepertoryID;
	}
	public Integer getBorrowingInLibraryID() {
		return BorrowingInLibraryID;
	}
	public void setBorrowingInLibraryID(Integer borrowingInLibraryID) {
		BorrowingInLibraryID = borrowingInLibraryID;
	}
	public Date getBorrowingBeginTime() {
		return BorrowingBeginTime;
	}
	public void setBorrowingBeginTime(Date borrowingBeginTime) {
		BorrowingBeginTime = borrowingBeginTime;
	}
	public Date getBorrowingEndTime() {
		return BorrowingEndTime;
	}
	public void setBorrowingEndTime(Date borrowingEndTime) {
		BorrowingEndTime = borrowingEndTime;
	}
	public Date getReturnTime() {
		return ReturnTime;
	}
	public void setReturnTime(Date returnTime) {
		ReturnTime = returnTime;
	}
	public Boolean getIsReturn() {
		return IsReturn;
	}
	public void setIsReturn(Boolean isReturn) {
		IsReturn = isReturn;
	}
	public Integer getUserBookBorrowingRenewalCounter() {
		return UserBookBorrowingRenewalCounter;
	}
	public void setUserBookBorrowingRenewalCounter(
			Integer userBookBorrowingRenewalCounter) {
		UserBookBorrowingRenewalCounter = userBookBorrowingRenewalCounter;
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
