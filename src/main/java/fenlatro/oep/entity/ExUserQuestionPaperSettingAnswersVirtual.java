/*
 * Extends the answer record with user and grader display fields plus a list of attachment records,
 * so one object can carry an answer, who gave it, who graded it and its files. The added fields
 * are plain nullable values with accessors that do no checks. None of them is kept in step with
 * the inherited fields by this class.
 */
package fenlatro.oep.entity;

import java.util.ArrayList;

public class ExUserQuestionPaperSettingAnswersVirtual extends ExUserQuestionPaperSettingAnswers {
	
    private String GradeTeacherCode=null;
    /**
     * These strings sit beside the inherited Integer GradeTeacher, and nothing here links the two.
     */
    private String GradeTeacherName=null;
    private String UserCode=null;
    private String UserName=null;
    private Integer QuestionPaperSettingUsingObjectID=null;
    /**
     * Separate from the inherited StudentID; setting one leaves the other as it was.
     */
    private Integer UserID=null;
    private Integer UserType=null;
    private Integer UserRefSysID=null;
    /**
     * Null until set, so unboxing it to int before it is filled throws NullPointerException.
     */
    private Integer CommitUserCount=null;

	/**
	 * Starts null, not empty, so callers must test for null before iterating.
	 */
	private ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> ExUserQuestionPaperSettingAnswerAttachments=null;
    public String getGradeTeacherCode(){return GradeTeacherCode;}public void setGradeTeacherCode(String GradeTeacherCode){this.GradeTeacherCode=GradeTeacherCode;}
    public String getGradeTeacherName(){return GradeTeacherName;}public void setGradeTeacherName(String GradeTeacherName){this.GradeTeacherName=GradeTeacherName;}
    public String getUserCode(){return UserCode;}public void setUserCode(String UserCode){this.UserCode=UserCode;}
    public String getUserName(){return UserName;}public void setUserName(String UserName){this.UserName=UserName;}
    public Integer getQuestionPaperSettingUsingObjectID(){return QuestionPaperSettingUsingObjectID;}public void setQuestionPaperSettingUsingObjectID(Integer QuestionPaperSettingUsingObjectID){this.QuestionPaperSettingUsingObjectID=QuestionPaperSettingUsingObjectID;}
    public Integer getUserID(){return UserID;}public void setUserID(Integer UserID){this.UserID=UserID;}
    public Integer getUserType(){return UserType;}public void setUserType(Integer UserType){this.UserType=UserType;}
    public Integer getUserRefSysID(){return UserRefSysID;}public void setUserRefSysID(Integer UserRefSysID){this.UserRefSysID=UserRefSysID;}
    public Integer getCommitUserCount(){return CommitUserCount;}public void setCommitUserCount(Integer CommitUserCount){this.CommitUserCount=CommitUserCount;}


    /**
     * The getter returns the stored list itself and the setter keeps the caller's list, so adding
     * or removing items through either reference changes this object.
     */
    public ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> getExUserQuestionPaperSettingAnswerAttachments(){return ExUserQuestionPaperSettingAnswerAttachments;}
	public void setExUserQuestionPaperSettingAnswerAttachments(ArrayList<ExUserQuestionPaperSettingAnswerAttachmentsVirtual> ExUserQuestionPaperSettingAnswerAttachments){this.ExUserQuestionPaperSettingAnswerAttachments=ExUserQuestionPaperSettingAnswerAttachments;}
	
}
