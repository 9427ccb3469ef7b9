/*
 * Round indeterminate progress indicator. onSizeChanged fits a square circle inside the padding.
 * onDraw always paints a faint full rim and, while spinning, a white quarter arc whose start angle
 * advances with elapsed wall-clock time. spin and stopSpinning only set the flag and ask for a
 * redraw; the animation keeps going because each onDraw requests the next frame.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Indeterminate round progress: an arc that turns around the centre while spinning.
 */
public class CircleProgressView extends View {

    /**
     * Degrees the arc turns per second.
     */
    private static final float SPIN_SPEED = 270f;
    private static final float ARC_SWEEP = 90f;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircleBounds = new RectF();
    private boolean mSpinning;
    private float mStartAngle;
    /**
     * Time of the last drawn frame. spin resets it so the first frame after a pause does not jump
     * by the whole pause.
     */
    private long mLastFrameTime;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(strokeWidth);
        // White with alpha 0x33, about 20% opaque, so the moving arc stands out against the rim.
        mRimPaint.setColor(0x33FFFFFF);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(strokeWidth);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.WHITE);
    }

    /**
     * Starts turning the arc.
     */
    public void spin() {
        mSpinning = true;
        mLastFrameTime = System.currentTimeMillis();
        invalidate();
    }

    public void stopSpinning() {
        mSpinning = false;
        // The angle is reset so the next spin starts again from the top.
        mStartAngle = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the stroke width is inset because a stroke is centred on its path, which keeps it
        // inside the square. A 100x60 view without padding gives a 60 px square that starts at x
        // 20.
        float inset = mArcPaint.getStrokeWidth() / 2;
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        mCircleBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mCircleBounds, 0, 360, false, mRimPaint);
        if (!mSpinning) {
            return;
        }
        long now = System.currentTimeMillis();
        // The angle grows by speed times elapsed seconds and wraps at 360; 20 ms at 270 degrees
        // per second adds 5.4 degrees.
        mStartAngle = (mStartAngle + SPIN_SPEED * (now - mLastFrameTime) / 1000f) % 360;
        mLastFrameTime = now;
        // Subtracting 90 moves angle 0 from three o'clock to twelve o'clock.
        canvas.drawArc(mCircleBounds, mStartAngle - 90, ARC_SWEEP, false, mArcPaint);
        // Keeps drawing frames while the arc turns.
        postInvalidateOnAnimation();
    }
}
