/*
 * Models a message record as nullable wrapper fields: subject and body text, enable and pin flags,
 * an expiry date, status, category and recipient-type codes, an approval remark, three spare
 * strings, and creator and updater keys with their times. The accessors do no checking, so any
 * combination can be stored, including a past ExpiryDate with Active set to true.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdMessages extends EntityBase {

	/*
	 * Automatic Numbers
	 */
	private Integer sysID = null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	
	/*
	 * 消息的主题。
	 */
	private String Subject = null;

	public String getSubject() {
		return Subject;
	}

	public void setSubject(String subject) {
		Subject = subject;
	}
	
	/*
	 * 消息的内容。
	 */
	private String MessageBody = null;

	public String getMessageBody() {
		return MessageBody;
	}

	public void setMessageBody(String messageBody) {
		MessageBody = messageBody;
	}
	
	/*
	 *是否启用.
	 */
	private Boolean Active = null;

	/**
	 * Returns the Boolean wrapper, so null means the flag was never set; writing if
	 * (msg.getActive()) on such an object throws NullPointerException on unboxing.
	 */
	public Boolean getActive() {
		return Active;
	}

	public void setActive(Boolean active) {
		Active = active;
	}
	
	/*
	 *是否置顶.
	 */
	private Boolean IsTop = null;

	/**
	 * With a Boolean wrapper the getter keeps the get prefix, so the bean property read through it
	 * is isTop.
	 */
	public Boolean getIsTop() {
		return IsTop;
	}

	public void setIsTop(Boolean isTop) {
		IsTop = isTop;
	}
	
	/*
	 *有效期.
	 */
	private Date ExpiryDate = null;

	/**
	 * Returns the stored Date reference itself; this class never compares the expiry to the
	 * current time.
	 */
	public Date getExpiryDate() {
		return ExpiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		ExpiryDate = expiryDate;
	}
	
	/*
	 *创建人的主键.
	 */
	private Integer CreatedBy = null;

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	
	/*
	 *创建的时间.
	 */
	private Date CreatedTime = null;

	public Date getCreatedTime() {
		return CreatedTime;
	}

	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
	
	/*
	 *修改人的主键
	 */
	private Integer UpdatedBy = null;

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}
	
	/*
	 *修改的时间.
	 */
	private Date UpdatedTime = null;

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
	
	/*
	 *消息的状态.
	 */
	private Integer MessageStatus = null;

	/**
	 * A bare integer code; the subclass StdMessagesVirtual adds a MessageStatusName field beside
	 * it, and nothing here keeps the two in step.
	 */
	public Integer getMessageStatus() {
		return MessageStatus;
	}

	public void setMessageStatus(Integer messageStatus) {
		MessageStatus = messageStatus;
	}
	
	/*
	 *消息的分类.
	 */
	private Integer MessageCategory = null;

	/**
	 * Also a bare code, paired by name with MessageCategoryName in StdMessagesVirtual; setting one
	 * does not update the other.
	 */
	public Integer getMessageCategory() {
		return MessageCategory;
	}

	public void setMessageCategory(Integer messageCategory) {
		MessageCategory = messageCategory;
	}
	
	/*
	 *消息的审核意见
	 */
	private String ApprovalRemark = null;

	public String getApprovalRemark() {
		return ApprovalRemark;
	}

	public void setApprovalRemark(String approvalRemark) {
		ApprovalRemark = approvalRemark;
	}
	
	/*
	 *发送对象的类型.
	 */
	private Integer SendingObjectType = null;

	/**
	 * Integer code only; the matching names are the separate SendingObjectTypeName and
	 * SendingObjectName fields of the subclass.
	 */
	public Integer getSendingObjectType() {
		return SendingObjectType;
	}

	public void setSendingObjectType(Integer sendingObjectType) {
		SendingObjectType = sendingObjectType;
	}
	
	/*
	 *备用字段1
	 */
	private String Spare1 = null;

	/**
	 * Spare1 to Spare3 are free strings with no meaning fixed in this class, and whatever is
	 * stored comes back unchanged.
	 */
	public String getSpare1() {
		return Spare1;
	}

	public void setSpare1(String spare1) {
		Spare1 = spare1;
	}
	
	/*
	 *备用字段2
	 */
	private String Spare2 = null;

	public String getSpare2() {
		return Spare2;
	}

	public void setSpare2(String spare2) {
		Spare2 = spare2;
	}
	
	/*
	 *备用字段3
	 */
	private String Spare3 = null;

	public String getSpare3() {
		return Spare3;
	}

	public void setSpare3(String spare3) {
		Spare3 = spare3;
	}
	
	
	
	
}
