/*
 * One row of a mixed list that shows either a student's sign-in record or a teacher's course
 * resource, plus header, error and empty rows. The row kind is an int code read through
 * getItemType, which a multi-type list adapter uses to choose the layout.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *  活动 学生签到 老师资料 
 */

public class AliveStudentSignAndTeacherResources implements MultiItemEntity {

    /**
     * Row kind codes 1 to 5 are passed to setItemType; a row whose type is never set reports 0,
     * which matches none of them.
     */
    public static final int parent = 1;
    public static final int child_sign = 2;
    public static final int dataError = 3;
    public static final int dataIsNull = 4;
    public static final int child_video = 5;

    private int itemType;

    private EduStudentLearnToSignInLogsVirtual StudentSign = null;
    private EduTeacherCourseResourcesVirtual TeacherResources = null;
    private String itemDescription = null;
    private int StudentNum = 0;
    private Boolean ExistsLearnToSign;
    private Boolean isPlaying;

    public EduStudentLearnToSignInLogsVirtual getStudentSign() {
        return StudentSign;
    }
    public void setStudentSign(EduStudentLearnToSignInLogsVirtual value) {
        this.StudentSign = value;
    }

    public EduTeacherCourseResourcesVirtual getTeacherResources() {
        return TeacherResources;
    }
    public void setTeacherResources(EduTeacherCourseResourcesVirtual value) {
        this.TeacherResources = value;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getItemDescription() {
        return itemDescription;
    }
    public void setItemDescription(String value) {
        this.itemDescription = value;
    }

    public int getStudentNum() {
        return StudentNum;
    }
    public void setStudentNum(int value) {
        this.StudentNum = value;
    }

    /**
     * This is null until set, unlike StudentNum, which starts at 0.
     */
    public Boolean getExistsLearnToSign() {
        return ExistsLearnToSign;
    }
    public void setExistsLearnToSign(Boolean value) {
        this.ExistsLearnToSign = value;
    }

    /**
     * Returns null until setPlaying is called, so unboxing it straight into a boolean throws in
     * that case.
     */
    public Boolean getPlaying() {
        return isPlaying;
    }

    public void setPlaying(Boolean playing) {
        isPlaying = playing;
    }
}
