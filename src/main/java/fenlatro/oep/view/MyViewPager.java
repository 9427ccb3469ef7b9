/*
 * ViewPager that returns false from both touch methods, so it never intercepts or consumes a
 * touch. Swipes reach the page content, and pages change only through setCurrentItem.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager of the message screen. Its list rows open a menu with a sideways swipe, so the pager
 * does not page by swiping; the tabs switch the pages.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // False here leaves every gesture to the children, including sideways ones.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
