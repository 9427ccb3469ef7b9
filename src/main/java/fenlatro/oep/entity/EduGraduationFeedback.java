/*
 * Holds one graduation feedback record with the same seventeen fields, types and pass-through
 * accessors as EduGraduationApply. Because the two are separate classes, an instance of one is
 * never an instance of the other, and moving data between them needs a field-by-field copy. Every
 * field starts as null, and no accessor validates what it stores.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduGraduationFeedback extends EntityBase {
 	private Integer sysID=null;//	主键ID
    private	Integer StudentID=null;//		学生ID
    /**
     * Kept as a free-form String, with no format check.
     */
    private	String Tel=null;
    private	String Content=null;
    /**
     * Named GraduationApplyType here as well. EduGraduationFeedbackVirtual adds a key item and a
     * name beside it, and the caller must set both.
     */
    private	Integer GraduationApplyType=null;
    /**
     * ApplyDate and ApproveDate are mutable Date objects stored by reference, so changing the
     * caller's Date later also changes this record.
     */
    private	Date ApplyDate=null;
    private	Integer ApproveBy=null;
    private	Integer ApproveStatus=null;
    private	String ApproveContent=null;
    private	Date ApproveDate=null;
    /**
     * A bare Integer; no lookup or existence check is made against any parameter record.
     */
    private	Integer GraduationParameterID=null;//		毕业参数ID
    private	Boolean Active=null;
    /**
     * A Boolean wrapper: Boolean.TRUE.equals(getDeleted()) treats a null as not deleted, while if
     * (getDeleted()) throws NullPointerException on null.
     */
    private	Boolean Deleted=null;
    private	Integer CreatedBy=null;
    private	Date CreatedTime=null;
    private	Integer UpdatedBy=null;
    private	Date UpdatedTime=null;

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        // this. is required because the parameter has the field's exact name.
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
