/*
 * Holds one counter-log record that ties an article ID to a user ID. It also keeps a numeric log
 * type, a client IP address and its name, a device code, and who created it and when. Every field
 * is a nullable wrapper that starts as null, and every setter stores its argument unchanged with
 * no validation.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduArticlesUserCounterLogs extends EntityBase {
	private Integer sysID=null;
	private Integer ArticleID=null;
	private Integer UserID=null;
	/**
	 * Numeric code only; no set of allowed values is defined here, so any Integer, or null, is
	 * accepted.
	 */
	private Integer CounterLogType=null;
	private String IPAddress=null;
	private String IPAddressName=null;
	private Integer AccessDevice=null;
	private Integer CreatedBy=null;
	/**
	 * The getter returns this same Date object, so changing it through the returned reference also
	 * changes this record.
	 */
	private Date CreatedTime=null;
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getArticleID() {
		return ArticleID;
	}
	public void setArticleID(Integer articleID) {
		ArticleID = articleID;
	}
	public Integer getUserID() {
		return UserID;
	}
	public void setUserID(Integer userID) {
		UserID = userID;
	}
	public Integer getCounterLogType() {
		return CounterLogType;
	}
	public void setCounterLogType(Integer counterLogType) {
		CounterLogType = counterLogType;
	}
	public String getIPAddress() {
		return IPAddress;
	}
	public void setIPAddress(String iPAddress) {
		IPAddress = iPAddress;
	}
	public String getIPAddressName() {
		return IPAddressName;
	}
	public void setIPAddressName(String iPAddressName) {
		IPAddressName = iPAddressName;
	}
	public Integer getAccessDevice() {
		return AccessDevice;
	}
	public void setAccessDevice(Integer accessDevice) {
		AccessDevice = accessDevice;
	}
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	public Date getCreatedTime() {
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
}
