/*
 * Adds four display strings to the LibBookRepertory fields: two library names, a book name and an
 * ISBN, with getters and setters only. All four start null, and nothing here fills them from the
 * inherited identifiers, so they stay null until set.
 */
package fenlatro.oep.entity;

public class LibBookRepertoryVirtual  extends LibBookRepertory {
	private String BelongToLibraryName = null;
	private String CurrentInLibraryName = null;
	private String BookName = null;
	private String BookISBN = null;
	public String getBelongToLibraryName() {
		return BelongToLibraryName;
	}
	public void setBelongToLibraryName(String belongToLibraryName) {
		BelongToLibraryName = belongToLibraryName;
	}
	public String getCurrentInLibraryName() {
		return CurrentInLibraryName;
	}
	public void setCurrentInLibraryName(String currentInLibraryName) {
		CurrentInLibraryName = currentInLibraryName;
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
	
}
