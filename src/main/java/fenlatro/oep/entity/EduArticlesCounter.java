/*
 * Holds engagement counts for the article given by ArticleID: opens, views, total view duration,
 * and interest and like counts, plus creation and update stamps. The counts are plain values set
 * from outside; no method here increments or sums them.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduArticlesCounter extends EntityBase {
    private Integer sysID = null;
    private Integer ArticleID = null;
    private Integer OpenCounter = null;
    private Integer ViewCounter = null;
    /**
     * ViewDuration is a Number, unlike the Integer counters, so it may hold a fractional or long
     * value; read it with doubleValue or longValue after checking for null.
     */
    private Number ViewDuration = null;
    private Integer InterestingCounter = null;
    private Integer LikeCounter = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public Integer getArticleID() {
        return ArticleID;
    }

    public void setArticleID(Integer articleID) {
        ArticleID = articleID;
    }


    public Integer getOpenCounter() {
        return OpenCounter;
    }

    /**
     * Setters replace a count outright; to add one, a caller reads the count, handles null, and
     * writes the new total, so 4 becomes 5.
     */
    public void setOpenCounter(Integer openCounter) {
        OpenCounter = openCounter;
    }


    public Integer getViewCounter() {
        return ViewCounter;
    }

    public void setViewCounter(Integer viewCounter) {
        ViewCounter = viewCounter;
    }


    public Number getViewDuration() {
        return ViewDuration;
    }

    public void setViewDuration(Number viewDuration) {
        ViewDuration = viewDuration;
    }


    public Integer getInterestingCounter() {
        return InterestingCounter;
    }

    public void setInterestingCounter(Integer interestingCounter) {
        InterestingCounter = interestingCounter;
    }


    public Integer getLikeCounter() {
        return LikeCounter;
    }

    public void setLikeCounter(Integer likeCounter) {
        LikeCounter = likeCounter;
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


    public Integer getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(Integer updatedBy) {
        UpdatedBy = updatedBy;
    }

    /**
     * Returns the stored Date object itself rather than a copy.
     */
    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }


}
