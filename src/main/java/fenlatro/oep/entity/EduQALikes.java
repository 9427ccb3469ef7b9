/*
 * Holds one like record that links a user id to a question-and-answer entry id, with creation
 * stamps only; unlike EduQA it has no update fields. All four fields start as null.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduQALikes extends EntityBase {
    private Integer sysID = null;//流水号
    private Integer QAID = null;//问题id(EduQA.Sysid)
    private Integer CreatedBy = null;//创建人
    private Date CreatedTime = null;//创建时间

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getQAID() {
        return QAID;
    }

    /**
     * The lower-case parameter qaid differs in case from the field QAID, so the plain assignment
     * reaches the field.
     */
    public void setQAID(Integer qaid) {
        QAID = qaid;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

}
