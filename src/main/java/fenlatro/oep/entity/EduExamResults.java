package fenlatro.oep.entity;

import java.util.Date;

//[EduExamResults]（[考试成绩表:本科] EduExamResults）数据实体
public  class EduExamResults extends EntityBase {
    /**
     * sysID ID *
     */
    private Integer sysID=null;

    /**
     * StudentID 学生ID *
     */
    private Integer StudentID=null;

    /**
     * ExamID 考试ID *
     */
    private Integer ExamID=null;

    /**
     * ProcessTotalResult 平时成绩 *
     */
    private Double ProcessTotalResult=null;

    /**
     * Result1 项目1 *
     */
    private Double Result1=null;

    /**
     * Result2 项目2 *
     */
    private Double Result2=null;

    /**
     * Result3 项目3 *
     */
    private Double Result3=null;

    /**
     * Result4 项目4 *
     */
    private Double Result4=null;

    /**
     * Result5 项目5 *
     */
    private Double Result5=null;

    /**
     * Result6 项目6 *
     */
    private Double Result6=null;

    /**
     * Result7 项目7 *
     */
    private Double Result7=null;

    /**
     * Result8 项目8 *
     */
    private Double Result8=null;

    /**
     * Result9 项目9 *
     */
    private Double Result9=null;

    /**
     * Result10 项目10 *
     */
    private Double Result10=null;

    /**
     * Result11 项目11 *
     */
    private Double Result11=null;

    /**
     * Result12 项目12 *
     */
    private Double Result12=null;

    /**
     * Result13 项目13 *
     */
    private Double Result13=null;

    /**
     * Result14 项目14 *
     */
    private Double Result14=null;

    /**
     * Result15 项目15 *
     */
    private Double Result15=null;

    /**
     * CreatedBy 创建者 *
     */
    private Integer CreatedBy=null;

    /**
     * CreatedTime 创建时间 *
     */
    private Date CreatedTime=null;

    /**
     * ClassID 班级ID *
     */
    private Integer ClassID=null;

    /**
     * ExamResult 期末成绩 *
     */
    private Double ExamResult=null;

    /**
     * OverallGrade 综合成绩 *
     */
    private Double OverallGrade=null;

    /**
     * Remark 备注 *
     */
    private String Remark=null;

    /**
     * UpdatedBy 更新者 *
     */
    private Integer UpdatedBy=null;

    /**
     * UpdatedTime 更新时间 *
     */
    private Date UpdatedTime=null;

    /**
     * Apply 是否申请重修考试 *
     */
    private Boolean Apply=null;

    /**
     * RetentionExam 是否在学校重修*
     */
    private Boolean RetentionExam=null;

    /**
     * UnifiedExamResultID 统考成绩ID *
     */
    private Integer UnifiedExamResultID=null;


    /**
     * CourseID 课程ID *
     */
    private Integer CourseID=null;


    /**
     * DegreeExamID 学位考试ID *
     */
    private Integer DegreeExamID=null;

    /**
     * CPSStatus FE CPS审核状态*
     */
    private Integer CPSStatus=null;

    /**
     * OEPStatus FE OEP审核状态*
     */
    private Integer OEPStatus=null;

    /**
     * OEPProcessTotalResult OEP批量导入平时成绩*
     */
    private Double OEPProcessTotalResult=null;

    /**
     * OEPProcessTotalResultInputBy 平时成绩录入人 *
     */
    private Integer OEPProcessTotalResultInputBy=null;

    /**
     * OEPProcessTotalResultUpdatedTime 平成绩更新时间 *
     */
    private Date OEPProcessTotalResultUpdatedTime=null;

    /**
     * ID *
     * @return 返回ID *
     */

    public Integer getSysID() {
        // Getters return the stored reference. The Date getters hand out the same instance, so
        // changing it changes this entity.
        return sysID;
    }
    /**
     * ID *
     * @param value 新的ID值 *
     */
    public void setSysID(Integer value) {
        this.sysID = value;
    }

    /**
     * 学生ID *
     * @return 返回学生ID *
     */

    public Integer getStudentID() {
        return StudentID;
    }
    /**
     * 学生ID *
     * @param value 新的学生ID值 *
     */
    public void setStudentID(Integer value) {
        this.StudentID = value;
    }

    /**
     * 考试ID *
     * @return 返回考试ID *
     */

    public Integer getExamID() {
        return ExamID;
    }
    /**
     * 考试ID *
     * @param value 新的考试ID值 *
     */
    public void setExamID(Integer value) {
        this.ExamID = value;
    }

    /**
     * 平时成绩 *
     * @return 返回平时成绩 *
     */

    public Double getProcessTotalResult() {
        // Whether null or a number, the value is passed through unchanged. No range check is
        // applied here.
        return ProcessTotalResult;
    }
    /**
     * 平时成绩 *
     * @param value 新的平时成绩值 *
     */
    public void setProcessTotalResult(Double value) {
        this.ProcessTotalResult = value;
    }

    /**
     * 项目1 *
     * @return 返回项目1 *
     */

