/*
 * Adds display values to the book-author link: the author type's name and dictionary key and the
 * author's name. They are held apart from the IDs, so changing AuthorID or BookAuthorTypeID does
 * not refresh them.
 */
package fenlatro.oep.entity;

// 图书关联作者虚拟数据
public class LibBookRelatedToAuthorVirtual extends LibBookRelatedToAuthor {

	
	// 作者标识-类型
	private String BookAuthorTypeName = null;
	public String getBookAuthorTypeName()
	{
		return this.BookAuthorTypeName;
	}
	public void setBookAuthorTypeName(String value)
	{
		this.BookAuthorTypeName = value;
	}

	// 作者标识-字典键
	private String BookAuthorTypeKeyItem = null;
	public String getBookAuthorTypeKeyItem()
	{
		return this.BookAuthorTypeKeyItem;
	}
	public void setBookAuthorTypeKeyItem(String value)
	{
		this.BookAuthorTypeKeyItem = value;
	}

	// 作者名称
	private String AuthorName = null;
	public String getAuthorName()
	{
		return this.AuthorName;
	}
	public void setAuthorName(String value)
	{
		this.AuthorName = value;
	}
      }
