package fenlatro.oep.entity;

import java.util.Date;

/**
 * 试题关联课程表的实体类。 试题关联课程表(ExQuestionRelatedToCourses)
 * 表名称为exquestionrelatedtocourses
 * 
 *
 */
public class ExQuestionRelatedToCourses extends EntityBase {

	/**
	 * Every field starts as null, so each getter returns null until its setter runs. Unboxing a
	 * null Integer to int throws NullPointerException.
	 */
	public ExQuestionRelatedToCourses() {
	}

	/**
	 * sysID。 sysID 主键、自增长
	 */
	private Integer sysID = null;

	/**
	 * QuestionID。 QuestionID。
	 */
	private Integer QuestionID = null;

	/**
	 * CourseID。 CourseID。
	 */
	private Integer CourseID = null;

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
		// The parameter has the field's exact name, so the assignment reaches the field only
		// through this.
		this.sysID = sysID;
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
		// Java names are case-sensitive: questionID is the parameter and QuestionID is the field.
		// Renaming the parameter to QuestionID would make this line assign the parameter to
		// itself.
		QuestionID = questionID;
	}

	/**
	 * CourseID。 CourseID。
	 * 
	 * @return CourseID
	 */

	public Integer getCourseID() {
		return CourseID;
	}

	/**
	 * CourseID。 CourseID。
	 * 
	 * @param CourseID
	 */
	public void setCourseID(Integer courseID) {
		CourseID = courseID;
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
		// The caller's Date object is stored, not a copy of it.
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
