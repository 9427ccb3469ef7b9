/*
 * Holds one exam record as a mutable bean. Every field is a boxed type or Date that starts as
 * null, and each getter and setter passes the value straight through with no check, conversion or
 * copy. Only six fields carry an xUtils @Column name; the rest have no column mapping of their
 * own. The class is Serializable, and EduExamsVirtual extends it with display fields.
 */
package fenlatro.oep.entity;

import java.io.Serializable;
import java.util.Date;

import org.xutils.db.annotation.Column;

/**
 * Implements Serializable with no serialVersionUID, so Java derives one from the class structure.
 * Adding, removing or retyping a field here changes that value, and instances serialized before
 * the change, including EduExamsVirtual ones, then fail to deserialize.
 */
public class EduExams extends EntityBase implements Serializable{
    /**
     * The mapped column is the string given in name, not the Java field name, so renaming sysID
     * would leave the column name unchanged unless the annotation is edited too.
     */
    @Column(name = "sysID")
    private Integer sysID=null;//	主键ID
    private Integer CourseRelatedToModuleRuleID=null;//	CourseRelatedToModuleRuleID
    @Column(name = "ExamName")
    private String ExamName=null;//		考试名称
    /**
     * A bare Integer code with no range check. The separate ExamModeName in EduExamsVirtual is
     * never derived from it by these classes.
     */
    private Integer ExamMode=null;//	考试方式
    /**
     * No unit is fixed by the code. A null here unboxed into a primitive, as in int d =
     * getDuration(), throws NullPointerException, so callers must test for null first.
     */
    private Integer Duration=null;//	考试时长
    /**
     * ExamDate, StartTime and EndTime are three independent Date values. Nothing checks that
     * StartTime comes before EndTime or that either falls on ExamDate.
     */
    @Column(name = "ExamDate")
    private	Date ExamDate=null;//	考试日期
    @Column(name = "StartTime")
    private	Date StartTime=null;//	开始时间
    @Column(name = "EndTime")
    private	Date EndTime=null;//	结束时间
    private String Remark=null;//	备注
    private	Integer ExamStatus=null;//	考试状态
    private Integer CreatedBy=null;
    /**
     * Of the four audit fields, only UpdatedTime below has a column name; CreatedBy, CreatedTime
     * and UpdatedBy have none.
     */
    private	Date CreatedTime=null;
    private Integer UpdatedBy=null;
    @Column(name = "UpdatedTime")
    private	Date UpdatedTime=null;
    private Integer MajoringRuleID=null;
    private	String ExamCode=null;
    private Integer CourseID=null;
    private Integer ExamYear=null;
    private Integer ExamMonth=null;
    private	String ExamBatchCode=null;
    private	String ExamBatchName=null;
    private	String ExamLocationCode=null;
    private	String ExamLocationName=null;
    private	String ExamLocationAddress=null;
    /**
     * An Integer, so a fractional share cannot be stored, and no bound such as 0 to 100 is
     * applied.
     */
    private Integer ProcessExamPercent=null;
    private	String ExamInternetLink=null;
    /**
     * IsOneWay, Manual and IsReform are Boolean wrappers with three states, where null means never
     * set. if (getManual()) throws NullPointerException on null, while
     * Boolean.TRUE.equals(getManual()) treats null as false.
     */
    private Boolean IsOneWay=null;
    private Boolean Manual=null;
    private Integer ExamUnit=null;
    private Integer MajoringLevel=null;
    private Integer ApprovalTeacher=null;
    /**
     * FormativeExamMode and FinalExamMode are separate codes; EduExamsVirtual keeps a text name
     * for each, and the caller must set those names.
     */
    private Integer FormativeExamMode=null;
    private Integer FinalExamMode=null;
    private Boolean IsReform=null;
    private	String ResponsibleTeacherName=null;
    /**
     * EduExamsVirtual pairs this code with two separate strings, ExamPlatformName and
     * ExamPlatformPickListItem1.
     */
    private Integer ExamPlatform=null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        // this. is needed here because the parameter has the same name as the field. The other
        // setters skip it because their parameter differs in case from the field.
        this.sysID = sysID;
    }

    public Integer getCourseRelatedToModuleRuleID() {
        return CourseRelatedToModuleRuleID;
    }

    public void setCourseRelatedToModuleRuleID(Integer courseRelatedToModuleRuleID) {
        CourseRelatedToModuleRuleID = courseRelatedToModuleRuleID;
    }

    /**
     * Fields start with a capital letter while getters follow bean naming. A mapper that reads
     * fields sees ExamName, while one that reads getters sees examName, so a rename has to keep
     * both in step.
     */
    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public Integer getExamMode() {
        return ExamMode;
    }

    public void setExamMode(Integer examMode) {
        ExamMode = examMode;
    }

    public Integer getDuration() {
        return Duration;
    }

    public void setDuration(Integer duration) {
        Duration = duration;
    }

    public Date getExamDate() {
        return ExamDate;
    }

    /**
     * The setter stores the caller's Date object itself, and Date is mutable, so changing that
     * object afterwards also changes this record; the other Date setters behave the same way.
     */
    public void setExamDate(Date examDate) {
        ExamDate = examDate;
    }

    public Date getStartTime() {
        return StartTime;
    }

    public void setStartTime(Date startTime) {
        StartTime = startTime;
    }

    public Date getEndTime() {
        return EndTime;
    }

    public void setEndTime(Date endTime) {
        EndTime = endTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public Integer getExamStatus() {
        return ExamStatus;
    }

    public void setExamStatus(Integer examStatus) {
        ExamStatus = examStatus;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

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

    public Integer getMajoringRuleID() {
        return MajoringRuleID;
    }

    public void setMajoringRuleID(Integer majoringRuleID) {
        MajoringRuleID = majoringRuleID;
    }

    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public Integer getExamYear() {
        return ExamYear;
    }

    public void setExamYear(Integer examYear) {
        ExamYear = examYear;
    }

    public Integer getExamMonth() {
        return ExamMonth;
    }

    public void setExamMonth(Integer examMonth) {
        ExamMonth = examMonth;
    }

    public String getExamBatchCode() {
        return ExamBatchCode;
    }

    public void setExamBatchCode(String examBatchCode) {
        ExamBatchCode = examBatchCode;
    }

    public String getExamBatchName() {
        return ExamBatchName;
    }

    public void setExamBatchName(String examBatchName) {
        ExamBatchName = examBatchName;
    }

    public String getExamLocationCode() {
        return ExamLocationCode;
    }

    public void setExamLocationCode(String examLocationCode) {
        ExamLocationCode = examLocationCode;
    }

    public String getExamLocationName() {
        return ExamLocationName;
    }

    public void setExamLocationName(String examLocationName) {
        ExamLocationName = examLocationName;
    }

    public String getExamLocationAddress() {
        return ExamLocationAddress;
    }

    public void setExamLocationAddress(String examLocationAddress) {
        ExamLocationAddress = examLocationAddress;
    }

    public Integer getProcessExamPercent() {
        return ProcessExamPercent;
    }

    public void setProcessExamPercent(Integer processExamPercent) {
        ProcessExamPercent = processExamPercent;
    }

    public String getExamInternetLink() {
        return ExamInternetLink;
    }

    public void setExamInternetLink(String examInternetLink) {
        ExamInternetLink = examInternetLink;
    }

    /**
     * For a Boolean wrapper, JavaBeans tools read only the get prefix, so this getter yields a
     * property named isOneWay.
     */
    public Boolean getIsOneWay() {
        return IsOneWay;
    }

    public void setIsOneWay(Boolean isOneWay) {
        IsOneWay = isOneWay;
    }

    public Boolean getManual() {
        return Manual;
    }

    public void setManual(Boolean manual) {
        Manual = manual;
    }

    public Integer getExamUnit() {
        return ExamUnit;
    }

    public void setExamUnit(Integer examUnit) {
        ExamUnit = examUnit;
    }

    public Integer getMajoringLevel() {
        return MajoringLevel;
    }

    public void setMajoringLevel(Integer majoringLevel) {
        MajoringLevel = majoringLevel;
    }

    public Integer getApprovalTeacher() {
        return ApprovalTeacher;
    }

    public void setApprovalTeacher(Integer approvalTeacher) {
        ApprovalTeacher = approvalTeacher;
    }

    public Integer getFormativeExamMode() {
        return FormativeExamMode;
    }

    public void setFormativeExamMode(Integer formativeExamMode) {
        FormativeExamMode = formativeExamMode;
    }

    public Integer getFinalExamMode() {
        return FinalExamMode;
    }

    public void setFinalExamMode(Integer finalExamMode) {
        FinalExamMode = finalExamMode;
    }

    public Boolean getIsReform() {
        return IsReform;
    }

    public void setIsReform(Boolean isReform) {
        IsReform = isReform;
    }

    public String getResponsibleTeacherName() {
        return ResponsibleTeacherName;
    }

    public void setResponsibleTeacherName(String responsibleTeacherName) {
        ResponsibleTeacherName = responsibleTeacherName;
    }

    public Integer getExamPlatform() {
        return ExamPlatform;
    }

    public void setExamPlatform(Integer examPlatform) {
        ExamPlatform = examPlatform;
    }
}
