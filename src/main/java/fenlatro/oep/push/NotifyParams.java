/*
 * Base for every push payload: a target user ID, a context string and the notification kind,
 * stored as the decimal text of a NotifyType code, for example "2" for Exam. Subclasses pass their
 * own kind to the three-argument constructor.
 */
package fenlatro.oep.push;

import java.io.Serializable;

public abstract class NotifyParams implements Serializable {
    private Integer NotifyUserID;
    private String NotifyContext;
    /**
     * In expressions this field's name hides the NotifyType enum, so the constructors must spell
     * the enum with its full package name.
     */
    private String NotifyType;

    public NotifyParams() {
        this(fenlatro.oep.push.NotifyType.Undefined, null);
    }

    public NotifyParams(Integer notifyUserID) {
        this(fenlatro.oep.push.NotifyType.Undefined, notifyUserID);
    }

    public NotifyParams(NotifyType notifyType, Integer notifyUserID) {
        this.NotifyUserID = notifyUserID;
        // A null notifyType throws NullPointerException here.
        this.NotifyType = String.valueOf(notifyType.value());
    }

    public Integer getNotifyUserID() {
        return NotifyUserID;
    }

    public void setNotifyUserID(Integer notifyUserID) {
        NotifyUserID = notifyUserID;
    }

    public String getNotifyType() {
        return NotifyType;
    }

    public void setNotifyType(String notifyType) {
        this.NotifyType = notifyType;
    }

    public String getNotifyContext() {
        return NotifyContext;
    }

    public void setNotifyContext(String notifyContext) {
        this.NotifyContext = notifyContext;
    }
}
