/*
 * Keeps a single MediaPlayer in a static field shared by every caller. playSound tears down
 * whatever was playing, then sets up, prepares and starts the new file synchronously on the
 * calling thread. release is both the cleanup after a failure and the way a caller stops sound
 * early.
 */
package fenlatro.oep.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one sound file at a time; a new playSound stops the previous one.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    private MediaManager() {
    }

    /**
     * Plays the file; onCompletionListener is called when it ends. A file that cannot be played
     * calls nothing.
     */
    public static void playSound(String filePath, MediaPlayer.OnCompletionListener onCompletionListener) {
        // Releasing first means at most one player is alive at any time.
        release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mp.reset();
                return false;
            }
        });
        try {
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            // Any setup failure, such as a missing file or an unsupported format, frees the
            // player, so mMediaPlayer is null again.
            release();
        }
    }

    /**
     * Stops playback and frees the player.
     */
    public static void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
