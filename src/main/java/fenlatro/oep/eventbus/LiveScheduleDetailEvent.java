/*
 * Bundles one EduCurriculumScheduleVirtual with a list of others as an event payload. The
 * constructor and setters store the references they are given, and the getters hand back those
 * same objects.
 */
package fenlatro.oep.eventbus;

import java.util.ArrayList;

import fenlatro.oep.entity.EduCurriculumScheduleVirtual;

public class LiveScheduleDetailEvent {
    private EduCurriculumScheduleVirtual schedule;
    private ArrayList<EduCurriculumScheduleVirtual> lsSameCourse;

    /**
     * The list is kept by reference, so later changes to it made by the sender or by a receiver
     * are seen by both.
     */
    public LiveScheduleDetailEvent(EduCurriculumScheduleVirtual schedule, ArrayList<EduCurriculumScheduleVirtual> lsSameCourse) {
        this.schedule = schedule;
        this.lsSameCourse = lsSameCourse;
    }

    public EduCurriculumScheduleVirtual getSchedule() {
        return schedule;
    }

    public void setSchedule(EduCurriculumScheduleVirtual schedule) {
        this.schedule = schedule;
    }

    public ArrayList<EduCurriculumScheduleVirtual> getLsSameCourse() {
        return lsSameCourse;
    }

    public void setLsSameCourse(ArrayList<EduCurriculumScheduleVirtual> lsSameCourse) {
        this.lsSameCourse = lsSameCourse;
    }
}
