/*
 * Lists the classes managed by the current head teacher, one page at a time, with pull-to-refresh
 * and load-more, and opens class statistics when a row is tapped. onCreateView wires the views and
 * calls onRefresh, which resets paging and starts getClassList. getClassList's background task
 * queries EduClassesBLL with the teacher ID and the values of mPageIndex and mPageSize. Its
 * onPostExecute then either replaces or appends rows, signals the end of the list or a failure,
 * and advances mPageIndex. onRefresh, onLoadMoreRequested and that callback all share mPageIndex
 * and mTaskGetClassList.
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

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsTeacherAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 问卷调查老师班级统计列表Fragment
 */
public class QuestionnaireStatisticsTeacherClassFgm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;

    /**
     * The error view is shown when the first page comes back null (offline, or no paging content);
     * notDataView is shown when it comes back as an empty list.
     */
    private View errorView;
    private View notDataView;
    /**
     * Cached teacher ID; 0 means it has not been read yet.
     */
    private int mTeacherID;

    /**
     * The 1-based number of the next page to request; it advances only after a full page arrives.
     */
    private int mPageIndex = 1;
    /**
     * Also the threshold for the last page: any page with fewer rows than this ends loading.
     */
    private int mPageSize = 20;

    /**
     * The current request; onPostExecute compares itself against this field to drop superseded
     * results.
     */
    private CustomAsyncTask mTaskGetClassList = null;

    private QuestionnaireStatisticsTeacherAdapter mAdapter = null;
    private EduClassesBLL mEduClassesBLL = new EduClassesBLL();

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment QuestionnaireStatisticsTeacherClassFgm.
     */
    public static QuestionnaireStatisticsTeacherClassFgm newInstance() {
        QuestionnaireStatisticsTeacherClassFgm fragment = new QuestionnaireStatisticsTeacherClassFgm();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics, container, false);
        initView(view);
        onRefresh();
        return view;
    }

    private void initView(View rootView) {
        x.view().inject(this, rootView);
        LayoutInflater inflater = getLayoutInflater();
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new QuestionnaireStatisticsTeacherAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    private void getClassList() {
        // Only one page request runs at a time; a load-more while one is running is dropped.
        if (mTaskGetClassList == null || mTaskGetClassList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetClassList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    Object result = null;
                    if (IsNetWorkConnected()) {
                        NotNullValueMap<String, Object> map = new NotNullValueMap<>();
                        // mPageIndex and mPageSize are read on the background thread when the task
                        // runs, not when it is created.
                        map.put("HeadTeacherID", getTeacherID());
                        PagingInfo<ArrayList<EduClassesVirtual>> classPageInfo = mEduClassesBLL.GetTeacherManageClassPageListWhere(map, mPageIndex, mPageSize);
                        // A null result means failure; an empty but non-null list means success
                        // with no classes.
                        if (classPageInfo != null && classPageInfo.getContent() != null) {
                            result = classPageInfo.getContent();
                        }
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // Compares task identity, so an older page cannot land in the list after
                    // onRefresh has reset it to page 1.
                    if (this != mTaskGetClassList) {
                        return;
                    }
                    ArrayList<EduClassesVirtual> list = (ArrayList<EduClassesVirtual>) result;
                    if (list == null || list.size() == 0) {
                        // On the first page the old rows are cleared, and the empty or error view
                        // is chosen.
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(result != null ? notDataView : errorView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On later pages, an empty list ends loading, while null marks a
                            // failure; mPageIndex is left unchanged, so a retry asks for the same
                            // page.
                            if (result != null) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    } else {
                        // The first page replaces the rows; later pages are appended.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        // 1 is the adapter item type for classes
                        ArrayList<ExpChild<EduClassesVirtual>> expChildList = ExpChild.createList(list, 1);
                        mAdapter.addData(expChildList);
                        // Example with a page size of 20: page 1 returns 20, so loading completes
                        // and mPageIndex becomes 2; page 2 returns 7, so loadMoreEnd(false). If
                        // page 1 returns only 5, loadMoreEnd(true) is used instead.
                        if (list.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }
                    // Runs in every branch, so the spinner always stops.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(mTaskGetClassList);
            ExecutePendingTask();
        }
    }

    private int getTeacherID() {
        // The preference is read again on each call while the stored value is 0 or less.
        if (mTeacherID <= 0) {
            mTeacherID = PreferencesUtils.getTeacherID();
        }
        return mTeacherID;
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        // Resets paging so the next result clears the list.
        mPageIndex = 1;
        // A load still running is superseded; its result is ignored when it arrives.
        mTaskGetClassList = null;
        getClassList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page at the current mPageIndex without resetting it.
        getClassList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's class entity is passed to QuestionnaireStatisticsOfClassFgm; rows
        // without an entity do nothing.
        ExpChild classItem = (ExpChild) mAdapter.getItem(position);
        if (classItem != null && classItem.getEntity() != null) {
            EduClassesVirtual classesVirtual = (EduClassesVirtual) classItem.getEntity();
            Bundle bundle = new Bundle();
            bundle.putSerializable(QuestionnaireStatisticsOfClassFgm.ARG_PARAM1, classesVirtual);
            CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsOfClassFgm.class, bundle);
        }
    }

}
