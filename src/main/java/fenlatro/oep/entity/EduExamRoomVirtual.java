/*
 * Holds one exam-room arrangement record plus display values joined to it, such as exam-center
 * name and address, teacher names and staff numbers, majoring-level name and key item, and student
 * counts. It has no logic: each member is a field with a getter and setter that store and return
 * the value unchanged, with no validation and no cross-field updates. IsDelayExam and
 * IsShareClassroom each have two accessor pairs over one primitive field, so either pair sees the
 * other's writes. Reference fields start null and the two booleans start false.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Fields and accessors are interleaved rather than grouped, and several things are described
 * twice, as an Integer and as a text value, with nothing here keeping the two in step.
 */
public class EduExamRoomVirtual extends EntityBase {
    /**
     * Read and written only through getSysID and setSysID further down; no constructor sets it.
     */
    private Integer sysID;
    /**
     * The explicit null matches the default that every other uninitialised reference field here
     * already gets.
     */
    private Integer ImportCourse = null;

    public Integer getImportCourse() {
        return ImportCourse;
    }

    public void setImportCourse(Integer importCourse) {
        ImportCourse = importCourse;
    }

    /**
     * Exam-center values are spread over ExamCenterName, ExamCenterAddress, ExamCenterID and
     * ExamCenterCode, each set separately; StudentExamCenterCode is a further, independent string.
     */
    private String ExamCenterName;
    public String getExamCenterName() {
        return ExamCenterName;
    }
    public void setExamCenterName(String examCenterName) {
        ExamCenterName = examCenterName;
    }

    private String ExamCenterAddress;

    public String getExamCenterAddress() {
        return ExamCenterAddress;
    }

    public void setExamCenterAddress(String examCenterAddress) {
        ExamCenterAddress = examCenterAddress;
    }

    /**
     * Text paired with the Integer FinalExamMode; neither setter updates the other, so setting
     * only one leaves them disagreeing.
     */
    private String FinalExamModeName;

    public String getFinalExamModeName() {
        return FinalExamModeName;
    }

    public void setFinalExamModeName(String finalExamModeName) {
        FinalExamModeName = finalExamModeName;
    }

    /**
     * Independent of ClassroomStudentCount and the four Count_ fields; no method sums or compares
     * them, and null is allowed.
     */
    private Integer StudentCount;
    public Integer getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(Integer studentCount) {
        StudentCount = studentCount;
    }

    /**
     * Primitive, so it cannot hold null and reads false until set.
     */
    private boolean IsDelayExam;

    /**
     * Under JavaBeans naming this pair exposes a property named isDelayExam, while
     * isDelayExam()/setDelayExam expose delayExam; both touch this one field, so a bean-based
     * mapper may see two properties for it.
     */
    public boolean isIsDelayExam() {
        return IsDelayExam;
    }

    public void setIsDelayExam(boolean isDelayExam) {
        IsDelayExam = isDelayExam;
    }

    /**
     * String kept apart from the Integer ExamUnit; nothing links the two.
     */
    private String ExamUnitKeyItem;

    public String getExamUnitKeyItem() {
        return ExamUnitKeyItem;
    }

    public void setExamUnitKeyItem(String examUnitKeyItem) {
        ExamUnitKeyItem = examUnitKeyItem;
    }

    private String StudentExamCenterCode;

    public String getStudentExamCenterCode() {
        return StudentExamCenterCode;
    }

    public void setStudentExamCenterCode(String studentExamCenterCode) {
        StudentExamCenterCode = studentExamCenterCode;
    }

    /**
     * Display text stored separately from LocationID.
     */
    private String LocationName;
    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    /**
     * TeacherName1 and StaffNo1 form one slot and TeacherName2 with StaffNo2 a second; all four
     * are plain strings with no link in code to the Integer Invigilator fields.
     */
    private String TeacherName1;

    public String getTeacherName1() {
        return TeacherName1;
    }

    public void setTeacherName1(String teacherName1) {
        TeacherName1 = teacherName1;
    }

    private String StaffNo1;

