/*
 * Expandable row that groups StdTeachersVirtual children under a Subject string. It carries no
 * other data and reports item type 0 at level 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.StdTeachersVirtual;

public class ExpParentTeachingTeam extends AbstractExpandableItem<StdTeachersVirtual> implements MultiItemEntity {
    /**
     * Null until setSubject is called.
     */
    private String Subject;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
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
