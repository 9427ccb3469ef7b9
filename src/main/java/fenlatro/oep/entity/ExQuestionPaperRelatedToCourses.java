/*
 * Links one question paper to one course, as a row with its own sysID, the two foreign ids and
 * creator and updater audit data. Each row holds a single CourseID, so a paper tied to several
 * courses needs one row per course.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExQuestionPaperRelatedToCourses extends EntityBase {
    private Integer sysID = null;
    public Integer getSysID() {
        return sysID;
    }
    public void setSysID(Integer value) {
        sysID = value;
    }

    /**
     * Both ids are nullable wrappers, so a row can exist with either side unset; no setter rejects
     * that.
     */
    private Integer QuestionPaperID = null;
    public Integer getQuestionPaperID() {
        return QuestionPaperID;
    }
    public void setQuestionPaperID(Integer value) {
        QuestionPaperID = value;
    }

    private Integer CourseID = null;
    public Integer getCourseID() {
        return CourseID;
    }
    public void setCourseID(Integer value) {
        CourseID = value;
    }

    private Integer CreatedBy = null;
    public Integer getCreatedBy() {
        return CreatedBy;
    }
    public void setCreatedBy(Integer value) {
        CreatedBy = value;
    }

    private Date CreatedTime = null;
    public Date getCreatedTime() {
        return CreatedTime;
    }
    public void setCreatedTime(Date value) {
        CreatedTime = value;
    }

    private Integer UpdatedBy = null;
    public Integer getUpdatedBy() {
        return UpdatedBy;
    }
    public void setUpdatedBy(Integer value) {
        UpdatedBy = value;
    }

    private Date UpdatedTime = null;
    public Date getUpdatedTime() {
        return UpdatedTime;
    }
    public void setUpdatedTime(Date value) {
        UpdatedTime = value;
    }

}
