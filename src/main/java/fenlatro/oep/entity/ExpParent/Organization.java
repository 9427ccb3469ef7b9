/*
 * Expandable row for one organization, identified by ID and full name, with
 * EduUserInOrganizationVirtual children. The caller picks its item type, while the level stays at
 * 1.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduUserInOrganizationVirtual;

public class Organization extends AbstractExpandableItem<EduUserInOrganizationVirtual> implements MultiItemEntity {
    /**
     * Both start as null, so getOrganizationID returns null until an ID is set.
     */
    private Integer OrganizationID=null;
    private String OrganizationFullName=null;
    /**
     * Primitive, so without setItemType the row reports type 0.
     */
    private int ItemType;

    public Integer getOrganizationID() {
        return OrganizationID;
    }
    public void setOrganizationID(Integer organizationID) {
        OrganizationID = organizationID;
    }

    public String getOrganizationFullName() {
        return OrganizationFullName;
    }
    public void setOrganizationFullName(String organizationFullName) {
        OrganizationFullName = organizationFullName;
    }

    public void setItemType(int itemType){
        this.ItemType=itemType;
    }
    @Override
    public int getItemType() {
        return ItemType;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
