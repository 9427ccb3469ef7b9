/*
 * ItemDecoration for lists laid out in one direction. getItemOffsets reserves mDividerSize pixels
 * after every item, the last one included: below it in a vertical list, to its right in a
 * horizontal one. onDraw fills that space with the line paint, across the padded width or height
 * of the list. Orientation is compared with LinearLayoutManager.VERTICAL only, so any other value
 * gives vertical lines.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Plain coloured line between the items of a RecyclerView list.
 */
public class RecDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    /**
     * Thickness in pixels, used both for the reserved gap and for the drawn rectangle, so the line
     * fills the gap exactly.
     */
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation LinearLayoutManager.VERTICAL for lines under the items of a vertical list,
     *                    HORIZONTAL for lines right of the items of a horizontal list
     * @param dividerSize line thickness in pixels
     * @param dividerColor colour of the line
     */
    public RecDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Only the bottom edge gets space, and every item gets it, the last item included.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // RecyclerView children carry RecyclerView.LayoutParams, so the cast holds for the
            // list's own children.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin, which is where the offset from
                // getItemOffsets begins.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // Horizontal case: the line starts right of the item's right margin and spans the
                // list's padded height.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
