/*
 * Abstract entity that adds a mutable check flag to EntityBase and implements MultiItemEntity so
 * it can serve as a BaseQuickAdapter multi-type row; getItemType is left to subclasses.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Base of the rows that can be checked in a multi-select list. Subclasses return their row type
 * from getItemType.
 */
public abstract class BaseMultiSelectEntity extends EntityBase implements MultiItemEntity {

    /**
     * Whether the row is checked in multi-select mode; false until setCheck is called.
     */
    private boolean isCheck = false;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
