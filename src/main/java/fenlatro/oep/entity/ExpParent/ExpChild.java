/*
 * Wraps any EntityBase record as a child row for a multi-type list, carrying the item type the
 * adapter uses to pick its layout; createList turns a list of records into wrappers that share one
 * item type.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import fenlatro.oep.entity.EntityBase;

public class ExpChild<T extends EntityBase> implements MultiItemEntity {
    private T Entity;

    public T getEntity() {
        return Entity;
    }

    public void setEntity(T entity) {
        Entity = entity;
    }

    @Override
    public int getItemType() {
        // Unboxes ItemType, so a wrapper made outside createList needs setItemType first.
        return ItemType;
    }

    private Integer ItemType=null;
    public void setItemType(Integer itemType) {
        ItemType = itemType;
    }

    /**
     * Returns a new, empty list for null or empty input; otherwise one wrapper per record in input
     * order, so three records with type 5 give three wrappers all of type 5.
     */
    public static <T extends EntityBase> ArrayList<ExpChild<T>> createList(ArrayList<T> Items,int ItemType) {
        ArrayList<ExpChild<T>> list=new ArrayList<>();
        if (Items!=null&&Items.size()>0) {
            list = new ArrayList<>();

            for (T item : Items) {
                ExpChild<T> expChild = new ExpChild<>();
                expChild.setItemType(ItemType);
                expChild.setEntity(item);
                list.add(expChild);
            }
        }
        return list;
    }
    public static <T extends EntityBase> ArrayList<ExpChild<T>> createList(ArrayList<T> Items) {
        // Uses item type 2 when none is given.
        return createList(Items,2);
    }

}
