/*
 * Shows the logged-in student's exam results as a paged list, with pull-to-refresh, loading more
 * at the end of the list, and a filter popup. onCreate reads the student ID into the filter map
 * fillist and starts MyTaskFilter to fetch filter options. initView posts the first refresh.
 * GetData starts TaskExamResult, which copies fillist, fetches page PageIndex of PageSize rows,
 * then replaces (page 1) or extends examresult and either advances PageIndex or sets theEnd. The
 * refresh, scroll and filter handlers share isLoading, theEnd and PageIndex, and the filter
 * handler replaces taskExamResult so that stale responses are dropped.
 */
package fenlatro.oep.module.oep.exam.examResults;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.adapter.Student_QueryResultAdapter;
import fenlatro.oep.bll.EduExamResultsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.FilterPopupWindow;

/**
 * 查看成绩Activity
 */
public class Student_QueryResultsActivity extends BaseActivity {
    @ViewInject(R.id.tv_title)
    private TextView title_tv;
    // 过滤器
    @ViewInject(R.id.img_filter)
    private ImageView img_filter;

    private final String TAG = Student_QueryResultsActivity.class.getSimpleName();
    /**
     * 加载的父容器布局
     */
    @ViewInject(fenlatro.oep.R.id.layout_home_topbar)
    private LinearLayout main;
    /**
     * 查看成绩数据
     */
    private ArrayList<EduExamResultsVirtual> examresult = new ArrayList<>();
    /**
     * 当前登陆用户 StudentID 用来获取考试结果
     */
    private int StudentID = 0;
    /**
     * 是否已加载全部数据
     */
    private boolean theEnd = false;
    /**
     * 是否正在加载数据
     */
    private boolean isLoading = false;
    /**
     * 当前加载的页数
     */
    private int PageIndex = 1;
    /**
     * 每次加载的数据条数
     */
    private int PageSize = 20;
    /**
     * 过滤条件项
     */
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();
    /**
     * 过滤条件
     */
    private HashMap<String, Object> fillist = new HashMap<>();
    /**
     * 异步加载1
     */
    private MyTaskFilter myTaskFilter;
    /**
     * 异步加载2
     */
    private TaskExamResult taskExamResult;
    @ViewInject(R.id.toolbar)
    private SuperToolbar toolbar;
    @ViewInject(R.id.recyclerView)
    private RecyclerView recyclerview;
    /**
     * The scroll listener uses this manager to find the first and last visible positions, both for
     * paging and for the back-to-top button.
     */
    private LinearLayoutManager mLayoutManager;
    @ViewInject(fenlatro.oep.R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shown only for page-1 outcomes: the empty-data text or the read-failure text. Every
     * non-superseded response hides it first.
     */
    @ViewInject(fenlatro.oep.R.id.text)
    private TextView text;
    private Student_QueryResultAdapter adapter;
    /**
     * Shown once the estimated scroll offset in onScrolled passes 1000 pixels, and hidden below
     * that.
     */
    @ViewInject(fenlatro.oep.R.id.top_imageview)
    private ImageView toTopBtn;

    /**
     * 定义变量 用来判断上拉，下拉刷新时数据项更新的位置
     */
    private int positionStart = 0;
    /**
     * 下拉刷新时的监听事件
     */
    private SwipeRefreshLayout.OnRefreshListener listener;

    /**
     * The order matters: views are injected before any field is used, the filter map gets
     * StudentID before the first request copies it, and initView creates the adapter that the
     * posted refresh later fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.student_activity_queryresult);
        x.view().inject(this);
        title_tv.setText(fenlatro.oep.R.string.grade_title);
        img_filter.setVisibility(View.VISIBLE);
        // 从sp中取出用户数据 用来获取 StudentID
        UserSettingInfo<StudentDetailsVirtual> userSettingInfo = (UserSettingInfo) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        // StudentID enters fillist only when every link of the chain is present. Otherwise the
        // first request has no StudentID key, while confirming a filter later puts "0" there.
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null &&
                userSettingInfo.getUserInfo().getStdStudents() != null &&
                userSettingInfo.getUserInfo().getStdStudents().getSysID() != null
                ) {
            StudentID = userSettingInfo.getUserInfo().getStdStudents().getSysID();
            fillist.put("StudentID", StudentID + "");
        } else {
            StudentID = 0;
        }
        initView();
        //初始化任务
        if (myTaskFilter == null || myTaskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            myTaskFilter = new MyTaskFilter();
            AddTask(myTaskFilter);
            ExecutePendingTask();
        }

        // 将返回结果的值设置为3
        setResult(3);
        twoclick();
    }

    private void initView() {

        // The toolbar acts as the action bar with the up arrow, and its title is cleared because
        // title_tv shows the heading.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        // 下拉刷新颜色设置
        swipeRefreshLayout.setColorSchemeResources(fenlatro.oep.R.color.red);
        // 布局管理器
        mLayoutManager = new FastScrollLinearLayoutManager(this);
        // 下拉刷新监听事件
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            // Ignored while a load is running. Resetting PageIndex to 1 makes the next response
            // replace the list instead of appending to it, and clearing theEnd lets scrolling load
            // more pages again.
            @Override
            public void onRefresh() {
                if (!isLoading && examresult != null) {
                    PageIndex = 1;
                    GetData();
                    theEnd = false;
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);

        // 滑动监听
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Returning when the last visible position is 0 stops the end-of-list check from
                // firing on an empty or single-row list.
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                //第一次进入app时 数据未加载 此处条件控制防止数据为空时刷新数据
                if (lastVisibleItem == 0) {
                    return;
                }

                // A load starts when scrolling stops with the adapter's final item visible. For
                // example, with getItemCount() 21 and lastVisibleItem 20, one more page is
                // requested. The adapter status is set to 1 first and becomes 0 or 2 when the page
                // arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {

                    if (!isLoading && !theEnd) {
                        adapter.changeMoreStatus(1);
                        GetData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topRowVerticalPosition = 0;
                //判断滑动到第几项
                int position = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = mLayoutManager.findViewByPosition(position);
                try {
                    //滑动到Recyclerview的某个位置
                    topRowVerticalPosition = (position * firstVisibleItemView.getHeight() - firstVisibleItemView.getTop());
                    if (topRowVerticalPosition > 1000) {
                        //显示回到顶部按钮
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        //隐藏回到顶部按钮
                        toTopBtn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // findViewByPosition can return null, for example on an empty list. The
                    // resulting exception is logged, and the button keeps its state.
                    Logger.getInstance().e(e);
                }


            }
        });

        // 加载进度一开始 加载下拉刷新ui效果
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
        // 点击按钮 回到顶部
        toTopBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                recyclerview.smoothScrollToPosition(0);
            }
        });
        // The adapter must exist before any scroll callback or task completion touches it. The
        // posted refresh runs after this call.
        BinderListData();
    }

    /**
     * 获取考试结果数据
     */
    private void GetData() {
        // isLoading is set even when the guard below starts no task. It is cleared only when the
        // running task's onPostExecute finishes.
        isLoading = true;
        // Only one result task runs at a time. The filter handler nulls taskExamResult to get past
        // this guard while an older request is still running.
        if (taskExamResult == null
                || taskExamResult.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskExamResult = new TaskExamResult();
            AddTask(taskExamResult);
            ExecutePendingTask();
        }
    }

    /**
     * 绑定数据
     */
    private void BinderListData() {
        // The adapter holds the same examresult list, so the in-place clear/add calls plus notify
        // calls keep the rows in sync.
        adapter = new Student_QueryResultAdapter(examresult, Student_QueryResultsActivity.this);
        recyclerview.setAdapter(adapter);

        adapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Passes the result's SysID, course and student IDs on to the detail screen. A
                // position outside examresult throws IndexOutOfBounds, which is caught and
                // printed.
                try {
                    if (examresult.get(position) != null) {
                        int opt = examresult.get(position).getSysID();//考试结果ID
                        int CourseID = examresult.get(position).getCoursePropertyCourseID();//课程ID
                        int StudentID = examresult.get(position).getStudentID();//学生ID
                        Intent intent = new Intent(Student_QueryResultsActivity.this, Student_QueryResultsInforActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("ExamResultID", opt);
                        bundle.putInt("CourseID", CourseID);
                        bundle.putInt("StudentID", StudentID);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void butClick(View view, int position) {

            }

            @Override
            public void butClick(HashMap<String, Object> filterList, View view, int position) {

            }
        });
    }

    /**
     * 异步加载 获取过滤的条件项
     */
    private class MyTaskFilter extends CustomAsyncTask {
        /**
         * Returns null when offline. The BLL's list is passed on otherwise.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            StdSystemBLL stdSystemBLL = new StdSystemBLL();
            // 网络连接时获取过滤条件
            if (IsNetWorkConnected()) {
                return stdSystemBLL.GetContentFilterConditions(FilterContentType.StudentExamResultsList);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A null or empty result leaves img_filter with no click listener, so the popup can't
            // be opened.
            resultFilters = (ArrayList<FilterItemInfo>) o;
            if (resultFilters != null && resultFilters.size() > 0) {
                RemoveTask(this);
                // 初始化过滤POP窗口
                popupWindow = new FilterPopupWindow(Student_QueryResultsActivity.this, resultFilters, onItemClick, fillist);
                img_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showFilterPopup(main);
                        }
                    }
                });
            }
        }
    }

    /**
     * 异步加载 获取考试结果数据
     */
    private class TaskExamResult extends CustomAsyncTask {
        // The filter is copied when the task is made, so a filter confirmed meanwhile does not
        // change the map this request reads.
        private final HashMap<String, Object> where = new HashMap<>(fillist);

        /**
         * PageIndex and PageSize are read when the background work runs, while the filter map was
         * fixed at construction. Returns null when offline or when the BLL returns no paging info.
         * Otherwise it returns the page content, which may be empty.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            EduExamResultsBLL examResultsBLL = new EduExamResultsBLL();
            ArrayList<EduExamResultsVirtual> examresults = null;
            if (IsNetWorkConnected()) {
                PagingInfo<ArrayList<EduExamResultsVirtual>> examResults = examResultsBLL.GetExamResultsGroupByCoursePageListWhere(where, PageIndex, PageSize);
                if (examResults != null) {
                    examresults = examResults.getContent();
                }

            }
            return examresults;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            // A request superseded by a newer filter is ignored.
            if (this != taskExamResult) {
                return;
            }
            // Cleared first so that an earlier empty or failure message doesn't stay over newly
            // loaded rows.
            text.setVisibility(View.INVISIBLE);
            ArrayList<EduExamResultsVirtual> newExamResults = (ArrayList<EduExamResultsVirtual>) object;
            if (newExamResults != null) {
                // An empty first page shows the "data empty" text.
                if (newExamResults.size() == 0 && PageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(fenlatro.oep.R.string.data_empty));
                } else {
                    // A page-1 response replaces the old rows. For example, with 40 rows shown, it
                    // clears them and notifies removal of the range 0..40 before inserting.
                    if (PageIndex == 1) {
                        int oldCount = examresult.size();
                        if (examresult != null) {
                            //清空数据
                            examresult.clear();
                        }
                        if (adapter != null && oldCount != 0) {
                            //通知Adapter数据更新
                            adapter.notifyItemRangeRemoved(0, oldCount);
                        }
                    }

                    // New rows go after the existing ones. For example, 20 rows plus a page of 20
                    // notifies an insert at 20 with count 20.
                    positionStart = examresult.size();
                    for (EduExamResultsVirtual bean : newExamResults) {
                        examresult.add(bean);
                    }
                    // 通知Adapter数据更新
                    adapter.notifyItemRangeInserted(positionStart, newExamResults.size());
                    //如果当前加载的数据为0或者小于分页数量
                    if (newExamResults.size() < PageSize) {
                        theEnd = true;
                        adapter.changeMoreStatus(2);
                    } else {
                        PageIndex++;
                        adapter.changeMoreStatus(0);
                    }
                }

            } else {
                // A failed later page leaves the rows and shows no text. Clearing isLoading below
                // lets a later scroll try the same PageIndex again.
                if (PageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText("抱歉，读取数据失败");
                }
            }
            // Reached by every response that isn't superseded, so the spinner stops and new loads
            // are allowed again. Superseded tasks return earlier, leaving isLoading to the current
            // task.
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    /**
     * 添加监听器 监听 双击事件 回到列表顶部
     */
    private void twoclick() {
        // Double-tapping the toolbar scrolls to the top, the same as toTopBtn.
        toolbar.setOnTwoTapListener(new SuperToolbar.OnTwoTapListener() {

            @Override
            public void onTwoTap() {
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 过滤数据单击事件
     */
    final View.OnClickListener onItemClick = new View.OnClickListener() {
        // Only the popup's ok button rebuilds the filter. Other views routed here do nothing.
        @Override
        public void onClick(View v) {
            if (v.getId() == fenlatro.oep.R.id.ok) {
                // The map is rebuilt from StudentID plus each checked option, keyed by its group's
                // value. If two options in one group are checked, the later one overwrites the
                // earlier.
                fillist.clear();
                fillist.put("StudentID", StudentID + "");
                for (int i = 0; i < resultFilters.size(); i++) {
                    for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                        if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                            String cav = resultFilters.get(i).getFilters().get(j).getValue();
                            fillist.put(resultFilters.get(i).getValue(), cav);
                        }
                    }
                }
                // 清空集合 并 更新适配器
                if (examresult.size() > 0) {
                    examresult.clear();
                    adapter.notifyDataSetChanged();
                }
                // Resetting to page 1 makes onPostExecute treat the response as a full
                // replacement. A page still loading for the old filter is superseded.
                PageIndex = 1;
                theEnd = false;
                // Nulling the task makes GetData start a fresh request that copies the new map.
                // The older request's response then fails the identity check in onPostExecute.
                taskExamResult = null;
                GetData();
                popupWindow.dismiss();
            }
        }
    };
}
