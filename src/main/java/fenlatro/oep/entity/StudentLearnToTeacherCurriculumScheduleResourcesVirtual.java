/*
 * Specializes the schedule-and-resources holder for the student schedule type and adds a list item
 * type. That type defaults to 1 until setItemType changes it.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StudentLearnToTeacherCurriculumScheduleResourcesVirtual extends TeacherCurriculumScheduleResourcesVirtual<EduStudentLearnToTeacherCurriculumScheduleVirtual>  implements MultiItemEntity {
    private int ItemType = 1;
    public void setItemType(int itemType){
        this.ItemType = itemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
