// Stand-in for EasySwipeMenuLayout (not served by the registry): only the members this app calls, written from its callers.
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row that slides sideways to reveal menu views next to its content. Swiping left reveals the
 * right menu, swiping right reveals the left menu. Released half way or more, the menu opens;
 * otherwise it closes. A tap on the content of an open row closes it.
 * <p>
 * From layout XML the children are named by the attributes {@code contentView},
 * {@code leftMenuView} and {@code rightMenuView} (view ids); {@code canLeftSwipe} (default true) and
 * {@code canRightSwipe} (default false) turn the swipes on or off. Without those ids, the first child
 * is the content and the second the right menu.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private static final int SETTLE_DURATION = 250;

    private int mContentViewId = View.NO_ID;
    private int mLeftMenuViewId = View.NO_ID;
    private int mRightMenuViewId = View.NO_ID;
    private boolean mCanLeftSwipe = true;
    private boolean mCanRightSwipe = false;

    private View mContentView;
    private View mLeftMenuView;
    private View mRightMenuView;

    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            // Attributes are matched by their bare name in any namespace, whereas the library
            // reads them through its own declared styleable attributes.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("contentView".equals(name)) {
                    mContentViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("leftMenuView".equals(name)) {
                    mLeftMenuViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("rightMenuView".equals(name)) {
                    mRightMenuViewId = attrs.getAttributeResourceValue(i, View.NO_ID);
                } else if ("canLeftSwipe".equals(name)) {
                    mCanLeftSwipe = attrs.getAttributeBooleanValue(i, true);
                } else if ("canRightSwipe".equals(name)) {
                    mCanRightSwipe = attrs.getAttributeBooleanValue(i, false);
                }
            }
        }
    }

    /** Turns the left swipe (which reveals the right menu) on or off; turning it off closes that menu. */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) {
            mScroller.abortAnimation();
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = mContentViewId != View.NO_ID ? findViewById(mContentViewId) : getChildAt(0);
        mLeftMenuView = mLeftMenuViewId != View.NO_ID ? findViewById(mLeftMenuViewId) : null;
        if (mRightMenuViewId != View.NO_ID) {
            mRightMenuView = findViewById(mRightMenuViewId);
        } else if (mContentViewId == View.NO_ID && getChildCount() > 1) {
            mRightMenuView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mContentView != null) {
            measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            width = mContentView.getMeasuredWidth();
            height = mContentView.getMeasuredHeight();
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mLeftMenuView != null) {
            mLeftMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        if (mRightMenuView != null) {
            mRightMenuView.measure(menuWidthSpec, menuHeightSpec);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentRight = left;
        if (mContentView != null) {
            contentRight = left + mContentView.getMeasuredWidth();
            mContentView.layout(left, top, contentRight, top + mContentView.getMeasuredHeight());
        }
        if (mLeftMenuView != null) {
            mLeftMenuView.layout(left - mLeftMenuView.getMeasuredWidth(), top, left,
                    top + mLeftMenuView.getMeasuredHeight());
        }
        if (mRightMenuView != null) {
            mRightMenuView.layout(contentRight, top, contentRight + mRightMenuView.getMeasuredWidth(),
                    top + mRightMenuView.getMeasuredHeight());
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // A touch on the content of an open row is kept here, so lifting closes the row.
                return getScrollX() != 0 && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (minScroll() < 0 || maxScroll() > 0)) {
                    mDragging = true;
                    mLastX = ev.getX();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastX = mDownX;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    int target = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(minScroll(), Math.min(maxScroll(), target)), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    settle();
                } else if (getScrollX() != 0) {
                    smoothScrollTo(0);
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    /** Opens the menu that is at least half revealed, otherwise closes the row. */
    private void settle() {
        int scrollX = getScrollX();
        if (scrollX > 0 && mRightMenuView != null && scrollX >= mRightMenuView.getMeasuredWidth() / 2) {
            smoothScrollTo(maxScroll());
        } else if (scrollX < 0 && mLeftMenuView != null && -scrollX >= mLeftMenuView.getMeasuredWidth() / 2) {
            smoothScrollTo(minScroll());
        } else {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int x) {
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, SETTLE_DURATION);
        postInvalidateOnAnimation();
    }

    private boolean isOnContent(float x) {
        float contentX = x + getScrollX();
        return mContentView != null && contentX >= mContentView.getLeft() && contentX < mContentView.getRight();
    }

    private int minScroll() {
        return mCanRightSwipe && mLeftMenuView != null ? -mLeftMenuView.getMeasuredWidth() : 0;
    }

    private int maxScroll() {
        return mCanLeftSwipe && mRightMenuView != null ? mRightMenuView.getMeasuredWidth() : 0;
    }
}
