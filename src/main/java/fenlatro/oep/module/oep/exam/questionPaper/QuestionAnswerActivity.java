/*
 * Runs one timed exam attempt. It loads the user's paper details and shows a closing dialog when
 * the exam has ended, has not started or has no submissions left; otherwise it builds one question
 * fragment per page. The load result goes to updateUI, which builds the pager, the answered
 * counts, the section summary sheet and the countdown title. While a paper is open, a repeating
 * timer reports elapsed seconds through settingUserQuestionPaperSetting, which also sends submits
 * and resets built from the loaded settings. Exit, manual submit and time-out each give the
 * current fragment a jump code and the elapsed seconds. The loaded details and the server-time
 * snapshot are shared state that most methods expect to be filled.
 */
package fenlatro.oep.module.oep.exam.questionPaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.QuestionAnswerSummarizeAdapter;
import fenlatro.oep.adapter.ViewPagerAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionInPaperSectionsVirtual;
import fenlatro.oep.entity.ExQuestionPaperSectionsVirtualDetails;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingRelatedToQuestionsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.SettingUserQuestionPaperSettingsInfo;
import fenlatro.oep.entity.enums.QuestionTypePickListKeyItem;
import fenlatro.oep.entity.enums.SettingActionType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.exam.questionPaper.fragment.BaseQuestionFragment;
import fenlatro.oep.module.oep.exam.questionPaper.fragment.ChoiceQuestionFragment;
import fenlatro.oep.module.oep.exam.questionPaper.fragment.GapFillingQuestionFragment;
import fenlatro.oep.module.oep.exam.questionPaper.fragment.SubjectivityQuestionFragment;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SimpleTimerHelper;
import fenlatro.oep.view.NoHorizontalScrollerViewPager;
import fenlatro.oep.view.dialog.kDialog.CancelClick;
import fenlatro.oep.view.dialog.kDialog.ConfirmClick;
import fenlatro.oep.view.dialog.kDialog.UDialog;
import fenlatro.oep.view.popup.AgainStartExamChoicesPopup;

/**
 * Acts as the click listener for the pager-info bar and the submit button, as the page listener
 * that keeps the index label current, and as the item listener for the section summary list.
 */
