/*
 * ViewPager whose touch methods both return false. It neither steals a gesture from its pages nor
 * consumes one, so it never pages by dragging.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores horizontal swipes: its pages change only through setCurrentItem, and
 * touches go to the page content.
 */
public class NoHorizontalScrollerViewPager extends ViewPager {

    public NoHorizontalScrollerViewPager(Context context) {
        super(context);
    }

    public NoHorizontalScrollerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false lets a touch that no child took pass on up to the parent.
        return false;
    }
}
