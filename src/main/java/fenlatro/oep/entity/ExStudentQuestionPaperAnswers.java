package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生参与【试卷】答【题】表的实体类。 学生参与【试卷】答【题】表(ExStudentQuestionPaperAnswers)
 * 表名称为exstudentquestionpaperanswers
 * 
 * 
 */
public class ExStudentQuestionPaperAnswers extends EntityBase
{

	/**
	 * Every field starts as null, and each getter returns null until its setter runs.
	 */
	public ExStudentQuestionPaperAnswers()
	{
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
	 * OriginalScore。 OriginalScore。
	 */
	private Number OriginalScore = null;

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
	 * GradeTeacher。 GradeTeacher。
	 */
	private Integer GradeTeacher = null;

	/**
	 * GradeTime。 GradeTime。
	 */
	private Date GradeTime = null;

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

	public Integer getSysID()
	{
		return sysID;
	}

	/**
	 * sysID。 sysID 主键、自增长
	 * 
	 * @param sysID
	 *            主键、自增长
	 */
	public void setSysID(Integer sysID)
	{
		this.sysID = sysID;
	}

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。试卷考试设置参与提交正式试卷的ID。
	 * 
	 * @return QuestionPaperSettingID
	 */

	public Integer getQuestionPaperSettingID()
	{
		return QuestionPaperSettingID;
	}

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。试卷考试设置参与提交正式试卷的ID。
	 * 
	 * @param QuestionPaperSettingID
	 */
	public void setQuestionPaperSettingID(Integer questionPaperSettingID)
	{
		QuestionPaperSettingID = questionPaperSettingID;
	}

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 * 
	 * @return QuestionPaperID
	 */

	public Integer getQuestionPaperID()
	{
		return QuestionPaperID;
	}

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 * 
	 * @param QuestionPaperID
	 */
	public void setQuestionPaperID(Integer questionPaperID)
	{
		QuestionPaperID = questionPaperID;
	}

	/**
	 * QuestionID。 QuestionID。
	 * 
	 * @return QuestionID
	 */

	public Integer getQuestionID()
	{
		return QuestionID;
	}

	/**
	 * QuestionID。 QuestionID。
	 * 
	 * @param QuestionID
	 */
	public void setQuestionID(Integer questionID)
	{
		// The parameter and the field differ only in case. With the field's exact name as the
		// parameter, this line would assign the parameter to itself.
		QuestionID = questionID;
	}

	/**
	 * StudentID。 StudentID。
	 * 
	 * @return StudentID
	 */

	public Integer getStudentID()
	{
		return StudentID;
	}

	/**
	 * StudentID。 StudentID。
	 * 
	 * @param StudentID
	 */
	public void setStudentID(Integer studentID)
	{
		StudentID = studentID;
	}

	/**
	 * Answer。 Answer。
	 * 
	 * @return Answer
	 */

	public String getAnswer()
	{
		return Answer;
	}

	/**
	 * Answer。 Answer。
	 * 
	 * @param Answer
	 */
	public void setAnswer(String answer)
	{
		Answer = answer;
	}

	/**
	 * Mark。 Mark。
	 * 
	 * @return Mark
	 */

	public Boolean getMark()
	{
		// Mark and Result are Boolean, so each has three states: null when unset, TRUE and FALSE.
		// Unboxing null into boolean throws NullPointerException, so test them with
		// Boolean.TRUE.equals(...).
		return Mark;
	}

	/**
	 * Mark。 Mark。
	 * 
	 * @param Mark
	 */
	public void setMark(Boolean mark)
	{
		Mark = mark;
	}

	/**
	 * Result。 Result。
	 * 
	 * @return Result
	 */

	public Boolean getResult()
	{
		return Result;
	}

	/**
	 * Result。 Result。
	 * 
	 * @param Result
	 */
	public void setResult(Boolean result)
	{
		Result = result;
	}

	/**
	 * Score。 Score。
	 * 
	 * @return Score
	 */

	public Number getScore()
	{
		// Score is a Number, so whatever subtype the caller passes is kept. Read it with
		// doubleValue() to keep fractions, because intValue() truncates: 7.5 gives 7.
		return Score;
	}

	/**
	 * Score。 Score。
	 * 
	 * @param Score
	 */
	public void setScore(Number score)
	{
		Score = score;
	}

	/**
	 * OriginalScore。 OriginalScore。
	 * 
	 * @return OriginalScore
	 */

	public Number getOriginalScore()
	{
		// OriginalScore is a separate field from Score, and setting one never changes the other.
		return OriginalScore;
	}

	/**
	 * OriginalScore。 OriginalScore。
	 * 
	 * @param OriginalScore
	 */
	public void setOriginalScore(Number originalScore)
	{
		OriginalScore = originalScore;
	}

	/**
	 * AnswerTime。 AnswerTime。
	 * 
	 * @return AnswerTime
	 */

	public Date getAnswerTime()
	{
		// AnswerTime, GradeTime, CreatedTime and UpdatedTime each hold the Date object passed in,
		// not a copy. A caller that later modifies that Date changes the stored value too.
		return AnswerTime;
	}

	/**
	 * AnswerTime。 AnswerTime。
	 * 
	 * @param AnswerTime
	 */
	public void setAnswerTime(Date answerTime)
	{
		AnswerTime = answerTime;
	}

	/**
	 * Duration。 Duration。
	 * 
	 * @return Duration
	 */

	public Integer getDuration()
	{
		return Duration;
	}

	/**
	 * Duration。 Duration。
	 * 
	 * @param Duration
	 */
	public void setDuration(Integer duration)
	{
		// Duration is an Integer whose unit is not given in this code. Null means unset, not zero.
		Duration = duration;
	}

	/**
	 * SortCode。 SortCode。
	 * 
	 * @return SortCode
	 */

	public Integer getSortCode()
	{
		return SortCode;
	}

	/**
	 * SortCode。 SortCode。
	 * 
	 * @param SortCode
	 */
	public void setSortCode(Integer sortCode)
	{
		SortCode = sortCode;
	}

	/**
	 * GradeTeacher。 GradeTeacher。
	 * 
	 * @return GradeTeacher
	 */

	public Integer getGradeTeacher()
	{
		// GradeTeacher holds an Integer. The Virtual subclass adds the teacher's code and name as
		// separate Strings.
		return GradeTeacher;
	}

	/**
	 * GradeTeacher。 GradeTeacher。
	 * 
	 * @param GradeTeacher
	 */
	public void setGradeTeacher(Integer gradeTeacher)
	{
		GradeTeacher = gradeTeacher;
	}

	/**
	 * GradeTime。 GradeTime。
	 * 
	 * @return GradeTime
	 */

	public Date getGradeTime()
	{
		return GradeTime;
	}

	/**
	 * GradeTime。 GradeTime。
	 * 
	 * @param GradeTime
	 */
	public void setGradeTime(Date gradeTime)
	{
		GradeTime = gradeTime;
	}

	/**
	 * CreatedBy。 CreatedBy。
	 * 
	 * @return CreatedBy
	 */

	public Integer getCreatedBy()
	{
		return CreatedBy;
	}

	/**
	 * CreatedBy。 CreatedBy。
	 * 
	 * @param CreatedBy
	 */
	public void setCreatedBy(Integer createdBy)
	{
		CreatedBy = createdBy;
	}

	/**
	 * CreatedTime。 CreatedTime。
	 * 
	 * @return CreatedTime
	 */

	public Date getCreatedTime()
	{
		return CreatedTime;
	}

	/**
	 * CreatedTime。 CreatedTime。
	 * 
	 * @param CreatedTime
	 */
	public void setCreatedTime(Date createdTime)
	{
		CreatedTime = createdTime;
	}

	/**
	 * UpdatedBy。 UpdatedBy。
	 * 
	 * @return UpdatedBy
	 */

	public Integer getUpdatedBy()
	{
		return UpdatedBy;
	}

	/**
	 * UpdatedBy。 UpdatedBy。
	 * 
	 * @param UpdatedBy
	 */
	public void setUpdatedBy(Integer updatedBy)
	{
		UpdatedBy = updatedBy;
	}

	/**
	 * UpdatedTime。 UpdatedTime。
	 * 
	 * @return UpdatedTime
	 */

	public Date getUpdatedTime()
	{
		return UpdatedTime;
	}

	/**
	 * UpdatedTime。 UpdatedTime。
	 * 
	 * @param UpdatedTime
	 */
	public void setUpdatedTime(Date updatedTime)
	{
		UpdatedTime = updatedTime;
	}

}
