/*
 * Adds list-display data to an attachment: a category name and sort code, a last-in-category flag,
 * and the view-type code that MultiItemEntity requires. Together these let a multi-type adapter
 * render attachments with their grouping.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CamAttachmentsVirtual extends CamAttachments implements MultiItemEntity {
    private String CategoryName;
    private Integer CategorySortCode;

    private int itemType;

    /**
     * Starts false, and nothing here computes it, so the code that fills the list must set it on
     * the final attachment of each category.
     */
    private boolean isLastInCategory = false;

    public String getCategoryName(){
        return CategoryName;
    }
    public void setCategoryName(String categoryName){
        this.CategoryName = categoryName;
    }
    public Integer getCategorySortCode(){
        return CategorySortCode;
    }
    public void setCategorySortCode(Integer categorySortCode){
        this.CategorySortCode = categorySortCode;
    }

    public boolean isLastInCategory(){
        return isLastInCategory;
    }
    public void setLastInCategory(boolean isLastInCategory){
        this.isLastInCategory = isLastInCategory;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }


}
