/*
 * Holds one answer record as a flat set of nullable fields, each read and written through a plain
 * getter and setter with no checks and no derived values. Every field starts as null, so a null
 * read means the value was never set, not zero, false or empty.
 */
package fenlatro.oep.entity;

import java.util.Date;

public class ExUserQuestionPaperSettingAnswers extends EntityBase {
   /**
    * Unlike the other fields this one starts lower case, but its accessors are still named
    * getSysID and setSysID.
    */
   private Integer sysID=null;
   private Integer QuestionPaperSettingID=null;
   private Integer QuestionPaperID=null;
   private Integer QuestionID=null;
   private Integer StudentID=null;
   private String Answer=null;
   /**
    * Boolean has three states here (null, true, false); writing if (getMark()) unboxes and throws
    * NullPointerException while the field is unset.
    */
   private Boolean Mark=null;
   private Boolean Result=null;
   /**
    * Any Number subclass can be stored, so readers convert with intValue() or doubleValue(); an
    * Integer 5 stored here reads back as 5.0 through doubleValue().
    */
   private Number Score=null;
   /**
    * Kept apart from Score, so setting one never changes the other.
    */
   private Number OriginalScore=null;
   /**
    * Date is mutable and the setter keeps the very object it is given, so later changes to that
    * object show through this getter.
    */
   private Date AnswerTime=null;
   /**
    * No unit is attached to this Integer by this class.
    */
   private Integer Duration=null;
   private Integer SortCode=null;
   private Integer GradeTeacher=null;
   private Date GradeTime=null;
   private Integer CreatedBy=null;
   private Date CreatedTime=null;
   private Integer UpdatedBy=null;
   private Date UpdatedTime=null;
/**
 * Each setter assigns its argument unchanged, null included, so passing null is how a field is
 * cleared.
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
public Number getOriginalScore(){return OriginalScore;}public void setOriginalScore(Number OriginalScore){this.OriginalScore=OriginalScore;}

public Date getAnswerTime(){return AnswerTime;}public void setAnswerTime(Date AnswerTime){this.AnswerTime=AnswerTime;}
public Integer getDuration(){return Duration;}public void setDuration(Integer Duration){this.Duration=Duration;}
public Integer getSortCode(){return SortCode;}public void setSortCode(Integer SortCode){this.SortCode=SortCode;}
public Integer getGradeTeacher(){return GradeTeacher;}public void setGradeTeacher(Integer GradeTeacher){this.GradeTeacher=GradeTeacher;}
public Date getGradeTime(){return GradeTime;}public void setGradeTime(Date GradeTime){this.GradeTime=GradeTime;}
public Integer getCreatedBy(){return CreatedBy;}public void setCreatedBy(Integer CreatedBy){this.CreatedBy=CreatedBy;}
public Date getCreatedTime(){return CreatedTime;}public void setCreatedTime(Date CreatedTime){this.CreatedTime=CreatedTime;}
public Integer getUpdatedBy(){return UpdatedBy;}public void setUpdatedBy(Integer UpdatedBy){this.UpdatedBy=UpdatedBy;}
public Date getUpdatedTime(){return UpdatedTime;}public void setUpdatedTime(Date UpdatedTime){this.UpdatedTime=UpdatedTime;}
}
