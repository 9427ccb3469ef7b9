/*
 * Holds one question-and-answer entry as a mutable bean: where it was raised and which record it
 * relates to, its content type and text, its position among other entries, visibility and pin
 * state, an optional target teacher, audit stamps and a deletion flag. Every field starts as null
 * and is set only through its setter; no method validates values or links one entry to another.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduQA extends EntityBase {

    private Integer sysID = null;//流水号
    private Integer GeneratedFrom = null;//发生地位置
    private Integer GeneratedID = null;//关联记录id
    private Integer ContentType =null;//内容类型
    /**
     * Text body with no length or emptiness check; null means unset.
     */
    private String ContentText =null;
    /**
     * Holds the id of another entry; resolving that entry, or detecting a cycle, is left to
     * callers.
     */
    private Integer ParentID = null;//上级记录
    private Integer GroupID = null;//分组id
    /**
     * An Integer code rather than a Boolean, so it can carry more than two states; no method here
     * interprets it.
     */
    private Integer IsTop = null;//置顶状态
    private Boolean IsPrivate = null;//是否是私有答疑
    private Integer CreatedBy = null;//创建人
    private Date CreatedTime = null;//创建时间
    private Integer UpdatedBy = null;//更新人
    private Date UpdatedTime = null;//更新时间
    private Integer TargetTeacherID = null;//目标老师id
    /**
     * A flag only: setting it marks the entry but removes nothing from this object.
     */
    private Boolean Deleted = null;//是否已经删除

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }
    public Integer getGeneratedFrom() {
        return GeneratedFrom;
    }

    public void setGeneratedFrom(Integer generatedFrom) {
        GeneratedFrom = generatedFrom;
    }
    public Integer getGeneratedID() {
        return GeneratedID;
    }

    public void setGeneratedID(Integer generatedID) {
        GeneratedID = generatedID;
    }
    public Integer getContentType() {
        return ContentType;
    }

    public void setContentType(Integer contentType) {
        ContentType = contentType;
    }
    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }
    public Integer getParentID() {
        return ParentID;
    }

    public void setParentID(Integer parentID) {
        ParentID = parentID;
    }
    public Integer getGroupID() {
        return GroupID;
    }

    public void setGroupID(Integer groupID) {
        GroupID = groupID;
    }
    public Integer getIsTop() {
        return IsTop;
    }

    public void setIsTop(Integer isTop) {
        IsTop = isTop;
    }
    public Boolean getIsPrivate() {
        return IsPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        IsPrivate = isPrivate;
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
    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }
    public Integer getTargetTeacherID() {
        return TargetTeacherID;
    }

    public void setTargetTeacherID(Integer targetTeacherID) {
        TargetTeacherID = targetTeacherID;
    }
    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
    }

}
