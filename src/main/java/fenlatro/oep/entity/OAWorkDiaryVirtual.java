package fenlatro.oep.entity;

/**
 * Adds nothing to OAWorkDiary and carries exactly the parent's fields and accessors.
 */
public class OAWorkDiaryVirtual extends OAWorkDiary {
}
