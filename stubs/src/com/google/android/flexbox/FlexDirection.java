// Stand-in for Flexbox (the served 3.0.0 is androidx only): only the members this app calls, written from its callers.
package com.google.android.flexbox;

/** Main axis of a flex container. */
public final class FlexDirection {

    /** Items are placed left to right, lines are stacked top to bottom. */
    public static final int ROW = 0;

    private FlexDirection() {
    }
}
