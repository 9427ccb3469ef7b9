/*
 * Pairs one schedule entry with a list of course resources. Subclasses fix the entry's type
 * through a type parameter bounded by EduTeacherCurriculumSchedule. Both parts are set and read
 * directly, and the resource list is null until set.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class TeacherCurriculumScheduleResourcesVirtual<T extends EduTeacherCurriculumSchedule> {
    private T TeacherCurriculumSchedule;
    private ArrayList<EduTeacherCourseResourcesVirtual> TeacherCourseResources = null;

    public T getTeacherCurriculumSchedule(){
        return this.TeacherCurriculumSchedule;
    }
    public void setTeacherCurriculumSchedule(T teacherCurriculumSchedule){this.TeacherCurriculumSchedule = teacherCurriculumSchedule;}
    public ArrayList<EduTeacherCourseResourcesVirtual> getTeacherCourseResources(){
        return this.TeacherCourseResources;
    }
    public void setTeacherCourseResources(ArrayList<EduTeacherCourseResourcesVirtual> teacherCourseResources){
        this.TeacherCourseResources = teacherCourseResources;
    }
}
