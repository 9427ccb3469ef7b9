/*
 * Extends the live-message bean with the creator's name and image file, plus an item type that the
 * MultiItemEntity list-adapter interface reads through getItemType.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EduLiveIMVirtual extends EduLiveIM implements MultiItemEntity{
    private String CreatedByName = null;
    public String getCreatedByName() {
        return CreatedByName;
    }
    public void setCreatedByName(String createdByName) {
        this.CreatedByName = createdByName;
    }

    private String CreatedByImageFile = null;
    public String getCreatedByImageFile() {
        return CreatedByImageFile;
    }
    public void setCreatedByImageFile(String newValue) {
        this.CreatedByImageFile = newValue;
    }

    private Integer ItemType = null;
    public void setItemType(Integer newValue){
        this.ItemType = newValue;
    }

    /**
     * Unboxes ItemType to int, so setItemType must be called first. A null ItemType throws
     * NullPointerException here.
     */
    @Override
    public int getItemType() {
        return ItemType;
    }
}
