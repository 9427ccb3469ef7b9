/*
 * Builds the calendar widget in code from styled attributes and holds the state its pagers and day
 * views read: today, the selected day, the marked days and the current month grid. Selection runs
 * through selectCalendar, which moves both pagers, updates the week bar, redraws and reports; taps
 * reach it through onDayClick and week page turns through onWeekPageSelected. Month page turns
 * only rebuild mCurrentMonthCalendars and report the month. CalendarLayout calls showWeekView and
 * showMonthView to swap the visible pager, and both pagers are kept on the selected day so either
 * can be shown at once.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fenlatro.oep.R;

/**
 * Month calendar: a week bar over a pager of months (or, while the enclosing CalendarLayout is
 * shrunk, a pager of weeks). Tapping a day selects it; turning a month page reports the month.
 * Days given to setSchemeDate are drawn marked. Months are 1-based throughout.
 */
public class CalendarView extends FrameLayout {

    /**
     * Years accepted by scrollToCalendar; other years are reported, not shown.
     */
    static final int MIN_YEAR = 1900;
    static final int MAX_YEAR = 2099;

    /**
     * Class names of custom day views from the layout attributes; null means the default MonthView
     * or WeekView.
     */
    private final String mMonthViewClass;
    private final String mWeekViewClass;
    private final int mWeekStart;
    private final int mItemHeight;
    private final int mCalendarPaddingLeft;
    private final int mSelectedThemeColor;

    private final Calendar mCurrentDate;
    private Calendar mSelectedCalendar;
    private List<Calendar> mCurrentMonthCalendars;

    /**
     * Marked days by their toString().
     */
    private final Map<String, Calendar> mSchemeDates = new HashMap<>();

    private final LinearLayout mContentLayout;
    private final WeekBar mWeekBar;
    private final MonthViewPager mMonthPager;
    private final WeekViewPager mWeekPager;
    private final YearSelectLayout mYearSelectLayout;

