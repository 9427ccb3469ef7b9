/*
 * Holds one teaching schedule entry: the semester, teacher, location, date, time slot, and start
 * and end times of a class. It also carries audit stamps, the school and teacher details as IDs,
 * codes and names, sign-in stamps, and links to a practice plan and a campaign schedule setting.
 * Every field is a reference that starts null, and each setter stores its argument with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * <教学排课,实体类>
 * @ClassName: EduTeacherCurriculumSchedule 
 */
 public class EduTeacherCurriculumSchedule extends EntityBase
{
	private Integer sysID = null; 
	private Integer SemesterID = null; //学年学期Id
	private Integer TeacherID = null; //教师Id
	private Integer LocationID = null; //上课场地
	/**
	 * SchoolDate, ClassStart and ClassEnd are three independent Date fields. The setters do not
	 * check that ClassStart comes before ClassEnd or that either falls on SchoolDate, so callers
	 * maintain those orders themselves.
	 */
	private Date SchoolDate = null; //上课日期
	/**
	 * Holds an Integer ID for the time slot. It is separate from the ClassStart and ClassEnd
	 * Dates, and neither is derived from it here.
	 */
	private Integer TimeFrame = null; //上课时间段Id
	private Date ClassStart = null; //开课时间
	private Date ClassEnd = null; //结束时间
	private Integer CreatedBy = null; //创建人
	private Date CreatedTime = null; //创建时间
	private Integer UpdatedBy = null; //修改人
	private Date UpdatedTime = null; //修改时间
	private Integer OMOrganizationID = null; //教师所在学校
	private String OMOrganizationCode = null; //教师所在学校编号
	/**
	 * Nothing here checks this name against OMOrganizationID or OMOrganizationCode, because the
	 * three school fields are set one by one.
	 */
	private String OMOrganizationName = null;
	/**
	 * TeacherID and OMTeacherID are separate fields, and setting one does not change the other, so
	 * they can hold different values.
	 */
	private Integer OMTeacherID = null; //教师Id
	private String OMTeacherCode = null; //教师编号
	private String OMTeacherName = null; //教师姓名
	/**
	 * SignInBy and SignInTime both stay null until set. They are filled by separate calls, so one
	 * can hold a value while the other is still null.
	 */
	private Integer SignInBy = null; 
	private Date SignInTime = null; 
	/**
	 * Stored as a raw Integer, and this class defines no allowed values for it.
	 */
	private Integer CurriculumScheduleType = null; 
	private Integer PracticePlanID = null; 
	/**
	 * The same-named field in EduTeacherCourseResourcesVirtual is not filled from this one by any
	 * code here.
	 */
	private Integer CamItemsScheduleSettingsInCampaignID = null; 

		public Integer getSysID() {
			return sysID;
		}

		public void setSysID(Integer sysID) {
			this.sysID = sysID;
		}
		public Integer getSemesterID() {
			return SemesterID;
		}

		public void setSemesterID(Integer SemesterID) {
			this.SemesterID = SemesterID;
		}
		public Integer getTeacherID() {
			return TeacherID;
		}

		public void setTeacherID(Integer TeacherID) {
			this.TeacherID = TeacherID;
		}
		public Integer getLocationID() {
			return LocationID;
		}

		public void setLocationID(Integer LocationID) {
			this.LocationID = LocationID;
		}
		public Date getSchoolDate() {
			return SchoolDate;
		}

		public void setSchoolDate(Date SchoolDate) {
			this.SchoolDate = SchoolDate;
		}
		public Integer getTimeFrame() {
			return TimeFrame;
		}

		public void setTimeFrame(Integer TimeFrame) {
			this.TimeFrame = TimeFrame;
		}
		/**
		 * Returns the held Date object rather than a copy, so changing it alters this schedule's
		 * start time.
		 */
		public Date getClassStart() {
			return ClassStart;
		}

		public void setClassStart(Date ClassStart) {
			this.ClassStart = ClassStart;
		}
		public Date getClassEnd() {
			return ClassEnd;
		}

		public void setClassEnd(Date ClassEnd) {
			this.ClassEnd = ClassEnd;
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
		public Integer getOMOrganizationID() {
			return OMOrganizationID;
		}

		public void setOMOrganizationID(Integer OMOrganizationID) {
			this.OMOrganizationID = OMOrganizationID;
		}
		public String getOMOrganizationCode() {
			return OMOrganizationCode;
		}

		public void setOMOrganizationCode(String OMOrganizationCode) {
			this.OMOrganizationCode = OMOrganizationCode;
		}
		public String getOMOrganizationName() {
			return OMOrganizationName;
		}

		public void setOMOrganizationName(String OMOrganizationName) {
			this.OMOrganizationName = OMOrganizationName;
		}
		public Integer getOMTeacherID() {
			return OMTeacherID;
		}

		public void setOMTeacherID(Integer OMTeacherID) {
			this.OMTeacherID = OMTeacherID;
		}
		public String getOMTeacherCode() {
			return OMTeacherCode;
		}

		public void setOMTeacherCode(String OMTeacherCode) {
			this.OMTeacherCode = OMTeacherCode;
		}
		public String getOMTeacherName() {
			return OMTeacherName;
		}

		public void setOMTeacherName(String OMTeacherName) {
			this.OMTeacherName = OMTeacherName;
		}
		public Integer getSignInBy() {
			return SignInBy;
		}

		public void setSignInBy(Integer SignInBy) {
			this.SignInBy = SignInBy;
		}
		public Date getSignInTime() {
			return SignInTime;
		}

		public void setSignInTime(Date SignInTime) {
			this.SignInTime = SignInTime;
		}
		public Integer getCurriculumScheduleType() {
			return CurriculumScheduleType;
		}

		public void setCurriculumScheduleType(Integer CurriculumScheduleType) {
			this.CurriculumScheduleType = CurriculumScheduleType;
		}
		public Integer getPracticePlanID() {
			return PracticePlanID;
		}

		public void setPracticePlanID(Integer PracticePlanID) {
			this.PracticePlanID = PracticePlanID;
		}
		public Integer getCamItemsScheduleSettingsInCampaignID() {
			return CamItemsScheduleSettingsInCampaignID;
		}

		public void setCamItemsScheduleSettingsInCampaignID(Integer CamItemsScheduleSettingsInCampaignID) {
			this.CamItemsScheduleSettingsInCampaignID = CamItemsScheduleSettingsInCampaignID;
		}

}
