/*
 * Models one class row under a course in an expandable list, holding course and class identifiers
 * plus head-teacher details, with sign-in log records as its expandable sub-items. The attendance
 * totals are not stored but recomputed from those sub-items on every read, so they always follow
 * whatever list the expandable base currently holds.
 */
package fenlatro.oep.entity.ExpChild;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;

public class ExpChildClass extends AbstractExpandableItem<EduStudentLearnToSignInLogsVirtual> implements MultiItemEntity {
    private Integer CourseID=null;
    private String CourseName;
    private String CourseCode;
    private String ClassCode;
    private Integer classID=null;
    private String className;

    private Integer count=0;
    private Integer signedCount=0;
    private Integer ClassHeadTeacherID=null;
    private String ClassHeadTeacherName=null;
    public Integer getCourseID() {
        return CourseID;
    }

    public void setCourseID(Integer courseID) {
        CourseID = courseID;
    }

    public String getCourseName() {
        return CourseName;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public String getCourseCode() {
        return CourseCode;
    }

    public void setCourseCode(String courseCode) {
        CourseCode = courseCode;
    }

    public String getClassCode() {
        return ClassCode;
    }

    public void setClassCode(String classCode) {
        ClassCode = classCode;
    }

    public Integer getClassID() {
        return classID;
    }

    public void setClassID(Integer classID) {
        this.classID = classID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getCount() {
        // Derives the total from the current sub-item list; a list that was never set yields 0,
        // and three attached logs yield 3.
        List<EduStudentLearnToSignInLogsVirtual> subItems = getSubItems();
        return subItems != null ? subItems.size() : 0;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getSignedCount() {
        Integer ret = 0;
        List<EduStudentLearnToSignInLogsVirtual> subItems = getSubItems();
        if (subItems != null && subItems.size() > 0) {
            for (EduStudentLearnToSignInLogsVirtual entity : subItems) {
                // A log counts as signed only when its sign-in-by value is present and positive,
                // so null, 0 or negative values are skipped; logs with values 5, null and 0 give a
                // count of 1.
                if (entity.getSignInBy() != null && entity.getSignInBy() > 0) {
                    ret++;
                }
            }
        }
        return ret;
    }

    public void setSignedCount(Integer signedCount) {
        this.signedCount = signedCount;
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

    private Integer Level=null;
    private Integer ItemType=null;

    public void setLevel(Integer level) {
        Level = level;
    }

    /**
     * Unboxes Level, so setLevel must have been given a non-null value before the adapter asks for
     * the level, or a NullPointerException is thrown.
     */
    @Override
    public int getLevel() {
        return Level;
    }

    public void setItemType(Integer itemType) {
        ItemType = itemType;
    }

    /**
     * Always reports item type 1 to the multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
