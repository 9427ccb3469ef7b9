package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生参与【试卷】包含【题目】表的实体类。 学生参与【试卷】包含【题目】表(ExStudentQuestionPaperRelatedToQuestions)
 * 表名称为exstudentquestionpaperrelatedtoquestions
 * 
 *
 */
public class ExStudentQuestionPaperRelatedToQuestions extends EntityBase {

	/**
	 * This class has the same fields as ExStudentQuestionPaperAnswers except OriginalScore,
	 * GradeTeacher and GradeTime. Every field starts as null. The two classes share only
	 * EntityBase as a common type, so one cannot be passed where the other is expected.
	 */
	public ExStudentQuestionPaperRelatedToQuestions() {
	}

	/**
	 * sysID。 sysID 主键、自增长
	 */
	private Integer sysID = null;

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。试卷考试设置参与提交正式试卷的ID。
	 */
	private Integer QuestionPaperSettingID = null;

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 */
	private Integer QuestionPaperID = null;

	/**
	 * QuestionID。 QuestionID。
	 */
	private Integer QuestionID = null;

	/**
	 * StudentID。 StudentID。
	 */
	private Integer StudentID = null;

	/**
	 * Answer。 Answer。
	 */
	private String Answer = null;

	/**
	 * Mark。 Mark。
	 */
	private Boolean Mark = null;

	/**
	 * Result。 Result。
	 */
	private Boolean Result = null;

	/**
	 * Score。 Score。
	 */
	private Number Score = null;

	/**
	 * AnswerTime。 AnswerTime。
	 */
	private Date AnswerTime = null;

	/**
	 * Duration。 Duration。
	 */
	private Integer Duration = null;

	/**
	 * SortCode。 SortCode。
	 */
	private Integer SortCode = null;

	/**
	 * CreatedBy。 CreatedBy。
	 */
	private Integer CreatedBy = null;

	/**
	 * CreatedTime。 CreatedTime。
	 */
	private Date CreatedTime = null;

	/**
	 * UpdatedBy。 UpdatedBy。
	 */
	private Integer UpdatedBy = null;

	/**
	 * UpdatedTime。 UpdatedTime。
	 */
	private Date UpdatedTime = null;

	/**
	 * sysID。 sysID 主键、自增长
	 * 
	 * @return sysID 主键、自增长
	 */

	public Integer getSysID() {
		return sysID;
	}

	/**
	 * sysID。 sysID 主键、自增长
	 * 
	 * @param sysID
	 *            主键、自增长
	 */
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。试卷考试设置参与提交正式试卷的ID。
	 * 
	 * @return QuestionPaperSettingID
	 */

	public Integer getQuestionPaperSettingID() {
		return QuestionPaperSettingID;
	}

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。试卷考试设置参与提交正式试卷的ID。
	 * 
	 * @param QuestionPaperSettingID
	 */
	public void setQuestionPaperSettingID(Integer questionPaperSettingID) {
		// The field and the parameter differ only in case. Naming the parameter exactly like the
		// field would make this line assign the parameter to itself.
		QuestionPaperSettingID = questionPaperSettingID;
	}

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 * 
	 * @return QuestionPaperID
	 */

	public Integer getQuestionPaperID() {
		return QuestionPaperID;
	}

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 * 
	 * @param QuestionPaperID
	 */
	public void setQuestionPaperID(Integer questionPaperID) {
		QuestionPaperID = questionPaperID;
	}

	/**
	 * QuestionID。 QuestionID。
	 * 
	 * @return QuestionID
	 */

	public Integer getQuestionID() {
		return QuestionID;
	}

	/**
	 * QuestionID。 QuestionID。
	 * 
	 * @param QuestionID
	 */
	public void setQuestionID(Integer questionID) {
		QuestionID = questionID;
	}

	/**
	 * StudentID。 StudentID。
	 * 
	 * @return StudentID
	 */

	public Integer getStudentID() {
		return StudentID;
	}

