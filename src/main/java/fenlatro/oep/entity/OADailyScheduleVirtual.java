/*
 * Adds nothing to OADailySchedule and carries exactly the parent's fields and accessors.
 */
package fenlatro.oep.entity;

public class OADailyScheduleVirtual extends OADailySchedule {
}
