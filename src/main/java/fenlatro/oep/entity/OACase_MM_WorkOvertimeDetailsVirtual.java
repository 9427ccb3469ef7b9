/*
 * Binds OACaseDetailsVirtual to the overtime case and OACase_MM_WorkOvertime_HisVirtual types
 * through its two type parameters, and adds a list of attachment beans.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_WorkOvertimeDetailsVirtual extends OACaseDetailsVirtual<OACase_MM_WorkOvertimeVirtual, OACase_MM_WorkOvertime_HisVirtual>{
	/**
	 * Starts null, and the getter returns the stored list itself rather than a copy.
	 */
	private ArrayList<OACase_MM_WorkOvertime_AttachmentsVirtual> OACase_MM_WorkOvertime_Attachments = null;

	public ArrayList<OACase_MM_WorkOvertime_AttachmentsVirtual> getOACase_MM_WorkOvertime_Attachments() {
		return OACase_MM_WorkOvertime_Attachments;
	}

	public void setOACase_MM_WorkOvertime_Attachments(ArrayList<OACase_MM_WorkOvertime_AttachmentsVirtual> OACase_MM_WorkOvertime_Attachments) {
		this.OACase_MM_WorkOvertime_Attachments = OACase_MM_WorkOvertime_Attachments;
	}
	

}
