/*
 * Holds the values of one question-paper setting as a plain mutable record: every field starts
 * null and is read or replaced only through its paired getter and setter, with no checks, defaults
 * or derived values. The record points at a paper and a course through the integer IDs
 * QuestionPaperID and CourseID, and carries schedule dates, integer option codes and
 * created/updated audit fields. ExQuestionPaperSettingsVirtual extends this type with display
 * names and answer-progress fields, and ExQuestionPaperSettingsVirtualDetails holds one such
 * extended instance.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionPaperSettings extends EntityBase{

	/**
	 * This is the only field named in lowercase, so its setter must write this.sysID, because the
	 * parameter has the same name as the field.
	 */
	private Integer sysID=null;

	private Integer ExamYear=null;

	private Integer ExamMonth=null;

	private String ExamName=null;

	private Integer QuestionPaperID=null;

	private Integer CourseID=null;
	
	/**
	 * Option fields such as this one are Integer wrappers, so null means not set; unboxing a
	 * getter result while the field is still null throws NullPointerException.
	 */
	private Integer MajoringLevel=null;

	private Integer ExamUnit=null;

	private Integer QuestionPaperSettingCategory=null;

	/**
	 * The Date getters hand back the stored object itself, so a caller that mutates the returned
	 * Date changes this record too.
	 */
	private Date ExamDate=null;

	private Date ExamStartTime=null;

	private Date ExamEndTime=null;

	private Integer QuestionOrderType=null;

	private Integer ScoreViewingMode=null;

	private Integer MaxCommitCount=null;

	private String Remark=null;

	private Integer ExamStatus=null;

	private Integer Active=null;

	private Integer CreatedBy=null;

	private Date CreatedTime=null;

	private Integer UpdatedBy=null;

	private Date UpdatedTime=null;
	
	/**
	 * Nothing here derives ExamDuration from ExamStartTime and ExamEndTime, so the three values
	 * can disagree unless callers keep them in step.
	 */
	private Integer ExamDuration=null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	public Integer getExamYear() {
		return ExamYear;
	}

	/**
	 * This setter works without this. only because the field starts with a capital letter and the
	 * parameter does not, and Java treats them as different names; renaming the parameter to match
	 * the field would leave the field unchanged.
	 */
	public void setExamYear(Integer examYear) {
		ExamYear = examYear;
	}

	public Integer getExamMonth() {
		return ExamMonth;
	}

	public void setExamMonth(Integer examMonth) {
		ExamMonth = examMonth;
	}

	public String getExamName() {
		return ExamName;
	}

	public void setExamName(String examName) {
		ExamName = examName;
	}

	public Integer getQuestionPaperID() {
		return QuestionPaperID;
	}

	public void setQuestionPaperID(Integer questionPaperID) {
		QuestionPaperID = questionPaperID;
	}

	public Integer getCourseID() {
		return CourseID;
	}

	public void setCourseID(Integer courseID) {
		CourseID = courseID;
	}

	public Integer getMajoringLevel() {
		return MajoringLevel;
	}

	public void setMajoringLevel(Integer majoringLevel) {
		MajoringLevel = majoringLevel;
	}

	public Integer getExamUnit() {
		return ExamUnit;
	}

	public void setExamUnit(Integer examUnit) {
		ExamUnit = examUnit;
	}

	public Integer getQuestionPaperSettingCategory() {
		return QuestionPaperSettingCategory;
	}

	public void setQuestionPaperSettingCategory(Integer questionPaperSettingCategory) {
		QuestionPaperSettingCategory = questionPaperSettingCategory;
	}

	public Date getExamDate() {
		return ExamDate;
	}

	public void setExamDate(Date examDate) {
		ExamDate = examDate;
	}

	public Date getExamStartTime() {
		return ExamStartTime;
	}

	public void setExamStartTime(Date examStartTime) {
		ExamStartTime = examStartTime;
	}

	public Date getExamEndTime() {
		return ExamEndTime;
	}

	public void setExamEndTime(Date examEndTime) {
		ExamEndTime = examEndTime;
	}

	public Integer getQuestionOrderType() {
		return QuestionOrderType;
	}

	public void setQuestionOrderType(Integer questionOrderType) {
		QuestionOrderType = questionOrderType;
	}

	public Integer getScoreViewingMode() {
		return ScoreViewingMode;
	}

	public void setScoreViewingMode(Integer scoreViewingMode) {
		ScoreViewingMode = scoreViewingMode;
	}

	public Integer getMaxCommitCount() {
		return MaxCommitCount;
	}

	public void setMaxCommitCount(Integer maxCommitCount) {
		MaxCommitCount = maxCommitCount;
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

	public Integer getActive() {
		return Active;
	}

	public void setActive(Integer active) {
		Active = active;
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

	public Integer getExamDuration() {
		return ExamDuration;
	}

	public void setExamDuration(Integer examDuration) {
		ExamDuration = examDuration;
	}
}
