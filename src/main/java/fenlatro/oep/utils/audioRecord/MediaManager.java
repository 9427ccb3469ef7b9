/*
 * Each call creates its own MediaMetadataRetriever, reads the duration tag and releases the
 * retriever in finally. A file is therefore read fresh on every query and no state is kept.
 */
package fenlatro.oep.utils.audioRecord;

import android.media.MediaMetadataRetriever;

/**
 * Media facts of recorded audio files.
 */
public class MediaManager {

    private MediaManager() {
    }

    /**
     * Length of an audio file in milliseconds; 0 when it cannot be read.
     */
    public static int getDuration(String filePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The tag is a decimal string of milliseconds. A missing tag gives 0, and a
            // non-numeric one throws NumberFormatException, which the catch below turns into 0.
            return duration != null ? Integer.parseInt(duration) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                // Errors from release are ignored so that the value already computed is still
                // returned.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
