/*
 * Puts an IjkMediaPlayer behind the MediaPlayerControl interface so the control bar can drive it.
 * setVideoPath opens a new player and prepares it asynchronously. start, pause and seekTo act at
 * once only in a playback state; otherwise they record mTargetState or mSeekWhenPrepared, which
 * the prepared callback applies. The surface's lifetime is separate from the player's: whichever
 * exists second attaches the display, and a destroyed surface detaches it. Player callbacks update
 * the state and the surface size before passing events on to the screen's listeners.
 */
package fenlatro.oep.view.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Video view over the ijk player: plays a path or stream URL on a surface that keeps the video's
 * aspect ratio, passes the player's events on to the listeners set by the screen, and lays an
 * optional IjkMediaController over its bottom (a tap on the video shows or hides it). An optional
 * HUD table shows the source and the video size.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private static final String TAG = "IjkVideoView";

    /**
     * Values of mCurrentState. isInPlaybackState accepts everything except ERROR, IDLE and
     * PREPARING, so PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED all take player calls.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Playing on with the screen in the background is off in this app. */
    private static final boolean ENABLE_BACKGROUND_PLAY = false;

    private final RenderSurfaceView mRenderView;
    private SurfaceHolder mSurfaceHolder;
    private IMediaPlayer mMediaPlayer;
    private Uri mUri;

    private int mCurrentState = STATE_IDLE;
    /** The state the screen asked for, reached once the player is ready. */
    private int mTargetState = STATE_IDLE;
    /**
     * A seek asked for before preparation finished, applied in onPrepared; 0 means none.
     */
    private long mSeekWhenPrepared;
    /**
     * Last percentage reported by the buffering callback, reset to 0 for each new player.
     */
    private int mCurrentBufferPercentage;

    private IjkMediaController mMediaController;
    private TableLayout mHudView;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRenderView = new RenderSurfaceView(context);
        // The callback is registered in the constructor, before any surface can exist, so the
        // first surfaceCreated is seen.
        mRenderView.getHolder().addCallback(mSurfaceCallback);
        // Added first, so a controller added later is drawn above the picture.
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setVideoPath(String path) {
        mUri = Uri.parse(path);
        // A pending seek from an earlier path is dropped for the new source.
        mSeekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * Lays the controller over the bottom of this view, taking it from wherever it was before (one
     * controller may be moved between views); null takes the current one away.
     */
    public void setMediaController(IjkMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
            // The old controller is removed only if it is still a child of this view, since it may
            // have been moved elsewhere.
            if (mMediaController.getParent() == this) {
                removeView(mMediaController);
            }
        }
        mMediaController = controller;
        if (controller != null) {
            // A view can have only one parent, so the controller is detached from its previous one
            // before addView.
            if (controller.getParent() != null) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            controller.setMediaPlayer(this);
            // Enabled only if a player is already ready; otherwise openVideo disables it and
            // onPrepared enables it.
            controller.setEnabled(isInPlaybackState());
        }
    }

    /** The table the player's details are written to. */
    public void setHudView(TableLayout hudView) {
        mHudView = hudView;
        updateHud();
    }

    public boolean isBackgroundPlayEnabled() {
        return ENABLE_BACKGROUND_PLAY;
    }

    /** Keeps the stream playing while the screen is in the background: only the picture goes. */
    public void enterBackground() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(null);
        }
    }

    /**
     * Ends playing in the background. Callers release the player first, so nothing is left to
     * hand back.
     */
    public void stopBackgroundPlay() {
    }

    /** Stops and frees the player; the view stays idle until the next path. */
    public void stopPlayback() {
        if (mMediaPlayer != null) {
            // Both states return to idle here, so a later path does not start by itself until
            // start() is called again.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            mTargetState = STATE_IDLE;
        }
    }

    /**
     * Frees the player.
     *
     * @param clearTargetState also forget that playing was asked for
     */
    public void release(boolean clearTargetState) {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // With false, a start() requested earlier survives, so the next prepared player starts
            // by itself; openVideo relies on this.
            if (clearTargetState) {
                mTargetState = STATE_IDLE;
            }
        }
    }

    @Override
    public void start() {
        // Before the player is ready, only the request is recorded; onPrepared calls start() again
        // when mTargetState is PLAYING.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = STATE_PLAYING;
        }
        mTargetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = STATE_PAUSED;
        }
        mTargetState = STATE_PAUSED;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }

    @Override
    public int getDuration() {
        // Returns -1 until the player is prepared, which IjkMediaController treats as having no
        // duration.
        return isInPlaybackState() ? (int) mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mMediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // Either seeks now and clears any pending seek, or remembers msec for onPrepared. For
        // example, seekTo(30000) while preparing seeks there right after preparation.
        if (isInPlaybackState()) {
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 once the player is released, although the field keeps its last value until the
        // next openVideo.
        return mMediaPlayer != null ? mCurrentBufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger-down toggles the bar, and only once playback can be controlled. Returning
        // false leaves the touch unconsumed.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isInPlaybackState() && mMediaController != null) {
            if (mMediaController.isShowing()) {
                mMediaController.hide();
            } else {
                mMediaController.show();
            }
        }
        return false;
    }

    private boolean isInPlaybackState() {
        return mMediaPlayer != null
                && mCurrentState != STATE_ERROR
                && mCurrentState != STATE_IDLE
                && mCurrentState != STATE_PREPARING;
    }

    /** Creates a player for mUri and starts preparing it; the surface is attached whenever it exists. */
    private void openVideo() {
        // Nothing happens until a path has been set.
        if (mUri == null) {
            return;
        }
        // The previous player goes, but a start() asked for before this path still counts.
        release(false);
        mCurrentBufferPercentage = 0;
        // A zero size makes the surface fall back to the measure spec until the new video reports
        // its size.
        mRenderView.setVideoSize(0, 0);
        mMediaPlayer = new IjkMediaPlayer();
        mMediaPlayer.setOnPreparedListener(mPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mCompletionListener);
        mMediaPlayer.setOnErrorListener(mErrorListener);
        mMediaPlayer.setOnInfoListener(mInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
        try {
            mMediaPlayer.setDataSource(getContext(), mUri);
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "Unable to open content: " + mUri, e);
            // Reported like any player error: later, through the error callback.
            final IMediaPlayer player = mMediaPlayer;
            post(new Runnable() {
                @Override
                public void run() {
                    if (mMediaPlayer == player) {
                        mErrorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                    }
                }
            });
            return;
        }
        // If there is no surface yet, surfaceCreated attaches it later.
        if (mSurfaceHolder != null) {
            mMediaPlayer.setDisplay(mSurfaceHolder);
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.prepareAsync();
        // PREPARING keeps isInPlaybackState false, so control calls are deferred, and the
        // controller stays disabled until onPrepared.
        mCurrentState = STATE_PREPARING;
        if (mMediaController != null) {
            mMediaController.setEnabled(false);
        }
        updateHud();
    }

    private void updateHud() {
        if (mHudView == null) {
            return;
        }
        // The table is rebuilt from scratch each time, so it ends up holding just the source and
        // size rows.
        mHudView.removeAllViews();
        addHudRow("source", mUri != null ? mUri.toString() : "");
        addHudRow("size", mRenderView.mVideoWidth + " x " + mRenderView.mVideoHeight);
    }

    private void addHudRow(String name, String value) {
        TableRow row = new TableRow(getContext());
        TextView nameView = new TextView(getContext());
        nameView.setText(name);
        TextView valueView = new TextView(getContext());
        valueView.setText(value);
        row.addView(nameView);
        row.addView(valueView);
        mHudView.addView(row);
    }

    private final IMediaPlayer.OnPreparedListener mPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Set before the screen's listener runs, so that listener already sees a playable
            // view.
            mCurrentState = STATE_PREPARED;
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            if (mMediaController != null) {
                mMediaController.setEnabled(true);
            }
            mRenderView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            updateHud();
            // Goes through seekTo, which now seeks at once and clears the pending value.
            if (mSeekWhenPrepared != 0) {
                seekTo((int) mSeekWhenPrepared);
            }
            // Starts only if start() was asked for while preparing, for example right after
            // setVideoPath; otherwise playback waits for a start() call.
            if (mTargetState == STATE_PLAYING) {
                start();
                if (mMediaController != null) {
                    mMediaController.show();
                }
            }
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height) {
            mRenderView.setVideoSize(width, height);
            updateHud();
        }
    };

    private final IMediaPlayer.OnCompletionListener mCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            // Both states move to completed, which is still a playback state, so start() and
            // seekTo() keep reaching the player.
            mCurrentState = STATE_PLAYBACK_COMPLETED;
            mTargetState = STATE_PLAYBACK_COMPLETED;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        }
    };

    private final IMediaPlayer.OnErrorListener mErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "Error: " + what + "," + extra);
            // ERROR makes isInPlaybackState false, so control calls do nothing until a new path is
            // opened.
            mCurrentState = STATE_ERROR;
            mTargetState = STATE_ERROR;
            if (mMediaController != null) {
                mMediaController.hide();
            }
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(mp, what, extra);
            }
            // Handled here: the player must not report a completion after the error as well.
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener mInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            // Reported as unhandled when no listener is set.
            return mOnInfoListener != null && mOnInfoListener.onInfo(mp, what, extra);
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            mCurrentBufferPercentage = percent;
        }
    };

    private final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The holder is kept so that a player opened later can attach it in openVideo.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
                mMediaPlayer.setDisplay(holder);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mSurfaceHolder = null;
            if (mMediaPlayer != null) {
                // The player loses its display but is not stopped here.
                mMediaPlayer.setDisplay(null);
            }
        }
    };

    /** The picture surface, measured to the largest size with the video's aspect ratio that fits. */
    private static class RenderSurfaceView extends SurfaceView {

        private int mVideoWidth;
        private int mVideoHeight;

        RenderSurfaceView(Context context) {
            super(context);
        }

        void setVideoSize(int width, int height) {
            // Unchanged sizes cause no relayout, so repeated size callbacks cost nothing.
            if (width != mVideoWidth || height != mVideoHeight) {
                mVideoWidth = width;
                mVideoHeight = height;
                // setFixedSize is skipped for the zero size that openVideo sets while no video
                // size is known.
                if (width > 0 && height > 0) {
                    getHolder().setFixedSize(width, height);
                }
                requestLayout();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Without a known video size, the size comes straight from the measure spec.
            int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
            int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
            if (mVideoWidth > 0 && mVideoHeight > 0) {
                // Fit inside: for a 1280x720 video in a 1080x1080 box this gives 1080x607.
                if ((long) mVideoWidth * height > (long) width * mVideoHeight) {
                    height = (int) ((long) width * mVideoHeight / mVideoWidth);
                } else {
                    width = (int) ((long) height * mVideoWidth / mVideoHeight);
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
