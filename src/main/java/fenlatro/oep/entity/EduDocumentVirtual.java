/*
 * Extends the document entity with three additions: a display name for its active state, a
 * per-user added flag and a selection flag. It declares Serializable so instances can go through
 * Java serialization.
 */
package fenlatro.oep.entity;

import java.io.Serializable;

/**
 * 文档虚拟实体 (EduDocumentVirtual)实体类
 */
public class EduDocumentVirtual extends EduDocument implements Serializable {
    private String ActiveName;
    private Boolean AddedOfSpecialUser;
    /**
     * This is a primitive boolean, so it starts false, unlike the nullable fields above it.
     */
    public boolean Selected;


    public String getActiveName() {
        return ActiveName;
    }

    public void setActiveName(String activeName) {
        ActiveName = activeName;
    }

    public Boolean getAddedOfSpecialUser() {
        return AddedOfSpecialUser;
    }

    public void setAddedOfSpecialUser(Boolean addedOfSpecialUser) {
        AddedOfSpecialUser = addedOfSpecialUser;
    }

    public boolean isSelected() {
        return Selected;
    }

    public void setSelected(boolean selected) {
        Selected = selected;
    }
}
