/*
 * Shows the logged-in student's courses as a paged, pull-to-refresh list with a filter popup built
 * from server data. On creation it reads the student ID from saved settings, sets up the list and
 * scroll listeners, fetches filter conditions through TaskFilter, and starts a first refresh that
 * runs TaskGetCoursels. The paging state (PageIndex, theEnd, isLoading) is shared by the refresh
 * listener, the scroll listener, the filter confirm handler and the task's onPostExecute, which
 * appends each page and moves PageIndex forward. The filter map fillist always holds StudentID
 * plus the checked option values keyed by filter group, and each course task copies it when the
 * task is created.
 */
package fenlatro.oep.module.oep.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_CourseListAdapter;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.info.CourseInfoActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.FilterPopupWindow;

/**
 * Created as 学生正在学习的所有课程
 */
public class Student_CourseListsActivity extends BaseActivity {
    @ViewInject(R.id.text)
    private TextView text;//加载提示页面
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;//刷新动画
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView recyclerview;
    private Student_CourseListAdapter adapter;
    /**
     * The adapter is built over this same instance, so the tasks clear and append it in place and
     * notify the adapter instead of assigning a new list.
     */
    private ArrayList<EduCoursePropertyVirtual> examCours = new ArrayList<>();
    /**
     * Set once a page returns fewer than PageSize rows; it blocks further scroll-triggered loads
     * until a refresh or a new filter resets it.
     */
    private boolean theEnd = false;
    /**
     * True from getData until the current task's onPostExecute; refresh and load-more both check
     * it so requests do not overlap.
     */
    private boolean isLoading = false;
    /**
     * PageIndex is the next page to request, starting at 1; it advances only after a full page of
     * PageSize (20) rows arrives.
     */
    private int PageIndex = 1, PageSize = 20;
    private LinearLayoutManager mLayoutManager;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter)
    private ImageView img_filter;

    private SwipeRefreshLayout.OnRefreshListener listener;

    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();

    /**
     * Request conditions sent with each course query; rebuilt on filter confirm, and StudentID is
     * always present as a string.
     */
    private HashMap<String, Object> fillist = new HashMap<String, Object>();//Filter
    private TaskFilter taskFilter;
    @ViewInject(R.id.layout_home_topbar)
    private LinearLayout main;
    private TaskGetCoursels taskGetCoursels;
    private int StudentID;
    private int positionStart = 0;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_courselist);
        x.view().inject(this);
        //初始化toolbar
        title_tv.setText(R.string.course_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        //end 初始化toolbar
        img_filter.setVisibility(View.VISIBLE);
        UserSettingInfo settingInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
        }.getType());
        // Each link of the chain is checked, so a missing or partial saved login falls back to
        // StudentID 0 instead of throwing.
        if (settingInfo != null && settingInfo.getUserInfo() != null && ((StudentDetailsVirtual) settingInfo.getUserInfo()).getStdStudents() != null && ((StudentDetailsVirtual) settingInfo.getUserInfo()).getStdStudents().getSysID() != null) {
            StudentID = ((StudentDetailsVirtual) settingInfo.getUserInfo()).getStdStudents().getSysID();//学生ID
        } else {
            StudentID = 0;
        }
        // initView runs before StudentID is put into fillist, but the first refresh it schedules
        // is posted to the view, so it runs after onCreate has filled the map.
        initView();
        fillist.put("StudentID", StudentID + "");
        filterlist();//获取筛选数据
        img_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is only created once TaskFilter has returned a non-null list, so taps
                // before that do nothing.
                if (popupWindow != null)
                    popupWindow.showFilterPopup(main);
            }
        });
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.red);//进度动画颜色
        mLayoutManager = new FastScrollLinearLayoutManager(Student_CourseListsActivity.this);
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!isLoading && examCours != null) {
                    // Pull-to-refresh reloads from page 1; the old rows are replaced in
                    // onPostExecute rather than here, so they stay visible while loading.
                    PageIndex = 1;
                    getData();
                    theEnd = false;
                }
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);

        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastItem = mLayoutManager.findLastVisibleItemPosition();
                // Load more only when scrolling stops with the last adapter position visible
                // (lastItem + 1 equals the item count) and no load is running or finished;
                // lastItem 0 is excluded, so a one-row list does not trigger it.
                if (lastItem != 0 && newState == RecyclerView.SCROLL_STATE_IDLE && lastItem + 1 == adapter.getItemCount() && !isLoading && !theEnd) {
                    // The adapter gets status 1 before the fetch; onPostExecute later sets 0 or 2.
                    adapter.changeMoreStatus(1);
                    getData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentFirstPos = mLayoutManager.findFirstVisibleItemPosition();
                View temp = mLayoutManager.findViewByPosition(currentFirstPos);
                try {
                    // 滑动距离>1000时，显示回到顶部按钮
                    if (currentFirstPos * temp.getHeight() - temp.getTop() > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }
        });
        BinderListData();
        //自动刷新
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // The spinner is turned on by hand and onRefresh called directly because
                // setRefreshing does not fire the listener; posting runs this once the view's
                // queue is processed.
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
        //回到顶部监听
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    private void getData() {
        text.setVisibility(View.VISIBLE);
        text.setText(getBaseContext().getString(R.string.loading));
        isLoading = true;
        // A new task starts only when none exists or the last one finished; otherwise this call
        // just shows the loading text and sets isLoading while the running task completes.
        if (taskGetCoursels == null || taskGetCoursels.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetCoursels = new TaskGetCoursels();
            this.AddTask(taskGetCoursels);
            this.ExecutePendingTask();
        }
    }

    private void BinderListData() {
        adapter = new Student_CourseListAdapter(examCours, getBaseContext());
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnRecyclerItemClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                EduCoursePropertyVirtual examCour = null;
                // The position is bounds-checked against examCours, so clicks outside the loaded
                // rows open nothing.
                if (position >= 0 && position < examCours.size()) {
                    examCour = examCours.get(position);
                }
                if (examCour != null) {
                    Integer majoringRuleId = examCour.getMajoringRuleID();//专业规则
                    Integer moduleRuleId = examCour.getModuleRuleID();
                    Integer courseId = examCour.getSysID();
                    Intent intent = new Intent(Student_CourseListsActivity.this, CourseInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // putInt unboxes these Integer IDs, so each must be non-null on the course.
                    bundle.putInt("MajoringRuleId", majoringRuleId);
                    bundle.putInt("ModuleRuleId", moduleRuleId);
                    bundle.putInt("CourseId", courseId);//课程id
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void butClick(View v, int position) {

            }

            @Override
            public void butClick(HashMap<String, Object> map, View v, int position) {

            }
        });
    }

    /**
     * 筛选字段数据
     */
    private void filterlist() {
        // Same guard as getData: a filter request is not started while one is still running.
        if (taskFilter == null || taskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskFilter = new TaskFilter();
            this.AddTask(taskFilter);
            this.ExecutePendingTask();
        }
    }

    /**
     * 筛选数据
     */
    private class TaskFilter extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            StdSystemBLL systemBLL = new StdSystemBLL();
            // Without a network connection null is returned, so onPostExecute leaves popupWindow
            // unset and the filter icon stays inert.
            if (IsNetWorkConnected()) {
                ArrayList listText = systemBLL.GetContentFilterConditions(FilterContentType.StudentCourseList);//筛选数据
                Logger.getInstance().i("listText__________" + listText);
                return listText;
            }
            return null;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The raw list from GetContentFilterConditions is cast unchecked; the confirm handler
            // later reads its entries as FilterItemInfo groups with nested options.
            resultFilters = (ArrayList<FilterItemInfo>) result;
            if (resultFilters != null) {
                RemoveTask(this);
                // The popup is given onItemClick, whose R.id.ok case rebuilds fillist from
                // resultFilters.
                popupWindow = new FilterPopupWindow(Student_CourseListsActivity.this, resultFilters, onItemClick, fillist);
            }
        }
    }

    /**
     * 筛选的监听事件
     */
    final View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    String mapKey;
                    // Clearing and re-adding StudentID makes groups with no checked option drop
                    // out instead of keeping their old values.
                    fillist.clear();
                    fillist.put("StudentID", StudentID + "");
                    for (int i = 0; i < resultFilters.size(); i++) {
                        for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                            // Each checked option is stored under its group's value; if a group
                            // has several checked, the last one wins because put overwrites.
                            if (resultFilters.get(i).getFilters().get(j).isChecked()) {//只拿一个check值
                                String listValue = resultFilters.get(i).getFilters().get(j).getValue();
                                mapKey = resultFilters.get(i).getValue();
                                fillist.put(mapKey, listValue);
                            }
                        }
                    }
                    Logger.getInstance().e("---------fillist=1=", fillist + "");
                    // Rows are cleared at once so results of the old filter are not shown while
                    // the new page loads.
                    if (examCours.size() > 0) {
                        examCours.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A new filter restarts paging from the first page with the cleared list. A page
                    // still loading for the old filter is superseded.
                    PageIndex = 1;
                    theEnd = false;
                    // Dropping the reference makes getData create a new task even if one is
                    // running, and makes the old task's onPostExecute see that it is no longer
                    // current.
                    taskGetCoursels = null;
                    getData();
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * 加载网络数据
     */
    private class TaskGetCoursels extends CustomAsyncTask {
        // The filter is copied when the task is made, so a filter confirmed meanwhile does not
        // change the map this request reads.
        private final HashMap<String, Object> where = new HashMap<>(fillist);

        @Override
        protected Object doInBackground(Object[] objects) {
            EduCoursePropertyBLL bll = new EduCoursePropertyBLL();
            ArrayList<EduCoursePropertyVirtual> results = null;
            if (IsNetWorkConnected()) {
                // PageIndex is read when the task runs, not when it is created, so a change made
                // before execution applies to this request.
                PagingInfo<ArrayList<EduCoursePropertyVirtual>> publicCours = bll.GetStudentCoursePageListWhere(where, PageIndex, PageSize);//课程列表
                // A null paging result leaves results null, which onPostExecute treats as an
                // error, unlike an empty list.
                if (publicCours != null)
                    results = publicCours.getContent();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A request superseded by a newer filter is ignored.
            if (this != taskGetCoursels) {
                // Returning here leaves isLoading and the spinner to the newer task, which resets
                // them itself.
                return;
            }
            text.setVisibility(View.INVISIBLE);
            ArrayList<EduCoursePropertyVirtual> examCoursResult = ((ArrayList<EduCoursePropertyVirtual>) result);
            if (examCoursResult == null) {
                // A failed later page keeps the rows already shown and only clears the loading
                // state below.
                if (PageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getBaseContext().getString(R.string.data_error));//返回空值
                }
            } else {
                if (examCoursResult.size() == 0 && PageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));//返回数据为0 提示数据为空
                } else {
                    // Page 1 replaces the list: after a refresh the old rows stay until this
                    // point, then are removed with a range notification before the new page is
                    // appended.
                    if (PageIndex == 1) {
                        int oldCount = examCours.size();
                        if (examCours != null)
                            examCours.clear();
                        if (adapter != null && oldCount != 0) {
                            adapter.notifyItemRangeRemoved(0, oldCount);
                        }
                    }
                    // positionStart is the size before appending, e.g. 20 after one page, so a
                    // second full page is announced as inserted at positions 20 to 39.
                    positionStart = examCours.size();
                    for (EduCoursePropertyVirtual t : examCoursResult) {
                        examCours.add(t);
                    }
                    adapter.notifyItemRangeInserted(positionStart, examCoursResult.size());
                    // A short page, including an empty later page, means no more data: e.g. 7 rows
                    // with PageSize 20 sets theEnd and status 2, while a full 20 advances
                    // PageIndex and sets status 0.
                    if (examCoursResult.size() < PageSize) {
                        theEnd = true;
                        adapter.changeMoreStatus(2);
                    } else {
                        PageIndex += 1;
                        adapter.changeMoreStatus(0);
                    }
                }
            }
            // Reached on every outcome, so the spinner stops and loading can resume whether the
            // page failed, was empty or was appended.
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
        }
    }

}
