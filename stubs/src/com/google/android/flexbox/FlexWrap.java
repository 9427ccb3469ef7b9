// Stand-in for Flexbox (the served 3.0.0 is androidx only): only the members this app calls, written from its callers.
package com.google.android.flexbox;

/** Whether items that do not fit start a new line. */
public final class FlexWrap {

    /** Items that do not fit on the current line move to the next one. */
    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
