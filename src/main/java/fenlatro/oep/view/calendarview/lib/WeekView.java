/*
 * Draws a single row of seven days, starting from the day index that setCurrentWeek receives.
 * Unlike the month page, it draws every day, because one week can span two months. The drawing
 * order is the same as on the month page: selection, then mark, then text. Every y coordinate is
 * fixed to the single row.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One week page of the calendar, shown while the calendar layout is shrunk: a single row of
 * seven days, all of which can be selected. Subclasses change the look through the drawing hooks.
 */
public class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    void setCurrentWeek(long firstDayIndex) {
        // Replaces the days and repaints; nothing else is kept about the week.
        mItems = CalendarUtil.initCalendarForWeekView(firstDayIndex);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One row high, matching a single row of the month page.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            // Column i is the i-th day of the week, with no month filter.
            int x = getCalendarPaddingLeft() + i * mItemWidth;
            boolean hasScheme = applyScheme(calendar);
            boolean isSelected = isSelected(calendar);
            if (isSelected) {
                // The mark is drawn over a selected day only when the hook returns true and the
                // day has one.
                if (onDrawSelected(canvas, calendar, x, hasScheme) && hasScheme) {
                    onDrawScheme(canvas, calendar, x);
                }
            } else if (hasScheme) {
                onDrawScheme(canvas, calendar, x);
            }
            // Drawn last so the number stays visible over the circle and the dot.
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    /**
     * Draws the background of the selected day in the cell at x.
     *
     * @return true to draw the day's mark over it as well
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f,
                Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
        return true;
    }

    /**
     * Draws the mark of a marked day: a dot in the day's scheme color below the text.
     */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemePaint.setColor(calendar.getSchemeColor());
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight * 0.82f, mItemHeight / 16f, mSchemePaint);
    }

    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint
                        : calendar.isCurrentDay() ? mCurDayTextPaint
                        : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
    }

    @Override
    Calendar getCalendarAt(float x, float y) {
        // 0 is passed for y because the page has only one row.
        int index = getIndexAt(x, 0);
        if (index < 0 || index >= mItems.size()) {
            return null;
        }
        return mItems.get(index);
    }
}
