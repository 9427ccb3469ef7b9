/*
 * Linear layout manager whose smooth scroll uses a custom LinearSmoothScroller that caps the
 * scroll time. Any distance beyond 3000 pixels is timed as if it were 3000, so long jumps end no
 * later than a 3000-pixel scroll would.
 */
package fenlatro.oep.manager;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class FastScrollLinearLayoutManager extends LinearLayoutManager {

    public FastScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {

        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // The layout manager supplies the direction, so orientation and reverse
                        // layout are honoured.
                        return FastScrollLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    //This controls the speed of smoothScroll
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Keeps the default per-pixel speed; only the time cap differs from the
                        // stock scroller.
                        return super.calculateSpeedPerPixel(displayMetrics);
                    }

                    @Override
                    protected int calculateTimeForScrolling(int dx) {
                        final int MAX_SCROLL_TIME = 3000;
                        // Example: a dx of 8000 is timed as 3000, while a dx of 1200 keeps its
                        // default time.
                        return super.calculateTimeForScrolling(dx > MAX_SCROLL_TIME ? MAX_SCROLL_TIME : dx);
                    }
                };

        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
