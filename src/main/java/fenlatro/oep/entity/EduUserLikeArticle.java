/*
 * Records a user's like of an article. It holds the article and user IDs, a sysID key, the
 * creator's ID and the creation time, each null until its setter runs.
 */
package fenlatro.oep.entity;

import java.util.Date;

//EduUserLikeArticle实体类
public class EduUserLikeArticle extends EntityBase {

    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    private Integer ArticleID = null;
    public Integer getArticleID() {
        return ArticleID;
    }
    public void setArticleID(Integer articleID) {
        ArticleID = articleID;
    }

    /**
     * Both IDs are boxed, so a like with no user set reads back as null. Unboxing it throws
     * NullPointerException.
     */
    private Integer UserID = null;
    public Integer getUserID() {
        return UserID;
    }
    public void setUserID(Integer userID) {
        UserID = userID;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }
}
