/*
 * Describes one class-session playback record: ids, local and server paths, status, the school
 * year, month and date, class start and end times, teacher, replay counts, the session resource
 * and its file hash, a download task id, the OM teacher and organization, per-role flags and a
 * session type key. Values only move in through the constructors and setters and out through
 * getters; nothing is computed here. The long constructor fills every field except DocumentID,
 * CourseCode and CourseName, which must be set separately, and getItemType reports 5 to the
 * multi-item adapter.
 */
package fenlatro.oep.entity.table;

import fenlatro.oep.entity.BaseMultiSelectEntity;

public class CoursePlayBack extends BaseMultiSelectEntity {
    /**
     * Not set by the long constructor; stays null until setDocumentID is called.
     */
    private Long DocumentID;
    private String CourseCode;//当DocumentID为空时使用
    private String CourseName;//当DocumentID为空时使用
    /**
     * The five role fields are boxed Integers that start null, so a role never supplied reads null
     * rather than 0.
     */
    private Integer IsTrainee=null;//学员角色
    private Integer Manager=null;//学管角色
    private Integer Trainer=null;//授课教师角色
    private Integer TrainingAssistant1=null;//助教1角色
    private Integer TrainingAssistant2=null;//助教2角色
    private String CurriculumScheduleTypeKeyItem=null;//课次类型：多种
    private Long id;
    /**
     * Primitive ints, so these read 0 when the empty constructor is used.
     */
    private int PlayBackID;
    private int CourseID;
    private String LocalPath;
    private String ServerPath;
    private Integer Status;
    private Integer SchoolYear;
    private Integer SchoolMonth;
    private String SchoolMonthName;
    /**
     * School date and class start and end are kept as strings exactly as given; nothing here
     * parses or checks their format.
     */
    private String SchoolDate;
    private String ClassStart;
    private String ClassEnd;
    private Integer TeacherID;
    private String TeacherName;
    private String TeacherImageFile;
    private Integer StudentLearnToSignInCount;//已回放
    private Integer StudentCount;//应回放
    private String StudentLearnToSignInTime;
    private Integer oneOfStudentCurriculumScheduleID;
    private Integer ResourceID;
    private String ResourceName;//课次资源
    private String ResourceTime;
    /**
     * Primitive long size, 0 when unset, while the counts above are nullable Integers.
     */
    private long ResourceSize;
    private String ResourceImage;
    /**
     * Stored as given; no hash is computed or compared in this class.
     */
    private String FileMD5;
    /**
     * Primitive int; reads 0 until a task id is supplied.
     */
    private int DownloadTaskId;

    private Integer OMTeacherID;//双线管理部老师编号
    private String OMTeacherName;//双线管理部老师姓名
    private Integer OMOrganizationID;//双线管理部机构ID