    public Double getResult1() {
        return Result1;
    }
    /**
     * 项目1 *
     * @param value 新的项目1值 *
     */
    public void setResult1(Double value) {
        this.Result1 = value;
    }

    /**
     * 项目2 *
     * @return 返回项目2 *
     */

    public Double getResult2() {
        return Result2;
    }
    /**
     * 项目2 *
     * @param value 新的项目2值 *
     */
    public void setResult2(Double value) {
        this.Result2 = value;
    }

    /**
     * 项目3 *
     * @return 返回项目3 *
     */

    public Double getResult3() {
        return Result3;
    }
    /**
     * 项目3 *
     * @param value 新的项目3值 *
     */
    public void setResult3(Double value) {
        this.Result3 = value;
    }

    /**
     * 项目4 *
     * @return 返回项目4 *
     */

    public Double getResult4() {
        return Result4;
    }
    /**
     * 项目4 *
     * @param value 新的项目4值 *
     */
    public void setResult4(Double value) {
        this.Result4 = value;
    }

    /**
     * 项目5 *
     * @return 返回项目5 *
     */

    public Double getResult5() {
        return Result5;
    }
    /**
     * 项目5 *
     * @param value 新的项目5值 *
     */
    public void setResult5(Double value) {
        this.Result5 = value;
    }

    /**
     * 项目6 *
     * @return 返回项目6 *
     */

    public Double getResult6() {
        return Result6;
    }
    /**
     * 项目6 *
     * @param value 新的项目6值 *
     */
    public void setResult6(Double value) {
        this.Result6 = value;
    }

    /**
     * 项目7 *
     * @return 返回项目7 *
     */

    public Double getResult7() {
        return Result7;
    }
    /**
     * 项目7 *
     * @param value 新的项目7值 *
     */
    public void setResult7(Double value) {
        this.Result7 = value;
    }

    /**
     * 项目8 *
     * @return 返回项目8 *
     */

    public Double getResult8() {
        return Result8;
    }
    /**
     * 项目8 *
     * @param value 新的项目8值 *
     */
    public void setResult8(Double value) {
        this.Result8 = value;
    }

    /**
     * 项目9 *
     * @return 返回项目9 *
     */

    public Double getResult9() {
        return Result9;
    }
    /**
     * 项目9 *
     * @param value 新的项目9值 *
     */
    public void setResult9(Double value) {
        this.Result9 = value;
    }

    /**
     * 项目10 *
     * @return 返回项目10 *
     */

    public Double getResult10() {
        return Result10;
    }
    /**
     * 项目10 *
     * @param value 新的项目10值 *
     */
    public void setResult10(Double value) {
        this.Result10 = value;
    }

    /**
     * 项目11 *
     * @return 返回项目11 *
     */

    public Double getResult11() {
        return Result11;
    }
    /**
     * 项目11 *
     * @param value 新的项目11值 *
     */
    public void setResult11(Double value) {
        this.Result11 = value;
    }

    /**
     * 项目12 *
     * @return 返回项目12 *
     */

    public Double getResult12() {
        return Result12;
    }
    /**
     * 项目12 *
     * @param value 新的项目12值 *
     */
    public void setResult12(Double value) {
        this.Result12 = value;
    }

    /**
     * 项目13 *
     * @return 返回项目13 *
     */

    public Double getResult13() {
        return Result13;
    }
    /**
     * 项目13 *
     * @param value 新的项目13值 *
     */
    public void setResult13(Double value) {
        this.Result13 = value;
    }

    /**
     * 项目14 *
     * @return 返回项目14 *
     */

    public Double getResult14() {
        return Result14;
    }
    /**
     * 项目14 *
     * @param value 新的项目14值 *
     */
    public void setResult14(Double value) {
        this.Result14 = value;
    }

    /**
     * 项目15 *
     * @return 返回项目15 *
     */

    public Double getResult15() {
        return Result15;
    }
    /**
     * 项目15 *
     * @param value 新的项目15值 *
     */
    public void setResult15(Double value) {
        this.Result15 = value;
    }

    /**
     * 创建者 *
     * @return 返回创建者 *
     */

    public Integer getCreatedBy() {
        return CreatedBy;
    }
    /**
     * 创建者 *
     * @param value 新的创建者值 *
     */
    public void setCreatedBy(Integer value) {
        this.CreatedBy = value;
    }

    /**
     * 创建时间 *
     * @return 返回创建时间 *
     */

    public Date getCreatedTime() {
        return CreatedTime;
    }
    /**
     * 创建时间 *
     * @param value 新的创建时间值 *
     */
    public void setCreatedTime(Date value) {
        this.CreatedTime = value;
    }

    /**
     * 班级ID *
     * @return 返回班级ID *
     */

    public Integer getClassID() {
        return ClassID;
    }
    /**
     * 班级ID *
     * @param value 新的班级ID值 *
     */
    public void setClassID(Integer value) {
        this.ClassID = value;
    }

    /**
     * 期末成绩 *
     * @return 返回期末成绩 *
     */

