/*
 * Adds no members; it serves as the element type of the refund details invoice list.
 */
package fenlatro.oep.entity;

public class OACase_MM_RefundTuitio_InvoiceVirtual extends OACase_MM_RefundTuitio_Invoice {

}
