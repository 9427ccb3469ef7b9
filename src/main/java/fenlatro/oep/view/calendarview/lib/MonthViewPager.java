/*
 * Maps every month of the calendar's range to one page position. The static helpers convert
 * between a year and month and a position: getPosition counts months from January of MIN_YEAR, and
 * getYear and getMonth invert it. The adapter asks CalendarView for a fresh MonthView per page and
 * points it at the position's month. Only the pages the ViewPager keeps alive exist at any time.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages through the months from January of CalendarView.MIN_YEAR to December of
 * CalendarView.MAX_YEAR, one MonthView each.
 */
class MonthViewPager extends ViewPager {

    private final CalendarView mCalendarView;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        setAdapter(new MonthAdapter());
    }

    static int getPosition(int year, int month) {
        // For example, March of MIN_YEAR + 1 gives 12 + 3 − 1 = 14; getYear(14) gives MIN_YEAR + 1
        // and getMonth(14) gives 3.
        return (year - CalendarView.MIN_YEAR) * 12 + month - 1;
    }

    static int getYear(int position) {
        return CalendarView.MIN_YEAR + position / 12;
    }

    static int getMonth(int position) {
        return position % 12 + 1;
    }

    /**
     * Redraws the month pages that exist, after a selection or a change of marks.
     */
    void updateShownViews() {
        // Only live pages are repainted; pages built later read the current state when they are
        // created.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    private class MonthAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Twelve pages per year in the range, so the last position is December of MAX_YEAR.
            return (CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 12;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page comes from the calendar so it can supply a subclass; it is returned as its
            // own key, which isViewFromObject relies on.
            MonthView view = mCalendarView.newMonthView();
            view.setCurrentMonth(getYear(position), getMonth(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
