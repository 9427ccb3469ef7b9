/*
 * Ties a travel-expenses case view to its _HisVirtual type through OACaseDetailsVirtual's type
 * arguments, and adds two lists: one of attachment views and one of _DetailsVirtual views. Both
 * lists start null, not empty, so a caller must null-check before iterating.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_TravelExpensesDetailsVirtual
		extends OACaseDetailsVirtual<OACase_MM_TravelExpensesVirtual, OACase_MM_TravelExpenses_HisVirtual> {

	private ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> OACase_MM_TravelExpenses_Attachments = null;
	private ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> OACase_MM_TravelExpenses_Details = null;

	/**
	 * Returns the stored list itself rather than a copy, so items a caller adds show through later
	 * calls.
	 */
	public ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> getOACase_MM_TravelExpenses_Attachments() {
		return OACase_MM_TravelExpenses_Attachments;
	}

	public void setOACase_MM_TravelExpenses_Attachments(
			ArrayList<OACase_MM_TravelExpenses_AttachmentsVirtual> oaCase_MM_TravelExpenses_Attachments) {
		// Keeps the given list object; passing null clears the reference.
		OACase_MM_TravelExpenses_Attachments = oaCase_MM_TravelExpenses_Attachments;
	}

	public ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> getOACase_MM_TravelExpenses_Details() {
		return OACase_MM_TravelExpenses_Details;
	}

	public void setOACase_MM_TravelExpenses_Details(
			ArrayList<OACase_MM_TravelExpenses_DetailsVirtual> oaCase_MM_TravelExpenses_Details) {
		OACase_MM_TravelExpenses_Details = oaCase_MM_TravelExpenses_Details;
	}
}
