/*
 * Holds one book category: a system ID, a name, a parent ID, a sort code and audit fields, each
 * starting as null. The parent ID lets categories form a hierarchy, but this class keeps only the
 * number; the linked objects are held by the virtual subclass.
 */
package fenlatro.oep.entity;

import java.util.Date;

// 图书分类
public class LibBookCategory extends EntityBase {

	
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

	// 图书分类名称
	private String BookCategoryName = null;
	public String getBookCategoryName()
	{
		return this.BookCategoryName;
	}
	public void setBookCategoryName(String value)
	{
		this.BookCategoryName = value;
	}

	// 父级标识
	private Integer ParentID = null;
	/**
	 * No check here stops a category from naming itself or a descendant as its parent.
	 */
	public Integer getParentID()
	{
		return this.ParentID;
	}
	public void setParentID(Integer value)
	{
		this.ParentID = value;
	}

	// 排序码
	private Integer SortCode = null;
	/**
	 * SortCode is a plain number for ordering among categories; equal or null codes are not
	 * resolved here.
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
