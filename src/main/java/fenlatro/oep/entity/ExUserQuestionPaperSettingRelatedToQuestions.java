/*
 * Holds one per-question answer record with the same field layout as the answer class, minus
 * OriginalScore, GradeTeacher and GradeTime. It extends EntityBase directly, not the answer class,
 * so an instance of one cannot stand in for the other and values must be copied field by field.
 * All fields start null and go through plain accessors with no checks.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExUserQuestionPaperSettingRelatedToQuestions extends EntityBase {
   /**
    * Lower-case name, but the accessors are still getSysID and setSysID.
    */
   private Integer sysID=null;
   private Integer QuestionPaperSettingID=null;
   private Integer QuestionPaperID=null;
   private Integer QuestionID=null;
   private Integer StudentID=null;
   private String Answer=null;
   /**
    * Both Booleans can be null, true or false; unboxing an unset one to boolean throws
    * NullPointerException.
    */
   private Boolean Mark=null;
   private Boolean Result=null;
   /**
    * Accepts any Number subclass; callers pick intValue() or doubleValue() when reading.
    */
   private Number Score=null;
   /**
    * The setter keeps the Date object it is given, so changes made to that object afterwards show
    * through the getter.
    */
   private Date AnswerTime=null;
   private Integer Duration=null;
   private Integer SortCode=null;
   private Integer CreatedBy=null;
   private Date CreatedTime=null;
   private Integer UpdatedBy=null;
   private Date UpdatedTime=null;
/**
 * Setters assign their argument as is, null included, and getters return whatever was last set.
 */
public Integer getSysID(){return sysID;}public void setSysID(Integer sysID){this.sysID=sysID;}
public Integer getQuestionPaperSettingID(){return QuestionPaperSettingID;}public void setQuestionPaperSettingID(Integer QuestionPaperSettingID){this.QuestionPaperSettingID=QuestionPaperSettingID;}
public Integer getQuestionPaperID(){return QuestionPaperID;}public void setQuestionPaperID(Integer QuestionPaperID){this.QuestionPaperID=QuestionPaperID;}
public Integer getQuestionID(){return QuestionID;}public void setQuestionID(Integer QuestionID){this.QuestionID=QuestionID;}
public Integer getStudentID(){return StudentID;}public void setStudentID(Integer StudentID){this.StudentID=StudentID;}
public String getAnswer(){return Answer;}public void setAnswer(String Answer){this.Answer=Answer;}
public Boolean getMark(){return Mark;}public void setMark(Boolean Mark){this.Mark=Mark;}
public Boolean getResult(){return Result;}public void setResult(Boolean Result){this.Result=Result;}
public Number getScore(){return Score;}public void setScore(Number Score){this.Score=Score;}
public Date getAnswerTime(){return AnswerTime;}public void setAnswerTime(Date AnswerTime){this.AnswerTime=AnswerTime;}
public Integer getDuration(){return Duration;}public void setDuration(Integer Duration){this.Duration=Duration;}
public Integer getSortCode(){return SortCode;}public void setSortCode(Integer SortCode){this.SortCode=SortCode;}
public Integer getCreatedBy(){return CreatedBy;}public void setCreatedBy(Integer CreatedBy){this.CreatedBy=CreatedBy;}
public Date getCreatedTime(){return CreatedTime;}public void setCreatedTime(Date CreatedTime){this.CreatedTime=CreatedTime;}
public Integer getUpdatedBy(){return UpdatedBy;}public void setUpdatedBy(Integer UpdatedBy){this.UpdatedBy=UpdatedBy;}
public Date getUpdatedTime(){return UpdatedTime;}public void setUpdatedTime(Date UpdatedTime){this.UpdatedTime=UpdatedTime;}
}
