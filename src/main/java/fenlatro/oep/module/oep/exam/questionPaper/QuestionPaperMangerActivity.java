/*
 * Android screen that lists question paper settings of one category (course work, exam paper or
 * ordinary work) for the signed-in user, with pull-to-refresh, paged load-more, a filter popup and
 * an answer button gated by server time. onCreate reads the category key, builds the views and
 * calls onRefresh, which resets the page to 1 and calls getList. getList runs one background task
 * at a time: it fetches the server time, builds a request map from user type, category and the
 * chosen filters, and loads one page. Filter conditions are fetched once and cached; confirming a
 * selection rebuilds fillist and refreshes. Tapping answer fetches the server time again and opens
 * the answer screen only if canAnswer passes.
 */
package fenlatro.oep.module.oep.exam.questionPaper;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import fenlatro.oep.adapter.QuestionPaperMangerAdapter;
import fenlatro.oep.bll.ExQuestionPaperSettingsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.ExQuestionPaperSettingsVirtual;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.ClassesPhaseType;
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
 * filter icon click.
 */
public class QuestionPaperMangerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    /**
     * Chooses which category is listed; it sets the title, is sent with every list request and,
     * for CourseWork, adds a phase restriction.
     */
    private String mQuestionPaperSettingCategoryKeyItem;//试题作业key
    @ViewInject(R.id.recycler)
    private RecyclerView recList;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * While this task exists and is not FINISHED, getList starts no new load.
     */
    private CustomAsyncTask taskGetList = null;
    private CustomAsyncTask mTaskFilter = null;
    /**
     * One-based index of the next page to request; onRefresh and onRestart reset it to 1, and it
     * advances only after a full page arrives.
     */
    private int mPageIndex = 1;
    /**
     * Also the last-page test: a page with fewer than 20 rows ends load-more.
     */
    private int mPageSize = 20;
    private QuestionPaperMangerAdapter mAdapter = null;
    private ExQuestionPaperSettingsBLL exQuestionPaperSettingsBLL = new ExQuestionPaperSettingsBLL();
    private View notDataView;
    @ViewInject(R.id.img_filter)
    private ImageView imgFilter;
    /**
     * Filter groups from the server, cached after the first successful fetch so later taps reuse
     * them; null or empty means fetch again.
     */
    private ArrayList<FilterItemInfo> mFilter = null;
    /**
     * Chosen filter values keyed by each group's value; merged into every list request and handed
     * to the popup.
     */
    private HashMap<String, Object> fillist = new HashMap<>();

    private StdSystemBLL mStdSystemBLL = new StdSystemBLL();

    /**
     * Latest server time, written by the list task and by checkTime; read through getServerTime.
     */
    private Date mServerTime = null;

    /**
     * Cached user fields, zero until first read from preferences.
     */
    private int mUserType;
    private int mUserRefSysID;
    private int mUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_question_paper_manger);
        x.view().inject(this);

        // Order matters: the title in initView depends on the key read here, and onRefresh needs
        // the refresh layout and adapter that initView sets up.
        getIntentData();
        initView();
        onRefresh();
    }

    private void getIntentData() {
        mQuestionPaperSettingCategoryKeyItem = getIntent().getStringExtra("QuestionPaperSettingCategoryKeyItem");
        if (TextUtils.isEmpty(mQuestionPaperSettingCategoryKeyItem)) {
            mQuestionPaperSettingCategoryKeyItem = QuestionPaperSettingCategoryKeyItem.CourseWork.value();
        }
    }

    /**
     * Reloads page 1 whenever the screen comes back to the foreground, without turning on the
     * refresh spinner.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPageIndex = 1;
        getList();
    }

    private void initView() {
        tv_title.setText(getTitleText());
        setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(null);
            }
        //筛选
        imgFilter.setVisibility(View.VISIBLE);
        imgFilter.setOnClickListener(this);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated with the list's parent for layout params but not attached; it becomes the
        // adapter's empty view when page 1 has no rows.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) recList.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) recList.getParent(), false);
        mAdapter = new QuestionPaperMangerAdapter();
        mAdapter.setOnLoadMoreListener(this, recList);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        recList.setLayoutManager(layoutmanager);
        recList.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Unknown keys give an empty title.
     */
    private String getTitleText() {
        if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(mQuestionPaperSettingCategoryKeyItem)) {
            return "课堂作业";
        } else if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(mQuestionPaperSettingCategoryKeyItem)) {
            return "我的考卷";
        } else if (QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(mQuestionPaperSettingCategoryKeyItem)) {
            return "形考作业";
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_filter) {
            getFilterList();
        }
    }

    /**
     * A cached non-empty filter list opens the popup at once; otherwise a fetch starts, and a tap
     * while a fetch is running is ignored.
     */
    private void getFilterList() {
        if (mFilter != null && mFilter.size() > 0) {
            showFilterDialog(mFilter);
            return;
        }
        if (mTaskFilter == null || mTaskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskFilter = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Offline returns null, which ends in the no-filter-data toast.
                    if (IsNetWorkConnected()) {
                        return mStdSystemBLL.GetContentFilterConditions(FilterContentType.QuestionPaperSettingsList);
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    // A null or empty result leaves nothing usable cached, so the next tap fetches
                    // again.
                    mFilter = (ArrayList<FilterItemInfo>) result;
                    if (mFilter == null || mFilter.size() == 0) {
                        showToast("抱歉，没有筛选数据哦！");
                    } else {
                        showFilterDialog(mFilter);
                    }
                }
            };
            AddTask(mTaskFilter);
            ExecutePendingTask();
        }
    }

    /**
     * After the first call the popup only toggles: dismissed if showing, shown under the toolbar
     * if not. The OK handler captures the list from the first call, which is the same mFilter
     * reference both callers pass.
     */
    private void showFilterDialog(ArrayList<FilterItemInfo> list) {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                popupWindow.showFilterPopup(toolbar);
            }
        } else {
            popupWindow = new FilterPopupWindow(this, mFilter, view -> {
                if (view.getId() == fenlatro.oep.R.id.ok) {
                    // Rebuilt from scratch on each OK, so unchecked groups drop out; if two
                    // options in one group are checked, the later one wins, e.g. options x then y
                    // checked in group A gives A=y.
                    fillist.clear();
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < list.get(i).getFilters().size(); j++) {
                            if (list.get(i).getFilters().get(j).isChecked()) {
                                String value = list.get(i).getFilters().get(j).getValue();
                                fillist.put(list.get(i).getValue(), value);
                            }
                        }
                    }
                    popupWindow.dismiss();
                    // New filters apply from page 1.
                    onRefresh();
                }
            }, fillist);
            popupWindow.showFilterPopup(toolbar);
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner even when called from code; onPostExecute hides it.
        mSwipeRefreshLayout.setRefreshing(true);
        mPageIndex = 1;
        getList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses mPageIndex as already advanced after the last full page, so no increment is needed
        // here.
        getList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item (e.g. a stale position) is ignored; child ids other than the two buttons
        // fall through the switch.
        ExQuestionPaperSettingsVirtual item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        switch (view.getId()) {
            case fenlatro.oep.R.id.tvAnswer:
                // Jump type 1 means open the answer screen after the time check; it is the only
                // value passed.
                checkTime(item, 1);
                break;
            case fenlatro.oep.R.id.tvLook:
                QuestionPaperActivity.startActivity(this, item);
                break;
        }

    }

    /**
     * Fetches a fresh server time instead of trusting the one cached by the list load; the loading
     * dialog is dismissed on both success and failure. If canAnswer is false nothing opens and no
     * message is shown.
     */
    private void checkTime(final ExQuestionPaperSettingsVirtual item, final int jumpType) {
        showLoadingDialog();
        new TaskGetServerTime().setCallBack(new TaskCallBack<Date>() {
            @Override
            public void onResponse(Date date) {
                setServerTime(date);
                if (jumpType == 1) {
                    if (canAnswer(item)) {
                        QuestionAnswerActivity.startActivity(QuestionPaperMangerActivity.this, item.getSysID(), item.getQuestionPaperSettingUsingObjectID(), item.getAnswerDuration());
                    }
                }
                dismissLoadingDialog();
            }

            @Override
            public void onFail() {
                showToast("获取数据失败，请重试");
                dismissLoadingDialog();
            }
        }).execute(this);
    }


    /**
     * Both a time window and ExamUtil.canCommit must pass. Exam papers and ordinary work use the
     * exam start and end times; course work picks its window by class phase, and whether the item
     * name is empty picks the bound: before class runs from semester begin or plan start to class
     * start, in class from class start to class end, after class from class end to semester end or
     * plan end. Any other category or phase leaves timeIf false.
     */
    public boolean canAnswer(ExQuestionPaperSettingsVirtual item) {
        boolean timeIf = false;
        if (QuestionPaperSettingCategoryKeyItem.QuestionPaper.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())
                || QuestionPaperSettingCategoryKeyItem.OrdinaryWork.value().equals(item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            //考卷，形考 以考试时间为准
            timeIf = ExamUtil.isStart(item.getExamStartTime(), item.getExamEndTime(), getServerTime());
        } else if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(
                item.getQuestionPaperSettingCategoryPickListKeyItem())) {
            //课堂作业
            String key = item.getClassesPhaseTypeKeyItem();
            if (ClassesPhaseType.Before.value().equals(key)) {//课前
                //判断是否是课堂提交作业
                if (TextUtils.isEmpty(item.getItemName())) {
                    timeIf = ExamUtil.isStart(item.getSemesterBegin(),
                            item.getClassStart(), getServerTime());
                } else {
                    timeIf = ExamUtil.isStart(item.getPlanStartDate(),
                            item.getClassStart(), getServerTime());
                }
            } else if (ClassesPhaseType.In.value().equals(key)) {//课中
                timeIf = ExamUtil.isStart(item.getClassStart(), item.getClassEnd(), getServerTime());
            } else if (ClassesPhaseType.After.value().equals(key)) {//课后
                //判断是否是课后提交作业
                if (TextUtils.isEmpty(item.getItemName())) {
                    timeIf = ExamUtil.isStart(item.getClassEnd(), item.getSemesterEnd(), getServerTime());
                } else {
                    timeIf = ExamUtil.isStart(item.getClassEnd(), item.getPlanEndDate(), getServerTime());
                }
            }
        }
        boolean canAnwser = ExamUtil.canCommit(item);
        return timeIf && canAnwser;
    }

    public void setServerTime(Date serverTime) {
        mServerTime = serverTime;
    }

    /**
     * With no server time yet, the device clock is stored and kept until setServerTime replaces
     * it.
     */
    public Date getServerTime() {
        if (mServerTime == null) {
            mServerTime = new Date();
        }

        return mServerTime;
    }

    private void getList() {
        // Only one list request runs at a time. A refresh or load-more that comes in while a
        // request is still running is dropped here. If a refresh reset the page index meanwhile,
        // the running task discards its result and loads again once it ends.
        if (taskGetList == null || taskGetList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // Captured so onPostExecute can tell whether a refresh reset mPageIndex while this
            // request ran.
            final int pageIndex = mPageIndex;
            taskGetList = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        // Without a server time the whole load returns null, which shows the empty
                        // view on page 1 or a load-more failure on later pages.
                        Date serverTime = mStdSystemBLL.GetServerTime();
                        if (serverTime == null) {
                            return null;
                        }

                        setServerTime(serverTime);

                        NotNullValueMap m = new NotNullValueMap();
                        // Students send StudentID and teachers TeacherID, both filled from the
                        // cached UserRefSysID; trainees and other types send neither.
                        if (CommonHelper.isStudentUserType()) {
                            m.put("StudentID", getUserRefSysID());
                        } else if (CommonHelper.isTeacherUserType()) {
                            m.put("TeacherID", getUserRefSysID());
                        } else if (CommonHelper.isTraineeUserType()) {
                        }

                        m.put("UserID", getUserID());
                        m.put("QuestionPaperSettingCategoryKeyItem", mQuestionPaperSettingCategoryKeyItem);
                        // Course work asks only for the Before and After phases, joined as one
                        // comma-separated value, so in-class items are not requested here.
                        if (QuestionPaperSettingCategoryKeyItem.CourseWork.value().equals(mQuestionPaperSettingCategoryKeyItem)) {
                            m.put("ClassesPhaseTypeKeyItem", String.format("%s,%s", ClassesPhaseType.Before.value(), ClassesPhaseType.After.value()));
                        }
                        if (fillist != null && fillist.size() > 0) {
                            // Filter values go in after the fixed keys.
                            m.putAll(fillist);
                        }
                        // Requests the captured pageIndex, not the field, so a reset during the
                        // call cannot change the page asked for.
                        PagingInfo<ArrayList<ExQuestionPaperSettingsVirtual>> pagingModel = exQuestionPaperSettingsBLL.GetQuestionPaperSettingsPageListWhere(m, pageIndex, mPageSize);
                        if (pagingModel != null) {
                            return pagingModel.getContent();
                        }
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Object result) {
                    super.onPostExecute(result);
                    if (pageIndex != mPageIndex) {
                        // Posting defers the reload until this callback has returned instead of
                        // calling getList from inside the finishing task; the spinner stays on
                        // until that reload completes.
                        recList.post(() -> getList());
                        return;
                    }
                    ArrayList list = (ArrayList) result;
                    // On later pages an empty list means the server has no more rows
                    // (loadMoreEnd), while null means the load failed (loadMoreFail) so the
                    // adapter can offer a retry.
                    if (list == null || list.size() == 0) {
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

                        if (mPageIndex == 1) {
                            // Page 1 replaces the rows; later pages append.
                            mAdapter.getData().clear();
                        }
                        mAdapter.addData(list);
                        // Example with size 20: 20 rows completes load-more and moves to page 2; 7
                        // rows ends it. On page 1 the end view is hidden, since a single short
                        // page needs no "no more" footer.
                        if (list.size() < mPageSize) {
                            mAdapter.loadMoreEnd(mPageIndex == 1);
                        } else {
                            mAdapter.loadMoreComplete();
                            mPageIndex += 1;
                        }

                    }
                    // Reached on every non-stale path, success or not.
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            };

            AddTask(taskGetList);
            ExecutePendingTask();
        }
    }

    /**
     * Re-reads preferences on each call while the cached value is zero or negative; getUserID
     * below follows the same pattern.
     */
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

    private int getUserType() {
        if (mUserType <= 0) {
            mUserType = PreferencesUtils.getUserType();
        }

        return mUserType;
    }

}
