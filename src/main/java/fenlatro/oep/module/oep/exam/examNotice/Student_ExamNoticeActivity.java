/*
 * Shows the signed-in student's upcoming exams in a pull-to-refresh list and opens an exam's
 * detail screen when a row is tapped. A refresh starts TaskExamsNotice, which fetches the server
 * time and a page of exams in the background. It then drops exams whose day distance is negative
 * and fills the examVirtuals list that the adapter displays. After each load, MyHandler re-arms a
 * Timer whose RefreshTimeTask later refetches the server time, prunes expired exams and refreshes
 * the adapter. The isLoading, theEnd and iPageIndex fields coordinate pull-to-refresh with loading
 * more rows when the list is scrolled to its end.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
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
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.R;
import fenlatro.oep.adapter.Student_ExamNoticeAdapter;
import fenlatro.oep.bll.EduRegisterForExamBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.component.SuperToolbar;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.manager.FastScrollLinearLayoutManager;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

//事件通知管理
public class Student_ExamNoticeActivity extends BaseActivity {
    /**
     * Both handlers are built during field initialisation on the main thread, so they share the
     * main looper and queue. mHandler takes what-coded messages, and handler takes posted
     * runnables.
     */
    private MyHandler mHandler = new MyHandler();
    private Message msg = null;
    /**
     * Written by TaskExamsNotice and RefreshTimeTask on their background threads. It stays null
     * until the first fetch returns, and while it is null MyHandler does not schedule the timer.
     */
    private Date serverTime = null;
    /**
     * One-based page to fetch next. A refresh resets it to 1, and it advances only after a full
     * page arrives.
     */
    private int iPageIndex = 1;
    private int iPageSize = 1000;
    /**
     * Set once a page comes back shorter than iPageSize. It stops scroll loading until the next
     * refresh clears it.
     */
    private boolean theEnd = false;
    /**
     * Set in GetData and cleared at the end of onPostExecute. It makes refresh and scroll loading
     * skip while a fetch is running.
     */
    private boolean isLoading = false;
    private int StudentID=0;
    /**
     * This same instance is passed to the adapter and is never reassigned. Clearing, adding or
     * removing in place changes what the list shows.
     */
    private ArrayList<EduStudentExamsVirtual> examVirtuals = new ArrayList<EduStudentExamsVirtual>();
    private int ExamID=0;
    private Handler handler = new Handler();
    /**
     * Index in examVirtuals where the most recently appended page begins.
     */
    private int positionStart = 0;
    /**
     * Replaced by MyHandler on each re-arm, so onDestroy cancels whichever timer is current.
     */
    private Timer timer = new Timer();
    private EduRegisterForExamBLL bll=new EduRegisterForExamBLL();
    private StdSystemBLL Systembll= new StdSystemBLL();
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86400000, the repeat period of
     * RefreshTimeTask.
     */
    private int NOTICE_TIME = 86400000;
    private String TAG = "Student_ExamNoticeActivity";
    private TaskExamsNotice taskExamsNotice;
    private Student_ExamNoticeAdapter adapter;
    private Bundle bundle;
    private Intent intent;
    private DbManager db;
    private LinearLayoutManager mLayoutManager;
    private SwipeRefreshLayout.OnRefreshListener listener;
    @ViewInject(R.id.recyclerview)
    private RecyclerView recyclerview;
    @ViewInject(R.id.text)
    private TextView text;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private SuperToolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.swipeRefreshLayout)
    private SwipeRefreshLayout swipeRefreshLayout;
    //置顶按钮
    @ViewInject(R.id.top_imageview)
    private ImageView toTopBtn;
    //标识
    int pos = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_activity_examnotice);
        x.view().inject(this);

        setSupportActionBar(toolbar);//把toolbar设置到Activity 中
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText(R.string.home_exam_notice);
        // Must run before the post below, because that runnable calls the listener that initView
        // creates.
        initView();
        //双击标题栏回到顶部
        twoclick();
        // The student ID comes from the stored user settings. If any link in the chain is null, it
        // falls back to 0.
        UserSettingInfo UserInfo = (UserSettingInfo) SharedPreferencesHelper.GetSharedPreferences(
                new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {
                }.getType());
        if (UserInfo != null && UserInfo.getUserInfo() != null && ((StudentDetailsVirtual) UserInfo.getUserInfo()).getStdStudents() != null && ((StudentDetailsVirtual) UserInfo.getUserInfo()).getStdStudents().getSysID() != null) {
            StudentID=((StudentDetailsVirtual) UserInfo.getUserInfo()).getStdStudents().getSysID();
        } else {
            StudentID=0;
        }
        // Deferred until the view is attached. setRefreshing(true) from code does not fire the
        // listener, so onRefresh is called directly to start the first load.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                listener.onRefresh();
            }
        });
        //回到顶部监听
        toTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerview.smoothScrollToPosition(0);
            }
        });
        // Result code 1 is returned to the activity that started this screen.
        setResult(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The daily task would otherwise keep running, and keep this screen, after it is left.
        timer.cancel();
    }

    private void GetData() {
        isLoading = true;
        // A new task is queued only if none exists or the previous one has finished. Otherwise the
        // running task's onPostExecute will clear isLoading.
        if (taskExamsNotice == null || taskExamsNotice.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskExamsNotice = new TaskExamsNotice();
            AddTask(taskExamsNotice);
            ExecutePendingTask();
        }
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.red);
        listener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay defers the work to a later main-loop pass. A pull that arrives
                // while a load runs is dropped by the isLoading check.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLoading) {
                            iPageIndex = 1;
                            GetData();
                            // GetData only queues the task, so clearing theEnd here still happens
                            // before the result is handled.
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
                Logger.getInstance().i(TAG, "isLoading:" + isLoading + "  theEnd" + theEnd + " lastVisibleItem" + lastVisibleItem);
                // Loads the next page only when scrolling has stopped on the adapter's last item
                // (not item 0), with no load running and more pages expected.
                if (lastVisibleItem != 0 &&
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                        (lastVisibleItem + 1 == adapter.getItemCount()) &&
                        !isLoading && !theEnd) {
                    // Sets the adapter's more status to 1 before loading; onPostExecute later sets
                    // it to 0 or 2.
                    adapter.changeMoreStatus(1);
                    GetData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                View view = mLayoutManager.findViewByPosition(firstVisibleItem);
                // Estimated scroll offset, assuming rows of equal height: with first visible row
                // 5, height 200 and top -50, scrollY = 5*200+50 = 1050, which shows the top
                // button. A list showing no row counts as at the top.
                int scrollY=view==null?0:firstVisibleItem*view.getHeight()-view.getTop();
                if(scrollY>1000){
                    toTopBtn.setVisibility(View.VISIBLE);
                }else{
                    toTopBtn.setVisibility(View.GONE);
                }
            }
        });
        BinderListData();
    }

    private void BinderListData() {
        // serverTime is still null at this point, and onPostExecute supplies the real time through
        // UpdateCurrentTime.
        adapter = new Student_ExamNoticeAdapter(getBaseContext(), examVirtuals , serverTime);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                try {
                    Student_ExamNoticeActivity.this.pos = pos;
                    bundle = new Bundle();
                    intent = new Intent();
                    // The detail screen receives the exam's SysID, the student ID and the
                    // formative exam ID, which is 0 when absent.
                    bundle.putInt("ExamID", examVirtuals.get(pos).getSysID());
                    bundle.putInt("StudentID", StudentID);
                    if(examVirtuals.get(pos).getFormativeExamID()!=null){
                        bundle.putInt("FormativeExamID", examVirtuals.get(pos).getFormativeExamID());
                    }else{
                        bundle.putInt("FormativeExamID", 0);
                    }
                    intent.putExtras(bundle);
                    intent.setClass(Student_ExamNoticeActivity.this, Student_ExamNoticeInfoActivity.class);
                    startActivity(intent);
                } catch (Exception ex) {
                    Logger.getInstance().e(ex);
                }
            }

            @Override
            public void butClick(View view, int position) {

            }

            @Override
            public void butClick(HashMap<String, Object> hMap, View view, int position) {
            }
        });
    }

    //双击标题栏回到顶部
    private void twoclick(){
        // A double tap on the toolbar scrolls to the first row, just like the top button.
        toolbar.setOnTwoTapListener(new SuperToolbar.OnTwoTapListener() {
            @Override
            public void onTwoTap() {
                recyclerview.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Runs on the main thread's looper; what 2 re-arms the daily timer after a list load, what 3
     * refreshes the adapter after RefreshTimeTask has pruned expired exams.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Sent by RefreshTimeTask after its prune runnable has been queued.
                case 3:
                    Toast.makeText(Student_ExamNoticeActivity.this, R.string.examnotice_date, Toast.LENGTH_LONG).show();
                    adapter.UpdateCurrentTime(serverTime);
                    break;
                // The delay is measured from serverTime to
                // CommonHelper.getSecondDayTimeOf12(serverTime). For example, a result 3 hours
                // later gives 10,800,000 ms.
                case 2:
                    if (serverTime != null) {
                        Calendar currentCalendar = Calendar.getInstance();
                        currentCalendar.setTime(serverTime);
                        Calendar nextCalendar = Calendar.getInstance();
                        Date nextTime = CommonHelper.getSecondDayTimeOf12(serverTime);
                        nextCalendar.setTime(nextTime);
                        long delay = nextCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
                        // A cancelled java.util.Timer cannot schedule again, so a fresh Timer
                        // replaces it. Cancelling first also drops the task armed by the previous
                        // load.
                        timer.cancel();
                        timer.purge();
                        timer = new Timer();
                        // The first run comes after the delay, then the task repeats every
                        // NOTICE_TIME.
                        timer.schedule(new RefreshTimeTask(), delay, NOTICE_TIME);
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the Timer's background thread, so it refetches server time there and only posts to
     * handler and mHandler for the list and UI work, which run on the main thread.
     */
    private class RefreshTimeTask extends TimerTask {
        @Override
        public void run() {
            // With an empty list there is nothing to prune, so neither the server time nor the
            // adapter is touched.
            if (examVirtuals != null && examVirtuals.size() > 0) {
                // A network call on the Timer thread, kept off the main thread.
                serverTime = Systembll.GetServerTime();
                // Captured so the queued runnable compares against this fetch even if a later load
                // reassigns serverTime.
                Date sysdate=serverTime;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Walks backwards so each removal shifts only indexes already visited.
                        for (int i = examVirtuals.size() - 1; i >= 0; i--) {
                            int Interval=examVirtuals.get(i).getDistanceDay(sysdate);
                            if(Interval<0){
                                examVirtuals.remove(i);
                            }
                        }
                    }
                });
                // Queued on the same main queue after the prune runnable, so the adapter refresh
                // sees the pruned list.
                msg = mHandler.obtainMessage(3);
                mHandler.sendMessage(msg);
            }
        }
    }

    private class TaskExamsNotice extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Stays null when there is no network; onPostExecute treats null as a failure.
            ArrayList<EduStudentExamsVirtual> tempresult = null;
            if (IsNetWorkConnected()) {
                serverTime = Systembll.GetServerTime();
                // The page is requested for this student, relative to the freshly fetched server
                // time.
                tempresult = bll.GetStudentExamsNoticePageListWhere(String.valueOf(StudentID),serverTime, iPageIndex, iPageSize);
            }
            return tempresult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduStudentExamsVirtual> expressInfoList = (ArrayList<EduStudentExamsVirtual>) result;
            if (expressInfoList != null) {
                text.setVisibility(View.GONE);
                // Backwards loop for the same reason as in RefreshTimeTask; exams whose day distance
                // from server time is negative are dropped before display.
                for (int i = expressInfoList.size() - 1; i >= 0; i--) {
                    int Interval=expressInfoList.get(i).getDistanceDay(serverTime);
                    if(Interval<0){
                        expressInfoList.remove(i);
                    }
                }
                // An empty first page clears the old rows and shows the empty message; an empty
                // later page leaves the list as it was.
                if (expressInfoList.size() == 0 && iPageIndex == 1) {
                    // examVirtuals is never null, so the list is always cleared and the empty
                    // message shown.
                    if (examVirtuals != null)
                        examVirtuals.clear();
                    adapter.notifyDataSetChanged();
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_empty));
                } else {
                    if (iPageIndex == 1) {
                        if (examVirtuals != null)
                            examVirtuals.clear();
                        // Old rows are announced as removed only when the adapter still reports
                        // items.
                        if (adapter != null && adapter.getItemCount() != 0)
                            adapter.notifyItemRangeRemoved(0, adapter.getItemCount());
                    }
                    positionStart = examVirtuals.size();
                    for (EduStudentExamsVirtual item : expressInfoList) {
                        examVirtuals.add(item);
                    }
                    adapter.UpdateCurrentTime(serverTime);
                    // The range always spans iPageSize rows from positionStart. With 40 rows on a
                    // first page that is 0 to 999.
                    adapter.notifyItemRangeChanged(positionStart, iPageSize);
                    Logger.getInstance().i(TAG, "adapter.getItemCount()" + adapter.getItemCount());
                    // With a page size of 1000, 1000 rows set status 0 and move to page 2, while
                    // 37 rows set status 2 and mark the end.
                    if (expressInfoList.size() < iPageSize) {
                        adapter.changeMoreStatus(2);
                        theEnd = true;
                    } else {
                        adapter.changeMoreStatus(0);
                        iPageIndex++;
                    }
                }
            } else {
                if (iPageIndex == 1) {
                    text.setVisibility(View.VISIBLE);
                    text.setText(getResources().getString(R.string.data_error));
                }
                // Queues another task through AddTask without executing it here.
                AddTask(new TaskExamsNotice());
            }
            swipeRefreshLayout.setRefreshing(false);
            isLoading = false;
            // Sent after every load, successful or not, to re-arm the timer from the latest
            // serverTime.
            msg = mHandler.obtainMessage(2);
            mHandler.sendMessage(msg);
        }
    }
}
