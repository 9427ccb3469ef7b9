/*
 * Expandable row that wraps one StdPickListVirtual, keeps its own checked flag and expands into
 * ExpChildMsgSendingObject children. It reports item type 0 at level 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.ExpChild.ExpChildMsgSendingObject;
import fenlatro.oep.entity.StdPickListVirtual;

public class ExpParentPickList extends AbstractExpandableItem<ExpChildMsgSendingObject> implements MultiItemEntity {
    private StdPickListVirtual pickList;
    /**
     * The selection state lives on the row, not on the wrapped pick list, and starts unchecked.
     * setChecked only changes this field, so the children are unaffected.
     */
    private boolean checked = false;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public StdPickListVirtual getPickList() {
        return pickList;
    }

    public void setPickList(StdPickListVirtual pickList) {
        this.pickList = pickList;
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
