/*
 * Lists a student's exam papers and turns each into a status card, judged against a supplied
 * server time. For each row, convert decides whether the exam is running, not yet started or over.
 * From that it sets the countdown label, answer progress, start or retake button, last score and
 * view-exam button, using the commit count, maximum commit count, score-viewing mode and grade
 * time. serverTime comes from setNewData or setServerTime. The isExam* checks fill it with the
 * current device time when it is null and keep that value. Start and view-exam buttons, when
 * shown, are registered as child-click views for the host to handle.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Date;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.ExStudentQuestionPaperSettingsVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.view.CountDownTextView;

public class ExamAdapter extends BaseQuickAdapter<ExStudentQuestionPaperSettingsVirtual,BaseViewHolder>
{
    // 当前服务器的时间(用于判断考试是否开始，做出实时的业务判断)
    private Date serverTime;
    public ExamAdapter() {
        super(R.layout.activity_exam_list_item);
    }

    public Date getServerTime() {
        return serverTime;
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExStudentQuestionPaperSettingsVirtual item) {
        helper.setText(R.id.tvExamType,String.format("%s(%s)",
                CommonHelper.getVal(item.getExamName(),""),
                CommonHelper.getVal(item.getQuestionPaperSettingCategoryName(),"")));

        helper.setText(R.id.tvCourseName,"课程:"+CommonHelper.getVal(item.getCourseName(),""));

        // Both stay null unless both times are present. A row missing either time skips the whole
        // status block and only gets the exam-time line, with the missing side left blank.
        Date examStart = null;
        Date examEnd = null;
        if(item.getExamEndTime()!=null && item.getExamStartTime()!=null) {
            examStart = item.getExamStartTime();
            examEnd = item.getExamEndTime();
            // 1、判断是否是考试时间
            if (isExamTime(examStart,examEnd)){
                // Inside the window, the label is computed from serverTime to the end time once
                // per bind.
                setTvCountDownTimerStart(helper,serverTime,examEnd);
                // 显示答题进度
                setTvExamProgressShow(helper,
                        item.getStudentQuestionPaperRelatedToQuestionsAnswersCount(),
                        item.getQuestionPaperQuestionCount());
                // 如果交卷次数大于0
                if (item.getExamCommitCount() != null && item.getExamCommitCount() > 0) {
                    // 如果交卷次数大于等于最大可考试次数，隐藏开始考试按钮
                    Integer cimmitCount = CommonHelper.getVal(item.getExamCommitCount(),0);
                    Integer maxCimmitCount = item.getMaxCommitCount();
                    // A null or negative maximum never hides the button. With 2 commits and a
                    // maximum of 2 the button is hidden, and with a maximum of 3 it reads 重新考试.
                    if(maxCimmitCount!=null && maxCimmitCount>=0 && cimmitCount>=maxCimmitCount){
                        setStartExBtnHide(helper);
                    }else {
                        setStartExBtnShow(helper,"重新考试");
                    }

                    // 按分数查看方式决定是否显示分数和查看考试按钮
                    switch (item.getScoreViewingModePickListKeyItem()) {
                        // While the exam is running, mode 1 shows score and review and mode 3
                        // shows them only once a grade time exists. Mode 2 or any other value
                        // hides both.
                        case "1":
                            // 显示
                            setTvScoreShow(helper,item.getExamScore());
                            setTvLookExShow(helper);
                            break;
                        case "2":
                            setTvScoreHide(helper);
                            setTvLookExHide(helper);
                            break;
                        case "3":
                            // 已评分才显示
                            if(item.getExamGradeTime()!=null){
                                setTvScoreShow(helper,item.getExamScore());
                                setTvLookExShow(helper);
                            }else {
                                setTvScoreHide(helper);
                                setTvLookExHide(helper);
                            }
                            break;
                        default:
                            setTvScoreHide(helper);
                            setTvLookExHide(helper);
                            break;
                    }
                } else {
                    // 隐藏分数及查看考试，显示开始考试按钮
                    setTvScoreHide(helper);
                    setTvLookExHide(helper);
                    setStartExBtnShow(helper,"开始考试");
                }
            }else {
                // 不是考试时间隐藏考试进度，显示具体的状态
                setTvExamProgressHide(helper);
                // 1、未开始
                if (!isExamStarted(examStart)) {
                    setTvCountDownTimerNotStarted(helper);
                    setStartExBtnHide(helper);
                    setTvScoreHide(helper);
                    setTvLookExHide(helper);
                } else {
                    setStartExBtnHide(helper);
                    // 2、已结束
                    setTvCountDownTimerFinish(helper);
                    // 已交卷时按分数查看方式决定是否显示分数和查看考试按钮
                    if (item.getExamCommitCount() != null && item.getExamCommitCount() > 0) {
                        // After the window, modes 1 and 2 both show score and review, unlike
                        // during the exam where mode 2 hides them. Mode 3 still waits for a grade
                        // time.
                        switch (item.getScoreViewingModePickListKeyItem()) {
                            case "1":
                            case "2":
                                setTvLookExShow(helper);
                                setTvScoreShow(helper,item.getExamScore());
                                break;
                            case "3":
                                // 已评分才显示
                                if (item.getExamGradeTime()!=null) {
                                    setTvLookExShow(helper);
                                    setTvScoreShow(helper,item.getExamScore());
                                } else {
                                    setTvLookExHide(helper);
                                    setTvScoreHide(helper);
                                }
                                break;
                            default:
                                setTvLookExHide(helper);
                                setTvScoreHide(helper);
                                break;
                        }
                    } else {
                        // 隐藏分数及查看考试
                        setTvLookExHide(helper);
                        setTvScoreHide(helper);
                    }
                }
            }
        }

        setTvExamTime(helper,examStart,examEnd);
    }

    /**
     * addOnClickListener registers the button for the adapter's item-child click callback, so the
     * host receives taps along with the row position.
     */
    private void setStartExBtnShow(BaseViewHolder helper,String text){
        helper.setText(R.id.tvStartEx,text);
        helper.setGone(R.id.tvStartEx,true);
        helper.addOnClickListener(R.id.tvStartEx);
    }

    private void setStartExBtnHide(BaseViewHolder helper){
        helper.setGone(R.id.tvStartEx,false);
    }

    private void setTvLookExShow(BaseViewHolder helper){
        helper.setGone(R.id.tvLookEx,true);
        helper.addOnClickListener(R.id.tvLookEx);
    }

    private void setTvLookExHide(BaseViewHolder helper){
        helper.setGone(R.id.tvLookEx,false);
    }

    /**
     * A missing score is passed to getVal with 0 as fallback and then formatted by
     * CommonHelper.numberTrans.
     */
    private void setTvScoreShow(BaseViewHolder helper, Number examScore){
        helper.setText(R.id.tvScore,
                String.format("上次交卷分数：%s", CommonHelper.numberTrans(CommonHelper.getVal(examScore,0))));
        helper.setGone(R.id.tvScore,true);
    }

    private void setTvScoreHide(BaseViewHolder helper){
        helper.setGone(R.id.tvScore,false);
    }

    private void setTvExamProgressShow(BaseViewHolder helper,Integer studentQuestionPaperRelatedToQuestionsAnswersCount
            ,Integer questionPaperQuestionCount){
        // Answered count is divided by total as a float, multiplied by 100 and truncated by the
        // int cast. 7 answered of 20 gives 35%, and 2 of 3 gives 66%.
        int progressPercent = (int) ((float) CommonHelper.getVal(studentQuestionPaperRelatedToQuestionsAnswersCount,0)/CommonHelper.getVal(questionPaperQuestionCount,0) *100f);
        helper.setText(R.id.tvExamProgress,"答题进度："+progressPercent+"%");
        helper.setGone(R.id.tvExamProgress,true);
    }

    private void setTvExamProgressHide(BaseViewHolder helper){
        helper.setGone(R.id.tvExamProgress,false);
    }

    /**
     * Both dates go to CommonHelper.getTimeExpend. The orange background marks a running exam,
     * against gray for not started or finished.
     */
    private void setTvCountDownTimerStart(BaseViewHolder helper,Date date1,Date date2){
        helper.setText(R.id.tvCountDownTimer, CommonHelper.getTimeExpend(date1,date2));
        helper.setBackgroundRes(R.id.tvCountDownTimer,R.drawable.bg_border_radius_orange);
    }

    private void setTvCountDownTimerFinish(BaseViewHolder helper){
        helper.setText(R.id.tvCountDownTimer,"已结束");
        helper.setBackgroundRes(R.id.tvCountDownTimer,R.drawable.bg_border_radius_gray2);
    }

    private void setTvCountDownTimerNotStarted(BaseViewHolder helper){
        helper.setText(R.id.tvCountDownTimer,"未开始");
        helper.setBackgroundRes(R.id.tvCountDownTimer,R.drawable.bg_border_radius_gray2);
    }


    /**
     * Formats both ends as yyyy-MM-dd HH:mm, joined by 至 after the 考试时间： label. A null date leaves
     * its side empty.
     */
    public void setTvExamTime(BaseViewHolder helper,Date date1, Date date2) {
        String dateTimeStr = String.format("%s%s至%s","考试时间：",date1!=null? CommonConvertor.DateTimeToString(date1,"yyyy-MM-dd HH:mm"):"",
                date2!=null?CommonConvertor.DateTimeToString(date2,"yyyy-MM-dd HH:mm"):"");
        helper.setText(R.id.tvExamTime,dateTimeStr);
    }

    /**
     * serverTime is stored before super.setNewData so that rows bound by the refresh are judged
     * against the new time.
     */
    public void setNewData( ArrayList<ExStudentQuestionPaperSettingsVirtual> data,Date serverTime) {
        this.serverTime = serverTime;
        super.setNewData(data);
    }

    /**
     * Running means isTimeOutWithTime holds for the start but not for the end, both checked
     * against serverTime.
     */
    public boolean isExamTime(Date examStart, Date examEnd){
        if(serverTime==null){
            serverTime = new Date();
        }
        return CommonHelper.isTimeOutWithTime(serverTime,examStart)&& !CommonHelper.isTimeOutWithTime(serverTime,examEnd);
    }

    /**
     * The same start check as in isExamTime. convert uses it to tell a not-yet-started exam from a
     * finished one once the exam is outside the window.
     */
    public boolean isExamStarted(Date examStart){
        if(serverTime==null){
            serverTime = new Date();
        }
        return CommonHelper.isTimeOutWithTime(serverTime,examStart);
    }

    /**
     * Applies the same CommonHelper check to the end time alone, with the same device-time
     * fallback for serverTime.
     */
    public boolean isExamEnding(Date examEnd){
        if(serverTime == null) {
            serverTime = new Date();
        }
        return CommonHelper.isTimeOutWithTime(serverTime,examEnd);
    }

    /**
     * Callback type carrying a finished CountDownTextView and its adapter position.
     */
    public interface OnCountDownTextViewFinishListener{
        void onFinish(CountDownTextView counterView, int position);
    }
}
