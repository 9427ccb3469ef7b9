/*
 * Adds nothing to OAInbox and carries exactly the parent's fields and getItemType.
 */
package fenlatro.oep.entity;

public class OAInboxVirtual extends OAInbox {
}
