/*
 * Shows a calendar beside a list of the current user's work diary entries. Changing months loads
 * the whole month's entries to mark their days on the calendar, and selecting a date loads that
 * day's entries into the list. Both paths go through getOAWorkDiary, which queues a
 * TaskGetOAWorkDiary carrying a time range and a TYPE_MONTH or TYPE_DAY tag; onPostExecute uses
 * the tag to choose where the results go. mCalSelect keeps the selected date so both loads can be
 * repeated after returning from the edit screen. The calendar view counts months from 1 and
 * java.util.Calendar from 0, so each hand-off between them adds or subtracts one.
 */
package fenlatro.oep.module.oa.oaWorkDiary;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.WorkDiaryAdapter;
import fenlatro.oep.bll.OAWorkDiaryBLL;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaDailySchedule.EditDailyScheduleActivity;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.calendarview.lib.CalendarLayout;
import fenlatro.oep.view.calendarview.lib.CalendarView;

/**
 * 工作日志
 */
public class WorkDiaryListActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {

    /**
     * Holds only the most recently queued load; nothing here checks its status before queuing
     * another.
     */
    private TaskGetOAWorkDiary taskGetOAWorkDiary;
    private String TAG = "WorkDiaryListActivity";
    /**
     * Read from preferences in onCreate and sent as a string in every query.
     */
    private int UserID = 0;
    /**
     * Looked up with findViewById in initView instead of being injected; the title click listener
     * relies on it being set.
     */
    private CalendarLayout mCalendarLayout;
    private WorkDiaryAdapter mAdapter;
    /**
     * Both placeholder views are inflated against the RecyclerView's parent without being
     * attached, so they get matching layout params before they are handed to the adapter.
     */
    private View mEmptyView;
    private View mErrorView;
    /**
     * The year shown in the year picker; set at start-up and again on each date selection.
     */
    private int mYear;
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(R.id.calendarView)
    CalendarView mCalendarView;
    @ViewInject(fenlatro.oep.R.id.tv_month_day)
    TextView mTextMonthDay;
    @ViewInject(fenlatro.oep.R.id.tv_year)
    TextView mTextYear;
    @ViewInject(fenlatro.oep.R.id.tv_lunar)
    TextView mTextLunar;
    @ViewInject(fenlatro.oep.R.id.tv_current_day)
    TextView mTextCurrentDay;
    @ViewInject(fenlatro.oep.R.id.fab)
    FloatingActionButton mFab;
    @ViewInject(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @ViewInject(R.id.img_condition)
    ImageView mIvCurrent;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    /**
     * Tags carried by each load task; only compared in onPostExecute to pick how the results are
     * applied.
     */
    private final int TYPE_MONTH = 2;
    private final int TYPE_DAY = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_daily_schedule);
        x.view().inject(this);
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        UserID = PreferencesUtils.getUserID();
        //替换ActionBar
        initToolbar();
        //初始化控件
        initView();
        //更新当前日志日期
        updateCurDailyByDate();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //事件列表标题点击事件
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断事件列表是否显示
                if (!mCalendarLayout.isExpand()) {
                    //事件列表显示
                    mCalendarLayout.expand();
                    return;
                }
                //显示年份选择
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                // While the year picker shows, the title holds only the year; onCalendarSelect
                // makes the lunar and year views visible again.
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });
        //当前日期点击事件
        mIvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        //初始化CalendarLayout
        mCalendarLayout = findViewById(R.id.calendarLayout);
        //初始化CalendarView
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        // The view's months start at 1, so March 5 shows as "3月5日".
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        //浮动按钮点击事件
        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到添加日志界面
                Intent intent = new Intent(WorkDiaryListActivity.this, EditDailyScheduleActivity.class);
                // onActivityResult ignores the request and result codes, so any return from this
                // screen reloads the selected day and its month.
                intent.putExtra("type", 2);
                startActivityForResult(intent, 102);
            }
        });
        //初始化列表
        LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearlayoutmanager);
        // Starts with no data; the day load fills it.
        mAdapter = new WorkDiaryAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        //列表项目点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取当前项目的值
                OAWorkDiaryVirtual mOAWorkDiaryVirtual = (OAWorkDiaryVirtual) adapter.getData().get(position);
                //更新当前日志
                Intent intent = new Intent(WorkDiaryListActivity.this, EditDailyScheduleActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("OAWorkDiaryVirtual", mOAWorkDiaryVirtual);
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * 更新当前日志日期
     */
    private void updateCurDailyByDate() {
        //更新当前日期的日志数据
        Calendar CalData = Calendar.getInstance();
        // Turns the view's 1-based month into Calendar's 0-based one, e.g. view month 3 becomes
        // Calendar.MARCH (2); the time of day is dropped later by updateDailyByDate.
        CalData.set(mCalendarView.getCurYear(), mCalendarView.getCurMonth() - 1, mCalendarView.getCurDay());
        updateDailyByDate(CalData.getTime());
    }

    /**
     * Starts as the current moment and is replaced on each calendar selection; onActivityResult
     * reuses it to reload.
     */
    private Calendar mCalSelect = Calendar.getInstance();

    /**
     * 更新当前所选日志日期
     */
    private void updateSelectDailyByDate() {
        //更新所选日期的日志数据
        updateDailyByDate(mCalSelect.getTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //更新当前所选日志日期
        updateSelectDailyByDate();
        //更新当前月日志集合
        updateMonthDaily(mCalSelect.get(Calendar.YEAR), mCalSelect.get(Calendar.MONTH));
    }

    @Override
    public void onCalendarOutOfRange(fenlatro.oep.view.calendarview.lib.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(fenlatro.oep.view.calendarview.lib.Calendar calendar, boolean isClick) {
        // The variable named count holds the year.
        int count = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();
        //显示农历和年份
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        //显示所选日期
        mTextMonthDay.setText(month + "月" + day + "日");
        mTextYear.setText(String.valueOf(count));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        //更新当前所选日期（月份从0开始）
        mCalSelect = Calendar.getInstance();
        // Month reduced by one for java.util.Calendar, e.g. view month 12 becomes 11 (December).
        mCalSelect.set(count, month - 1, day);
        //更新所选日期的日志数据
        updateSelectDailyByDate();
    }

    @Override
    public void onMonthChange(int year, int month) {

        //更新标题月份
        upTitle(month);
        //更新当前月日志集合
        updateMonthDaily(year, month - 1);
    }

    //设置月日志数据
    private void setWorkMonthDailyData(ArrayList<OAWorkDiaryVirtual> mDlyList) {
        //初始化月日志数据
        Map<String, fenlatro.oep.view.calendarview.lib.Calendar> map = new HashMap<>();
        // Each entry is keyed by the toString of its scheme calendar, so entries whose calendars
        // give equal strings leave only one mark.
        for (OAWorkDiaryVirtual WorkDailyItem : mDlyList) {
            Calendar WDCalendar = Calendar.getInstance();
            WDCalendar.setTime(WorkDailyItem.getWorkDate());
            // The scheme calendar is built twice, once for the key and once for the value.
            map.put(getSchemeCalendar(WDCalendar, 0xffe69138, "事").toString(), getSchemeCalendar(WDCalendar, 0xffe69138, "事"));
        }
        //刷新月数据
        mCalendarView.setSchemeDate(map);
    }

    private fenlatro.oep.view.calendarview.lib.Calendar getSchemeCalendar(Calendar cal, int color, String text) {
        fenlatro.oep.view.calendarview.lib.Calendar calendar = new fenlatro.oep.view.calendarview.lib.Calendar();
        calendar.setYear(cal.get(Calendar.YEAR));
        //1月为索引开始
        calendar.setMonth(cal.get(Calendar.MONTH) + 1);
        calendar.setDay(cal.get(Calendar.DAY_OF_MONTH));
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        //添加自定义事件
        calendar.addScheme(new fenlatro.oep.view.calendarview.lib.Calendar.Scheme());
        return calendar;
    }

    //设置日日志数据
    private void setDayDailyData(ArrayList<OAWorkDiaryVirtual> mDlyList) {
        // A null list shows mEmptyView and an empty list shows mErrorView; onPostExecute only
        // calls this with a non-empty list.
        if (mDlyList == null) {
            mAdapter.setEmptyView(mEmptyView);
        } else if (mDlyList.size() == 0) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setNewData(mDlyList);
        }
    }

    //更新当前月日志集合
    private void updateMonthDaily(int TYear, int TMonth) {
        //构建开始时间
        Calendar StartTime = Calendar.getInstance();
        // Month is 0-based. For 2024 and TMonth 1, the start is Feb 1 00:00:00. The end is set to
        // Mar 1 00:00:00 and, after one second is taken off, becomes Feb 29 23:59:59. For TMonth
        // 11, TMonth + 1 rolls over to January of the next year.
        StartTime.set(TYear, TMonth, 1, 0, 0, 0);
        Date StartDate = StartTime.getTime();

        //构建结束时间
        Calendar EndTime = Calendar.getInstance();
        EndTime.set(TYear, TMonth + 1, 1, 0, 0, 0);
        //减去一秒
        EndTime.add(Calendar.SECOND, -1);
        Date EndDate = EndTime.getTime();
        //加载当前月的日志
        getOAWorkDiary(StartDate, EndDate, TYPE_MONTH);
        Log.i(TAG, "更新月份：" + DateUtils.dateToString(StartDate, "yyyy/MM/dd HH:mm:ss") + "----" + DateUtils.dateToString(EndDate, "yyyy/MM/dd HH:mm:ss"));
    }

    //更新标题月份
    private void upTitle(int mDateMonth) {
        //更新标题月份
        mTvTitle.setText(String.format("工作日志(%d月)", mDateMonth));
    }

    /**
     * 更新日志日期
     */
    private void updateDailyByDate(Date mClickDate) {
        Calendar tmpClick = Calendar.getInstance();
        tmpClick.setTime(mClickDate);

        //构建开始时间
        Calendar StartTime = Calendar.getInstance();
        // Cuts the date back to midnight; for the end, day + 1 rolls over, e.g. Jan 31 becomes Feb
        // 1 00:00:00, then one second less gives Jan 31 23:59:59.
        StartTime.set(tmpClick.get(Calendar.YEAR), tmpClick.get(Calendar.MONTH), tmpClick.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Date StartDate = StartTime.getTime();

        //构建结束时间
        Calendar EndTime = Calendar.getInstance();
        EndTime.set(tmpClick.get(Calendar.YEAR), tmpClick.get(Calendar.MONTH), tmpClick.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
        //减去一秒
        EndTime.add(Calendar.SECOND, -1);
        Date EndDate = EndTime.getTime();
        //加载当天的日志
        getOAWorkDiary(StartDate, EndDate, TYPE_DAY);
    }

    /**
     * 加载数据
     *
     * @param DailyType 加载类型
     */
    private void getOAWorkDiary(Date TimeBegin, Date TimeEnd, int DailyType) {
        //加载工作日志
        taskGetOAWorkDiary = new TaskGetOAWorkDiary(TimeBegin, TimeEnd, DailyType);
        AddTask(taskGetOAWorkDiary);
        ExecutePendingTask();
    }

    /**
     * 获取工作日志
     */
    private class TaskGetOAWorkDiary extends CustomAsyncTask {
        Date TimeBegin, TimeEnd;
        int DailyType;

        TaskGetOAWorkDiary(Date TimeBegin, Date TimeEnd, int DailyType) {
            this.TimeBegin = TimeBegin;
            this.TimeEnd = TimeEnd;
            this.DailyType = DailyType;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Only the first page, with up to 1000 entries, is requested for the range.
            PagingInfo mWDInfoPaging = new OAWorkDiaryBLL().GetOAWorkDiaryPageListWhere(UserID + "", TimeBegin, TimeEnd, 1, 1000);
            // A null paging result becomes null, which onPostExecute ignores.
            return mWDInfoPaging != null ? mWDInfoPaging.getContent() : null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<OAWorkDiaryVirtual> mDailyList = (ArrayList<OAWorkDiaryVirtual>) result;
            // On a null result the calendar marks and the list stay as they were.
            if (mDailyList != null) {
                if (DailyType == TYPE_MONTH) {
                    //设置月日志数据
                    setWorkMonthDailyData(mDailyList);
                } else if (DailyType == TYPE_DAY) {
                    if (mDailyList.size() > 0) {
                        //更新日日志数据
                        setDayDailyData(mDailyList);
                    } else {
                        // For a day with no entries, the old list is cleared first and then the
                        // empty view is shown.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(mEmptyView);
                    }
                }
            }
        }
    }
}
