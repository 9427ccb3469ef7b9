/*
 * Shows a paged list of questionnaire paper settings, limited to one publisher when a positive
 * UserID argument is given and narrowed by filter choices picked in a popup. onCreateView sets up
 * the views and calls onRefresh, which resets to page 1 and runs getList. The adapter's load-more
 * callback calls getList again for the next page, and onPostExecute appends the rows, advances
 * mPageIndex and ends or fails load-more. Filter conditions are fetched in the background and kept
 * in mFilter; the options chosen go into fillist, which each later list request merges into its
 * query. Tapping a row opens a per-using-object screen or a details screen, depending on the
 * item's using-object type.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey.questionnaireStatistics.fgm;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireStatisticsTeacherAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExTeacherQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.entity.enums.UsingObjectTypeKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.BaseCommonQuestionnaireFgm;
import fenlatro.oep.module.oep.exam.questionnaireSurvey.CommonQuestionnaireAty;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.view.FilterPopupWindow;

/***
 * 问卷统计列表页面
 */
public class QuestionnaireStatisticsListFgm extends BaseCommonQuestionnaireFgm implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * 发布者用户ID
     */
    private int mUserID;
    /**
     * 页标题
     */
    private String mTitle;
    @ViewInject(R.id.recycler)
    private RecyclerView mRecyclerView;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 1-based page that the next request asks for. It advances only after a full page arrives: 20
     * items on page 1 make it 2, while 7 items leave it at 1 and end load-more.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * getList ignores calls while this task is still running. A refresh abandons it instead, and
     * the abandoned task's result is discarded.
     */
    private CustomAsyncTask mTaskGetList = null;
    /**
     * Holds the running filter fetch, so repeated taps on the filter icon do not start a second
     * request while one is unfinished.
     */
    private CustomAsyncTask mTaskFilter = null;
    private QuestionnaireStatisticsTeacherAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL mExQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    private StdSystemBLL mStdSystemBLL = new StdSystemBLL();
    /**
     * Once it is non-empty, getFilterList shows these conditions without a new request. The OK
     * handler reads the checked state from these same items.
     */
    private ArrayList<FilterItemInfo> mFilter = null; // 筛选
    /**
     * Maps each filter group's value to the value of a checked option in that group. It is merged
     * into the list query and also passed to the popup.
     */
    private HashMap<String, Object> fillist = new HashMap<String, Object>();
    /**
     * Created on the first showFilterDialog and reused after that; later calls toggle it between
     * shown and dismissed.
     */
    protected FilterPopupWindow popupWindow = null;
    private View mToolbar = null;

    private View notDataView;
    private View errorView;

    public QuestionnaireStatisticsListFgm() {

    }

    public static QuestionnaireStatisticsListFgm newInstance() {
        return newInstance(null);
    }

    public static QuestionnaireStatisticsListFgm newInstance(Bundle data) {
        QuestionnaireStatisticsListFgm fgm = new QuestionnaireStatisticsListFgm();
        fgm.setArguments(data);
        return fgm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // UserID defaults to 0, which getList treats as "no publisher filter". These reads happen
        // before super.onCreate.
        if (getArguments() != null) {
            mUserID = getArguments().getInt("UserID", 0);
            mTitle = getArguments().getString("ActivityTitle");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(fenlatro.oep.R.layout.fgm_questionnaire_statistics, container, false);
        this.initView(v);
        // Runs each time the view is created, so a recreated view reloads from page 1 instead of
        // keeping old rows.
        this.onRefresh();
        return v;
    }


    private void initView(View view) {
        x.view().inject(this, view);
        mToolbar = getToolbar();

        // The filter icon is shown and wired only when the host is CommonQuestionnaireAty and its
        // toolbar has img_filter; otherwise filters can't be opened.
        if (getAty() instanceof CommonQuestionnaireAty) {
            if (mToolbar != null) {
                ImageView imgAdd = (ImageView) mToolbar.findViewById(R.id.img_filter);
                if (imgAdd != null) {
                    imgAdd.setVisibility(View.VISIBLE);
                    imgAdd.setOnClickListener(v -> getFilterList());
                }
            }
        }

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated against the RecyclerView's parent for layout params but not attached. The
        // adapter gets one of them when the first page comes back empty or fails.
        notDataView = layoutInflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = layoutInflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        this.mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        this.mSwipeRefreshLayout.setOnRefreshListener(this);
        this.mAdapter = new QuestionnaireStatisticsTeacherAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.mActivity);
        this.mRecyclerView.setLayoutManager(layoutManager);
        this.mRecyclerView.setAdapter(this.mAdapter);
        this.mAdapter.setOnItemClickListener(this);
        // Binds load-more to scrolling this RecyclerView, which routes into onLoadMoreRequested
        // and so into getList.
        this.mAdapter.setOnLoadMoreListener(this, this.mRecyclerView);
    }

    private void getList() {
        // Only one list request runs at a time. A load-more call made while a request is still
        // running does nothing.
        if (this.mTaskGetList == null || this.mTaskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            this.mTaskGetList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // When offline, null is returned, and onPostExecute treats that as a failure
                    // rather than as an empty list.
                    if (IsNetWorkConnected()) {
                        NotNullValueMap whereParams = new NotNullValueMap();
                        if (mUserID > 0)
                            whereParams.put("PublishUserID", mUserID);
                        whereParams.put("QuestionPaperSettingCategoryKeyItem", QuestionPaperSettingCategoryKeyItem.Questionnaire.value());
                        // Filter choices are added on top of the fixed publisher and category
                        // parameters.
                        if (fillist != null && fillist.size() > 0) {
                            whereParams.putAll(fillist);
                        }
                        PagingInfo<ArrayList<ExTeacherQuestionPaperSettingsVirtual>> resp = mExQuestionPaperSettingsBLL.GetTeacherQuestionPaperSettingsPageListWhere(whereParams, mPageIndex, mPageSize);
                        // A null response or null content both give null, the failure case; an
                        // empty content list means no data.
                        if (resp != null && resp.getContent() != null)
                            return resp.getContent();
                    }
                    return null;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // A task abandoned by onRefresh reaches here with mTaskGetList already
                    // replaced or null. Returning keeps its page from mixing into the new list.
                    if (this != mTaskGetList)
                        return;
                    ArrayList<ExTeacherQuestionPaperSettingsVirtual> list = (ArrayList<ExTeacherQuestionPaperSettingsVirtual>) result;
                    if (list == null || list.size() == 0) {
                        if (mPageIndex == 1) {
                            // A non-null empty list shows notDataView; null (offline or a failed
                            // request) shows errorView. Either way, page 1 drops the old rows.
                            mAdapter.setEmptyView(result != null ? notDataView : errorView);
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        } else if (result != null) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    } else {
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        ArrayList<ExpChild<ExTeacherQuestionPaperSettingsVirtual>> childrenList = ExpChild.createList(list, 2);
                        mAdapter.addData(childrenList);
                        // A short page is taken as the last one, and true is passed only when that
                        // was page 1. For example: page 1 with 20 items sets index 2, then page 2
                        // with 5 items ends the list.
                        if (list.size() < mPageSize) {
                            //no more data
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            //more data may follow
                            mAdapter.loadMoreComplete();
                            ++mPageIndex;
                        }
                    }
                    // Stops the spinner on every outcome. A stale task never gets here, but its
                    // replacement does.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };
            AddTask(this.mTaskGetList);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        this.mSwipeRefreshLayout.setRefreshing(true);
        this.mPageIndex = 1;
        // Clearing the field lets getList get past its running-task guard and makes the old task
        // fail its identity check.
        this.mTaskGetList = null;
        this.getList();
    }

    @Override
    public void onLoadMoreRequested() {
        this.getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExpChild expChild = (ExpChild) mAdapter.getItem(position);

        if (expChild != null && expChild.getEntity() != null) {
            ExTeacherQuestionPaperSettingsVirtual paperSetting = (ExTeacherQuestionPaperSettingsVirtual) expChild.getEntity();

            String usingObjectTypeKeyItem = paperSetting.getUsingObjectTypeKeyItem();
            // Items assigned to a class or course go to the using-object screen with the whole
            // setting serialized. Any other type, null included, goes to the details screen.
            if (usingObjectTypeKeyItem != null && (usingObjectTypeKeyItem.equals(UsingObjectTypeKeyItem.DesignatedClass.value()) || usingObjectTypeKeyItem.equals(UsingObjectTypeKeyItem.DesignatedCourse.value()))) // (指定班级)或(指定课程),都会有一个班级参与列表
            {
                Bundle bundle = new Bundle();
                bundle.putSerializable(QuestionnaireStatisticsUsingObjectFgm.ARG_PARAM1, paperSetting);
                CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsUsingObjectFgm.class, bundle);
            } else // (全局)
            {
                Bundle bundle = new Bundle();
                // Each ID is put only when non-null, because putInt takes an int and unboxing a
                // null Integer would throw.
                if (paperSetting.getQuestionPaperSettingUsingObjectID() != null)
                    bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_USING_OBJECT_ID, paperSetting.getQuestionPaperSettingUsingObjectID());
                if (paperSetting.getSysID() != null)
                    bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_QUESTION_SETTING_ID, paperSetting.getSysID());
                if (paperSetting.getUserCount() != null)
                    bundle.putInt(QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.ARG_PARAM_USER_COUNT, paperSetting.getUserCount());
                CommonQuestionnaireAty.startAty(getAty(), QuestionnaireStatisticsQuestionPaperSettingsDetailsFgm.class, bundle);
            }
        }
    }


    /***
     * 获取筛选条件
     */
    public void getFilterList() {
        // Reuses cached conditions and skips the network call.
        if (mFilter != null && mFilter.size() > 0) {
            showFilterDialog(mFilter);
            return;
        }

        if (mTaskFilter == null || mTaskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskFilter = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // When offline, null is returned, and onPostExecute shows the "no filter data"
                    // toast.
                    return IsNetWorkConnected() ? mStdSystemBLL.GetContentFilterConditions(FilterContentType.TeacherQuestionPaperSettingsList) : null;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // Assigned even when null or empty, so the next tap on the filter icon fetches
                    // again.
                    mFilter = (ArrayList<FilterItemInfo>) result;
                    if (mFilter == null || mFilter.size() == 0) {
                        showToast("抱歉，没有筛选数据哦！");
                    } else {
                        showFilterDialog(mFilter);
                    }
                }
            };
            AddTask(this.mTaskFilter);
            ExecutePendingTask();
        }
    }

    /***
     * 显示筛选条件
     *
     * @param list
     */
    private void showFilterDialog(final ArrayList<FilterItemInfo> list) {

        // With no toolbar there is nothing to anchor the popup to, so nothing is shown.
        if (mToolbar == null) {
            return;
        }

        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showFilterPopup(mToolbar);
            }
        } else {
            // The OK handler rebuilds fillist from scratch, then dismisses the popup and refreshes
            // from page 1. Clicks on other views are ignored here.
            popupWindow = new FilterPopupWindow(getAty(), mFilter, view -> {
                if (view.getId() == fenlatro.oep.R.id.ok) {
                    fillist.clear();
                    // For each group, every checked option writes its value under the group's
                    // value. If a group has several checked options, the last one overwrites the
                    // earlier ones.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilters().size(); j++) {
                            if (list.get(i).getFilters().get(j).isChecked()) {
                                String fid = list.get(i).getFilters().get(j).getValue();
                                fillist.put(list.get(i).getValue(), fid);
                            }
                        }
                    }
                    popupWindow.dismiss();
                    QuestionnaireStatisticsListFgm.this.onRefresh();
                }
            }, this.fillist);
            popupWindow.showFilterPopup(mToolbar);
        }
    }

}
