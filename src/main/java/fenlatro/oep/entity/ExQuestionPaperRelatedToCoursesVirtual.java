/*
 * Adds the course code and course name beside the paper-course link; both start null and are set
 * independently of CourseID.
 */
package fenlatro.oep.entity;

public class ExQuestionPaperRelatedToCoursesVirtual extends ExQuestionPaperRelatedToCourses {
    private String CourseCode = null;
    public String getCourseCode() {
        return CourseCode;
    }
    public void setCourseCode(String value) {
        CourseCode = value;
    }

    private String CourseName = null;
    public String getCourseName() {
        return CourseName;
    }
    public void setCourseName(String value) {
        CourseName = value;
    }

}
