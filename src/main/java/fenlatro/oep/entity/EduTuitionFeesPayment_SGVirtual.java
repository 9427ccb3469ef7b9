/*
 * Extends EduTuitionFeesPayment_SG with six term payee names and with descriptive values for the
 * student, class, majoring rule and majoring level, all held as nullable properties. Each field
 * starts null and changes only through its setter. Each getter returns the stored value as it is,
 * with no lookup, conversion or validation. So whatever fills the object decides whether IDs,
 * codes and names agree with one another.
 */
package fenlatro.oep.entity;

//EduTuitionFeesPayment_SGVirtual实体类
public class EduTuitionFeesPayment_SGVirtual extends EduTuitionFeesPayment_SG {

    /**
     * First of six payee-name slots, Term1 to Term6. Each is a separate field, so one term can be
     * filled while another stays null. Code that walks the terms must call the six getters by
     * name, because there is no indexed access.
     */
    private String Term1PayeeName = null;
    public String getTerm1PayeeName() {
        return Term1PayeeName;
    }
    /**
     * Assigns without this. because the parameter starts lower-case and so differs from the field.
     * Every setter below relies on this. Renaming a parameter to match its field would make the
     * line assign the parameter to itself and leave the field null.
     */
    public void setTerm1PayeeName(String term1PayeeName) {
        Term1PayeeName = term1PayeeName;
    }

    private String Term2PayeeName = null;
    public String getTerm2PayeeName() {
        return Term2PayeeName;
    }
    public void setTerm2PayeeName(String term2PayeeName) {
        Term2PayeeName = term2PayeeName;
    }

    private String Term3PayeeName = null;
    public String getTerm3PayeeName() {
        return Term3PayeeName;
    }
    public void setTerm3PayeeName(String term3PayeeName) {
        Term3PayeeName = term3PayeeName;
    }

    private String Term4PayeeName = null;
    public String getTerm4PayeeName() {
        return Term4PayeeName;
    }
    public void setTerm4PayeeName(String term4PayeeName) {
        Term4PayeeName = term4PayeeName;
    }

    private String Term5PayeeName = null;
    public String getTerm5PayeeName() {
        return Term5PayeeName;
    }
    public void setTerm5PayeeName(String term5PayeeName) {
        Term5PayeeName = term5PayeeName;
    }

    private String Term6PayeeName = null;
    public String getTerm6PayeeName() {
        return Term6PayeeName;
    }
    public void setTerm6PayeeName(String term6PayeeName) {
        Term6PayeeName = term6PayeeName;
    }

    /**
     * Boxed Integer, so null means no value. Writing int id = getStudentID_Standby() throws
     * NullPointerException while nothing has been set.
     */
    private Integer StudentID_Standby = null;
    public Integer getStudentID_Standby() {
        return StudentID_Standby;
    }
    public void setStudentID_Standby(Integer studentID_Standby) {
        StudentID_Standby = studentID_Standby;
    }

    private String StudentNo = null;
    public String getStudentNo() {
        return StudentNo;
    }
    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    private String StudentName = null;
    public String getStudentName() {
        return StudentName;
    }
    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    /**
     * StudentStatus holds a number, while StudentStatusName and StudentStatusKeyItem hold text
     * beside it. None is derived from another, so setting StudentStatus to 2 leaves both strings
     * as they were.
     */
    private Integer StudentStatus = null;
    public Integer getStudentStatus() {
        return StudentStatus;
    }
    public void setStudentStatus(Integer studentStatus) {
        StudentStatus = studentStatus;
    }

    private String StudentStatusName = null;
    public String getStudentStatusName() {
        return StudentStatusName;
    }
    public void setStudentStatusName(String studentStatusName) {
        StudentStatusName = studentStatusName;
    }

    private String StudentStatusKeyItem = null;
    public String getStudentStatusKeyItem() {
        return StudentStatusKeyItem;
    }
    public void setStudentStatusKeyItem(String studentStatusKeyItem) {
        StudentStatusKeyItem = studentStatusKeyItem;
    }

    /**
     * ClassID, ClassCode and ClassName are never cross-checked. Each setter writes only its own
     * field, so the three can disagree if only one is updated.
     */
    private Integer ClassID = null;
    public Integer getClassID() {
        return ClassID;
    }
    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    private String ClassCode = null;
    public String getClassCode() {
        return ClassCode;
    }
    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    private String ClassName = null;
    public String getClassName() {
        return ClassName;
    }
    public void setClassName(String className) {
        ClassName = className;
    }

    /**
     * Year and month are Integers with no range check, so a month of 13 or 0 is stored as given.
     * ClassEnrolMonthName is a separate string and does not follow a change to the month.
     */
    private Integer ClassEnrolYear = null;
    public Integer getClassEnrolYear() {
        return ClassEnrolYear;
    }
    public void setClassEnrolYear(Integer classEnrolYear) {
        ClassEnrolYear = classEnrolYear;
    }

