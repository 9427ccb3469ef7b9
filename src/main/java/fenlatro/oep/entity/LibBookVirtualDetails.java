/*
 * Groups one LibBookVirtual with three lists of related author, category and copy records, each
 * behind a getter and setter that pass the same reference in and out. The class declares no
 * superclass and holds no logic.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class LibBookVirtualDetails {
	private LibBookVirtual LibBook = null;  
	/**
	 * The lists start null rather than empty, so a caller must check for null before iterating.
	 * The getter returns the stored list itself, so adding to it changes this object.
	 */
	private ArrayList<LibBookRelatedToAuthorVirtual> LibBookAuthors = null;  
	private ArrayList<LibBookRelatedToCategoryVirtual> LibBookCategorys = null;  
	private ArrayList<LibBookRepertoryVirtual> LibBookRepertorys = null;
	
	public LibBookVirtual getLibBook() {
		return LibBook;
	}
	public void setLibBook(LibBookVirtual libBook) {
		LibBook = libBook;
	}
	public ArrayList<LibBookRelatedToAuthorVirtual> getLibBookAuthors() {
		return LibBookAuthors;
	}
	public void setLibBookAuthors(
			ArrayList<LibBookRelatedToAuthorVirtual> libBookAuthors) {
		LibBookAuthors = libBookAuthors;
	}
	public ArrayList<LibBookRelatedToCategoryVirtual> getLibBookCategorys() {
		return LibBookCategorys;
	}
	public void setLibBookCategorys(
			ArrayList<LibBookRelatedToCategoryVirtual> libBookCategorys) {
		LibBookCategorys = libBookCategorys;
	}
	public ArrayList<LibBookRepertoryVirtual> getLibBookRepertorys() {
		return LibBookRepertorys;
	}
	public void setLibBookRepertorys(ArrayList<LibBookRepertoryVirtual> libBookRepertorys) {
		this.LibBookRepertorys = libBookRepertorys;
	}
	
	
}
