/*
 * Holds one SMS send record as a mutable bean of nullable fields: message text, receiver,
 * signature, sender and provider ids, delivery status, retry counters, provider error details and
 * audit stamps. Each getter returns exactly what its setter last stored, with no validation or
 * conversion. Every field starts as null, so an unset value stays distinct from zero or false.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class StdSmsSend extends BaseMultiSelectEntity {

	/**
	 * The lower-case first letter and the getSysID/setSysID pair make the bean property sysID.
	 */
	private Integer sysID = null;

	private Integer ServiceProviderID = null;

	private Integer GroupID = null;

	private String Receiver = null;

	private String Signature = null;

	private String Message = null;

	private Integer Sender = null;

	private Integer Status = null;

	/**
	 * The Date fields hold the caller's own object: the setters store the reference and the
	 * getters return it. Changing a returned Date therefore changes this record.
	 */
	private Date SentTime = null;

	private Integer RetryCycle = null;

	/**
	 * RetryCycle and RetryCount are independent nullable counters; nothing in this class
	 * increments or compares them.
	 */
	private Integer RetryCount = null;

	private String ErrorCode = null;

	private String ErrorMessage = null;

	private String SPReturnID = null;

	private Boolean Deleted = null;

	private Integer CreatedBy = null;

	private Date CreatedTime = null;

	private Integer UpdatedBy = null;

	private Date UpdatedTime = null;

	public StdSmsSend() {

	}

	/**
	 * Returns 0 as the item type for the multi-select base class, and the virtual subclass
	 * inherits this value because it does not override it.
	 */
	@Override
	public int getItemType() {
		return 0;
	}

	// getters and Setters
	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getServiceProviderID() {
		return ServiceProviderID;
	}

	public void setServiceProviderID(Integer serviceProviderID) {
		ServiceProviderID = serviceProviderID;
	}

	public Integer getGroupID() {
		return GroupID;
	}

	public void setGroupID(Integer groupID) {
		GroupID = groupID;
	}

	public String getReceiver() {
		return Receiver;
	}

	public void setReceiver(String receiver) {
		Receiver = receiver;
	}

	public String getSignature() {
		return Signature;
	}

	public void setSignature(String signature) {
		Signature = signature;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public Integer getSender() {
		return Sender;
	}

	public void setSender(Integer sender) {
		Sender = sender;
	}

	public Integer getStatus() {
		return Status;
	}

	public void setStatus(Integer status) {
		Status = status;
	}

	public Date getSentTime() {
		return SentTime;
	}

	public void setSentTime(Date sentTime) {
		SentTime = sentTime;
	}

	public Integer getRetryCycle() {
		return RetryCycle;
	}

	public void setRetryCycle(Integer retryCycle) {
		RetryCycle = retryCycle;
	}

	public Integer getRetryCount() {
		return RetryCount;
	}

	public void setRetryCount(Integer retryCount) {
		RetryCount = retryCount;
	}

	public String getErrorCode() {
		return ErrorCode;
	}

	public void setErrorCode(String errorCode) {
		ErrorCode = errorCode;
	}

	public String getErrorMessage() {
		return ErrorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		ErrorMessage = errorMessage;
	}

	public String getSPReturnID() {
		return SPReturnID;
	}

	/**
	 * Introspection names this property SPReturnID, because a name whose first two letters are
	 * capitals keeps its case.
	 */
	public void setSPReturnID(String spReturnID) {
		SPReturnID = spReturnID;
	}

	public Boolean getDeleted() {
		return Deleted;
	}

	public void setDeleted(Boolean deleted) {
		Deleted = deleted;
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
