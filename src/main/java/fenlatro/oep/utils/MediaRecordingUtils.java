/*
 * Owns at most one MediaRecorder at a time, plus a main-looper Handler that keeps re-posting
 * mUpdateStatusTimer. Level updates therefore form a loop: it starts in startRecord and ends when
 * stopRecord or cancelRecord removes the pending callback and clears the recorder. filePath is
 * read again when the recording stops or is cancelled, so the file that gets reported or deleted
 * is whatever path is set at that moment.
 */
package fenlatro.oep.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records the microphone to an AAC file (setFilePath before startRecord). While recording, the
 * listener gets the sound level and the elapsed time every UPDATE_INTERVAL ms; stopRecord ends the
 * recording and reports the file, cancelRecord ends it and deletes the file. The listener is
 * called on the main thread.
 */
public class MediaRecordingUtils {

    /**
     * 100 ms gives ten level updates per second.
     */
    private static final int UPDATE_INTERVAL = 100;

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   sound level in decibels (0 when silent)
         * @param time milliseconds since the recording started
         */
        void onUpdate(double db, long time);

        void onStop(String filePath);
    }

    private final Context mContext;
    /**
     * Bound to the main looper, so timer runs and listener calls happen on the UI thread whichever
     * thread created this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    private final Runnable mUpdateStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateStatus();
        }
    };

    public MediaRecordingUtils(Context context) {
        mContext = context;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Starts recording into the set file path; a recording already running is cancelled first.
     */
    public void startRecord() {
        if (mMediaRecorder != null) {
            // Cancelling stops the running recorder without calling onStop.
            cancelRecord();
        }
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            // The first getMaxAmplitude call after start returns 0, so the first update reports 0
            // dB at about 0 ms and then schedules the loop.
            updateStatus();
        } catch (Exception e) {
            // No microphone or no permission.
            mMediaRecorder.release();
            mMediaRecorder = null;
            ToastUtil.showToast(mContext, "录音失败，请检查录音权限");
        }
    }

    /**
     * Ends the recording and reports the file through onStop.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        // Removed before stopping, so no queued update runs against a recorder that is being
        // released.
        mHandler.removeCallbacks(mUpdateStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after start: no data was recorded.
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (audioStatusUpdateListener != null) {
            // Called even when stop threw, so the reported file may contain no usable audio.
            audioStatusUpdateListener.onStop(filePath);
        }
    }

    /**
     * Ends the recording without reporting it and deletes its file.
     */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mUpdateStatusTimer);
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after start: no data was recorded.
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    private void updateStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        double ratio = mMediaRecorder.getMaxAmplitude();
        // The amplitude is the peak since the previous call, converted as 20·log10 relative to 1.
        // For example, 1000 gives 60 dB and 10 gives 20 dB. Values of 0 or 1 give 0, which also
        // avoids log10(0).
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
        }
        // Re-posted on every run, so updates continue until the callback is removed or
        // mMediaRecorder becomes null.
        mHandler.postDelayed(mUpdateStatusTimer, UPDATE_INTERVAL);
    }
}
