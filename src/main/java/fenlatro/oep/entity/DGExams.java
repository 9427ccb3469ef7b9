/*
 * Holds one exam batch record: batch and exam codes, year and month, name, mode, a link, reform
 * and one-way flags, a process exam percentage, a deleted flag, and creation and update stamps.
 * Each field starts null, and the accessors store and return values unchanged.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class DGExams extends EntityBase {
    private Integer sysID = null;
    private String ExamBatchCode = null;
    /**
     * Year and month are separate Integers rather than a Date, and nothing here checks that the
     * month lies within 1 to 12.
     */
    private Integer ExamYear = null;
    private Integer ExamMonth = null;
    private String ExamCode = null;
    private Integer CreatedBy = null;
    private Date CreatedTime = null;
    private Integer UpdatedBy = null;
    private Date UpdatedTime = null;
    private String ExamName = null;
    private Boolean Deleted = null;
    private Boolean IsReform = null;
    private String ExamMode = null;
    /**
     * Kept as a plain String; nothing here parses or checks it as a URL.
     */
    private String ExamInternetLink = null;
    private Boolean IsOneWay = null;
    /**
     * Any Integer is stored as given, with no bounds check, and null means unset.
     */
    private Integer ProcessExamPercent = null;


    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }


    public String getExamBatchCode() {
        return ExamBatchCode;
    }

    public void setExamBatchCode(String examBatchCode) {
        ExamBatchCode = examBatchCode;
    }


    public Integer getExamYear() {
        return ExamYear;
    }

    public void setExamYear(Integer examYear) {
        ExamYear = examYear;
    }


    public Integer getExamMonth() {
        return ExamMonth;
    }

    public void setExamMonth(Integer examMonth) {
        ExamMonth = examMonth;
    }


    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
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


    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }


    /**
     * Deleted is a nullable Boolean; null is distinct from false, and unboxing null in a condition
     * throws NullPointerException.
     */
    public Boolean getDeleted() {
        return Deleted;
    }

    public void setDeleted(Boolean deleted) {
        Deleted = deleted;
    }


    /**
     * The accessor names keep the Is prefix as getIsReform and setIsReform, and the same holds for
     * getIsOneWay; there is no isReform method to call.
     */
    public Boolean getIsReform() {
        return IsReform;
    }

    public void setIsReform(Boolean isReform) {
        IsReform = isReform;
    }


    public String getExamMode() {
        return ExamMode;
    }

    public void setExamMode(String examMode) {
        ExamMode = examMode;
    }


    public String getExamInternetLink() {
        return ExamInternetLink;
    }

    public void setExamInternetLink(String examInternetLink) {
        ExamInternetLink = examInternetLink;
    }


    public Boolean getIsOneWay() {
        return IsOneWay;
    }

    public void setIsOneWay(Boolean isOneWay) {
        IsOneWay = isOneWay;
    }


    public Integer getProcessExamPercent() {
        return ProcessExamPercent;
    }

    public void setProcessExamPercent(Integer processExamPercent) {
        ProcessExamPercent = processExamPercent;
    }


}
