// Stand-in for Baidu cloud player (not served by the registry): only the members this app calls, written from its callers.
package com.baidu.cloud.videoplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.baidu.cloud.media.player.IMediaPlayer;

/**
 * A video view for (live) streams. This stand-in hands the playing on to the platform's
 * android.widget.VideoView and reports its events in this player's terms: the IMediaPlayer
 * listeners and the {@link PlayerState} changes. A progress spinner (the caching hint) shows while
 * the stream is preparing or buffering. It is also the MediaPlayerControl for a controller bar.
 */
public class BDCloudVideoView extends FrameLayout implements MediaController.MediaPlayerControl {

    private static final String TAG = "BDCloudVideoView";

    public enum PlayerState {
        STATE_ERROR,
        STATE_IDLE,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_PLAYBACK_COMPLETED
    }

    public interface OnPlayerStateListener {
        void onPlayerStateChanged(PlayerState state);
    }

    private final VideoView mVideoView;
    private final ProgressBar mCachingHintView;
    /** The player handed to the listeners; the app does not call into it. */
    private final IMediaPlayer mPlayer = new IMediaPlayer() {
    };

    private PlayerState mState = PlayerState.STATE_IDLE;
    /** Whether start() was asked for, so the stream plays as soon as it is prepared. */
    private boolean mStartRequested;
    private boolean mBuffering;
    private boolean mPlayingBeforeBackground;
    private boolean mLogEnabled;
    private Context mWakeContext;
    private int mWakeMode;

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;
    private IMediaPlayer.OnCompletionListener mOnCompletionListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;
    private IMediaPlayer.OnInfoListener mOnInfoListener;
    private IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnPlayerStateListener mOnPlayerStateListener;

    /** Sets the access key of the Baidu cloud service; the platform player needs none. */
    public static void setAK(String ak) {
    }

    public BDCloudVideoView(Context context) {
        super(context);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mCachingHintView = new ProgressBar(context);
        mCachingHintView.setVisibility(View.GONE);
        addView(mCachingHintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        if (mOnBufferingUpdateListener != null) {
                            mOnBufferingUpdateListener.onBufferingUpdate(mPlayer, percent);
                        }
                    }
                });
                if (mWakeContext != null) {
                    mp.setWakeMode(mWakeContext, mWakeMode);
                }
                // The platform view starts the stream right after this callback if start() was asked for.
                setState(mStartRequested ? PlayerState.STATE_PLAYING : PlayerState.STATE_PREPARED);
                if (mOnPreparedListener != null) {
                    // Every listener gets the one placeholder mPlayer, which has no methods of its
                    // own, where the library hands over the player that raised the event.
                    mOnPreparedListener.onPrepared(mPlayer);
                }
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartRequested = false;
                setState(PlayerState.STATE_PLAYBACK_COMPLETED);
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion(mPlayer);
                }
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mStartRequested = false;
                setState(PlayerState.STATE_ERROR);
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(mPlayer, what, extra);
                }
                // Errors are reported to the app only; the platform view's own error dialog is not shown.
                return true;
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    mBuffering = true;
                    updateCachingHint();
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    mBuffering = false;
                    updateCachingHint();
                }
                return mOnInfoListener != null && mOnInfoListener.onInfo(mPlayer, what, extra);
            }
        });
    }

    /** How the picture fills the view. The platform view always fits it inside, keeping its aspect ratio. */
    public void setVideoScalingMode(int mode) {
    }

    /** Hardware or software decoding. The platform player picks its decoder itself. */
    public void setDecodeMode(int mode) {
    }

    /** Logs the player state changes when on. */
    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    /** Holds a wake lock of the given kind while playing. */
    public void setWakeMode(Context context, int mode) {
        mWakeContext = context;
        mWakeMode = mode;
    }

    /** Shows or hides the spinner now; the next preparing or buffering shows it again. */
    public void setCachingHintViewVisibility(boolean visible) {
        mCachingHintView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setVideoPath(String path) {
        mStartRequested = false;
        mBuffering = false;
        mVideoView.setVideoPath(path);
        setState(PlayerState.STATE_PREPARING);
    }

    @Override
    public void start() {
        mStartRequested = true;
        mVideoView.start();
        if (mState == PlayerState.STATE_PREPARED || mState == PlayerState.STATE_PAUSED
                || mState == PlayerState.STATE_PLAYBACK_COMPLETED) {
            setState(PlayerState.STATE_PLAYING);
        }
    }

    @Override
    public void pause() {
        mStartRequested = false;
        mVideoView.pause();
        if (mState == PlayerState.STATE_PLAYING) {
            setState(PlayerState.STATE_PAUSED);
        }
    }

    public void stopPlayback() {
        mStartRequested = false;
        mBuffering = false;
        mVideoView.stopPlayback();
        setState(PlayerState.STATE_IDLE);
    }

    /** Frees the player. */
    public void release() {
        stopPlayback();
    }

    /** Shows the render view again, ready for the next video. */
    public void reSetRender() {
        reSetRender(true);
    }

    /**
     * Shows or hides the render view. The platform view's picture surface goes away with it, so
     * hiding it also stops the stream.
     */
    public void reSetRender(boolean showRender) {
        if (showRender) {
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            stopPlayback();
            mVideoView.setVisibility(View.GONE);
        }
    }

    /** Pauses a playing stream while the screen is in the background. */
    public void enterBackground() {
        mPlayingBeforeBackground = isPlaying();
        if (mPlayingBeforeBackground) {
            pause();
        }
    }

    /** Resumes the stream that enterBackground() paused. */
    public void enterForeground() {
        if (mPlayingBeforeBackground) {
            mPlayingBeforeBackground = false;
            start();
        }
    }

    public PlayerState getCurrentPlayerState() {
        return mState;
    }

    @Override
    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    @Override
    public int getDuration() {
        return mVideoView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        mVideoView.seekTo(pos);
    }

    @Override
    public int getBufferPercentage() {
        return mVideoView.getBufferPercentage();
    }

    @Override
    public boolean canPause() {
        return mVideoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return mVideoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return mVideoView.canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return mVideoView.getAudioSessionId();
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

    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnPlayerStateListener(OnPlayerStateListener listener) {
        mOnPlayerStateListener = listener;
    }

    private void setState(PlayerState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mLogEnabled) {
            Log.d(TAG, "player state: " + state);
        }
        updateCachingHint();
        if (mOnPlayerStateListener != null) {
            mOnPlayerStateListener.onPlayerStateChanged(state);
        }
    }

    private void updateCachingHint() {
        boolean loading = mState == PlayerState.STATE_PREPARING
                || (mBuffering && (mState == PlayerState.STATE_PLAYING || mState == PlayerState.STATE_PAUSED));
        mCachingHintView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
