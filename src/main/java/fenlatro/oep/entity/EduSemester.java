/*
 * Holds one academic term as a mutable bean: year and term numbers, begin and end dates, and audit
 * stamps. Every field starts as null and is set only through its setter; nothing checks that the
 * begin date precedes the end date, and Date values are stored and returned by reference.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class EduSemester extends EntityBase {
    private Integer sysID = null;//学年学期的ID
    private Integer SchoolYear = null;//学年
    private Integer SchoolMonth = null;//学期
    private Integer CreatedBy = null;//创建人
    /**
     * Spelled CreateTime here, unlike CreatedTime in the other entities, so code copying audit
     * fields between them must use getCreateTime and setCreateTime.
     */
    private Date CreateTime = null;//创建时间
    private Integer UpdatedBy = null;//更新人
    private Date UpdatedTime = null;//更新时间
    /**
     * The term boundaries are independent fields; an end before the begin is stored as given.
     */
    private Date SemesterBegin = null;//学期开始时间
    private Date SemesterEnd = null;//学期结束时间

    public Integer getSysID() {
        return sysID;
    }

    public void setSysID(Integer sysID) {
        this.sysID = sysID;
    }

    public Integer getSchoolYear() {
        return SchoolYear;
    }

    public void setSchoolYear(Integer schoolYear) {
        SchoolYear = schoolYear;
    }

    public Integer getSchoolMonth() {
        return SchoolMonth;
    }

    public void setSchoolMonth(Integer schoolMonth) {
        SchoolMonth = schoolMonth;
    }

    public Integer getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(Integer createdBy) {
        CreatedBy = createdBy;
    }

    public Date getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(Date createTime) {
        CreateTime = createTime;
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

    public Date getSemesterBegin() {
        return SemesterBegin;
    }

    public void setSemesterBegin(Date semesterBegin) {
        SemesterBegin = semesterBegin;
    }

    public Date getSemesterEnd() {
        return SemesterEnd;
    }

    public void setSemesterEnd(Date semesterEnd) {
        SemesterEnd = semesterEnd;
    }
}
