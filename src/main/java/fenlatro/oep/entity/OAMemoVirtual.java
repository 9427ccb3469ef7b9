package fenlatro.oep.entity;

/**
 * Adds nothing to OAMemo and carries exactly the parent's fields and accessors.
 */
public class OAMemoVirtual extends OAMemo {
}