	/**
	 * StudentID。 StudentID。
	 * 
	 * @param StudentID
	 */
	public void setStudentID(Integer studentID) {
		StudentID = studentID;
	}

	/**
	 * Answer。 Answer。
	 * 
	 * @return Answer
	 */

	public String getAnswer() {
		return Answer;
	}

	/**
	 * Answer。 Answer。
	 * 
	 * @param Answer
	 */
	public void setAnswer(String answer) {
		Answer = answer;
	}

	/**
	 * Mark。 Mark。
	 * 
	 * @return Mark
	 */

	public Boolean getMark() {
		// Mark and Result are Boolean with three states: null, TRUE and FALSE. Unboxing null
		// throws NullPointerException, so test them with Boolean.TRUE.equals(...).
		return Mark;
	}

	/**
	 * Mark。 Mark。
	 * 
	 * @param Mark
	 */
	public void setMark(Boolean mark) {
		Mark = mark;
	}

	/**
	 * Result。 Result。
	 * 
	 * @return Result
	 */

	public Boolean getResult() {
		return Result;
	}

	/**
	 * Result。 Result。
	 * 
	 * @param Result
	 */
	public void setResult(Boolean result) {
		Result = result;
	}

	/**
	 * Score。 Score。
	 * 
	 * @return Score
	 */

	public Number getScore() {
		// Score keeps whatever Number subtype it was given. Use doubleValue() to keep fractions,
		// because intValue() turns 7.5 into 7.
		return Score;
	}

	/**
	 * Score。 Score。
	 * 
	 * @param Score
	 */
	public void setScore(Number score) {
		Score = score;
	}

	/**
	 * AnswerTime。 AnswerTime。
	 * 
	 * @return AnswerTime
	 */

	public Date getAnswerTime() {
		return AnswerTime;
	}

	/**
	 * AnswerTime。 AnswerTime。
	 * 
	 * @param AnswerTime
	 */
	public void setAnswerTime(Date answerTime) {
		// The stored Date is the caller's object, not a copy.
		AnswerTime = answerTime;
	}

	/**
	 * Duration。 Duration。
	 * 
	 * @return Duration
	 */

	public Integer getDuration() {
		return Duration;
	}

	/**
	 * Duration。 Duration。
	 * 
	 * @param Duration
	 */
	public void setDuration(Integer duration) {
		// The unit of Duration is not shown. Null means unset, not zero.
		Duration = duration;
	}

	/**
	 * SortCode。 SortCode。
	 * 
	 * @return SortCode
	 */

	public Integer getSortCode() {
		return SortCode;
	}

	/**
	 * SortCode。 SortCode。
	 * 
	 * @param SortCode
	 */
	public void setSortCode(Integer sortCode) {
		SortCode = sortCode;
	}

	/**
	 * CreatedBy。 CreatedBy。
	 * 
	 * @return CreatedBy
	 */

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	/**
	 * CreatedBy。 CreatedBy。
	 * 
	 * @param CreatedBy
	 */
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	/**
	 * CreatedTime。 CreatedTime。
	 * 
	 * @return CreatedTime
	 */

	public Date getCreatedTime() {
		return CreatedTime;
	}

	/**
	 * CreatedTime。 CreatedTime。
	 * 
	 * @param CreatedTime
	 */
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}

	/**
	 * UpdatedBy。 UpdatedBy。
	 * 
	 * @return UpdatedBy
	 */

	public Integer getUpdatedBy() {
		return UpdatedBy;
	}

	/**
	 * UpdatedBy。 UpdatedBy。
	 * 
	 * @param UpdatedBy
	 */
	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}

	/**
	 * UpdatedTime。 UpdatedTime。
	 * 
	 * @return UpdatedTime
	 */

	public Date getUpdatedTime() {
		return UpdatedTime;
	}

	/**
	 * UpdatedTime。 UpdatedTime。
	 * 
	 * @param UpdatedTime
	 */
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}

}
