/*
 * Carries credit totals for one course module, split into required, elective and other courses,
 * each as finished against all. It also holds an overall finished total, a minimum graduation
 * grade, and the course nature code and name. Every value is a nullable Double, Integer or String
 * set from outside, and the class computes nothing from them.
 */
package fenlatro.oep.entity;

/**
 * Credit fields are Double wrappers, so a missing value is null rather than 0.0; summing or
 * comparing them without a null check throws NullPointerException on unboxing.
 */
public class CourseModule {
    //已完成的必修课学分
    private Double FinishedRequiredCourseCredit = null;
    //全部的必修课学分
    private Double AllRequiredCourseCredit = null;
    //已完成的选修课学分
    private Double FinishedElectiveCourseCredit = null;
    //全部的选修课学分
    private Double AllElectiveCourseCredit = null;
    //已完成的其他课学分
    private Double FinishedOtherCourseCredit = null;
    //全部的其他课学分
    private Double AllOtherCourseCredit = null;
    //总共完成的课程学分
    private Double FinishedCourseCredit = null;
    //毕业成绩
    private Double MinGraduateGrades = null;
    //课程性质
    private Integer CourseNature = null;
    /**
     * Display name kept beside the numeric CourseNature code; the setters do not keep the two in
     * step.
     */
    private String CourseNatureName = null;
    //模块ID
    private Integer ModuleID = null;
    //模块名称
    private String ModuleName = null;

    public Double getFinishedRequiredCourseCredit() {
        return FinishedRequiredCourseCredit;
    }

    public void setFinishedRequiredCourseCredit(Double finishedRequiredCourseCredit) {
        FinishedRequiredCourseCredit = finishedRequiredCourseCredit;
    }

    public Double getAllRequiredCourseCredit() {
        return AllRequiredCourseCredit;
    }

    public void setAllRequiredCourseCredit(Double allRequiredCourseCredit) {
        AllRequiredCourseCredit = allRequiredCourseCredit;
    }

    public Double getFinishedElectiveCourseCredit() {
        return FinishedElectiveCourseCredit;
    }

    public void setFinishedElectiveCourseCredit(Double finishedElectiveCourseCredit) {
        FinishedElectiveCourseCredit = finishedElectiveCourseCredit;
    }

    public Double getAllElectiveCourseCredit() {
        return AllElectiveCourseCredit;
    }

    public void setAllElectiveCourseCredit(Double allElectiveCourseCredit) {
        AllElectiveCourseCredit = allElectiveCourseCredit;
    }

    public Double getFinishedOtherCourseCredit() {
        return FinishedOtherCourseCredit;
    }

    public void setFinishedOtherCourseCredit(Double finishedOtherCourseCredit) {
        FinishedOtherCourseCredit = finishedOtherCourseCredit;
    }

    public Double getAllOtherCourseCredit() {
        return AllOtherCourseCredit;
    }

    public void setAllOtherCourseCredit(Double allOtherCourseCredit) {
        AllOtherCourseCredit = allOtherCourseCredit;
    }

    public Double getFinishedCourseCredit() {
        return FinishedCourseCredit;
    }

    /**
     * FinishedCourseCredit is stored as given and is not recomputed from the three finished
     * category fields; for example, setting those to 6.0, 2.0 and 1.0 leaves it null until 9.0 is
     * set here explicitly.
     */
    public void setFinishedCourseCredit(Double finishedCourseCredit) {
        FinishedCourseCredit = finishedCourseCredit;
    }

    public Double getMinGraduateGrades() {
        return MinGraduateGrades;
    }

    public void setMinGraduateGrades(Double minGraduateGrades) {
        MinGraduateGrades = minGraduateGrades;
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

    public Integer getModuleID() {
        return ModuleID;
    }

    /**
     * ModuleID and ModuleName are set independently, so a caller changing one must also update the
     * other.
     */
    public void setModuleID(Integer moduleID) {
        ModuleID = moduleID;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }
}
