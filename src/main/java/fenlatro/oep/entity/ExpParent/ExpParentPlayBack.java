/*
 * Expandable row with CoursePlayBack children that also holds a single CoursePlayBack of its own.
 * It is reported as item type 1 at level 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.table.CoursePlayBack;

public class ExpParentPlayBack extends AbstractExpandableItem<CoursePlayBack> implements MultiItemEntity {

    /**
     * This is kept apart from the subitem list: setting it does not add it to the children.
     */
    private CoursePlayBack playback;

    public CoursePlayBack getPlayback() {
        return playback;
    }


    public void setPlayback(CoursePlayBack playback) {
        this.playback = playback;
    }


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }


}
