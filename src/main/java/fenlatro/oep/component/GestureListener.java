/*
 * Detects a horizontal swipe from raw touch events passed to onTouch. The first move event records
 * the start point, the up event records the end point, and a swipe that travels farther
 * horizontally than vertically and more than 100 pixels calls left() or right(). All four
 * coordinates go back to 0 after an up or cancel event, and 0 doubles as "no start recorded yet".
 */
package fenlatro.oep.component;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    private String TAG = "GestureListener";

    private float mStartX = 0;
    private float mStartY = 0;
    private float mEndX = 0;
    private float mEndY = 0;


    public GestureListener(Context context) {
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // GestureDetector only keeps delivering the later events of a gesture when onDown returns
        // true.
        return true;
    }

    /**
     * onTouch ignores this return value, so a subclass reacts to a swipe by overriding left() or
     * right().
     */
    public boolean left() {
        return false;
    }

    public boolean right() {
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move event after a reset stores the start, so later moves cannot
                // shift it.
                if (mStartX == 0 && mStartY == 0) {
                    mStartX = event.getX();
                    mStartY = event.getY();
                }

                break;
            case MotionEvent.ACTION_UP:
                mEndX = event.getX();
                mEndY = event.getY();
                if (mStartX == 0 || mStartY == 0) {
                    return false;
                }
                // Example: a start of (300,200) and an end of (150,220) give 150 > 20, and 300-150
                // = 150 > 100, so left() is called.
                if (Math.abs(mStartX - mEndX) > Math.abs(mStartY - mEndY)) {
                    //left or right
                    if ((mStartX - mEndX) > 100) {
                        //left
                        left();
                    }
                    if ((mEndX - mStartX) > 100) {
                        //right
                        right();
                    }
                }
                mStartX = 0;
                mStartY = 0;
                mEndX = 0;
                mEndY = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                mStartX = 0;
                mStartY = 0;
                mEndX = 0;
                mEndY = 0;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view still receives it.
        return false;
    }
}
