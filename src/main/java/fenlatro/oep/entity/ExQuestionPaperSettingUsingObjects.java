/*
 * Links a question paper setting to one object, holding the local ids together with matching ids
 * prefixed Remote, an organization id, an object id, four text slots and creation and update audit
 * data. Every field is a nullable wrapper with a plain getter and setter; nothing checks that ids
 * are present or that they agree.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * Has no public modifier, so only code in this package can name the type, while its public
 * accessors still work on any instance that code passes out.
 */
class ExQuestionPaperSettingUsingObjects extends EntityBase {
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer value) {
        sysID = value;
    }

    /**
     * The Remote ids sit beside the local sysID and QuestionPaperSettingID, and each id is set on
     * its own, so nothing here keeps a local and a remote value in step.
     */
    private Integer RemoteOEPQuestionPaperSettingUsingObjectID = null;
    public Integer getRemoteOEPQuestionPaperSettingUsingObjectID() {
        return RemoteOEPQuestionPaperSettingUsingObjectID;
    }
    public void setRemoteOEPQuestionPaperSettingUsingObjectID(Integer value) {
        RemoteOEPQuestionPaperSettingUsingObjectID = value;
    }

    private Integer RemoteOEPQuestionPaperSettingID = null;
    public Integer getRemoteOEPQuestionPaperSettingID() {
        return RemoteOEPQuestionPaperSettingID;
    }
    public void setRemoteOEPQuestionPaperSettingID(Integer value) {
        RemoteOEPQuestionPaperSettingID = value;
    }

    private Integer QuestionPaperSettingID = null;
    public Integer getQuestionPaperSettingID() {
        return QuestionPaperSettingID;
    }
    public void setQuestionPaperSettingID(Integer value) {
        QuestionPaperSettingID = value;
    }

    /**
     * Nullable like the other ids; a row can carry an object id with no organization.
     */
    private Integer OMOrganizationID = null;
    public Integer getOMOrganizationID() {
        return OMOrganizationID;
    }
    public void setOMOrganizationID(Integer value) {
        OMOrganizationID = value;
    }

    private Integer ObjectID = null;
    public Integer getObjectID() {
        return ObjectID;
    }
    public void setObjectID(Integer value) {
        ObjectID = value;
    }

    /**
     * Generic text slots with no checks or defaults; their meaning is not fixed by this class.
     */
    private String Item1 = null;
    public String getItem1() {
        return Item1;
    }
    public void setItem1(String value) {
        Item1 = value;
    }

    private String Item2 = null;
    public String getItem2() {
        return Item2;
    }
    public void setItem2(String value) {
        Item2 = value;
    }

    private String Item3 = null;
    public String getItem3() {
        return Item3;
    }
    public void setItem3(String value) {
        Item3 = value;
    }

    private String Item4 = null;
    public String getItem4() {
        return Item4;
    }
    public void setItem4(String value) {
        Item4 = value;
    }

    /**
     * Creation and update audit data, all null until set.
     */
    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date value) {
        CreatedTime = value;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer value) {
        CreatedBy = value;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date value) {
        UpdatedTime = value;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer value) {
        UpdatedBy = value;
    }

}
