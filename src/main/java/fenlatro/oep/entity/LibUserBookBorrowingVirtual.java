/*
 * Extends the borrowing record with display strings for the user, library, book and copy, plus an
 * Integer maximum. All are plain getter and setter pairs that start null. None is computed from
 * the inherited identifiers, so code that fills an instance must set both the identifiers and
 * these strings.
 */
package fenlatro.oep.entity;

public class LibUserBookBorrowingVirtual  extends LibUserBookBorrowing {
	private String UserAccount = null;
	private String UserName = null;
	private String BorrowingInLibraryName = null;
	private String BookName = null;
	private String BookISBN = null;
	private String BookImageFile = null;
	/**
	 * BookRepertoryCode and BookRepertoryBarCode repeat field names from LibBookRepertory, but
	 * this class does not inherit from it, so these are independent copies of the values.
	 */
	private String BookRepertoryCode = null;
	private String BookRepertoryBarCode = null;
	/**
	 * Held beside the inherited renewal counter with no comparison here. For example, a counter of
	 * 2 and a maximum of 2 are simply stored, and nothing in this class acts on them.
	 */
	private Integer UserBookBorrowingAllowableMaxRenewalCounter = null;
	
	public String getUserAccount() {
		return UserAccount;
	}
	public void setUserAccount(String userAccount) {
		UserAccount = userAccount;
	}
	public String getUserName() {
		return UserName;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public String getBorrowingInLibraryName() {
		return BorrowingInLibraryName;
	}
	public void setBorrowingInLibraryName(String borrowingInLibraryName) {
		BorrowingInLibraryName = borrowingInLibraryName;
	}
	public String getBookName() {
		return BookName;
	}
	public void setBookName(String bookName) {
		BookName = bookName;
	}
	public String getBookISBN() {
		return BookISBN;
	}
	public void setBookISBN(String bookISBN) {
		BookISBN = bookISBN;
	}
	public String getBookImageFile() {
		return BookImageFile;
	}
	public void setBookImageFile(String bookImageFile) {
		BookImageFile = bookImageFile;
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
	public Integer getUserBookBorrowingAllowableMaxRenewalCounter() {
		return UserBookBorrowingAllowableMaxRenewalCounter;
	}
	public void setUserBookBorrowingAllowableMaxRenewalCounter(
			Integer userBookBorrowingAllowableMaxRenewalCounter) {
		UserBookBorrowingAllowableMaxRenewalCounter = userBookBorrowingAllowableMaxRenewalCounter;
	}
	
}
