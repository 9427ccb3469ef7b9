/*
 * Adds no fields or behaviour; every member is inherited from the attachment record.
 */
package fenlatro.oep.entity;

public class OACase_MM_OfficialReception_AttachmentsVirtual extends OACase_MM_OfficialReception_Attachments {
}
