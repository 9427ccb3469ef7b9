/*
 * Bundles one package with the list of shops that have opened it, and carries an item type so the
 * object can serve as a row in a multi-item list adapter.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * 套餐详情（当前套餐及已开通该套餐的店铺）
 */
public class PackageDetailsVirtual implements MultiItemEntity {
    /**
     * 类型标志位
     */
    private int ItemType;

    /**
     * 当前套餐
     */
    private EduPackageVirtual EduPackage = null;
    /**
     * 开通该套餐的店铺
     */
    private ArrayList<EduPackageDetailsVirtual> EduPackageDetails = null;

    public EduPackageVirtual getEduPackage() {
        return EduPackage;
    }

    public void setEduPackage(EduPackageVirtual eduPackage) {
        EduPackage = eduPackage;
    }

    public ArrayList<EduPackageDetailsVirtual> getEduPackageDetails() {
        return EduPackageDetails;
    }

    public void setEduPackageDetails(ArrayList<EduPackageDetailsVirtual> eduPackageDetails) {
        EduPackageDetails = eduPackageDetails;
    }

    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    /**
     * The multi-item adapter reads this to pick the row layout; ItemType is a primitive int, so it
     * is 0 until setItemType is called.
     */
    @Override
    public int getItemType() {
        return this.ItemType;
    }
}
