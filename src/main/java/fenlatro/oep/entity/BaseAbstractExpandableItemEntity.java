/*
 * Generic node for an expandable, multi-type list built on BaseRecyclerViewAdapterHelper. It
 * inherits expansion state and child items of type T from AbstractExpandableItem, and adds a
 * nesting level and a view-type code.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BaseAbstractExpandableItemEntity<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    private int Level;
    /**
     * Stays 0 unless the one-argument constructor or setItemType sets it.
     */
    private int ItemType = 0;

    public BaseAbstractExpandableItemEntity(){

    }
    public BaseAbstractExpandableItemEntity(int itemType){
        this.ItemType = itemType;
    }

    @Override
    public int getLevel(){
        return Level;
    }
    public void setLevel(int level){
        this.Level = level;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

    public void setItemType(int itemType){
        this.ItemType = itemType;
    }
}