    private Integer ClassEnrolMonth = null;
    public Integer getClassEnrolMonth() {
        return ClassEnrolMonth;
    }
    public void setClassEnrolMonth(Integer classEnrolMonth) {
        ClassEnrolMonth = classEnrolMonth;
    }

    private String ClassEnrolMonthName = null;
    public String getClassEnrolMonthName() {
        return ClassEnrolMonthName;
    }
    public void setClassEnrolMonthName(String classEnrolMonthName) {
        ClassEnrolMonthName = classEnrolMonthName;
    }

    private Integer ClassHeadTeacherID = null;
    public Integer getClassHeadTeacherID() {
        return ClassHeadTeacherID;
    }
    public void setClassHeadTeacherID(Integer classHeadTeacherID) {
        ClassHeadTeacherID = classHeadTeacherID;
    }

    private String ClassHeadTeacherName = null;
    public String getClassHeadTeacherName() {
        return ClassHeadTeacherName;
    }
    public void setClassHeadTeacherName(String classHeadTeacherName) {
        ClassHeadTeacherName = classHeadTeacherName;
    }

    /**
     * Boxed Boolean with three states: null, TRUE and FALSE. A test written as if
     * (getStudentsInClassActive()) unboxes the value and throws NullPointerException while the
     * field is null. Boolean.TRUE.equals(getStudentsInClassActive()) instead treats null as false.
     */
    private Boolean StudentsInClassActive = null;
    public Boolean getStudentsInClassActive() {
        return StudentsInClassActive;
    }
    public void setStudentsInClassActive(Boolean studentsInClassActive) {
        StudentsInClassActive = studentsInClassActive;
    }

    /**
     * The majoring-rule ID, code, name, enrolment year, month and month name repeat the layout of
     * the class fields. As there, nothing checks ranges or keeps these fields in step.
     */
    private Integer MajoringRuleID = null;
    public Integer getMajoringRuleID() {
        return MajoringRuleID;
    }
    public void setMajoringRuleID(Integer majoringRuleID) {
        MajoringRuleID = majoringRuleID;
    }

    private String MajoringRuleCode = null;
    public String getMajoringRuleCode() {
        return MajoringRuleCode;
    }
    public void setMajoringRuleCode(String majoringRuleCode) {
        MajoringRuleCode = majoringRuleCode;
    }

    private String MajoringRuleName = null;
    public String getMajoringRuleName() {
        return MajoringRuleName;
    }
    public void setMajoringRuleName(String majoringRuleName) {
        MajoringRuleName = majoringRuleName;
    }

    private Integer MajoringRuleEnrolYear = null;
    public Integer getMajoringRuleEnrolYear() {
        return MajoringRuleEnrolYear;
    }
    public void setMajoringRuleEnrolYear(Integer majoringRuleEnrolYear) {
        MajoringRuleEnrolYear = majoringRuleEnrolYear;
    }

    private Integer MajoringRuleEnrolMonth = null;
    public Integer getMajoringRuleEnrolMonth() {
        return MajoringRuleEnrolMonth;
    }
    public void setMajoringRuleEnrolMonth(Integer majoringRuleEnrolMonth) {
        MajoringRuleEnrolMonth = majoringRuleEnrolMonth;
    }

    private String MajoringRuleEnrolMonthName = null;
    public String getMajoringRuleEnrolMonthName() {
        return MajoringRuleEnrolMonthName;
    }
    public void setMajoringRuleEnrolMonthName(String majoringRuleEnrolMonthName) {
        MajoringRuleEnrolMonthName = majoringRuleEnrolMonthName;
    }

    /**
     * The majoring-level ID, name and two pick-list strings are stored side by side. None of them
     * is computed from another.
     */
    private Integer MajoringLevelID = null;
    public Integer getMajoringLevelID() {
        return MajoringLevelID;
    }
    public void setMajoringLevelID(Integer majoringLevelID) {
        MajoringLevelID = majoringLevelID;
    }

    private String MajoringLevelName = null;
    public String getMajoringLevelName() {
        return MajoringLevelName;
    }
    public void setMajoringLevelName(String majoringLevelName) {
        MajoringLevelName = majoringLevelName;
    }

    private String MajoringLevelPickListKeyItem = null;
    public String getMajoringLevelPickListKeyItem() {
        return MajoringLevelPickListKeyItem;
    }
    public void setMajoringLevelPickListKeyItem(String majoringLevelPickListKeyItem) {
        MajoringLevelPickListKeyItem = majoringLevelPickListKeyItem;
    }

    private String MajoringLevelPickListItem1 = null;
    public String getMajoringLevelPickListItem1() {
        return MajoringLevelPickListItem1;
    }
    public void setMajoringLevelPickListItem1(String majoringLevelPickListItem1) {
        MajoringLevelPickListItem1 = majoringLevelPickListItem1;
    }
}