    private OnCalendarSelectListener mCalendarSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private OnViewChangeListener mViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthViewClass = array.getString(R.styleable.CalendarView_month_view);
        mWeekViewClass = array.getString(R.styleable.CalendarView_week_view);
        String weekBarClass = array.getString(R.styleable.CalendarView_week_bar_view);
        mWeekStart = array.getInt(R.styleable.CalendarView_week_start_with, java.util.Calendar.SUNDAY);
        float density = context.getResources().getDisplayMetrics().density;
        // The default cell height is 50dp rounded to the nearest pixel: on a density of 2.625 that
        // is 131.25 + 0.5, truncated to 131.
        mItemHeight = array.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, (int) (50 * density + 0.5f));
        mCalendarPaddingLeft = array.getDimensionPixelSize(R.styleable.CalendarView_calendar_padding_left, 0);
        mSelectedThemeColor = array.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF2196F3);
        array.recycle();

        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurrentDate = CalendarUtil.getCalendar(now.get(java.util.Calendar.YEAR),
                now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        // Today starts as the selected day.
        mSelectedCalendar = mCurrentDate;
        mCurrentMonthCalendars = CalendarUtil.initCalendarForMonthView(mCurrentDate.getYear(),
                mCurrentDate.getMonth(), mWeekStart);

        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(LinearLayout.VERTICAL);
        mWeekBar = newView(weekBarClass, WeekBar.class);
        mContentLayout.addView(mWeekBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthPager = new MonthViewPager(context, this);
        // The month pager is six cells high, matching the 42 days of a month grid; the week pager
        // below is one cell high and starts hidden.
        mContentLayout.addView(mMonthPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight * 6));
        mWeekPager = new WeekViewPager(context, this);
        mWeekPager.setVisibility(GONE);
        mContentLayout.addView(mWeekPager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
        addView(mContentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added to the frame after the content, so it is drawn over the days when shown.
        mYearSelectLayout = new YearSelectLayout(context, this);
        mYearSelectLayout.setVisibility(GONE);
        addView(mYearSelectLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The page listener is added after this first setCurrentItem, so the starting page does
        // not report a month change.
        mMonthPager.setCurrentItem(MonthViewPager.getPosition(mCurrentDate.getYear(), mCurrentDate.getMonth()), false);
        mMonthPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onMonthPageSelected(position);
            }
        });
        mWeekPager.setCurrentItemSilently(mWeekPager.getPosition(mCurrentDate.getYear(),
                mCurrentDate.getMonth(), mCurrentDate.getDay()), false);
        mWeekBar.onWeekStartChange(mWeekStart);
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, false);
    }

    private <T extends View> T newView(String className, Class<T> defaultClass) {
        try {
            // A null class name uses the default class; any other class must have a public
            // constructor taking only a Context and be a subclass of the default, or the cast
            // throws ClassCastException.
            Class<?> viewClass = className == null ? defaultClass : Class.forName(className);
            return defaultClass.cast(viewClass.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            // Reflection failures, such as an unknown class or a missing constructor, become an
            // IllegalStateException naming the class.
            throw new IllegalStateException("Cannot create the calendar view " + className, e);
        }
    }

    MonthView newMonthView() {
        MonthView view = newView(mMonthViewClass, MonthView.class);
        // setup gives each new view the calendar's cell height and colors before it is used.
        view.setup(this);
        return view;
    }

    WeekView newWeekView() {
        WeekView view = newView(mWeekViewClass, WeekView.class);
        view.setup(this);
        return view;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mCalendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        mViewChangeListener = listener;
    }

    /**
     * Today's date as fixed when the view was built; it does not roll over at midnight.
     */
    public int getCurYear() {
        return mCurrentDate.getYear();
    }

    public int getCurMonth() {
        return mCurrentDate.getMonth();
    }

    public int getCurDay() {
        return mCurrentDate.getDay();
    }

    /**
     * 1 Sunday, 2 Monday or 7 Saturday.
     */
    public int getWeekStart() {
        return mWeekStart;
    }

    public Calendar getSelectedCalendar() {
        return mSelectedCalendar;
    }

    /**
     * The six weeks of the month page shown, including the days of the neighbouring months that
     * fill them. While the week pager is shown, the month page follows the selected day.
     */
    public List<Calendar> getCurrentMonthCalendars() {
        return mCurrentMonthCalendars;
    }

    public WeekViewPager getWeekViewPager() {
        return mWeekPager;
    }

    int getItemHeight() {
        return mItemHeight;
    }

    int getCalendarPaddingLeft() {
        return mCalendarPaddingLeft;
    }

    int getSelectedThemeColor() {
        return mSelectedThemeColor;
    }

    /**
     * Selects today.
     */
    public void scrollToCurrent() {
        scrollToCalendar(mCurrentDate.getYear(), mCurrentDate.getMonth(), mCurrentDate.getDay());
    }

    /**
     * Selects the given day and shows its month (or week); a day outside 1900 to 2099 is reported
     * to onCalendarOutOfRange instead.
     */
    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (mCalendarSelectListener != null) {
                // The out-of-range day is still built, lunar text included, and nothing is
                // selected or scrolled.
                mCalendarSelectListener.onCalendarOutOfRange(CalendarUtil.getCalendar(year, month, day));
            }
            return;
        }
        // Closing the month picker first makes the selected day visible.
        closeYearSelectLayout();
        selectCalendar(year, month, day, false, smoothScroll);
    }

    /**
     * Shows the month (or week) of the selected day again, without selecting anew.
     */
    public void scrollToSelectCalendar() {
        closeYearSelectLayout();
        // Both pagers move, so the one not shown is ready when CalendarLayout swaps them.
        mMonthPager.setCurrentItem(MonthViewPager.getPosition(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth()), false);
        mWeekPager.setCurrentItemSilently(mWeekPager.getPosition(mSelectedCalendar.getYear(),
                mSelectedCalendar.getMonth(), mSelectedCalendar.getDay()), false);
    }

    /**
     * Next month, or next week while the week pager is shown.
     */
    public void scrollToNext() {
        scrollToNext(false);
    }

    public void scrollToNext(boolean smoothScroll) {
        // Visibility decides which pager turns, so the step is a week while CalendarLayout is
        // shrunk.
        if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() + 1, smoothScroll);
        } else {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() + 1, smoothScroll);
        }
    }

    /**
     * Previous month, or previous week while the week pager is shown.
     */
    public void scrollToPre() {
        scrollToPre(false);
    }

    public void scrollToPre(boolean smoothScroll) {
        if (mWeekPager.getVisibility() == VISIBLE) {
            mWeekPager.setCurrentItem(mWeekPager.getCurrentItem() - 1, smoothScroll);
        } else {
            mMonthPager.setCurrentItem(mMonthPager.getCurrentItem() - 1, smoothScroll);
        }
    }

    /**
     * Replaces the marked days by the values of the map.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // Clearing first drops the marks of days missing from the new map.
        mSchemeDates.clear();
        addSchemeDate(schemeDates);
    }

    /**
     * Marks the days of the map besides those already marked.
     */
    public void addSchemeDate(Map<String, Calendar> schemeDates) {
        for (Calendar calendar : schemeDates.values()) {
            // Entries are keyed by the day's own toString, not by the map's keys, so a second
            // entry for the same day replaces the first.
            mSchemeDates.put(calendar.toString(), calendar);
        }
        update();
    }

    public void removeSchemeDate(Calendar calendar) {
        // Only the date of the argument matters, since the key is its toString.
        mSchemeDates.remove(calendar.toString());
        update();
    }

    Calendar getSchemeCalendar(Calendar day) {
        // Any Calendar of the same date finds the mark, whatever object it is.
        return mSchemeDates.get(day.toString());
    }

    /**
     * Redraws the days shown.
     */
    public void update() {
        mMonthPager.updateShownViews();
        mWeekPager.updateShownViews();
    }

    /**
     * Shows the month picker of the given year over the days.
     */
    public void showYearSelectLayout(int year) {
        // INVISIBLE rather than GONE keeps the days' space, so the frame keeps its height under
        // the picker.
        mContentLayout.setVisibility(INVISIBLE);
        mYearSelectLayout.show(year);
    }

    public boolean isYearSelectLayoutVisible() {
        return mYearSelectLayout.getVisibility() == VISIBLE;
    }

    private void closeYearSelectLayout() {
        mYearSelectLayout.setVisibility(GONE);
        mContentLayout.setVisibility(VISIBLE);
    }

    void onDayClick(Calendar calendar) {
        // A tap reports isClick true and never animates.
        selectCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay(), true, false);
    }

    /**
     * Makes the day the selected one, moves both pagers to it (the visible one smoothly if asked)
     * and reports it.
     */
    private void selectCalendar(int year, int month, int day, boolean isClick, boolean smoothScroll) {
        // A new Calendar is built from the three fields, so the selected day carries fresh lunar
        // text and today flag, and no mark until a view applies one.
        mSelectedCalendar = CalendarUtil.getCalendar(year, month, day);
        boolean monthShown = mMonthPager.getVisibility() == VISIBLE;
        // Only the visible pager may animate; the hidden one jumps.
        mMonthPager.setCurrentItem(MonthViewPager.getPosition(year, month), smoothScroll && monthShown);
        mWeekPager.setCurrentItemSilently(mWeekPager.getPosition(year, month, day), smoothScroll && !monthShown);
        mWeekBar.onDateSelected(mSelectedCalendar, mWeekStart, isClick);
        // update redraws the shown days, so the old selection is cleared and the new one drawn.
        update();
        if (mCalendarSelectListener != null) {
            mCalendarSelectListener.onCalendarSelect(mSelectedCalendar, isClick);
        }
    }

    private void onMonthPageSelected(int position) {
        int year = MonthViewPager.getYear(position);
        int month = MonthViewPager.getMonth(position);
        // The grid follows the page shown, so it can differ from the selected day's month after
        // swiping.
        mCurrentMonthCalendars = CalendarUtil.initCalendarForMonthView(year, month, mWeekStart);
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(year, month);
        }
    }

    /**
     * A week page turned by the user or by scrollToNext/scrollToPre selects the day in the same
     * column as the selected day.
     */
    void onWeekPageSelected(int position) {
        // With weeks starting on Sunday, a selected Wednesday has column 3, so turning the page
        // selects the new week's first day index plus 3, again a Wednesday.
        int column = CalendarUtil.getWeekColumn(mSelectedCalendar.getYear(), mSelectedCalendar.getMonth(),
                mSelectedCalendar.getDay(), mWeekStart);
        Calendar day = CalendarUtil.getCalendar(mWeekPager.getFirstDayIndex(position) + column);
        selectCalendar(day.getYear(), day.getMonth(), day.getDay(), false, false);
    }

    /**
     * Shows the week pager instead of the month pager (CalendarLayout shrunk), at the week of the
     * selected day, or the first week of the shown month when the selected day is not in it.
     */
    void showWeekView() {
        int shownPosition = mMonthPager.getCurrentItem();
        int year = MonthViewPager.getYear(shownPosition);
        int month = MonthViewPager.getMonth(shownPosition);
        // When the page shown is a month other than the selected day's, the week of that month's
        // 1st is shown instead.
        if (mSelectedCalendar.getYear() == year && mSelectedCalendar.getMonth() == month) {
            mWeekPager.setCurrentItemSilently(mWeekPager.getPosition(year, month, mSelectedCalendar.getDay()), false);
        } else {
            mWeekPager.setCurrentItemSilently(mWeekPager.getPosition(year, month, 1), false);
        }
        // The week pager is positioned before it becomes visible, so it appears at the right week.
        mMonthPager.setVisibility(GONE);
        mWeekPager.setVisibility(VISIBLE);
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(false);
        }
    }

    /**
     * Shows the month pager again (CalendarLayout expanded).
     */
    void showMonthView() {
        // The month pager keeps the page it had, which selectCalendar moved while it was hidden.
        mWeekPager.setVisibility(GONE);
        mMonthPager.setVisibility(VISIBLE);
        if (mViewChangeListener != null) {
            mViewChangeListener.onViewChange(true);
        }
    }

    /**
     * onCalendarSelect comes after the pagers moved and the views were asked to redraw, so
     * getSelectedCalendar already returns the reported day.
     */
    public interface OnCalendarSelectListener {

        /**
         * A day outside the calendar's range was asked for.
         */
        void onCalendarOutOfRange(Calendar calendar);

        /**
         * @param isClick true when the user tapped the day, false when it was selected in code or
         *                by turning a week page
         */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {

        /**
         * The month page shown changed; month is 1-based.
         */
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {

        /**
         * @param isMonthView true when the month pager is shown, false for the week pager
         */
        void onViewChange(boolean isMonthView);
    }
}
