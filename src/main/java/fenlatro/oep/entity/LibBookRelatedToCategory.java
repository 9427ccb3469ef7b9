/*
 * Links one book to one category by their integer IDs, with creator and updater fields and times.
 * Every field starts as null, and the accessors do no checking.
 */
package fenlatro.oep.entity;

import java.util.Date;

// 图书关联分类
public class LibBookRelatedToCategory extends EntityBase {

	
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
	 * BookID and BookCategoryID are kept as numbers; nothing here checks that they refer to
	 * existing records or that the same pair is not stored twice.
	 */
	public Integer getBookID()
	{
		return this.BookID;
	}
	public void setBookID(Integer value)
	{
		this.BookID = value;
	}

	// 图书分类标识
	private Integer BookCategoryID = null;
	public Integer getBookCategoryID()
	{
		return this.BookCategoryID;
	}
	public void setBookCategoryID(Integer value)
	{
		this.BookCategoryID = value;
	}

	// 创建者
	private Integer CreatedBy = null;
	/**
	 * Creator and updater are stored as Integer keys and their times as Date values, each set
	 * independently of the others.
	 */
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
