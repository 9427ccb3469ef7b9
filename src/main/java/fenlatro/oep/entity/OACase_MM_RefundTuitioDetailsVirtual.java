/*
 * Ties a refund case view to its _HisVirtual type through OACaseDetailsVirtual's type arguments,
 * and adds a list of invoice views that starts null rather than empty.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class OACase_MM_RefundTuitioDetailsVirtual
		extends OACaseDetailsVirtual<OACase_MM_RefundTuitioVirtual, OACase_MM_RefundTuitio_HisVirtual> {
	private ArrayList<OACase_MM_RefundTuitio_InvoiceVirtual> OACase_MM_RefundTuitio_Invoices = null;

	/**
	 * Returns the stored list itself, so callers must check for null before iterating, and changes
	 * they make show through later calls.
	 */
	public ArrayList<OACase_MM_RefundTuitio_InvoiceVirtual> getOACase_MM_RefundTuitio_Invoices() {
		return OACase_MM_RefundTuitio_Invoices;
	}

	public void setOACase_MM_RefundTuitio_Invoices(
			ArrayList<OACase_MM_RefundTuitio_InvoiceVirtual> oaCase_MM_RefundTuitio_Invoices) {
		OACase_MM_RefundTuitio_Invoices = oaCase_MM_RefundTuitio_Invoices;
	}

	
}
