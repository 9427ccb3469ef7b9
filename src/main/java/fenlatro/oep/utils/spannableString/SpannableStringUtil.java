/*
 * The Builder holds one pending piece (mText) and its style. applyCurrent flushes that piece into
 * mBuilder with a span covering exactly its range, then clears the pending state, so a style never
 * carries over to the next piece. Both append and create flush. create returns mBuilder itself, so
 * later calls on the same Builder keep changing the returned object.
 */
package fenlatro.oep.utils.spannableString;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds styled text piece by piece: getBuilder(first piece), then style calls that apply to the
 * piece added last, append(next piece), ..., create().
 * <pre>
 * SpannableStringUtil.getBuilder("Name: ").setForegroundColor(grey).append(name).setForegroundColor(black).create()
 * </pre>
 */
public class SpannableStringUtil {

    private SpannableStringUtil() {
    }

    public static Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private CharSequence mText;
        /**
         * Meaningful only while mHasForegroundColor is true; both are reset after each piece.
         */
        private int mForegroundColor;
        private boolean mHasForegroundColor = false;

        private Builder(CharSequence text) {
            mText = text;
        }

        /**
         * Text color of the piece added last.
         */
        public Builder setForegroundColor(int color) {
            mForegroundColor = color;
            mHasForegroundColor = true;
            return this;
        }

        /**
         * Ends the current piece and starts a new one with its own style.
         */
        public Builder append(CharSequence text) {
            applyCurrent();
            mText = text;
            return this;
        }

        public SpannableStringBuilder create() {
            applyCurrent();
            return mBuilder;
        }

        private void applyCurrent() {
            // A null piece, whether from getBuilder(null) or append(null), adds no text, and its
            // style is dropped.
            if (mText == null) {
                return;
            }
            // With "Name: " and then "Ann", the first span covers 0–6 and the second 6–9.
            int start = mBuilder.length();
            mBuilder.append(mText);
            int end = mBuilder.length();
            // An empty piece gets no span.
            if (mHasForegroundColor && end > start) {
                // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking this
                // color.
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mText = null;
            mHasForegroundColor = false;
        }
    }
}
