// Stand-in for Baidu cloud player (not served by the registry): only the members this app calls, written from its callers.
package com.baidu.cloud.media.player;

/**
 * The player behind a BDCloudVideoView, handed to the listeners. The app only receives it in
 * callbacks and never calls into it.
 */
public interface IMediaPlayer {

    /**
     * The library's interface also declares playback methods; this stub declares none.
     */
    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}
