/*
 * Draws a span of text as a rounded badge. getSize reserves the text width plus twice the radius
 * and 10 extra units, and it keeps the width without the 10 in mSize. draw, which relies on mSize
 * from that earlier call, outlines the rectangle, fills it when bgColor is nonzero, and draws the
 * text inset by the radius.
 */
package fenlatro.oep.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int mSize;

    private int mRadius;
    private final int textSize;
    private final int strokeColor;
    private final float mStrokeWidth;


    public RoundBackgroundColorSpan(int bgColor, int textColor, int textSize, int radius, float strokeWidth, int strokeColor) {
        super();
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.mRadius = radius;
        this.mStrokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.textSize = textSize;
    }


    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        mSize = (int) (paint.measureText(charSequence, start, end) + mRadius * 2);

        return mSize + 10;
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        float originalStrokeWidth = paint.getStrokeWidth();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 使文字在行内垂直居中
        y = y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        RectF rect = new RectF(x + 2.5F, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        if (bgColor != 0) {
            paint.setColor(bgColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        }
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        // The original stroke width is restored before drawing the text, and the color is restored
        // at the end, so the paint that was passed in keeps those two values.
        paint.setStrokeWidth(originalStrokeWidth);
        canvas.drawText(charSequence, start, end, x + mRadius, y,
                paint);
        paint.setColor(color);
    }
}