    public Double getExamResult() {
        return ExamResult;
    }
    /**
     * 期末成绩 *
     * @param value 新的期末成绩值 *
     */
    public void setExamResult(Double value) {
        this.ExamResult = value;
    }

    /**
     * 综合成绩 *
     * @return 返回综合成绩 *
     */

    public Double getOverallGrade() {
        return OverallGrade;
    }
    /**
     * 综合成绩 *
     * @param value 新的综合成绩值 *
     */
    public void setOverallGrade(Double value) {
        this.OverallGrade = value;
    }

    /**
     * 备注 *
     * @return 返回备注 *
     */

    public String getRemark() {
        return Remark;
    }
    /**
     * 备注 *
     * @param value 新的备注值 *
     */
    public void setRemark(String value) {
        this.Remark = value;
    }

    /**
     * 更新者 *
     * @return 返回更新者 *
     */

    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    /**
     * 更新者 *
     * @param value 新的更新者值 *
     */
    public void setUpdatedBy(Integer value) {
        this.UpdatedBy = value;
    }

    /**
     * 更新时间 *
     * @return 返回更新时间 *
     */

    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    /**
     * 更新时间 *
     * @param value 新的更新时间值 *
     */
    public void setUpdatedTime(Date value) {
        this.UpdatedTime = value;
    }

    /**
     * 是否申请重修考试 *
     * @return 返回是否申请重修考试 *
     */

    public Boolean getApply() {
        return Apply;
    }
    /**
     * 是否申请重修考试 *
     * @param value 新的是否申请重修考试值 *
     */
    public void setApply(Boolean value) {
        this.Apply = value;
    }

    /**
     * 是否在学校重修*
     * @return 返回是否在学校重修*
     */

    public Boolean getRetentionExam() {
        return RetentionExam;
    }
    /**
     * 是否在学校重修*
     * @param value 新的是否在学校重修值 *
     */
    public void setRetentionExam(Boolean value) {
        this.RetentionExam = value;
    }

    /**
     * 统考成绩ID *
     * @return 返回统考成绩ID *
     */

    public Integer getUnifiedExamResultID() {
        return UnifiedExamResultID;
    }
    /**
     * 统考成绩ID *
     * @param value 新的统考成绩ID值 *
     */
    public void setUnifiedExamResultID(Integer value) {
        this.UnifiedExamResultID = value;
    }

    /**
     * 课程ID *
     * @return 返回课程ID *
     */

    public Integer getCourseID() {
        return CourseID;
    }
    /**
     * 课程ID *
     * @param value 新的课程ID值 *
     */
    public void setCourseID(Integer value) {
        this.CourseID = value;
    }

    /**
     * 学位考试ID *
     * @return 返回学位考试ID *
     */

    public Integer getDegreeExamID() {
        return DegreeExamID;
    }
    /**
     * 学位考试ID *
     * @param value 新的学位考试ID值 *
     */
    public void setDegreeExamID(Integer value) {
        this.DegreeExamID = value;
    }

    /**
     * FE CPS审核状态*
     * @return 返回CPS审核状态*
     */

    public Integer getCPSStatus() {
        return CPSStatus;
    }
    /**
     * FE CPS审核状态*
     * @param value 新的CPS审核状态值 *
     */
    public void setCPSStatus(Integer value) {
        this.CPSStatus = value;
    }  /**
     * OEP审核状态*
     * @return 返回OEP审核状态*
     */

    public Integer getOEPStatus() {
        return OEPStatus;
    }
    /**
     * OEP审核状态*
     * @param value 新的OEP审核状态值 *
     */
    public void setOEPStatus(Integer value) {
        this.OEPStatus = value;
    }

    /**
     * OEP批量导入平时成绩*
     * @return 返回批量导入平时成绩*
     */

    public Double getOEPProcessTotalResult() {
        return OEPProcessTotalResult;
    }
    /**
     * OEP批量导入平时成绩*
     * @param value 新的OEP批量导入平时成绩值 *
     */
    public void setOEPProcessTotalResult(Double value) {
        this.OEPProcessTotalResult = value;
    }

    /**
     * 平时成绩录入人 *
     * @return 返回平时成绩录入人 *
     */

    public Integer getOEPProcessTotalResultInputBy() {
        return OEPProcessTotalResultInputBy;
    }
    /**
     * 平时成绩录入人 *
     * @param value 新的平时成绩录入人值 *
     */
    public void setOEPProcessTotalResultInputBy(Integer value) {
        this.OEPProcessTotalResultInputBy = value;
    }

    /**
     * 平时成绩更新时间 *
     * @return 返回平时成绩更新时间 *
     */

    public Date getOEPProcessTotalResultUpdatedTime() {
        return OEPProcessTotalResultUpdatedTime;
    }
    /**
     * 平时成绩更新时间 *
     * @param value 新的平时成绩更新时间值 *
     */
    public void setOEPProcessTotalResultUpdatedTime(Date value) {
        this.OEPProcessTotalResultUpdatedTime = value;
    }
}