    /**
     * Takes 35 values in the exact order of its parameter list, ending with the five role flags
     * and the session type key. Many neighbours share a type, for example school year and month,
     * or the replayed and expected student counts, so a swapped pair compiles and lands in the
     * wrong field. For a session where 3 of 20 students replayed, studentLearnToSignInCount is 3
     * and studentCount is 20.
     */
    public CoursePlayBack(Long id,
                          int playBackID, int courseID, String localPath, String serverPath, Integer status,
                          Integer schoolYear, Integer schoolMonth, String schoolMonthName, String schoolDate, String classStart, String classEnd,
                          Integer teacherID, String teacherName, String teacherImageFile, Integer studentLearnToSignInCount, Integer studentCount, String studentLearnToSignInTime,
                          Integer oneOfStudentCurriculumScheduleID, Integer resourceID, String resourceName, String resourceTime,
                          long resourceSize, String resourceImage, String fileMD5, int downloadTaskId,Integer omTeacherID,String omTeacherName,Integer omOrganizationID,
                          Integer is_trainee,Integer manager,Integer trainer,Integer trainingAssistant1,Integer trainingAssistant2,String curriculumScheduleTypeKeyItem) {
        this.id = id;
        PlayBackID = playBackID;
        CourseID = courseID;
        LocalPath = localPath;
        ServerPath = serverPath;
        Status = status;
        SchoolYear=schoolYear;
        SchoolMonth=schoolMonth;
        SchoolMonthName=schoolMonthName;
        SchoolDate=schoolDate;
        ClassStart = classStart;
        ClassEnd = classEnd;
        TeacherID = teacherID;
        TeacherName = teacherName;
        TeacherImageFile = teacherImageFile;
        StudentLearnToSignInCount = studentLearnToSignInCount;
        StudentCount = studentCount;
        StudentLearnToSignInTime = studentLearnToSignInTime;
        // The parameter has the same name as the field, so this. is required here, as with id.
        this.oneOfStudentCurriculumScheduleID = oneOfStudentCurriculumScheduleID;
        ResourceID = resourceID;
        ResourceName = resourceName;
        ResourceTime = resourceTime;
        ResourceSize = resourceSize;
        ResourceImage = resourceImage;
        FileMD5 = fileMD5;
        DownloadTaskId = downloadTaskId;
        OMTeacherID=omTeacherID;
        OMTeacherName=omTeacherName;
        OMOrganizationID=omOrganizationID;
        // The parameter is_trainee feeds the IsTrainee role field.
        IsTrainee=is_trainee;
        Manager=manager;
        Trainer=trainer;
        TrainingAssistant1=trainingAssistant1;
        TrainingAssistant2=trainingAssistant2;
        CurriculumScheduleTypeKeyItem=curriculumScheduleTypeKeyItem;
    }
    /**
     * Leaves object fields null and PlayBackID, CourseID, ResourceSize and DownloadTaskId at 0;
     * callers fill the rest through setters.
     */
    public CoursePlayBack(){

    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    /**
     * May return null, because neither constructor sets it.
     */
    public Long getDocumentID() {
        return DocumentID;
    }

    public void setDocumentID(Long documentID) {
        DocumentID = documentID;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns 0, not null, when never set, since the field is a primitive int.
     */
    public int getPlayBackID() {
        return PlayBackID;
    }

    public void setPlayBackID(int playBackID) {
        PlayBackID = playBackID;
    }

    public int getCourseID() {
        return CourseID;
    }

    public void setCourseID(int courseID) {
        CourseID = courseID;
    }

    public String getLocalPath() {
        return LocalPath;
    }

    public void setLocalPath(String localPath) {
        LocalPath = localPath;
    }

    public String getServerPath() {
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

    /**
     * May return null; unboxing it into an int throws NullPointerException.
     */
    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    /**
     * Numeric year and month are stored independently of SchoolMonthName; nothing here keeps the
     * two in step.
     */
    public Integer getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(Integer schoolYear) {
        SchoolYear = schoolYear;
    }

    public Integer getSchoolMonth() {
        return SchoolMonth;
    }

    public void setSchoolMonth(Integer schoolMonth) {
        SchoolMonth = schoolMonth;
    }

    public String getSchoolMonthName() {
        return SchoolMonthName;
    }

    public void setSchoolMonthName(String schoolMonthName) {
        SchoolMonthName = schoolMonthName;
    }

    public String getSchoolDate() {
        return SchoolDate;
    }

    public void setSchoolDate(String schoolDate) {
        SchoolDate = schoolDate;
    }

    public String getClassStart() {
        return ClassStart;
    }

    public void setClassStart(String classStart) {
        ClassStart = classStart;
    }

    public String getClassEnd() {
        return ClassEnd;
    }

    public void setClassEnd(String classEnd) {
        ClassEnd = classEnd;
    }

    public Integer getTeacherID() {
        return TeacherID;
    }

    public void setTeacherID(Integer teacherID) {
        TeacherID = teacherID;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getTeacherImageFile() {
        return TeacherImageFile;
    }

    public void setTeacherImageFile(String teacherImageFile) {
        TeacherImageFile = teacherImageFile;
    }

    /**
     * Nullable Integer, as is getStudentCount, so a caller computing a ratio from the two must
     * guard against null and a zero expected count.
     */
    public Integer getStudentLearnToSignInCount() {
        return StudentLearnToSignInCount;
    }

    public void setStudentLearnToSignInCount(Integer studentLearnToSignInCount) {
        StudentLearnToSignInCount = studentLearnToSignInCount;
    }

    public Integer getStudentCount() {
        return StudentCount;
    }

    public void setStudentCount(Integer studentCount) {
        StudentCount = studentCount;
    }

    /**
     * A time kept as a string, like the class times; no parsing happens here.
     */
    public String getStudentLearnToSignInTime() {
        return StudentLearnToSignInTime;
    }

    public void setStudentLearnToSignInTime(String studentLearnToSignInTime) {
        StudentLearnToSignInTime = studentLearnToSignInTime;
    }

    public Integer getOneOfStudentCurriculumScheduleID() {
        return oneOfStudentCurriculumScheduleID;
    }

    public void setOneOfStudentCurriculumScheduleID(Integer oneOfStudentCurriculumScheduleID) {
        this.oneOfStudentCurriculumScheduleID = oneOfStudentCurriculumScheduleID;
    }

    public Integer getResourceID() {
        return ResourceID;
    }

    public void setResourceID(Integer resourceID) {
        ResourceID = resourceID;
    }

    public String getResourceName() {
        return ResourceName;
    }

    public void setResourceName(String resourceName) {
        ResourceName = resourceName;
    }

    public String getResourceTime() {
        return ResourceTime;
    }

    public void setResourceTime(String resourceTime) {
        ResourceTime = resourceTime;
    }

    /**
     * Primitive long, so a resource with no size recorded reads 0.
     */
    public long getResourceSize() {
        return ResourceSize;
    }

    public void setResourceSize(long resourceSize) {
        ResourceSize = resourceSize;
    }

    public String getResourceImage() {
        return ResourceImage;
    }

    public void setResourceImage(String resourceImage) {
        ResourceImage = resourceImage;
    }

    public String getFileMD5() {
        return FileMD5;
    }

    public void setFileMD5(String fileMD5) {
        FileMD5 = fileMD5;
    }

    public int getDownloadTaskId() {
        return DownloadTaskId;
    }

    public void setDownloadTaskId(int downloadTaskId) {
        DownloadTaskId = downloadTaskId;
    }

    /**
     * The OM teacher id, name and organization id are boxed values left null unless supplied.
     */
    public Integer getOMTeacherID() {
        return OMTeacherID;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the field
     * instead of the parameter.
     */
    public void setOMTeacherID(Integer OMTeacherID) {
        this.OMTeacherID = OMTeacherID;
    }

    public String getOMTeacherName() {
        return OMTeacherName;
    }

    public void setOMTeacherName(String OMTeacherName) {
        this.OMTeacherName = OMTeacherName;
    }

    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }

    public void setOMOrganizationID(Integer OMOrganizationID) {
        this.OMOrganizationID = OMOrganizationID;
    }

    /**
     * Role flags are nullable Integers; test them against null before unboxing.
     */
    public Integer getIsTrainee() {
        return IsTrainee;
    }

    public void setIsTrainee(Integer isTrainee) {
        IsTrainee = isTrainee;
    }

    public Integer getManager() {
        return Manager;
    }

    public void setManager(Integer manager) {
        Manager = manager;
    }

    public Integer getTrainer() {
        return Trainer;
    }

    public void setTrainer(Integer trainer) {
        Trainer = trainer;
    }

    public Integer getTrainingAssistant1() {
        return TrainingAssistant1;
    }

    public void setTrainingAssistant1(Integer trainingAssistant1) {
        TrainingAssistant1 = trainingAssistant1;
    }

    public Integer getTrainingAssistant2() {
        return TrainingAssistant2;
    }

    public void setTrainingAssistant2(Integer trainingAssistant2) {
        TrainingAssistant2 = trainingAssistant2;
    }

    /**
     * Returned as stored; no check against known keys happens here.
     */
    public String getCurriculumScheduleTypeKeyItem() {
        return CurriculumScheduleTypeKeyItem;
    }

    public void setCurriculumScheduleTypeKeyItem(String curriculumScheduleTypeKeyItem) {
        CurriculumScheduleTypeKeyItem = curriculumScheduleTypeKeyItem;
    }

    /**
     * Fixed view type 5 for the multi-item adapter, the same value EduPersonalCertsPO returns.
     */
    @Override
    public int getItemType() {
        return 5;
    }
}
