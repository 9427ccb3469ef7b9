/*
 * Holds one majoring-rule record as a mutable bean. It carries a code and name, owner and college
 * references, majoring level and student type codes, an enrolment year and month, two Double score
 * fields, a teaching location reference, a category name and description, a platform type, and
 * creator and updater audit fields. Every field starts as null, and each setter stores its
 * argument without checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduMajoringRule extends EntityBase{

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * RuleCode and RuleName are independent strings, and no uniqueness or non-empty check is made
     * here.
     */
    private String RuleCode = null;
    public String getRuleCode() {
        return RuleCode;
    }
    public void setRuleCode(String ruleCode) {
        RuleCode = ruleCode;
    }

    private String RuleName = null;
    public String getRuleName() {
        return RuleName;
    }
    public void setRuleName(String newName) {
        RuleName = newName;
    }

    private Integer Owner = null;
    public Integer getOwner() {
        return Owner;
    }
    public void setOwner(Integer newValue) {
        Owner = newValue;
    }

    /**
     * College is held as an Integer reference. The matching display name lives only in
     * EduMajoringRuleVirtual and is not derived from it here.
     */
    private Integer College = null;
    public Integer getCollege() {
        return College;
    }
    public void setCollege(Integer newValue) {
        College = newValue;
    }

    private Integer MajoringLevel = null;
    public Integer getMajoringLevel() {
        return MajoringLevel;
    }
    public void setMajoringLevel(Integer newValue) {
        MajoringLevel = newValue;
    }

    private Integer StudentType = null;
    public Integer getStudentType() {
        return StudentType;
    }
    public void setStudentType(Integer newValue) {
        StudentType = newValue;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    /**
     * The getter returns the stored Date itself, not a copy.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    public void setCreatedTime(Date newValue){
        this.CreatedTime = newValue;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    public void setUpdatedBy(Integer newValue){
        this.UpdatedBy = newValue;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    public void setUpdatedTime(Date newValue){
        this.UpdatedTime = newValue;
    }

    /**
     * Year and month are separate Integers with no range check, so a month such as 0 or 13 is
     * stored as given.
     */
    private Integer EnrolYear = null;
    public Integer getEnrolYear() {
        return EnrolYear;
    }
    public void setEnrolYear(Integer newValue) {
        EnrolYear = newValue;
    }

    private Integer EnrolMonth = null;
    public Integer getEnrolMonth() {
        return EnrolMonth;
    }
    public void setEnrolMonth(Integer newValue) {
        EnrolMonth = newValue;
    }

    /**
     * The scores are Double wrappers, so null means unset. Unboxing one to double without a null
     * check throws NullPointerException.
     */
    private Double GraduateGrades = null;
    public Double getGraduateGrades() { return this.GraduateGrades; }

    public void setGraduateGrades(Double newGraduateGrades){this.GraduateGrades = newGraduateGrades;}

    private Double CentralBoardScores = null;
    public Double getCentralBoardScores(){return this.CentralBoardScores;}

    public void setCentralBoardScores(Double newCentralBoardScores){this.CentralBoardScores = newCentralBoardScores;}

    /**
     * TeachingLocation is an Integer reference, and its name is carried separately in the virtual
     * subclass.
     */
    private Integer TeachingLocation = null;
    public Integer getTeachingLocation(){return this.TeachingLocation;}

    public void setTeachingLocation(Integer newTeachingLocation){this.TeachingLocation = newTeachingLocation;}

    /**
     * RuleCategoryName and RuleNameDescription are free text held next to RuleName, and nothing
     * here derives one from another.
     */
    private String RuleCategoryName = null;
    public String getRuleCategoryName(){return this.RuleCategoryName;}

    public void setRuleCategoryName(String newRuleCategoryName){this.RuleCategoryName = newRuleCategoryName;}

    private String RuleNameDescription = null;
    public String getRuleNameDescription(){return this.RuleNameDescription;}

    public void setRuleNameDescription(String newRuleNameDescription){this.RuleNameDescription = newRuleNameDescription;}

    private Integer EduPlatformType = null;
    public void setEduPlatformType(Integer newValue){this.EduPlatformType = newValue;}
    public Integer getEduPlatformType(){return this.EduPlatformType;}

}
