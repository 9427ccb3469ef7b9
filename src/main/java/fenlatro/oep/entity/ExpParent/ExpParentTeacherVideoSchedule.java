/*
 * Expandable top-level row that holds only CoursePlayBack children and no data of its own. It
 * reports item type 0 and level 0, so all its content comes from the subitem list.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.table.CoursePlayBack;

public class ExpParentTeacherVideoSchedule extends AbstractExpandableItem<CoursePlayBack> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }


}
