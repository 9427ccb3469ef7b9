/*
 * Extends the item-to-question-paper link with exam name and times, grader and grading time, score
 * viewing mode details, and a score with its total. The added fields are public and also have
 * getters and setters, so both ways of access read the same value. Every added value starts as
 * null and is stored without checks, and none is derived from another in this class.
 */
package fenlatro.oep.entity;

import java.util.Date;

/**
 * The superclass fields stay private, so a subclass reaches them only through the inherited
 * accessors, while the fields declared here are public.
 */
public class CamItemsUseQuestionPaperSettingsInCampaignVirtual extends CamItemsUseQuestionPaperSettingsInCampaign {
   public String ExamName=null;//考试名称
   /**
    * ExamStartTime and ExamEndTime are separate Dates; no ordering between them is checked here.
    */
   public Date ExamStartTime=null;//考试开始时间
   public Date ExamEndTime=null;//考试结束时间
   /**
    * GradeUserID and GradeTime are set independently, so one can be filled while the other is
    * still null.
    */
   public Integer GradeUserID=null;//阅卷人ID
   public Date GradeTime=null;//阅卷时间
   /**
    * The mode value, its name and its key are three separate fields; nothing here derives the name
    * or the key from ScoreViewingMode.
    */
   public Integer ScoreViewingMode=null;//成绩查看模式
   public String ScoreViewingModeName=null;//成绩查看模式名称
   public String ScoreViewingModeKeyItem=null;//成绩查看模式标识
   /**
    * Score and TotalScore are Numbers with no relation checked. A caller computing a percentage,
    * for example 45 out of 60, gets 45.0 / 60.0 * 100 = 75 through doubleValue, and has to guard a
    * TotalScore that is null or zero first.
    */
   public Number Score=null;//成绩
   public Number TotalScore=null;//总成绩

    /**
     *取得考试名称
     */
    public String getExamName() {
        return ExamName;
    }

    /**
     *设置考试名称
     */
    public void setExamName(String examName) {
        ExamName=examName;
    }

    /**
     * 取得考试开始时间
     */
    public Date getExamStartTime() {
        return ExamStartTime;
    }

    /**
     * 设置考试开始时间
     */
    public void setExamStartTime(Date examStartTime) {
        // Keeps the caller's Date instance rather than a copy.
        ExamStartTime=examStartTime;
    }

    /**
     * 取得考试结束时间
     */
    public Date getExamEndTime() {
        return ExamEndTime;
    }

    /**
     * 设置考试结束时间
     */
    public void setExamEndTime(Date examEndTime) {
        ExamEndTime=examEndTime;
    }

    /**
     * 取得阅卷人ID
     */
    public Integer getGradeUserID() {
        return GradeUserID;
    }

    /**
     * 设置阅卷人ID
     */
    public void setGradeUserID(Integer gradeUserID) {
        GradeUserID=gradeUserID;
    }

    /**
     * 取得阅卷时间
     */
    public Date getGradeTime() {
        return GradeTime;
    }

    /**
     * 设置阅卷时间
     */
    public void setGradeTime(Date gradeTime) {
        GradeTime=gradeTime;
    }

    /**
     * 取得成绩查看模式
     */
    public Integer getScoreViewingMode() {
        return ScoreViewingMode;
    }

    /**
     * 设置成绩查看模式
     */
    public void setScoreViewingMode(Integer scoreViewingMode) {
        ScoreViewingMode=scoreViewingMode;
    }

    /**
     * 取得成绩查看模式名称
     */
    public String getScoreViewingModeName() {
        return ScoreViewingModeName;
    }

    /**
     * 设置成绩查看模式名称
     */
    public void setScoreViewingModeName(String scoreViewingModeName) {
        ScoreViewingModeName=scoreViewingModeName;
    }

    /**
     * 取得成绩查看模式标识
     */
    public String getScoreViewingModeKeyItem() {
        return ScoreViewingModeKeyItem;
    }

    /**
     * 设置成绩查看模式标识
     */
    public void setScoreViewingModeKeyItem(String scoreViewingModeKeyItem) {
        ScoreViewingModeKeyItem=scoreViewingModeKeyItem;
    }

    /**
     * 取得成绩
     */
    public Number getScore() {
        return Score;
    }

    /**
     * 设置成绩
     */
    public void setScore(Number score) {
        // Accepts any Number subclass, so the stored type depends on the caller; read it through
        // intValue or doubleValue instead of casting.
        Score=score;
    }

    /**
     * 取得总成绩
     */
    public Number getTotalScore() {
        return TotalScore;
    }

    /**
     * 设置总成绩
     */
    public void setTotalScore(Number totalScore) {
        // Stores the total as given, null included, with no check against Score.
        TotalScore=totalScore;
    }
}
