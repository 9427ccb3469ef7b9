/*
 * Maps the weeks of the calendar's range to page positions, counting whole weeks from the week
 * that holds 1 January of MIN_YEAR. getPosition and getFirstDayIndex convert between a day and its
 * week's position, and the adapter gives each page a WeekView starting at that position's first
 * day. User page turns are forwarded to CalendarView.onWeekPageSelected. Moves made by the
 * calendar go through setCurrentItemSilently so they don't trigger a new selection.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages through the weeks of the calendar's range, one WeekView each. Shown instead of the month
 * pager while the calendar layout is shrunk; turning a page selects a day of the new week.
 */
public class WeekViewPager extends ViewPager {

    private final CalendarView mCalendarView;

    /**
     * Day index of the first day of the first week.
     */
    private final long mFirstDayIndex;

    private final int mCount;

    /**
     * Set while the calendar moves the pager itself, so the page change selects nothing.
     */
    private boolean mSilent;

    WeekViewPager(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        // The week start is read once; every position below assumes it.
        int weekStart = calendarView.getWeekStart();
        // Steps back from 1 January to the first day of its week; if that day is in column 3, the
        // first page starts three days earlier.
        mFirstDayIndex = CalendarUtil.getDayIndex(CalendarView.MIN_YEAR, 1, 1)
                - CalendarUtil.getWeekColumn(CalendarView.MIN_YEAR, 1, 1, weekStart);
        // The week holding 31 December of MAX_YEAR is the last page.
        mCount = getPosition(CalendarView.MAX_YEAR, 12, 31) + 1;
        setAdapter(new WeekAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A page change made through setCurrentItemSilently is ignored here.
                if (!mSilent) {
                    mCalendarView.onWeekPageSelected(position);
                }
            }
        });
    }

    /**
     * Selects the day and moves the pager to its week, like a day picked in the calendar.
     */
    public void setCurrentItemByCalendar(int year, int month, int day, boolean smoothScroll) {
        mCalendarView.scrollToCalendar(year, month, day, smoothScroll);
    }

    int getPosition(int year, int month, int day) {
        // Whole weeks since the first day; for example, a day 10 days after it gives 10 / 7 = 1.
        return (int) ((CalendarUtil.getDayIndex(year, month, day) - mFirstDayIndex) / 7);
    }

    long getFirstDayIndex(int position) {
        // The inverse of getPosition for a week's first day, computed in long like the day
        // indexes.
        return mFirstDayIndex + position * 7L;
    }

    void setCurrentItemSilently(int position, boolean smoothScroll) {
        // The flag is set only for the length of the call, so only a selection reported during
        // setCurrentItem is suppressed.
        mSilent = true;
        setCurrentItem(position, smoothScroll);
        mSilent = false;
    }

    /**
     * Redraws the week pages that exist, after a selection or a change of marks.
     */
    void updateShownViews() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    private class WeekAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            WeekView view = mCalendarView.newWeekView();
            view.setCurrentWeek(getFirstDayIndex(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
