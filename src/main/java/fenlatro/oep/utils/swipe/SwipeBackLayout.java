/*
 * attach moves the DecorView's first child into this layout. A touch that goes down within
 * mEdgeSize of the left edge becomes a drag once it moves right past the touch slop, more sideways
 * than vertically. onInterceptTouchEvent and onTouchEvent share mEdgeTouched, mDragging and the
 * down point, so a drag can start in either one. setOffset moves this content and the previous
 * activity's content together. On release, animateTo runs to the full width and finishes the
 * activity, or back to 0 and makes the window opaque again. dispatchDraw paints the mask and
 * shadow over the uncovered strip.
 */
package fenlatro.oep.utils.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.reflect.Method;

/**
 * Layer put between an activity's DecorView and its content that does the left-edge swipe-back of
 * SmartSwipeBack. While a swipe runs the window is made translucent so the activity below shows
 * through; it is made opaque again when the swipe springs back.
 */
class SwipeBackLayout extends FrameLayout {

    /**
     * Bit tested against the direction mask passed to SmartSwipeBack.activitySlidingBack.
     */
    static final int DIRECTION_LEFT = 1;

    /**
     * On a 1080 px wide layout, a release past 360 px finishes the activity.
     */
    private static final float FINISH_RATIO = 1 / 3f;
    private static final int ANIM_DURATION = 250;

    private final Activity mActivity;
    private final View mContent;
    private final int mShadowSize;
    private final int mShadowColor;
    private final int mMaskColor;
    private final int mEdgeSize;
    private final float mSlidingFactor;
    private final int mTouchSlop;
    /**
     * Eight times the system minimum, so only a fast flick finishes a swipe that has not passed a
     * third of the width.
     */
    private final int mMinFlingVelocity;
    private final Paint mMaskPaint = new Paint();
    private final Paint mShadowPaint = new Paint();

    private float mDownX;
    private float mDownY;
    private boolean mEdgeTouched = false;
    private boolean mDragging = false;
    private float mOffset = 0;
    private VelocityTracker mVelocityTracker;
    /**
     * Set when a drag starts and cleared when the release animation ends.
     */
    private View mPreviousContent;

    static boolean isAttached(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // attach inserts the layout at index 0, so that is the only place checked.
        return decor.getChildCount() > 0 && decor.getChildAt(0) instanceof SwipeBackLayout;
    }

    /**
     * Moves the DecorView's content into a SwipeBackLayout; the window background moves with it
     * so that the area the content leaves is see-through.
     */
    static void attach(Activity activity, int shadowColor, int shadowSize, int maskColor, int edgeSize, float slidingFactor) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Before setContentView nothing exists to wrap, and the call does nothing.
        if (decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        Drawable windowBackground = decor.getBackground();
        decor.removeView(content);
        // The content keeps its own background, or takes the window's, so it stays opaque after
        // the window background becomes transparent.
        if (content.getBackground() == null) {
            content.setBackground(windowBackground);
        }
        // With a transparent window background, the strip the content leaves shows the activity
        // below once the window is translucent.
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        SwipeBackLayout layout = new SwipeBackLayout(activity, content, shadowColor, shadowSize, maskColor, edgeSize, slidingFactor);
        layout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Index 0 puts the layout where the content was, which is also where isAttached and
        // getPreviousActivity look.
        decor.addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private SwipeBackLayout(Activity activity, View content, int shadowColor, int shadowSize, int maskColor, int edgeSize, float slidingFactor) {
        super(activity);
        mActivity = activity;
        mContent = content;
        mShadowColor = shadowColor;
        mShadowSize = shadowSize;
        mMaskColor = maskColor;
        mEdgeSize = edgeSize;
        mSlidingFactor = slidingFactor;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        setWillNotDraw(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Coordinates are relative to this layout, which fills the window, so this
                // measures distance from the screen edge.
                mEdgeTouched = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEdgeTouched && !mDragging) {
                    float dx = ev.getX() - mDownX;
                    float dy = ev.getY() - mDownY;
                    // For example, with a slop of 8, dx = 20 and dy = 5 start a drag. A leftward
                    // or mostly vertical move leaves the gesture to the children.
                    if (dx > mTouchSlop && dx > Math.abs(dy)) {
                        startDrag();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mEdgeTouched = false;
                break;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent instead of the
        // children.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // Only an edge touch that nothing below consumed is kept, so it may become a swipe.
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                return mEdgeTouched;
            }
            // The same start test as in onInterceptTouchEvent, for gestures that reached this view
            // because no child took the down event.
            if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mEdgeTouched) {
                float dx = ev.getX() - mDownX;
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                }
            }
            if (!mDragging) {
                return mEdgeTouched;
            }
        }
        // The tracker is created on the first dragging event, so velocity covers the drag only. It
        // is recycled on release.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to [0, width]. Down at 10 and now at 300 gives 290; moving
                // left of the down point keeps the content at 0.
                setOffset(Math.max(0, Math.min(getWidth(), ev.getX() - mDownX)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                float velocity = mVelocityTracker.getXVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                mDragging = false;
                mEdgeTouched = false;
                // CANCEL always springs back. On UP with width 1080, an offset of 400 (more than
                // 360) finishes; so does any speed above mMinFlingVelocity.
                boolean finish = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && (mOffset > getWidth() * FINISH_RATIO || velocity > mMinFlingVelocity);
                animateTo(finish ? getWidth() : 0, finish);
                break;
        }
        return true;
    }