public class   QuestionAnswerActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Every injected view is filled by x.view().inject in initView, so each stays null until
     * onCreate has called it.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.llPagerInfo)
    private LinearLayout llPagerInfo;
    @ViewInject(R.id.viewpager)
    private NoHorizontalScrollerViewPager viewpager;
    @ViewInject(R.id.design_bottom_sheet1)
    private LinearLayout design_bottom_sheet1;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.llSubmit)
    private LinearLayout llSubmit;
    @ViewInject(R.id.tvUnAnsweredCount)
    private TextView tvUnAnsweredCount;
    @ViewInject(R.id.tvAnsweredCount)
    private TextView tvAnsweredCount;
    @ViewInject(R.id.tvExamName)
    private TextView tvExamName;
    @ViewInject(R.id.tvPagerIndex)
    private TextView tvPagerIndex;
    @ViewInject(R.id.recQuestionAnswerSummarize)
    private RecyclerView recQuestionAnswerSummarize;

    /**
     * Built only in initQuestionAnswerSummarizeView, so it is null until details load;
     * changeBottomSheetBehaviorState reads it without a null check.
     */
    private BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    private int mQuestionPaperSettingID;
    /**
     * Read from the intent, where a missing extra gives 0; the details request always sends it,
     * while settingUserQuestionPaperSetting sends it only when positive.
     */
    public  int mQuestionPaperSettingUsingObjectID;
    private ExUserQuestionPaperSettingsVirtualDetails mQuestionPaperSettingsDetails;
    /**
     * Assigned by updateUI before the pager is built, because updateAnsweredCountUI iterates it.
     */
    private ArrayList<ExQuestionsVirtualDetails> mQuestionsDetails;
    private ViewPagerAdapter mViewPagerAdapter;
    private  QuestionAnswerSummarizeAdapter questionAnswerSummarizeAdapter;
    /**
     * Holds the pages in pager order and is handed to ViewPagerAdapter and exposed through
     * getPagerList.
     */
    private List<Fragment> mListFragment = new ArrayList<>();
    /**
     * Both task fields serve as guards: a new load starts only when the previous task is absent or
     * finished, and the settings task follows the same rule except for submits.
     */
    private CustomAsyncTask<Void, ExUserQuestionPaperSettingsVirtualDetails> mTaskGetUserQuestionPaperSettingsDetails = null;
    private CustomAsyncTask<Void, Pair<Boolean, ArrayList<ExQuestionPaperSettingsVirtual>>> mTaskSettingUserQuestionPaperSetting = null;
    /**
     * Set from the adapter's count once the pager is built; the page label and the progress
     * dialogs divide by it.
     */
    private int mPagerCount = 0;
    /**
     * Recomputed from scratch by updateAnsweredCountUI and shown in the submit, time-out and exit
     * dialogs.
     */
    private int mAnsweredCount = 0;
    private int mUnAnsweredCount = 0;
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    /**
     * Read from the "AnswerDuration" extra; updateTitle subtracts it from ExamDuration*60 before
     * converting to milliseconds, so the arithmetic treats it as seconds already used.
     */
    private int mAnswerDuration;
    private StdSystemBLL mSystemBLL=new StdSystemBLL();

    private CountDownTimer mCountDownTimer=null;
    /**
     * Server clock read once while loading; getServerTime falls back to the device clock and
     * caches it, so the value is a fixed instant, not a running clock.
     */
    private Date mServerTime =null;
    /**
     * Created lazily by startUploadQuestionPaperAnswerTimer and set back to null by
     * stopUploadQuestionPaperAnswerTimer, so a later start builds a fresh helper.
     */
    private SimpleTimerHelper uploadQuestionPaperAnswerTimerHelper=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView
                (R.layout.activity_question_answer);
        // Order matters here: getIntentData fills the IDs that the request sends, and initView
        // injects the views that the load callback writes to.
        getIntentData();
        initView();
        getUserQuestionPaperSettingsDetails();
    }

    //上传失败重试次数
    private int max=0;
    /**
     * Loads the paper details in the background, and onPostExecute decides whether the paper may
     * be taken. A call made while the previous load is still running only shows a toast. With no
     * earlier answers the result goes straight to updateUI; with earlier answers the user chooses
     * between continuing with the loaded data and restarting through a reset.
     */
    private void getUserQuestionPaperSettingsDetails() {
        if (mTaskGetUserQuestionPaperSettingsDetails != null && mTaskGetUserQuestionPaperSettingsDetails.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在获取数据");
            return;
        }
        showLoadingDialog();
        mTaskGetUserQuestionPaperSettingsDetails = new CustomAsyncTask<Void, ExUserQuestionPaperSettingsVirtualDetails>() {
            @Override
            protected ExUserQuestionPaperSettingsVirtualDetails doInBackground(Void... params) {
                // Offline, the task returns null before fetching server time, so the callback
                // shows the no-data toast.
                if (!IsNetWorkConnected()) {
                    return null;
                }
                // Fetched on the worker thread; the gate checks below compare against this
                // snapshot, or against the device clock when it is null.
                mServerTime  = mSystemBLL.GetServerTime();
                // Filter for the BLL: user identity from preferences plus the two IDs from the
                // intent, each 0 when its extra was absent.
                NotNullValueMap<String, Object> applyWhere = new NotNullValueMap<>();
                applyWhere.put("UserType", PreferencesUtils.getUserType());
                applyWhere.put("UserRefSysID", PreferencesUtils.getUserRefSysID());
                applyWhere.put("UserID", PreferencesUtils.getUserID());
                applyWhere.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);
                applyWhere.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                return exQuestionPaperSettingsBLL.GetUserQuestionPaperSettingsDetails( applyWhere);
            }

            @Override
            protected void onPostExecute(ExUserQuestionPaperSettingsVirtualDetails details) {
                super.onPostExecute(details);
                dismissLoadingDialog();
                if (details != null) {
                    final ExQuestionPaperSettingsVirtual settings = details.getExQuestionPaperSettings();
                    // When the settings object is missing, all three gate checks are skipped and
                    // the paper opens anyway.
                    if (settings != null) {
                        // Gates run in order: finished, not yet started, then commit count. The
                        // first one that fails shows a non-cancelable dialog whose confirm closes
                        // the activity, and the details are never stored.
                        if (ExamUtil.isFinished(settings.getExamEndTime(),getServerTime())){
                            showFinishOrNotStartDialog("已经结束了哦！");
                            return;
                        }
                        if (ExamUtil.isNotStarted(settings.getExamStartTime(),settings.getExamEndTime(),getServerTime())){
                            showFinishOrNotStartDialog("还未开始哦！");
                            return;
                        }
                        boolean isCommit = ExamUtil.canCommit(settings, details.getExUserQuestionPaperSettingScores());
                        if (!isCommit){
                            showFinishOrNotStartDialog("超过最大提交次数了哦！");
                            return;
                        }
                    }
                    details.setQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions(true);
                    // Stored before the resume question is asked, because
                    // resetUserQuestionPaperSetting reads the settings from this field and returns
                    // silently without them.
                    mQuestionPaperSettingsDetails = details;
                    final ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> uqrtqs = details.getExUserQuestionPaperSettingRelatedToQuestions();
                    final ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> uqrtqas = details.getExUserQuestionPaperSettingRelatedToQuestionsAttachments();
                    // Restart sends a reset with retainAnswer false, and its callback calls this
                    // method again whether the reset succeeded or failed, so the gates and this
                    // question run once more.
                    if (hasLastAnswer(uqrtqs,uqrtqas)){
                        showAgainStartExamChoicesDialog((s, dialog) -> {
                            dialog.dismiss();
                            updateUI(details);
                        },dialog -> {
                            dialog.dismiss();
                            resetUserQuestionPaperSetting();
                        });
                    }else{
                        updateUI(details);
                    }
                } else {
                    showToast("没有数据");
                }
            }
        };
        mTaskGetUserQuestionPaperSettingsDetails.execute();
        AddTask(mTaskGetUserQuestionPaperSettingsDetails);
    }

    /**
     * Chooses between a plain title and a countdown, and does nothing if the end time has already
     * passed. Without a positive ExamDuration, the countdown runs to ExamEndTime, or the title
     * reads "答题中" when there is no end time. With a positive duration, the remaining time is
     * computed below and capped by the time left before ExamEndTime.
     */
    private void updateTitle(ExUserQuestionPaperSettingsVirtualDetails details){
        if (details==null||details.getExQuestionPaperSettings()==null){
            return;
        }
        final ExQuestionPaperSettingsVirtual s = details.getExQuestionPaperSettings();
        if(!isFinished(s.getExamEndTime())){
            final Date examEndTime = s.getExamEndTime();
            if (CommonHelper.getVal(s.getExamDuration(),0)<=0){
                if (examEndTime==null){
                    setTitle("答题中");
                } else {
                    startCountDownTimer(examEndTime.getTime() - getServerTime().getTime());
                }
            }else{
                // Example: 90 minutes and 600 used seconds give (5400 - 600) * 1000 = 4,800,000
                // ms; if ExamEndTime is only 3,000,000 ms after the snapshot, the timer gets
                // 3,000,000.
                long duration = (s.getExamDuration()*60 - mAnswerDuration)*1000;
                if (examEndTime!=null){
                    long endDuration = examEndTime.getTime() - getServerTime().getTime();
                    if (endDuration <= duration){
                        duration = endDuration;
                    }
                }
               startCountDownTimer(duration);
            }
        }
    }

    /**
     * A null end time never counts as finished, and a null nowTime means the server-time snapshot;
     * the comparison itself is done by CommonHelper.isTimeOutWithTime.
     */
    public boolean isFinished(Date endTime,Date nowTime){
        if (endTime == null){
            return  false;
        }
        final Date now = nowTime==null?getServerTime():nowTime;
        return CommonHelper.isTimeOutWithTime(now,endTime);
    }


    public boolean isFinished(Date endTime){
        return isFinished(endTime,null);
    }


    /**
     * Ticks once a second and writes the remaining time into the title: a formatted time while
     * under one day, otherwise only the whole day count. Android's CountDownTimer calls onFinish
     * at once when the duration is zero or negative, so an end time already past the snapshot
     * starts the time-out path immediately.
     */
    private void startCountDownTimer(long duration){
        mCountDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int day = CommonHelper.getDayByMillisecond(millisUntilFinished);
                if (day <1){
                    setTitle(String.format("倒计时：%s", CommonHelper.getTimeExpend(millisUntilFinished)));
                }else{
                    setTitle(String.format("倒计时：%s天", day));
                }
            }

            @Override
            public void onFinish() {
               setTitle("已结束");
               // Gives the current fragment jump code -5 and the elapsed seconds; nothing happens
               // if no page exists.
               settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowTimeOutSubmitDialog();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Cancels the timer and clears the field, so the calls from both finish and onDestroy are
     * harmless.
     */
    private void closeCountDownTimer(){
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public ExUserQuestionPaperSettingsVirtualDetails getQuestionPaperSettingsDetails() {
        return mQuestionPaperSettingsDetails;
    }

    /**
     * 更新UI
     * @param details
     */
    private void updateUI(ExUserQuestionPaperSettingsVirtualDetails details){
        final ArrayList<ExUserQuestionPaperSettingAnswersVirtual> uqas = details.getExUserQuestionPaperSettingAnswers();
        // Must be assigned before initPagerViewAdapter runs, because that method calls
        // updateAnsweredCountUI, which iterates this list.
        mQuestionsDetails = details.GetExQuestionsDetails();
        initPagerViewAdapter( mQuestionPaperSettingsDetails);
        initQuestionAnswerSummarizeView(details);
    }

    private boolean hasLastAnswer(ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> uqrtqs,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual> uqrtqas){
        // False whenever there are no related-question records, even if attachments exist.
        if(uqrtqs==null||uqrtqs.size()<=0){
            return false;
        }
        for (ExUserQuestionPaperSettingRelatedToQuestionsVirtual uqrtq : uqrtqs) {
            // True as soon as any record has an answer or the attachment list is non-empty.
            // Example: three unanswered records plus one attachment return true on the first pass.
            if (ExamUtil.isAnswered(uqrtq.getAnswer())||(uqrtqas!=null&&uqrtqas.size()>0)){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取传递过来的内容
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Each missing extra reads as 0, which is also what startActivity leaves behind when
            // it omits a null argument.
            mQuestionPaperSettingID = intent.getIntExtra("QuestionPaperSettingID", 0);
            mQuestionPaperSettingUsingObjectID = intent.getIntExtra("QuestionPaperSettingUsingObjectID", 0);
            mAnswerDuration = intent.getIntExtra("AnswerDuration", 0);
        }
    }

    private void initView() {
        // Injection has to come first, since setSupportActionBar and the listeners below use
        // injected views.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        final ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is cleared because titles go to tvTitle through setTitle.
            supportActionBar.setTitle(null);
        }

        viewpager.addOnPageChangeListener(this);
        llSubmit.setOnClickListener(this);
    }

    public void setTitle(String title) {
        // Writes to the custom title view, not to the action bar title, which initView leaves
        // empty.
        tvTitle.setText(title);
    }

    private ArrayList<ExQuestionsVirtualDetails> setAnswerInQuestionDetail(ArrayList<ExQuestionsVirtualDetails>  details
            ,ArrayList<ExUserQuestionPaperSettingAnswersVirtual> uqas
            ,ArrayList<ExUserQuestionPaperSettingRelatedToQuestionsVirtual> uqrtqs){
        if (details==null){
            return  details;
        }
        for (ExQuestionsVirtualDetails detail:details){

        }
        return details;
    }

    /**
     * Creates one fragment per question, chosen by question type. Single and multi choice share
     * ChoiceQuestionFragment, and gap filling and subjectivity each have their own class. A
     * question with no ExQuestions, or of any other type, gets no page. Each fragment receives its
     * index in the details list, which equals its page index only while no question was skipped.
     */
    private void initPagerViewAdapter(ExUserQuestionPaperSettingsVirtualDetails details) {
        ArrayList<ExQuestionsVirtualDetails> questionsDetails = details.GetExQuestionsDetails();
        if(questionsDetails==null){
            return;
        }
        BaseQuestionFragment currFragment = null;
        final int size = questionsDetails.size();
        ExQuestionsVirtualDetails questionsVirtualDetails = null;
        ExQuestionsVirtual questions = null;
        String questionTypePickListKeyItem = null;
        for (int position = 0; position < size; position++) {
            questionsVirtualDetails = questionsDetails.get(position);
            questions = questionsVirtualDetails.getExQuestions();
            if (questions!=null){
                questionTypePickListKeyItem = questions.getQuestionTypePickListKeyItem();
                currFragment = null;
                if (QuestionTypePickListKeyItem.ChoicesSingle.value().equals(questionTypePickListKeyItem)||
                        QuestionTypePickListKeyItem.ChoicesMulti.value().equals(questionTypePickListKeyItem)){
                    currFragment = ChoiceQuestionFragment.newInstance(questionsVirtualDetails,position);
                }else if (QuestionTypePickListKeyItem.GapFilling.value().equals(questionTypePickListKeyItem)){
                    currFragment = GapFillingQuestionFragment.newInstance(questionsVirtualDetails,position);
                }else if (QuestionTypePickListKeyItem.Subjectivity.value().equals(questionTypePickListKeyItem)){
                    currFragment = SubjectivityQuestionFragment.newInstance(questionsVirtualDetails,position);
                }
                if (currFragment!=null){
                    mListFragment.add(currFragment);
                }
            }
        }

        // The counts are refreshed even when no page was built.
        updateAnsweredCountUI();
        // The pager, the page label, the upload timer and the countdown start only when at least
        // one page exists; an empty paper leaves the screen without timers.
        if (mListFragment.size() > 0) {
            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mListFragment);
            viewpager.setAdapter(mViewPagerAdapter);
            mPagerCount = mViewPagerAdapter.getCount();
            viewpager.setCurrentItem(0);
            setUIPageIndex(0);
            startUploadQuestionPaperAnswerTimer();
            updateTitle(details);
        }
    }

    /**
     * 展开时收起
     */
    public void expandBottomSheetBehavior() {
        // Despite the name, it only collapses a sheet that is expanded; before the sheet is built
        // it does nothing.
        if(mBottomSheetBehavior==null){
            return;
        }
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void updateAnsweredCountUI() {
        // Recounts from zero on each call. A question counts as answered when its related record
        // has an answer or the attachment check passes. Questions without a related record count
        // toward neither total, so the two totals together can be less than the page count.
        mAnsweredCount = 0;
        mUnAnsweredCount = 0;
        for (ExQuestionsVirtualDetails qd : mQuestionsDetails) {
            final ExUserQuestionPaperSettingRelatedToQuestionsVirtual uqs = qd.getExUserQuestionPaperSettingRelatedToQuestion();
            final ExQuestionsVirtual qs = qd.getExQuestions();
            if (uqs != null) {
                if (ExamUtil.isAnswered(uqs.getAnswer())||ExamUtil.isAnsweredAttachment(qs,uqs)) {
                    mAnsweredCount++;
                } else {
                    mUnAnsweredCount++;
                }
            }
        }
        tvAnsweredCount.setText(mAnsweredCount + "");
        tvUnAnsweredCount.setText(mUnAnsweredCount + "");
    }

    /**
     * 初始化问题汇总视图
     *
     * @param details
     */
    private void initQuestionAnswerSummarizeView(ExUserQuestionPaperSettingsVirtualDetails details) {

        // The exam name is shown only when it is non-empty; otherwise the layout's text stays.
        if (details.getExQuestionPaperSettings()!=null&&!TextUtils.isEmpty(details.getExQuestionPaperSettings().getExamName())){
            tvExamName.setText(details.getExQuestionPaperSettings().getExamName());
        }
        mBottomSheetBehavior = BottomSheetBehavior.from(design_bottom_sheet1);
        // The pager-info click listener is set only here, after the behavior exists, so onClick
        // never reaches changeBottomSheetBehaviorState with a null behavior.
        llPagerInfo.setOnClickListener(this);
        mBottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Redraws the summary list from the current section data each time the sheet
                // finishes expanding.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (questionAnswerSummarizeAdapter!=null){
                        questionAnswerSummarizeAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });
        ArrayList<ExQuestionPaperSectionsVirtualDetails> qpss = details.GetExQuestionPaperSectionsDetails();
        questionAnswerSummarizeAdapter = new QuestionAnswerSummarizeAdapter(qpss);
        recQuestionAnswerSummarize.setAdapter(questionAnswerSummarizeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recQuestionAnswerSummarize.setLayoutManager(layoutManager);
        questionAnswerSummarizeAdapter.setOnItemClickListener(this);
    }

    public void changeBottomSheetBehaviorState() {
        // Toggles only between expanded and collapsed; in dragging, settling or hidden states it
        // does nothing. It assumes the sheet has been built.
        if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    //-3：作答完毕提交（手动），-4 离开当前试卷，-5作答完毕提交（答题时间结束）
    public boolean settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowExitDialog(){
        // Returns true when a page exists, so back and home are consumed; before the paper loads
        // it returns false and the caller falls back to default behavior.
        final BaseQuestionFragment currFragment = getCurrentFragment();
        if (currFragment!=null){
             currFragment.mJumpType = -4;
             currFragment.settingUserQuestionPaperRelatedToQuestions(getUploadQuestionPaperAnswerTimerSecond());
            return true;
        }
        return false;
    }

    public void settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowSubmitDialog(){
        final BaseQuestionFragment currFragment = getCurrentFragment();
        if (currFragment!=null){
            // Jump code -3 marks a manual submit; as in the exit and time-out variants, nothing
            // happens without a current page.
            currFragment.mJumpType = -3;
            currFragment.settingUserQuestionPaperRelatedToQuestions(getUploadQuestionPaperAnswerTimerSecond());
        }
    }

    public void settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowTimeOutSubmitDialog(){
        final BaseQuestionFragment currFragment = getCurrentFragment();
        if (currFragment!=null){
            currFragment.mJumpType = -5;
            currFragment.settingUserQuestionPaperRelatedToQuestions(getUploadQuestionPaperAnswerTimerSecond());
        }
    }

    public void settingCurFragmentUserQuestionPaperRelatedToQuestions( Integer jumpQuestionID){
        final BaseQuestionFragment currFragment = getCurrentFragment();
        if (currFragment!=null){
            // Passes the target question ID along with the elapsed seconds, and leaves mJumpType
            // unchanged.
            currFragment.settingUserQuestionPaperRelatedToQuestions(getUploadQuestionPaperAnswerTimerSecond(),jumpQuestionID);
        }
    }

    public void jumpToPagerIndexByQuestionID(Integer jumpQuestionID) {
        // An unknown ID maps to 0, so the first page is selected; afterwards the sheet is toggled,
        // which closes it when the jump came from the expanded summary. It assumes the adapter
        // exists.
        final int jumpPosition = getPagerIndexByQuestionID(jumpQuestionID);
        if (mViewPagerAdapter.getCount() > jumpPosition) {
            viewpager.setCurrentItem(jumpPosition);
            changeBottomSheetBehaviorState();
        }
    }

    @Override
    public void onBackPressed() {
        // Before any page exists, back closes the activity normally.
        if (!settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowExitDialog()){
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar home button follows the same rule as back.
            if (settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowExitDialog()){
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    public void showSubmitDialog(){
        // Confirm dismisses the dialog, shows a loading dialog and sends a submit; the unanswered
        // count in the title comes from the last updateAnsweredCountUI.
        UDialog.builder(this,"确定提交吗？")
                .title("未答题数量："+mUnAnsweredCount)
                .button()
                .cancelClick(dialog -> dialog.dismiss())
                .confirmClick((s, dialog) -> {
                    dialog.dismiss();
                    showLoadingDialog("提交中");
                    summitUserQuestionPaperSetting();
                }).build();
    }

    public void showFinishOrNotStartDialog(String message){
        // Non-cancelable; confirming closes the activity.
        UDialog.builder(this,message)
                .button("确定")
                .cancelable(false)
                .confirmClick((s, dialog) -> {
                    dialog.dismiss();
                    finish();
                }).build();
    }

    public void showTimeOutDialog(){
        // Non-cancelable; confirm submits and cancel closes without submitting. Progress reads
        // answered over page count, for example 7/20.
        UDialog.builder(this,String.format("当前做题进度：%s/%s",mAnsweredCount,mPagerCount))
                .title("已到结束时间，是否提交？")
                .button("提交","不提交")
                .cancelable(false)
                .confirmClick((s, dialog) -> {
                    dialog.dismiss();
                    showLoadingDialog("提交中");
                    summitUserQuestionPaperSetting();
                })
                .cancelClick(dialog -> {
                    dialog.dismiss();
                    finish();
                }).build();
    }

    public void showExitDialog(){
        // The callbacks are the other way round from showTimeOutDialog: the cancel callback
        // submits and the confirm callback closes without submitting.
        UDialog.builder(this,"退出前是否提交？")
                .title(String.format("当前做题进度：%s/%s",mAnsweredCount,mPagerCount))
                .button("下次继续","提交")
                .cancelClick(dialog -> {
                    dialog.dismiss();
                    showLoadingDialog("提交中");
                    summitUserQuestionPaperSetting();
                })
                .confirmClick((s, dialog) -> {
                    dialog.dismiss();
                    finish();
                }).build();
    }

    /**
     * 通过 qid 获取 Fragment 的 index
     *
     * @param jumpQuestionID
     * @return
     */
    public int getPagerIndexByQuestionID(Integer jumpQuestionID) {
        // Searches the full question details list, not the fragment list. It returns 0 when the ID
        // is null, the details are not loaded or no question has a matching SysID.
        if (jumpQuestionID != null
                && mQuestionPaperSettingsDetails != null
                && mQuestionPaperSettingsDetails.GetExQuestionsDetails() != null) {
            ArrayList<ExQuestionsVirtualDetails> questionDetails = mQuestionPaperSettingsDetails.GetExQuestionsDetails();
            for (int i = 0; i < questionDetails.size(); i++) {
                ExQuestionsVirtualDetails qds = questionDetails.get(i);
                if (qds != null && qds.getExQuestions() != null
                        && qds.getExQuestions().getSysID() != null
                        && qds.getExQuestions().getSysID().equals(jumpQuestionID)) {
                    return i;
                }
            }
        }
        return 0;
    }

    public void lastPager() {
        final int current = viewpager.getCurrentItem();
        // Stays on the first page instead of going negative.
        if (current != 0) {
            viewpager.setCurrentItem(current - 1);
        }
    }

    public void nextPager() {
        final int current = viewpager.getCurrentItem() + 1;
        // Stops at the last page, index mPagerCount - 1.
        if (current < mPagerCount) {
            viewpager.setCurrentItem(current);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llPagerInfo) {
            changeBottomSheetBehaviorState();
        } else if (id == fenlatro.oep.guangdong.yangjiang.production.R.id.llSubmit) {
            settingCurFragmentUserQuestionPaperRelatedToQuestionsAndShowSubmitDialog();
        }
    }

    /**
     * 切换题目
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        setUIPageIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    private void setUIPageIndex(int position) {
        // The label is one-based: position 0 of 20 pages shows "1/20".
        tvPagerIndex.setText(String.format("%s/%s", position + 1, mPagerCount));
    }


    private void showAgainStartExamChoicesPopup(AgainStartExamChoicesPopup.OnBtnClickListener onBtnClickListener ) {
        final AgainStartExamChoicesPopup popup =new AgainStartExamChoicesPopup().setContext(this).apply();
        popup.showPopup();
        popup.setOnBtnClickListener(onBtnClickListener);
    }


    private void showAgainStartExamChoicesDialog(ConfirmClick confirmClick ,CancelClick cancelClick ) {
        UDialog.builder(this, "是否继续上次答题？")
                .button("继续答题", "重新答题")
                .cancelable(false)
                .confirmClick(confirmClick)
                .cancelClick(cancelClick)
                .build();
    }

    public List<Fragment> getPagerList() {
        return mListFragment;
    }

    public ExQuestionPaperSettingsBLL getBLL() {
        if (exQuestionPaperSettingsBLL == null) {
            exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
        }
        return exQuestionPaperSettingsBLL;
    }

    public void startUploadQuestionPaperAnswerTimer(){
        // An existing helper is reused, so repeated calls do not add listeners. Each
        // secondByInterval callback sends the reported seconds as an AddDuration request that
        // keeps answers.
        if (uploadQuestionPaperAnswerTimerHelper==null){
            uploadQuestionPaperAnswerTimerHelper = new SimpleTimerHelper(this,15);
            uploadQuestionPaperAnswerTimerHelper.setOnTimerTaskRunListener(new SimpleTimerHelper.OnTimerTaskRunListener() {
                @Override
                public void secondByInterval(int second) {
                   addDurationUserQuestionPaperSetting(second);
                }

                @Override
                public void run(int second) {

                }
            });
        }
        uploadQuestionPaperAnswerTimerHelper.start();
    }


    public int getUploadQuestionPaperAnswerTimerSecond(){
        // Returns 0 before the timer starts and after it is stopped, so fragments then receive no
        // elapsed time.
        if(uploadQuestionPaperAnswerTimerHelper!=null){
            return uploadQuestionPaperAnswerTimerHelper.getSecondCountTime();
        }
        return 0;
    }


    //暂停计时
    public void setPauseUploadQuestionPaperAnswerTimer(boolean isPause){
        if (uploadQuestionPaperAnswerTimerHelper!=null){
            uploadQuestionPaperAnswerTimerHelper.setPause(isPause);
        }
    }

    public void resetUploadQuestionPaperAnswerTimer(){
        if (uploadQuestionPaperAnswerTimerHelper!=null){
            uploadQuestionPaperAnswerTimerHelper.resetTimer();
        }
    }


    /**
     * 停止计时
     */
    public void stopUploadQuestionPaperAnswerTimer(){
        if (uploadQuestionPaperAnswerTimerHelper!=null){
            // Pauses the helper before stopping it, then drops it so the next start creates a new
            // one.
            uploadQuestionPaperAnswerTimerHelper.setPause(true);
            uploadQuestionPaperAnswerTimerHelper.stop();
            uploadQuestionPaperAnswerTimerHelper = null;
        }
    }

    public BaseQuestionFragment getCurrentFragment(){
        final int current = viewpager.getCurrentItem();
        // Returns null until the adapter is set, and also when the current item is not a
        // BaseQuestionFragment; every save path above checks for that null.
        if (mViewPagerAdapter!=null && current < mViewPagerAdapter.getCount() && mViewPagerAdapter.getItem(current) instanceof BaseQuestionFragment) {
            return  (BaseQuestionFragment)mViewPagerAdapter.getItem(current);
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Stopping both timers here and in finish keeps the upload and countdown callbacks from
        // firing after the screen goes away; the second call finds both fields null.
        stopUploadQuestionPaperAnswerTimer();
        closeCountDownTimer();
        super.onDestroy();
    }

    @Override
    public void finish() {
        // super.finish runs before the timers stop; the stops only clear fields and cancel timers,
        // so the order does not matter.
        super.finish();
        stopUploadQuestionPaperAnswerTimer();
        closeCountDownTimer();
    }

    public void addDurationUserQuestionPaperSetting(Integer duration){
        // The three wrappers differ only in action type, duration and retainAnswer: AddDuration
        // and submit keep answers, while reset sends false and no duration.
        settingUserQuestionPaperSetting(duration,SettingActionType.AddDuration,true);
    }

    public void summitUserQuestionPaperSetting(){
        settingUserQuestionPaperSetting(null,SettingActionType.Summit,true);
    }

    public void resetUserQuestionPaperSetting(){
        settingUserQuestionPaperSetting(null,SettingActionType.Reset,false);
    }

    /**
     * 添加答题时间到服务器并保存答案
     * @param duration 追加的时间
     * @param actionType 操作类型
     * @param retainAnswer 是否保留答案到服务器
     */
    public void settingUserQuestionPaperSetting(Integer duration,SettingActionType actionType,Boolean retainAnswer){
        ExQuestionPaperSettingsVirtual settingsVirtual = null;
        // Returns silently while no settings are loaded, so an early call sends nothing.
        if (mQuestionPaperSettingsDetails!=null&&mQuestionPaperSettingsDetails.getExQuestionPaperSettings()!=null){
            settingsVirtual=mQuestionPaperSettingsDetails.getExQuestionPaperSettings();
        }
        if (settingsVirtual==null){
           return;
        }
        // Copies the settings fields one by one into the request entity; a field added to the
        // request has to be copied here too.
        final SettingUserQuestionPaperSettingsInfo entity = new SettingUserQuestionPaperSettingsInfo();
        //试卷资料
        entity.setExamMonthName(settingsVirtual.getExamMonthName());
        entity.setMajoringLevelName(settingsVirtual.getMajoringLevelName());
        entity.setExamUnitName(settingsVirtual.getExamUnitName());
        entity.setQuestionPaperSettingCategoryName(settingsVirtual.getQuestionPaperSettingCategoryName());
        entity.setQuestionPaperSettingCategoryPickListKeyItem(settingsVirtual.getQuestionPaperSettingCategoryPickListKeyItem());
        entity.setQuestionOrderTypeName(settingsVirtual.getQuestionOrderTypeName());
        entity.setScoreViewingModeName(settingsVirtual.getScoreViewingModeName());
        entity.setScoreViewingModePickListKeyItem(settingsVirtual.getScoreViewingModePickListKeyItem());
        entity.setExamStatusName(settingsVirtual.getExamStatusName());
        entity.setExamStatusPickListKeyItem(settingsVirtual.getExamStatusPickListKeyItem());
        // 实例化数据
        entity.setCourseCode(settingsVirtual.getCourseCode());
        entity.setCourseName(settingsVirtual.getCourseName());
        entity.setQuestionsCountOfAnswered(settingsVirtual.getQuestionsCountOfAnswered());
        entity.setQuestionsCountOfRightAnswered(settingsVirtual.getQuestionsCountOfRightAnswered());
        entity.setQuestionsCountOfAnswering(settingsVirtual.getQuestionsCountOfAnswering());
        entity.setQuestionsCount(settingsVirtual.getQuestionsCount());
        entity.setSysID(settingsVirtual.getSysID());
        entity.setExamYear(settingsVirtual.getExamYear());
        entity.setExamMonth(settingsVirtual.getExamMonth());
        entity.setExamName(settingsVirtual.getExamName());
        entity.setQuestionPaperID(settingsVirtual.getQuestionPaperID());
        entity.setCourseID(settingsVirtual.getCourseID());
        entity.setMajoringLevel(settingsVirtual.getMajoringLevel());
        entity.setExamUnit(settingsVirtual.getExamUnit());
        entity.setQuestionPaperSettingCategory(settingsVirtual.getQuestionPaperSettingCategory());
        entity.setExamDate(settingsVirtual.getExamDate());
        entity.setExamStartTime(settingsVirtual.getExamStartTime());
        entity.setExamEndTime(settingsVirtual.getExamEndTime());
        entity.setQuestionOrderType(settingsVirtual.getQuestionOrderType());
        entity.setScoreViewingMode(settingsVirtual.getScoreViewingMode());
        entity.setMaxCommitCount(settingsVirtual.getMaxCommitCount());
        entity.setRemark(settingsVirtual.getRemark());
        entity.setExamStatus(settingsVirtual.getExamStatus());
        entity.setActive(settingsVirtual.getActive());
        entity.setCreatedBy(settingsVirtual.getCreatedBy());
        entity.setCreatedTime(settingsVirtual.getCreatedTime());
        entity.setUpdatedBy(settingsVirtual.getUpdatedBy());
        entity.setUpdatedTime(settingsVirtual.getUpdatedTime());
        entity.setRetainAnswer(retainAnswer);
        entity.setUserID(PreferencesUtils.getUserID());
        entity.setUserType(PreferencesUtils.getUserType());
        entity.setUserRefSysID(PreferencesUtils.getUserRefSysID());
        // 0 is the intent default for a missing ID, so the ID is sent only when positive.
        if (mQuestionPaperSettingUsingObjectID>0){
            entity.setQuestionPaperSettingUsingObjectID(mQuestionPaperSettingUsingObjectID);
        }
        entity.setAddDuration(duration);
        if(actionType!=null){
            entity.setSettingActionType(actionType.value());
        }
             // The built request goes through the single-task guard of the overload below.
             settingUserQuestionPaperSetting(entity);
    }

    /**
     * A new request starts only when no earlier one is still running. A call made while one is in
     * flight is dropped, not queued, except a submit, which is always sent. A reset that arrives
     * during a periodic duration upload is still dropped.
     */
    public void settingUserQuestionPaperSetting( SettingUserQuestionPaperSettingsInfo entity){
        if (mTaskSettingUserQuestionPaperSetting == null||mTaskSettingUserQuestionPaperSetting.getStatus() == CustomAsyncTask.Status.FINISHED
                ||(entity.getSettingActionType()!=null&&entity.getSettingActionType() == SettingActionType.Summit.value())){
            mTaskSettingUserQuestionPaperSetting = new CustomAsyncTask<Void, Pair<Boolean, ArrayList<ExQuestionPaperSettingsVirtual>>>() {
                @Override
                protected Pair<Boolean, ArrayList<ExQuestionPaperSettingsVirtual>> doInBackground(Void... params) {
                    // An offline call returns null, which onPostExecute handles as a failure.
                    if(IsNetWorkConnected()){
                        return   getBLL().SettingUserQuestionPaperSetting(entity);
                    }
                    return  null;
                }

                @Override
                protected void onPostExecute(Pair<Boolean, ArrayList<ExQuestionPaperSettingsVirtual>> pair) {
                    super.onPostExecute(pair);
                    dismissLoadingDialog();
                    // On success, a submit opens the success dialog, a reset reloads the paper,
                    // and a request without an action type clears the retry counter; an
                    // AddDuration success needs nothing further.
                    if (pair!=null&&pair.first){
                          if(entity.getSettingActionType()!=null){
                              if (entity.getSettingActionType() == SettingActionType.Summit.value()){
                                  summitSuccess(pair.second);
                              }else if (entity.getSettingActionType() ==SettingActionType.Reset.value()){
                                  getUserQuestionPaperSettingsDetails();
                              }
                          }else{
                              max=0;
                          }
                    }else{
                        // On failure, including an offline null result, a submit shows the error
                        // toast and a reset still reloads. Only a request without an action type
                        // calls this method again, counted by max up to five, and only while the
                        // network is connected.
                        if(entity.getSettingActionType()!=null){
                            if (entity.getSettingActionType() == SettingActionType.Summit.value()){
                              summitError(pair);
                            }else if (entity.getSettingActionType() ==SettingActionType.Reset.value()){
                                getUserQuestionPaperSettingsDetails();
                            }
                        }else if(IsNetWorkConnected()){
                            if (max<5){
                                max++;
                                settingUserQuestionPaperSetting(entity);
                            }
                        }
                    }
                }
            };
            mTaskSettingUserQuestionPaperSetting.execute();
            AddTask(mTaskSettingUserQuestionPaperSetting);
        }
    }

    private void summitSuccess(ArrayList<ExQuestionPaperSettingsVirtual> list){
        // Pauses the upload timer so no more duration reports go out after submission; confirming
        // the dialog closes the activity.
        setPauseUploadQuestionPaperAnswerTimer(true);
        UDialog.builder(this, "提交成功！")
                .button("确定")
                .confirmClick((s, dialog) -> {
                    dialog.dismiss();
                    finish();
                }).build();
    }

    private void summitError(Pair<Boolean, ArrayList<ExQuestionPaperSettingsVirtual>> pair){
            // Also pauses the upload timer and shows a retry toast; the pair argument is not read.
            setPauseUploadQuestionPaperAnswerTimer(true);
            showToast("提交失败，请重试！");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows that are question-in-section items with a QuestionID react; the current
        // fragment then receives that ID with the elapsed seconds.
        Object item = adapter.getItem(position);
        if (!(item instanceof ExQuestionInPaperSectionsVirtual)){
            return;
        }
         ExQuestionInPaperSectionsVirtual virtual= (ExQuestionInPaperSectionsVirtual)item;
         if(virtual.getQuestionID()!=null){
            settingCurFragmentUserQuestionPaperRelatedToQuestions(virtual.getQuestionID());
        }
    }

    public static void startActivity(Activity activity,Integer questionPaperSettingID,Integer questionPaperSettingUsingObjectID,Integer answerDuration){
        Intent intent =new Intent(activity,QuestionAnswerActivity.class);
        // Each null argument leaves its extra out, and getIntentData then reads 0 for it.
        if(questionPaperSettingID!=null){
            intent.putExtra("QuestionPaperSettingID",questionPaperSettingID);
        }
        if(questionPaperSettingUsingObjectID!=null){
            intent.putExtra("QuestionPaperSettingUsingObjectID",questionPaperSettingUsingObjectID);
        }
        if(answerDuration!=null){
            intent.putExtra("AnswerDuration",answerDuration);
        }
        activity.startActivity(intent);
    }

    private Date getServerTime() {
        // Returns the snapshot taken while loading. When the snapshot is null, the device clock is
        // read once and cached, so later calls return that same instant.
        if(mServerTime==null){
            mServerTime  = new Date();
        }
        return mServerTime;
    }
}
