/*
 * Adds nothing to OAOutbox and carries exactly the parent's fields and getItemType.
 */
package fenlatro.oep.entity;

public class OAOutboxVirtual extends OAOutbox {
}
