/*
 * Adds the category name for display; it is not refreshed when BookCategoryID changes.
 */
package fenlatro.oep.entity;

// 图书关联分类虚拟数据
public class LibBookRelatedToCategoryVirtual extends LibBookRelatedToCategory {

	// 图书分类名称
	private String BookCategoryName = null;

	public String getBookCategoryName() {
		return this.BookCategoryName;
	}

	public void setBookCategoryName(String value) {
		this.BookCategoryName = value;
	}
}
