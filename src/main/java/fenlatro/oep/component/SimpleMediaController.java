/*
 * Custom control bar that inflates its own play button, position text, seek bar and duration text
 * and drives them from a MediaPlayerControl. show posts a self-repeating refresh on the
 * main-thread Handler, and hide or leaving the window removes it, so at most one refresh chain
 * runs. changeState and updateProgress read position and duration from the player. The seek bar
 * counts in thousandths of the duration; during a drag the refresh pauses and the position text
 * follows the thumb, and the seek is sent only when the drag ends. Until setMediaPlayerControl is
 * called the controls do nothing.
 */
package fenlatro.oep.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import fenlatro.oep.R;

/**
 * Control bar for a player that is a MediaPlayerControl (the live/playback player of
 * BdVideoActivity): a play/pause button, the position, a seek bar with the cached part as secondary
 * progress, and the duration. While shown, the position is refreshed every second. Live streams
 * hide the seek part with setSeekBarVisibility.
 */
public class SimpleMediaController extends LinearLayout {

    /**
     * Seek bar scale: progress always runs from 0 to 1000 whatever the duration, so each step is a
     * thousandth of it.
     */
    private static final int PROGRESS_MAX = 1000;
    /**
     * Refresh period in milliseconds while the bar is visible.
     */
    private static final long PROGRESS_INTERVAL = 1000;

    /** Lets other threads (e.g. a Timer) post work that touches this view. */
    private final Handler mMainThreadHandler = new Handler(Looper.getMainLooper());
    private MediaController.MediaPlayerControl mPlayer;

    private ImageButton mPlayButton;
    private TextView mPositionText;
    private SeekBar mSeekBar;
    private TextView mDurationText;
    /** True while the user drags the seek bar, so the refresh does not move it under the finger. */
    private boolean mDragging;

    /**
     * Re-posts itself only while the view is VISIBLE; if visibility is changed without going
     * through hide, the chain ends after one more update.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (getVisibility() == View.VISIBLE) {
                mMainThreadHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public SimpleMediaController(Context context) {
        this(context, null);
    }

    public SimpleMediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.part_media_simple_controller, this, true);
        mPlayButton = findViewById(R.id.simple_ctrl_play);
        mPositionText = findViewById(R.id.simple_ctrl_position);
        mSeekBar = findViewById(R.id.simple_ctrl_seekbar);
        mDurationText = findViewById(R.id.simple_ctrl_duration);
        mSeekBar.setMax(PROGRESS_MAX);

        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no player bound the button does nothing.
                if (mPlayer == null) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                // isPlaying is read again here, so the icon follows what the player actually did
                // rather than what was asked.
                changeState();
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are mirrored into the position text; the setProgress calls in
                // updateProgress arrive with fromUser false and are skipped.
                if (fromUser && mPlayer != null) {
                    mPositionText.setText(formatTime(toPosition(progress)));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                if (mPlayer != null) {
                    // The seek is sent once, when the finger lifts: a release at progress 250 with
                    // a 200000 ms duration seeks to 50000 ms.
                    mPlayer.seekTo((int) toPosition(seekBar.getProgress()));
                }
                // mDragging is cleared first so that this refresh is not skipped.
                updateProgress();
            }
        });
    }

    /** Binds the bar to the player it controls. */
    public void setMediaPlayerControl(MediaController.MediaPlayerControl player) {
        mPlayer = player;
        changeState();
    }

    public void show() {
        setVisibility(View.VISIBLE);
        changeState();
        // Removing before posting keeps repeated show calls from starting a second refresh chain.
        mMainThreadHandler.removeCallbacks(mProgressUpdater);
        mMainThreadHandler.post(mProgressUpdater);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
        mMainThreadHandler.removeCallbacks(mProgressUpdater);
    }

    /** Shows or hides the seek part (position, seek bar, duration); live streams cannot seek. */
    public void setSeekBarVisibility(int visibility) {
        mPositionText.setVisibility(visibility);
        mSeekBar.setVisibility(visibility);
        mDurationText.setVisibility(visibility);
    }

    /** Brings the play/pause button and the progress in line with the player after a state change. */
    public void changeState() {
        mPlayButton.setImageResource(mPlayer != null && mPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        updateProgress();
    }

    public Handler getMainThreadHandler() {
        return mMainThreadHandler;
    }

    /** Shows how far the stream is cached, in milliseconds from the start, as secondary progress. */
    public void onTotalCacheUpdate(long cachedMillis) {
        // With no player, or a duration of 0 or less, the secondary progress is left as it was.
        long duration = mPlayer != null ? mPlayer.getDuration() : 0;
        if (duration > 0) {
            // The multiply is done in long before dividing: 30000 ms cached of a 120000 ms
            // duration gives 250.
            mSeekBar.setSecondaryProgress((int) (cachedMillis * PROGRESS_MAX / duration));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the refresh when the view leaves its window, so the queued Runnable, which holds
        // this view, no longer stays in the main-thread queue.
        mMainThreadHandler.removeCallbacks(mProgressUpdater);
    }

    private void updateProgress() {
        // With no player there is nothing to read, so the texts and the bar keep their last
        // values.
        if (mPlayer == null || mDragging) {
            return;
        }
        long duration = mPlayer.getDuration();
        long position = mPlayer.getCurrentPosition();
        if (duration > 0) {
            // 45000 ms of a 180000 ms duration gives 45000 * 1000 / 180000 = 250; dividing first
            // would give 0.
            mSeekBar.setProgress((int) (position * PROGRESS_MAX / duration));
            mDurationText.setText(formatTime(duration));
        } else {
            // A duration of 0 or less empties the bar and the duration text, but the position is
            // still shown below.
            mSeekBar.setProgress(0);
            mDurationText.setText("");
        }
        mPositionText.setText(formatTime(position));
    }

    private long toPosition(int progress) {
        // The cast to long comes before the multiply, so the product cannot overflow an int:
        // progress 500 of 3600000 ms gives 1800000 ms. Both callers check for a bound player
        // first.
        return (long) mPlayer.getDuration() * progress / PROGRESS_MAX;
    }

    /** For example 65000 ms gives "01:05" and 3725000 ms gives "1:02:05". */
    public static String formatTime(long millis) {
        // Negative input counts as 0, and leftover milliseconds are dropped, so 59999 ms shows
        // "00:59".
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
