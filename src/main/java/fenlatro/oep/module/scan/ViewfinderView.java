/*
 * Recomputes the frame on every draw from the screen size and the view's own position on screen.
 * It then paints the mask, the corners and, while an animator is held, the scan line.
 * startAnimation loops lineFraction from 0 to 1 every two seconds and invalidates on each step;
 * stopAnimation and detaching from the window cancel it.
 */
package fenlatro.oep.module.scan;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Overlay of the scan screen: dims everything outside the centred square scan frame (the same
 * 240 dp square MyScanActivity gives the scanner as its bounding box), draws the frame's corners
 * and, while animated, a line sweeping down through the frame.
 */
public class ViewfinderView extends View {

    /**
     * These dp sizes are multiplied by the display density in onDraw; at density 2 the frame is
     * 480 px square.
     */
    private static final int FRAME_SIZE_DP = 240;
    private static final int CORNER_LENGTH_DP = 20;
    private static final int CORNER_WIDTH_DP = 4;
    private static final long SCAN_DURATION_MS = 2000;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();

    private ValueAnimator animator;
    /**
     * Position of the scan line inside the frame, 0 (top) to 1 (bottom).
     */
    private float lineFraction = 0f;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(0x60000000);
        cornerPaint.setColor(Color.GREEN);
        linePaint.setColor(Color.GREEN);
    }

    /**
     * 开始扫描线动画
     */
    public void startAnimation() {
        // Cancelling any running animator first keeps repeated calls from leaving two animators
        // driving lineFraction.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SCAN_DURATION_MS);
        // With the default restart mode the line jumps back to the top after each sweep instead of
        // reversing.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            lineFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * 停止扫描线动画
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the endless animator so it stops invalidating a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int frameSize = (int) (FRAME_SIZE_DP * density);
        int width = getWidth();
        int height = getHeight();
        // Centred on the screen like the scanner's bounding box; this view fills the screen.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Subtracting the view's screen offset turns screen coordinates into view coordinates. On
        // a 1080 px wide screen with a 480 px frame and the view at x 0, left is 540 - 240 - 0 =
        // 300.
        frame.left = screenWidth / 2 - frameSize / 2 - location[0];
        frame.top = screenHeight / 2 - frameSize / 2 - location[1];
        frame.right = frame.left + frameSize;
        frame.bottom = frame.top + frameSize;

        // Four bands form the mask: full width above and below the frame, plus the two sides level
        // with it.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        int length = (int) (CORNER_LENGTH_DP * density);
        int corner = (int) (CORNER_WIDTH_DP * density);
        // Each corner is two bars, length long and corner thick, meeting at the frame's outer
        // corner.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + corner, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + corner, frame.top + length, cornerPaint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + corner, cornerPaint);
        canvas.drawRect(frame.right - corner, frame.top, frame.right, frame.top + length, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - corner, frame.left + length, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + corner, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - length, frame.bottom - corner, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - corner, frame.bottom - length, frame.right, frame.bottom, cornerPaint);

        if (animator != null) {
            // The line moves over frameSize - corner, so it stops a corner's width short of the
            // bottom. At density 2 the span is 480 - 8 = 472 px, so halfway puts it at top + 236.
            int lineY = frame.top + (int) (lineFraction * (frameSize - corner));
            canvas.drawRect(frame.left + corner, lineY, frame.right - corner, lineY + density * 2, linePaint);
        }
    }
}
