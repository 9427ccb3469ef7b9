/*
 * Bundles one StdMessagesVirtual with a list of related-object records and a list of attachments.
 * Each is held by reference through plain accessors.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class MessageDetailsVirtual extends EntityBase {
	private StdMessagesVirtual StdMessages = null;
	private ArrayList<EduMessageRelatedToObjectVirtual> EduMessageRelatedToObject = null;
	private ArrayList<StdMessageAttachments> StdMessageAttachments;
	
	public StdMessagesVirtual getStdMessages() {
		return StdMessages;
	}
	public void setStdMessages(StdMessagesVirtual stdMessages) {
		StdMessages = stdMessages;
	}
	public ArrayList<EduMessageRelatedToObjectVirtual> getEduMessageRelatedToObject() {
		return EduMessageRelatedToObject;
	}
	public void setEduMessageRelatedToObject(
			ArrayList<EduMessageRelatedToObjectVirtual> eduMessageRelatedToObject) {
		EduMessageRelatedToObject = eduMessageRelatedToObject;
	}

	/**
	 * The accessors are named getAttachments and setAttachments, so under JavaBeans naming the
	 * property is attachments, not the field name StdMessageAttachments. The field has no
	 * initializer but still starts null.
	 */
	public ArrayList<StdMessageAttachments> getAttachments() {
		return StdMessageAttachments;
	}

	public void setAttachments(ArrayList<StdMessageAttachments> StdMessageAttachments) {
		this.StdMessageAttachments = StdMessageAttachments;
	}


}