    public String getStaffNo1() {
        return StaffNo1;
    }

    public void setStaffNo1(String staffNo1) {
        StaffNo1 = staffNo1;
    }

    private String TeacherName2;

    public String getTeacherName2() {
        return TeacherName2;
    }

    public void setTeacherName2(String teacherName2) {
        TeacherName2 = teacherName2;
    }

    private String StaffNo2;

    public String getStaffNo2() {
        return StaffNo2;
    }

    public void setStaffNo2(String staffNo2) {
        StaffNo2 = staffNo2;
    }

    private Integer ExamCenterID;

    public Integer getExamCenterID() {
        return ExamCenterID;
    }

    public void setExamCenterID(Integer examCenterID) {
        ExamCenterID = examCenterID;
    }

    private Integer FinalExamMode;

    public Integer getFinalExamMode() {
        return FinalExamMode;
    }

    public void setFinalExamMode(Integer finalExamMode) {
        FinalExamMode = finalExamMode;
    }

    /**
     * MajoringLevel, MajoringLevelName and MajoringLevelKeyItem are three separate values for one
     * level; setting the Integer does not fill the two strings.
     */
    private Integer MajoringLevel;

    public Integer getMajoringLevel() {
        return MajoringLevel;
    }

    public void setMajoringLevel(Integer majoringLevel) {
        MajoringLevel = majoringLevel;
    }

    private String MajoringLevelName;

    public String getMajoringLevelName() {
        return MajoringLevelName;
    }

    public void setMajoringLevelName(String majoringLevelName) {
        MajoringLevelName = majoringLevelName;
    }

    private String MajoringLevelKeyItem;

    public String getMajoringLevelKeyItem() {
        return MajoringLevelKeyItem;
    }

    public void setMajoringLevelKeyItem(String majoringLevelKeyItem) {
        MajoringLevelKeyItem = majoringLevelKeyItem;
    }

    /**
     * Same arrangement as IsDelayExam: primitive, false by default, with
     * isIsShareClassroom/setIsShareClassroom and isShareClassroom/setShareClassroom both reading
     * and writing this one field.
     */
    private boolean IsShareClassroom;

    public boolean isIsShareClassroom() {
        return IsShareClassroom;
    }

    public void setIsShareClassroom(boolean isShareClassroom) {
        IsShareClassroom = isShareClassroom;
    }

    private Integer ClassroomStudentCount;

    public Integer getClassroomStudentCount() {
        return ClassroomStudentCount;
    }

    public void setClassroomStudentCount(Integer classroomStudentCount) {
        ClassroomStudentCount = classroomStudentCount;
    }

    /**
     * Nullable Integer with no link to the teacher name or staff number fields.
     */
    private Integer CurriculumTeacherID;
    public Integer getCurriculumTeacherID() {
        return CurriculumTeacherID;
    }

    public void setCurriculumTeacherID(Integer curriculumTeacherID) {
        CurriculumTeacherID = curriculumTeacherID;
    }

    /**
     * Kept separately from ExamCode, which is declared below; neither setter derives the other.
     */
    private String ExamCodeName;

    public String getExamCodeName() {
        return ExamCodeName;
    }

    public void setExamCodeName(String examCodeName) {
        ExamCodeName = examCodeName;
    }

    /**
     * Plain accessor pair for the sysID field declared at the top of the class.
     */
    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * From here the fields carry no initializer, so each Integer, String and Date reads null until
     * its setter runs.
     */
    private Integer ExamArrangementID;
    private String Title;

    private String RoomNo;

    private String ExamCode;

    private String ExamName;

    /**
     * Start and end are stored independently; nothing checks that the end follows the start or
     * that either matches ExamSession.
     */
    private Date ExamStartTime;

    private Date ExamEndTime;

    private Date CreatedTime;

    private Date UpdatedTime;

    /**
     * Invigilator1, Invigilator2, Scorer and Reviewer are held as nullable Integer values rather
     * than as names.
     */
    private Integer Invigilator1;

    private Integer Invigilator2;

    private Integer Scorer;

