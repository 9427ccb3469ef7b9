/*
 * Flags a click as a fast double click when it comes within 500 ms of the last accepted click. The
 * time is kept in a static field shared by all callers.
 */
package fenlatro.android.commonutilities.utilities;

public class CommonHelper {

    private CommonHelper() {}

    private static long lastClickTime = 0;

    public static boolean IsFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A flagged click does not update lastClickTime, so the window always runs from the last
        // accepted click. A gap of 0 ms counts as not fast.
        if ( 0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
