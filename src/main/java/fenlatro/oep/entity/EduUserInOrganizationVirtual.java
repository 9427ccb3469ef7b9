/*
 * Extends EduUserInOrganization with user and organization display values and with two list
 * states, an item type and a checked flag. Implementing MultiItemEntity exposes getItemType, which
 * a multi-type list adapter from that library reads to choose how each item is shown. The added
 * object fields start null, while ItemType starts at 0 and checked at false until set.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//EduUserInOrganizationVirtual实体类
public class EduUserInOrganizationVirtual extends EduUserInOrganization implements MultiItemEntity {
    /**
     * A primitive int, so an item whose type was never set reports 0 rather than null.
     */
    private int ItemType;

    private String UserName = null;
    public String getUserName() {
        return UserName;
    }
    public void setUserName(String userName) {
        UserName = userName;
    }

    private String UserCode = null;
    public String getUserCode() {
        return UserCode;
    }
    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    private Integer OrganizationParentID = null;
    public Integer getOrganizationParentID() {
        return OrganizationParentID;
    }
    public void setOrganizationParentID(Integer organizationParentID) {
        OrganizationParentID = organizationParentID;
    }

    private String OrganizationCode = null;
    public String getOrganizationCode() {
        return OrganizationCode;
    }
    public void setOrganizationCode(String organizationCode) {
        OrganizationCode = organizationCode;
    }

    private String OrganizationShortName = null;
    public String getOrganizationShortName() {
        return OrganizationShortName;
    }
    public void setOrganizationShortName(String organizationShortName) {
        OrganizationShortName = organizationShortName;
    }

    private String OrganizationFullName = null;
    public String getOrganizationFullName() {
        return OrganizationFullName;
    }
    public void setOrganizationFullName(String organizationFullName) {
        OrganizationFullName = organizationFullName;
    }

    private String OrganizationCategory = null;
    public String getOrganizationCategory() {
        return OrganizationCategory;
    }
    public void setOrganizationCategory(String organizationCategory) {
        OrganizationCategory = organizationCategory;
    }

    private String OrganizationCategoryName = null;
    public String getOrganizationCategoryName() {
        return OrganizationCategoryName;
    }
    public void setOrganizationCategoryName(String organizationCategoryName) {
        OrganizationCategoryName = organizationCategoryName;
    }

    /**
     * Selection flag held in this object. Because the field is a primitive boolean, its accessors
     * take the isChecked and setChecked form.
     */
    private boolean checked = false;
    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    /**
     * Required by MultiItemEntity. It returns whatever setItemType last stored, so set the type
     * before the item reaches a list that reads it.
     */
    @Override
    public int getItemType() {
        return ItemType;
    }

    public boolean isChecked() {
        return checked;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
