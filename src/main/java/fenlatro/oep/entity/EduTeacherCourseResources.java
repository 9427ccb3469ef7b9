/*
 * Holds one file attached to a teacher's curriculum schedule entry. It records the file's name,
 * path and MD5 text, two free string slots, a deletion marker, a sort position, audit stamps, an
 * organization ID, and the Remote OEP resource ID and file name. The class only stores values: it
 * reads no file and computes no hash, so FileMD5 holds whatever string a caller supplies. All
 * fields start null, and setters keep their argument as given.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <EduTeacherCourseResources,实体类>
 * @ClassName: EduTeacherCourseResources 
 */
 public class EduTeacherCourseResources extends EntityBase
{
	private Integer sysID = null; 
	private Integer TeacherCurriculumScheduleID = null; 
	private String FileName = null; 
	private String FilePath = null; 
	/**
	 * Kept as a plain String, with no format or length enforced here.
	 */
	private String FileMD5 = null; 
	/**
	 * Item1 and Item2 are plain String slots with no rules applied to them here.
	 */
	private String Item1 = null; 
	private String Item2 = null; 
	/**
	 * An Integer rather than a Boolean, so any value can be stored, and this class attaches no
	 * meaning to particular values.
	 */
	private Integer Deleted = null; 
	/**
	 * This field is nullable, and unboxing a null sort code to int throws NullPointerException.
	 */
	private Integer SortCode = null; 
	private Integer CreatedBy = null; 
	private Date CreatedTime = null; 
	private Integer UpdatedBy = null; 
	private Date UpdatedTime = null; 
	private Integer OMOrganizationID = null; 
	private Integer RemoteOEPTeacherCourseResourceID = null; 
	/**
	 * Kept separate from FileName: setting one leaves the other unchanged, so the two can differ.
	 */
	private String RemoteOEPFileName = null; 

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
		public String getFileName() {
			return FileName;
		}

		public void setFileName(String FileName) {
			this.FileName = FileName;
		}
		public String getFilePath() {
			return FilePath;
		}

		public void setFilePath(String FilePath) {
			this.FilePath = FilePath;
		}
		public String getFileMD5() {
			return FileMD5;
		}

		public void setFileMD5(String FileMD5) {
			this.FileMD5 = FileMD5;
		}
		public String getItem1() {
			return Item1;
		}

		public void setItem1(String Item1) {
			this.Item1 = Item1;
		}
		public String getItem2() {
			return Item2;
		}

		public void setItem2(String Item2) {
			this.Item2 = Item2;
		}
		public Integer getDeleted() {
			return Deleted;
		}

		public void setDeleted(Integer Deleted) {
			this.Deleted = Deleted;
		}
		public Integer getSortCode() {
			return SortCode;
		}

		public void setSortCode(Integer SortCode) {
			this.SortCode = SortCode;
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
		 * Returns the stored Date reference, not a copy.
		 */
		public Date getUpdatedTime() {
			return UpdatedTime;
		}

		public void setUpdatedTime(Date UpdatedTime) {
			this.UpdatedTime = UpdatedTime;
		}
		public Integer getOMOrganizationID() {
			return OMOrganizationID;
		}

		public void setOMOrganizationID(Integer OMOrganizationID) {
			this.OMOrganizationID = OMOrganizationID;
		}
		public Integer getRemoteOEPTeacherCourseResourceID() {
			return RemoteOEPTeacherCourseResourceID;
		}

		public void setRemoteOEPTeacherCourseResourceID(Integer RemoteOEPTeacherCourseResourceID) {
			this.RemoteOEPTeacherCourseResourceID = RemoteOEPTeacherCourseResourceID;
		}
		public String getRemoteOEPFileName() {
			return RemoteOEPFileName;
		}

		public void setRemoteOEPFileName(String RemoteOEPFileName) {
			this.RemoteOEPFileName = RemoteOEPFileName;
		}

}
