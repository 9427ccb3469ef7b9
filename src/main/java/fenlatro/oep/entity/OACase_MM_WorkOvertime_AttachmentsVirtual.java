/*
 * Adds no members, so it behaves exactly like the overtime attachment bean.
 */
package fenlatro.oep.entity;

public class OACase_MM_WorkOvertime_AttachmentsVirtual extends OACase_MM_WorkOvertime_Attachments{

}
