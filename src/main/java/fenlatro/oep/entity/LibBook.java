/*
 * Holds one book record: names and descriptive text, numeric keys for publisher, producer, binding
 * type and language type, publication time, price, page and borrowing counters, recommendation,
 * active and deleted flags, and audit fields. Every field starts as null and each accessor plainly
 * reads or writes it. A partly filled record is therefore normal, and callers must handle null for
 * any field.
 */
package fenlatro.oep.entity;

import java.util.Date;

// 图书信息
public class LibBook extends  EntityBase{

	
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

	// 图书名称
	private String BookName = null;
	public String getBookName()
	{
		return this.BookName;
	}
	public void setBookName(String value)
	{
		this.BookName = value;
	}

	// 图书ISBN
	private String BookISBN = null;
	/**
	 * The ISBN is stored as a string, so leading zeros and a trailing X are kept; no format or
	 * checksum is checked here.
	 */
	public String getBookISBN()
	{
		return this.BookISBN;
	}
	public void setBookISBN(String value)
	{
		this.BookISBN = value;
	}

	// 图书简介
	private String BookDescription = null;
	public String getBookDescription()
	{
		return this.BookDescription;
	}
	public void setBookDescription(String value)
	{
		this.BookDescription = value;
	}

	// 出版社标识
	private Integer PublishingHouseID = null;
	/**
	 * PublishingHouseID and ProducerID are separate keys, and setting one does not affect the
	 * other.
	 */
	public Integer getPublishingHouseID()
	{
		return this.PublishingHouseID;
	}
	public void setPublishingHouseID(Integer value)
	{
		this.PublishingHouseID = value;
	}

	// 生产商标识
	private Integer ProducerID = null;
	public Integer getProducerID()
	{
		return this.ProducerID;
	}
	public void setProducerID(Integer value)
	{
		this.ProducerID = value;
	}

	// 出版时间
	private Date PublishingTime = null;
	public Date getPublishingTime()
	{
		return this.PublishingTime;
	}
	public void setPublishingTime(Date value)
	{
		this.PublishingTime = value;
	}

	// 书本定价
	private Number BookPrice = null;
	/**
	 * The price is typed as Number, so any numeric subclass can be stored. Read it through
	 * doubleValue or a similar conversion rather than casting to one subclass, which throws
	 * ClassCastException when the stored type differs.
	 */
	public Number getBookPrice()
	{
		return this.BookPrice;
	}
	public void setBookPrice(Number value)
	{
		this.BookPrice = value;
	}

	// 书本页数
	private Integer BookPageCounter = null;
	/**
	 * The page count is an Integer with no range check, so zero or negative values are accepted.
	 */
	public Integer getBookPageCounter()
	{
		return this.BookPageCounter;
	}
	public void setBookPageCounter(Integer value)
	{
		this.BookPageCounter = value;
	}

	// 图书装订类型标识
	private Integer BookBindingTypeID = null;
	public Integer getBookBindingTypeID()
	{
		return this.BookBindingTypeID;
	}
	public void setBookBindingTypeID(Integer value)
	{
		this.BookBindingTypeID = value;
	}

	// 图书语言类型
	private Integer BookLanguageTypeID = null;
	public Integer getBookLanguageTypeID()
	{
		return this.BookLanguageTypeID;
	}
	public void setBookLanguageTypeID(Integer value)
	{
		this.BookLanguageTypeID = value;
	}

	// 书本图片
	private String ImageFile = null;
	public String getImageFile()
	{
		return this.ImageFile;
	}
	public void setImageFile(String value)
	{
		this.ImageFile = value;
	}

	// 图书是否推荐
	private Boolean BookIsRecommend = null;
	/**
	 * Boxed Booleans give three states: true, false, and null for unset. Unboxing null throws
	 * NullPointerException.
	 */
	public Boolean getBookIsRecommend()
	{
		return this.BookIsRecommend;
	}
	public void setBookIsRecommend(Boolean value)
	{
		this.BookIsRecommend = value;
	}

	// 图书借阅次数
	private Number BookBorrowingCounter = null;
	/**
	 * The borrowing and renewal counters are Number like the price, and neither is updated by any
	 * code here.
	 */
	public Number getBookBorrowingCounter()
	{
		return this.BookBorrowingCounter;
	}
	public void setBookBorrowingCounter(Number value)
	{
		this.BookBorrowingCounter = value;
	}

	// 图书借阅续借次数
	private Number BookBorrowingRenewalCounter = null;

	public Number getBookBorrowingRenewalCounter()
	{
		return this.BookBorrowingRenewalCounter;
	}

	public void setBookBorrowingRenewalCounter(Number value)
	{
		this.BookBorrowingRenewalCounter = value;
	}

	// 是否激活
	private Boolean Active = null;
	public Boolean getActive()
	{
		return this.Active;
	}
	public void setActive(Boolean value)
	{
		this.Active = value;
	}

	// 是否删除
	private Boolean Deleted = null;
	/**
	 * Active and Deleted are independent flags; nothing here keeps them consistent with each
	 * other.
	 */
	public Boolean getDeleted()
	{
		return this.Deleted;
	}
	public void setDeleted(Boolean value)
	{
		this.Deleted = value;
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
