/*
 * Carries one student's exam-room placement as a plain data holder on top of EntityBase: enrolment
 * year and month, majoring level, class, exam room, seat and custom numbers, student identity
 * fields, a delay-exam flag, a remark, and created/updated audit fields. It has no logic,
 * validation or defaults beyond Java's own, so every reference field starts null and callers fill
 * and read it through the paired accessors.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduStudentInExamRoomVirtual extends EntityBase {
	private Integer EnrolYear;
	private Integer EnrolMonth;
	private Integer MajoringLevel;
	private Integer MajoringLevelKeyItem;
	private Integer sysID;
	private Integer ClassID;
	private Integer ExamRoomID;
	private String SeatNo;
	private Integer CustomNo;
	private Integer StudentID;
	private String StudentNo;
	private String StudentName;
	private String Gender;
	private String CardNo;
	/**
	 * A primitive boolean, so unlike the Integer and String fields it starts false and can never
	 * hold null.
	 */
	private boolean IsDelayExam;
	private String Remark;
	private Integer CreatedBy;
	/**
	 * The Date setters store the caller's object itself, so later changes to that Date show up
	 * through the getters too.
	 */
	private Date CreatedTime;
	private Integer UpdatedBy;
	private Date UpdatedTime;
	
	
	
	/**
	 * isDelayExam/setDelayExam and isIsDelayExam/setIsDelayExam both read and write IsDelayExam,
	 * so a value set through one pair is seen through the other; by JavaBeans naming they appear
	 * as two properties, delayExam and isDelayExam.
	 */
	public boolean isDelayExam() {
		return IsDelayExam;
	}
	public void setDelayExam(boolean isDelayExam) {
		this.IsDelayExam = isDelayExam;
	}
	public Date getCreatedTime() {
		return CreatedTime;
	}
	public void setCreatedTime(Date createdTime) {
		CreatedTime = createdTime;
	}
	public Date getUpdatedTime() {
		return UpdatedTime;
	}
	public void setUpdatedTime(Date updatedTime) {
		UpdatedTime = updatedTime;
	}
	public Integer getEnrolYear() {
		return EnrolYear;
	}
	public void setEnrolYear(Integer enrolYear) {
		EnrolYear = enrolYear;
	}
	public Integer getEnrolMonth() {
		return EnrolMonth;
	}
	public void setEnrolMonth(Integer enrolMonth) {
		EnrolMonth = enrolMonth;
	}
	public Integer getMajoringLevel() {
		return MajoringLevel;
	}
	public void setMajoringLevel(Integer majoringLevel) {
		MajoringLevel = majoringLevel;
	}
	public Integer getMajoringLevelKeyItem() {
		return MajoringLevelKeyItem;
	}
	public void setMajoringLevelKeyItem(Integer majoringLevelKeyItem) {
		MajoringLevelKeyItem = majoringLevelKeyItem;
	}
	public Integer getClassID() {
		return ClassID;
	}
	public void setClassID(Integer classID) {
		ClassID = classID;
	}
	/**
	 * Backed by the lowercase sysID field, unlike the capitalised names of the other fields.
	 */
	public Integer getSysID() {
		return sysID;
	}
	public void setSysID(Integer sysID) {
		this.sysID = sysID;
	}
	
	public Integer getExamRoomID() {
		return ExamRoomID;
	}
	public void setExamRoomID(Integer examRoomID) {
		ExamRoomID = examRoomID;
	}
	public String getSeatNo() {
		return SeatNo;
	}
	public void setSeatNo(String seatNo) {
		SeatNo = seatNo;
	}
	public Integer getCustomNo() {
		return CustomNo;
	}
	public void setCustomNo(Integer customNo) {
		CustomNo = customNo;
	}
	public Integer getStudentID() {
		return StudentID;
	}
	public void setStudentID(Integer studentID) {
		StudentID = studentID;
	}
	public String getStudentNo() {
		return StudentNo;
	}
	public void setStudentNo(String studentNo) {
		StudentNo = studentNo;
	}
	public String getStudentName() {
		return StudentName;
	}
	public void setStudentName(String studentName) {
		StudentName = studentName;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public String getCardNo() {
		return CardNo;
	}
	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}
	/**
	 * A second accessor pair over the same IsDelayExam field that isDelayExam above uses.
	 */
	public boolean isIsDelayExam() {
		return IsDelayExam;
	}
	public void setIsDelayExam(boolean isDelayExam) {
		IsDelayExam = isDelayExam;
	}
	public String getRemark() {
		return Remark;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public Integer getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(Integer createdBy) {
		CreatedBy = createdBy;
	}
	public Integer getUpdatedBy() {
		return UpdatedBy;
	}
	public void setUpdatedBy(Integer updatedBy) {
		UpdatedBy = updatedBy;
	}
	
	
	
	
}
