/*
 * Adds a student name and a student number string to EduGraduation. Both start as null and have no
 * link to any inherited field.
 */
package fenlatro.oep.entity;

public class EduGraduationVirtual extends EduGraduation{
    private String StudentName = null;
    public String getStudentName() { return this.StudentName;}
    public void setStudentName(String newStudentName) { this.StudentName = newStudentName; }

    private String StudentNo = null;
    public String getStudentNo() { return this.StudentNo;}
    public void setStudentNo(String newStudentNo) { this.StudentNo = newStudentNo; }

}
