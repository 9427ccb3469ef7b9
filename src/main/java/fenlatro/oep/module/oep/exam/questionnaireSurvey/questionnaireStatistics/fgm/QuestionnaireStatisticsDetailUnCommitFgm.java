/*
 * Shows, in a four-column grid, the users who have not yet submitted a questionnaire. It loads
 * them page by page in a background task, filtered by IDs passed in the argument Bundle. onCreate
 * reads those IDs, and onCreateView builds the list and starts the first load through onRefresh.
 * Swipe-to-refresh and the adapter's load-more callback both go through getUnCommitList, whose
 * task shares mPageIndex with them: a refresh resets it to 1 and each full page advances it.
 * Tapping a tile opens the student, teacher or campaign trainee info screen that matches the
 * user's type.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.info.CampaignTraineeInfoActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.info.TeacherInfoActivity;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 用户头像（未提交）
 */
public class QuestionnaireStatisticsDetailUnCommitFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key for the title returned by getTitle; the other argument keys read in onCreate are
     * plain string literals.
     */
    public static final String ARG_PARAM_ACTIVITY_TITLE = "ActivityTitle";
    private String mTitle;
    private int mClassID;
    private int mQuestionPaperSettingID;
    private int mQuestionID;
    private int mQuestionPaperSettingUsingObjectID;
    /**
     * Cached IDs, filled lazily by getTeacherID and getUserID; zero or less means not yet read.
     */
    private int mTeacherID;
    private int mUserID;
    /**
     * 当前页号
     */
    private int mPageIndex = 1;
    /**
     * 每页数量
     */
    private int mPageSize = 60;

    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recList)
    private RecyclerView mRecyclerView;
    private View notDataView;
    private View errorView;
    //异步任务
    private CustomAsyncTask mTaskGetUnCommitList = null;
    //适配器
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * Keys missing from args default to 0 in onCreate, which leaves that filter out of the
     * request.
     */
    public static QuestionnaireStatisticsDetailUnCommitFgm newInstance(Bundle args) {
        QuestionnaireStatisticsDetailUnCommitFgm fragment = new QuestionnaireStatisticsDetailUnCommitFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without arguments every ID stays 0 and mTitle stays null, so the request is sent with no
        // filters.
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_PARAM_ACTIVITY_TITLE);
            mClassID = getArguments().getInt("ClassID", 0);
            mQuestionPaperSettingID = getArguments().getInt("QuestionPaperSettingID", 0);
            mQuestionID = getArguments().getInt("QuestionID", 0);
            mQuestionPaperSettingUsingObjectID = getArguments().getInt("QuestionPaperSettingUsingObjectID", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_detail_of_uncommit, container, false);
        initView(view);
        // onRefresh uses mSwipeRefreshLayout and mAdapter, so it must run after initView has
        // injected the views and built the adapter.
        onRefresh();
        return view;
    }

    private void initView(View view) {
        // Fills the @ViewInject fields from the inflated view; every later step in this method and
        // in onRefresh dereferences them.
        x.view().inject(this, view);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with the RecyclerView's parent for layout params but not attached; after a
        // first-page load the adapter shows notDataView for an empty result and errorView when no
        // list came back.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        //设置刷新控件效果
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //初始化适配器
        mAdapter = new QuestionnaireStatisticsMultiAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void getUnCommitList() {
        // Only one fetch runs at a time. A load-more request that arrives while a fetch is still
        // running is dropped, not queued.
        if (mTaskGetUnCommitList == null || mTaskGetUnCommitList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetUnCommitList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // When offline, or when the call returns no content, the task yields null,
                    // which onPostExecute treats as a failure rather than as an empty page.
                    if (IsNetWorkConnected()) {
                        NotNullValueMap notNullValueMap = new NotNullValueMap();
                        // Only positive IDs are sent, so a 0 from missing arguments drops that
                        // filter.
                        if (mClassID > 0) {
                            notNullValueMap.put("ClassID", mClassID);
                        }
                        if (mQuestionPaperSettingID > 0) {
                            notNullValueMap.put("QuestionPaperSettingID", mQuestionPaperSettingID);
                        }
                        if (mQuestionID > 0) {
                            notNullValueMap.put("QuestionID", mQuestionID);
                        }
                        if(mQuestionPaperSettingUsingObjectID>0){
                            notNullValueMap.put("QuestionPaperSettingUsingObjectID",mQuestionPaperSettingUsingObjectID);
                        }
                        // mPageIndex is read here, and onPostExecute advances it only after a full
                        // page, so each request asks for the page after the last complete one.
                        PagingInfo<ArrayList<ExUserQuestionPaperSettingAnswersVirtual>> rowsInfo = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingUnCommitPageListWhere(notNullValueMap, mPageIndex, mPageSize);
                        if (rowsInfo != null && rowsInfo.getContent() != null) {
                            return rowsInfo.getContent();
                        }
                    }
                    return null;
                }
                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // When onRefresh has cleared or replaced mTaskGetUnCommitList, this result
                    // belongs to a superseded load and is ignored.
                    if (this != mTaskGetUnCommitList) {
                        return;
                    }
                    ArrayList<ExUserQuestionPaperSettingAnswersVirtual> list = (ArrayList<ExUserQuestionPaperSettingAnswersVirtual>) result;
                    // Null and empty are told apart. On page 1, an empty list shows notDataView
                    // and null shows errorView. On later pages, an empty list ends load-more,
                    // while null marks it failed so the user can retry.
                    if (list == null || list.size() == 0) {
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(result != null ? notDataView : errorView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            if (result != null) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    } else {
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        // 5: item type of the adapter used for these entries
                        ArrayList<ExpChild<ExUserQuestionPaperSettingAnswersVirtual>> childList = ExpChild.createList(list, 5);
                        mAdapter.addData(childList);
                        // With mPageSize 60, a page of 60 rows keeps load-more open and moves
                        // mPageIndex from 1 to 2. A page of 25 ends paging, and on the first page
                        // loadMoreEnd(true) also hides the end-of-list footer.
                        if (list.size() < mPageSize) {
                            mAdapter.loadMoreEnd((mPageIndex == 1));
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }
                    // Reached on every outcome of a current task, so the refresh spinner stops
                    // after success and failure alike.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            // The task is handed to the base fragment's queue and started there rather than
            // executed directly.
            AddTask(mTaskGetUnCommitList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Resetting before fetching makes the next result replace the list instead of appending,
        // since onPostExecute clears the adapter data when mPageIndex is 1.
        mPageIndex = 1;
        // A fetch still running is superseded; its result is ignored when it arrives.
        mTaskGetUnCommitList = null;
        getUnCommitList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches at the current mPageIndex, which the last full page has already advanced.
        getUnCommitList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are the ExpChild wrappers built in onPostExecute, each holding one row returned by
        // the server.
        ExpChild item = (ExpChild) mAdapter.getItem(position);
        if (item != null && item.getEntity() != null) {
            ExUserQuestionPaperSettingAnswersVirtual userQuestionPaper = (ExUserQuestionPaperSettingAnswersVirtual) item.getEntity();
            // A null type, or one matching none of the three user types, does nothing; a null
            // reference ID is passed as 0.
            Integer userType = userQuestionPaper.getUserType();
            if (userType != null) {
                if (userType == UserType.Student.value()) {
                    StudentInfoActivity.startAty(getAty(), CommonHelper.getVal(userQuestionPaper.getUserRefSysID(), 0));
                } else if (userType == UserType.Teacher.value()) {
                    TeacherInfoActivity.startAty(getAty(), CommonHelper.getVal(userQuestionPaper.getUserRefSysID(), 0));
                } else if (userType == UserType.CampaignTrainee.value()) {
                    CampaignTraineeInfoActivity.Companion.startAty(getAty(), CommonHelper.getVal(userQuestionPaper.getUserRefSysID(), 0));
                }
            }
        }
    }

    /**
     * A stored value of 0 or less is not cached, so preferences are read again on each call until
     * a positive ID appears.
     */
    private int getTeacherID() {
        if (mTeacherID <= 0) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        return mTeacherID;
    }

    /**
     * Same lazy caching as getTeacherID, keyed on a positive user ID.
     */
    private int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }
}
