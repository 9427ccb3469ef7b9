/*
 * One row of a sectioned exam-registration list: a header with text and a count, an item holding a
 * list of exams, or a footer. The kind is chosen by the int type that a multi-type list adapter
 * reads through getItemType.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 *  申请报名次
 */

public class ApplyType implements MultiItemEntity {

    /**
     * Header, item and footer codes are 1, 0 and 2, so an instance whose type is never set reports
     * 0, the item code.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_Foot = 2;
    private int type;
    private String head_tv;
    private String head_tvleft;
    private int head_num;
    private ArrayList<EduStudentExamsVirtual> Exams;

    public ArrayList<EduStudentExamsVirtual> getExams() {
        return Exams;
    }

    public void setExams(ArrayList<EduStudentExamsVirtual> exams) {
        Exams = exams;
    }


    public int getHead_num() {
        return head_num;
    }

    public void setHead_num(int head_num) {
        this.head_num = head_num;
    }

    public String getHead_tv() {
        return head_tv;
    }

    public void setHead_tv(String head_tv) {
        this.head_tv = head_tv;
    }

    public String getHead_tvleft() {
        return head_tvleft;
    }

    public void setHead_tvleft(String head_tvleft) {
        this.head_tvleft = head_tvleft;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setItemType(int itemType) {
        this.type = itemType;
    }
}
