/*
 * Builds the text an edit would produce and refuses the edit when that text has more than
 * decimalDigits characters after the first point.
 */
package fenlatro.oep.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: at most the given number of digits after the decimal point.
 */
public class PointLengthFilter implements InputFilter {

    private final int decimalDigits;

    public PointLengthFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example with decimalDigits 2: dest 1.2 with 3 typed at the end gives 1.23, which is
        // accepted. A further 4 gives 1.234, with 3 digits after the point, so it is refused.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > decimalDigits) {
            // Rejects the edit; the text stays as it was.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
