/*
 * Gathers a personal purchases case view with two lists of related rows. It builds on the generic
 * details type, which is given the borrowing case and borrowing history virtuals as its type
 * arguments.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_PersonalPurchasesDetailsVirtual
	extends OACaseDetailsVirtual<OACase_MM_BorrowingVirtual, OACase_MM_Borrowing_HisVirtual> {
	/**
	 * Both lists start null, not empty, so callers must check before iterating. The getters return
	 * the stored list itself, so changes made through them show up here.
	 */
	private ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> OACase_MM_Borrowing_Attachments = null;
	private ArrayList<OACase_MM_PersonalPurchases_ListVirtual> OACase_MM_PersonalPurchases_List = null;

	public ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> getOACase_MM_Borrowing_Attachments() {
		return OACase_MM_Borrowing_Attachments;
	}

	public void setOACase_MM_Borrowing_Attachments(
		ArrayList<OACase_MM_Borrowing_AttachmentsVirtual> borrowingAttachments) {
		OACase_MM_Borrowing_Attachments = borrowingAttachments;
	}

	public ArrayList<OACase_MM_PersonalPurchases_ListVirtual> getOACase_MM_PersonalPurchases_List() {
		return OACase_MM_PersonalPurchases_List;
	}

	public void setOACase_MM_PersonalPurchases_List(
		ArrayList<OACase_MM_PersonalPurchases_ListVirtual> personalPurchasesList) {
		OACase_MM_PersonalPurchases_List = personalPurchasesList;
	}

}
