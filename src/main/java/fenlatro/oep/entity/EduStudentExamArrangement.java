/*
 * Plain data holder for one exam arrangement row: each field has a getter and a setter and there
 * is no other logic. Every field starts null and stays null until set, so callers must check
 * before use. The room comes in two fields, RoomNo and ImportRoomNo, with ImportCourse deciding
 * between them by the rule in its field note; the class applies no choice itself, and the getters
 * return both unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * One exam on a student's exam arrangement: the exam, its time, and where the student sits.
 */
public class EduStudentExamArrangement extends EntityBase {

    private String ExamCode = null; // 考试代码
    private String ExamName = null; // 考试名称
    /**
     * java.util.Date is mutable and the getters hand back the stored object itself, so changing a
     * returned Date changes this entity.
     */
    private Date ExamStartTime = null; // 考试开始时间
    private Date ExamEndTime = null; // 考试结束时间
    /**
     * A Boolean object, so null is a third state next to true and false, and unboxing a null value
     * throws NullPointerException.
     */
    private Boolean DelayExam = null; // 是否延考
    /**
     * By the note, null counts the same as 1, so a plain null check does not tell whether the
     * imported room applies; callers have to treat null and 1 alike.
     */
    private Integer ImportCourse = null; // 为空或1时使用导入的考场
    private String RoomNo = null; // 考场
    private String ImportRoomNo = null; // 导入的考场
    private String SeatNo = null; // 座位号
    private String FinalExamModeName = null; // 终考方式
    private String LocationName = null; // 考试教室
    private String ExamCenterName = null; // 考点名称
    private String ExamCenterAddress = null; // 考点地址

    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public Date getExamStartTime() {
        return ExamStartTime;
    }

    public void setExamStartTime(Date examStartTime) {
        ExamStartTime = examStartTime;
    }

    public Date getExamEndTime() {
        return ExamEndTime;
    }

    public void setExamEndTime(Date examEndTime) {
        ExamEndTime = examEndTime;
    }

    public Boolean getDelayExam() {
        return DelayExam;
    }

    public void setDelayExam(Boolean delayExam) {
        DelayExam = delayExam;
    }

    public Integer getImportCourse() {
        return ImportCourse;
    }

    public void setImportCourse(Integer importCourse) {
        ImportCourse = importCourse;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

    public String getImportRoomNo() {
        return ImportRoomNo;
    }

    public void setImportRoomNo(String importRoomNo) {
        ImportRoomNo = importRoomNo;
    }

    public String getSeatNo() {
        return SeatNo;
    }

    public void setSeatNo(String seatNo) {
        SeatNo = seatNo;
    }

    public String getFinalExamModeName() {
        return FinalExamModeName;
    }

    public void setFinalExamModeName(String finalExamModeName) {
        FinalExamModeName = finalExamModeName;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getExamCenterName() {
        return ExamCenterName;
    }

    public void setExamCenterName(String examCenterName) {
        ExamCenterName = examCenterName;
    }

    public String getExamCenterAddress() {
        return ExamCenterAddress;
    }

    public void setExamCenterAddress(String examCenterAddress) {
        ExamCenterAddress = examCenterAddress;
    }
}