    private Integer Reviewer;

    private Integer LocationID;

    private Integer ExamUnit;

    /**
     * Four separate nullable counters; the class neither totals them nor relates them to
     * StudentCount.
     */
    private Integer Count_31;

    private Integer Count_26;

    private Integer Count_11;

    private Integer Count_5;


    private Integer CreatedBy;

    private Integer UpdatedBy;

    private String SecretNo;

    private String ExamCenterCode;

    /**
     * ImportSource and ImportRoomNo, like ImportCourse at the top, are stored apart from RoomNo;
     * setting one never changes another.
     */
    private Integer ImportSource;

    private String ExamSession;

    private String ImportRoomNo;

    public Integer getExamArrangementID() {
        return ExamArrangementID;
    }

    public void setExamArrangementID(Integer examArrangementID) {
        ExamArrangementID = examArrangementID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRoomNo() {
        return RoomNo;
    }

    public void setRoomNo(String roomNo) {
        RoomNo = roomNo;
    }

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

    /**
     * Second accessor pair over IsDelayExam, seen by JavaBeans as the property delayExam; writes
     * here are visible through isIsDelayExam, and the reverse.
     */
    public boolean isDelayExam() {
        return IsDelayExam;
    }

    public void setDelayExam(boolean delayExam) {
        IsDelayExam = delayExam;
    }

    /**
     * Second pair over IsShareClassroom, exposed as the property shareClassroom.
     */
    public boolean isShareClassroom() {
        return IsShareClassroom;
    }

    public void setShareClassroom(boolean shareClassroom) {
        IsShareClassroom = shareClassroom;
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

    public Integer getInvigilator1() {
        return Invigilator1;
    }

    public void setInvigilator1(Integer invigilator1) {
        Invigilator1 = invigilator1;
    }

    public Integer getInvigilator2() {
        return Invigilator2;
    }

    public void setInvigilator2(Integer invigilator2) {
        Invigilator2 = invigilator2;
    }

    public Integer getScorer() {
        return Scorer;
    }

    public void setScorer(Integer scorer) {
        Scorer = scorer;
    }

    public Integer getReviewer() {
        return Reviewer;
    }

    public void setReviewer(Integer reviewer) {
        Reviewer = reviewer;
    }

    public Integer getLocationID() {
        return LocationID;
    }

    public void setLocationID(Integer locationID) {
        LocationID = locationID;
    }

    public Integer getExamUnit() {
        return ExamUnit;
    }

    public void setExamUnit(Integer examUnit) {
        ExamUnit = examUnit;
    }

    /**
     * The getter names keep the underscore, so bean-based mapping sees these properties as
     * count_31, count_26, count_11 and count_5.
     */
    public Integer getCount_31() {
        return Count_31;
    }

    public void setCount_31(Integer count_31) {
        Count_31 = count_31;
    }

    public Integer getCount_26() {
        return Count_26;
    }

    public void setCount_26(Integer count_26) {
        Count_26 = count_26;
    }

    public Integer getCount_11() {
        return Count_11;
    }

    public void setCount_11(Integer count_11) {
        Count_11 = count_11;
    }

    public Integer getCount_5() {
        return Count_5;
    }

    public void setCount_5(Integer count_5) {
        Count_5 = count_5;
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

    public String getSecretNo() {
        return SecretNo;
    }

    public void setSecretNo(String secretNo) {
        SecretNo = secretNo;
    }

    public String getExamCenterCode() {
        return ExamCenterCode;
    }

    public void setExamCenterCode(String examCenterCode) {
        ExamCenterCode = examCenterCode;
    }

    public Integer getImportSource() {
        return ImportSource;
    }

    public void setImportSource(Integer importSource) {
        ImportSource = importSource;
    }

    public String getExamSession() {
        return ExamSession;
    }

    public void setExamSession(String examSession) {
        ExamSession = examSession;
    }

    public String getImportRoomNo() {
        return ImportRoomNo;
    }

    public void setImportRoomNo(String importRoomNo) {
        ImportRoomNo = importRoomNo;
    }
}
