/*
 * Holds one live instant-message record as a mutable bean. It carries the message text and its
 * time, links to a teacher schedule entry and a curriculum schedule entry, the sending user's
 * reference and type, and audit fields. It also has a group of RemoteOEP and OMOrganization fields
 * for a sender, user, organization, class and message ID on another side. Every field starts as
 * null and each setter stores its argument without checks, so the local and remote fields are
 * filled independently and nothing keeps them consistent.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduLiveIM extends EntityBase{
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    /**
     * The two schedule links are kept side by side. Either, both or neither may be set, since no
     * rule here requires one of them.
     */
    private Integer TeacherCurriculumScheduleID = null;
    public Integer getTeacherCurriculumScheduleID() {
        return this.TeacherCurriculumScheduleID;
    }

    public void setTeacherCurriculumScheduleID(Integer newValue){
        this.TeacherCurriculumScheduleID = newValue;
    }

    private Integer CurriculumScheduleID = null;
    public Integer getCurriculumScheduleID() {
        return this.CurriculumScheduleID;
    }

    public void setCurriculumScheduleID(Integer newValue){
        this.CurriculumScheduleID = newValue;
    }

    /**
     * The message text is stored as given, and an empty string and null are both accepted and stay
     * distinct.
     */
    private String Message = null;
    public String getMessage() {
        return this.Message;
    }

    public void setMessage(String newValue){
        this.Message = newValue;
    }

    private Integer UserRefSysID = null;
    public Integer getUserRefSysID() {
        return this.UserRefSysID;
    }

    public void setUserRefSysID(Integer newValue){
        this.UserRefSysID = newValue;
    }

    /**
     * UserType is stored next to UserRefSysID as an unchecked Integer, and nothing here validates
     * the code or the pair.
     */
    private Integer UserType = null;
    public Integer getUserType() {
        return this.UserType;
    }

    public void setUserType(Integer newValue){
        this.UserType = newValue;
    }

    /**
     * Deleted is an Integer here rather than a Boolean, so callers compare numbers. No set of
     * allowed values is enforced.
     */
    private Integer Deleted = null;
    public Integer getDeleted() {
        return this.Deleted;
    }

    public void setDeleted(Integer newValue){
        this.Deleted = newValue;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return this.CreatedBy;
    }

    public void setCreatedBy(Integer newValue){
        this.CreatedBy = newValue;
    }

    /**
     * The Date getters return the stored instance itself, so changing a returned Date changes this
     * record.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return this.CreatedTime;
    }

    public void setCreatedTime(Date newValue){
        this.CreatedTime = newValue;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return this.UpdatedBy;
    }

    public void setUpdatedBy(Integer newValue){
        this.UpdatedBy = newValue;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return this.UpdatedTime;
    }

    public void setUpdatedTime(Date newValue){
        this.UpdatedTime = newValue;
    }

    private Integer OMOnlineClassID = null;
    public Integer getOMOnlineClassID() {
        return OMOnlineClassID;
    }

    public void setOMOnlineClassID(Integer newValue){
        this.OMOnlineClassID = newValue;
    }

    /**
     * IMTime is a separate field from CreatedTime, and setting one does not set the other.
     */
    private Date IMTime = null;
    public Date getIMTime() {
        return this.IMTime;
    }

    public void setIMTime(Date newValue){
        this.IMTime = newValue;
    }

    /**
     * The RemoteOEP fields from here on are kept apart from the local UserRefSysID, UserType and
     * CreatedBy fields. Filling one group does not fill the other, and a partly filled group, such
     * as an ID without a name, is accepted.
     */
    private Integer RemoteOEPSenderID = null;
    public Integer getRemoteOEPSenderID() {
        return RemoteOEPSenderID;
    }

    public void setRemoteOEPSenderID(Integer newValue){
        this.RemoteOEPSenderID = newValue;
    }

    private Integer RemoteOEPUserRefSysID = null;
    public Integer getRemoteOEPUserRefSysID() {
        return RemoteOEPUserRefSysID;
    }

    public void setRemoteOEPUserRefSysID(Integer newValue){
        this.RemoteOEPUserRefSysID = newValue;
    }

    private Integer RemoteOEPUserType = null;
    public Integer getRemoteOEPUserType() {
        return RemoteOEPUserType;
    }

    public void setRemoteOEPUserType(Integer newValue){
        this.RemoteOEPUserType = newValue;
    }

    private String RemoteOEPSenderName = null;
    public String getRemoteOEPSenderName() {
        return RemoteOEPSenderName;
    }

    public void setRemoteOEPSenderName(String newValue){
        this.RemoteOEPSenderName = newValue;
    }

    /**
     * OMOrganizationID, Code and Name are three separate fields, and nothing keeps the code and
     * name in step with the ID.
     */
    private Integer OMOrganizationID = null;
    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }

    public void setOMOrganizationID(Integer newValue){
        this.OMOrganizationID = newValue;
    }

    private String OMOrganizationCode = null;
    public String getOMOrganizationCode() {
        return OMOrganizationCode;
    }

    public void setOMOrganizationCode(String newValue){
        this.OMOrganizationCode = newValue;
    }

    private String OMOrganizationName = null;
    public String getOMOrganizationName() {
        return OMOrganizationName;
    }

    public void setOMOrganizationName(String newValue){
        this.OMOrganizationName = newValue;
    }

    private Integer RemoteOEPClassID = null;
    public Integer getRemoteOEPClassID() {
        return RemoteOEPClassID;
    }

    public void setRemoteOEPClassID(Integer newValue){
        this.RemoteOEPClassID = newValue;
    }

    private String RemoteOEPClassCode = null;
    public String getRemoteOEPClassCode() {
        return RemoteOEPClassCode;
    }

    public void setRemoteOEPClassCode(String newValue){
        this.RemoteOEPClassCode = newValue;
    }

    private String RemoteOEPClassName = null;
    public String getRemoteOEPClassName() {
        return RemoteOEPClassName;
    }

    public void setRemoteOEPClassName(String newValue){
        this.RemoteOEPClassName = newValue;
    }

    /**
     * Plain Integer that defaults to null. It is not compared with sysID or checked for uniqueness
     * here.
     */
    private Integer RemoteOEPLiveIMID = null;
    public Integer getRemoteOEPLiveIMID() {
        return RemoteOEPLiveIMID;
    }

    public void setRemoteOEPLiveIMID(Integer newValue){
        this.RemoteOEPLiveIMID = newValue;
    }
}
