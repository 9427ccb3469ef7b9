/*
 * Extends OAWorkflowNodes with display fields and implements the adapter library's MultiItemEntity
 * interface, so each node reports an item type through getItemType. That type is whatever
 * setItemType last stored. The extra name, router, time and remark fields are plain values, not
 * derived from the inherited ids.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

public class OAWorkflowNodesVirtual extends OAWorkflowNodes implements MultiItemEntity {
    /**
     * ItemType is a primitive int, so it reads 0 until setItemType is called, while the other
     * fields here start as null.
     */
    private int ItemType;
    private String FollowupUserName = null;
    private String HandlerName = null;
    private String CreatedByName = null;
    /**
     * Router is a plain Integer set only by its setter, and nothing here derives it from the
     * inherited fields.
     */
    private Integer Router = null;
    private Date HandleTime = null;
    private String Remark = null;


    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }

    public String getFollowupUserName() {
        return FollowupUserName;
    }

    public void setFollowupUserName(String followupUserName) {
        FollowupUserName = followupUserName;
    }

    public String getHandlerName() {
        return HandlerName;
    }

    public void setHandlerName(String handlerName) {
        HandlerName = handlerName;
    }

    public String getCreatedByName() {
        return CreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        CreatedByName = createdByName;
    }

    public Integer getRouter() {
        return Router;
    }

    public void setRouter(Integer router) {
        Router = router;
    }

    public Date getHandleTime() {
        return HandleTime;
    }

    public void setHandleTime(Date handleTime) {
        HandleTime = handleTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
