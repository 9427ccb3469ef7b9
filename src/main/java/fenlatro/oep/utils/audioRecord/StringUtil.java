/*
 * Pure formatting for the recording timer, with no state.
 */
package fenlatro.oep.utils.audioRecord;

import java.util.Locale;

/**
 * Text helpers of the record view.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String formatTime(int milliseconds) {
        // Integer division drops leftover milliseconds, and minutes do not wrap at 60: 3725000 ms
        // is 3725 s, which gives "62:05".
        int totalSeconds = milliseconds / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
