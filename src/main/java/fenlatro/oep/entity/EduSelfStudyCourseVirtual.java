/*
 * Holds one flattened self-study course row: course id, code and name, a term display name, class
 * and student totals, teacher code and name, and type and nature codes each paired with a display
 * name, plus a credit value. Every field is null until its setter runs; none is derived from
 * another, so a code and its name can disagree if callers set them inconsistently.
 */
package fenlatro.oep.entity;

public class EduSelfStudyCourseVirtual extends EduSelfStudyCourse {
    private Integer CourseID = null;
    private String SemesterMonthName = null;
    private String CourseCode = null;
    private String CourseName = null;
    /**
     * Counts are Integer wrappers, so null, meaning unknown, is distinct from 0.
     */
    private Integer ClassCount = null;
    /**
     * Declared without an initializer, but reference fields default to null, so it behaves exactly
     * like the fields that spell out null.
     */
    private Integer StudentCount ;
    private String TeacherCode ;
    private String TeacherName ;
    /**
     * Integer code stored alongside its display name below; setting one never updates the other.
     */
    private Integer CourseType = null;
    private String CourseTypeName = null;
    private Integer CourseNature = null;
    private String CourseNatureName = null;
    /**
     * A Double, so fractional credit values are kept; like the other wrappers it may be null.
     */
    private Double Credit = null;


    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }
    public String getSemesterMonthName() {
        return SemesterMonthName;
    }

    public void setSemesterMonthName(String semesterMonthName) {
        SemesterMonthName = semesterMonthName;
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
    public Integer getClassCount() {
        return ClassCount;
    }

    public void setClassCount(Integer classCount) {
        ClassCount = classCount;
    }
    public Integer getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(Integer studentCount) {
        StudentCount = studentCount;
    }

    public String getTeacherCode() {
        return TeacherCode;
    }

    public void setTeacherCode(String teacherCode) {
        TeacherCode = teacherCode;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }
    public Integer getCourseType() {
        return CourseType;
    }

    public void setCourseType(Integer courseType) {
        CourseType = courseType;
    }
    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public void setCourseTypeName(String courseTypeName) {
        CourseTypeName = courseTypeName;
    }
    public Integer getCourseNature() {
        return CourseNature;
    }

    public void setCourseNature(Integer courseNature) {
        CourseNature = courseNature;
    }

    public String getCourseNatureName() {
        return CourseNatureName;
    }

    public void setCourseNatureName(String courseNatureName) {
        CourseNatureName = courseNatureName;
    }
    public Double getCredit() {
        return Credit;
    }

    public void setCredit(Double credit) {
        Credit = credit;
    }

}
