/*
 * Holds one outgoing-mail record as plain fields with direct getters and setters, and extends
 * BaseMultiSelectEntity by overriding getItemType with a constant. Besides the address, subject
 * and body fields it stores a Status, a send time, retry settings and an error text. No method
 * here changes any of these in response to another, so whatever updates them must set each one
 * itself.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class OAOutbox extends BaseMultiSelectEntity {
    private Integer sysID = null;
    private Integer Sender = null;
    /**
     * From, To, Cc and Bcc are single strings with no parsing. Sender is a separate Integer, and
     * nothing here links it to them.
     */
    private String From = null;
    private String To = null;
    private String Cc = null;
    private String Bcc = null;
    private String Subject = null;
    private String MailBody = null;
    /**
     * Status is an Integer with no range enforced here, so any int or null can be stored.
     */
    private Integer Status = null;
    private Date SentTime = null;
    /**
     * RetryCycle and RetryCount are stored independently. No code here increments RetryCount or
     * compares it with RetryCycle, and unboxing either when null throws NullPointerException.
     */
    private Integer RetryCycle = null;
    private Integer RetryCount = null;
    /**
     * ErrorMessage is not cleared when Status or SentTime change, so an old message stays until it
     * is set again.
     */
    private String ErrorMessage = null;
    /**
     * Deleted has three states: true, false, and null when unset.
     */
    private Boolean Deleted = null;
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

    public Integer getSender() {
        return Sender;
    }

    public void setSender(Integer sender) {
        Sender = sender;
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

    public Integer getStatus() {
        return Status;
    }

    public void setStatus(Integer status) {
        Status = status;
    }

    public Date getSentTime() {
        return SentTime;
    }

    public void setSentTime(Date sentTime) {
        SentTime = sentTime;
    }

    public Integer getRetryCycle() {
        return RetryCycle;
    }

    public void setRetryCycle(Integer retryCycle) {
        RetryCycle = retryCycle;
    }

    public Integer getRetryCount() {
        return RetryCount;
    }

    public void setRetryCount(Integer retryCount) {
        RetryCount = retryCount;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        ErrorMessage = errorMessage;
    }

    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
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

    /**
     * Returns 0 for every outbox record, the same value OAInbox reports.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
