/*
 * Builds generic two-level expandable list rows: each ExpParent wraps a parent EntityBase record
 * and may hold ExpChild wrappers of child records as its sub-items. createParent attaches a given
 * child list, while createList only wraps the parent records and leaves sub-items unset, so
 * children must be added later through the expandable base. Both factories set the item type,
 * which getItemType unboxes.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

import fenlatro.oep.entity.EntityBase;

public class ExpParent<PARENT extends EntityBase,CHILD extends EntityBase>
        extends AbstractExpandableItem<ExpChild<CHILD>>
        implements MultiItemEntity {
    private PARENT Entity;
    private Integer Level = null;
    private Integer ItemType = null;


    public PARENT getEntity() {
        return Entity;
    }

    public void setEntity(PARENT entity) {
        Entity = entity;
    }


    /**
     * Level is never set by the factory methods, so it stays null unless setLevel is called, and
     * this then reports level 0.
     */
    @Override
    public int getLevel() {
        return Level == null ? 0 : Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    @Override
    public int getItemType() {
        // Throws NullPointerException if ItemType was never set; both factories set it.
        return ItemType;
    }

    public void setItemType(Integer itemType) {
        ItemType = itemType;
    }

    public static <PARENT extends EntityBase, CHILD extends EntityBase> ExpParent<PARENT, CHILD> createParent(
            PARENT Item, int ItemType, ArrayList<ExpChild<CHILD>> Children) {
        ExpParent<PARENT, CHILD> expParent = new ExpParent<>();
        // Null children leave sub-items untouched, so the overload without children yields a
        // parent with no sub-items set.
        if (Children != null) {
            expParent.setSubItems(Children);
        }
        expParent.setItemType(ItemType);
        expParent.setEntity(Item);
        return expParent;
    }
    public static <PARENT extends EntityBase, CHILD extends EntityBase> ExpParent<PARENT, CHILD> createParent(
            PARENT Item, int ItemType) {
        return createParent(Item,ItemType,null);
    }

    public static <PARENT extends EntityBase, CHILD extends EntityBase> ArrayList<ExpParent<PARENT, CHILD>> createList(
            ArrayList<PARENT> Items, int ItemType) {
        ArrayList<ExpParent<PARENT, CHILD>> list = new ArrayList<>();
        // Null or empty input returns a new empty list; each record gets its own wrapper, in input
        // order.
        if (Items != null && Items.size() > 0) {
            for (PARENT item : Items) {
                ExpParent<PARENT, CHILD> expParent = new ExpParent<>();
                expParent.setEntity(item);
                expParent.setItemType(ItemType);
                list.add(expParent);
            }
        }
        return list;
    }

    public static <PARENT extends EntityBase, CHILD extends EntityBase> ArrayList<ExpParent<PARENT, CHILD>> createList(
            ArrayList<PARENT> Items) {
        // The default item type is 2, the same default that ExpChild.createList uses.
        return createList(Items, 2);
    }

}
