/*
 * Shows one submitted gap-filling answer: the question text, the answer text with how many people
 * submitted it, and a 4-column grid of the users who gave that answer. onCreate reads the
 * question, the answer entity and the filter IDs from the arguments. onCreateView injects the
 * views and calls onRefresh. Refresh and load-more both go through getUnCommitList, which fetches
 * pages of 60 in the background; onPostExecute then replaces or appends grid items and moves
 * mPageIndex forward. Tapping a user opens QuestionPaperActivity with that user's answer entity.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.ExQuestionsVirtual;
import fenlatro.oep.entity.ExQuestionsVirtualDetails;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuestionnaireStatisticsDetailCommitGapFillingDetailFgm#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuestionnaireStatisticsDetailCommitGapFillingDetailFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These fields are filled by x.view().inject in initView and stay null until it runs.
     */
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;//列表
    @ViewInject(fenlatro.oep.R.id.tvQuestionContent)
    private TextView mTvQuestionContent;//题目内容

    @ViewInject(fenlatro.oep.R.id.tvChoiceContent)
    private TextView tvChoiceContent;//文本框


    private View notDataView;
    private View errorView;

    /**
     * Raw answer from the argument entity, sent as the "Answer" filter. It becomes an empty string
     * when the entity has no answer, and the filter is then left out of the query.
     */
    private String mAnswer = null;
    public static final String ARG_PARAM1 = "ExUserQuestionPaperSettingAnswersVirtual";
    private ExUserQuestionPaperSettingAnswersVirtual mSettingAnswers = null;//实体类
    /**
     * Set to 0 when the entity has no count. It stays null only when no answer entity was passed,
     * and then no count is appended to the answer text.
     */
    private Integer mCommitUserCount;//提交人数




    /**
     * One-based index of the next page to request. onRefresh resets it to 1, and it goes up only
     * after a full page has arrived.
     */
    private int mPageIndex = 1;
    /**
     * Also the end-of-list threshold: a page with fewer than 60 rows means there is nothing more
     * to load.
     */
    private int mPageSize = 60;//每页条数


    /**
     * Holds the most recent task. onPostExecute compares itself with this field, so results from a
     * superseded fetch are dropped.
     */
    private CustomAsyncTask mTaskGetUnCommitList = null;//异步
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;

    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    private ExQuestionsVirtual mQuestions = null;

    /**
     * These IDs default to 0 from the arguments. A value of 0 leaves that key out of the query
     * map.
     */
    private int mClassID;
    private int mQuestionID;
    private int mQuestionPaperSettingID;
    private int mQuestionPaperSettingUsingObjectID;
    public QuestionnaireStatisticsDetailCommitGapFillingDetailFgm() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuestionnaireStatisticsDetailCommitGapFillingDetailFgm.
     */
    public static QuestionnaireStatisticsDetailCommitGapFillingDetailFgm newInstance(Bundle bundle) {
        QuestionnaireStatisticsDetailCommitGapFillingDetailFgm fragment = new QuestionnaireStatisticsDetailCommitGapFillingDetailFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Same key that the summary list fragment forwards when it opens this screen.
            ExQuestionsVirtualDetails examPaperDetails = (ExQuestionsVirtualDetails) getArguments().getSerializable("ExQuestionsVirtualDetails");
            if (examPaperDetails != null) {
                mQuestions = examPaperDetails.getExQuestions();
                if (mQuestions != null) {
                    // Falls back to 0 when there is no SysID, so the query then carries no
                    // QuestionID.
                    mQuestionID = CommonHelper.getVal(mQuestions.getSysID(), 0);
                }
            }

            mSettingAnswers = (ExUserQuestionPaperSettingAnswersVirtual) getArguments().getSerializable(ARG_PARAM1);
            if (mSettingAnswers != null) {
                mCommitUserCount = CommonHelper.getVal(mSettingAnswers.getCommitUserCount(), 0);
                mAnswer = CommonHelper.getVal(mSettingAnswers.getAnswer(), "");
            }

            mClassID = getArguments().getInt("ClassID", 0);
            mQuestionPaperSettingID = getArguments().getInt("QuestionPaperSettingID", 0);
            mQuestionPaperSettingUsingObjectID = getArguments().getInt("QuestionPaperSettingUsingObjectID", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the choice-detail layout, so tvChoiceContent shows the gap-filling answer text.
        View contentView = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_commit_choice_detail, container, false);//加载当前的已选择列表布局
        initView(contentView);
        // The first page loads as soon as the view exists, by the same path as pull-to-refresh.
        onRefresh();
        return contentView;
    }

    private void initView(View contentView) {
        x.view().inject(this, contentView);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against the RecyclerView's parent only to get layout params; false keeps the
        // view unattached.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        if (mQuestions != null) {
            ExamUtil.setQuestionTypeAndContentInTv(mTvQuestionContent, mContext.getResources().getColor(fenlatro.oep.R.color.white), mContext.getResources().getColor(fenlatro.oep.R.color.blue), mQuestions);
        }

        if (mSettingAnswers != null) {

            // The displayed text is the answer run through ExamUtil.getGapFillingAnswers, while
            // the query sends the raw mAnswer.
            String answer = ExamUtil.getGapFillingAnswers(mSettingAnswers.getAnswer());//得到文本框的内容
            if (!TextUtils.isEmpty(answer)) {
                if (mCommitUserCount != null) {
                    // The count is appended only to non-empty text. For example, answer "abc" with
                    // count 3 becomes "abc(3人提交)".
                    answer = answer + "(" + mCommitUserCount + "人提交)";//拼接人数
                }
            }
            // getVal turns a null result from getGapFillingAnswers into an empty string before it
            // is shown.
            tvChoiceContent.setText(CommonHelper.getVal(answer, ""));//设置文本框内容

        }


        mAdapter = new QuestionnaireStatisticsMultiAdapter();//实例化适配器
        // Four users per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);//设置适配器
        mAdapter.setOnItemClickListener(this);
        // Reaching the end of the grid calls onLoadMoreRequested, which requests the page held in
        // mPageIndex.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

    }

    /**
     * 分页获取提交该答案的人员列表
     */
    private void getUnCommitList() {
        // A new request starts only when none is running, so a load-more during a fetch is dropped
        // rather than queued.
        if (mTaskGetUnCommitList == null || mTaskGetUnCommitList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUnCommitList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Stays null when offline or when the response has no content. onPostExecute
                    // treats null as a failed load.
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> result = null;
                    if (IsNetWorkConnected()) {
                        NotNullValueMap querMap = new NotNullValueMap();
                        if (mClassID > 0)
                            querMap.put("ClassID", mClassID);
                        if (mQuestionPaperSettingID > 0)
                            querMap.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        if (!TextUtils.isEmpty(mAnswer)) {
                            querMap.put("Answer", mAnswer);
                        }
                        if (mQuestionID > 0)
                            querMap.put("QuestionID", mQuestionID);//问题编号
                        if (mQuestionPaperSettingUsingObjectID > 0)
                            querMap.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);//问题使用编号

                        // Fetches page mPageIndex with mPageSize rows under the filters collected
                        // above.
                        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> pageList = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(querMap, mPageIndex, mPageSize);
                        if (pageList != null && pageList.getContent() != null) {
                            result = pageList.getContent();
                        }
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // A task that onRefresh replaced still finishes, but its rows must not mix
                    // into the new list.
                    if (this != mTaskGetUnCommitList) {
                        return;
                    }
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> data = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>) o;
                    if (data != null && data.size() != 0) {
                        // Only the first page replaces the grid; later pages are appended to it.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }

                        // 5 为适配器中对应的条目类型
                        ArrayList<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> dataList = ExpChild.createList(data, 5);
                        mAdapter.addData(dataList);
                        // If page 1 returns 25 rows, loadMoreEnd(true) hides the footer, since a
                        // single short page needs no "no more" note. If a page returns 60 rows,
                        // loadMoreComplete runs and mPageIndex goes from 1 to 2.
                        if (data.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);//显示没有更多数据
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    } else {
                        // On an empty first page the list is cleared. notifyDataSetChanged is
                        // needed because clearing getData() directly does not notify the adapter.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-null empty list means the server has no more rows, so loading
                            // ends. A null result (offline or no content) shows a failure instead.
                            // mPageIndex was not incremented, so a retry asks for the same page.
                            if (o != null) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                    // The spinner stops on every outcome, including an empty or failed load.
                    mSwipeRefreshLayout.setRefreshing(false);//刷新结束
                }
            };
            AddTask(mTaskGetUnCommitList);
            ExecutePendingTask();
        }
    }

    /**
     * 重刷
     */
    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        mPageIndex = 1;
        // A fetch still running is superseded; its result is ignored when it arrives.
        mTaskGetUnCommitList = null;
        getUnCommitList();
    }

    /**
     * 列表点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Grid items are ExpChild wrappers; a row without an entity is ignored.
        ExpChild choice = (ExpChild) mAdapter.getItem(position);
        if (choice == null || choice.getEntity() == null) {
            return;
        }
        ExUserQuestionPaperSettingAnswersVirtual setting = ((ExUserQuestionPaperSettingAnswersVirtual) choice.getEntity());
        // Opens the question paper for the tapped user's submitted answer.
        QuestionPaperActivity.startActivity(getAty(), setting);
    }


    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page mPageIndex holds; it was already advanced after the last full
        // page.
        getUnCommitList();
    }

    @Override
    public String getTitle() {
        return "提交详情";
    }


}
