/*
 * Extends the application record with display and lookup fields: apply month and year, a month
 * name, key items and names for approval status and apply type, and the student's name and number.
 * The caller sets all of these; nothing here derives them from the inherited ApplyDate,
 * ApproveStatus or GraduationApplyType.
 */
package fenlatro.oep.entity;

public class EduGraduationApplyVirtual extends EduGraduationApply {
 	/**
 	 * ApplyMonth and ApplyYear are independent of the inherited ApplyDate and can disagree with it
 	 * if only one is updated.
 	 */
 	private Integer ApplyMonth=null;// 申请月份
 	private	String ApplyMonthName=null;// 申请月份的中文名称
 	private	Integer ApplyYear=null;// 申请年份
 	/**
 	 * A second Integer beside the inherited ApproveStatus; no code keeps the two equal.
 	 */
 	private Integer ApproveStatusKeyItem=null;//审核状态字段
    private String ApproveStatusName=null;//审核状态名称
    /**
     * Sits beside the inherited GraduationApplyType in the same way, with GraduationApplyTypeName
     * as its text; each of the three is set on its own.
     */
    private Integer GraduationApplyTypeKeyItem=null;//毕业申请类型字段
    private String GraduationApplyTypeName=null;//毕业申请类型名称
    private String StudentName=null;//学生名
    /**
     * A String, unlike the inherited Integer StudentID, so the two identifiers are held and set
     * separately.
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
