/*
 * Extends the exam bean with text and course or class fields that sit beside the parent's integer
 * codes, such as ExamModeName next to ExamMode. Each added field is a plain property with a
 * pass-through getter and setter. Nothing here computes a name from its code, so a caller must
 * fill both. None of the added fields has @Column, and the class inherits Serializable from
 * EduExams.
 */
package fenlatro.oep.entity;

/**
 * The added String, Double and Integer fields are all Serializable types, so they are written out
 * together with the inherited exam fields.
 */
public class EduExamsVirtual extends EduExams {
 	/**
 	 * The first six fields have no initialiser, yet as object fields they still start as null, the
 	 * same as the explicit =null on the fields below.
 	 */
 	private String ExamModeName;//考试方式
    private String ExamStatusName;//考试状态
    private String FormativeExamModeName;
    private String FinalExamModeName;
    /**
     * ExamPlatformName and ExamPlatformPickListItem1 both relate to the inherited ExamPlatform but
     * are set one by one; updating one leaves the other as it was.
     */
    private String ExamPlatformName;//考试平台
    private String ExamPlatformPickListItem1;
    private String CourseName=null;
    /**
     * A Double, so fractional credits such as 2.5 are kept, unlike the Integer fields; null still
     * means not set.
     */
    private Double CourseCredit=null;
    private Integer CourseTerm=null;
    private Integer PracticeCourse=null;
    private Integer PracticeCourseType=null;
    private String PracticeCourseTypeName=null;
    /**
     * ClassID, ClassCode and ClassName have no counterpart in EduExams, and setting one does not
     * update the others.
     */
    private Integer ClassID=null;
    private	String ClassCode=null;
    private	String ClassName=null;

    public String getExamModeName() {
        return ExamModeName;
    }

    public void setExamModeName(String examModeName) {
        ExamModeName = examModeName;
    }

    public String getExamStatusName() {
        return ExamStatusName;
    }

    public void setExamStatusName(String examStatusName) {
        ExamStatusName = examStatusName;
    }

    public String getFormativeExamModeName() {
        return FormativeExamModeName;
    }

    public void setFormativeExamModeName(String formativeExamModeName) {
        FormativeExamModeName = formativeExamModeName;
    }

    public String getFinalExamModeName() {
        return FinalExamModeName;
    }

    public void setFinalExamModeName(String finalExamModeName) {
        FinalExamModeName = finalExamModeName;
    }

    public String getExamPlatformName() {
        return ExamPlatformName;
    }

    public void setExamPlatformName(String examPlatformName) {
        ExamPlatformName = examPlatformName;
    }

    public String getExamPlatformPickListItem1() {
        return ExamPlatformPickListItem1;
    }

    public void setExamPlatformPickListItem1(String examPlatformPickListItem1) {
        ExamPlatformPickListItem1 = examPlatformPickListItem1;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public Double getCourseCredit() {
        return CourseCredit;
    }

    public void setCourseCredit(Double courseCredit) {
        CourseCredit = courseCredit;
    }

    public Integer getCourseTerm() {
        return CourseTerm;
    }

    public void setCourseTerm(Integer courseTerm) {
        CourseTerm = courseTerm;
    }

    public Integer getPracticeCourse() {
        return PracticeCourse;
    }

    public void setPracticeCourse(Integer practiceCourse) {
        PracticeCourse = practiceCourse;
    }

    public Integer getPracticeCourseType() {
        return PracticeCourseType;
    }

    public void setPracticeCourseType(Integer practiceCourseType) {
        PracticeCourseType = practiceCourseType;
    }

    public String getPracticeCourseTypeName() {
        return PracticeCourseTypeName;
    }

    public void setPracticeCourseTypeName(String practiceCourseTypeName) {
        PracticeCourseTypeName = practiceCourseTypeName;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }
}
