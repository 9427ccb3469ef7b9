/*
 * Builds a vertical widget in code: a coloured strip holding a fixed gap square and a movable
 * block square, a SeekBar with a refresh button beside it, and a hint line. Moving the SeekBar
 * slides the block across the strip in step with its progress. Releasing the SeekBar runs check,
 * which compares the progress share with the randomly drawn gap share and passes the outcome to
 * the CaptchaListener, whose returned text becomes the hint. newPuzzle sets the shared state (gap
 * share, miss count, start time) and runs from the constructor and from reset(true).
 */
package fenlatro.oep.view.pictureVerify;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

import fenlatro.oep.R;

/**
 * Slider puzzle check: the user drags the slider so that the block covers the gap. A match within
 * the tolerance reports onAccess with the time taken; a miss reports onFailed with the number of
 * misses, and onMaxFailed once the misses reach the limit. The text a listener returns is shown
 * under the puzzle.
 */
public class Captcha extends LinearLayout {

    /**
     * Told about each finished drag; each method returns the text to show.
     */
    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int count);

        String onMaxFailed();
    }

    /**
     * Because check compares with >= and only newPuzzle clears the count, the third miss and every
     * later one go to onMaxFailed.
     */
    private static final int MAX_FAILED_COUNT = 3;
    /**
     * Allowed distance between block and gap as a share of the track: with a SeekBar max of 1000,
     * the block may stop up to 30 progress steps either side of the gap.
     */
    private static final float TOLERANCE = 0.03f;

    private final Random random = new Random();
    private final FrameLayout puzzle;
    private final View gap;
    private final View block;
    private final SeekBar seekBar;
    private final TextView hint;
    private final ImageView refresh;
    private CaptchaListener captchaListener;
    private OnClickListener viewOnClickListener;
    /**
     * Gap position as a share of the track width, always in [0.3, 0.9).
     */
    private float gapRatio;
    /**
     * Counts misses since the last newPuzzle; reset(false) leaves it as it is.
     */
    private int failedCount;
    /**
     * Uptime when the current gap was drawn, so the time given to onAccess counts from the
     * puzzle's creation, not from the first touch.
     */
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Gap and block share this pixel size, and travel subtracts the same 40 dp, so a block at
        // full progress ends flush with the right edge.
        int blockSize = dp(40);

        puzzle = new FrameLayout(context);
        puzzle.setBackgroundColor(Color.parseColor("#8FB3E8"));
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, dp(120)));
        gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#55000000"));
        puzzle.addView(gap, new FrameLayout.LayoutParams(blockSize, blockSize, Gravity.CENTER_VERTICAL));
        block = new View(context);
        block.setBackgroundColor(Color.parseColor("#FFC107"));
        puzzle.addView(block, new FrameLayout.LayoutParams(blockSize, blockSize, Gravity.CENTER_VERTICAL));

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        // 1000 steps give the progress share three decimals, finer than TOLERANCE.
        seekBar.setMax(1000);
        bar.addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refresh = new ImageView(context);
        // Gives the view passed on to the outside click listener a known id.
        refresh.setId(R.id.refresh);
        refresh.setImageResource(android.R.drawable.ic_popup_sync);
        bar.addView(refresh, new LayoutParams(dp(36), dp(36)));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs for changes made in code, so setProgress(0) in reset moves the block.
                // reset still calls placeBlock itself, because setProgress(0) reports no change
                // when progress is already 0.
                placeBlock();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The judgement happens only on release, never while dragging.
                check();
            }
        });
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh always draws a new gap and clears the miss count before the outside
                // listener hears the click.
                reset(true);
                if (viewOnClickListener != null)
                    viewOnClickListener.onClick(v);
            }
        });
        newPuzzle();
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    /**
     * Hears clicks on the puzzle's own controls (the refresh button).
     */
    public void setViewOnClickListener(OnClickListener listener) {
        this.viewOnClickListener = listener;
    }

    /**
     * Puts the slider back; after a success (or a refresh) a new gap is drawn and the misses are
     * forgotten, after a miss the same gap stays.
     */
    public void reset(boolean newPuzzle) {
        if (newPuzzle)
            newPuzzle();
        seekBar.setProgress(0);
        placeBlock();
    }

    /**
     * Compares where the block stands with the gap, as shares of the track.
     */
    void check() {
        // Progress share: 450 of 1000 gives 0.45. With gapRatio 0.47 the difference is 0.02,
        // within TOLERANCE, so it counts as a match.
        float blockRatio = seekBar.getProgress() / (float) seekBar.getMax();
        // Without a listener nothing is counted and the hint stays as it was.
        if (captchaListener == null)
            return;
        String text;
        if (Math.abs(blockRatio - gapRatio) <= TOLERANCE) {
            text = captchaListener.onAccess(SystemClock.elapsedRealtime() - startTime);
        } else {
            failedCount++;
            // With the limit of 3, misses one and two call onFailed(1) and onFailed(2); the third
            // and any later one call onMaxFailed.
            text = failedCount >= MAX_FAILED_COUNT ? captchaListener.onMaxFailed() : captchaListener.onFailed(failedCount);
        }
        hint.setText(text);
    }

    private void newPuzzle() {
        failedCount = 0;
        // nextFloat lies in [0,1), so the share lies in [0.3, 0.9). Example: a draw of 0.5 gives
        // 0.6, and on a 300 px track the gap sits at 180 px.
        gapRatio = 0.3f + random.nextFloat() * 0.6f;
        startTime = SystemClock.elapsedRealtime();
        hint.setText("");
        // Posting delays reading puzzle's width; in the constructor puzzle has not been measured
        // yet.
        puzzle.post(new Runnable() {
            @Override
            public void run() {
                gap.setTranslationX(travel() * gapRatio);
            }
        });
    }

    private void placeBlock() {
        // Same formula as the gap, so block and gap line up exactly when progress/max equals
        // gapRatio.
        block.setTranslationX(travel() * seekBar.getProgress() / (float) seekBar.getMax());
    }

    private int travel() {
        // Clamped at 0, so an unmeasured or too narrow strip gives no negative offset and both
        // squares stay at the left.
        return Math.max(0, puzzle.getWidth() - dp(40));
    }

    private int dp(int value) {
        // Truncates: 40 dp at density 1.33 gives 53.2, so 53 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
