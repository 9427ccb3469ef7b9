/*
 * Holds one book author record: a system ID, a name, a gender code, an image file, and creator and
 * updater IDs with their times. Every field starts as null, and the accessors only read and write
 * it, with no validation or defaults.
 */
package fenlatro.oep.entity;

import java.util.Date;

// 图书作者
public class LibAuthor extends EntityBase {

	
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

	// 作者性别
	private Integer Gender = null;
	/**
	 * Gender is an integer code; this class does not map it to any label.
	 */
	public Integer getGender()
	{
		return this.Gender;
	}
	public void setGender(Integer value)
	{
		this.Gender = value;
	}

	// 作者头像
	private String ImageFile = null;
	/**
	 * ImageFile is kept as a plain string; nothing here checks that it names an existing file.
	 */
	public String getImageFile()
	{
		return this.ImageFile;
	}
	public void setImageFile(String value)
	{
		this.ImageFile = value;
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
