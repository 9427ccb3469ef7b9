/*
 * Pages the calendar by whole months while the week pager is visible, instead of by single weeks.
 * Both directions read the middle entry of the current month's calendar list to find which month
 * is shown. They then step that month forward or back, across a year boundary if needed, and ask
 * the week pager to move to day 1 of the result. When the week pager is hidden, or the month list
 * is null or has fewer than two entries, paging falls back to the parent behaviour. The
 * no-argument forms page without animation.
 */
package fenlatro.oep.view.calendarview.my;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.view.calendarview.lib.Calendar;
import fenlatro.oep.view.calendarview.lib.CalendarView;
import fenlatro.oep.view.calendarview.lib.WeekViewPager;

/**
 * 日历视图自定义，周视图可见时按月翻页
 */
public class MyCalendarView extends CalendarView {

    public MyCalendarView(Context context) {
        super(context);
    }

    public MyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void scrollToNext(boolean smoothScroll) {
        WeekViewPager pager = getWeekViewPager();
        if (ViewUtil.INSTANCE.isVisible(pager)) {
            // size()/2 <= 0 holds for sizes 0 and 1, so at least two entries are needed before a
            // middle entry is picked.
            if (getCurrentMonthCalendars() == null || getCurrentMonthCalendars().size() / 2 <= 0) {
                super.scrollToNext(smoothScroll);
                return;
            }
            List<Calendar> mCurrentCalendars = getCurrentMonthCalendars();
            // The middle entry stands for the month being shown; with 42 entries, for example,
            // index 21 is read.
            Calendar mCurrent = mCurrentCalendars.get(mCurrentCalendars.size() / 2);
            int nextYear = mCurrent.getYear();
            int nextMonth = mCurrent.getMonth();
            // December of year Y rolls over to January of Y+1; any other month just adds one.
            if (mCurrent.getMonth() == 12) {
                nextYear += 1;
                nextMonth = 1;
            } else nextMonth += 1;


            // Moves the week pager to the position for day 1 of the target month.
            pager.setCurrentItemByCalendar(nextYear, nextMonth, 1, smoothScroll);
        }
        else {
            super.scrollToNext(smoothScroll);
        }


    }

    @Override
    public void scrollToNext() {
        scrollToNext(false);
    }

    @Override
    public void scrollToPre(boolean smoothScroll) {
        WeekViewPager pager = getWeekViewPager();
        if (ViewUtil.INSTANCE.isVisible(pager)) {
            if (getCurrentMonthCalendars() == null || getCurrentMonthCalendars().size() / 2 <= 0) {
                super.scrollToPre(smoothScroll);
                return;
            }
            List<Calendar> mCurrentCalendars = getCurrentMonthCalendars();
            Calendar mCurrent = mCurrentCalendars.get(mCurrentCalendars.size() / 2);
            int nextYear = mCurrent.getYear();
            int nextMonth = mCurrent.getMonth();
            // January of year Y rolls back to December of Y-1; any other month just subtracts one.
            if (mCurrent.getMonth() == 1) {
                nextYear -= 1;
                nextMonth = 12;
            } else nextMonth -= 1;

            pager.setCurrentItemByCalendar(nextYear, nextMonth, 1, smoothScroll);
        }
        else {
            super.scrollToPre(smoothScroll);
        }

    }

    @Override
    public void scrollToPre() {
        scrollToPre(false);
    }
}
