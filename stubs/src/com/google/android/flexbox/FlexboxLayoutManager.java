// Stand-in for Flexbox (the served 3.0.0 is androidx only): only the members this app calls, written from its callers.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A support RecyclerView layout manager that places items left to right at their own size and
 * starts a new line when the next item does not fit ({@link FlexDirection#ROW},
 * {@link FlexWrap#WRAP}, the only direction and wrap mode this app uses). Lines are stacked top
 * to bottom and scroll vertically. Every item is laid out (meant for short lists such as tag chips).
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int mScrollOffset;
    private int mContentHeight;

    /**
     * Both flex arguments are ignored, so every layout here is a wrapping row, unlike Flexbox,
     * whose constructor applies the direction and wrap mode it is given.
     */
    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Plain RecyclerView params carry no flex grow, shrink or alignment settings, so no item
        // is ever stretched or shrunk. Flexbox's own LayoutParams hold those settings and apply
        // them.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        View[] views = new View[count];
        int[] tops = new int[count];
        int[] lefts = new int[count];
        for (int i = 0; i < count; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = widthWithMargins(view);
            int height = heightWithMargins(view);
            // An item that does not fit starts a new line, unless it is the first on its line.
            if (x > left && x + width > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            views[i] = view;
            lefts[i] = x;
            tops[i] = y;
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScrollOffset()));
        for (int i = 0; i < count; i++) {
            View view = views[i];
            int top = tops[i] - mScrollOffset;
            layoutDecoratedWithMargins(view, lefts[i], top,
                    lefts[i] + widthWithMargins(view), top + heightWithMargins(view));
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mScrollOffset + dy, maxScrollOffset()));
        int consumed = target - mScrollOffset;
        mScrollOffset = target;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    private int maxScrollOffset() {
        return Math.max(0, mContentHeight - getHeight());
    }

    private int widthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int heightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }
}
