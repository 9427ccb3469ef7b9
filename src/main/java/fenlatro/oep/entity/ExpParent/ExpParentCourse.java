/*
 * Course row that expands into ExpChildClass rows; its class total is counted from those sub-items
 * on each read rather than stored.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import fenlatro.oep.entity.ExpChild.ExpChildClass;

public class ExpParentCourse extends AbstractExpandableItem<ExpChildClass> implements MultiItemEntity {
    private Integer CourseID=null;
    private String CourseName="";
    private Integer  classTotal=null;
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

    public Integer getClassTotal() {
        // With no sub-item list set this returns 0; a course with four attached classes returns 4.
        List<ExpChildClass> subItems = getSubItems();
        return subItems != null ? subItems.size() : 0;
    }

    public void setClassTotal(Integer classTotal) {
        this.classTotal = classTotal;
    }

    private Integer Level = null;

    public void setLevel(Integer level) {
        Level = level;
    }

    /**
     * Unboxes Level, so setLevel needs a non-null value before the adapter reads it.
     */
    @Override
    public int getLevel() {
        return Level;
    }
    private Integer ItemType=null;
    public void setItemType(Integer itemType) {
        ItemType = itemType;
    }
    /**
     * Always item type 0, unlike the type 1 its ExpChildClass children report, so parent and child
     * rows get different layouts.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
