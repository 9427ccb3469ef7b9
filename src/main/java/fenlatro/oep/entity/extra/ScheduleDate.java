/*
 * Holds one selected month's schedule view: the week number, the month's first and last day, its
 * list of dates, and three arrays of course lists split into morning, afternoon and night. It only
 * stores what callers set; nothing here derives the dates or fills the lists.
 */
package fenlatro.oep.entity.extra;

import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;

public class ScheduleDate {
    /*
    * 当前日期所在第几周
    * */
    private Integer week=0;
    /*
    * 选定月份的第一天
    * */
    private Date FirstDayByMonth=null;
    /*
    * 选定月份的最后一天
    * */
    private Date EndDayByMonth=null;
    /*
    * 选定月份的日期
    */
    private ArrayList<Date> lsDate =null;
    /*
    * 每天的早上课程表
    * */
    private ArrayList<EduCurriculumScheduleVirtual>[] lsMorning=new ArrayList[0];
    /*
    * 每天的下午课程表
    * */
    private ArrayList<EduCurriculumScheduleVirtual>[] lsAfternoon=new ArrayList[0];
    /*
     * 每天的晚上课程表
     * */
    private ArrayList<EduCurriculumScheduleVirtual>[] lsNight=new ArrayList[0];

    public Integer getWeek() {
        return week;
    }

    public void setWeek(Integer week) {
        this.week = week;
    }

    public Date getFirstDayByMonth() {
        return FirstDayByMonth;
    }

    public void setFirstDayByMonth(Date firstDayByMonth) {
        FirstDayByMonth = firstDayByMonth;
    }

    public Date getEndDayByMonth() {
        return EndDayByMonth;
    }

    public void setEndDayByMonth(Date endDayByMonth) {
        EndDayByMonth = endDayByMonth;
    }

    public ArrayList<Date> getLsDate() {
        return lsDate;
    }

    public void setLsDate(ArrayList<Date> lsDate) {
        this.lsDate = lsDate;
    }

    public ArrayList<EduCurriculumScheduleVirtual>[] getLsMorning() {
        return lsMorning;
    }

    public void setLsMorning(ArrayList<EduCurriculumScheduleVirtual>[] lsMorning) {
        this.lsMorning = lsMorning;
    }

    public ArrayList<EduCurriculumScheduleVirtual>[] getLsAfternoon() {
        return lsAfternoon;
    }

    public void setLsAfternoon(ArrayList<EduCurriculumScheduleVirtual>[] lsAfternoon) {
        this.lsAfternoon = lsAfternoon;
    }

    public ArrayList<EduCurriculumScheduleVirtual>[] getLsNight() {
        return lsNight;
    }

    public void setLsNight(ArrayList<EduCurriculumScheduleVirtual>[] lsNight) {
        this.lsNight = lsNight;
    }
}
