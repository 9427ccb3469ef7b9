package fenlatro.oep.entity;

import java.util.Date;

/**
 * 学生参与【试卷】评【分】表的实体类。 学生参与【试卷】评【分】表(ExStudentQuestionPaperScores)
 * 表名称为exstudentquestionpaperscores
 * 
 * 
 */
public class ExStudentQuestionPaperScores extends EntityBase
{

	/**
	 * All fields start as null. This class records ExamTime and CommitCount per paper setting and
	 * student, and has no QuestionID.
	 */
	public ExStudentQuestionPaperScores()
	{
	}

	/**
	 * sysID。 sysID 主键、自增长
	 */
	private Integer sysID = null;

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。
	 */
	private Integer QuestionPaperSettingID = null;

	/**
	 * QuestionPaperID。 QuestionPaperID。
	 */
	private Integer QuestionPaperID = null;

	/**
	 * StudentID。 StudentID。
	 */
	private Integer StudentID = null;

	/**
	 * ExamTime。 ExamTime。
	 */
	private Date ExamTime = null;

	/**
	 * Duration。 Duration。
	 */
	private Integer Duration = null;

	/**
	 * Score。 Score。
	 */
	private Number Score = null;

	/**
	 * CommitCount。 CommitCount。
	 */
	private Integer CommitCount = null;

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
	 * QuestionPaperSettingID。 QuestionPaperSettingID。
	 * 
	 * @return QuestionPaperSettingID
	 */

	public Integer getQuestionPaperSettingID()
	{
		return QuestionPaperSettingID;
	}

	/**
	 * QuestionPaperSettingID。 QuestionPaperSettingID。
	 * 
	 * @param QuestionPaperSettingID
	 */
	public void setQuestionPaperSettingID(Integer questionPaperSettingID)
	{
		// The field and the parameter differ only in case. Giving the parameter the field's exact
		// name would make this line assign the parameter to itself.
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
	 * ExamTime。 ExamTime。
	 * 
	 * @return ExamTime
	 */

	public Date getExamTime()
	{
		// ExamTime stores the caller's Date object, not a copy, so later changes to it show up
		// here.
		return ExamTime;
	}

	/**
	 * ExamTime。 ExamTime。
	 * 
	 * @param ExamTime
	 */
	public void setExamTime(Date examTime)
	{
		ExamTime = examTime;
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
		Duration = duration;
	}

	/**
	 * Score。 Score。
	 * 
	 * @return Score
	 */

	public Number getScore()
	{
		// Score is a Number, so read it with doubleValue() to keep fractions. intValue()
		// truncates, for example 7.5 gives 7.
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
	 * CommitCount。 CommitCount。
	 * 
	 * @return CommitCount
	 */

	public Integer getCommitCount()
	{
		// CommitCount is an Integer, so null means unset, not zero. Unboxing it to int while it is
		// null throws NullPointerException.
		return CommitCount;
	}

	/**
	 * CommitCount。 CommitCount。
	 * 
	 * @param CommitCount
	 */
	public void setCommitCount(Integer commitCount)
	{
		CommitCount = commitCount;
	}

	/**
	 * GradeTeacher。 GradeTeacher。
	 * 
	 * @return GradeTeacher
	 */

	public Integer getGradeTeacher()
	{
		// GradeTeacher is an Integer. The Virtual subclass adds the teacher's code and name as
		// Strings.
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
