/*
 * Draws one week row of the calendar with the same day styling as the month view: a filled
 * selection circle, a dot in the scheme colour for marked days, and the day number or 今 for today.
 * The row fills the whole view, so every drawing is placed from the view's top with no y offset.
 * onDraw first writes the semester week number of the row's first item in the left margin, then
 * lets the parent draw the days. The semester comes from a hosting ScheduleActivity; without one,
 * or without both semester dates, only the days are drawn.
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
import fenlatro.oep.view.calendarview.lib.WeekView;

/**
 * 周视图的自定义
 */
public class MyWeekView extends WeekView {
    /**
     * 初始化画笔
     *
     * @param context
     */

    public MyWeekView(Context context) {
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

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(Color.WHITE);

        // Sizes are given in dp and converted to device pixels: a 7dp circle radius, a 3dp upward
        // offset shared by text and circles, and a 2dp dot radius.
        mCircleRadius = CommonHelper.dip2px(getContext(), 7);
        mPadding = CommonHelper.dip2px(getContext(), 3);
        mPointRadius = CommonHelper.dip2px(context, 2);

        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + CommonHelper.dip2px(getContext(), 1);
    }

    private Paint mTextPaint = new Paint();
    private Paint mCurrentDayPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();
    private float mCircleRadius;
    private int mPadding;
    private float mSchemeBaseLine;
    private int mRadius;
    private Paint mPointPaint = new Paint();
    private float mPointRadius;

    /**
     * 计算选中圆圈的半径
     */
    @Override
    protected void onPreviewHook() {
        // Integer division first: an 80x100 cell gives 80/13 = 6, then 6*5 = 30, so the radius is
        // always a multiple of 5.
        mRadius = Math.min(mItemWidth, mItemHeight) / 13 * 5;
    }

    /**
     * 绘制选中的日子的样式
     *
     * @param canvas    canvas
     * @param calendar  日历的calendar
     * @param x         日历Card x起点坐标
     * @param hasScheme hasScheme   非标记的日期
     * @return true 则绘制onDrawScheme，因为这里背景色不是是互斥的
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        // Half the row height raised by mPadding, level with the raised day text.
        int cy = mItemHeight / 2 - mPadding;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    /**
     * 绘制标记事件的样式
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The scheme colour is passed to getColor as a colour resource id and resolved through the
        // resources.
        mPointPaint.setColor(getContext().getResources().getColor(calendar.getSchemeColor()));
        int cx = x + mItemWidth / 2;
        // The dot sits mPadding above the bottom of the row, under the day text.
        int cy = mItemHeight - mPadding;
        canvas.drawCircle(cx, cy, mPointRadius, mPointPaint);
    }

    /**
     * 绘制日历文本
     *
     * @param canvas      canvas
     * @param calendar    日历calendar
     * @param x           日历Card x起点坐标
     * @param hasScheme   是否是标记的日期
     * @param isSelected  是否选中
     */
    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {

        int cx = x + mItemWidth / 2;
        // Both paints are reset to dark grey on every call, overriding whatever colours they held
        // before.
        mCurMonthTextPaint.setColor(0xFF333333);
        mSchemeTextPaint.setColor(0xFF333333);

        if (isSelected) {
            // A selected day uses the selected-text paint even when it is also marked; in every
            // branch today is written as 今.
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine - mPadding,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine - mPadding,
                    mSchemeTextPaint);

        } else {
            // An unselected, unmarked day uses the current-day paint for today and the
            // current-month paint otherwise.
            canvas.drawText(calendar.isCurrentDay()?"今":String.valueOf(calendar.getDay()),
                    cx, mTextBaseLine - mPadding,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            mCurMonthTextPaint);
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {

        int top = 0;

        // With no items the method returns before super.onDraw, so neither the week label nor the
        // days are drawn.
        if (mItems == null||mItems.size() == 0)
        return;

        //绘制周序号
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

                // Sets the shared other-month paint to 14sp before the label is drawn with it.
                mOtherMonthTextPaint.setTextSize(CommonHelper.sp2px(getContext(), 14));
                // lastWeek is the week index of the semester's last day, counted from its first
                // day using the view's first weekday; it is the highest label drawn.
                int lastWeek = CalendarUtil.getWeekCountBetweenBothCalendar(weekStart,
                        monthStart,
                        dayStart,
                        weekEnd,
                        monthEnd,
                        dayEnd,
                        getWeekStartWith());
                // The week index of the row's first item labels the whole row.
                Calendar currentCalendarItem = mItems.get(0);


                int currentWeek = CalendarUtil.getWeekCountBetweenBothCalendar(weekStart,
                        monthStart,
                        dayStart,
                        currentCalendarItem.getYear(),
                        currentCalendarItem.getMonth(),
                        currentCalendarItem.getDay(),
                        getWeekStartWith());
                // 只绘制学期内的周序号
                if (currentWeek > 0 && currentWeek <= lastWeek) {
                    // The label is drawn at x = half of 52dp in the left margin, on the same
                    // baseline as the day text.
                    int x = CommonHelper.dip2px(getContext(), 52) / 2;
                    top = 0;
                    canvas.drawText(CommonHelper.int2chineseNum(currentWeek),
                            x,
                            mTextBaseLine + top - mPadding,
                            mOtherMonthTextPaint);
                }
            }
        }
        // The parent draws the days after the label, so they paint over it.
        super.onDraw(canvas);
    }



    private ScheduleActivity getScheduleActivity () {
        // The context must itself be a ScheduleActivity; a context that only wraps one yields null
        // here.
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
}
