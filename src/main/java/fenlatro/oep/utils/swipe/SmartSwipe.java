/*
 * Pixel conversion used by the swipe-back setup.
 */
package fenlatro.oep.utils.swipe;

import android.content.Context;

/**
 * Unit helpers of the swipe-back code.
 */
public class SmartSwipe {

    private SmartSwipe() {
    }

    public static int dp2px(int dp, Context context) {
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel: 3 dp at
        // density 1.5 is 4.5, which becomes 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
