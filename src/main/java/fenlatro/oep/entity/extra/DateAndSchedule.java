/*
 * Pairs one date with that day's lessons; both start null and are only stored and returned.
 */
package fenlatro.oep.entity.extra;

import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;

/**
 * One day of the semester timetable with the lessons held on it.
 */
public class DateAndSchedule {
    /*
    * 日期
    * */
    private Date time = null;
    /*
    * 当天的课程
    * */
    private ArrayList<EduCurriculumScheduleVirtual> lsSchedule = null;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this day's lessons.
     * Null means no list was set, which is not the same as an empty list.
     */
    public ArrayList<EduCurriculumScheduleVirtual> getLsSchedule() {
        return lsSchedule;
    }

    public void setLsSchedule(ArrayList<EduCurriculumScheduleVirtual> lsSchedule) {
        this.lsSchedule = lsSchedule;
    }
}
