/*
 * levels holds LINE_COUNT heights as fractions of the padded height, with the newest at the head.
 * updateRunnable, posted to the view's own message queue, drops the oldest level, pushes a random
 * one at the front, redraws, and posts itself again while isRecording is set. onDraw draws index 0
 * nearest the text on both sides, so each value walks outwards one slot per tick. startRecord,
 * stopRecord and onDetachedFromWindow each remove the pending callback, so at most one chain runs.
 */
package fenlatro.oep.utils.audioRecord;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.LinkedList;
import java.util.Random;

/**
 * Recording indicator: a text (the elapsed time or a hint) in the middle with a row of vertical
 * wave lines on each side. While recording the lines move outwards with new heights every
 * UPDATE_INTERVAL ms; when stopped they fall back to their lowest height.
 */
public class LineWaveVoiceView extends View {

    private static final int LINE_COUNT = 10;
    private static final int UPDATE_INTERVAL = 100;
    /**
     * The lowest line height as a fraction of the available height; random levels fall in [0.15,
     * 1).
     */
    private static final float MIN_LEVEL = 0.15f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * The list always holds LINE_COUNT entries: resetLevels fills it, and each update removes one
     * and adds one.
     */
    private final LinkedList<Float> levels = new LinkedList<>();
    private final Random random = new Random();
    private final float lineWidth;
    private final float lineSpace;
    private String text = "";
    private boolean isRecording = false;

    private final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            levels.removeLast();
            // nextFloat is in [0, 1), so 0.15 + x × 0.85 lies in [0.15, 1.0); for example x = 0.5
            // gives 0.575.
            levels.addFirst(MIN_LEVEL + random.nextFloat() * (1 - MIN_LEVEL));
            invalidate();
            if (isRecording) {
                postDelayed(this, UPDATE_INTERVAL);
            }
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineWidth = dp(2);
        lineSpace = dp(4);
        linePaint.setColor(Color.parseColor("#2C82E2"));
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        resetLevels();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void resetLevels() {
        levels.clear();
        for (int i = 0; i < LINE_COUNT; i++) {
            levels.add(MIN_LEVEL);
        }
    }

    public void setText(String text) {
        this.text = text != null ? text : "";
        invalidate();
    }

    public void startRecord() {
        isRecording = true;
        // Removing a pending run first keeps repeated startRecord calls from starting a second
        // chain, which would double the speed.
        removeCallbacks(updateRunnable);
        post(updateRunnable);
    }

    public void stopRecord() {
        isRecording = false;
        removeCallbacks(updateRunnable);
        // Every line drops back to MIN_LEVEL, the resting height.
        resetLevels();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending update so a detached view stops being redrawn.
        removeCallbacks(updateRunnable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Text bounds are measured from the baseline, so exactCenterY is negative. Bounds from -10
        // to 2 give -4, and the baseline becomes centerY + 4, which centres the glyphs vertically.
        canvas.drawText(text, centerX - textPaint.measureText(text) / 2f, centerY - textBounds.exactCenterY(), textPaint);

        // The first line sits two gaps beyond half the text width, and each further line is
        // lineWidth + lineSpace farther out. At density 1 with 40 px of text: 20 + 8 = 28 px, then
        // 34, 40 and so on.
        float textHalf = textPaint.measureText(text) / 2f + lineSpace * 2;
        // A level of 1 spans the whole padded height, centred on the view's middle.
        float maxLineHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int i = 0;
        for (Float level : levels) {
            // For example, level 0.15 with 100 px available gives a 15 px line, 7.5 px each side
            // of centerY.
            float half = maxLineHeight * level / 2f;
            float offset = textHalf + i * (lineWidth + lineSpace);
            canvas.drawLine(centerX - offset, centerY - half, centerX - offset, centerY + half, linePaint);
            canvas.drawLine(centerX + offset, centerY - half, centerX + offset, centerY + half, linePaint);
            i++;
        }
    }
}
