/*
 * Extends the chapter record with display strings for the document name, status, active flag and
 * content type, plus a content type key item. It also implements the adapter library's
 * MultiItemEntity interface so it can be used as a list entry, and it implements Serializable.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class EduChapterBasicInfoVirtual extends EduChapterBasicInfo implements MultiItemEntity,Serializable {
	private String DocumentName;
	private String StatusName;
	private String ActiveName;
	public String getDocumentName() {
		return DocumentName;
	}
	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}
	public String getStatusName() {
		return StatusName;
	}
	public void setStatusName(String statusName) {
		StatusName = statusName;
	}
	public String getActiveName() {
		return ActiveName;
	}
	public void setActiveName(String activeName) {
		ActiveName = activeName;
	}
	public String getContentTypeName() {
		return ContentTypeName;
	}
	public void setContentTypeName(String contentTypeName) {
		ContentTypeName = contentTypeName;
	}
	public String getContentTypeKeyItem() {
		return ContentTypeKeyItem;
	}
	public void setContentTypeKeyItem(String contentTypeKeyItem) {
		ContentTypeKeyItem = contentTypeKeyItem;
	}

	private String ContentTypeName;
	private String ContentTypeKeyItem;
	/**
	 * Always returns 1, so every instance reports the same item type to the adapter.
	 */
	@Override
	public int getItemType() {
		return 1;
	}
}
