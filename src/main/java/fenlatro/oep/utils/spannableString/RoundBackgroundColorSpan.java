/*
 * Draws a span's text inside a rounded-rectangle outline, optionally filled, in its own text
 * color, replacing the span's normal rendering. getSize stores the box width in mSize, and draw
 * reuses it for the rectangle's right edge, so draw relies on the layout calling getSize first.
 */
package fenlatro.oep.utils.spannableString;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {
   private int bgColor;
   private int mSize;
   private int textColor;
   private int mRadius;
   private final float mStrokeWidth;
   private final int strokeColor;
   private final int textSize;

   public RoundBackgroundColorSpan(int bgColor, int textColor,int textSize,int mRadius,float mStrokeWidth,int strokeColor) {
      super();
      this.bgColor = bgColor;
      this.textColor = textColor;
      this.mRadius =mRadius ;
      this.mStrokeWidth = mStrokeWidth;
      this.strokeColor = strokeColor;
      this.textSize = textSize;
   }

   @Override
   public int getSize(Paint paint, CharSequence text, int start, int end,
         Paint.FontMetricsInt fm) {
      // The box width is the measured text plus one radius of padding on each side, and the
      // returned advance adds 10 more pixels of spacing after the box.
      mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
      return mSize + 10;
   }

   @Override
   public void draw(Canvas canvas, CharSequence text, int start, int end,
         float x, int top, int y, int bottom, Paint paint) {

      int oldColor = paint.getColor();
      float oldStrokeWidth = paint.getStrokeWidth();

      Paint.FontMetricsInt fm = paint.getFontMetricsInt();
      // Shifts the baseline so the glyph box is centered in the line box: with ascent -20, descent
      // 5, top 0, bottom 30 and y 22, the integer text middle is 14 and the line middle is 15, so
      // y becomes 23.
      y = y - ((y + fm.descent + y + fm.ascent)/2-(bottom+top)/2);
      paint.setColor(strokeColor);
      paint.setStyle(Paint.Style.STROKE);//设置为空心矩形
      paint.setStrokeWidth(mStrokeWidth);//设置线宽
      paint.setAntiAlias(true);
      RectF rect = new RectF(x + 2.5f, y + paint.ascent(), x + mSize, y
            + paint.descent());
      canvas.drawRoundRect(rect, mRadius, mRadius, paint);

      // A color of 0 is fully transparent, so the fill pass is skipped and only the outline shows.
      if(bgColor!=0){
         paint.setColor(bgColor);
         paint.setStyle(Paint.Style.FILL_AND_STROKE);
         canvas.drawRoundRect(rect, mRadius, mRadius, paint);
      }
      paint.setColor(textColor);
      paint.setStyle(Paint.Style.FILL);
      // The stroke width is restored here and the color after the text is drawn, so the shared
      // Paint gets back its original values for both.
      paint.setStrokeWidth(oldStrokeWidth);
      canvas.drawText(text, start, end, x + mRadius, y, paint);
      paint.setColor(oldColor);
   }

}
