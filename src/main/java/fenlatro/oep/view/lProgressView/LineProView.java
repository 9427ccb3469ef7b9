/*
 * Custom view that draws a progress line from maxProgress and progress. onMeasure sets its height
 * to 12dp, resolved against the parent's height spec. onDraw insets the track and the filled bar
 * by half the height at each end, so the round head fits inside the view. Each setter stores its
 * value and calls invalidate, so the next draw uses it.
 */
package fenlatro.oep.view.lProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress line: a light track, the filled part in the progress colour and a round
 * head in the head colour where the filled part ends.
 */
public class LineProView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private double maxProgress = 100;
    private double progress = 0;

    public LineProView(Context context) {
        this(context, null);
    }

    public LineProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default colours until setColor replaces the head and progress ones; the track colour has
        // no setter.
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#A7B9FF"));
        headPaint.setColor(Color.parseColor("#6176F1"));
    }

    public void setColor(int headColor, int progressColor) {
        headPaint.setColor(headColor);
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * The filled share of the track, from 0 to 1; nothing is filled while the maximum is 0.
     */
    public double getRatio() {
        if (maxProgress <= 0)
            return 0;
        // Clamped at both ends, so a negative progress draws an empty bar and a progress above the
        // maximum draws it full. For example, 30 of 120 gives 0.25.
        return Math.max(0, Math.min(1, progress / maxProgress));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 12dp converted with the display density, for example 36px at density 3.0.
        int height = (int) (12 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h / 2f;
        // The bar runs from a quarter to three quarters of the view height, and that same quarter
        // height is its corner radius.
        float lineTop = h / 4f;
        // The usable length leaves the head radius (h/2) free at each end. For a 300px by 36px
        // view, the bar spans x 18 to 282 and is 264px long.
        float width = getWidth() - h;
        rect.set(radius, lineTop, radius + width, h - lineTop);
        canvas.drawRoundRect(rect, lineTop, lineTop, trackPaint);
        // The filled part ends at the x where the head's centre is drawn, so at ratio 0 the head
        // sits on the left end of the track.
        float end = radius + (float) (width * getRatio());
        rect.set(radius, lineTop, end, h - lineTop);
        canvas.drawRoundRect(rect, lineTop, lineTop, progressPaint);
        canvas.drawCircle(end, radius, radius, headPaint);
    }
}
