/*
 * Adds two display strings, ApplyMonthName and EnrolMonthName, to the graduation-parameter bean.
 * They are plain fields and are not updated when the inherited numeric months change.
 */
package fenlatro.oep.entity;

public class EduGraduationParameterVirtual extends EduGraduationParameter{
    private String ApplyMonthName = null;
    public String getApplyMonthName() { return this.ApplyMonthName;}
    public void setApplyMonthName(String newApplyMonthName) { this.ApplyMonthName = newApplyMonthName; }

    private String EnrolMonthName = null;
    public String getEnrolMonthName() { return this.EnrolMonthName;}
    public void setEnrolMonthName(String newEnrolMonthName) { this.EnrolMonthName = newEnrolMonthName; }
}
