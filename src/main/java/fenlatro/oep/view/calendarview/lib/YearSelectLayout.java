/*
 * Builds a white panel with a header row holding the previous-year arrow, the year and the
 * next-year arrow, above four rows of three month cells. show sets the year and makes the panel
 * visible. The arrows call show again for the neighbouring year, within MIN_YEAR and MAX_YEAR. A
 * month cell asks CalendarView to scroll to the first day of that month in the year currently
 * shown.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Month picker shown over the calendar by CalendarView.showYearSelectLayout: the year with arrows
 * to the previous and next year, and its twelve months; a month picked jumps the calendar to its
 * first day.
 */
class YearSelectLayout extends LinearLayout {

    private final CalendarView mCalendarView;
    private final TextView mYearView;
    /**
     * This field is read at click time by the arrows and the month cells, so they follow the year
     * last passed to show; it is 0 until show first runs.
     */
    private int mYear;

    YearSelectLayout(Context context, CalendarView calendarView) {
        super(context);
        mCalendarView = calendarView;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        TextView pre = createTextView("<");
        pre.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows stop at the ends of the calendar's range instead of going past them.
                if (mYear > CalendarView.MIN_YEAR) {
                    show(mYear - 1);
                }
            }
        });
        mYearView = createTextView("");
        TextView next = createTextView(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYear < CalendarView.MAX_YEAR) {
                    show(mYear + 1);
                }
            }
        });
        header.addView(pre, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(mYearView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
        header.addView(next, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        // The header and the four month rows all get weight 1, so the panel splits into five equal
        // rows; within the header, the year takes twice an arrow's width.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // Four rows of three months.
        for (int row = 0; row < 4; row++) {
            LinearLayout months = new LinearLayout(context);
            months.setOrientation(HORIZONTAL);
            for (int column = 0; column < 3; column++) {
                // Copied into a final local for the listener; for example, row 2, column 1 gives 2
                // × 3 + 1 + 1 = 8.
                final int month = row * 3 + column + 1;
                TextView monthView = createTextView(month + "月");
                monthView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The month is fixed per cell, but the year comes from the field, so the
                        // same cell works for every year shown.
                        mCalendarView.scrollToCalendar(mYear, month, 1);
                    }
                });
                months.addView(monthView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            // Zero height with weight 1 makes each row an equal share of the panel.
            addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    private TextView createTextView(String text) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(0xFF333333);
        textView.setText(text);
        return textView;
    }

    /**
     * This is the only way to set the year; the panel becomes visible here.
     */
    void show(int year) {
        mYear = year;
        mYearView.setText(year + "年");
        setVisibility(VISIBLE);
    }
}
