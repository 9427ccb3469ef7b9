/*
 * Shows a teacher's classes as a paged list in which each class row can load and reveal its
 * courses, and a course row opens the document screen. onCreate reads the teacher id from saved
 * user settings, sets up the list, starts the first refresh and fetches the filter conditions in
 * the background. Pull-down refresh and scroll-up load-more both go through GetData, which runs
 * TaskTeacherClassCourse for the page in iPageIndex; that task fills or appends class rows and
 * sets TOTAL_COUNTER and CUR_COUNTER, which decide when paging stops. Tapping a class with no
 * sub-items runs TaskTeacherCourseClassCourse, which attaches the courses to the row saved in ec
 * and pos and then expands or collapses it. The filter popup writes the chosen values into
 * fillist, which both list tasks send with their queries.
 */
package fenlatro.oep.module.oep.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_ClassCourseAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.ExpParent.ExpParentEduClassCourse;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.NotNullValueMap;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.FilterPopupWindow;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * The inner task classes below read and write this activity's fields directly, so page index,
 * counters and the tapped row are shared state between the UI thread and each task.
 */
public class Teacher_ClassCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.toolbar)
    private SuperToolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView title_tv;
    //班级筛选
    @ViewInject(R.id.img_filter)
    private ImageView img_filter;
    @ViewInject(R.id.img_condition)
    private ImageView img_condition;
    //Activity相关信息
    private Teacher_ClassCourseAdapter adapter;
    private LoadingDialog dialog;//加载Dialog
    private TaskFilter taskFilter;//获取筛选条件
    private TaskTeacherClassCourse taskTeacherClassCourse;//获取教师班级课程列表
    private TaskTeacherCourseClassCourse taskTeacherCourseClassCourse;//获取教师课程班级课程列表

    private LinearLayoutManager mLayoutManager;
    private String TAG = "TeacherCourseActivity";
    private Date serverTime = null;//服务器当前时间
    /**
     * Starts at 1; TaskTeacherClassCourse replaces the list when this is 1 and appends to it on
     * any later page.
     */
    private int iPageIndex = 1; //当前页
    private int iPageSize = 20; //每页行数
    private int TeacherID = 0;//教师ID
    private int TOTAL_COUNTER = 0; //总条数
    private int CUR_COUNTER = 0; //已加载条数

    private EduClassesBLL educlass = new EduClassesBLL();
    private EduCoursePropertyBLL coursePropertyBLL = new EduCoursePropertyBLL();
    private StdSystemBLL SystemBLL = new StdSystemBLL();

    /**
     * ec and pos are set when a class row is tapped and are read by TaskTeacherCourseClassCourse
     * when its courses arrive, so they refer to the most recently tapped class.
     */
    private ExpParentEduClassCourse ec;
    private boolean isErr;//是否加载信息失败
    private View notDataView;//无数据页面
    private View errorView;//加载错误页面
    private int pos;
    /**
     * Maps each filter group's value to the chosen option's value; it is rebuilt when the popup's
     * ok button is clicked and passed to both the class query and the course query.
     */
    private NotNullValueMap fillist = new NotNullValueMap(); //查询条件
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();
    private boolean mLoadMoreEndGone = false;//true隐藏已加载全部的提示
    private int delayMillis = 800;//数据显示等待总时间
    /**
     * Each tapped class row is added here; the collapse-all button collapses every entry and then
     * empties the list.
     */
    private List<ExpParentEduClassCourse> positionParentItem = new ArrayList<>();//没关闭的位置
    /**
     * Replaced by TaskTeacherClassCourse before each page query and used there to work out each
     * class's current term.
     */
    private SchoolYearMonthInfo schoolYearMonthInfon = new SchoolYearMonthInfo();
    /**
     * While true, further class-row taps only show a toast; it is set when a course load starts
     * and cleared when that load finishes or is cancelled.
     */
    private boolean mLoadCourse = false;//是否正在加载课程列表
    private ArrayList<EduCoursePropertyVirtual> courselist = new ArrayList<>();//课程列表
    /**
     * Set together with mLoadCourse, but onCancelled clears only mLoadCourse, so this one is
     * cleared solely in onPostExecute.
     */
    private boolean isLoading = false;
    private View v;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_classcourse);
        // Binds every @ViewInject field from the layout just set; until this runs those view
        // fields are null, so it must come before any code below that touches them.
        x.view().inject(this);

        //加载Dialog
        dialog = new LoadingDialog(this, getResources().getString(R.string.loading));
        // Inflated against the list's parent without attaching it; the class task installs it as
        // the adapter's empty view when the first page has no rows, and tapping it reloads.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        // Installed as the empty view when the class task returns null, which happens when offline
        // or when the server gives no content; tapping it retries through onRefresh.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        //取得用户信息
        UserSettingInfo info = (UserSettingInfo) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        // Each level of the saved settings is checked for null; if any level is missing TeacherID
        // stays 0, and that 0 is still sent as the teacher id in the class query.
        if (null != info) {
            if (null != info.getUserInfo()) {
                if (null != ((TeacherDetailsVirtual) info.getUserInfo()).getStdTeachers()) {
                    if (null != ((TeacherDetailsVirtual) info.getUserInfo()).getStdTeachers().getSysID()) {
                        TeacherID = ((TeacherDetailsVirtual) info.getUserInfo()).getStdTeachers().getSysID();
                    }
                }
            }
        }
        // Must run before onRefresh, which calls adapter.setEnableLoadMore at once and would fail
        // on a null adapter.
        initAdapter();
        onRefresh();
        twoclick();
        //筛选条件
        if (taskFilter == null || taskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // A new filter task is made only when none exists or the previous one has finished, so
            // the filter query is not started twice.
            taskFilter = new TaskFilter();
            AddTask(taskFilter);
            ExecutePendingTask();
        }
        img_condition.setVisibility(View.VISIBLE);
        // img_condition acts as a collapse-all button for the class rows opened so far.
        img_condition.setBackground(getResources().getDrawable(R.drawable.selector_schedule_exp));
        img_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < positionParentItem.size(); i++) {
                    ExpParentEduClassCourse eduClass = positionParentItem.get(i);
                    // The position is looked up again because expanding a row inserts its courses
                    // into the adapter data and shifts the positions of the rows after it.
                    int pPos = adapter.getData().indexOf(eduClass);
                    adapter.collapse(pPos);
                }
                positionParentItem.clear();
            }
        });
    }

    /**
     * 下拉加载
     */
    @Override
    public void onRefresh() {
        // Load-more stays off until the delayed runnable below turns it back on, so an up-scroll
        // during the delay does not start a page request.
        adapter.setEnableLoadMore(false);
        // The fetch starts after delayMillis (800 ms). The page index and error flag are reset
        // only when the fetch starts, so a task still running keeps its page index.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                if (taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    //添加获取班级课程列表
                    GetData();
                }
                // Turned back on whether or not GetData was called, so load-more also resumes when
                // a class task was still running.
                adapter.setEnableLoadMore(true);
            }
        }, delayMillis);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);
        // The size includes expanded course sub-items. Example: 12 classes on a short first page
        // gives 12 < 20, so the end footer is hidden; if one of them is expanded with 10 courses
        // the size is 23, and the else branch ends paging because CUR_COUNTER 12 equals
        // TOTAL_COUNTER 12.
        if (adapter.getData().size() < iPageSize) {
            adapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // CUR_COUNTER is the number of class rows in the adapter and TOTAL_COUNTER is the
            // server's total, so no further page is requested once they meet.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                // mLoadMoreEndGone is false, so the adapter keeps showing its all-loaded footer.
                adapter.loadMoreEnd(mLoadMoreEndGone);
            } else {
                if (!isErr) {
                    if (taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        // Example: TOTAL_COUNTER 45 with 40 classes loaded from two pages of 20
                        // gives 40 < 45, so page 3 is requested.
                        iPageIndex++;
                        //点击加载更多，给上拉一个请求数据的反馈
                        GetData();
                    }
                } else {
                    // Once a page fails, every later load-more reports failure until onRefresh
                    // clears isErr.
                    adapter.loadMoreFail();
                }
            }
            // Swipe refresh is re-enabled here as well as in the short first page branch.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 获取数据
     */
    private void GetData() {
        // Only one class-list task runs at a time; a call made while one is still running starts
        // nothing.
        if (taskTeacherClassCourse == null || taskTeacherClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskTeacherClassCourse = new TaskTeacherClassCourse();
            AddTask(taskTeacherClassCourse);
            ExecutePendingTask();
        }
    }

    /**
     * Recyclerview和适配器初始化
     */
    private void initAdapter() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        //删除标题
        actionBar.setTitle(null);
        title_tv.setText(R.string.teacher_class_courselist);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Starts with no data; the first page's setNewData fills it.
        adapter = new Teacher_ClassCourseAdapter(null, this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.openLoadAnimation(4);//第一次加载item添加动画
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setAdapter(adapter);
        // Kept in mLayoutManager because the scroll listener reads the first visible position and
        // its view from it.
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);


        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisiableView = mLayoutManager.findViewByPosition(firstVisiblePosition);
                // When no view is found for the first visible position the height lookup throws,
                // the exception is logged and the button keeps its current visibility.
                try {
                    // Estimates the scrolled distance as if every row had the first visible row's
                    // height. Example: position 10, height 120 and top -30 give 10 × 120 + 30 =
                    // 1230, which is over 1000, so the to-top button shows.
                    int distance = firstVisiblePosition * firstVisiableView.getHeight() - firstVisiableView.getTop();
                    if (distance > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }


        });

        toTopBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The view's tag is read as the row type: 0 treats the item as a class and 1 as a
                // course; any other value does nothing.
                int type = (int) view.getTag();
                switch (type) {
                    case 0:
                        if (mLoadCourse) {
                            Toast.makeText(Teacher_ClassCourseActivity.this, R.string.applyExam_loading, Toast.LENGTH_SHORT).show();
                        } else {
                            v = view;
                            pos = position;
                            ec = (ExpParentEduClassCourse) adapter.getData().get(position);
                            // Recorded so the collapse-all button can close this row later.
                            positionParentItem.add(ec);
                            // Courses are fetched only the first time a class is opened; after
                            // that a tap only expands or collapses the row.
                            if (ec.getSubItems() == null || ec.getSubItems().size() == 0) {
                                //加载班级课程
                                int cid = ec.getSysID();//班级id
                                String classId = cid + "";
                                Integer tid = ec.getHeadTeacherID();//班主任ID
                                int stid = TeacherID;
                                //根据班主任ID和用户ID判断讲师值
                                String strInstructionTeacherID = "";
                                // An empty instruction teacher id is sent only when the class has
                                // a head teacher id above 0 that equals this teacher's id.
                                // Example: head 5 and user 5 give "", head 5 and user 7 give "7",
                                // and a null or 0 head id with user 7 gives "7".
                                if (tid != null) {
                                    if (tid > 0) {
                                        if (stid != tid) {
                                            strInstructionTeacherID += stid;
                                        }
                                    } else {
                                        strInstructionTeacherID += stid;
                                    }
                                } else {
                                    strInstructionTeacherID += stid;
                                }
                                final String strClassID = classId;
                                if ((!isLoading && taskTeacherCourseClassCourse == null) || taskTeacherCourseClassCourse.getStatus() == CustomAsyncTask.Status.FINISHED) {
                                    // The dialog cannot be dismissed by tapping outside it; the
                                    // task closes it in onPostExecute or onCancelled.
                                    dialog.show();
                                    dialog.setCanceledOnTouchOutside(false);
                                    isLoading = true;
                                    mLoadCourse = true;
                                    taskTeacherCourseClassCourse = new TaskTeacherCourseClassCourse(strInstructionTeacherID, strClassID);
                                    AddTask(taskTeacherCourseClassCourse);
                                    ExecutePendingTask();
                                }

                            } else {
                                // For a class whose courses are already loaded, the tap toggles
                                // the row at its current position.
                                if (ec.isExpanded()) {
                                    adapter.collapse(pos);
                                } else {
                                    adapter.expand(pos);
                                }
                            }
                        }
                        break;
                    case 1:
                        // A course row opens DocTabActivity, passing its code, id and name as
                        // bundle extras.
                        EduCoursePropertyVirtual ccci = (EduCoursePropertyVirtual) adapter.getData().get(position);
                        Intent intent = new Intent();
                        intent.setClass(Teacher_ClassCourseActivity.this, DocTabActivity.class);
                        Bundle coursebundle = new Bundle();
                        coursebundle.putString("CourseCode", ccci.getCourseCode());
                        coursebundle.putInt("CourseID", ccci.getSysID());
                        coursebundle.putString("CourseName", ccci.getCourseName());
                        intent.putExtras(coursebundle);
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    //两次点击回到顶部
    private void twoclick() {
        // A double tap on the toolbar scrolls to the top, the same action as the to-top button.
        toolbar.setOnTwoTapListener(new SuperToolbar.OnTwoTapListener() {
            @Override
            public void onTwoTap() {
                mRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Fetches the filter groups for the teacher course list, returning null when there is no
     * network.
     */
    private class TaskFilter extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            StdSystemBLL systembll = new StdSystemBLL();
            if (!IsNetWorkConnected()) {
                return null;
            }
            ArrayList<FilterItemInfo> filterlist = systembll.GetContentFilterConditions(FilterContentType.TeacherCourseList);
            return filterlist;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            resultFilters = (ArrayList<FilterItemInfo>) result;
            // The task is removed and the popup and click handler are created only for a non-null
            // result; the filter icon is shown either way, but after a failed load tapping it does
            // nothing.
            if (resultFilters != null) {
                RemoveTask(this);
                // The popup is given onItemClick as its click handler and fillist as the current
                // selection.
                popupWindow = new FilterPopupWindow(Teacher_ClassCourseActivity.this, resultFilters, onItemClick, fillist);
                img_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow != null) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            } else {
                                popupWindow.showFilterPopup(toolbar);
                            }
                        }
                    }
                });
            }
            img_filter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts only to the popup's ok button; any other view passed in is ignored.
     */
    View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ok) {
                // fillist is emptied, then each checked option is written under its group's value,
                // so unchecked groups drop out of the query; the popup then closes and the list
                // reloads from page 1.
                fillist.clear();
                for (int i = 0; i < resultFilters.size(); i++) {
                    for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                        if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                            String fillist_id = resultFilters.get(i).getFilters().get(j).getValue();
                            fillist.put(resultFilters.get(i).getValue(), fillist_id);
                        }
                    }
                }
                popupWindow.dismiss();
                onRefresh();
            }
        }
    };


    /**
     * Loads one page of the teacher's classes and turns each into an expandable class row.
     */
    private class TaskTeacherClassCourse extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            if (!IsNetWorkConnected()) {
                return null;
            }
            // The current school year and month are fetched on every run, before the page query,
            // because each row's term is computed from them.
            schoolYearMonthInfon = SystemBLL.GetSchoolYearMonth();
            // The page index and size are read as they are when the task runs, and the teacher id
            // is sent as a string.
            PagingInfo<ArrayList<EduClassesVirtual>> pagingInfo = educlass.GetTeacherCourseClassPageListWhere(fillist, TeacherID + "", iPageIndex, iPageSize);
            // A null return covers both no network and no content, and onPostExecute treats either
            // as an error.
            if (pagingInfo == null || pagingInfo.getContent() == null) {
                return null;
            } else {
                // Set here on the background thread; onLoadMoreRequested compares it with
                // CUR_COUNTER.
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                return pagingInfo.getContent();
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduClassesVirtual> classesList = (ArrayList<EduClassesVirtual>) result;
            if (classesList == null) {
                // isErr makes later load-more requests fail until onRefresh clears it.
                isErr = true;
                adapter.setEmptyView(errorView);
            } else {
                // An empty first page clears the list and shows notDataView; an empty later page
                // appends nothing.
                if (iPageIndex == 1 && classesList.size() == 0) {//空
                    adapter.setEmptyView(notDataView);
                    adapter.setNewData(null);
                } else {
                    ArrayList<ExpParentEduClassCourse> eduCourlist = new ArrayList<ExpParentEduClassCourse>();
                    for (int i = 0; i < classesList.size(); i++) {
                        EduClassesVirtual educ = classesList.get(i);
                        ExpParentEduClassCourse ec = new ExpParentEduClassCourse();
                        ec.setSysID(educ.getSysID());//班级id
                        ec.setClassName(educ.getClassName());
                        ec.setHeadTeacherID(educ.getHeadteacher());//班主任id
                        ec.setHeadTeacherName(educ.getHeadteacherName());
                        // The term is worked out from the class's enrolment year and month and the
                        // current school year and month.
                        int term = CommonHelper.GetSchoolTerm(educ.getMajoringRuleEnrolYear(), educ.getMajoringRuleEnrolMonth(), schoolYearMonthInfon.getCurrent().getSchoolYear(), schoolYearMonthInfon.getCurrent().getSchoolMonth());
                        ec.setClassTerm(term);
                        ec.setCourseCount(educ.getCourseCount());
                        // Item type 0 marks a class row, matching case 0 in the item click
                        // handler.
                        ec.setItemType(0);
                        eduCourlist.add(ec);
                    }
                    // The first page replaces the adapter data and scrolls to the top; later pages
                    // are appended below the rows already loaded.
                    if (iPageIndex == 1) {
                        if ((eduCourlist.size()) >= 0) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                        adapter.setNewData(eduCourlist);
                    } else {
                        adapter.addData(eduCourlist);
                    }
                }
            }
            // Counts only the class rows, so any expanded course sub-items are left out.
            int classCount = 0;
            for (Object item : adapter.getData()) {
                if (item instanceof ExpParentEduClassCourse) {
                    classCount++;
                }
            }
            CUR_COUNTER = classCount;
            //下啦刷新
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Called on every path, including the error path, so the load-more footer always
            // leaves its loading state.
            adapter.loadMoreComplete();
        }

    }

    /**
     * 课程列表
     */
    private class TaskTeacherCourseClassCourse extends CustomAsyncTask {

        /**
         * Both ids are fixed when the class row is tapped and passed through the constructor.
         */
        String strInstructionTeacherID = "";
        String strClassID = "";

        public TaskTeacherCourseClassCourse(String strInstructionTeacherID, String strClassID) {
            this.strInstructionTeacherID = strInstructionTeacherID;
            this.strClassID = strClassID;
        }

        @Override
        protected Object doInBackground(Object... params) {
            if (!IsNetWorkConnected()) {
                return null;
            }
            // fillist is sent here too, so the active filters also apply to the course query.
            return coursePropertyBLL.GetTeacherCourseClassCourseAllListWhere(fillist, strInstructionTeacherID, strClassID);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Cancelling clears mLoadCourse and closes the dialog but leaves isLoading set.
            mLoadCourse = false;
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            dialog.dismiss();
            // courselist is replaced by each result; null comes from no network or from the query
            // itself.
            courselist = (ArrayList<EduCoursePropertyVirtual>) result;
            //课程列表不为空，将他添加到点击时保存的ec中
            if (courselist != null) {
                // The row's sub-items are an entry with item type 3 added first, then each course
                // with item type 1.
                EduCoursePropertyVirtual eduCV = new EduCoursePropertyVirtual();
                eduCV.setItemType(3);
                ec.addSubItem(eduCV);
                for (int i = 0; i < courselist.size(); i++) {
                    EduCoursePropertyVirtual course = courselist.get(i);
                    course.setItemType(1);
                    ec.addSubItem(course);
                }
                // The updated row is written back at pos and the list is redrawn before the row is
                // toggled.
                adapter.getData().set(pos, ec);
                adapter.notifyDataSetChanged();
            }
            //判断父级点击后的情况，并改为适配器中的值
            if (ec.isExpanded()) {
                adapter.collapse(pos);
            } else {
                adapter.expand(pos);
            }
            // Both flags are cleared last, so the next class tap can start a new course load.
            mLoadCourse = false;
            isLoading = false;
        }
    }
}
