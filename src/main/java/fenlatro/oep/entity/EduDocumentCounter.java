/*
 * Holds the aggregate usage counters for one document (opens, views, view duration, interest and
 * likes) as a plain bean whose fields start null and change only through setters. Nothing here
 * increments or validates the counters, so any arithmetic happens in calling code. That code must
 * treat null as an unset count before adding to it, because unboxing a null Integer throws. The
 * audit fields track who created and last updated the record and when.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * 文档计数器 (EduDocumentCounter)实体类
 */
public class EduDocumentCounter extends EntityBase {
    /**
     * 系统编号
     */
    private Integer sysID = null;
    /**
     * 文档ID
     */
    private Integer DocumentID = null;
    /**
     * 开启次数
     */
    private Integer OpenCounter = null;
    /**
     * 查阅次数
     */
    private Integer ViewCounter = null;
    /**
     * 查阅时长
     */
    private Number ViewDuration = null;
    /**
     * 喜欢次数
     */
    private Integer InterestingCounter = null;
    /**
     * 点赞次数
     */
    private Integer LikeCounter = null;
    /**
     * 创建人
     */
    private Integer CreatedBy = null;
    /**
     * 创建时间
     */
    private Date CreatedTime = null;
    /**
     * 更新人
     */
    private Integer UpdatedBy = null;
    /**
     * 更新时间
     */
    private Date UpdatedTime = null;

    /**
     * Leaves every counter null rather than zero, so a freshly built instance has no counts until
     * they are set.
     */
    public EduDocumentCounter() {  }


    public Integer getSysID() {
        return sysID;
    }


    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getDocumentID() {
        return DocumentID;
    }


    public void setDocumentID(Integer DocumentID) {
        this.DocumentID = DocumentID;
    }

    public Integer getOpenCounter() {
        return OpenCounter;
    }


    public void setOpenCounter(Integer OpenCounter) {
        this.OpenCounter = OpenCounter;
    }

    public Integer getViewCounter() {
        return ViewCounter;
    }


    public void setViewCounter(Integer ViewCounter) {
        this.ViewCounter = ViewCounter;
    }

    /**
     * View duration is typed as the abstract Number rather than Integer. A caller may store any
     * Number subclass and must convert it, for example with intValue or doubleValue, before doing
     * arithmetic.
     */
    public Number getViewDuration() {
        return ViewDuration;
    }


    public void setViewDuration(Number ViewDuration) {
        this.ViewDuration = ViewDuration;
    }

    public Integer getInterestingCounter() {
        return InterestingCounter;
    }


    public void setInterestingCounter(Integer InterestingCounter) {
        this.InterestingCounter = InterestingCounter;
    }

    public Integer getLikeCounter() {
        return LikeCounter;
    }


    /**
     * Like and interest counts are separate fields, so setting one has no effect on the other.
     */
    public void setLikeCounter(Integer LikeCounter) {
        this.LikeCounter = LikeCounter;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }


    public void setCreatedBy(Integer CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }


    public void setCreatedTime(Date CreatedTime) {
        this.CreatedTime = CreatedTime;
    }

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }


    public void setUpdatedBy(Integer UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }


    public void setUpdatedTime(Date UpdatedTime) {
        this.UpdatedTime = UpdatedTime;
    }
}
