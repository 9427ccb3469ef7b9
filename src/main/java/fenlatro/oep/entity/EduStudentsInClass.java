/*
 * Holds one row linking a class ID to a student ID, with how and when the student joined, an
 * active flag, and created and updated stamps. Every field starts as null, and each setter stores
 * its argument as given with no checks, so a value that was never set and one cleared to null look
 * the same to readers.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <EduStudentsInClass,实体类>
 * @ClassName: EduStudentsInClass 
 */
 public class EduStudentsInClass extends EntityBase
{
	private Integer sysID = null; 
	private Integer ClassID = null; 
	private Integer StudentID = null; 
	private Integer JoinClassesMode = null; 
	private Date JoinDate = null; 
	/**
	 * This flag has three states: true, false, or null when never set. Unboxing a null result into
	 * a boolean throws NullPointerException.
	 */
	private Boolean Active = null; 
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
		public Integer getClassID() {
			return ClassID;
		}

		public void setClassID(Integer ClassID) {
			this.ClassID = ClassID;
		}
		public Integer getStudentID() {
			return StudentID;
		}

		public void setStudentID(Integer StudentID) {
			this.StudentID = StudentID;
		}
		public Integer getJoinClassesMode() {
			return JoinClassesMode;
		}

		public void setJoinClassesMode(Integer JoinClassesMode) {
			this.JoinClassesMode = JoinClassesMode;
		}
		/**
		 * Returns the stored Date object itself rather than a copy, so changing the returned
		 * object also changes this record's join date.
		 */
		public Date getJoinDate() {
			return JoinDate;
		}

		public void setJoinDate(Date JoinDate) {
			this.JoinDate = JoinDate;
		}
		public Boolean getActive() {
			return Active;
		}

		public void setActive(Boolean Active) {
			this.Active = Active;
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
		public Date getUpdatedTime() {
			return UpdatedTime;
		}

		public void setUpdatedTime(Date UpdatedTime) {
			this.UpdatedTime = UpdatedTime;
		}

}
