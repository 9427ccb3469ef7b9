/*
 * Extends EduQA with display names, like and reply totals, and flags for the current user, so one
 * object carries everything a list row needs. Implementing MultiItemEntity from
 * BaseRecyclerViewAdapterHelper lets a multi-type adapter ask each entry for its view type through
 * getItemType. That value lives in a primitive int, so it is 0 until setItemType is called. Every
 * other added field starts as null and is unrelated to the inherited ids it names.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class EduQAVirtual extends EduQA implements MultiItemEntity {
    private String GeneratedName = null;//关联记录名称
    private String GeneratedFromName = null;//发生地位置名称
    private String ContentTypeName = null;//内容类型名称
    private String CreatedByName = null;//名字
    private String CreatedByImageFile = null;//头像
    /**
     * Integer wrappers, so an unset count reads as null rather than 0; arithmetic on it without a
     * null check throws.
     */
    private Integer LikedCount = null;//总共点赞人数
    private Integer ReplayCount = null;//总共回复数
    /**
     * Per-user flags are three-state like the other Boolean wrappers; null means not filled in.
     */
    private Boolean LikedOfSpecialUser = null;//当前用户是否点赞
    private Boolean ReplayOfSpecialUser = null;//当前用户是否回复
    private String TargetTeacherName =null;//老师名字
    /**
     * Primitive int, unlike every other field here, so it can never be null and defaults to 0.
     */
    private int ItemType;//Item类型

    /**
     * Must be called before the entry reaches a multi-type adapter if a view type other than 0 is
     * wanted.
     */
    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    public String getGeneratedName() {
        return GeneratedName;
    }

    public void setGeneratedName(String generatedName) {
        GeneratedName = generatedName;
    }
    public String getGeneratedFromName() {
        return GeneratedFromName;
    }

    public void setGeneratedFromName(String generatedFromName) {
        GeneratedFromName = generatedFromName;
    }
    public String getContentTypeName() {
        return ContentTypeName;
    }

    public void setContentTypeName(String contentTypeName) {
        ContentTypeName = contentTypeName;
    }

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }

    public String getCreatedByImageFile() {
        return CreatedByImageFile;
    }

    public void setCreatedByImageFile(String createdByImageFile) {
        CreatedByImageFile = createdByImageFile;
    }

    public Integer getLikedCount() {
        return LikedCount;
    }

    public void setLikedCount(Integer likedCount) {
        LikedCount = likedCount;
    }

    public Integer getReplayCount() {
        return ReplayCount;
    }

    public void setReplayCount(Integer replayCount) {
        ReplayCount = replayCount;
    }

    public Boolean getLikedOfSpecialUser() {
        return LikedOfSpecialUser;
    }

    public void setLikedOfSpecialUser(Boolean likedOfSpecialUser) {
        LikedOfSpecialUser = likedOfSpecialUser;
    }

    public Boolean getReplayOfSpecialUser() {
        return ReplayOfSpecialUser;
    }

    public void setReplayOfSpecialUser(Boolean replayOfSpecialUser) {
        ReplayOfSpecialUser = replayOfSpecialUser;
    }

    public String getTargetTeacherName() {
        return TargetTeacherName;
    }

    public void setTargetTeacherName(String targetTeacherName) {
        TargetTeacherName = targetTeacherName;
    }

    /**
     * The adapter calls this to pick the row layout; it returns whatever setItemType last stored,
     * or 0.
     */
    @Override
    public int getItemType() {
        return ItemType;
    }
}
