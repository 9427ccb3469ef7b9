/*
 * Shows the seven weekday labels in the column order of the calendar's week start. The labels are
 * made on the first onWeekStartChange call and only relabelled after that. onDateSelected and
 * getViewIndexByCalendar are hooks for subclasses that highlight the selected day's column.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of weekday names above the days. Subclasses fill the row themselves; this one makes
 * seven labels.
 */
public class WeekBar extends LinearLayout {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // 8 dp is converted to pixels and rounded; at density 1.5 this gives 12.5, which truncates
        // to 12.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
        setPadding(0, padding, 0, padding);
    }

    /**
     * Called when a day is selected.
     *
     * @param weekStart 1 Sunday, 2 Monday or 7 Saturday
     * @param isClick   true when the user tapped the day
     */
    public void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /**
     * Called with the calendar's week start; labels the columns in that order.
     */
    public void onWeekStartChange(int weekStart) {
        // The labels are created once, so the row is empty until this method first runs.
        if (getChildCount() == 0) {
            for (int i = 0; i < 7; i++) {
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.CENTER);
                // Zero width with weight 1 gives seven equal columns that line up with the day
                // grid.
                addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The names are rotated by the week start: with weekStart 2, column 0 is 一 and column 6 is
        // index 7 % 7 = 0, 日; with weekStart 7, column 0 is 六.
        for (int i = 0; i < 7; i++) {
            ((TextView) getChildAt(i)).setText(WEEK_NAMES[(weekStart - 1 + i) % 7]);
        }
    }

    /**
     * Column (0 to 6) of the day in a week beginning on weekStart.
     */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return CalendarUtil.getWeekColumn(calendar.getYear(), calendar.getMonth(), calendar.getDay(), weekStart);
    }
}
