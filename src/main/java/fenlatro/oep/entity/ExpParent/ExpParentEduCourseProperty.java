/*
 * Top-level row of an expandable list: it expands into EduClassesVirtual children and carries one
 * EduCoursePropertyVirtual for its own display. It reports item type 0 and level 0 to the adapter.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;

public class ExpParentEduCourseProperty extends AbstractExpandableItem<EduClassesVirtual> implements MultiItemEntity {
    private EduCoursePropertyVirtual course;

    public EduCoursePropertyVirtual getCourse() {
        return course;
    }

    public void setCourse(EduCoursePropertyVirtual course) {
        this.course = course;
    }

    /**
     * Fixed at 0, so every row of this kind uses the layout registered for type 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
