/*
 * Adds object links for a category tree and a selection flag to the category record.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

// 图书分类虚拟数据
public class LibBookCategoryVirtual extends LibBookCategory {
	// 子级
	private ArrayList<LibBookCategoryVirtual> children = null;

	public ArrayList<LibBookCategoryVirtual> getChildren() {
		return this.children;
	}

	/**
	 * Setting children does not set each child's parent, and setParent does not add to the
	 * parent's children, so callers must keep both sides in step.
	 */
	public void setChildren(ArrayList<LibBookCategoryVirtual> value) {
		this.children = value;
	}
	
	// 父级
	private LibBookCategoryVirtual parent = null;

	public LibBookCategoryVirtual getParent() {
		return this.parent;
	}

	public void setParent(LibBookCategoryVirtual value) {
		this.parent = value;
	}
	
	// 是否选择
	private boolean isChecked = false;

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean value) {
		isChecked = value;
	}
}
