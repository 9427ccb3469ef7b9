package fenlatro.oep.entity;

import java.util.Date;

/**
 * 试题库表的实体类。 试题库表(ExQuestions) 表名称为exquestions
 * 
 *
 */
public class ExQuestions extends EntityBase {

	/**
	 * All fields start as null, and each getter returns null until its setter runs. Unboxing a
	 * null Integer to int throws NullPointerException.
	 */
	public ExQuestions() 
	{
	}

	/**
	 * sysID。 sysID 主键、自增长
	 */
	private Integer sysID = null;

	/**
	 * QuestionType。 QuestionType。设置清单类型ID。
	 */
	private Integer QuestionType = null;

	/**
	 * Content。 Content。
	 */
	private String Content = null;

	/**
	 * Answer。 Answer。
	 */
	private String Answer = null;

	/**
	 * Analyze。 Analyze。
	 */
	private String Analyze = null;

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
	 * Deleted。 Deleted。
	 */
	private Integer Deleted = null;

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
		// The parameter and the field share a name, so this. is needed for the assignment to reach
		// the field.
		this.sysID = sysID;
	}

	/**
	 * QuestionType。 QuestionType。设置清单类型ID。
	 * 
	 * @return QuestionType
	 */

	public Integer getQuestionType() {
		return QuestionType;
	}

	/**
	 * QuestionType。 QuestionType。设置清单类型ID。
	 * 
	 * @param QuestionType
	 */
	public void setQuestionType(Integer questionType) {
		// The field and the parameter differ only in case. Giving the parameter the field's exact
		// name would make this line assign the parameter to itself.
		QuestionType = questionType;
	}

	/**
	 * Content。 Content。
	 * 
	 * @return Content
	 */

	public String getContent() {
		return Content;
	}

	/**
	 * Content。 Content。
	 * 
	 * @param Content
	 */
	public void setContent(String content) {
		Content = content;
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
	 * Analyze。 Analyze。
	 * 
	 * @return Analyze
	 */

	public String getAnalyze() {
		return Analyze;
	}

	/**
	 * Analyze。 Analyze。
	 * 
	 * @param Analyze
	 */
	public void setAnalyze(String analyze) {
		Analyze = analyze;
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
		// The Date passed in is stored as the same object, so later changes to it show up here.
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

	/**
	 * Deleted。 Deleted。
	 * 
	 * @return Deleted
	 */

	public Integer getDeleted() {
		// Deleted is an Integer, not a Boolean, and may be null. A test such as getDeleted() == 1
		// unboxes the value and throws NullPointerException while it is unset.
		return Deleted;
	}

	/**
	 * Deleted。 Deleted。
	 * 
	 * @param Deleted
	 */
	public void setDeleted(Integer deleted) {
		Deleted = deleted;
	}

}
