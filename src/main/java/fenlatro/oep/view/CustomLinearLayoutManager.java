/*
 * Vertical, non-reversed linear layout manager whose getExtraLayoutSpace always returns the pixel
 * count given when it was built.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that lays out a given number of extra pixels beyond the visible
 * area, so the items next to the screen are ready before they scroll in.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private final int mExtraLayoutSpace;

    /**
     * @param extraLayoutSpace extra layout space in pixels
     */
    public CustomLinearLayoutManager(Context context, int extraLayoutSpace) {
        super(context, VERTICAL, false);
        this.mExtraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // The same value is returned whatever the scroll state. Larger values lay out and bind
        // more items off screen, which costs extra work and memory.
        return mExtraLayoutSpace;
    }
}
