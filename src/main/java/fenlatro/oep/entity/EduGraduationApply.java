/*
 * Holds one graduation application: the student, a phone number and text, an apply type and date,
 * the approval outcome, a graduation parameter ID, Active and Deleted flags, and audit fields. Its
 * fields match those of EduGraduationFeedback, but the two classes share no type besides
 * EntityBase, so a change to one is not reflected in the other. Every accessor is a pass-through
 * with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduGraduationApply extends EntityBase {
 	private Integer sysID=null;//	主键ID
    private	Integer StudentID=null;
    /**
     * Kept as a free-form String; no phone format is checked.
     */
    private	String Tel=null;
    private	String Content=null;
    /**
     * An Integer code; EduGraduationApplyVirtual adds a separate key item and name for it, and
     * these are never derived from this value.
     */
    private	Integer GraduationApplyType=null;
    private	Date ApplyDate=null;
    /**
     * ApproveBy, ApproveStatus, ApproveContent and ApproveDate are set one by one, so nothing
     * requires ApproveDate to be filled when ApproveStatus changes.
     */
    private	Integer ApproveBy=null;
    private	Integer ApproveStatus=null;
    private	String ApproveContent=null;
    private	Date ApproveDate=null;
    private	Integer GraduationParameterID=null;//		毕业参数ID
    /**
     * A Boolean wrapper: if (getActive()) throws NullPointerException while the field is still
     * null.
     */
    private	Boolean Active=null;
    private	Boolean Deleted=null;
    private	Integer CreatedBy=null;
    private	Date CreatedTime=null;
    private	Integer UpdatedBy=null;
    private	Date UpdatedTime=null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        // this. is needed because the parameter shares the field's name.
        this.sysID = sysID;
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public Integer getGraduationApplyType() {
        return GraduationApplyType;
    }

    public void setGraduationApplyType(Integer graduationApplyType) {
        GraduationApplyType = graduationApplyType;
    }

    public Date getApplyDate() {
        return ApplyDate;
    }

    public void setApplyDate(Date applyDate) {
        ApplyDate = applyDate;
    }

    public Integer getApproveBy() {
        return ApproveBy;
    }

    public void setApproveBy(Integer approveBy) {
        ApproveBy = approveBy;
    }

    public Integer getApproveStatus() {
        return ApproveStatus;
    }

    public void setApproveStatus(Integer approveStatus) {
        ApproveStatus = approveStatus;
    }

    public String getApproveContent() {
        return ApproveContent;
    }

    public void setApproveContent(String approveContent) {
        ApproveContent = approveContent;
    }

    public Date getApproveDate() {
        return ApproveDate;
    }

    public void setApproveDate(Date approveDate) {
        ApproveDate = approveDate;
    }

    public Integer getGraduationParameterID() {
        return GraduationParameterID;
    }

    public void setGraduationParameterID(Integer graduationParameterID) {
        GraduationParameterID = graduationParameterID;
    }

    public Boolean getActive() {
        return Active;
    }

    public void setActive(Boolean active) {
        Active = active;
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
}
