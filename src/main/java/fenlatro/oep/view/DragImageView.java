/*
 * Image view that follows the finger. onTouchEvent records where the touch went down and treats
 * the touch as a drag once it has moved more than the touch slop on either axis. From then on,
 * moveBy shifts the view by each move's delta, clamped inside the parent. A touch that ends
 * without becoming a drag calls the OnClick listener. When asked, the view also keeps its parent
 * from intercepting the gesture from down until up or cancel.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Floating image button that the user can drag anywhere inside its parent; a touch that does not
 * move beyond the touch slop counts as a click and goes to the OnClick listener.
 */
public class DragImageView extends AppCompatImageView {

    public interface OnClick {
        void onClick(View view);
    }

    private OnClick mOnClick;
    private boolean mRequestDisallowInterceptTouchEvent;
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    private float mLastRawX;
    private float mLastRawY;
    /**
     * Stays false for the whole gesture unless the slop is crossed; on up it decides between click
     * and drag.
     */
    private boolean mDragging;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClick(OnClick onClick) {
        this.mOnClick = onClick;
    }

    /**
     * With true, the parent may not take over the touch while the image is held, so a scrolling
     * parent does not steal the drag.
     */
    public void setRequestDisallowInterceptTouchEvent(boolean disallow) {
        this.mRequestDisallowInterceptTouchEvent = disallow;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger, and
                // view-relative coordinates would move with it.
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                mDragging = false;
                if (mRequestDisallowInterceptTouchEvent && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // Consuming the down is what makes this view receive the moves and the up that
                // follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, not from the previous event, so slow
                // small moves still add up: with a slop of 8 px, a 9 px drift starts the drag.
                if (!mDragging && (Math.abs(event.getRawX() - mDownRawX) > mTouchSlop
                        || Math.abs(event.getRawY() - mDownRawY) > mTouchSlop)) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Only the change since the previous event is applied, so the distance covered
                    // before the drag began is never applied, and the view keeps that offset from
                    // the finger.
                    moveBy(event.getRawX() - mLastRawX, event.getRawY() - mLastRawY);
                }
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mRequestDisallowInterceptTouchEvent && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                if (!mDragging && mOnClick != null) {
                    mOnClick.onClick(this);
                }
                return true;
            // A cancelled touch releases the parent but never counts as a click.
            case MotionEvent.ACTION_CANCEL:
                if (mRequestDisallowInterceptTouchEvent && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the image by the given distance, kept inside the parent's bounds.
     */
    private void moveBy(float dx, float dy) {
        // The parent is cast to View; when there is no parent, the move is not clamped.
        View parent = (View) getParent();
        float x = getX() + dx;
        float y = getY() + dy;
        if (parent != null) {
            // Clamps to the range from 0 to the parent's size minus this view's size. When the
            // view is larger than its parent, the max wins and pins it at 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
