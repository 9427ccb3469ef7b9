/*
 * activitySlidingBack registers one set of lifecycle callbacks. Creation and destruction keep
 * ACTIVITIES in creation order, and onActivityStarted wraps each accepted activity's content in a
 * SwipeBackLayout. During a drag, SwipeBackLayout calls getPreviousActivity to find the content it
 * slides along. Activities created before the registration are not in the list, so they are never
 * found as a previous activity.
 */
package fenlatro.oep.utils.swipe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Edge swipe-back for every activity of the app that the filter accepts: dragging from the edge
 * moves the activity away and reveals the one below it (which slides along), and releasing past a
 * third of the width (or with a fling) finishes it.
 */
public class SmartSwipeBack {

    /**
     * Decides which activities get swipe-back.
     */
    public interface ActivitySwipeBackFilter {
        /**
         * Return true for an activity that should get swipe-back.
         */
        boolean onFilter(Activity activity);
    }

    /** Activities alive, oldest first, so the one below a swiped activity can be found. */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private SmartSwipeBack() {
    }

    /**
     * @param shadowColor   color of the shadow along the moving edge
     * @param shadowSize    width of that shadow in px, 0 for none
     * @param maskColor     color laid over the activity below, fading out as the swipe goes on
     * @param edgeSize      width in px of the edge where a swipe may start
     * @param slidingFactor how far the activity below travels along, relative to the swiped one
     *                      (0: stays still, 1: moves with it)
     * @param direction     edges a swipe may start from: 1 = left edge
     */
    public static void activitySlidingBack(Application application, final ActivitySwipeBackFilter filter,
                                           final int shadowColor, final int shadowSize, final int maskColor,
                                           final int edgeSize, final float slidingFactor, final int direction) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The list keeps strong references until onActivityDestroyed removes them.
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The content is wrapped once it exists, i.e. after onCreate's setContentView.
                if ((direction & SwipeBackLayout.DIRECTION_LEFT) != 0
                        && !SwipeBackLayout.isAttached(activity)
                        && (filter == null || filter.onFilter(activity))) {
                    // onActivityStarted fires on every return to the foreground; the isAttached
                    // test keeps the content from being wrapped twice. A null filter accepts every
                    // activity.
                    SwipeBackLayout.attach(activity, shadowColor, shadowSize, maskColor, edgeSize, slidingFactor);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing a destroyed activity from the middle closes the gap, so the activity
                // below a swiped one is always the nearest survivor.
                ACTIVITIES.remove(activity);
            }
        });
    }

    /**
     * The activity started before this one, or null.
     */
    static Activity getPreviousActivity(Activity activity) {
        // Example: with [A, B, C], C gives B. A has index 0 and gives null, and an untracked
        // activity has index -1 and also gives null.
        int index = ACTIVITIES.indexOf(activity);
        return index > 0 ? ACTIVITIES.get(index - 1) : null;
    }
}