    private void startDrag() {
        mDragging = true;
        // The window turns translucent before the content moves, so the uncovered strip shows the
        // activity below.
        setTranslucent(true);
        Activity previous = SmartSwipeBack.getPreviousActivity(mActivity);
        // The previous activity's first decor child: its SwipeBackLayout if it was wrapped,
        // otherwise its content.
        mPreviousContent = previous != null ? ((ViewGroup) previous.getWindow().getDecorView()).getChildAt(0) : null;
        if (getParent() != null) {
            // Keeps ancestors from taking over the gesture while it is being dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mContent.setTranslationX(offset);
        if (mPreviousContent != null) {
            // The previous content starts width × factor to the left and reaches 0 as the offset
            // reaches the width. With width 1000 and factor 0.5: offset 0 gives -500, and offset
            // 600 gives -200.
            mPreviousContent.setTranslationX((offset - getWidth()) * mSlidingFactor);
        }
        invalidate();
    }

    private void animateTo(final float target, final boolean finish) {
        // The animation starts from the current offset, so it continues from where the finger let
        // go.
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        animator.setDuration(ANIM_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The previous content goes back to its normal position whether this activity
                // finishes or stays.
                if (mPreviousContent != null) {
                    mPreviousContent.setTranslationX(0);
                    mPreviousContent = null;
                }
                if (finish) {
                    mActivity.finish();
                    // The content is already off-screen, so the closing transition is suppressed.
                    mActivity.overridePendingTransition(0, 0);
                } else {
                    // Opacity is restored only on spring-back; a finishing activity stays
                    // translucent until it is gone.
                    setTranslucent(false);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing is drawn over the content while it has not moved.
        if (mOffset <= 0) {
            return;
        }
        float progress = mOffset / getWidth();
        // The mask alpha fades linearly with progress: alpha 200 at half the width gives 100, and
        // it reaches 0 at the full width.
        int maskAlpha = (int) (Color.alpha(mMaskColor) * (1 - progress));
        if (maskAlpha > 0) {
            mMaskPaint.setColor(mMaskColor);
            // setColor also sets the alpha, so the faded alpha is applied after it.
            mMaskPaint.setAlpha(maskAlpha);
            // Drawn after the children, over the strip from 0 to mOffset where the activity below
            // shows through.
            canvas.drawRect(0, 0, mOffset, getHeight(), mMaskPaint);
        }
        if (mShadowSize > 0) {
            // The gradient runs from transparent to shadowColor and ends at the content's left
            // edge; a new shader is built each frame because the edge moves.
            mShadowPaint.setShader(new LinearGradient(mOffset - mShadowSize, 0, mOffset, 0,
                    Color.TRANSPARENT, mShadowColor, Shader.TileMode.CLAMP));
            canvas.drawRect(mOffset - mShadowSize, 0, mOffset, getHeight(), mShadowPaint);
        }
    }

    /**
     * Activity.setTranslucent from Android 11 on; before that the hidden convertToTranslucent /
     * convertFromTranslucent methods, whose failure only means the area below stays dark.
     */
    private void setTranslucent(boolean translucent) {
        // Build.VERSION_CODES.R is API level 30, the first level where Activity.setTranslucent
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mActivity.setTranslucent(translucent);
            return;
        }
        try {
            if (translucent) {
                Class<?> listenerClass = Class.forName("android.app.Activity$TranslucentConversionListener");
                Method method = Activity.class.getDeclaredMethod("convertToTranslucent", listenerClass, ActivityOptions.class);
                method.setAccessible(true);
                // A null listener and null options are passed.
                method.invoke(mActivity, null, null);
            } else {
                Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
                method.setAccessible(true);
                method.invoke(mActivity);
            }
        } catch (Exception e) {
            // Not available on this system.
        }
    }
}
