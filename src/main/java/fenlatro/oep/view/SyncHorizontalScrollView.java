/*
 * Keeps two horizontal scroll views at the same horizontal offset: each scroll of this view is
 * copied to the partner set by setScrollView, and linking both views to each other makes the pair
 * move together.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * HorizontalScrollView that moves a partner scroll view with it, so that a table header and its
 * body scroll sideways together.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    private SyncHorizontalScrollView mScrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(SyncHorizontalScrollView scrollView) {
        this.mScrollView = scrollView;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The partner stops echoing once it is at the same place, so two linked views do not
        // loop.
        if (mScrollView != null && mScrollView.getScrollX() != l) {
            // Only the horizontal offset is copied; the partner keeps its own vertical offset.
            mScrollView.scrollTo(l, mScrollView.getScrollY());
        }
    }
}
