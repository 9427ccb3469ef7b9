/*
 * Control bar for any MediaPlayerControl bound with setMediaPlayer. show() makes it visible and
 * starts a self-reposting progress refresh, and a delayed fade-out hides it again. Every user
 * action calls show(DEFAULT_TIMEOUT), which restarts that timeout. Progress lives on a 0 to 1000
 * seek bar scaled from the player's millisecond position and duration. While the user drags,
 * mDragging stops both the refresh and updateProgress, and the seek happens only on release.
 */
package fenlatro.oep.view.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import fenlatro.oep.R;
import fenlatro.oep.component.SimpleMediaController;

/**
 * Control bar that an IjkVideoView lays over the bottom of its picture: pause/play, optional
 * rewind/fast-forward, and the progress (position, seek bar, duration). A tap on the video shows
 * it; it hides itself after a few seconds.
 */
public class IjkMediaController extends FrameLayout {

    /** Told when the user pauses (true) or resumes (false) with the pause button. */
    public interface OnPauseListener {
        void onPause(boolean paused);
    }

    /**
     * Milliseconds the bar stays up after the last interaction.
     */
    private static final int DEFAULT_TIMEOUT = 3000;
    /**
     * Seek bar range that positions are scaled to, so a position is shown to 1/1000 of the
     * duration.
     */
    private static final int PROGRESS_MAX = 1000;
    /**
     * Rewind and fast-forward steps, in milliseconds.
     */
    private static final int REWIND_STEP = 5000;
    private static final int FAST_FORWARD_STEP = 15000;

    private MediaController.MediaPlayerControl mPlayer;
    private OnPauseListener mOnPauseListener;

