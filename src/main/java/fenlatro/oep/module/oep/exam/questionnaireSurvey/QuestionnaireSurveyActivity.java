/*
 * Shows a paged, filterable list of questionnaires for the current user and opens one for
 * answering or viewing. Refresh, load-more, filter confirmation and returning to the screen all go
 * through getList, which builds a query from the cached user IDs, the fixed questionnaire category
 * and the chosen filters, then replaces or appends adapter data depending on the page index.
 * Filter conditions are fetched once and kept in mFilter, and the popup writes the chosen values
 * into fillist, which the next load merges into its query. Tapping answer or view first fetches
 * the server time, and answering is allowed only inside the item's start/end window; if the item
 * has no remark, the user's details are fetched for a description before QuestionnaireInfoFgm is
 * opened through CommonQuestionnaireAty. The list, filter and detail tasks are each kept in a
 * field, and a new run is not started while the previous one is unfinished.
 */
package fenlatro.oep.module.oep.exam.questionnaireSurvey;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.QuestionnaireSurveyAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.entity.enums.QuestionPaperSettingCategoryKeyItem;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetServerTime;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ExamUtil;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.FilterPopupWindow;

/**
 * Acts as its own listener for pull-to-refresh, adapter load-more, item child clicks and the
 * filter icon, so every user trigger lands in the methods below.
 */
