/*
 * Lists the answer summary for one gap-filling question, one row per summary entry, loaded in a
 * single unpaged request. onCreate reads the class, setting, question and using-object IDs from
 * the arguments. onCreateView builds the list and calls onRefresh, which runs getUnCommitList in
 * the background. The results are wrapped as item type 6 and replace the list; an empty result
 * shows an empty view. Tapping a row forwards this fragment's arguments, plus the chosen entry, to
 * the per-answer detail fragment.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuestionnaireStatisticsDetailCommitGapFillingFgm#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuestionnaireStatisticsDetailCommitGapFillingFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;//列表
    /**
     * Placeholder that the adapter shows when the summary fetch returns nothing.
     */
    private View notDataView;

    /**
     * The task in flight. A new fetch starts only after it has finished.
     */
    private CustomAsyncTask mTaskGetUnCommitList = null;//异步
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    /**
     * These IDs default to 0. A value of 0 leaves that key out of the query map.
     */
    private int mClassID;
    private int mQuestionID;
    private int mQuestionPaperSettingID;
    private int mQuestionPaperSettingUsingObjectID;


    public QuestionnaireStatisticsDetailCommitGapFillingFgm() {
        // Required empty public constructor
    }


    public static QuestionnaireStatisticsDetailCommitGapFillingFgm newInstance(Bundle bundle) {
        QuestionnaireStatisticsDetailCommitGapFillingFgm fragment = new QuestionnaireStatisticsDetailCommitGapFillingFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClassID = getArguments().getInt("ClassID", 0);
            mQuestionPaperSettingID = getArguments().getInt("QuestionPaperSettingID", 0);
            ExQuestionsVirtualDetails examPaperDetails = (ExQuestionsVirtualDetails) getArguments().getSerializable("ExQuestionsVirtualDetails");
            // Each link is checked, so mQuestionID stays 0 if the details, the question or its
            // SysID is missing.
            if (examPaperDetails != null && examPaperDetails.getExQuestions() != null && examPaperDetails.getExQuestions().getSysID() != null) {
                mQuestionID = examPaperDetails.getExQuestions().getSysID();
            }

            mQuestionPaperSettingUsingObjectID = getArguments().getInt("QuestionPaperSettingUsingObjectID", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_of_uncommit, container, false);//加载当前的布局
        initView(contentView);

        // The summary loads as soon as the view is built.
        onRefresh();

        return contentView;
    }

    private void initView(View contentView) {
        x.view().inject(this, contentView);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new QuestionnaireStatisticsMultiAdapter();//实例化适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Inflated against the RecyclerView's parent for layout params only, without being
        // attached; setEmptyView attaches it later.
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);//设置适配器
        mAdapter.setOnItemClickListener(this);

    }

    /**
     * 获取填空题答案汇总列表
     */
    private void getUnCommitList() {
        // A pull-to-refresh during a running fetch starts nothing new. The spinner keeps going
        // until the running task finishes.
        if (mTaskGetUnCommitList == null || mTaskGetUnCommitList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUnCommitList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    List<ExUserQuestionPaperSettingAnswersVirtual> result = null;
                    if (IsNetWorkConnected()) {
                        NotNullValueMap querMap = new NotNullValueMap();
                        if (mClassID > 0)
                            querMap.put("ClassID", mClassID);
                        if (mQuestionPaperSettingID > 0)
                            querMap.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        if (mQuestionID > 0)
                            querMap.put("QuestionID", mQuestionID);//问题编号
                        if (mQuestionPaperSettingUsingObjectID > 0)
                            querMap.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);//问题使用编号
                        // The whole summary comes in one call, with no paging. It stays null when
                        // there is no network.
                        result = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingUserAnswersSummaryAllListWhere(querMap);
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> data = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>) o;
                    // 6 为适配器中对应的条目类型
                    ArrayList<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> dataList = ExpChild.createList(data, 6);

                    // A non-empty result replaces the list: it is cleared first, so a refresh does
                    // not duplicate rows.
                    if (dataList != null && dataList.size() > 0) {
                        mAdapter.getData().clear();
                        mAdapter.addData(dataList);
                    } else {
                        mAdapter.setEmptyView(notDataView);
                    }


                    mSwipeRefreshLayout.setRefreshing(false);//刷新结束
                }
            };
            AddTask(mTaskGetUnCommitList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        // No page index to reset, because every fetch returns the full list.
        mSwipeRefreshLayout.setRefreshing(true);
        getUnCommitList();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild choice = (ExpChild) mAdapter.getItem(position);
        if (choice == null || choice.getEntity() == null) {
            return;
        }
        ExUserQuestionPaperSettingAnswersVirtual setting = ((ExUserQuestionPaperSettingAnswersVirtual) choice.getEntity());
        Bundle bundle = new Bundle();
        // Stored under the detail fragment's ARG_PARAM1 key, which its onCreate reads as the
        // answer entity.
        bundle.putSerializable(QuestionnaireStatisticsDetailCommitGapFillingDetailFgm.ARG_PARAM1, setting);
        // Despite its name, this is the fragment's own argument bundle. Its keys are copied with 0
        // defaults, matching what the detail fragment reads.
        Bundle intent = getArguments();
        if (intent != null) {
            // Forwarded so the detail screen can show the question text and filter by QuestionID.
            bundle.putSerializable("ExQuestionsVirtualDetails", intent.getSerializable("ExQuestionsVirtualDetails"));
            bundle.putInt("ClassID", intent.getInt("ClassID", 0));
            bundle.putInt("QuestionPaperSettingID", intent.getInt("QuestionPaperSettingID", 0));
            bundle.putInt("QuestionPaperSettingUsingObjectID", intent.getInt("QuestionPaperSettingUsingObjectID", 0));
        }
        // Opens the shared questionnaire host activity with the detail fragment class and the
        // bundle built above.
        CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsDetailCommitGapFillingDetailFgm.class, bundle);
    }

    @Override
    public String getTitle() {
        // No title is supplied for this list; the detail fragment returns a fixed one.
        return null;
    }
}
