/*
 * Links one book to one author by their integer IDs, with an author type ID, a sort code and the
 * usual creator and updater fields, each starting as null.
 */
package fenlatro.oep.entity;

import java.util.Date;

// 图书关联作者
public class LibBookRelatedToAuthor extends EntityBase {

	
	// 数据的唯一标识
	private Integer sysID = null;

	public Integer getSysID()
	{
		return this.sysID;
	}
	public void setSysID(Integer value)
	{
		this.sysID = value;
	}

	// 图书标识
	private Integer BookID = null;
	/**
	 * BookID and AuthorID are stored as plain numbers; nothing here checks that they refer to
	 * existing records or that a pair is not repeated.
	 */
	public Integer getBookID()
	{
		return this.BookID;
	}
	public void setBookID(Integer value)
	{
		this.BookID = value;
	}

	// 作者标识
	private Integer AuthorID = null;
	public Integer getAuthorID()
	{
		return this.AuthorID;
	}
	public void setAuthorID(Integer value)
	{
		this.AuthorID = value;
	}

	// 作者标识-类型
	private Integer BookAuthorTypeID = null;
	/**
	 * The author type is a numeric code; its name and dictionary key are carried by the virtual
	 * subclass.
	 */
	public Integer getBookAuthorTypeID()
	{
		return this.BookAuthorTypeID;
	}
	public void setBookAuthorTypeID(Integer value)
	{
		this.BookAuthorTypeID = value;
	}

	// 排序码
	private Integer SortCode = null;
	/**
	 * SortCode orders author rows, and equal or null codes are left for callers to handle.
	 */
	public Integer getSortCode()
	{
		return this.SortCode;
	}
	public void setSortCode(Integer value)
	{
		this.SortCode = value;
	}

	// 创建者
	private Integer CreatedBy = null;
	public Integer getCreatedBy()
	{
		return this.CreatedBy;
	}
	public void setCreatedBy(Integer value)
	{
		this.CreatedBy = value;
	}

	// 创建时间
	private Date CreatedTime = null;
	public Date getCreatedTime()
	{
		return this.CreatedTime;
	}
	public void setCreatedTime(Date value)
	{
		this.CreatedTime = value;
	}

	// 修改者
	private Integer UpdatedBy = null;
	public Integer getUpdatedBy()
	{
		return this.UpdatedBy;
	}
	public void setUpdatedBy(Integer value)
	{
		this.UpdatedBy = value;
	}

	// 修改时间
	private Date UpdatedTime = null;
	public Date getUpdatedTime()
	{
		return this.UpdatedTime;
	}
	public void setUpdatedTime(Date value)
	{
		this.UpdatedTime = value;
	}
      }
