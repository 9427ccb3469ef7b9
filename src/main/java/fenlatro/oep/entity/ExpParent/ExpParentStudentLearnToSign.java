/*
 * Expandable row over EduStudentLearnToSignInLogsVirtual children. The caller chooses both its
 * level and its item type. It also holds a description, a student count and a nullable sign-in
 * flag.
 */
package fenlatro.oep.entity.ExpParent;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;

public class ExpParentStudentLearnToSign extends AbstractExpandableItem<EduStudentLearnToSignInLogsVirtual> implements MultiItemEntity {

    /**
     * Boxed and null until setLevel runs. getLevel unboxes it, so calling getLevel earlier throws
     * NullPointerException.
     */
    private Integer Level=null;

    public void setLevel(Integer level){
        this.Level=level;
    }
    @Override
    public int getLevel() {
        return Level;
    }

    private Boolean ExistsLearnToSign;
    private String itemDescription=null;
    /**
     * Primitive, so it reads 0 rather than null before setStudentNum is called.
     */
    private int StudentNum=0;

    public Boolean getExistsLearnToSign() {
        return ExistsLearnToSign;
    }

    public void setExistsLearnToSign(Boolean existsLearnToSign) {
        ExistsLearnToSign = existsLearnToSign;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public int getStudentNum() {
        return StudentNum;
    }

    public void setStudentNum(int studentNum) {
        StudentNum = studentNum;
    }

    /**
     * Same rule as Level: setItemType must run before the adapter calls getItemType, or unboxing
     * null throws NullPointerException.
     */
    private Integer ItemType=null;
    public void setItemType(Integer itemType){
        this.ItemType=itemType;
    }
    @Override
    public int getItemType() {
        return ItemType;
    }

}