public class QuestionnaireSurveyActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener,
        View.OnClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.img_filter)
    private ImageView imgFilter;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recycler)
    private RecyclerView recList;

    /**
     * Shown only when the first page comes back empty.
     */
    private View notDataView;

    /**
     * Current list load; onRefresh and getList check its status so only one page request runs at a
     * time.
     */
    private CustomAsyncTask taskGetList = null;
    private CustomAsyncTask mTaskFilter = null;


    /**
     * Next page to request, 1-based; reset to 1 by refresh and restart, and advanced only after a
     * full page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private QuestionnaireSurveyAdapter mAdapter = null;
    /**
     * Last known server time, used by checkAndStartQuestionAnswerActivity to judge the exam
     * window.
     */
    private Date mServerTime;

    private StdSystemBLL mStdSystemBLL = new StdSystemBLL();
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();

    /**
     * Filter groups fetched once from the server; reused on later filter clicks when non-empty.
     */
    private ArrayList<FilterItemInfo> mFilter = null;
    /**
     * Chosen filter values keyed by group value, shared with the popup and merged into every list
     * query.
     */
    private HashMap<String, Object> fillist = new HashMap<>();

    private CustomAsyncTask mTaskGetUserQuestionPaperSettingsDetails = null;

    /**
     * Cached user identifiers; zero means not loaded yet.
     */
    private int mUserRefSysID;
    private int mUserID;
    private int mUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_questionnaire_survey);
        x.view().inject(this);
        initView();
        // Starts the first load at page 1 with the spinner visible.
        onRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 when the user comes back, so the first result clears the old rows
        // instead of appending to them.
        mPageIndex = 1;
        getList();
    }

    private void initView() {
        tv_title.setText("问卷调查");
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(null);
        }
        imgFilter.setVisibility(View.VISIBLE);
        imgFilter.setOnClickListener(this);

        // Inflated against the list's parent without attaching, so it gets layout params but is
        // only shown once the adapter uses it as its empty view.
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view,
                (ViewGroup) recList.getParent(), false);
        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mAdapter = new QuestionnaireSurveyAdapter();
        // Passing recList lets the adapter call onLoadMoreRequested when the user scrolls to the
        // end of the list.
        mAdapter.setOnLoadMoreListener(this, recList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recList.setLayoutManager(linearLayoutManager);
        recList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_filter) {
            getFilterList();
        }
    }

    private void getFilterList() {

        // A non-empty cached list skips the network, so filter groups are fetched at most once per
        // activity unless the first fetch came back empty.
        if (mFilter != null && mFilter.size() > 0) {

            showFilterDialog(mFilter);

        } else {

            // A tap while the fetch is still running does nothing.
            if (mTaskFilter == null || mTaskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {

                mTaskFilter = new CustomAsyncTask() {
                    @Override
                    protected Object doInBackground(Object[] params) {
                        // With no network the result is null, which leads to the no-filter-data
                        // toast below.
                        if (IsNetWorkConnected()) {
                            return mStdSystemBLL.GetContentFilterConditions(FilterContentType.QuestionPaperSettingsList);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(Object result) {
                        super.onPostExecute(result);
                        // An empty or null result is stored too, but the size check in
                        // getFilterList makes the next tap fetch again.
                        mFilter = (ArrayList<FilterItemInfo>) result;
                        if (mFilter == null || mFilter.size() == 0) {
                            showToast("抱歉，没有筛选数据哦！");
                            return;
                        }
                        showFilterDialog(mFilter);
                    }
                };

                AddTask(mTaskFilter);
                ExecutePendingTask();

            }
        }
    }

    private void showFilterDialog(final ArrayList<FilterItemInfo> list) {
        // After the first build, a tap only toggles the existing popup, so the filter list it was
        // built with stays in use.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showFilterPopup(toolbar);
            }
        } else {

            // The popup receives fillist, and the OK handler below writes into that same map.
            popupWindow = new FilterPopupWindow(this, mFilter, view -> {
                if (view.getId() == fenlatro.oep.R.id.ok) {
                    // 收集已勾选的筛选项
                    fillist.clear();
                    // Only one value per group survives: if two items in the same group are
                    // checked, the later one overwrites the earlier under the group's key.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilters().size(); j++) {
                            if (list.get(i).getFilters().get(j).isChecked()) {
                                String chooseV = list.get(i).getFilters().get(j).getValue();
                                fillist.put(list.get(i).getValue(), chooseV);
                            }
                        }
                    }
                    popupWindow.dismiss();
                    // Reloads from page 1 so the new filters apply to the whole list.
                    onRefresh();
                }
            }, fillist);


            popupWindow.showFilterPopup(toolbar);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on even when the load below is skipped; the running load's
        // onPostExecute turns it off.
        mSwipeRefreshLayout.setRefreshing(true);
        // A list load still in progress is left alone, and its completion stands in for this
        // refresh.
        if (taskGetList != null && taskGetList.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }
        mPageIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests mPageIndex, which getList advanced after the last full page; while a load is
        // running, getList's guard ignores the call.
        getList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        final ExQuestionPaperSettingsVirtual item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        int id = view.getId();
        if (id == fenlatro.oep.R.id.tvAnswer) {  //答题
            // Answering goes through the start/end window check after the server time arrives.
            checkTime(item, QuestionnaireInfoFgm.JUMP_TYPE_ANSWER);
        } else if (id == fenlatro.oep.R.id.tvLook) {  //查看详情
            //do not need check exam time.
            checkTime(item, QuestionnaireInfoFgm.JUMP_TYPE_LOOK);
        }
    }


    private void checkTime(final ExQuestionPaperSettingsVirtual item, final int jumpType) {
        // The dialog stays up only until the server time returns or fails; a detail fetch started
        // from the callback runs after it is dismissed.
        showLoadingDialog();
        TaskGetServerTime taskGetServerTime = new TaskGetServerTime();
        taskGetServerTime.setCallBack(new TaskCallBack<Date>() {
            @Override
            public void onResponse(Date date) {
                // Stores the fetched time so getServerTime returns it instead of the device clock.
                setServerTime(date);
                if (jumpType == QuestionnaireInfoFgm.JUMP_TYPE_ANSWER) {
                    checkAndStartQuestionAnswerActivity(item, jumpType);
                } else if (jumpType == QuestionnaireInfoFgm.JUMP_TYPE_LOOK) {
                    // The view path opens the questionnaire whatever the time window.
                    if (TextUtils.isEmpty(item.getRemark())) {  //为空要去获取问卷数据
                        getUserQuestionPaperSettingsDetails(item, jumpType);
                    } else {
                        jumpToQuestionnaireInfoFgm(item, jumpType);
                    }
                }

                dismissLoadingDialog();
            }

            @Override
            public void onFail() {
                showToast("获取数据失败，请重试");
                dismissLoadingDialog();
            }
        });
        taskGetServerTime.execute(QuestionnaireSurveyActivity.this);
    }


    private void checkAndStartQuestionAnswerActivity(ExQuestionPaperSettingsVirtual item, final int jumpType) {
        Date beginTime = item.getExamStartTime();
        Date endTime = item.getExamEndTime();
        // The third branch catches every case ExamUtil reports as neither started nor not started,
        // shown as ended.
        if (ExamUtil.isStart(beginTime, endTime, getServerTime())) {
            if (TextUtils.isEmpty(item.getRemark())) {  //为空要去获取问卷数据
                getUserQuestionPaperSettingsDetails(item, jumpType);
            } else {
                jumpToQuestionnaireInfoFgm(item, jumpType);
            }
        } else if (ExamUtil.isNotStarted(beginTime, endTime, getServerTime())) {

            showToast("还未开始哦！");
            // Redraws the rows without reloading them.
            mAdapter.notifyDataSetChanged();

        } else {
            showToast("已结束了哦！");
            mAdapter.notifyDataSetChanged();
        }
    }


    private void jumpToQuestionnaireInfoFgm(ExQuestionPaperSettingsVirtual item, int jumpType) {
        jumpToQuestionnaireInfoFgm(item, jumpType, null);
    }


    private void jumpToQuestionnaireInfoFgm(ExQuestionPaperSettingsVirtual item, int jumpType, String description) {
        Bundle bundle = new Bundle();
        bundle.putInt(QuestionnaireInfoFgm.ARG_JUMP_TYPE, jumpType);
        bundle.putSerializable(QuestionnaireInfoFgm.ARG_EX_QUESTION_PAPER_SETTINGS, item);
        // An empty description is treated like none, so the key is left out of the bundle.
        if (!TextUtils.isEmpty(description)) {
            bundle.putString(QuestionnaireInfoFgm.ARG_DESCRIPTION, description);
        }
        CommonQuestionnaireAty.startAty(this, QuestionnaireInfoFgm.class, bundle);
    }

    public Date getServerTime() {
        // Until a server time has been set, the device clock is used, and that first value is then
        // kept.
        if (mServerTime == null) {
            mServerTime = new Date();
        }
        return mServerTime;
    }

    public void setServerTime(Date ServerTime) {
        this.mServerTime = ServerTime;
    }

    private void getList() {
        // A call while the previous load is unfinished is dropped, so load-more and refresh never
        // overlap.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetList = new CustomAsyncTask() {

                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        // Refreshes the server time on each page load, from the background thread.
                        setServerTime(mStdSystemBLL.GetServerTime());
                        NotNullValueMap map = new NotNullValueMap();

                        // The same reference ID goes under StudentID or TeacherID depending on the
                        // user type.
                        if (CommonHelper.isStudentUserType()) {
                            map.put("StudentID", getUserRefSysID());
                        } else {
                            map.put("TeacherID", getUserRefSysID());
                        }
                        map.put("UserID", getUserID());
                        map.put("QuestionPaperSettingCategoryKeyItem", QuestionPaperSettingCategoryKeyItem.Questionnaire.value());

                        // Merged after the fixed keys, so a filter group whose value equals one of
                        // those keys replaces it.
                        if (fillist != null && fillist.size() > 0) {
                            map.putAll(fillist);
                        }
                        PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> paging
                                = exQuestionPaperSettingsBLL.GetQuestionPaperSettingsPageListWhere(map, mPageIndex, mPageSize);
                        // A null paging result and a lost network both give null, which
                        // onPostExecute treats as a failure rather than as an empty page.
                        return paging != null ? paging.getContent() : null;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    ArrayList<ExQuestionPaperSettingsVirtual> data = (ArrayList<ExQuestionPaperSettingsVirtual>) result;
                    // On page 1, no data clears the list and shows the empty view; on later pages,
                    // an empty list ends load-more, while null marks the load as failed so the
                    // user can retry.
                    if (data == null || data.size() == 0) {
                        if (mPageIndex == 1) {
                            mAdapter.setEmptyView(notDataView);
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
                        // A first-page result replaces the old rows, which is how refresh, restart
                        // and filter changes reset the list.
                        if (mPageIndex == 1) {
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(data);

                        // With the page size of 20, a first page of 20 rows marks load-more
                        // complete and moves to page 2; a second page of 7 rows then ends
                        // load-more. If page 1 itself returns 7 rows, true is passed, so the
                        // load-more footer is hidden rather than shown as ended.
                        if (data.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex++;
                        }
                    }
                    // Turns the spinner off for every outcome, including the skipped refreshes
                    // that were waiting on this load.
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            };

            AddTask(taskGetList);
            ExecutePendingTask();
        }
    }


    private void getUserQuestionPaperSettingsDetails(final ExQuestionPaperSettingsVirtual item, final int jumpType) {
        if (item == null) {
            return;
        }

        // A second tap while details are still loading only shows a toast.
        if (mTaskGetUserQuestionPaperSettingsDetails != null && mTaskGetUserQuestionPaperSettingsDetails.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在获取数据");
            return;
        }
        mTaskGetUserQuestionPaperSettingsDetails = new CustomAsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                if (!IsNetWorkConnected()) {
                    return null;
                }

                // The request identifies the user by type, reference ID and user ID, and
                // identifies the questionnaire by its using-object ID and its own SysID.
                NotNullValueMap map = new NotNullValueMap();
                map.put("UserType", getUserType());
                map.put("UserRefSysID", getUserRefSysID());
                map.put("UserID", getUserID());
                map.put("QuestionPaperSettingUsingObjectID", item.getQuestionPaperSettingUsingObjectID());
                map.put("QuestionPaperSettingID", item.getSysID());

                return exQuestionPaperSettingsBLL.GetUserQuestionPaperSettingsDetails(map);
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);
                ExUserQuestionPaperSettingsVirtualDetails details = (ExUserQuestionPaperSettingsVirtualDetails) result;
                // A null result covers both a failed call and no network, and both give the retry
                // toast.
                if (details != null) {

                    String description = "";
                    // The description stays empty when the paper or its description is missing,
                    // and the questionnaire still opens without it.
                    if (details.getExQuestionPapers() != null && !TextUtils.isEmpty(details.getExQuestionPapers().getDescription())) {
                        description = details.getExQuestionPapers().getDescription();
                    }
                    jumpToQuestionnaireInfoFgm(item, jumpType, description);
                } else {
                    showToast("获取数据失败，请重试");
                }
            }
        };
        mTaskGetUserQuestionPaperSettingsDetails.execute();

        AddTask(mTaskGetUserQuestionPaperSettingsDetails);
    }


    /**
     * Get current userRefSysID.
     *
     * @return userRefSysID.
     */
    private int getUserRefSysID() {
        // Only a positive value is cached; zero or below triggers another preferences read on the
        // next call, and the same rule holds for the two getters below.
        if (mUserRefSysID <= 0) {
            mUserRefSysID = PreferencesUtils.getUserRefSysID();
        }
        return mUserRefSysID;
    }

    /**
     * Get current userID.
     *
     * @return userID.
     */
    private int getUserID() {
        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    /**
     * Get current CurrentUserType.
     *
     * @return UserType.
     */
    private int getUserType() {
        if (mUserType <= 0) {
            mUserType = PreferencesUtils.getUserType();
        }
        return mUserType;
    }

}
