/*
 * Holds one link between a teaching schedule entry and a course, plus who created and last updated
 * the link and when. Each row carries a single CourseID, so a schedule tied to several courses is
 * held as several of these objects. Nothing here stops the same pair from appearing twice.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <教学排课相关联的课程,实体类>
 * @ClassName: EduTeacherCurriculumScheduleRelatedToCourses 
 */
 public class EduTeacherCurriculumScheduleRelatedToCourses extends EntityBase
{
	private Integer sysID = null; 
	private Integer TeacherCurriculumScheduleID = null; 
	/**
	 * This field is nullable, and unboxing an unset CourseID to int throws NullPointerException.
	 */
	private Integer CourseID = null; 
	private Integer CreatedBy = null; 
	private Date CreatedTime = null; 
	private Integer UpdatedBy = null; 
	private Date UpdatedTime = null; 

		public Integer getSysID() {
			return sysID;
		}

		public void setSysID(Integer sysID) {
			this.sysID = sysID;
		}
		public Integer getTeacherCurriculumScheduleID() {
			return TeacherCurriculumScheduleID;
		}

		public void setTeacherCurriculumScheduleID(Integer TeacherCurriculumScheduleID) {
			this.TeacherCurriculumScheduleID = TeacherCurriculumScheduleID;
		}
		public Integer getCourseID() {
			return CourseID;
		}

		public void setCourseID(Integer CourseID) {
			this.CourseID = CourseID;
		}
		public Integer getCreatedBy() {
			return CreatedBy;
		}

		public void setCreatedBy(Integer CreatedBy) {
			this.CreatedBy = CreatedBy;
		}
		public Date getCreatedTime() {
			return CreatedTime;
		}

		public void setCreatedTime(Date CreatedTime) {
			this.CreatedTime = CreatedTime;
		}
		public Integer getUpdatedBy() {
			return UpdatedBy;
		}

		public void setUpdatedBy(Integer UpdatedBy) {
			this.UpdatedBy = UpdatedBy;
		}
		/**
		 * Returns the stored Date itself, not a copy, so changes to it show up in this object.
		 */
		public Date getUpdatedTime() {
			return UpdatedTime;
		}

		public void setUpdatedTime(Date UpdatedTime) {
			this.UpdatedTime = UpdatedTime;
		}

}
