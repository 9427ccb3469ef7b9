package fenlatro.oep.entity;

/**
 * Adds nothing; every field and accessor comes from the attachment record.
 */
public class OACase_MM_PersonalPurchases_AttachmentsVirtual extends OACase_MM_PersonalPurchases_Attachments {
}
