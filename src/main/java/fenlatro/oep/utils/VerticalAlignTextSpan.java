/*
 * Replaces a text range with the same text drawn through a copy of the surrounding paint, shifted
 * so that the glyphs sit centred between the line's top and bottom rather than on the shared
 * baseline. The width it reports comes from measuring with that same copied paint.
 */
package fenlatro.oep.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

public class VerticalAlignTextSpan extends ReplacementSpan {

    private int fontSizeSp;

    public VerticalAlignTextSpan(int fontSizeSp) {
        super();
        this.fontSizeSp = fontSizeSp;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence sub = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        return (int) textPaint.measureText(sub.toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int drawTextY, int bottom, Paint paint) {
        CharSequence sub = text.subSequence(start, end);
        TextPaint textPaint = getCustomTextPaint(paint);
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // Example: with top 0, bottom 40, baseline 30, ascent -22 and descent 6, the text centre
        // is (36+8)/2=22 and the line centre is 20, so the text is drawn at y=28.
        int textCenterHeight = (fontMetricsInt.descent + drawTextY + (drawTextY + fontMetricsInt.ascent)) / 2;
        int centerHeight = (bottom + top) / 2;
        canvas.drawText(sub.toString(), x, drawTextY - (textCenterHeight - centerHeight), textPaint);
    }

    /**
     * Draws with a copy so that neither measuring nor drawing changes the paint shared with the
     * rest of the text.
     */
    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        return paint;
    }
}
