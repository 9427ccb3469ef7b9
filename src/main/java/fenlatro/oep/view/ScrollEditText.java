/*
 * EditText that checks on every touch whether its text can scroll up or down. While it can, it
 * asks the parent not to intercept until the release or cancel. When all the text fits, the parent
 * keeps the drag and the page scrolls as usual.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Multi-line EditText inside a scrolling form: while its own text can scroll, it keeps the
 * parent from taking the drag, so the text scrolls instead of the page.
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Text that fits has nothing to scroll, so the parent keeps its drags.
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            int action = event.getActionMasked();
            boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            // True while the gesture lasts and false on up or cancel, which gives the parent its
            // interception back for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(!release);
        }
        return super.onTouchEvent(event);
    }
}
