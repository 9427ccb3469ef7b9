/*
 * Adapts gesture-detector callbacks so that a double tap calls the single method of the supplied
 * OnDoubleTapListener and reports the event as handled.
 */
package fenlatro.oep.component;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapListener extends GestureDetector.SimpleOnGestureListener {

    /* 双击事件回调 */
    private OnDoubleTapListener mDoubleTapListener;

    public interface OnDoubleTapListener {
        void onDouble();
    }

    public TapListener(OnDoubleTapListener doubleTapListener) {
        // Must be non-null, because onDoubleTap calls it with no check.
        mDoubleTapListener = doubleTapListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // 执行双击操作
        mDoubleTapListener.onDouble();
        // Returning true tells the GestureDetector that the double tap was consumed.
        return true;
    }

}
