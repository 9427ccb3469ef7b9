/*
 * Draws a custom month grid. Each day cell shows its number, or 今 for today, with a filled circle
 * behind a selected day and a small dot in the scheme colour under a marked day. Before the parent
 * draws the cells, onDraw writes Chinese week numbers down the left margin, one per week the month
 * spans, for weeks that fall inside the current semester. The semester comes from a hosting
 * ScheduleActivity, so under any other context, or when either semester date is null, no week
 * numbers appear. onPreviewHook recomputes the selection radius from the cell size.
 */
package fenlatro.oep.view.calendarview.my;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Date;

import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.module.oep.schedule.ScheduleActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.view.calendarview.lib.Calendar;
import fenlatro.oep.view.calendarview.lib.CalendarUtil;
import fenlatro.oep.view.calendarview.lib.MonthView;

/**
 * 月视图的自定义
 */
public class MyMonthView extends MonthView {


    /**
     * 初始化画笔
     * @param context
     */

    public MyMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(CommonHelper.dip2px(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);


        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(Color.WHITE);
        
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // Sizes are given in dp and converted to device pixels: a 7dp circle radius, a 3dp upward
        // offset shared by text and circles, and a 2dp dot radius.
        mCircleRadius = CommonHelper.dip2px(getContext(), 7);
        mPadding = CommonHelper.dip2px(getContext(), 3);
        mPointRadius = CommonHelper.dip2px(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Baseline that centres scheme text vertically within a circle of mCircleRadius, moved
        // down by 1dp.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + CommonHelper.dip2px(getContext(), 1);
    }

    private Paint mTextPaint = new Paint();
    private Paint mPointPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private int mRadius;
    private float mPointRadius;
    /**
     * 计算选中圆圈的半径
     */
    @Override
    protected void onPreviewHook() {
        // Integer division runs first, so a 100x80 cell gives 80/13 = 6, then 6*5 = 30; the radius
        // is about 5/13 of the shorter side and always a multiple of 5.
        mRadius = Math.min(mItemWidth, mItemHeight) / 13 * 5;
    }

    /**
     * 绘制选中的日子的样式
     *
     *
     * @param canvas 画布
     * @param calendar 日历的calendar
     * @param x 日历Card x起点坐标
     * @param y 日历Card y起点坐标
     * @param hasScheme   true if 此day有事件标记
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // The circle centre is the cell centre raised by mPadding, matching the text, which is
        // raised by the same amount.
        int cy = y + mItemHeight / 2 - mPadding;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记事件的样式
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The scheme colour is passed to getColor as a colour resource id and resolved through the
        // resources, not used as a raw ARGB value.
        mPointPaint.setColor(getContext().getResources().getColor(calendar.getSchemeColor()));
        int cx = x + mItemWidth / 2;
        // The dot sits mPadding above the bottom edge of the cell, below the day text.
        int cy = y + mItemHeight - mPadding;
        canvas.drawCircle(cx, cy, mPointRadius, mPointPaint);
    }

    /**
     * 绘制日历文本
     *
     * @param canvas      canvas
     * @param calendar    日历calendar
     * @param x           日历Card x起点坐标
     * @param y           日历Card y起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //绘制日期
        int cx = x + mItemWidth / 2;
        // Both parent paints are reset to dark grey on every call, overriding whatever colours
        // they held before.
        mCurMonthTextPaint.setColor(0xFF333333);
        mSchemeTextPaint.setColor(0xFF333333);
        if (isSelected) {
            // A selected day uses the selected-text paint even when it is also marked; in every
            // branch today is written as 今.
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + y - mPadding,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + y - mPadding,
                    mSchemeTextPaint);

        } else {
            // An unselected, unmarked day uses the current-day paint for today and the
            // current-month paint otherwise.
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine + y - mPadding,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mCurMonthTextPaint);
        }
    }

    private ScheduleActivity getScheduleActivity () {
        // The context must itself be a ScheduleActivity; a context that only wraps one fails the
        // instanceof test and yields null.
        if (getContext() instanceof ScheduleActivity) {
            return (ScheduleActivity) getContext();
        }
        else {
            return null;
        }
    }

    private EduSemesterVirtual getSemester () {
        if (getScheduleActivity() != null ) {
            return getScheduleActivity().getSemester();
        }
        else {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getSemester() != null) {

            Date dateSemesterBegin = getSemester().getSemesterBegin();
            Date dateSemesterEnd = getSemester().getSemesterEnd();
            if (dateSemesterBegin != null && dateSemesterEnd != null) {
                java.util.Calendar calendarSemesterBegin = java.util.Calendar.getInstance();
                calendarSemesterBegin.setTime(dateSemesterBegin);
                // weekStart holds the year of the semester's first day, and monthStart and
                // dayStart hold its month and day; Calendar.MONTH counts from 0, hence the +1.
                int weekStart = calendarSemesterBegin.get(java.util.Calendar.YEAR);
                int monthStart = calendarSemesterBegin.get(java.util.Calendar.MONTH) + 1;
                int dayStart = calendarSemesterBegin.get(java.util.Calendar.DAY_OF_MONTH);


                java.util.Calendar calendarSemesterEnd = java.util.Calendar.getInstance();
                calendarSemesterEnd.setTime(dateSemesterEnd);
                int weekEnd = calendarSemesterEnd.get(java.util.Calendar.YEAR);
                int monthEnd = calendarSemesterEnd.get(java.util.Calendar.MONTH) + 1;
                int dayEnd = calendarSemesterEnd.get(java.util.Calendar.DAY_OF_MONTH);

                // lastWeek is the week index of the semester's last day, counted from its first
                // day using the view's first weekday; no label above it is drawn.
                int lastWeek = CalendarUtil.getWeekCountBetweenBothCalendar(weekStart,
                        monthStart,
                        dayStart,
                        weekEnd,
                        monthEnd,
                        dayEnd,
                        getWeekStartWith());
                // currentWeek and lastCurrentWeek are the week indices of day 1 and of the last
                // day of the shown month, so the loop visits each week the month spans.
                int currentWeek = CalendarUtil.getWeekCountBetweenBothCalendar(weekStart,
                        monthStart,
                        dayStart,
                        mYear,
                        mMonth,
                        1,
                        getWeekStartWith());
                int lastCurrentWeek =  CalendarUtil.getWeekCountBetweenBothCalendar(weekStart,
                        monthStart,
                        dayStart,
                        mYear,
                        mMonth,
                        CalendarUtil.getMonthDaysCount(mYear,mMonth),
                        getWeekStartWith());
                // Each label is drawn at x = half of 52dp, in the left margin.
                int x = CommonHelper.dip2px(getContext(), 52) / 2;
                int y = 0;
                // Sets the shared other-month paint to 14sp before the labels are drawn with it.
                mOtherMonthTextPaint.setTextSize(CommonHelper.sp2px(getContext(), 14));
                // Each step moves down one row height. If a month spans semester weeks 3 to 7,
                // labels go on five rows. A week at or below 0 or past lastWeek leaves its row
                // blank but still advances y.
                while (currentWeek <= lastCurrentWeek) {
                    // 只绘制学期内的周序号
                    if (currentWeek > 0 && currentWeek <= lastWeek) {
                        canvas.drawText(CommonHelper.int2chineseNum(currentWeek),
                                x,
                                mTextBaseLine + y - mPadding,
                                mOtherMonthTextPaint);
                    }
                    y += mItemHeight;
                    currentWeek++;
                }


            }
        }
        // The parent draws the day cells after the labels, so the cells paint over them.
        super.onDraw(canvas);
    }
}
