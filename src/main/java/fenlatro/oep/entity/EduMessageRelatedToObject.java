/*
 * Holds one link between a message and an object as a mutable bean: a MessageID, an ObjectID,
 * creator audit fields and a spare string. Each field starts as null. There are no update audit
 * fields, and nothing here checks that both IDs are set.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduMessageRelatedToObject extends EntityBase{
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer MessageID = null;
    public Integer getMessageID(){return this.MessageID;}
    public void setMessageID(Integer newValue){this.MessageID = newValue;}

    private Integer ObjectID = null;
    public Integer getObjectID(){return this.ObjectID;}
    public void setObjectID(Integer newValue){this.ObjectID = newValue;}

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }
    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return this.CreatedTime;
    }
    public void setCreatedTime(Date newValue){
        this.CreatedTime = newValue;
    }

    /**
     * Spare1 has no fixed meaning in this code; it is stored and returned as given.
     */
    private String Spare1 = null;
    public String getSpare1(){return this.Spare1;}
    public void setSpare1(String newValue){this.Spare1 = newValue;}
}
