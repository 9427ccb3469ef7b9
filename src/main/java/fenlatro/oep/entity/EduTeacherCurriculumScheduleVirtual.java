/*
 * Extends EduTeacherCurriculumSchedule with four extra nullable fields, each with a plain getter
 * and setter and no logic.
 */
package fenlatro.oep.entity;

/**
 * A teacher's schedule entry with the names the server joins in: school year and month, and the
 * teacher's name.
 */
public class EduTeacherCurriculumScheduleVirtual extends EduTeacherCurriculumSchedule {

    /**
     * Integer rather than int: a field not set stays null, and unboxing it throws
     * NullPointerException.
     */
    private Integer SchoolYear = null; // 学年
    /**
     * SchoolMonth holds the number and SchoolMonthName its display text; they are set separately,
     * so nothing keeps them in step.
     */
    private Integer SchoolMonth = null; // 学月
    private String SchoolMonthName = null; // 学月名称
    private String TeacherName = null; // 教师姓名

    public Integer getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(Integer schoolYear) {
        SchoolYear = schoolYear;
    }

    public Integer getSchoolMonth() {
        return SchoolMonth;
    }

    public void setSchoolMonth(Integer schoolMonth) {
        SchoolMonth = schoolMonth;
    }

    public String getSchoolMonthName() {
        return SchoolMonthName;
    }

    public void setSchoolMonthName(String schoolMonthName) {
        SchoolMonthName = schoolMonthName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }
}
