/*
 * Describes a student user as the shared user details plus a student record, class and
 * majoring-rule lists, a gender name and a photo string. The constructor first runs the parent
 * constructor, which sets the user type to Undefined. It then overwrites that with the Student
 * value, so a new instance reports the student type until setUserType is called again.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

import fenlatro.oep.entity.enums.UserType;

/**
 * 学生信息结构类
 */
public class StudentDetailsVirtual extends UserDetailsVirtual {
    public StudentDetailsVirtual() {
        super();
        this.setUserType(UserType.Student.value());
    }
    private StdStudentsVirtual StdStudents = null;
    /**
     * The lists are null, not empty, until set, so callers must check before iterating.
     */
    private ArrayList<EduClassesVirtual> EduClasses = null;
    private ArrayList<EduMajoringRuleVirtual> EduMajoringRule = null;
    private String GenderName = null;
    private String DocumentPhoto = null;

    public StdStudentsVirtual getStdStudents() {
        return StdStudents;
    }

    public void setStdStudents(StdStudentsVirtual stdStudents) {
        this.StdStudents = stdStudents;
    }

    public ArrayList<EduClassesVirtual> getEduClasses() {
        return this.EduClasses;
    }

    public void setEduClasses(ArrayList<EduClassesVirtual> eduClasses) {
        this.EduClasses = eduClasses;
    }

    public ArrayList<EduMajoringRuleVirtual> getEduMajoringRule() {
        return this.EduMajoringRule;
    }

    public void setEduMajoringRule(ArrayList<EduMajoringRuleVirtual> eduMajoringRule) {
        this.EduMajoringRule = eduMajoringRule;
    }

    public String getGenderName() {
        return GenderName;
    }

    public void setGenderName(String genderName) {
        GenderName = genderName;
    }

    public String getDocumentPhoto() {
        return DocumentPhoto;
    }

    public void setDocumentPhoto(String documentPhoto) {
        DocumentPhoto = documentPhoto;
    }
}
