/*
 * Extends the training item entity with trainer display data, per-user role flags, rule names and
 * four scores. The added fields are public and also have getters and setters, so a value written
 * directly to a field is the same one the getter returns, and the other way round. The four Is
 * flags are Boolean objects, so each can be true, false or null, and using a null one as an if
 * condition throws NullPointerException on unboxing. The scores are typed as Number, so the stored
 * object may be any numeric subclass and must be read through intValue, doubleValue or a similar
 * method.
 */
package fenlatro.oep.entity;

//*************************************************
//CamItemsInCampaign 虚拟表
//*************************************************
public class CamItemsInCampaignVirtual extends CamItemsInCampaign {

    //培训老师用户ID
    public Integer TrainerTeacherID=null;
    //培训老师代码
    public String TrainerCode =null;
    //培训老师名称
    public String TrainerName =null;

    //是否学员
    public Boolean IsTrainee =null;
    //是否老师
    public Boolean IsTrainer =null;
    //是否安排人
    public Boolean IsManager =null;
    //是否助理
    public Boolean IsAssistant =null;
    //规则名称
    public String RuleNames =null;
    //签到得分
    public Number SignInScore =null;
    //观看视频得分
    public Number WatchVideoScore =null;
    //考试得分
    public Number ExamScore =null;
    //总分
    public Number OverallScore =null;


    /**
     * 取得培训老师用户ID
     */
    public Integer getTrainerTeacherID() {
        // Reads the field added by this class, not the inherited Trainer; the two are stored
        // separately and are not kept in step by any code here.
        return TrainerTeacherID;
    }

    /**
     * 设置培训老师用户ID
     */
    public void setTrainerTeacherID(Integer trainerTeacherID) {
        // Stores the value as given, null included. Inherited getters such as getTrainer are
        // unaffected.
        TrainerTeacherID = trainerTeacherID;
    }

    /**
     * 取得培训老师代码
     */
    public String getTrainerCode() {return TrainerCode; }

    /**
     * 设置培训老师代码
     */
    public void setTrainerCode(String trainerCode) { TrainerCode = trainerCode;}



    /**
     * 取得培训老师名称
     */
    public String getTrainerName() { return TrainerName; }

    /**
     * 设置培训老师名称
     */
    public void setTrainerName(String trainerName) {TrainerName = trainerName; }

    /**
     * 取得是否学员
     */
    public Boolean getIsTrainee() { return IsTrainee; }

    /**
     * 设置是否学员
     */
    public void setIsTrainee(Boolean isTrainee) {IsTrainee = isTrainee; }

    /**
     * 取得是否老师
     */
    public Boolean getIsTrainer() { return IsTrainer; }

    /**
     * 设置是否老师
     */
    public void setIsTrainer(Boolean isTrainer) { IsTrainer = isTrainer; }

    /**
     * 取得是否安排人
     */
    public Boolean getIsManager() { return IsManager;}

    /**
     * 设置是否安排人
     */
    public void setIsManager(Boolean isManager) {IsManager = isManager; }

    /**
     * 取得是否助理
     */
    public Boolean getIsAssistant() { return IsAssistant; }

    /**
     * 设置是否助理
     */
    public void setIsAssistant(Boolean isAssistant) {IsAssistant = isAssistant; }

    /**
     * 取得规则名称
     */
    public String getRuleNames() { return RuleNames; }

    /**
     * 设置规则名称
     */
    public void setRuleNames(String ruleNames) { RuleNames = ruleNames; }

    /**
     * 取得签到得分
     */
    public Number getSignInScore() { return SignInScore; }

    /**
     * 设置签到得分
     */
    public void setSignInScore(Number signInScore) { SignInScore = signInScore; }

    /**
     * 取得观看视频得分
     */
    public Number getWatchVideoScore() { return WatchVideoScore; }

    /**
     * 设置观看视频得分
     */
    public void setWatchVideoScore(Number watchVideoScore) {WatchVideoScore = watchVideoScore; }

    /**
     * 取得考试得分
     */
    public Number getExamScore() {return ExamScore; }

    /**
     * 设置考试得分
     */
    public void setExamScore(Number examScore) {ExamScore = examScore; }

    /**
     * 取得总分
     */
    public Number getOverallScore() {return OverallScore; }

    /**
     * 设置总分
     */
    public void setOverallScore(Number overallScore) { OverallScore = overallScore; }


}
