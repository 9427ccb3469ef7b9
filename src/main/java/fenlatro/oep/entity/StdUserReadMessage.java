/*
 * Records that one user has read one message. It pairs MessageID with UserID and adds sysID and
 * creator and updater audit fields, as a bean extending EntityBase. Every field is a nullable
 * wrapper reached through a plain getter and setter with no validation. Nothing here therefore
 * prevents two records for the same message and user.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdUserReadMessage extends EntityBase {
	
	/// <summary>
    /// 管理系统ID号
    /// </summary>
	private Integer sysID = null;
	
	/// <summary>
    /// 消息ID
    /// </summary>
	private Integer MessageID = null;
	
	/// <summary>
    /// 用户ID
    /// </summary>
	private Integer UserID = null;
	
	/// <summary>
    /// 创建者
    /// </summary>
	private Integer CreatedBy = null;
	
	/// <summary>
    /// 创建时间
    /// </summary>
	private Date CreatedTime = null;
	
	/// <summary>
    /// 更新者
    /// </summary>
	private Integer UpdatedBy = null;
	
	/// <summary>
    /// 更新时间
    /// </summary>
	private Date UpdatedTime = null;
	
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	public Integer getMessageID() {
		return MessageID;
	}
	/**
	 * Stores the id as given. The message it names is neither loaded nor checked here.
	 */
	public void setMessageID(Integer messageID) {
		MessageID = messageID;
	}
	public Integer getUserID() {
		return UserID;
	}
	public void setUserID(Integer userID) {
		UserID = userID;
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
	public Integer getUpdatedBy() {
		return UpdatedBy;
	}
	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}
	public Date getUpdatedTime() {
		return UpdatedTime;
	}
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
	
	

}
