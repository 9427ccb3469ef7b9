/*
 * Fixes the generic case holder to the document-approval case and its _HisVirtual type, and adds a
 * list of attachments; the list starts null and is returned as the stored list, not a copy.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_DocumentApprovalDetailsVirtual extends
		OACaseDetailsVirtual<OACase_MM_DocumentApprovalVirtual,OACase_MM_DocumentApproval_HisVirtual> {

	private ArrayList<OACase_MM_DocumentApproval_AttachmentsVirtual> OACase_MM_DocumentApproval_Attachments  = null;

	public ArrayList<OACase_MM_DocumentApproval_AttachmentsVirtual> getOACase_MM_DocumentApproval_Attachments() {
		return OACase_MM_DocumentApproval_Attachments;
	}

	public void setOACase_MM_DocumentApproval_Attachments(ArrayList<OACase_MM_DocumentApproval_AttachmentsVirtual> oACaseMMDocumentApprovalAttachments) {
		OACase_MM_DocumentApproval_Attachments = oACaseMMDocumentApprovalAttachments;
	}
	
	
}
