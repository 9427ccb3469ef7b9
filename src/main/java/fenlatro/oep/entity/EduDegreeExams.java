/*
 * Holds one exam-arrangement record as plain fields with get and set pairs: its key, exam year and
 * month, course ID, and who created and last updated it and when. Every field starts null and each
 * setter stores its argument without checks, so nothing here ties CourseID to a course or keeps
 * UpdatedTime after CreatedTime.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduDegreeExams extends EntityBase{
    // 考试安排主键
	private Integer sysID = null;
	
	// 考试年
	private Integer ExamYear = null;
	
	// 考试月
	private Integer ExamMonth = null;
	
	// 课程ID
	private Integer CourseID = null;
	
	// 创建人
	private Integer CreatedBy = null;
	
	// 创建时间
	private Date CreatedTime = null;
	
	// 更新人
	private Integer UpdatedBy = null;
	
	// 更新时间
	private Date UpdatedTime = null;

	public Integer getSysID() {
		return sysID;
	}

	public void setSysID(Integer sysID) {
		this.sysID = sysID;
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

	public Integer getCourseID() {
		return CourseID;
	}

	public void setCourseID(Integer courseID) {
		CourseID = courseID;
	}

	public Integer getCreatedBy() {
		return CreatedBy;
	}

	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}

	/**
	 * Returns the stored mutable Date itself, so a caller's changes to it alter this record.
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
