/*
 * Toolbar that passes every touch event to a GestureDetector built with a TapListener, and turns
 * that listener's onDouble callback into a call on an optional OnTwoTapListener. The detector is
 * created once in the constructor; the listener can be set or replaced at any time, and while it
 * is null a double tap is ignored.
 */
package fenlatro.oep.component;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Toolbar that reports a double tap on itself, which the list screens use to scroll back to the
 * top.
 */
public class SuperToolbar extends Toolbar {

    public interface OnTwoTapListener {
        void onTwoTap();
    }

    private OnTwoTapListener mOnTwoTapListener;
    private final GestureDetector mGestureDetector;

    public SuperToolbar(Context context) {
        this(context, null);
    }

    public SuperToolbar(Context context, AttributeSet attrs) {
        // Passes the appcompat toolbarStyle attribute, so a toolbar built from XML without a style
        // still gets the default toolbar styling.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public SuperToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new TapListener(new TapListener.OnDoubleTapListener() {
            @Override
            public void onDouble() {
                // Read when the tap happens, so a listener set after construction is used.
                if (mOnTwoTapListener != null) {
                    mOnTwoTapListener.onTwoTap();
                }
            }
        }));
    }

    public void setOnTwoTapListener(OnTwoTapListener listener) {
        this.mOnTwoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector's return value is ignored, so normal Toolbar handling always runs after it.
        mGestureDetector.onTouchEvent(ev);
        // The Toolbar consumes every touch, so the detector sees the whole gesture.
        return super.onTouchEvent(ev);
    }
}
