/*
 * Shows a teacher's upcoming exam notices in a paged, pull-to-refresh list and drops any exam
 * whose day distance to server time is negative. onCreate reads the teacher ID from preferences,
 * sets up the list, triggers the first refresh and starts TaskFilter, which fetches the conditions
 * behind the filter popup. Each refresh or scroll to the bottom runs TaskExamsNotice, which
 * fetches server time and one page filtered by fillist, merges it into the shared exam list, then
 * sends message 2 so MyHandler reschedules a Timer. That timer's RefreshTimeTask refetches server
 * time, prunes past exams on the main thread and passes the new time to the adapter. iPageIndex,
 * theEnd and isLoading are shared by the refresh listener, the scroll listener and the task so
 * that only one page load runs at a time.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.DbManager;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Teacher_ExamNoticeAdapter;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduTeacherExamsVirtual;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.FilterContentType;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.WebActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.FilterPopupWindow;

public class Teacher_ExamNoticeActivity extends BaseActivity {
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    /**
     * Kept as a field because the scroll listener asks it for the first and last visible
     * positions.
     */
    private LinearLayoutManager mLayoutManager;
    private Teacher_ExamNoticeAdapter adapter;
    private SwipeRefreshLayout.OnRefreshListener listener;
    /**
     * Reused by GetData, which starts a new instance only when none exists or the last one has
     * finished.
     */
    private TaskExamsNotice taskExamsNotice;
    @ViewInject(R.id.text)
    private TextView text;
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private SuperToolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title_tv;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter)
    private ImageView img_filter;

    //接收Handler消息通知
    private MyHandler mHandler = new MyHandler();
    /**
     * Shared by the task and the timer to carry the message just obtained from mHandler before it
     * is sent.
     */
    private Message msg = null;

    private Bundle bundle;
    private Intent intent;
    /**
     * Written by the background task and by the timer thread, then read on the main thread to
     * filter exams and passed to the adapter.
     */
    private Date serverTime = null;//服务器当前时间
    /**
     * Starts at 1 and is reset to 1 on every refresh; it rises only after a page comes back
     * holding a full iPageSize rows.
     */
    private int iPageIndex = 1;//当前分页索引
    private int iPageSize = 20;//每页记录数
    /**
     * Set once a page returns fewer than iPageSize rows, which stops the scroll listener from
     * loading more until the next refresh clears it.
     */
    private boolean theEnd = false;//结尾标识
    private boolean isLoading = false;//当前是否正在加载
    private int TeacherID = 0;//教师信息ID（Std_Teachers表ID）
    /**
     * The one list the adapter is built on, so every change here must be followed by an adapter
     * notify call on the main thread.
     */
    private ArrayList<EduTeacherExamsVirtual> exam = new ArrayList();//存放考试信息
    private int ExamID = 0;// 考试信息ID
    private Handler handler= new Handler();
    /**
     * Index of the first row added by the latest page, used as the start of the changed range.
     */
    private int positionStart = 0;
    private Timer timer = new Timer();
    private EduRegisterForExamBLL bll = new EduRegisterForExamBLL();
    private StdSystemBLL Systembll = new StdSystemBLL();
    private DbManager db;
    /**
     * Period of the repeating refresh task: 3600 × 1000 × 24 = 86,400,000 ms.
     */
    private int NOTICE_TIME = 3600 * 1000 * 24; // 24 hour
    private String TAG = "s_ExamNoticeActivity";

    private int pos = -1;
    // 请求数据时用
    private HashMap<String, Object> fillist = new HashMap<>();
    //筛选内容
    private ArrayList<FilterItemInfo> resultFilters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_activity_examnotice);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        title_tv.setText(R.string.home_exam_notice);
        img_filter.setVisibility(View.VISIBLE);

        // 从SharedPreferences中读取教师ID
        UserSettingInfo<TeacherDetailsVirtual> teacherDetailsVirtualUserSettingInfo = SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<TeacherDetailsVirtual>>() {
        }.getType());
        // Each link of the chain is checked for null, so a missing or partial stored login leaves
        // TeacherID at 0 rather than throwing.
        if (teacherDetailsVirtualUserSettingInfo != null && teacherDetailsVirtualUserSettingInfo.getUserInfo() != null &&
                teacherDetailsVirtualUserSettingInfo.getUserInfo().getStdTeachers() != null && teacherDetailsVirtualUserSettingInfo.getUserInfo().getStdTeachers().getSysID() != null) {
            TeacherID = teacherDetailsVirtualUserSettingInfo.getUserInfo().getStdTeachers().getSysID();
        } else {
            TeacherID = 0;
        }
        // 初始化界面
        initView();
        twoclick();
        // 自动刷新数据（网络加载）
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerview.smoothScrollToPosition(0);
            }
        });

        // Result code 1 is set up front, so any return to the caller reports it.
        setResult(1);


        // Filter conditions are requested once here; the popup is built only after they arrive.
        if(taskFilter == null || taskFilter.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskFilter = new TaskFilter();
            AddTask(taskFilter);
            ExecutePendingTask();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The daily task would otherwise keep running, and keep this screen, after it is left.
        timer.cancel();
    }

    /**
     * 获取数据
     */
    private void GetData() {
        // Set before the check below, so the refresh and scroll listeners ignore further triggers
        // until onPostExecute clears it.
        isLoading = true;
        //自动刷新数据（网络加载）
        if(taskExamsNotice == null || taskExamsNotice.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskExamsNotice = new TaskExamsNotice();
            AddTask(taskExamsNotice);
            ExecutePendingTask();
        }
    }


    /**
     * 初始化界面控件
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.red);
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With a zero delay, the reset runs on a later pass of the main loop. A refresh
                // made while a load is running is dropped, and its spinner stays on until that
                // load's onPostExecute turns it off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            iPageIndex = 1;
                            GetData();
                            // Cleared after GetData returns, which is still before onPostExecute
                            // can run on this thread, so the new load is not marked as the end.
                            theEnd = false;
                        }
                    }
                }, 0);
            }
        };
        swipeRefreshLayout.setOnRefreshListener(listener);

        mLayoutManager = new FastScrollLinearLayoutManager(this);
        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setHasFixedSize(true);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Loads more only when scrolling has stopped with the adapter's last item visible;
                // lastVisibleItem 0 is excluded, so a list showing just its first item does not
                // trigger paging.
                if (lastVisibleItem != 0 && newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem + 1) == adapter.getItemCount()) {
                    if (!isLoading && !theEnd) {
                        // 正在加载更多
                        adapter.changeMoreStatus(1);
                        //自动刷新数据（网络加载）
                        GetData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = mLayoutManager.findFirstVisibleItemPosition();
                View firstVisibleItemView = mLayoutManager.findViewByPosition(position);
                if (firstVisibleItemView != null) {
                    int itemHeight = firstVisibleItemView.getHeight();
                    int itemTop = -firstVisibleItemView.getTop();
                    // Estimates scroll distance as if every row had the first visible row's
                    // height. For example, with first visible index 10, height 120 and top −30,
                    // the estimate is 10 × 120 + 30 = 1230, which shows the button.
                    int scrollY = position * itemHeight + itemTop;
                    //大于1000才出现
                    if (scrollY > 1000) {
                        toTopBtn.setVisibility(View.VISIBLE);
                    } else {
                        toTopBtn.setVisibility(View.GONE);
                    }
                }
            }
        });

        BinderListData();
    }


    /**
     * 绑定列表数据到适配器
     */
    private void BinderListData() {
        // serverTime is still null at this point; the adapter receives the real time later through
        // UpdateCurrentTime.
        adapter = new Teacher_ExamNoticeAdapter(getBaseContext(), exam, serverTime);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Stores the tapped row index before opening the detail screen.
                pos=position;
                bundle = new Bundle();
                intent = new Intent();
                bundle.putInt("ExamID", exam.get(position).getSysID());
                bundle.putInt("TeacherID", TeacherID);
                // A null FormativeExamID is sent as 0, so the detail screen always receives an int
                // extra.
                if (exam.get(position).getFormativeExamID() != null)
                    bundle.putInt("FormativeExamID", exam.get(position).getFormativeExamID());
                else
                    bundle.putInt("FormativeExamID", 0);
                bundle.putInt("ClassID",exam.get(position).getClassID());
                intent.putExtras(bundle);
                intent.setClass(Teacher_ExamNoticeActivity.this, Teacher_ExamNoticeInfoActivity.class);
                startActivity(intent);
            }

            @Override
            public void butClick(View view, int position) {
                // The row's platform link is opened in a browser chooser, or in WebActivity with
                // URL and Title extras when resolveActivity finds no handler.
                EduTeacherExamsVirtual eduTeacherExamsVirtual=exam.get(position);
                String url=eduTeacherExamsVirtual.getExamPlatformPickListItem1();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // Resolution is checked on the VIEW intent before the URL is attached, so the
                // result depends only on the action.
                if(intent.resolveActivity(getPackageManager()) != null){
                    intent.setData(Uri.parse(url));
                    startActivity(Intent.createChooser(intent, "请选择浏览器"));
                }else{
                    Intent intent1 = new Intent(Teacher_ExamNoticeActivity.this,WebActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("URL",url);
                    bundle.putString("Title",eduTeacherExamsVirtual.getExamPlatformName());
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
            }

            @Override
            public void butClick(HashMap<String, Object> data, View view, int position) {
            }
        });

    }

    //单击两下回到顶部
    private void twoclick(){
        toolbar.setOnTwoTapListener(new SuperToolbar.OnTwoTapListener() {
            @Override
            public void onTwoTap() {
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    //主线程Handler
    private class MyHandler extends Handler {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            // Message 2 is sent after every page load to reschedule the daily timer, and message 3
            // is sent by RefreshTimeTask after a time refresh.
            switch (msg.what) {
                case 1:
                    break;
                case 2:
                    if (serverTime != null) {
                        //获取当前日期对象
                        Calendar calendarCurr = Calendar.getInstance();
                        calendarCurr.setTime(serverTime);
                        //获取第二天12时的日期对象
                        Calendar calendarNext = Calendar.getInstance();
                        Date nextTime = CommonHelper.getSecondDayTimeOf12(serverTime);
                        calendarNext.setTime(nextTime);
                        // Delay until the first run is the time getSecondDayTimeOf12 returns minus
                        // serverTime. For example, a result three hours ahead gives 10,800,000 ms.
                        long timeDiff = calendarNext.getTimeInMillis() - calendarCurr.getTimeInMillis();
                        //计算时间差，单位毫秒数
                        timer.cancel();
                        timer.purge();
                        timer = new Timer();
                        //开启刷新时间定时任务
                        timer.schedule(new RefreshTimeTask(), timeDiff, NOTICE_TIME);
                    }
                    break;
                case 3:
                    Toast.makeText(Teacher_ExamNoticeActivity.this, R.string.examnotice_date, Toast.LENGTH_LONG).show();
                    // Runs after the removal posted through handler, because both handlers were
                    // created on the main thread and share its queue.
                    adapter.UpdateCurrentTime(serverTime);
                    break;
            }
        }
    }

    /**
     * Runs on the Timer thread, not the main thread, so it only fetches server time there. The list
     * is edited through handler and the adapter updated through mHandler message 3, both on the
     * main thread.
     */
    private class RefreshTimeTask extends TimerTask {
        @Override
        public void run() {
            //与服务器时间比较，移除距离天数 < 0 的考试
            if (exam != null && exam.size() > 0) {
                // Server time is fetched here on the timer thread, because the network call cannot
                // run on the main thread.
                serverTime = Systembll.GetServerTime();
                // Captured in a local so the posted removal uses this fetch even if serverTime is
                // replaced before it runs.
                Date currentTime = serverTime;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Walks backwards so that removing index i never shifts an entry not yet
                        // checked.
                        for (int i = exam.size() - 1; i >= 0; i--) {
                            EduTeacherExamsVirtual mExam = exam.get(i);
                            if (mExam.getDistanceDay(currentTime) < 0)
                                exam.remove(i);
                        }
                    }
                });
                msg = mHandler.obtainMessage(3);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     *
     * 教师考试通知异步请求
     *
     */
    private class TaskExamsNotice extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            // Without a network connection the task returns null, which onPostExecute handles as
            // an error.
            if (IsNetWorkConnected()) {
                // 给服务器时间赋值
                serverTime = Systembll.GetServerTime();
                return bll.GetTeacherExamsNoticePageListWhere(fillist, String.valueOf(TeacherID), serverTime, iPageIndex, iPageSize);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            ArrayList<EduTeacherExamsVirtual> results = (ArrayList<EduTeacherExamsVirtual>) data;
            if(results != null) {
                text.setVisibility(View.GONE);
                //判断时间
                for (int i = results.size()-1; i >= 0; i--){
                    EduTeacherExamsVirtual mExam = results.get(i);
                    if (mExam.getDistanceDay(serverTime) < 0)
                        results.remove(i);
                }
                //判断数据
                if (results.size() == 0 && iPageIndex == 1) {
                    if (exam != null) {
                        exam.clear();
                    }
                    adapter.notifyDataSetChanged();
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                } else {
                    //判断分页
                    if (iPageIndex == 1) {
                        if (exam != null) {
                            exam.clear();
                        }
                        // Notifying the removal before the add keeps the adapter's count in step
                        // with the cleared list.
                        if (adapter != null && adapter.getItemCount() != 0) {
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                        }
                    }
                    positionStart = exam.size();
                    for (EduTeacherExamsVirtual eg : results) {
                        exam.add(eg);
                    }
                    if (iPageIndex == 1) {
                        if (exam.size() >= 0) {
                            recyclerview.smoothScrollToPosition(0);
                        }
                    }
                    adapter.UpdateCurrentTime(serverTime);
                    // The changed range is a full page from positionStart. For example, page 2
                    // with positionStart 20 covers rows 20 to 39.
                    adapter.notifyItemRangeChanged(positionStart, iPageSize);

                    // For example, a page that still holds 20 rows moves iPageIndex from 1 to 2,
                    // while 7 rows sets theEnd and switches the footer status to 2.
                    if (results.size() < iPageSize) {
                        // 没有更多数据
                        adapter.changeMoreStatus(2);
                        theEnd = true;
                    } else {
                        // 加载完成
                        adapter.changeMoreStatus(0);
                        iPageIndex++;
                    }
                }
            } else {
                // A failed first page clears the list and shows the error text; a failed later
                // page keeps the rows already shown.
                if(iPageIndex == 1)
                {
                    if (exam != null) {
                        exam.clear();
                    }
                    adapter.notifyDataSetChanged();
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_error));
                }
                // Queues a new request through AddTask; this method does not call
                // ExecutePendingTask itself.
                AddTask(new TaskExamsNotice());
            }
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            //重新启动定时器
            msg = mHandler.obtainMessage(2);
            mHandler.sendMessage(msg);
        }
    }

    private TaskFilter taskFilter;
    private class TaskFilter extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object... params) {
            StdSystemBLL bll = new StdSystemBLL();
            if (IsNetWorkConnected())
                return bll.GetContentFilterConditions(FilterContentType.TeacherExamNoticeList);
            else
                return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // The popup and the filter button's click action are set up only when the conditions
            // arrived; after a null result the button gets no listener here.
            resultFilters = (ArrayList<FilterItemInfo>)o;
            if (resultFilters != null) {
                RemoveTask(this);
                // fillist is passed to the popup along with onItemClick, and onItemClick refills
                // that same map when OK is pressed.
                popupWindow = new FilterPopupWindow(Teacher_ExamNoticeActivity.this, resultFilters, onItemClick, fillist);
                img_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (popupWindow.isShowing())
                            popupWindow.dismiss();
                        else
                            popupWindow.showFilterPopup(toolbar);
                    }
                });
            }
        }
    }

    View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok:
                    //清空组合列表后重新组合
                    fillist.clear();
                    // Each checked item is stored under its group's value. If several items in one
                    // group are checked, the last one overwrites the earlier ones in the map.
                    for (int i = 0; i < resultFilters.size(); i++) {
                        for (int j = 0; j < resultFilters.get(i).getFilters().size(); j++) {
                            if (resultFilters.get(i).getFilters().get(j).isChecked()) {
                                String diff = resultFilters.get(i).getFilters().get(j).getValue();
                                fillist.put(resultFilters.get(i).getValue(), diff);
                            }
                        }
                    }
                    popupWindow.dismiss();
                    //去服务端请求
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                            listener.onRefresh();
                        }
                    });
                    break;
            }
        }
    };
}
