/*
 * Lists the questionnaire settings that one class takes part in; the class comes in as an
 * EduClassesVirtual under ARG_PARAM1. onCreateView sets up the views and calls onRefresh, which
 * resets to page 1 and runs getClassList. The adapter's load-more callback runs getClassList
 * again, and onPostExecute appends rows, advances mPageIndex and ends or fails load-more. Without
 * a class, no request is made. Tapping a row opens the details screen with the setting IDs, the
 * user count and the class ID.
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
import fenlatro.oep.adapter.QuestionnaireStatisticsMultiAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 某个班级的参与问卷统计
 */
public class QuestionnaireStatisticsOfClassFgm extends BaseCommonQuestionnaireFgm implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Fragment 传入的参数 键:
     */
    public static final String ARG_PARAM1 = "EduClassesVirtual";
    /**
     * 传入的 班级信息
     */
    private EduClassesVirtual mEduClasses = null;
    /**
     * 当前的用户ID
     */
    private int mUserID;
    /**
     * 当前老师ID
     */
    private int mTeacherID;
    /**
     * 当前列表页码
     */
    private int mPageIndex = 1;
    /**
     * 当前列表分页长度
     */
    private int mPageSize = 20;
    /***************************************************************************
     * 页面控件 *
     ***************************************************************************/
    /**
     * 班级名称
     */
    @ViewInject(R.id.tvClassName)
    private TextView tvClassName;

    /**
     * 列表控件
     */
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;
    /**
     * 列表刷新控件
     */
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;


    /***************************************************************************
     * 服务层 *
     ***************************************************************************/
    /**
     * 异步任务 - "问卷列表"
     */
    private CustomAsyncTask mTaskGetClassList = null;
    /**
     * 问卷列表 - 适配器对象
     */
    private QuestionnaireStatisticsMultiAdapter mAdapter = null;
    /**
     * 试卷设置 - 业务类
     */
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    /**
     * Views given to the adapter when the first page is empty (notDataView) or failed (errorView).
     */
    private View notDataView;
    private View errorView;

    /**
     * Use this factory method to create a new instance of this fragment using
     * the provided parameters.
     *
     * @param data Fragment arguments.
     * @return A new instance of fragment QuestionnaireStatisticsOfClassFgm.
     */
    public static QuestionnaireStatisticsOfClassFgm newInstance(Bundle data) {
        QuestionnaireStatisticsOfClassFgm fragment = new QuestionnaireStatisticsOfClassFgm();
        // The bundle should carry the class under ARG_PARAM1; without it the list is never
        // requested.
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key leaves mEduClasses null, and getClassList then returns early.
            mEduClasses = (EduClassesVirtual) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics_of_class, container, false);
        this.initView(v);
        // Loads from page 1 each time the view is created.
        this.onRefresh();
        return v;
    }

    /***
     * 初始化页面控件
     *
     * @param view
     */
    private void initView(View view) {
        x.view().inject(this, view);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with the RecyclerView's parent for layout params but left unattached, so the
        // adapter can show them as its empty view.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        this.mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mAdapter = new QuestionnaireStatisticsMultiAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemClickListener(this);
        this.mAdapter.setOnLoadMoreListener(this, this.mRecyclerView);
        if (mEduClasses != null)
            tvClassName.setText(CommonHelper.getVal(mEduClasses.getClassName(), ""));
    }

    /***
     * 获取数据列表
     */
    private void getClassList() {
        // Stops the spinner that onRefresh started, because no request will run to stop it.
        if (mEduClasses == null) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Only one list request runs at a time. Load-more calls made while one is still running are
        // dropped; a refresh supersedes it.
        if (this.mTaskGetClassList == null || this.mTaskGetClassList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.mTaskGetClassList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        NotNullValueMap whereParams = new NotNullValueMap();
                        // The query is scoped by class ID and questionnaire category only; this
                        // screen has no publisher or user filter.
                        whereParams.put("ClassID", CommonHelper.getVal(mEduClasses.getSysID(), 0));
                        whereParams.put("QuestionPaperSettingCategoryKeyItem", QuestionPaperSettingCategoryKeyItem.Questionnaire.value());
                        PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> resp =
                                mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingsPageListWhere(whereParams, mPageIndex, mPageSize);
                        if (resp != null && resp.getContent() != null) {
                            return resp.getContent();
                        }
                    }
                    // Offline, a null response and null content all give null here, which
                    // onPostExecute treats as failure.
                    return null;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // Ignores a task abandoned by onRefresh so that its page can't land in the
                    // refreshed list.
                    if (this != mTaskGetClassList) {
                        return;
                    }
                    ArrayList<ExTeacherQuestionPaperSettingsVirtual> list = (ArrayList<ExTeacherQuestionPaperSettingsVirtual>) result;
                    if (list == null || list.size() == 0) {
                        if (mPageIndex == 1) {
                            // An empty list shows notDataView and a null result shows errorView;
                            // in both cases page 1 clears the old rows.
                            mAdapter.setEmptyView(result != null ? notDataView : errorView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else if (result != null) {
                            // A later page that is empty ends load-more; a null result marks that
                            // page's load as failed and keeps mPageIndex.
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        ArrayList<ExpChild<ExTeacherQuestionPaperSettingsVirtual>> childrenList = ExpChild.createList(list, 1);
                        mAdapter.addData(childrenList);
                        // Fewer rows than mPageSize means the last page. For example, a 20-row
                        // page moves mPageIndex from 1 to 2, and a 12-row page ends load-more.
                        if (list.size() < mPageSize) {
                            //no more data
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            //more data may follow
                            mAdapter.loadMoreComplete();
                            ++mPageIndex;
                        }
                    }
                    // Runs on every outcome of the current task, including errors, so the spinner
                    // never stays on.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(this.mTaskGetClassList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Paging starts over, so the next successful result replaces the rows instead of adding to
        // them.
        this.mPageIndex = 1;
        // A load still running is superseded; its result is ignored when it arrives.
        this.mTaskGetClassList = null;
        this.getClassList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Does nothing while a request is still running, so scrolling quickly can't fetch the same
        // page twice.
        this.getClassList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild expChild = (ExpChild) mAdapter.getItem(position);
        if (expChild != null && expChild.getEntity() != null) {
            ExTeacherQuestionPaperSettingsVirtual mPaperSetting = (ExTeacherQuestionPaperSettingsVirtual) expChild.getEntity();
            Bundle bundle = new Bundle();
            // Only non-null values are put, because putInt would throw when unboxing a null
            // Integer.
            if (mPaperSetting.getQuestionPaperSettingUsingObjectID() != null)
                bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID, mPaperSetting.getQuestionPaperSettingUsingObjectID());
            if (mPaperSetting.getSysID() != null)
                bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_ID, mPaperSetting.getSysID());
            if (mPaperSetting.getUserCount() != null)
                bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_USER_COUNT, mPaperSetting.getUserCount());
            // The class ID is added as well, which the list screen's details navigation does not
            // pass.
            if (mEduClasses != null && mEduClasses.getSysID() != null)
                bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_CLASS_ID, mEduClasses.getSysID());
            CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class, bundle);
        }
    }

    /**
     * Reads the stored teacher ID on first use and keeps it. A stored value of 0 or less is read
     * again on every call.
     */
    private int getTeacherID() {
        if (mTeacherID <= 0) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        return mTeacherID;
    }

    /**
     * Same caching as getTeacherID: the first positive user ID is kept, and a non-positive one is
     * re-read each time.
     */
    private int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    @Override
    public String getTitle() {
        return "班级参与的问卷调查";
    }
}
