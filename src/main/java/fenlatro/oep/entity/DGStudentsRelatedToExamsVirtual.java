/*
 * Extends the student-exam link with separate fields mirroring the exam record's values, plus the
 * student's name. It implements the MultiItemEntity interface from BaseRecyclerViewAdapterHelper,
 * whose getItemType lets a multi-type list adapter pick the layout for each row.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DGStudentsRelatedToExamsVirtual extends DGStudentsRelatedToExams implements MultiItemEntity {
    /**
     * These fields are independent of any exam object; nothing here fills them from an exam or
     * keeps them in step after the exam changes.
     */
    private String ExamBatchCode = null;
    private Integer ExamYear = null;
    private Integer ExamMonth = null;
    private String ExamMonthName = null;
    private String ExamCode = null;
    private String ExamName = null;
    /**
     * Named ExamIsReform and ExamIsOneWay here, so the accessors are getExamIsReform and
     * getExamIsOneWay rather than the exam record's getIsReform and getIsOneWay.
     */
    private Boolean ExamIsReform = null;
    private String ExamMode = null;
    private String ExamInternetLink = null;
    private Boolean ExamIsOneWay = null;
    private Integer ExamProcessExamPercent = null;
    private String StudentName = null;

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

    public String getExamMonthName() {
        return ExamMonthName;
    }

    public void setExamMonthName(String examMonthName) {
        ExamMonthName = examMonthName;
    }

    public String getExamCode() {
        return ExamCode;
    }

    public void setExamCode(String examCode) {
        ExamCode = examCode;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public Boolean getExamIsReform() {
        return ExamIsReform;
    }

    public void setExamIsReform(Boolean examIsReform) {
        ExamIsReform = examIsReform;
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

    public Boolean getExamIsOneWay() {
        return ExamIsOneWay;
    }

    public void setExamIsOneWay(Boolean examIsOneWay) {
        ExamIsOneWay = examIsOneWay;
    }

    public Integer getExamProcessExamPercent() {
        return ExamProcessExamPercent;
    }

    public void setExamProcessExamPercent(Integer examProcessExamPercent) {
        ExamProcessExamPercent = examProcessExamPercent;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    /**
     * 多项目类型
     */
    private int ItemType;

    /**
     * ItemType is a primitive int, so it is 0 until set, unlike the null defaults of the other
     * fields; a row whose type is never set reports type 0 to the adapter.
     */
    public void setItemType(int itemType) {
        ItemType = itemType;
    }

    @Override
    public int getItemType() {
        return ItemType;
    }
}
