/*
 * Holds the teacher-side view of an exam: the inherited exam fields, three optional fields that
 * callers set, and a day count from a given date to the exam date. The count is worked out on each
 * call from getExamDate, which comes from the parent class, so nothing about it is stored.
 */
package fenlatro.oep.entity;

import java.util.Date;

import fenlatro.oep.utils.DateUtils;

/**
 * An exam as seen by a teacher, with its formative exam and the actual start date.
 */
public class EduTeacherExamsVirtual extends EduExamsVirtual {

    private Integer FormativeExamID = null;
    private Date FormativeExamDate = null;
    private Date ActualKickoffExamDate = null;

    public Integer getFormativeExamID() {
        return FormativeExamID;
    }

    public void setFormativeExamID(Integer formativeExamID) {
        FormativeExamID = formativeExamID;
    }

    public Date getFormativeExamDate() {
        return FormativeExamDate;
    }

    public void setFormativeExamDate(Date formativeExamDate) {
        FormativeExamDate = formativeExamDate;
    }

    public Date getActualKickoffExamDate() {
        return ActualKickoffExamDate;
    }

    public void setActualKickoffExamDate(Date actualKickoffExamDate) {
        ActualKickoffExamDate = actualKickoffExamDate;
    }

    /**
     * Whole calendar days from the given day to the exam date: 0 on the exam day, negative once it
     * has passed. 0 when either date is missing.
     */
    public int getDistanceDay(Date curDate) {
        // Checking both dates first keeps null out of DateUtils.daysBetween. The result 0 is the
        // same value as on the exam day.
        if (getExamDate() == null || curDate == null) {
            return 0;
        }
        return DateUtils.daysBetween(curDate, getExamDate());
    }
}
