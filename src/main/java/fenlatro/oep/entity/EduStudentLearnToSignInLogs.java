/*
 * Holds one sign-in record that ties a student to a teacher's scheduled class and a schedule
 * entry, with the sign-in time and who signed in. Two parallel groups record in-class and
 * after-class learning, each with a certificate file path, begin time, duration and end time,
 * followed by a user id, user reference id and user type. Every field starts null and the
 * accessors only store and return values, with no checks between related fields;
 * EduStudentLearnToSignInLogsVirtual extends this class to add display data.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 教师在课堂上给给学生创建的签到记录表
 */
public class EduStudentLearnToSignInLogs extends EntityBase {

    /**
     * Every field is a wrapper or reference type set to null, so an unset id can be told apart
     * from 0.
     */
    private Integer sysID = null;
    //所签到的教师课程sysid
    private Integer TeacherCurriculumScheduleID = null;
	//所签到课程的sysid
	private Integer CurriculumScheduleID = null;
	//签到的学生sysid
	private Integer StudentID = null;
	//签到时间
	private Date SignInTime = null;
	//创建者
	private Integer CreatedBy = null;
	//创建时间
	private Date CreatedTime = null;
	//更新者
	private Integer UpdatedBy = null;
	//更新时间
	private Date UpdatedTime = null;

	/**
	 * SignInBy is stored apart from CreatedBy; nothing here copies one into the other or requires
	 * them to match.
	 */
	private Integer SignInBy = null;

	//课堂学习证明文件路径
	private String InClassLearningCertificateFilePath=null;

	//课堂学习开始时间
	private Date InClassLearningBeginTime=null;

	//课堂学习时长
	private Number InClassLearningDuration=null;

	//课堂学习结束时间
	private Date InClassLearningEndTime=null;

	//课后学习证明文件路径
	private String AfterClassLearningCertificateFilePath=null;

	//课后学习开始时间
	private Date AfterClassLearningBeginTime=null;

	//课后学习时长
	private Number AfterClassLearningDuration=null;

	//课后学习结束时间
	private Date AfterClassLearningEndTime=null;

	/**
	 * UserID, UserRefSysID and UserType are set independently, so keeping them consistent with
	 * each other is up to the caller.
	 */
	private Integer UserID = null;

	private Integer UserRefSysID = null;

	private Integer UserType = null;


	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getTeacherCurriculumScheduleID() {
		return TeacherCurriculumScheduleID;
	}

	public void setTeacherCurriculumScheduleID(Integer teacherCurriculumScheduleID) {
		TeacherCurriculumScheduleID = teacherCurriculumScheduleID;
	}

	public Integer getCurriculumScheduleID() {
		return CurriculumScheduleID;
	}

	public void setCurriculumScheduleID(Integer curriculumScheduleID) {
		CurriculumScheduleID = curriculumScheduleID;
	}

	public Integer getStudentID() {
		return StudentID;
	}

	public void setStudentID(Integer studentID) {
		StudentID = studentID;
	}

	public Date getSignInTime() {
		return SignInTime;
	}

	/**
	 * Sign-in time is kept separate from CreatedTime and UpdatedTime; setting one does not set the
	 * others.
	 */
	public void setSignInTime(Date signInTime) {
		SignInTime = signInTime;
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

	public Integer getSignInBy() {
		return SignInBy;
	}

	public void setSignInBy(Integer signInBy) {
		SignInBy = signInBy;
	}

	public String getInClassLearningCertificateFilePath() {
		return InClassLearningCertificateFilePath;
	}

	/**
	 * The path is stored as given; no check is made that it is non-empty or points to an existing
	 * file.
	 */
	public void setInClassLearningCertificateFilePath(String inClassLearningCertificateFilePath) {
		InClassLearningCertificateFilePath = inClassLearningCertificateFilePath;
	}

	public Date getInClassLearningBeginTime() {
		return InClassLearningBeginTime;
	}

	public void setInClassLearningBeginTime(Date inClassLearningBeginTime) {
		InClassLearningBeginTime = inClassLearningBeginTime;
	}

	public Number getInClassLearningDuration() {
		return InClassLearningDuration;
	}

	/**
	 * Accepts any Number subclass, including null, and the getter returns that same object
	 * unchanged.
	 */
	public void setInClassLearningDuration(Number inClassLearningDuration) {
		InClassLearningDuration = inClassLearningDuration;
	}

	public Date getInClassLearningEndTime() {
		return InClassLearningEndTime;
	}

	public void setInClassLearningEndTime(Date inClassLearningEndTime) {
		InClassLearningEndTime = inClassLearningEndTime;
	}

	public String getAfterClassLearningCertificateFilePath() {
		return AfterClassLearningCertificateFilePath;
	}

	public void setAfterClassLearningCertificateFilePath(String afterClassLearningCertificateFilePath) {
		AfterClassLearningCertificateFilePath = afterClassLearningCertificateFilePath;
	}

	public Date getAfterClassLearningBeginTime() {
		return AfterClassLearningBeginTime;
	}

	public void setAfterClassLearningBeginTime(Date afterClassLearningBeginTime) {
		AfterClassLearningBeginTime = afterClassLearningBeginTime;
	}

	public Number getAfterClassLearningDuration() {
		return AfterClassLearningDuration;
	}

	public void setAfterClassLearningDuration(Number afterClassLearningDuration) {
		AfterClassLearningDuration = afterClassLearningDuration;
	}

	public Date getAfterClassLearningEndTime() {
		return AfterClassLearningEndTime;
	}

	public void setAfterClassLearningEndTime(Date afterClassLearningEndTime) {
		AfterClassLearningEndTime = afterClassLearningEndTime;
	}

	public Integer getUserID() {
		return UserID;
	}

	public void setUserID(Integer userID) {
		UserID = userID;
	}

	public Integer getUserRefSysID() {
		return UserRefSysID;
	}

	public void setUserRefSysID(Integer userRefSysID) {
		UserRefSysID = userRefSysID;
	}

	public Integer getUserType() {
		return UserType;
	}

	public void setUserType(Integer userType) {
		UserType = userType;
	}
}
