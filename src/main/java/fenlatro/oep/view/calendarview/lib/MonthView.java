/*
 * Draws one month as a grid of six rows of seven cells, where cell i sits in column i % 7 and row
 * i / 7 of the list that setCurrentMonth builds. Cells belonging to neighbouring months keep their
 * place in the list but are neither drawn nor hit by getCalendarAt. For each drawn day, onDraw
 * asks BaseView whether it has a mark and whether it is selected, then calls the selected, scheme
 * and text hooks in that order, so the text lands on top of any background.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One month page of the calendar: six weeks in a 7-column grid, of which the days of the month
 * itself are drawn and can be selected. Subclasses change the look through the drawing hooks.
 */
public class MonthView extends BaseView {

    /**
     * The month shown, 1-based.
     */
    protected int mYear;

    /**
     * Compared with each cell's month to skip the leading and trailing days of neighbouring
     * months.
     */
    protected int mMonth;

    public MonthView(Context context) {
        super(context);
    }

    void setCurrentMonth(int year, int month) {
        mYear = year;
        mMonth = month;
        // The grid depends on the week start, so it is rebuilt here; invalidate then repaints it
        // with the new days.
        mItems = CalendarUtil.initCalendarForMonthView(year, month, getWeekStartWith());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always six rows, whether or not the month needs all of them, so every
        // month page is the same size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight * 6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            // Days of the neighbouring months are left blank, although they still take up their
            // cell.
            if (calendar.getMonth() != mMonth) {
                continue;
            }
            // For example, index 9 lands in column 2 of the second row, so x = padding + 2 ×
            // mItemWidth and y = mItemHeight.
            int x = getCalendarPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = applyScheme(calendar);
            boolean isSelected = isSelected(calendar);
            if (isSelected) {
                // The hook's return value lets a subclass draw its own selection that hides the
                // mark; the mark is drawn only if the hook returns true and the day has one.
                if (onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme) {
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x, y);
            }
            // Drawn last so the number stays visible over the selection circle and the mark.
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    /**
     * Draws the background of the selected day in the cell at x, y.
     *
     * @return true to draw the day's mark over it as well
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is 0.4 of the shorter side, so a 100 × 80 cell gets a 32-pixel circle centred
        // in the cell.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f,
                Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return true;
    }

    /**
     * Draws the mark of a marked day: a dot in the day's scheme color below the text.
     */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The paint is shared by all cells, so its colour is set for each day before drawing.
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.82f, mItemHeight / 16f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y,
                isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        int index = getIndexAt(x, y);
        // An empty result is returned for taps outside the grid and for days of neighbouring
        // months, so those cells cannot be selected.
        if (index < 0 || index >= mItems.size() || mItems.get(index).getMonth() != mMonth) {
            return null;
        }
        return mItems.get(index);
    }
}
