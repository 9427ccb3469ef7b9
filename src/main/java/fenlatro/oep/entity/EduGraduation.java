/*
 * Holds one graduation record for a student. It keeps student and ID-card identifiers, a
 * certificate code and two dates, schooling length and learning form as free text, a comment,
 * Active and Deleted flags, and audit fields. Every field is null until set, and each accessor
 * stores or returns the value unchanged with no validation.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduGraduation extends EntityBase {
 	private Integer sysID=null;//		主键ID
    private	Integer StudentID=null;
    /**
     * Kept as a String, so leading zeros and letters are preserved; no format or length is
     * checked.
     */
    private	String IDCardNo=null;
    private	String CertCode=null;//	证书编号
    /**
     * A String, not a number, so any arithmetic on it requires parsing first, and a non-numeric
     * value will fail that parse.
     */
    private	String LengthOfSchooling=null;//	学习期限
    private	String LearningForm=null;//	学习形式
    private Date GraduationDate=null;//	毕业日期
    /**
     * Separate from GraduationDate; no order between the two dates is enforced.
     */
    private Date LssueCertDate=null;//	发证日期
    private String Content=null;//	评语内容
    /**
     * Active and Deleted are independent Booleans, so a record can hold Active true and Deleted
     * true at once, and either can be null.
     */
    private	Boolean Active=null;//		生效标识
    private	Boolean Deleted=null;//		删除标识
    private	Integer CreatedBy=null;//		创建人
    private	Date CreatedTime=null;//		创建时间
    private	Integer UpdatedBy=null;//		修改人
    private	Date UpdatedTime=null;//		修改时间

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getStudentID() {
        return StudentID;
    }

    public void setStudentID(Integer studentID) {
        StudentID = studentID;
    }

    public String getIDCardNo() {
        return IDCardNo;
    }

    public void setIDCardNo(String IDCardNo) {
        // Uses this. because the parameter name is exactly the field name.
        this.IDCardNo = IDCardNo;
    }

    public String getCertCode() {
        return CertCode;
    }

    public void setCertCode(String certCode) {
        CertCode = certCode;
    }

    public String getLengthOfSchooling() {
        return LengthOfSchooling;
    }

    public void setLengthOfSchooling(String lengthOfSchooling) {
        LengthOfSchooling = lengthOfSchooling;
    }

    public String getLearningForm() {
        return LearningForm;
    }

    public void setLearningForm(String learningForm) {
        LearningForm = learningForm;
    }

    public Date getGraduationDate() {
        return GraduationDate;
    }

    public void setGraduationDate(Date graduationDate) {
        GraduationDate = graduationDate;
    }

    public Date getLssueCertDate() {
        return LssueCertDate;
    }

    public void setLssueCertDate(Date lssueCertDate) {
        LssueCertDate = lssueCertDate;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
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
