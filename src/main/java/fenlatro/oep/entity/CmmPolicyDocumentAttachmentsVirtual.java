/*
 * Adds no members, giving the details holder its own attachment subtype.
 */
package fenlatro.oep.entity;

public class CmmPolicyDocumentAttachmentsVirtual extends CmmPolicyDocumentAttachments {

}
