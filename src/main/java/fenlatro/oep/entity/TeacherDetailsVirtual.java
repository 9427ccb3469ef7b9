/*
 * Describes a teacher user as the shared user details plus a teacher record and class and
 * majoring-rule lists. The constructor lets the parent set the Undefined type and then replaces it
 * with the Teacher value. A new instance therefore reports the teacher type until setUserType
 * changes it.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

import fenlatro.oep.entity.enums.UserType;

/**
 * 教师信息结构类
 */
public class TeacherDetailsVirtual extends UserDetailsVirtual {
    public TeacherDetailsVirtual(){
        super();
        this.setUserType(UserType.Teacher.value());
    }
    private StdTeachersVirtual StdTeachers = null;
    /**
     * The lists start as null, not empty, so callers must check before iterating.
     */
    private ArrayList<EduClassesVirtual> EduClasses = null;
    private ArrayList<EduMajoringRuleVirtual> EduMajoringRule = null;

    public StdTeachersVirtual getStdTeachers() {
        return StdTeachers;
    }

    public void setStdTeachers(StdTeachersVirtual stdTeachers) {
        this.StdTeachers = stdTeachers;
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
}
