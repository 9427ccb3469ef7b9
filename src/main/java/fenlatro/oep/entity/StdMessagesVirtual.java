/*
 * Extends StdMessages with display names and pick-list keys for status, category and recipient
 * type, a recipient name, an unread flag, an attachment count, a user ID and a local id, and maps
 * the class to the xUtils table StdMessagesVirtual. Only fields with @Column become columns, and
 * none of the inherited StdMessages fields carry it.
 */
package fenlatro.oep.entity;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "StdMessagesVirtual")
public class StdMessagesVirtual extends StdMessages {

	@Column(name = "MessageStatusName")
	private String MessageStatusName;
	
	@Column(name = "MessageStatusPickListKeyItem")
	private String MessageStatusPickListKeyItem;


	public String getMessageStatusName() {
		return MessageStatusName;
	}

	public void setMessageStatusName(String messageStatusName) {
		MessageStatusName = messageStatusName;
	}

	public String getMessageStatusPickListKeyItem() {
		return MessageStatusPickListKeyItem;
	}

	public void setMessageStatusPickListKeyItem(String messageStatusPickListKeyItem) {
		MessageStatusPickListKeyItem = messageStatusPickListKeyItem;
	}
	
	
	@Column(name = "MessageCategoryName")
	private String MessageCategoryName;
	

	public String getMessageCategoryName() {
		return MessageCategoryName;
	}

	public void setMessageCategoryName(String messageCategoryName) {
		MessageCategoryName = messageCategoryName;
	}
	
	/*
	 * 发送对象的名称
	 */
	private String SendingObjectName;
	
	public String getSendingObjectName() {
		return SendingObjectName;
	}

	public void setSendingObjectName(String sendingObjectName) {
		SendingObjectName = sendingObjectName;
	}
	
	@Column(name = "SendingObjectTypeName")
	private String SendingObjectTypeName;
	

	public String getSendingObjectTypeName() {
		return SendingObjectTypeName;
	}

	public void setSendingObjectTypeName(String sendingObjectTypeName) {
		SendingObjectTypeName = sendingObjectTypeName;
	}
	
	@Column(name = "SendingObjectTypePickListKeyItem")
	private String SendingObjectTypePickListKeyItem;
	

	public String getSendingObjectTypePickListKeyItem() {
		return SendingObjectTypePickListKeyItem;
	}

	public void setSendingObjectTypePickListKeyItem(String sendingObjectTypePickListKeyItem) {
		SendingObjectTypePickListKeyItem = sendingObjectTypePickListKeyItem;
	}
	
	private Boolean UnreadMessage = null;

	/**
	 * Not annotated either, so the unread state is lost when a row is saved and loaded back; null
	 * means unset.
	 */
	public Boolean getUnreadMessage() {
		return UnreadMessage;
	}

	public void setUnreadMessage(Boolean unreadMessage) {
		UnreadMessage = unreadMessage;
	}
	
	/*
	 * 该字段供列表使用.
	 */
	private Integer AttachmentCount = null;

	/**
	 * Like UnreadMessage, this count lives only on the object and is not part of the stored row.
	 */
	public Integer getAttachmentCount() {
		return AttachmentCount;
	}

	public void setAttachmentCount(Integer attachmentCount) {
		AttachmentCount = attachmentCount;
	}
	
	/*
	 * 主要用来 cache 临时表
	 */
	@Column(name = "UserID")
	private Integer UserID = null;

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}
	
	/**
	 * autoGen with isId makes id the row key that the database assigns on insert, so it is null on
	 * an object built in code.
	 */
	@Column(autoGen = true, isId = true, name = "id")
	private Integer id = null;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	

}
