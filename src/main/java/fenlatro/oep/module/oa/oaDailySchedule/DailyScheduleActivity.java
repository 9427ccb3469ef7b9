/*
 * Shows a month calendar above a list of the signed-in user's schedule entries and keeps both in
 * step with the server. A month change queries the whole month and marks each day that has an
 * entry. Selecting a day, or starting the screen (for today), queries that one day and fills the
 * list. Both queries run through one inner background task whose type code, 1 or 2, decides on
 * completion whether the result marks the calendar or fills the list. mCalSelect holds the last
 * selected day, so returning from the add or edit screen reloads that day and its month.
 */
package fenlatro.oep.module.oa.oaDailySchedule;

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
import fenlatro.oep.adapter.DailyAdapter;
import fenlatro.oep.bll.OADailyScheduleBLL;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.calendarview.lib.CalendarLayout;
import fenlatro.oep.view.calendarview.lib.CalendarView;

public class DailyScheduleActivity extends BaseActivity implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener
        {

    @ViewInject(fenlatro.oep.R.id.tv_lunar)
    TextView mTextLunar;

    @ViewInject(fenlatro.oep.R.id.tv_year)
    TextView mTextYear;

    @ViewInject(fenlatro.oep.R.id.tv_month_day)
    TextView mTextMonthDay;

    @ViewInject(R.id.img_condition)
    ImageView mIvCurrent;

    @ViewInject(fenlatro.oep.R.id.tv_current_day)
    TextView mTextCurrentDay;

    @ViewInject(R.id.calendarView)
    CalendarView mCalendarView;

    @ViewInject(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @ViewInject(fenlatro.oep.R.id.fab)
    FloatingActionButton mFab;

    private CalendarLayout mCalendarLayout;
    private DailyAdapter mAdapter;

    private int mYear;

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;

    private TaskGetOADailyScheduleList taskGetOADailyScheduleList;

    private OADailyScheduleBLL bll = new OADailyScheduleBLL();
    /**
     * Stays 0 until onCreate reads the stored user ID; it is sent to the server as a decimal
     * string.
     */
    private int UserID = 0;

    private View mEmptyView;
    private View mErrorView;
     /**
      * Type codes carried by each query task; the literals 1 and 2 passed in updateMonthDaily and
      * updateDailyByDate must match these.
      */
     private final int TYPE_MONTH=1;
     private final int TYPE_DAY=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_daily_schedule);
        x.view().inject(this);
        // Both views are inflated against the list's parent only for layout params (not attached),
        // then handed to the adapter as its empty view when needed.
        mEmptyView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        UserID = PreferencesUtils.getUserID();

        initToolbar();
        initView();
        //启动时候更新今日事务安排
        updateCurDailyByDate();

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);

        actionBar.setDisplayHomeAsUpEnabled(true);
        // The bar's own title is cleared so that mTvTitle, set by upTitle, is the only title
        // shown.
        actionBar.setTitle(null);
    }

    private void upTitle(int CurMonth) {
        mTvTitle.setText(String.format("日程安排(%d月)", CurMonth));
    }

    private void initView() {

        // The first tap only expands a collapsed calendar; a tap while expanded opens year
        // selection for mYear and hides the lunar and year labels, which onCalendarSelect makes
        // visible again.
        mTextMonthDay.setOnClickListener(new View.OnClickListener() {//展开日历或显示年份选择
            @Override
            public void onClick(View v) {
                if (!mCalendarLayout.isExpand()) {
                    mCalendarLayout.expand();
                    return;
                }
                mCalendarView.showYearSelectLayout(mYear);
                mTextLunar.setVisibility(View.GONE);
                mTextYear.setVisibility(View.GONE);
                mTextMonthDay.setText(String.valueOf(mYear));
            }
        });


        mIvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        mCalendarLayout = (CalendarLayout) findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnMonthChangeListener(this);

        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        // Request code 102 marks an add; any result triggers a refresh in onActivityResult.
        mFab.setOnClickListener(new View.OnClickListener() {//添加按钮
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DailyScheduleActivity.this, EditDailyScheduleActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 102);

            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DailyAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is passed to the edit screen under request code 101, so the
                // entity must be storable in an Intent extra.
                OADailyScheduleVirtual dailysh = (OADailyScheduleVirtual) adapter.getData().get(position);
                Intent intent = new Intent(DailyScheduleActivity.this, EditDailyScheduleActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("OADailyScheduleVirtual", dailysh);
               startActivityForResult(intent, 101);


            }
        });
    }
    //更新当前事务安排
    private void updateCurDailyByDate(){
        Calendar calendar = Calendar.getInstance();
        // The view's month is 1-based, java.util.Calendar's is 0-based, hence the minus one.
        calendar.set(mCalendarView.getCurYear(),mCalendarView.getCurMonth()-1,mCalendarView.getCurDay());
        updateDailyByDate(calendar.getTime());
    }

    //更新当前选中的事务安排
    private void updateSelectDailyByDate(){
        updateDailyByDate(mCalSelect.getTime());
    }
    //对事务安排存在增删改的操作进行更新
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The refresh runs for every request and result code, including a cancelled edit.
        super.onActivityResult(requestCode, resultCode, data);
        //更新当前选中日期的事务安排
        updateSelectDailyByDate();

        //更新当前选中月份，重新绘制重点日期
        updateMonthDaily(mCalSelect.get(Calendar.YEAR),mCalSelect.get(Calendar.MONTH));

    }

    @Override
    public void onCalendarOutOfRange(fenlatro.oep.view.calendarview.lib.Calendar calendar) {
    }

            /**
             * Starts as the current moment, so a return from the add screen before any day is
             * tapped reloads today. set(y, m, d) later changes only the date, keeping the time of
             * day, which updateDailyByDate discards.
             */
            private Calendar mCalSelect=Calendar.getInstance();
    @Override
    public void onCalendarSelect(fenlatro.oep.view.calendarview.lib.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();

        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(month + "月" + day + "日");
        mTextYear.setText(String.valueOf(year));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // A fresh instance is made each time rather than mutating the old one.
        mCalSelect=Calendar.getInstance();
        //Date对象的月份从0开始
        mCalSelect.set(year,month-1,day);
        updateSelectDailyByDate();
    }

    @Override
    public void onMonthChange(int year, int month) {
        upTitle(month);
        //更新当前月份重点日期
        updateMonthDaily(year,month-1);
    }

    /**
     * Builds the whole scheme map from scratch on each call, so it holds only days from this list;
     * each marked day is keyed by toString() of a scheme calendar built the same way as the stored
     * value.
     */
    private void setMonthDailyData(ArrayList<OADailyScheduleVirtual> mList) {
        Map<String, fenlatro.oep.view.calendarview.lib.Calendar> map = new HashMap<>();
        for (OADailyScheduleVirtual oaDailySchedule : mList) {
            Calendar DateOaDailySchedule = Calendar.getInstance();
            DateOaDailySchedule.setTime(oaDailySchedule.getScheduleTime());
            map.put(getSchemeCalendar(DateOaDailySchedule, 0xFFE69138, "事").toString(),
                    getSchemeCalendar(DateOaDailySchedule, 0xFFE69138, "事"));
        }
        mCalendarView.setSchemeDate(map);
    }

    private fenlatro.oep.view.calendarview.lib.Calendar getSchemeCalendar(Calendar date, int color, String text) {
        fenlatro.oep.view.calendarview.lib.Calendar calendar = new fenlatro.oep.view.calendarview.lib.Calendar();
        calendar.setYear(date.get(Calendar.YEAR));
        // Converts the 0-based java.util month back to the view's 1-based month, the reverse of
        // onCalendarSelect.
        calendar.setMonth(date.get(Calendar.MONTH) + 1);
        calendar.setDay(date.get(Calendar.DAY_OF_MONTH));
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new fenlatro.oep.view.calendarview.lib.Calendar.Scheme());
        return calendar;
    }

    /**
     * In this file it is reached only from onPostExecute with a non-empty list, where it replaces
     * the adapter data.
     */
    private void setDayDailyData(ArrayList<OADailyScheduleVirtual> mList) {
        if (mList == null) {
            mAdapter.setEmptyView(mEmptyView);
        } else if (0 == mList.size()) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setNewData(mList);
        }
    }

    //更新指定月份的重点日期
    private void updateMonthDaily(int year,int month){
        Calendar calendarBegin=Calendar.getInstance();
        // Month index 11 works too: month + 1 = 12 rolls over leniently to January of the next
        // year, and subtracting one second gives 23:59:59 on the 31st, the last second of the
        // queried month.
        calendarBegin.set(year,month,1,0,0,0);
        Calendar calendarEnd=Calendar.getInstance();
        calendarEnd.set(year,month+1,1,0,0,0);
        //结束时间为下一个月第一天的时间的前一秒
        calendarEnd.add(Calendar.SECOND,-1);
        getOADailyScheduleList(calendarBegin.getTime(),calendarEnd.getTime(),1);
        Log.i("更新月份安排", DateUtils.dateToString(calendarBegin.getTime(),"yyyy/MM/dd HH:mm:ss")+"----"+DateUtils.dateToString(calendarEnd.getTime(),"yyyy/MM/dd HH:mm:ss"));
    }
    //更新指定日期的事务安排
    private void updateDailyByDate(Date date){
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        Calendar calendarBegin=Calendar.getInstance();
        calendarBegin.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),0,0,0);
        Calendar calendarEnd=Calendar.getInstance();
        // Adding 1 to the day rolls leniently into the next month at a month's end, so the range
        // is always 00:00:00 to 23:59:59 of the given day.
        calendarEnd.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH)+1,0,0,0);
        //结束时间为下一天第一天的时间的前一秒
        calendarEnd.add(Calendar.SECOND,-1);
        getOADailyScheduleList(calendarBegin.getTime(),calendarEnd.getTime(),2);
    }

    //查询指定时间段的日程安排
    private void getOADailyScheduleList(Date TimeBegin, Date TimeEnd,int type) {
        Log.i("getOADailyScheduleList", DateUtils.dateToString(TimeBegin,"yyyy/MM/dd HH:mm:ss")+"----"+DateUtils.dateToString(TimeEnd,"yyyy/MM/dd HH:mm:ss"));
        // The field is overwritten on each query, so only the latest task is referenced; a month
        // and a day query can both be in flight, and each routes its own result by its stored
        // type.
        taskGetOADailyScheduleList = new TaskGetOADailyScheduleList(TimeBegin, TimeEnd,type);
        AddTask(taskGetOADailyScheduleList);
        ExecutePendingTask();
    }



    private class TaskGetOADailyScheduleList extends CustomAsyncTask {
        Date TimeBegin;
        Date TimeEnd;
        int DailyType;
        TaskGetOADailyScheduleList(Date TimeBegin, Date TimeEnd,int type) {
            this.TimeBegin = TimeBegin;
            this.TimeEnd = TimeEnd;
            this.DailyType=type;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Only the content of the returned paging object is used; a null PagingInfo yields
            // null.
            PagingInfo pagingInfo = bll.GetOADailySchedulePageListWhere("" + UserID, TimeBegin, TimeEnd, 1, 1000);
            if (pagingInfo != null) {
                return pagingInfo.getContent();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<OADailyScheduleVirtual> mOADailyScheduleList = (ArrayList<OADailyScheduleVirtual>) o;
            // On a null result nothing changes: the calendar marks and the list keep their
            // previous state.
            if (mOADailyScheduleList != null) {
                if(DailyType==TYPE_MONTH){
                    setMonthDailyData(mOADailyScheduleList);
                }else  if(DailyType==TYPE_DAY){
                    if (mOADailyScheduleList.size() > 0) {
                        setDayDailyData(mOADailyScheduleList);
                    } else {
                        // An empty day result clears old entries before showing the empty view, so
                        // a day with no schedule never shows another day's items.
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(mEmptyView);
                    }
                }
            }
        }
    }

}
