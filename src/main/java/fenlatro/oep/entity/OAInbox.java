/*
 * Holds one received-mail record as plain fields with direct getters and setters, and extends
 * BaseMultiSelectEntity by overriding getItemType with a constant. No accessor validates, trims or
 * copies its value, so each getter returns the stored reference, or null if nothing was set.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAInbox extends BaseMultiSelectEntity {
    private Integer sysID = null;
    private Integer Receiver = null;
    /**
     * From, To, Cc and Bcc are kept as single strings, and this class does no splitting or parsing
     * of addresses.
     */
    private String From = null;
    private String To = null;
    private String Cc = null;
    private String Bcc = null;
    private String Subject = null;
    private String MailBody = null;
    private Date ReceivedTime = null;
    /**
     * ReadTime and ReceivedTime share the caller's Date object, and nothing here fills them in or
     * compares them.
     */
    private Date ReadTime = null;
    /**
     * Deleted is a Boolean with three states: true, false, and null when it was never set.
     * Unboxing null throws NullPointerException.
     */
    private Boolean Deleted = null;
    private Date CreatedTime = null;
    private Date UpdatedTime = null;
    private String Uid = null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getReceiver() {
        return Receiver;
    }

    public void setReceiver(Integer receiver) {
        Receiver = receiver;
    }

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }

    public String getCc() {
        return Cc;
    }

    public void setCc(String cc) {
        Cc = cc;
    }

    public String getBcc() {
        return Bcc;
    }

    public void setBcc(String bcc) {
        Bcc = bcc;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getMailBody() {
        return MailBody;
    }

    public void setMailBody(String mailBody) {
        MailBody = mailBody;
    }

    public Date getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(Date receivedTime) {
        ReceivedTime = receivedTime;
    }

    public Date getReadTime() {
        return ReadTime;
    }

    public void setReadTime(Date readTime) {
        ReadTime = readTime;
    }

    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
    }

    public Date getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(Date createdTime) {
        CreatedTime = createdTime;
    }

    public Date getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(Date updatedTime) {
        UpdatedTime = updatedTime;
    }

    public String getUid() {
        return Uid;
    }

    public void setUid(String uid) {
        Uid = uid;
    }


    /**
     * Returns 0 whatever the record's fields hold, so every instance reports the same item type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
