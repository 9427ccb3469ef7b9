/*
 * Holds one link between a teacher's curriculum schedule entry and a question paper setting. It
 * carries the class phase the link applies to, a manual-send flag, a sort position, audit stamps
 * and an organization ID. Three Remote OEP IDs are stored beside the local IDs as separate fields,
 * with nothing deriving one set from the other. Every field is boxed and starts null, setters
 * store their argument unchanged, and the Virtual subclass adds display strings for the phase
 * type.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <EduTeacherCourseQuestionPaperSettings,实体类>
 * @ClassName: EduTeacherCourseQuestionPaperSettings 
 */
 public class EduTeacherCourseQuestionPaperSettings extends EntityBase
{
	private Integer sysID = null; 
	private Integer TeacherCurriculumScheduleID = null; 
	private Integer QuestionPaperSettingID = null; 
	/**
	 * Stored as a bare Integer code. The readable name and key for it exist only in the Virtual
	 * subclass, and nothing here fills them from this value.
	 */
	private Integer ClassesPhaseType = null; 
	/**
	 * This is a nullable Boolean that stays null until set. Unboxing it to boolean in that state
	 * throws NullPointerException.
	 */
	private Boolean ManuallySendQuestion = null; 
	/**
	 * Serves only as a value to sort by. Nothing here keeps SortCode unique among sibling rows, so
	 * equal codes can occur.
	 */
	private Integer SortCode = null; 
	private Integer CreatedBy = null; 
	private Date CreatedTime = null; 
	private Integer UpdatedBy = null; 
	private Date UpdatedTime = null; 
	private Integer OMOrganizationID = null; 
	private Integer RemoteOEPTeacherCurriculumScheduleID = null; 
	private Integer RemoteOEPQuestionPaperSettingID = null; 
	/**
	 * A field with the same name exists in the special-questions class, but no code here links the
	 * two objects.
	 */
	private Integer RemoteOEPTeacherCourseQuestionPaperSettingID = null; 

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
		public Integer getQuestionPaperSettingID() {
			return QuestionPaperSettingID;
		}

		public void setQuestionPaperSettingID(Integer QuestionPaperSettingID) {
			this.QuestionPaperSettingID = QuestionPaperSettingID;
		}
		public Integer getClassesPhaseType() {
			return ClassesPhaseType;
		}

		public void setClassesPhaseType(Integer ClassesPhaseType) {
			this.ClassesPhaseType = ClassesPhaseType;
		}
		public Boolean getManuallySendQuestion() {
			return ManuallySendQuestion;
		}

		public void setManuallySendQuestion(Boolean ManuallySendQuestion) {
			this.ManuallySendQuestion = ManuallySendQuestion;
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
		/**
		 * Returns the held Date object itself, not a copy.
		 */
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
		public Integer getOMOrganizationID() {
			return OMOrganizationID;
		}

		public void setOMOrganizationID(Integer OMOrganizationID) {
			this.OMOrganizationID = OMOrganizationID;
		}
		public Integer getRemoteOEPTeacherCurriculumScheduleID() {
			return RemoteOEPTeacherCurriculumScheduleID;
		}

		public void setRemoteOEPTeacherCurriculumScheduleID(Integer RemoteOEPTeacherCurriculumScheduleID) {
			this.RemoteOEPTeacherCurriculumScheduleID = RemoteOEPTeacherCurriculumScheduleID;
		}
		public Integer getRemoteOEPQuestionPaperSettingID() {
			return RemoteOEPQuestionPaperSettingID;
		}

		public void setRemoteOEPQuestionPaperSettingID(Integer RemoteOEPQuestionPaperSettingID) {
			this.RemoteOEPQuestionPaperSettingID = RemoteOEPQuestionPaperSettingID;
		}
		public Integer getRemoteOEPTeacherCourseQuestionPaperSettingID() {
			return RemoteOEPTeacherCourseQuestionPaperSettingID;
		}

		public void setRemoteOEPTeacherCourseQuestionPaperSettingID(Integer RemoteOEPTeacherCourseQuestionPaperSettingID) {
			this.RemoteOEPTeacherCourseQuestionPaperSettingID = RemoteOEPTeacherCourseQuestionPaperSettingID;
		}

}