    private final ImageButton mPauseButton;
    private final ImageButton mRewButton;
    private final ImageButton mFfwdButton;
    private final View mProgressGroup;
    private final SeekBar mProgress;
    private final TextView mCurrentTime;
    private final TextView mEndTime;
    private boolean mShowing;
    /** True while the user drags the seek bar. */
    private boolean mDragging;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            // Refreshes once per second while the bar is shown and no drag is going on. hide() and
            // the start of a drag remove it, and show() posts it again.
            updateProgress();
            if (mShowing && !mDragging) {
                postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param useFastForward whether the bar has rewind and fast-forward buttons
     */
    public IjkMediaController(Context context, boolean useFastForward) {
        super(context);
        // Inflated with this FrameLayout as root, so the views looked up below are children of the
        // bar.
        LayoutInflater.from(context).inflate(R.layout.part_media_ijk_controller, this, true);
        mPauseButton = findViewById(R.id.media_ctrl_pause);
        mRewButton = findViewById(R.id.media_ctrl_rew);
        mFfwdButton = findViewById(R.id.media_ctrl_ffwd);
        mProgressGroup = findViewById(R.id.media_ctrl_progress_group);
        mProgress = findViewById(R.id.media_ctrl_progress);
        mCurrentTime = findViewById(R.id.media_ctrl_time_current);
        mEndTime = findViewById(R.id.media_ctrl_time_total);
        mProgress.setMax(PROGRESS_MAX);
        // The rewind and fast-forward buttons are made visible only when asked for; otherwise they
        // keep the visibility set in the layout.
        if (useFastForward) {
            mRewButton.setVisibility(View.VISIBLE);
            mFfwdButton.setVisibility(View.VISIBLE);
        }

        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doPauseResume();
                show(DEFAULT_TIMEOUT);
            }
        });
        mRewButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rewind stops at 0; for example, at 3000ms it seeks to 0 rather than -2000.
                mPlayer.seekTo(Math.max(0, mPlayer.getCurrentPosition() - REWIND_STEP));
                updateProgress();
                show(DEFAULT_TIMEOUT);
            }
        });
        mFfwdButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPlayer.seekTo(mPlayer.getCurrentPosition() + FAST_FORWARD_STEP);
                updateProgress();
                show(DEFAULT_TIMEOUT);
            }
        });
        mProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // While dragging, only the position text follows the thumb. It is scaled with
                    // a long product so that duration times 1000 does not overflow int. For
                    // example, the thumb at 250 of a 120000ms video gives 30000ms.
                    mCurrentTime.setText(SimpleMediaController.formatTime((long) mPlayer.getDuration() * progress / PROGRESS_MAX));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stays up while dragging.
                show(0);
                mDragging = true;
                // Stopping the periodic refresh keeps it from moving the thumb back under the
                // finger.
                removeCallbacks(mShowProgress);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mDragging = false;
                // The seek happens once, when the finger lifts, using the same scaling as the
                // preview above.
                mPlayer.seekTo((int) ((long) mPlayer.getDuration() * seekBar.getProgress() / PROGRESS_MAX));
                updateProgress();
                updatePausePlay();
                show(DEFAULT_TIMEOUT);
            }
        });
        // Starts hidden, in step with mShowing being false.
        setVisibility(View.GONE);
    }

    public void setOnPauseListener(OnPauseListener listener) {
        mOnPauseListener = listener;
    }

    /** Binds the bar to the player it controls. */
    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        mPlayer = player;
        updatePausePlay();
    }

    /** Shows the bar for a few seconds. */
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /** Shows the bar; it hides after timeout milliseconds, or stays when timeout is 0. */
    public void show(int timeout) {
        // Only the first show() of a visible period refreshes the progress and reveals the bar.
        // Later calls just update the button and restart the timers.
        if (!mShowing) {
            updateProgress();
            setVisibility(View.VISIBLE);
            mShowing = true;
        }
        updatePausePlay();
        // Removing before posting keeps a single refresh loop, however often show() is called.
        removeCallbacks(mShowProgress);
        post(mShowProgress);
        // The earlier fade-out is cancelled, so each call restarts the timeout from now. With 0,
        // nothing is posted and the bar stays up until hide().
        removeCallbacks(mFadeOut);
        if (timeout > 0) {
            postDelayed(mFadeOut, timeout);
        }
    }

    public void hide() {
        if (mShowing) {
            removeCallbacks(mShowProgress);
            removeCallbacks(mFadeOut);
            setVisibility(View.GONE);
            mShowing = false;
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    /** Shows or hides the pause button (live streams cannot be paused). */
    public void showPauseButtonController(boolean show) {
        mPauseButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the progress part (position, seek bar, duration). */
    public void showProgressUI(boolean show) {
        // INVISIBLE rather than GONE keeps the space the progress part takes up, so the rest of
        // the bar does not shift.
        mProgressGroup.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Each control is disabled explicitly, because disabling a ViewGroup does not disable its
        // children.
        mPauseButton.setEnabled(enabled);
        mRewButton.setEnabled(enabled);
        mFfwdButton.setEnabled(enabled);
        mProgress.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the bar keeps it up instead of reaching the video below.
        show(DEFAULT_TIMEOUT);
        return true;
    }

    /**
     * Picks the action from the player's current state, tells the listener which way it went, then
     * updates the icon.
     */
    private void doPauseResume() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            if (mOnPauseListener != null) {
                mOnPauseListener.onPause(true);
            }
        } else {
            mPlayer.start();
            if (mOnPauseListener != null) {
                mOnPauseListener.onPause(false);
            }
        }
        updatePausePlay();
    }

    private void updatePausePlay() {
        // With no player bound, the play icon is shown.
        mPauseButton.setImageResource(mPlayer != null && mPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress() {
        // Skipped while dragging, so the thumb and time text follow the user rather than the
        // player.
        if (mPlayer == null || mDragging) {
            return;
        }
        long position = mPlayer.getCurrentPosition();
        long duration = mPlayer.getDuration();
        if (duration > 0) {
            // Long arithmetic keeps position times 1000 from overflowing; for example, 30000ms of
            // 120000ms gives 250. A duration of 0 or less, such as the -1 IjkVideoView reports
            // before it is prepared, clears the bar and the end time.
            mProgress.setProgress((int) (position * PROGRESS_MAX / duration));
            mEndTime.setText(SimpleMediaController.formatTime(duration));
        } else {
            mProgress.setProgress(0);
            mEndTime.setText("");
        }
        // The buffer percentage is scaled to the 0 to 1000 range; for example, 40% gives 400.
        mProgress.setSecondaryProgress(mPlayer.getBufferPercentage() * PROGRESS_MAX / 100);
        mCurrentTime.setText(SimpleMediaController.formatTime(position));
    }
}
