/*
 * Holds one course's live-teaching settings as a mutable bean: course and teacher ids, the school
 * year and month they apply to, live platform and room details, learning-verification options and
 * score ratios. Every field is boxed and starts null, and each getter and setter only returns or
 * stores its own field, so no setting is defaulted, checked or computed from another. Related
 * values are kept in parallel fields, such as the OM ids, codes and names and the in-class and
 * after-class groups, and callers must keep them consistent.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduCourseLiveSetting extends EntityBase
{
    private Integer sysID=null;
    private Integer CourseID=null;
    private Integer TeacherID=null;
    /**
     * SchoolYear and SchoolMonth are separate Integers with no range check, so a month of 0 or 13
     * is stored as given.
     */
    private Integer SchoolYear=null;
    private Integer SchoolMonth=null;
    private Integer LivePlatform=null;
    private String QQGroup=null;
    private String LiveRoom=null;
    private String BroadcastAddress=null;
    /**
     * CourseBasicScore is the only Double in this class. Unboxing a null value into a double
     * throws NullPointerException, and any rounding is up to callers.
     */
    private Double CourseBasicScore=null;
    /**
     * Each OM entity is kept as an id, a code and a name side by side. Setting one does not update
     * the other two, so all three need to be set together to stay matching.
     */
    private Integer OMOrganizationID=null;
    private String OMOrganizationCode=null;
    private String OMOrganizationName=null;
    private Integer OMTeacherID=null;
    private String OMTeacherCode=null;
    private String OMTeacherName=null;
    /**
     * The in-class and after-class groups each hold a certificate type, a verification type and an
     * interval as independent Integers, and no check ties the interval to the verification type.
     */
    private Integer InClassLearningCertificateType=null;
    private Integer InClassLearningVerificationType=null;
    private Integer InClassLearningVerificationInterval=null;
    private Integer AfterClassLearningCertificateType=null;
    private Integer AfterClassLearningVerificationType=null;
    private Integer AfterClassLearningVerificationInterval=null;
    /**
     * Can be null as well as true or false, so test it against null before unboxing.
     */
    private Boolean IsOneOfInOrAfterClassLearningCertificate=null;
    /**
     * The three CourseScoreRatio fields are separate Integers. Nothing here checks their range or
     * what they add up to, so for example 30, 30 and 30 are stored exactly as given.
     */
    private Integer CourseScoreRatioOfSignIn=null;
    private Integer CourseScoreRatioOfClassLearningDuration=null;
    private Integer CourseScoreRatioOfExamResult=null;
    private Integer CreatedBy=null;
    private java.util.Date CreatedTime=null;
    private Integer UpdatedBy=null;
    private java.util.Date UpdatedTime=null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * CourseID and TeacherID are plain Integers with no reference to other records. The OM teacher
     * id below is a separate field that is not kept in step with TeacherID.
     */
    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public Integer getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(Integer teacherID) {
        TeacherID = teacherID;
    }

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

    /**
     * LivePlatform is an Integer code. QQGroup, LiveRoom and BroadcastAddress are plain strings
     * stored with no format check.
     */
    public Integer getLivePlatform() {
        return LivePlatform;
    }

    public void setLivePlatform(Integer livePlatform) {
        LivePlatform = livePlatform;
    }

    public String getQQGroup() {
        return QQGroup;
    }

    public void setQQGroup(String qqGroup) {
        QQGroup = qqGroup;
    }

    public String getLiveRoom() {
        return LiveRoom;
    }

    public void setLiveRoom(String liveRoom) {
        LiveRoom = liveRoom;
    }

    public String getBroadcastAddress() {
        return BroadcastAddress;
    }

    public void setBroadcastAddress(String broadcastAddress) {
        BroadcastAddress = broadcastAddress;
    }

    public Double getCourseBasicScore() {
        return CourseBasicScore;
    }

    public void setCourseBasicScore(Double courseBasicScore) {
        CourseBasicScore = courseBasicScore;
    }

    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }

    /**
     * The parameter has the field's name, so this. is what makes the assignment reach the field.
     * Without it the parameter would be assigned to itself and the field would stay null; the same
     * applies to every OM setter.
     */
    public void setOMOrganizationID(Integer OMOrganizationID) {
        this.OMOrganizationID = OMOrganizationID;
    }

    public String getOMOrganizationCode() {
        return OMOrganizationCode;
    }

    public void setOMOrganizationCode(String OMOrganizationCode) {
        this.OMOrganizationCode = OMOrganizationCode;
    }

    public String getOMOrganizationName() {
        return OMOrganizationName;
    }

    public void setOMOrganizationName(String OMOrganizationName) {
        this.OMOrganizationName = OMOrganizationName;
    }

    public Integer getOMTeacherID() {
        return OMTeacherID;
    }

    public void setOMTeacherID(Integer OMTeacherID) {
        this.OMTeacherID = OMTeacherID;
    }

    public String getOMTeacherCode() {
        return OMTeacherCode;
    }

    public void setOMTeacherCode(String OMTeacherCode) {
        this.OMTeacherCode = OMTeacherCode;
    }

    public String getOMTeacherName() {
        return OMTeacherName;
    }

    public void setOMTeacherName(String OMTeacherName) {
        this.OMTeacherName = OMTeacherName;
    }

    public Integer getInClassLearningCertificateType() {
        return InClassLearningCertificateType;
    }

    public void setInClassLearningCertificateType(Integer inClassLearningCertificateType) {
        InClassLearningCertificateType = inClassLearningCertificateType;
    }

    public Integer getInClassLearningVerificationType() {
        return InClassLearningVerificationType;
    }

    public void setInClassLearningVerificationType(Integer inClassLearningVerificationType) {
        InClassLearningVerificationType = inClassLearningVerificationType;
    }

    public Integer getInClassLearningVerificationInterval() {
        return InClassLearningVerificationInterval;
    }

    public void setInClassLearningVerificationInterval(Integer inClassLearningVerificationInterval) {
        InClassLearningVerificationInterval = inClassLearningVerificationInterval;
    }

    public Integer getAfterClassLearningCertificateType() {
        return AfterClassLearningCertificateType;
    }

    public void setAfterClassLearningCertificateType(Integer afterClassLearningCertificateType) {
        AfterClassLearningCertificateType = afterClassLearningCertificateType;
    }

    public Integer getAfterClassLearningVerificationType() {
        return AfterClassLearningVerificationType;
    }

    public void setAfterClassLearningVerificationType(Integer afterClassLearningVerificationType) {
        AfterClassLearningVerificationType = afterClassLearningVerificationType;
    }

    public Integer getAfterClassLearningVerificationInterval() {
        return AfterClassLearningVerificationInterval;
    }

    public void setAfterClassLearningVerificationInterval(Integer afterClassLearningVerificationInterval) {
        AfterClassLearningVerificationInterval = afterClassLearningVerificationInterval;
    }

    public Boolean getIsOneOfInOrAfterClassLearningCertificate() {
        return IsOneOfInOrAfterClassLearningCertificate;
    }

    public void setIsOneOfInOrAfterClassLearningCertificate(Boolean isOneOfInOrAfterClassLearningCertificate) {
        IsOneOfInOrAfterClassLearningCertificate = isOneOfInOrAfterClassLearningCertificate;
    }

    public Integer getCourseScoreRatioOfSignIn() {
        return CourseScoreRatioOfSignIn;
    }

    public void setCourseScoreRatioOfSignIn(Integer courseScoreRatioOfSignIn) {
        CourseScoreRatioOfSignIn = courseScoreRatioOfSignIn;
    }

    public Integer getCourseScoreRatioOfClassLearningDuration() {
        return CourseScoreRatioOfClassLearningDuration;
    }

    public void setCourseScoreRatioOfClassLearningDuration(Integer courseScoreRatioOfClassLearningDuration) {
        CourseScoreRatioOfClassLearningDuration = courseScoreRatioOfClassLearningDuration;
    }

    public Integer getCourseScoreRatioOfExamResult() {
        return CourseScoreRatioOfExamResult;
    }

    public void setCourseScoreRatioOfExamResult(Integer courseScoreRatioOfExamResult) {
        CourseScoreRatioOfExamResult = courseScoreRatioOfExamResult;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * The Date is stored and returned by reference, so mutating it after setCreatedTime or
     * getCreatedTime changes this setting's timestamp.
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

}
