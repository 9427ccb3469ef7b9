/*
 * Shows per-question statistics for one questionnaire setting, scoped by class, setting-use object
 * and user count taken from the fragment arguments. onCreate reads the IDs from the arguments.
 * onCreateView then wires the views and calls onRefresh, which runs a background task that sends
 * those IDs to ExQuestionPaperSettingsBLL. The task's result is stored in
 * mQuestionPaperSettingsDetails, and updateList turns it into adapter rows. Tapping a row, or the
 * toolbar label, opens another fragment through CommonQuestionnaireAty, passing the same IDs
 * forward.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.NotNullValueMap;

public class QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm extends BaseCommonQuestionnaireFgm
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * These keys are read from this fragment's arguments and also written into the bundles it
     * passes on, so the same key must be used on both sides.
     */
    public static final String ARG_PARAM_USER_COUNT = "UserCount";
    public static final String ARG_PARAM_CLASS_ID = "ClassID";
    public static final String ARG_PARAM_QUESTION_SETTING_ID = "QuestionPaperSettingID";
    public static final String ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID = "QuestionPaperSettingUsingObjectID";

    @ViewInject(R.id.swipeRefresh)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.mRecyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Each ID stays 0 when its argument is absent; ClassID is sent to the request only when it is
     * above 0.
     */
    private int mClassID;
    private int mQuestionPaperSettingID;
    private int mQuestionPaperSettingUsingObjectID;
    private int mUserCount;

    private View notDataView = null;
    /**
     * Kept so getPaperSettingsDetails can tell whether a request is still running before it starts
     * another.
     */
    private CustomAsyncTask mTaskGetPaperSettingsDetails = null;
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    /**
     * The last loaded result, consumed by updateList; it is null after an offline attempt or when
     * the request returned nothing.
     */
    private ExTeacherQuestionPaperSettingsVirtualDetails mQuestionPaperSettingsDetails = null;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.
     */
    public static QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm newInstance(Bundle bundle) {
        QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm fragment = new QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, all four IDs keep their default of 0.
        if (getArguments() != null) {
            mQuestionPaperSettingID = getArguments().getInt(ARG_PARAM_QUESTION_SETTING_ID, 0);
            mQuestionPaperSettingUsingObjectID = getArguments().getInt(ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID, 0);
            mClassID = getArguments().getInt(ARG_PARAM_CLASS_ID, 0);
            mUserCount = getArguments().getInt(ARG_PARAM_USER_COUNT, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fgm_questionnaire_statistics_question_paper_settings_details, container, false);
        // initView must run before onRefresh, because onRefresh uses mSwipeRefreshLayout, which
        // only injection fills in.
        initView(view);
        onRefresh();
        return view;
    }

    private void initView(View rootView) {
        // Fills the @ViewInject fields from rootView; every later line in this method depends on
        // them.
        x.view().inject(this, rootView);

        View commonToolbar = getToolbar();
        // Both the toolbar and the label are optional; if either is missing, no link to the
        // non-submitted list is shown.
        if (commonToolbar != null) {
            if (commonToolbar.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition) != null) {
                TextView condition = (TextView) commonToolbar.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition);
                condition.setVisibility(View.VISIBLE);
                condition.setText("未提交");
                // The bundle is built when the label is clicked, so it carries the IDs as they are
                // at that moment.
                condition.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(QuestionnaireStatisticsDetailUnCommitFgm.ARG_PARAM_ACTIVITY_TITLE, "未提交人员");
                    bundle.putInt(ARG_PARAM_CLASS_ID, mClassID);
                    bundle.putInt(ARG_PARAM_QUESTION_SETTING_ID, mQuestionPaperSettingID);
                    bundle.putInt(ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID, mQuestionPaperSettingUsingObjectID);
                    CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsDetailUnCommitFgm.class, bundle);
                });
            }
        }
        // Inflated without attaching it to the parent; it is shown only when updateList sets it as
        // the adapter's empty view.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new QuestionnaireStatisticsMultiAdapter();
        // The user count is given to the adapter before any rows are added.
        mAdapter.setUserCount(mUserCount);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    private void getPaperSettingsDetails() {
        // A new request starts only when there is none or the previous one has finished; a refresh
        // during a running request starts nothing, and the spinner stops when the running request
        // ends.
        if (mTaskGetPaperSettingsDetails == null || mTaskGetPaperSettingsDetails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetPaperSettingsDetails = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    Object result = null;
                    // When offline, result stays null, which updateList treats as an empty list.
                    if (IsNetWorkConnected()) {
                        NotNullValueMap<String, Object> map = new NotNullValueMap<>();
                        // QuestionPaperSettingID is always sent, even when it is 0.
                        map.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        if (mQuestionPaperSettingID > 0)
                            map.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);
                        if (mClassID > 0)
                            map.put("ClassID", mClassID);
                        result = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingsDetails(map);
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // A null result stays null, so the check in updateList handles failure and
                    // empty data in the same way.
                    mQuestionPaperSettingsDetails = (ExTeacherQuestionPaperSettingsVirtualDetails) result;
                    updateList();
                    // The spinner is stopped after the list is updated, whether or not data
                    // arrived.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(mTaskGetPaperSettingsDetails);
            ExecutePendingTask();
        }
    }

    private void updateList() {
        // Three cases show the empty view: no result, a null question list, or zero questions.
        if (mQuestionPaperSettingsDetails == null || mQuestionPaperSettingsDetails.GetExQuestionsDetails() == null
                || mQuestionPaperSettingsDetails.GetExQuestionsDetails().size() < 1) {
            mAdapter.setEmptyView(notDataView);
            // Old rows are cleared so that a refresh returning nothing does not leave stale rows
            // under the empty view.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        } else {
            ArrayList<ExQuestionsVirtualDetails> list = mQuestionPaperSettingsDetails.GetExQuestionsDetails();
            // The rows are replaced rather than appended, so repeated refreshes do not duplicate
            // the questions.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            // 4 is the adapter item type for question details
            mAdapter.addData(ExpChild.createList(list, 4));
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is also shown on the first load started from onCreateView, not only on a
        // swipe.
        mSwipeRefreshLayout.setRefreshing(true);
        getPaperSettingsDetails();
    }

    @Override
    public String getTitle() {
        return "问卷调查情况统计";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        // Each row wraps its question in an ExpChild; rows without an entity are ignored.
        ExpChild expChild = (ExpChild) mAdapter.getItem(position);
        if (expChild != null && expChild.getEntity() != null) {
            ExQuestionsVirtualDetails questionsDetails = (ExQuestionsVirtualDetails) expChild.getEntity();
            Bundle bundle = new Bundle();
            // The question is passed together with all four context values so the next screen can
            // query within the same scope.
            bundle.putSerializable(QuestionnaireStatisticsDetailQuestionFgm.ARG_PARAM1, questionsDetails);
            bundle.putInt(ARG_PARAM_USER_COUNT, mUserCount);
            bundle.putInt(ARG_PARAM_CLASS_ID, mClassID);
            bundle.putInt(ARG_PARAM_QUESTION_SETTING_ID, mQuestionPaperSettingID);
            bundle.putInt(ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID, mQuestionPaperSettingUsingObjectID);
            CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsDetailQuestionFgm.class, bundle);
        }
    }
}
