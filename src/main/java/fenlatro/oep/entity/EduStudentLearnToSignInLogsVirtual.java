/*
 * Extends a sign-in log with display data: student name, number and image, class and head teacher,
 * course, user account details, practice and Cam grouping, and an existence flag. It implements
 * MultiItemEntity from BaseRecyclerViewAdapterHelper, whose multi-type adapters call getItemType
 * to choose a row layout, so ItemType decides how each row is shown. Both the inherited log fields
 * and the added ones are filled by callers through setters; nothing here derives one field from
 * another.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 课堂学习记录，用于老师给学生签到
 */
public class EduStudentLearnToSignInLogsVirtual extends EduStudentLearnToSignInLogs implements MultiItemEntity {
    /**
     * The constructor sets nothing, so every added and inherited field starts null.
     */
    public EduStudentLearnToSignInLogsVirtual() {
    }


    /**
     * These name and image fields are separate copies of data about the student; they are not
     * looked up from the StudentID held in the parent.
     */
    private String StudentName=null;
    private String StudentNo=null;

    private String StudentImageFile=null;

    /**
     * ClassID lives only on this subclass; the parent log has no class field.
     */
    private Integer ClassID=null;
    private String ClassCode=null;
    private String ClassName=null;

    private Integer ClassHeadTeacherID=null;
    private String ClassHeadTeacherName=null;

    private Integer CourseID=null;
    private String CourseCode=null;
    private String CourseName=null;

    private String UserName=null;
    private String UserAccount=null;
    private String UserImageFile=null;

    /**
     * Each grouping id and its group name are set separately, so they can disagree if only one of
     * them is updated.
     */
    private Integer PracticeGroupingID=null;
    private String PracticeGroupingGroupName=null;
    private Integer CamGroupingID=null;
    private String CamGroupingGroupName=null;
    private Integer ItemType=null;
    /**
     * Although it has no initializer, this Boolean still starts null, giving three states: true,
     * false and unknown; unboxing it in a condition while null throws NullPointerException.
     */
    private Boolean ExistsLearnToSign;

    /**
     * itemDescription is free text with no link to ItemType in this class.
     */
    private String itemDescription=null;

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }

    public String getStudentImageFile() {
        return StudentImageFile;
    }

    public void setStudentImageFile(String studentImageFile) {
        StudentImageFile = studentImageFile;
    }

    public Integer getClassID() {
        return ClassID;
    }

    public void setClassID(Integer classID) {
        ClassID = classID;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public Integer getClassHeadTeacherID() {
        return ClassHeadTeacherID;
    }

    public void setClassHeadTeacherID(Integer classHeadTeacherID) {
        ClassHeadTeacherID = classHeadTeacherID;
    }

    public String getClassHeadTeacherName() {
        return ClassHeadTeacherName;
    }

    public void setClassHeadTeacherName(String classHeadTeacherName) {
        ClassHeadTeacherName = classHeadTeacherName;
    }

    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserAccount() {
        return UserAccount;
    }

    public void setUserAccount(String userAccount) {
        UserAccount = userAccount;
    }

    public String getUserImageFile() {
        return UserImageFile;
    }

    public void setUserImageFile(String userImageFile) {
        UserImageFile = userImageFile;
    }

    public Integer getPracticeGroupingID() {
        return PracticeGroupingID;
    }

    public void setPracticeGroupingID(Integer practiceGroupingID) {
        PracticeGroupingID = practiceGroupingID;
    }

    public String getPracticeGroupingGroupName() {
        return PracticeGroupingGroupName;
    }

    public void setPracticeGroupingGroupName(String practiceGroupingGroupName) {
        PracticeGroupingGroupName = practiceGroupingGroupName;
    }

    public Integer getCamGroupingID() {
        return CamGroupingID;
    }

    public void setCamGroupingID(Integer camGroupingID) {
        CamGroupingID = camGroupingID;
    }

    public String getCamGroupingGroupName() {
        return CamGroupingGroupName;
    }

    public void setCamGroupingGroupName(String camGroupingGroupName) {
        CamGroupingGroupName = camGroupingGroupName;
    }

    /**
     * Takes an Integer, so it accepts null, while getItemType must return an int.
     */
    public void setItemType(Integer itemType) {
        ItemType = itemType;
    }

    /**
     * Unboxes ItemType to satisfy MultiItemEntity; ItemType must be set before an adapter asks for
     * it, because unboxing null throws NullPointerException. For example, after setItemType(1)
     * this returns 1.
     */
    @Override
    public int getItemType() {
        return ItemType;
    }

    public Boolean getExistsLearnToSign() {
        return ExistsLearnToSign;
    }

    public void setExistsLearnToSign(Boolean existsLearnToSign) {
        ExistsLearnToSign = existsLearnToSign;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }
}
