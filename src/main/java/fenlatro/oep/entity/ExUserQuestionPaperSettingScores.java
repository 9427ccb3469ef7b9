package fenlatro.oep.entity;

import java.util.Date;

/**
 * A score record linking a paper setting, a using object, a paper and a user, with exam timing,
 * question counts and a parallel set of RemoteOEP fields. Every field starts as null, and nothing
 * in the class checks that the fields agree with one another.
 */
public class ExUserQuestionPaperSettingScores extends EntityBase{
	/**
	 * The field name is lower case, but the accessors follow the same getX/setX pattern as the
	 * other fields.
	 */
	private Integer sysID = null;
	private Integer QuestionPaperSettingID = null;
	private Integer QuestionPaperSettingUsingObjectID = null;
	private Integer QuestionPaperID = null;
	private Integer UserID = null;
	private Integer UserType = null;
	private Integer UserRefSysID = null;
	/**
	 * ExamStartTime, Duration and ExamEndTime are stored separately. Setting two of them does not
	 * compute the third, so a caller that changes one must keep the others in step.
	 */
	private Date ExamStartTime = null;
	private Integer Duration = null;
	private Date ExamEndTime = null;
	/**
	 * Any Number subtype may be stored; read the score with Number methods, not a cast to one
	 * type.
	 */
	private Number Score = null;
	/**
	 * A raw Integer code; this class defines no allowed values for it.
	 */
	private Integer ExamStatus = null;
	private Date CommitTime = null;
	/**
	 * CommitCount and CommitTime are set independently; setting the time does not increment the
	 * count.
	 */
	private Integer CommitCount = null;
	/**
	 * GradeUserID and GradeTime are likewise independent; setting one leaves the other unchanged.
	 */
	private Integer GradeUserID = null;
	private Date GradeTime = null;
	private Integer CreatedBy = null;
	private Date CreatedTime = null;
	private Integer UpdatedBy = null;
	private Date UpdatedTime = null;
	/**
	 * The four question counts are plain values. Nothing here keeps answered or right-answered at
	 * or below QuestionsCount, or ties answered and answering together.
	 */
	private Integer QuestionsCount = null;
	private Integer QuestionsCountOfAnswered = null;
	private Integer QuestionsCountOfRightAnswered = null;
	private Integer QuestionsCountOfAnswering = null;
	/**
	 * Each RemoteOEP ID sits beside a local counterpart but is set on its own. Filling a local ID
	 * does not fill its remote twin, and the two may hold different values.
	 */
	private Integer RemoteOEPQuestionPaperSettingID = null;
	private Integer RemoteOEPQuestionPaperID = null;
	private Integer RemoteOEPUserID = null;
	private Integer RemoteOEPUserType = null;
	private Integer RemoteOEPUserRefSysID = null;
	/**
	 * The remote side keeps user code and name strings, which have no local counterpart in this
	 * class.
	 */
	private String RemoteOEPUserCode = null;
	private String RemoteOEPUserName = null;
	private Integer RemoteOEPGradeUserID = null;
	/**
	 * The remote grader is held as an ID, an account string and a name, while the local side keeps
	 * only GradeUserID.
	 */
	private String RemoteOEPGradeUserAccount = null;
	private String RemoteOEPGradeUserName = null;
	/**
	 * OMOrganizationID has no local or remote pair, and no other field here refers to it.
	 */
	private Integer OMOrganizationID = null;
	private Integer RemoteOEPUserQuestionPaperSettingScoreID = null;
	/**
	 * @return the sysID
	 */
	public Integer getSysID() {
		return sysID;
	}
	/**
	 * @param sysID the sysID to set
	 */
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	/**
	 * @return the questionPaperSettingID
	 */
	public Integer getQuestionPaperSettingID() {
		return QuestionPaperSettingID;
	}
	/**
	 * @param QuestionPaperSettingID the QuestionPaperSettingID to set
	 */
	public void setQuestionPaperSettingID(Integer QuestionPaperSettingID) {
		this.QuestionPaperSettingID = QuestionPaperSettingID;
	}
	/**
	 * @return the QuestionPaperSettingUsingObjectID
	 */
	public Integer getQuestionPaperSettingUsingObjectID() {
		return QuestionPaperSettingUsingObjectID;
	}
	/**
	 * @param QuestionPaperSettingUsingObjectID the QuestionPaperSettingUsingObjectID to set
	 */
	public void setQuestionPaperSettingUsingObjectID(
			Integer QuestionPaperSettingUsingObjectID) {
		this.QuestionPaperSettingUsingObjectID = QuestionPaperSettingUsingObjectID;
	}
	/**
	 * @return the questionPaperID
	 */
	public Integer getQuestionPaperID() {
		return QuestionPaperID;
	}
	/**
	 * @param QuestionPaperID the QuestionPaperID to set
	 */
	public void setQuestionPaperID(Integer QuestionPaperID) {
		this.QuestionPaperID = QuestionPaperID;
	}
	/**
	 * @return the userID
	 */
	public Integer getUserID() {
		return UserID;
	}
	/**
	 * @param UserID the UserID to set
	 */
	public void setUserID(Integer UserID) {
		this.UserID = UserID;
	}
	/**
	 * @return the userType
	 */
	public Integer getUserType() {
		return UserType;
	}
	/**
	 * @param UserType the UserType to set
	 */
	public void setUserType(Integer UserType) {
		this.UserType = UserType;
	}
	/**
	 * @return the userRefSysID
	 */
	public Integer getUserRefSysID() {
		return UserRefSysID;
	}
	/**
	 * @param UserRefSysID the UserRefSysID to set
	 */
	public void setUserRefSysID(Integer UserRefSysID) {
		this.UserRefSysID = UserRefSysID;
	}
	/**
	 * @return the examStartTime
	 */
	public Date getExamStartTime() {
		return ExamStartTime;
	}
	/**
	 * @param ExamStartTime the ExamStartTime to set
	 */
	public void setExamStartTime(Date ExamStartTime) {
		this.ExamStartTime = ExamStartTime;
	}
	/**
	 * @return the duration
	 */
	public Integer getDuration() {
		return Duration;
	}
	/**
	 * @param Duration the Duration to set
	 */
	public void setDuration(Integer Duration) {
		this.Duration = Duration;
	}
	/**
	 * @return the examEndTime
	 */
	public Date getExamEndTime() {
		// Returns the stored Date itself, not a copy, so mutating the result alters this record.
		return ExamEndTime;
	}
	/**
	 * @param ExamEndTime the ExamEndTime to set
	 */
	public void setExamEndTime(Date ExamEndTime) {
		this.ExamEndTime = ExamEndTime;
	}
	/**
	 * @return the score
	 */
	public Number getScore() {
		return Score;
	}
	/**
	 * @param Score the Score to set
	 */
	public void setScore(Number Score) {
		this.Score = Score;
	}
	/**
	 * @return the examStatus
	 */
	public Integer getExamStatus() {
		return ExamStatus;
	}
	/**
	 * @param ExamStatus the ExamStatus to set
	 */
	public void setExamStatus(Integer ExamStatus) {
		this.ExamStatus = ExamStatus;
	}
	/**
	 * @return the commitTime
	 */
	public Date getCommitTime() {
		// Returns the stored Date itself; a caller that mutates it changes this record's commit
		// time.
		return CommitTime;
	}
	/**
	 * @param CommitTime the CommitTime to set
	 */
	public void setCommitTime(Date CommitTime) {
		this.CommitTime = CommitTime;
	}
	/**
	 * @return the commitCount
	 */
	public Integer getCommitCount() {
		return CommitCount;
	}
	/**
	 * @param CommitCount the CommitCount to set
	 */
	public void setCommitCount(Integer CommitCount) {
		this.CommitCount = CommitCount;
	}
	/**
	 * @return the gradeUserID
	 */
	public Integer getGradeUserID() {
		return GradeUserID;
	}
	/**
	 * @param GradeUserID the GradeUserID to set
	 */
	public void setGradeUserID(Integer GradeUserID) {
		this.GradeUserID = GradeUserID;
	}
	/**
	 * @return the gradeTime
	 */
	public Date getGradeTime() {
		return GradeTime;
	}
	/**
	 * @param GradeTime the GradeTime to set
	 */
	public void setGradeTime(Date GradeTime) {
		this.GradeTime = GradeTime;
	}
	/**
	 * @return the createdBy
	 */
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	/**
	 * @param CreatedBy the CreatedBy to set
	 */
	public void setCreatedBy(Integer CreatedBy) {
		this.CreatedBy = CreatedBy;
	}
	/**
	 * @return the createdTime
	 */
	public Date getCreatedTime() {
		return CreatedTime;
	}
	/**
	 * @param CreatedTime the CreatedTime to set
	 */
	public void setCreatedTime(Date CreatedTime) {
		this.CreatedTime = CreatedTime;
	}
	/**
	 * @return the updatedBy
	 */
	public Integer getUpdatedBy() {
		return UpdatedBy;
	}
	/**
	 * @param UpdatedBy the UpdatedBy to set
	 */
	public void setUpdatedBy(Integer UpdatedBy) {
		this.UpdatedBy = UpdatedBy;
	}
	/**
	 * @return the updatedTime
	 */
	public Date getUpdatedTime() {
		return UpdatedTime;
	}
	/**
	 * @param UpdatedTime the UpdatedTime to set
	 */
	public void setUpdatedTime(Date UpdatedTime) {
		this.UpdatedTime = UpdatedTime;
	}
	/**
	 * @return the questionsCount
	 */
	public Integer getQuestionsCount() {
		// May be null when the count was never set; unboxing it directly throws a
		// NullPointerException.
		return QuestionsCount;
	}
	/**
	 * @param QuestionsCount the QuestionsCount to set
	 */
	public void setQuestionsCount(Integer QuestionsCount) {
		this.QuestionsCount = QuestionsCount;
	}
	/**
	 * @return the questionsCountOfAnswered
	 */
	public Integer getQuestionsCountOfAnswered() {
		return QuestionsCountOfAnswered;
	}
	/**
	 * @param QuestionsCountOfAnswered the QuestionsCountOfAnswered to set
	 */
	public void setQuestionsCountOfAnswered(Integer QuestionsCountOfAnswered) {
		this.QuestionsCountOfAnswered = QuestionsCountOfAnswered;
	}
	/**
	 * @return the questionsCountOfRightAnswered
	 */
	public Integer getQuestionsCountOfRightAnswered() {
		return QuestionsCountOfRightAnswered;
	}
	/**
	 * @param QuestionsCountOfRightAnswered the QuestionsCountOfRightAnswered to set
	 */
	public void setQuestionsCountOfRightAnswered(
			Integer QuestionsCountOfRightAnswered) {
		this.QuestionsCountOfRightAnswered = QuestionsCountOfRightAnswered;
	}
	/**
	 * @return the questionsCountOfAnswering
	 */
	public Integer getQuestionsCountOfAnswering() {
		return QuestionsCountOfAnswering;
	}
	/**
	 * @param QuestionsCountOfAnswering the QuestionsCountOfAnswering to set
	 */
	public void setQuestionsCountOfAnswering(Integer QuestionsCountOfAnswering) {
		this.QuestionsCountOfAnswering = QuestionsCountOfAnswering;
	}
	/**
	 * @return the remoteOEPQuestionPaperSettingID
	 */
	public Integer getRemoteOEPQuestionPaperSettingID() {
		return RemoteOEPQuestionPaperSettingID;
	}
	/**
	 * @param RemoteOEPQuestionPaperSettingID the RemoteOEPQuestionPaperSettingID to set
	 */
	public void setRemoteOEPQuestionPaperSettingID(
			Integer RemoteOEPQuestionPaperSettingID) {
		this.RemoteOEPQuestionPaperSettingID = RemoteOEPQuestionPaperSettingID;
	}
	/**
	 * @return the remoteOEPQuestionPaperID
	 */
	public Integer getRemoteOEPQuestionPaperID() {
		return RemoteOEPQuestionPaperID;
	}
	/**
	 * @param RemoteOEPQuestionPaperID the RemoteOEPQuestionPaperID to set
	 */
	public void setRemoteOEPQuestionPaperID(Integer RemoteOEPQuestionPaperID) {
		this.RemoteOEPQuestionPaperID = RemoteOEPQuestionPaperID;
	}
	/**
	 * @return the remoteOEPUserID
	 */
	public Integer getRemoteOEPUserID() {
		return RemoteOEPUserID;
	}
	/**
	 * @param RemoteOEPUserID the RemoteOEPUserID to set
	 */
	public void setRemoteOEPUserID(Integer RemoteOEPUserID) {
		this.RemoteOEPUserID = RemoteOEPUserID;
	}
	/**
	 * @return the remoteOEPUserType
	 */
	public Integer getRemoteOEPUserType() {
		return RemoteOEPUserType;
	}
	/**
	 * @param RemoteOEPUserType the RemoteOEPUserType to set
	 */
	public void setRemoteOEPUserType(Integer RemoteOEPUserType) {
		this.RemoteOEPUserType = RemoteOEPUserType;
	}
	/**
	 * @return the remoteOEPUserRefSysID
	 */
	public Integer getRemoteOEPUserRefSysID() {
		return RemoteOEPUserRefSysID;
	}
	/**
	 * @param RemoteOEPUserRefSysID the RemoteOEPUserRefSysID to set
	 */
	public void setRemoteOEPUserRefSysID(Integer RemoteOEPUserRefSysID) {
		this.RemoteOEPUserRefSysID = RemoteOEPUserRefSysID;
	}
	/**
	 * @return the remoteOEPUserCode
	 */
	public String getRemoteOEPUserCode() {
		return RemoteOEPUserCode;
	}
	/**
	 * @param RemoteOEPUserCode the RemoteOEPUserCode to set
	 */
	public void setRemoteOEPUserCode(String RemoteOEPUserCode) {
		this.RemoteOEPUserCode = RemoteOEPUserCode;
	}
	/**
	 * @return the remoteOEPUserName
	 */
	public String getRemoteOEPUserName() {
		return RemoteOEPUserName;
	}
	/**
	 * @param RemoteOEPUserName the RemoteOEPUserName to set
	 */
	public void setRemoteOEPUserName(String RemoteOEPUserName) {
		this.RemoteOEPUserName = RemoteOEPUserName;
	}
	/**
	 * @return the remoteOEPGradeUserID
	 */
	public Integer getRemoteOEPGradeUserID() {
		return RemoteOEPGradeUserID;
	}
	/**
	 * @param RemoteOEPGradeUserID the RemoteOEPGradeUserID to set
	 */
	public void setRemoteOEPGradeUserID(Integer RemoteOEPGradeUserID) {
		this.RemoteOEPGradeUserID = RemoteOEPGradeUserID;
	}
	/**
	 * @return the remoteOEPGradeUserAccount
	 */
	public String getRemoteOEPGradeUserAccount() {
		return RemoteOEPGradeUserAccount;
	}
	/**
	 * @param RemoteOEPGradeUserAccount the RemoteOEPGradeUserAccount to set
	 */
	public void setRemoteOEPGradeUserAccount(String RemoteOEPGradeUserAccount) {
		this.RemoteOEPGradeUserAccount = RemoteOEPGradeUserAccount;
	}
	/**
	 * @return the remoteOEPGradeUserName
	 */
	public String getRemoteOEPGradeUserName() {
		return RemoteOEPGradeUserName;
	}
	/**
	 * @param RemoteOEPGradeUserName the RemoteOEPGradeUserName to set
	 */
	public void setRemoteOEPGradeUserName(String RemoteOEPGradeUserName) {
		this.RemoteOEPGradeUserName = RemoteOEPGradeUserName;
	}
	/**
	 * @return the oMOrganizationID
	 */
	public Integer getOMOrganizationID() {
		return OMOrganizationID;
	}
	/**
	 * @param OMOrganizationID the OMOrganizationID to set
	 */
	public void setOMOrganizationID(Integer OMOrganizationID) {
		this.OMOrganizationID = OMOrganizationID;
	}
	/**
	 * @return the remoteOEPUserQuestionPaperSettingScoreID
	 */
	public Integer getRemoteOEPUserQuestionPaperSettingScoreID() {
		return RemoteOEPUserQuestionPaperSettingScoreID;
	}
	/**
	 * @param RemoteOEPUserQuestionPaperSettingScoreID the RemoteOEPUserQuestionPaperSettingScoreID to set
	 */
	public void setRemoteOEPUserQuestionPaperSettingScoreID(
			Integer RemoteOEPUserQuestionPaperSettingScoreID) {
		this.RemoteOEPUserQuestionPaperSettingScoreID = RemoteOEPUserQuestionPaperSettingScoreID;
	}
	
}
