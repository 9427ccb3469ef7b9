/*
 * Switches the calendar between its month and week pagers from vertical drags seen while
 * intercepting touches. It finds the CalendarView and the child after it once inflation ends;
 * expand and shrink only flip the flag and call the calendar, and do nothing when already in that
 * state.
 */
package fenlatro.oep.view.calendarview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Vertical layout holding a CalendarView and, below it, the content view. Expanded, the calendar
 * shows whole months; shrunk, only the week pager, leaving more room to the content. Dragging up
 * shrinks it; dragging down while the content is scrolled to its top expands it.
 */
public class CalendarLayout extends LinearLayout {

    private CalendarView mCalendarView;
    private View mContentView;
    private boolean mExpand = true;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                mCalendarView = (CalendarView) getChildAt(i);
                // The content is whichever child follows the calendar; getChildAt gives null when
                // the calendar is last.
                mContentView = getChildAt(i + 1);
                break;
            }
        }
    }

    public boolean isExpand() {
        return mExpand;
    }

    public void expand() {
        if (mExpand) {
            return;
        }
        mExpand = true;
        mCalendarView.showMonthView();
    }

    public void shrink() {
        if (!mExpand) {
            return;
        }
        mExpand = false;
        mCalendarView.showWeekView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No drags are taken while the month picker covers the days or before a calendar was
        // found.
        if (mCalendarView == null || mCalendarView.isYearSelectLayoutVisible()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Only a mainly vertical move beyond the touch slop counts, so sideways swipes
                // stay with the pagers.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    if (dy < 0 && mExpand) {
                        shrink();
                        // Returning true takes the rest of the gesture from the child, which
                        // receives a cancel.
                        return true;
                    }
                    // canScrollVertically(-1) is false once the content is at its top, so a
                    // downward drag first scrolls the content back up.
                    if (dy > 0 && !mExpand && (mContentView == null || !mContentView.canScrollVertically(-1))) {
                        expand();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The rest of a drag that shrank or expanded the calendar ends here.
        return true;
    }
}
