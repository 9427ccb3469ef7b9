/*
 * Holds one search result row: a result kind, an id, a code, a name and three spare strings. It
 * also carries the item type that a multi-type list uses to choose each row's layout. Every
 * accessor stores or returns its field unchanged. The item type defaults to 0, while every other
 * field starts as null.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 *教师搜索基础信息结构类
 */
public class TeacherSearchInfo implements MultiItemEntity{
    private Integer SearchInfoType = null;
    private Integer sysID = null;
    private String Code = null;
    private String Name = null;
    /**
     * Nothing here gives the Spare fields a format or meaning; they are returned exactly as set.
     */
    private String Spare1 = null;
    private String Spare2 = null;
    private String Spare3 = null;
    /**
     * A primitive int, so unlike the boxed fields it reads 0, never null, before setItemType is
     * called.
     */
    private int itemType = 0;

    /**
     * 查询信息类型
     */
    public Integer getSearchInfoType() {
        return SearchInfoType;
    }
    public void setSearchInfoType(Integer searchInfoType) {
        this.SearchInfoType = searchInfoType;
    }
    /**
     * 基础数据ID
     */
    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * 班级代码
     */
    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * 班级或工号名称
     */
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
    public String getSpare1() {
        return Spare1;
    }

    public void setSpare1(String spare1) {
        Spare1 = spare1;
    }
    public String getSpare2() {
        return Spare2;
    }

    public void setSpare2(String spare2) {
        Spare2 = spare2;
    }
    public String getSpare3() {
        return Spare3;
    }

    public void setSpare3(String spare3) {
        Spare3 = spare3;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
