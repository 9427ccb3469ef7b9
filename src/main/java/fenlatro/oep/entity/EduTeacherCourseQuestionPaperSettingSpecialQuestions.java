/*
 * Holds one per-question override inside a teacher's course paper setting. It records which
 * question it covers, whether the question and its score are visible, and when each visibility
 * last changed, plus audit stamps and an organization ID. Three Remote OEP IDs sit beside the
 * local IDs as separate fields, and no code here derives them from the local ones or checks them
 * against each other. All fields are boxed, start null, and are stored by their setters as given.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <EduTeacherCourseQuestionPaperSettingSpecialQuestions,实体类>
 * @ClassName: EduTeacherCourseQuestionPaperSettingSpecialQuestions 
 */
 public class EduTeacherCourseQuestionPaperSettingSpecialQuestions extends EntityBase
{
	private Integer sysID = null; 
	private Integer TeacherCourseQuestionPaperSettingID = null; 
	private Integer QuestionID = null; 
	/**
	 * Visibility is an Integer rather than a Boolean, so this class sets no range on it. Setting
	 * it does not touch QuestionVisibleChangeTime, so a caller that wants the two to agree sets
	 * both.
	 */
	private Integer QuestionVisible = null; 
	private Date QuestionVisibleChangeTime = null; 
	/**
	 * Follows the same pattern as QuestionVisible: the score flag and its change time are
	 * independent fields, and this class links neither to the other.
	 */
	private Integer QuestionScoreVisible = null; 
	private Date QuestionScoreVisibleChangeTime = null; 
	private Date CreatedTime = null; 
	private Integer CreatedBy = null; 
	private Date UpdatedTime = null; 
	private Integer UpdatedBy = null; 
	private Integer OMOrganizationID = null; 
	/**
	 * Each of the three Remote OEP fields is set on its own. Any one may be null while the
	 * matching local ID is set, or the reverse.
	 */
	private Integer RemoteOEPTeacherCourseQuestionPaperSettingID = null; 
	private Integer RemoteOEPQuestionID = null; 
	private Integer RemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID = null; 

		/**
		 * Returns null until setSysID is called, and unboxing it to int in that state throws
		 * NullPointerException.
		 */
		public Integer getSysID() {
			return sysID;
		}

		public void setSysID(Integer sysID) {
			this.sysID = sysID;
		}
		public Integer getTeacherCourseQuestionPaperSettingID() {
			return TeacherCourseQuestionPaperSettingID;
		}

		public void setTeacherCourseQuestionPaperSettingID(Integer TeacherCourseQuestionPaperSettingID) {
			this.TeacherCourseQuestionPaperSettingID = TeacherCourseQuestionPaperSettingID;
		}
		public Integer getQuestionID() {
			return QuestionID;
		}

		public void setQuestionID(Integer QuestionID) {
			this.QuestionID = QuestionID;
		}
		public Integer getQuestionVisible() {
			return QuestionVisible;
		}

		public void setQuestionVisible(Integer QuestionVisible) {
			this.QuestionVisible = QuestionVisible;
		}
		public Date getQuestionVisibleChangeTime() {
			return QuestionVisibleChangeTime;
		}

		public void setQuestionVisibleChangeTime(Date QuestionVisibleChangeTime) {
			this.QuestionVisibleChangeTime = QuestionVisibleChangeTime;
		}
		public Integer getQuestionScoreVisible() {
			return QuestionScoreVisible;
		}

		public void setQuestionScoreVisible(Integer QuestionScoreVisible) {
			this.QuestionScoreVisible = QuestionScoreVisible;
		}
		/**
		 * Returns the held Date reference rather than a copy, so edits made to it show up in this
		 * object.
		 */
		public Date getQuestionScoreVisibleChangeTime() {
			return QuestionScoreVisibleChangeTime;
		}

		public void setQuestionScoreVisibleChangeTime(Date QuestionScoreVisibleChangeTime) {
			this.QuestionScoreVisibleChangeTime = QuestionScoreVisibleChangeTime;
		}
		public Date getCreatedTime() {
			return CreatedTime;
		}

		public void setCreatedTime(Date CreatedTime) {
			this.CreatedTime = CreatedTime;
		}
		public Integer getCreatedBy() {
			return CreatedBy;
		}

		public void setCreatedBy(Integer CreatedBy) {
			this.CreatedBy = CreatedBy;
		}
		public Date getUpdatedTime() {
			return UpdatedTime;
		}

		public void setUpdatedTime(Date UpdatedTime) {
			this.UpdatedTime = UpdatedTime;
		}
		public Integer getUpdatedBy() {
			return UpdatedBy;
		}

		public void setUpdatedBy(Integer UpdatedBy) {
			this.UpdatedBy = UpdatedBy;
		}
		public Integer getOMOrganizationID() {
			return OMOrganizationID;
		}

		public void setOMOrganizationID(Integer OMOrganizationID) {
			this.OMOrganizationID = OMOrganizationID;
		}
		public Integer getRemoteOEPTeacherCourseQuestionPaperSettingID() {
			return RemoteOEPTeacherCourseQuestionPaperSettingID;
		}

		public void setRemoteOEPTeacherCourseQuestionPaperSettingID(Integer RemoteOEPTeacherCourseQuestionPaperSettingID) {
			this.RemoteOEPTeacherCourseQuestionPaperSettingID = RemoteOEPTeacherCourseQuestionPaperSettingID;
		}
		public Integer getRemoteOEPQuestionID() {
			return RemoteOEPQuestionID;
		}

		public void setRemoteOEPQuestionID(Integer RemoteOEPQuestionID) {
			this.RemoteOEPQuestionID = RemoteOEPQuestionID;
		}
		public Integer getRemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID() {
			return RemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID;
		}

		public void setRemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID(Integer RemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID) {
			this.RemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID = RemoteOEPTeacherCourseQuestionPaperSettingSpecialQuestionID;
		}

}
