/*
 * Shows one user's filled-in question paper (exam, homework or questionnaire) as a scrollable list
 * of questions with their answers. onCreate reads the paper and user identifiers from the
 * launching intent, binds the views, then starts a background task that fetches the server time
 * and the user's paper details; onPostExecute sets the title and fills the adapter.
 * Pull-to-refresh reruns the same fetch, and only one fetch runs at a time. User identifiers that
 * are zero or below fall back to the logged-in user's values from preferences. The static
 * startActivity overloads build the launching intent.
 */
package fenlatro.oep.module.oep.exam.questionPaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.QuestionPaperAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

public class QuestionPaperActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(R.id.swipeRefresh)
    private SwipeRefreshLayout swipeRefresh;
    @ViewInject(R.id.recQuestion)
    private RecyclerView mRecQuestion;
    /**
     * 标题
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;

    /**
     * toolbar
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;

    /**
     * These identifiers stay 0 when the intent does not supply them; the private getters further
     * down treat any value of zero or below as unset.
     */
    private int mQuestionPaperSettingID;
    private int mQuestionPaperSettingUsingObjectID;
    private int mUserType;
    private int mUserRefSysID;
    private int mUserID;
    //获取答案
    private CustomAsyncTask mTaskGetUserQuestionPaperSettingsDetails = null;
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    private QuestionPaperAdapter mAdapter;

    private View notDataView = null;
    /**
     * Set only when the activity is launched with the answers extra; updateTitle reads its user
     * name for the title suffix.
     */
    private ExUserQuestionPaperSettingAnswersVirtual mPaperSettingAnswers = null;
    /**
     * Handed to the adapter once in initView, so a later change here does not reach the adapter;
     * null when the extra is absent.
     */
    private Date mSemesterEnd;

    private StdSystemBLL systemBLL = new StdSystemBLL();
    /**
     * Written from the background thread in doInBackground and read lazily through getServerTime.
     */
    private Date mServerTime = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_paper);
        // The order matters: the adapter built in initView needs mSemesterEnd from the intent, and
        // the fetch needs swipeRefresh and the adapter to exist.
        getIntentData();
        initView();
        getUserQuestionPaperSettingsDetails();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the key is absent, so mSemesterEnd may stay
            // null.
            mSemesterEnd = (Date) intent.getSerializableExtra("SemesterEnd");
            // The answers extra is checked first, so when an intent carries both object extras the
            // answers branch wins and the settings branch is skipped.
            if (intent.getSerializableExtra("ExUserQuestionPaperSettingAnswersVirtual") != null) {
                mPaperSettingAnswers = (ExUserQuestionPaperSettingAnswersVirtual) intent.getSerializableExtra("ExUserQuestionPaperSettingAnswersVirtual");
                mQuestionPaperSettingID = mPaperSettingAnswers.getQuestionPaperSettingID();
                mQuestionPaperSettingUsingObjectID = mPaperSettingAnswers.getQuestionPaperSettingUsingObjectID();
                mUserType = mPaperSettingAnswers.getUserType();
                mUserRefSysID = mPaperSettingAnswers.getUserRefSysID();
                mUserID = mPaperSettingAnswers.getUserID();
            } else if (intent.getSerializableExtra("ExQuestionPaperSettingsVirtual") != null) {
                ExQuestionPaperSettingsVirtual paperSettings = (ExQuestionPaperSettingsVirtual) intent.getSerializableExtra("ExQuestionPaperSettingsVirtual");
                mQuestionPaperSettingID = paperSettings.getSysID();
                mQuestionPaperSettingUsingObjectID = CommonHelper.getVal(paperSettings.getQuestionPaperSettingUsingObjectID(), 0);
            } else {
                // getIntExtra returns the default 0 for missing keys, which again triggers the
                // preference fallback for the user fields.
                mQuestionPaperSettingID = intent.getIntExtra("QuestionPaperSettingID", 0);
                mQuestionPaperSettingUsingObjectID = intent.getIntExtra("QuestionPaperSettingUsingObjectID", 0);
                mUserType = intent.getIntExtra("UserType", 0);
                mUserRefSysID = intent.getIntExtra("UserRefSysID", 0);
                mUserID = intent.getIntExtra("UserID", 0);
            }
        }
    }

    /**
     * 获取答案
     */
    private void getUserQuestionPaperSettingsDetails() {
        // The spinner is turned on even when a fetch is already running; it is turned off when
        // that earlier task reaches onPostExecute.
        swipeRefresh.setRefreshing(true);
        // A new task is created only when none exists or the previous one has finished, so
        // repeated pull-to-refresh gestures cannot start overlapping fetches.
        if (mTaskGetUserQuestionPaperSettingsDetails == null ||
                mTaskGetUserQuestionPaperSettingsDetails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUserQuestionPaperSettingsDetails = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {

                    // Returning null here, or after a failed server time lookup, reaches updateUI
                    // as null, which shows the "no data" toast.
                    if (!IsNetWorkConnected())
                        return null;
                    //服务器时间获取
                    Date serverDateTime = systemBLL.GetServerTime();
                    if (serverDateTime == null)
                        return null;
                    setServerTime(serverDateTime);
                    NotNullValueMap whereVal = new NotNullValueMap();

                    // The getters apply the fallback, e.g. a paper opened from settings alone
                    // (mUserID 0) queries with the logged-in user's ID.
                    whereVal.put("UserType", getUserType());
                    whereVal.put("UserRefSysID", getUserRefSysID());
                    whereVal.put("UserID", getUserID());

                    whereVal.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);
                    whereVal.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                    return exQuestionPaperSettingsBLL.GetUserQuestionPaperSettingsDetails(whereVal);
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // Runs on the UI thread for every result, so the spinner always stops when a
                    // fetch completes.
                    swipeRefresh.setRefreshing(false);
                    // The cast of a null result yields null, which updateUI handles.
                    ExUserQuestionPaperSettingsVirtualDetails details = (ExUserQuestionPaperSettingsVirtualDetails) o;
                    updateUI(details);
                }

            };
            mTaskGetUserQuestionPaperSettingsDetails.execute();
            AddTask(mTaskGetUserQuestionPaperSettingsDetails);
        } else {
            showToast("正在获取数据");
        }
    }

    /**
     * Falls back to the device clock, caching it, when no server time has been fetched yet.
     */
    public Date getServerTime() {
        if (mServerTime == null)
            mServerTime = new Date();
        return mServerTime;
    }

    public void setServerTime(Date serverTime) {
        this.mServerTime = serverTime;
    }

    /**
     * 数据填加
     */
    private void updateUI(ExUserQuestionPaperSettingsVirtualDetails details) {
        if (details != null) {
            updateTitle(details);
            details.setQuestionInPaperSectionsSortByQuestionPaperSettingRelatedToQuestions(false);
            //填充答案
            ExamUtil.setInfo2ExQuestionsDetails(details);
            ArrayList<ExQuestionsVirtualDetails> virtualDetails = details.GetExQuestionsDetails();
            // Clearing first means a refresh replaces the previous questions instead of appending
            // to them; the empty view shows when nothing is added afterwards.
            mAdapter.getData().clear();
            mAdapter.setEmptyView(notDataView);
            // Questions are added only when the list is non-empty, leaving the empty view visible
            // otherwise.
            if (virtualDetails != null && virtualDetails.size() > 0) {
                mAdapter.addData(virtualDetails);
            }
        } else {
            // The previous list stays on screen in this case; only the toast signals that the
            // fetch failed or returned nothing.
            showToast("没有数据");
        }
    }

    private void updateTitle(ExUserQuestionPaperSettingsVirtualDetails details) {
        ExQuestionPaperSettingsVirtual exQuestionPaperSettings = details.getExQuestionPaperSettings();
        // The default exam title stays for the QuestionPaper category, an empty category or
        // missing settings; OrdinaryWork and CourseWork both become the homework title, and an
        // unrecognised category gives an empty string.
        String title = "查看考卷";
        if (exQuestionPaperSettings != null && !TextUtils.isEmpty(exQuestionPaperSettings.getQuestionPaperSettingCategoryPickListKeyItem())) {
            String questionPaperSettingCategoryPickListKeyItem = exQuestionPaperSettings.getQuestionPaperSettingCategoryPickListKeyItem();
            if (QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(questionPaperSettingCategoryPickListKeyItem)) {
                title = "查看作业";
            } else if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(questionPaperSettingCategoryPickListKeyItem)) {

            } else if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(questionPaperSettingCategoryPickListKeyItem)) {
                title = "查看作业";
            } else if (QuestionPaperSettingCategoryKeyItem.Questionnaire.value().equals(questionPaperSettingCategoryPickListKeyItem)) {
                title = "查看问卷调查";
            } else {
                title = "";
            }
        }
        // 点击别人的答案的时候
        if (getUserID() != PreferencesUtils.getUserID()) {
            //显示 学生名字
            if (mPaperSettingAnswers != null && !TextUtils.isEmpty(mPaperSettingAnswers.getUserName())) {
                // Example: viewing another student's coursework gives "查看作业-" followed by that
                // student's name; with an unrecognised category the title is just "-" plus the
                // name.
                title += "-" + mPaperSettingAnswers.getUserName();
            }

        }
        mTvTitle.setText(title);
    }

    private void initView() {
        // Injection fills the @ViewInject fields, so it must run before any of them is used below.
        x.view().inject(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is cleared because the title is shown in mTvTitle instead.
            actionBar.setTitle(null);
        }
        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // shows it when its data is empty.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecQuestion.getParent(), false);

        swipeRefresh.setColorSchemeResources(R.color.red);
        swipeRefresh.setOnRefreshListener(this);

        // The adapter receives the semester end at construction, which is why getIntentData runs
        // before initView.
        mAdapter = new QuestionPaperAdapter(mSemesterEnd);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecQuestion.setAdapter(mAdapter);
        mRecQuestion.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onRefresh() {
        // Reuses the fetch, whose guard turns a refresh during a running fetch into a toast.
        getUserQuestionPaperSettingsDetails();
    }

    /**
     * Caches the preference value after the first fallback, so later calls return it without
     * reading preferences again.
     */
    private int getUserType() {
        if (mUserType <= 0) {
            mUserType = PreferencesUtils.getUserType();
        }
        return mUserType;
    }

    private int getUserRefSysID() {
        if (mUserRefSysID <= 0) {
            mUserRefSysID = PreferencesUtils.getUserRefSysID();
        }
        return mUserRefSysID;
    }

    private int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    /**
     * 查看问卷调查答案
     */
    public static void startActivity(Activity context, ExUserQuestionPaperSettingAnswersVirtual paperSettingAnswers) {
        // Delegates with no semester end, so the activity's mSemesterEnd stays null.
        startActivity(context, paperSettingAnswers, null);
    }

    /**
     * 查看问卷调查答案
     */
    public static void startActivity(Activity context, ExUserQuestionPaperSettingAnswersVirtual paperSettingAnswers, Date pSemesterEnd) {
        Intent intent = new Intent(context, QuestionPaperActivity.class);
        // The same object goes under both keys; getIntentData reads the answers key first, so that
        // is the branch taken.
        if (paperSettingAnswers != null)
            intent.putExtra("ExUserQuestionPaperSettingAnswersVirtual", paperSettingAnswers);
        if (paperSettingAnswers != null)
            intent.putExtra("ExQuestionPaperSettingsVirtual", paperSettingAnswers);
        if (pSemesterEnd != null)
            intent.putExtra("SemesterEnd", pSemesterEnd);
        context.startActivity(intent);
    }

    /**
     * 查看问卷调查
     */
    public static void startActivity(Activity context, ExQuestionPaperSettingsVirtual extQuestionPaperSettings) {
        // The semester end comes from the settings object itself, and stays null when no settings
        // object is given.
        Date pSemesterEnd = null;
        if (extQuestionPaperSettings != null)
            pSemesterEnd = extQuestionPaperSettings.getSemesterEnd();
        startActivity(context, extQuestionPaperSettings, pSemesterEnd);
    }

    /**
     * 查看问卷调查
     */
    public static void startActivity(Activity context, ExQuestionPaperSettingsVirtual extQuestionPaperSettings, Date pSemesterEnd) {
        // Only the settings key is set, so the activity reads the paper ID and using-object ID
        // from it and the user fields fall back to the logged-in user.
        Intent intent = new Intent(context, QuestionPaperActivity.class);
        if (extQuestionPaperSettings != null)
            intent.putExtra("ExQuestionPaperSettingsVirtual", extQuestionPaperSettings);
        if (pSemesterEnd != null)
            intent.putExtra("SemesterEnd", pSemesterEnd);
        context.startActivity(intent);
    }
}
