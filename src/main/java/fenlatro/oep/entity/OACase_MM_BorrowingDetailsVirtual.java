/*
 * Fixes the generic case holder to the borrowing case and its _HisVirtual type, and adds a list of
 * borrowing attachments; the list starts null and its getter returns the stored list, not a copy.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_BorrowingDetailsVirtual extends OACaseDetailsVirtual<OACase_MM_BorrowingVirtual,OACase_MM_Borrowing_HisVirtual> {

	private ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> OACase_MM_Borrowing_Attachments  = null;

	public ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> getOACase_MM_Borrowing_Attachments() {
		return OACase_MM_Borrowing_Attachments;
	}

	public void setOACase_MM_Borrowing_Attachments(ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> oACaseMMBorrowingAttachments) {
		OACase_MM_Borrowing_Attachments = oACaseMMBorrowingAttachments;
	}
	
	
}
