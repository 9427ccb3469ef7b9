/*
 * Fetches the users' answer records for one subjective questionnaire question from the server,
 * page by page, and shows them in a four-column grid; tapping a row opens that answer record. The
 * records are filtered by class, question paper setting, question, using object and an answer
 * text. onCreate reads the filter values from the arguments, and onCreateView builds the grid and
 * starts the first load through onRefresh. Swipe-to-refresh and the adapter's load-more callback
 * both go through getUnCommitList, which runs one background fetch at a time and shares mPageIndex
 * with it: onRefresh resets the page to 1, and onPostExecute advances it only after a full page.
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.ExUserQuestionPaperSettingAnswersVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionPaper.QuestionPaperActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.utils.NotNullValueMap;

public class QuestionnaireStatisticsDetailCommitSubjectivityFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Argument key for the answer text used as a filter; the question-detail fragment fills it
     * from the answer attached to its details.
     */
    public static final String ARG_PARAM_ANSWER = "answer";

    private int mClassID;
    private int mQuestionPaperSettingID;
    private int mQuestionPaperSettingUsingObjectID;
    private int mQuestionID;
    /**
     * Stays null when no arguments were given and becomes empty when the key is absent; in both
     * cases the Answer filter is left out of the request.
     */
    private String mAnswer = null;

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;

    /**
     * One-based page requested next; onRefresh resets it, and onPostExecute advances it only when
     * a page came back full.
     */
    private int mPageIndex = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int mPageSize = 60;

    /**
     * One of these becomes the adapter's empty view when page 1 has no rows: notDataView when the
     * server returned an empty list, errorView when the fetch gave null.
     */
    private View notDataView;
    private View errorView;

    private CustomAsyncTask mTaskGetUnCommitList = null;
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;

    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    public static QuestionnaireStatisticsDetailCommitSubjectivityFgm newInstance(Bundle args) {
        QuestionnaireStatisticsDetailCommitSubjectivityFgm fragment = new QuestionnaireStatisticsDetailCommitSubjectivityFgm();
        fragment.setArguments(args);
        return fragment;
    }

    public QuestionnaireStatisticsDetailCommitSubjectivityFgm() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClassID = getArguments().getInt("ClassID", 0);
            mQuestionPaperSettingID = getArguments().getInt("QuestionPaperSettingID", 0);
            mQuestionID = getArguments().getInt("QuestionID", 0);
            mQuestionPaperSettingUsingObjectID = getArguments().getInt("QuestionPaperSettingUsingObjectID", 0);
            mAnswer = getArguments().getString(ARG_PARAM_ANSWER, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_of_uncommit, container, false);

        initView(view);

        // Loads page 1 every time the view is created, which also turns on the refresh spinner.
        onRefresh();

        return view;
    }

    private void initView(View view) {
        x.view().inject(this, view);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against the RecyclerView's parent without attaching, so the views get matching
        // layout params without being added to it here.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new QuestionnaireStatisticsMultiAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * If a request is still running, the call is dropped rather than queued. A refresh supersedes
     * the running request instead (see onRefresh).
     */
    private void getUnCommitList() {
        if (mTaskGetUnCommitList == null || mTaskGetUnCommitList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUnCommitList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    Object result = null;
                    // When offline, result stays null, and onPostExecute treats that as a failed
                    // load.
                    if (IsNetWorkConnected()) {
                        NotNullValueMap keyValues = new NotNullValueMap();
                        // Zero means the argument was missing, so such IDs are left out of the
                        // request, as an empty answer is.
                        if (mClassID > 0) {
                            keyValues.put("ClassID", mClassID);
                        }
                        if (mQuestionPaperSettingID > 0) {
                            keyValues.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        }
                        if (!TextUtils.isEmpty(mAnswer)) {
                            keyValues.put("Answer", mAnswer);
                        }
                        if (mQuestionID > 0) {
                            keyValues.put("QuestionID", mQuestionID);
                        }
                        if (mQuestionPaperSettingUsingObjectID > 0) {
                            keyValues.put("QuestionPaperSettingUsingObjectID", mQuestionPaperSettingUsingObjectID);
                        }

                        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> pagingInfo = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingAnswerUsersPageListWhere(keyValues, mPageIndex, mPageSize);
                        // A null page or null content also counts as a failure; an empty list does
                        // not.
                        if (pagingInfo != null && pagingInfo.getContent() != null) {
                            result = pagingInfo.getContent();
                        }
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // Returning here keeps a superseded task from clearing or appending over the
                    // newer task's rows and from stopping its spinner.
                    if (this != mTaskGetUnCommitList) {
                        return;
                    }
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>) result;
                    if (list != null && list.size() != 0) {
                        // On page 1 the old rows are cleared just before adding, so a refresh
                        // replaces the list rather than appending to it.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        // 5 is the adapter's item type for these entries
                        ArrayList expList = ExpChild.createList(list, 5);
                        mAdapter.addData(expList);

                        // With a page size of 60, a first page of 60 rows calls loadMoreComplete
                        // and moves on to page 2. A second page of 25 rows then calls
                        // loadMoreEnd(false), while a first page of 25 rows calls
                        // loadMoreEnd(true), which hides the load-more footer.
                        if (list.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);//数据全部加载完毕
                        } else {
                            mAdapter.loadMoreComplete();//本次请求成功，设置下次请求
                            mPageIndex++;
                        }
                    } else {
                        // No rows to add. On page 1 the list is emptied and shows notDataView or
                        // errorView. On later pages an empty list ends paging, and a null result
                        // leaves mPageIndex unchanged, so the next load-more asks for the same
                        // page again.
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(result != null ? notDataView : errorView);//没有数据
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (result != null) {
                                mAdapter.loadMoreEnd();//加载结束,数据全部加载完毕
                            } else {
                                mAdapter.loadMoreFail();//加载失败
                            }
                        }
                    }

                    // Every task that is still current reaches this line, so the spinner started
                    // in onRefresh stops whether the load succeeded or not.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(mTaskGetUnCommitList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Resetting before the fetch makes the new task request page 1, and its result then clears
        // the old rows.
        mPageIndex = 1;
        // A fetch still running is superseded; its result is ignored when it arrives.
        mTaskGetUnCommitList = null;
        getUnCommitList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the page that mPageIndex was left at after the last full page; the call is
        // ignored while a fetch is still running.
        getUnCommitList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are ExpChild wrappers built in onPostExecute, and QuestionPaperActivity is opened
        // with the answer record each one wraps.
        ExpChild expChild = (ExpChild) mAdapter.getItem(position);
        if (expChild != null && expChild.getEntity() != null) {
            ExUserQuestionPaperSettingAnswersVirtual exUserQuestionPaperSettingAnswersVirtual = (ExUserQuestionPaperSettingAnswersVirtual) expChild.getEntity();
            QuestionPaperActivity.startActivity(getAty(), exUserQuestionPaperSettingAnswersVirtual);
        }
    }

    @Override
    public String getTitle() {
        return null;
    }
}
