/*
 * Expandable row that wraps one StudentLearnToTeacherCurriculumScheduleResourcesVirtual and
 * expands into EduTeacherCourseResourcesVirtual children. It is reported as item type 0 at level
 * 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.StudentLearnToTeacherCurriculumScheduleResourcesVirtual;

public class ExpStudentLearnToTeacherCurriculumScheduleResources extends AbstractExpandableItem<EduTeacherCourseResourcesVirtual> implements MultiItemEntity {

    /**
     * The wrapped object and the child list are filled independently: setResources does not
     * populate the subitems.
     */
    private StudentLearnToTeacherCurriculumScheduleResourcesVirtual resources;

    public StudentLearnToTeacherCurriculumScheduleResourcesVirtual getResources() {
        return resources;
    }

    public void setResources(StudentLearnToTeacherCurriculumScheduleResourcesVirtual resources) {
        this.resources = resources;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
