/*
 * Holds one class record as a mutable bean in which every field is a boxed value that starts null
 * and is read or replaced only through its own getter and setter, with no checks, defaults or
 * values derived from other fields. No method depends on another, so callers may fill and read the
 * fields in any order. Fields such as Headteacher, College, TeachingLocation, LessonLocationID,
 * MajoringRuleID and ParentID are plain Integer values rather than object references, so resolving
 * them is left to callers. EduClassesVirtual extends this class and inherits both EntityBase and
 * the Serializable marker.
 */
package fenlatro.oep.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives the serialization id from the class shape.
 * Adding, removing or retyping a field here or in EduClassesVirtual makes copies serialized before
 * the change fail to read back.
 */
public class EduClasses extends EntityBase implements Serializable
{
    private Integer sysID=null;
    private String ClassCode=null;
    private String ClassName=null;
    /**
     * EnrolYear and EnrolMonth are separate Integers with no check on range or pairing. A month of
     * 13, or a year with no month, is stored as given.
     */
    private Integer EnrolYear=null;
    private Integer EnrolMonth=null;
    private Integer MajoringRuleID=null;
    private Integer Headteacher=null;
    private Integer LessonLocationID=null;
    /**
     * Active can be true, false or null. Unboxing getActive() into a boolean while it is unset
     * throws NullPointerException, so test it against null first.
     */
    private Boolean Active=null;
    private Integer CreatedBy=null;
    private java.util.Date CreatedTime=null;
    private Integer UpdatedBy=null;
    private java.util.Date UpdatedTime=null;
    private Integer College=null;
    private Integer TeachingLocation=null;
    private String ClassCode_EnrollmentPlatform=null;
    private String CPSClassName=null;
    private Integer ParentID=null;
    private Integer EduPlatformType=null;
    private String QQGroup=null;

    public Integer getSysID() {
        return sysID;
    }

    /**
     * The parameter has the same name as the field, so this. is required here; without it the
     * parameter would be assigned to itself and sysID would stay null. The other setters avoid the
     * clash because their fields start with a capital letter and their parameters do not.
     */
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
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

    public Integer getEnrolYear() {
        return EnrolYear;
    }

    public void setEnrolYear(Integer enrolYear) {
        EnrolYear = enrolYear;
    }

    public Integer getEnrolMonth() {
        return EnrolMonth;
    }

    public void setEnrolMonth(Integer enrolMonth) {
        EnrolMonth = enrolMonth;
    }

    public Integer getMajoringRuleID() {
        return MajoringRuleID;
    }

    public void setMajoringRuleID(Integer majoringRuleID) {
        MajoringRuleID = majoringRuleID;
    }

    public Integer getHeadteacher() {
        return Headteacher;
    }

    public void setHeadteacher(Integer headteacher) {
        Headteacher = headteacher;
    }

    public Integer getLessonLocationID() {
        return LessonLocationID;
    }

    public void setLessonLocationID(Integer lessonLocationID) {
        LessonLocationID = lessonLocationID;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * The stored Date object is handed out as is, not copied, so a caller that mutates the
     * returned Date, or the one passed to setCreatedTime, changes this record as well.
     */
    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public Integer getCollege() {
        return College;
    }

    public void setCollege(Integer college) {
        College = college;
    }

    public Integer getTeachingLocation() {
        return TeachingLocation;
    }

    public void setTeachingLocation(Integer teachingLocation) {
        TeachingLocation = teachingLocation;
    }

    public String getClassCode_EnrollmentPlatform() {
        return ClassCode_EnrollmentPlatform;
    }

    public void setClassCode_EnrollmentPlatform(String classCodeEnrollmentPlatform) {
        ClassCode_EnrollmentPlatform = classCodeEnrollmentPlatform;
    }

    public String getCPSClassName() {
        return CPSClassName;
    }

    public void setCPSClassName(String cpsClassName) {
        CPSClassName = cpsClassName;
    }

    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }

    public Integer getEduPlatformType() {
        return EduPlatformType;
    }

    public void setEduPlatformType(Integer eduPlatformType) {
        EduPlatformType = eduPlatformType;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public void setQQGroup(String qqGroup) {
        QQGroup = qqGroup;
    }
}
