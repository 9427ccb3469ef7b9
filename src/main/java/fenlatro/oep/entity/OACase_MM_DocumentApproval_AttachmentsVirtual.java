/*
 * Adds no members to the document-approval attachment record; it exists only as a separate subtype
 * for code that works with the Virtual types.
 */
package fenlatro.oep.entity;

public class OACase_MM_DocumentApproval_AttachmentsVirtual extends OACase_MM_DocumentApproval_Attachments
{
}
