/*
 * Base of the day grid views: it holds the paints, takes cell height and colors from its
 * CalendarView in setup, derives the cell width from its own width and turns a tap into a day.
 * setup must run before drawing or touch, since the touch and index code reads mCalendarView.
 * Subclasses supply getCalendarAt, which getIndexAt can serve, and size their shapes in
 * onPreviewHook, which runs after each size change.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/**
 * What the month and the week view share: the day cells (7 columns, right of the calendar's left
 * padding), the paints the drawing hooks use and the click on a day.
 */
public abstract class BaseView extends View {

    /**
     * Text of the days of the shown month.
     */
    protected Paint mCurMonthTextPaint = new Paint();

    /**
     * Text of the days of the neighbouring months.
     */
    protected Paint mOtherMonthTextPaint = new Paint();

    /**
     * Text of a marked day.
     */
    protected Paint mSchemeTextPaint = new Paint();

    /**
     * Text of today.
     */
    protected Paint mCurDayTextPaint = new Paint();

    /**
     * Text of the selected day.
     */
    protected Paint mSelectTextPaint = new Paint();

    /**
     * Background of the selected day.
     */
    protected Paint mSelectedPaint = new Paint();

    /**
     * Mark of a marked day in the default drawing.
     */
    protected Paint mSchemePaint = new Paint();

    /**
     * Width of one day column, set on every size change; 0 until the first layout.
     */
    protected int mItemWidth;

    protected int mItemHeight;

    /**
     * Baseline of the day text centred in a cell whose top is 0.
     */
    protected float mTextBaseLine;

    /**
     * The days shown, row by row.
     */
    protected List<Calendar> mItems;

    CalendarView mCalendarView;

    /**
     * Distance a finger may move between down and up and still count as a tap.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        initTextPaint(mCurMonthTextPaint, 0xFF333333, textSize);
        initTextPaint(mOtherMonthTextPaint, 0xFFBBBBBB, textSize);
        initTextPaint(mSchemeTextPaint, 0xFF333333, textSize);
        initTextPaint(mCurDayTextPaint, Color.RED, textSize);
        initTextPaint(mSelectTextPaint, Color.WHITE, textSize);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    private static void initTextPaint(Paint paint, int color, float textSize) {
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(textSize);
    }

    /**
     * Ties the view to its calendar and takes over the calendar's cell height and colors.
     */
    void setup(CalendarView calendarView) {
        mCalendarView = calendarView;
        mItemHeight = calendarView.getItemHeight();
        mSelectedPaint.setColor(calendarView.getSelectedThemeColor());
        mCurDayTextPaint.setColor(calendarView.getSelectedThemeColor());
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Centres the middle of ascent and descent on the cell: ascent is negative, so with a cell
        // height of 100, ascent -14 and descent 4, the baseline is 50 - (-5) = 55.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    /**
     * 1 Sunday, 2 Monday or 7 Saturday.
     */
    protected int getWeekStartWith() {
        return mCalendarView.getWeekStart();
    }

    /**
     * Called with the cell size known, before the days are drawn; subclasses size their shapes
     * here.
     */
    protected void onPreviewHook() {
    }

    /**
     * Left edge of the day columns.
     */
    int getCalendarPaddingLeft() {
        return mCalendarView.getCalendarPaddingLeft();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division drops the remainder: a width of 1086 with padding 30 gives columns of
        // 150 pixels, leaving 6 pixels unused on the right.
        mItemWidth = (w - getCalendarPaddingLeft()) / 7;
        onPreviewHook();
    }

    /**
     * Compares by date only, since Calendar.equals ignores the mark.
     */
    boolean isSelected(Calendar calendar) {
        return calendar.equals(mCalendarView.getSelectedCalendar());
    }

    /**
     * Gives the day the mark set for it on the calendar, if any, and tells whether it has one.
     */
    boolean applyScheme(Calendar calendar) {
        // Also clears a mark left on the day from before when none is set now.
        Calendar scheme = mCalendarView.getSchemeCalendar(calendar);
        calendar.mergeScheme(scheme);
        return scheme != null;
    }

    /**
     * The day under the given point, or null where no day is shown.
     */
    abstract Calendar getCalendarAt(float x, float y);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on down is what makes the view receive the later up event.
                return true;
            case MotionEvent.ACTION_UP:
                // Only a tap selects; drags belong to the pager and the calendar layout.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    Calendar calendar = getCalendarAt(event.getX(), event.getY());
                    if (calendar != null) {
                        // performClick keeps the view's own click handling and accessibility click
                        // report in line with the tap.
                        performClick();
                        mCalendarView.onDayClick(calendar);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Index of the day in the row-by-row list under the point, or -1 left of the columns.
     */
    int getIndexAt(float x, float y) {
        // A zero width means no layout yet and also avoids dividing by zero.
        if (mItemWidth <= 0 || x < getCalendarPaddingLeft()) {
            return -1;
        }
        int column = (int) ((x - getCalendarPaddingLeft()) / mItemWidth);
        int row = (int) (y / mItemHeight);
        // Points right of the seventh column give -1; a row past the end of the list still yields
        // an index beyond it.
        if (column > 6) {
            return -1;
        }
        // With 150-pixel columns, padding 30 and a cell height of 100, the point (350, 220) is
        // column 2, row 2, index 16.
        return row * 7 + column;
    }
}
