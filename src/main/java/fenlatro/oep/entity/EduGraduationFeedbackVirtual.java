/*
 * Adds to the feedback record the same nine display fields, with the same names and types, that
 * EduGraduationApplyVirtual adds to the application record. Each is a caller-set property, and
 * none is computed from the inherited fields.
 */
package fenlatro.oep.entity;

/**
 * 说明：毕业反馈实体类 包含字段
 - 字典字段
 */
public class EduGraduationFeedbackVirtual extends EduGraduationFeedback {
    /**
     * ApplyMonth and ApplyYear are separate from the inherited ApplyDate, so updating one does not
     * update the others.
     */
    private Integer ApplyMonth=null;// 申请月份
    /**
     * Text kept apart from the Integer ApplyMonth; the caller must keep the two in step.
     */
    private String ApplyMonthName=null;// 申请月份的中文名称
    private Integer ApplyYear=null;// 申请年份
    /**
     * A second Integer beside the inherited ApproveStatus that no code here keeps equal to it.
     */
    private Integer ApproveStatusKeyItem=null;//审核状态字段
    private String ApproveStatusName=null;//审核状态名称
    /**
     * Sits beside the inherited GraduationApplyType, and GraduationApplyTypeName holds its text;
     * each is set on its own.
     */
    private Integer GraduationApplyTypeKeyItem=null;//毕业申请类型字段
    private String GraduationApplyTypeName=null;//毕业申请类型名称
    private String StudentName=null;//学生名
    /**
     * A String, held apart from the inherited Integer StudentID.
     */
    private String StudentNo=null;//学号

    public Integer getApplyMonth() {
        return ApplyMonth;
    }

    public void setApplyMonth(Integer applyMonth) {
        ApplyMonth = applyMonth;
    }

    public String getApplyMonthName() {
        return ApplyMonthName;
    }

    public void setApplyMonthName(String applyMonthName) {
        ApplyMonthName = applyMonthName;
    }

    public Integer getApplyYear() {
        return ApplyYear;
    }

    public void setApplyYear(Integer applyYear) {
        ApplyYear = applyYear;
    }

    public Integer getApproveStatusKeyItem() {
        return ApproveStatusKeyItem;
    }

    public void setApproveStatusKeyItem(Integer approveStatusKeyItem) {
        ApproveStatusKeyItem = approveStatusKeyItem;
    }

    public String getApproveStatusName() {
        return ApproveStatusName;
    }

    public void setApproveStatusName(String approveStatusName) {
        ApproveStatusName = approveStatusName;
    }

    public Integer getGraduationApplyTypeKeyItem() {
        return GraduationApplyTypeKeyItem;
    }

    public void setGraduationApplyTypeKeyItem(Integer graduationApplyTypeKeyItem) {
        GraduationApplyTypeKeyItem = graduationApplyTypeKeyItem;
    }

    public String getGraduationApplyTypeName() {
        return GraduationApplyTypeName;
    }

    public void setGraduationApplyTypeName(String graduationApplyTypeName) {
        GraduationApplyTypeName = graduationApplyTypeName;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getStudentNo() {
        return StudentNo;
    }

    public void setStudentNo(String studentNo) {
        StudentNo = studentNo;
    }
}
