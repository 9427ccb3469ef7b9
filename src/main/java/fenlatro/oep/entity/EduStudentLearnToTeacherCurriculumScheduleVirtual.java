/*
 * Adds student-side data to a teacher curriculum schedule view: course id, code and name, a
 * student sign-in log id and time, student and one-of-student schedule ids, a student id, and two
 * counts. Fields are plain null-initialised values with paired accessors, and nothing here derives
 * one value from another.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduStudentLearnToTeacherCurriculumScheduleVirtual extends EduTeacherCurriculumScheduleVirtual {

    /**
     * An empty constructor; every field declared here starts null from its initializer.
     */
    public EduStudentLearnToTeacherCurriculumScheduleVirtual() {

    }



    private Integer CourseID = null;
    private String CourseCode = null;
    private String CourseName = null;

    /**
     * The log id and the sign-in time are set separately and can be null independently of each
     * other.
     */
    private Integer StudentLearnToSignInLogID = null;

    public Date getStudentLearnToSignInTime() {
        return StudentLearnToSignInTime;
    }

    public void setStudentLearnToSignInTime(Date studentLearnToSignInTime) {
        StudentLearnToSignInTime = studentLearnToSignInTime;
    }

    /**
     * Declared after its accessors; field order does not matter here, since each initializer only
     * assigns null.
     */
    private Date StudentLearnToSignInTime = null;

    /**
     * OneOfStudentCurriculumScheduleID and StudentCurriculumScheduleID are separate fields with no
     * code linking them.
     */
    private Integer OneOfStudentCurriculumScheduleID = null;
    /**
     * The counts are Integer, so null means not supplied and differs from 0; nothing here checks
     * that the sign-in count stays within StudentCount.
     */
    private Integer StudentCount = null;

    private Integer StudentLearnToSignInCount = null;

    public Integer getStudentCurriculumScheduleID() {
        return StudentCurriculumScheduleID;
    }

    public void setStudentCurriculumScheduleID(Integer studentCurriculumScheduleID) {
        StudentCurriculumScheduleID = studentCurriculumScheduleID;
    }

    private Integer StudentCurriculumScheduleID = null;

    private Integer StudentID = null;

    public Integer getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(Integer studentCount) {
        StudentCount = studentCount;
    }

    public Integer getStudentLearnToSignInCount() {
        return StudentLearnToSignInCount;
    }

    public void setStudentLearnToSignInCount(Integer studentLearnToSignInCount) {
        StudentLearnToSignInCount = studentLearnToSignInCount;
    }



    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public Integer getStudentLearnToSignInLogID() {
        return StudentLearnToSignInLogID;
    }

    public void setStudentLearnToSignInLogID(Integer studentLearnToSignInLogID) {
        StudentLearnToSignInLogID = studentLearnToSignInLogID;
    }

    public Integer getOneOfStudentCurriculumScheduleID() {
        return OneOfStudentCurriculumScheduleID;
    }

    public void setOneOfStudentCurriculumScheduleID(Integer oneOfStudentCurriculumScheduleID) {
        OneOfStudentCurriculumScheduleID = oneOfStudentCurriculumScheduleID;
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }
}
