/*
 * A single shared instance drives one recording at a time. startRecord opens an AudioRecord,
 * reserves the header bytes and hands the record and output stream to a worker thread. That thread
 * copies samples while the volatile isRecording flag is set. stopRecord and cancelRecord both go
 * through finishRecording, which clears the flag, waits for the worker to close the file, then
 * stops and releases the AudioRecord. Only after that does stopRecord rewrite the header from the
 * file's final length. init must give a path before startRecord, and stop and cancel read that
 * same filePath field again.
 */
package fenlatro.oep.utils.audioRecord;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file (16 kHz, mono, 16 bit PCM): init(path), startRecord(),
 * then stopRecord() to keep the file or cancelRecord() to delete it. The samples are written by a
 * background thread; stopRecord returns once the file is complete.
 */
public class AudioRecordManager {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * This is the canonical PCM WAV header: 12 bytes of RIFF descriptor, 24 bytes of fmt chunk and
     * 8 bytes of data chunk header, which makes 44.
     */
    private static final int WAV_HEADER_SIZE = 44;

    private static AudioRecordManager instance;

    private String filePath;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Written on the caller's thread and read in the worker's loop; volatile makes the worker see
     * the false set by finishRecording, so its loop ends.
     */
    private volatile boolean isRecording = false;

    private AudioRecordManager() {
    }

    /**
     * Lazily created under the class lock; the other methods take no lock.
     */
    public static synchronized AudioRecordManager getInstance() {
        if (instance == null) {
            instance = new AudioRecordManager();
        }
        return instance;
    }

    /**
     * Sets the file the next recording is written to.
     */
    public void init(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Starts recording. Throws when the microphone cannot be opened (no permission or in use) or
     * the file cannot be written.
     */
    public void startRecord() throws IOException {
        // A recording still running is ended through stopRecord first, so at most one worker
        // thread and one AudioRecord exist at any time.
        if (isRecording) {
            stopRecord();
        }
        // The same size serves as the AudioRecord buffer and as the chunk the worker reads on each
        // pass.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        // A failed construction is reported through getState rather than an exception, so it is
        // checked here and the native resources are released before throwing.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            audioRecord = null;
            throw new IllegalStateException("AudioRecord could not be initialized");
        }
        File file = new File(filePath);
        // The result of mkdirs is not checked; a directory that could not be made shows up as the
        // IOException from FileOutputStream below.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(file);
            // The header's sizes are filled in when the recording stops.
            stream.write(new byte[WAV_HEADER_SIZE]);
        } catch (IOException e) {
            // On a write failure everything opened so far is closed and isRecording is still
            // false, so a later stopRecord or cancelRecord does nothing.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            audioRecord.release();
            audioRecord = null;
            throw e;
        }
        // The anonymous Runnable needs final locals. The worker holds its own references to the
        // stream and the record, not to the fields.
        final FileOutputStream out = stream;
        audioRecord.startRecording();
        isRecording = true;
        final AudioRecord record = audioRecord;
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[bufferSize];
                try {
                    while (isRecording) {
                        // read waits for audio and returns a byte count or a negative error code;
                        // only positive counts are written, so an error just leads to another pass
                        // while the flag is set.
                        int read = record.read(buffer, 0, buffer.length);
                        if (read > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                } catch (IOException ignored) {
                } finally {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "AudioRecordManager");
        recordThread.start();
    }

    /**
     * Ends the recording and completes the WAV file.
     */
    public void stopRecord() throws IOException {
        // When no recording was running nothing is written, so a second stop call leaves the file
        // untouched.
        if (!finishRecording()) {
            return;
        }
        // finishRecording has joined the worker, so the stream is closed and file.length()
        // includes every sample written.
        writeWavHeader(new File(filePath));
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancelRecord() {
        // The file is deleted only when this call actually ended a running recording.
        if (finishRecording()) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Returns whether a recording was running. The order is: clear the flag, join the worker so
     * the last chunk and the stream close are done, then stop and release the AudioRecord.
     */
    private boolean finishRecording() {
        if (!isRecording) {
            return false;
        }
        isRecording = false;
        try {
            recordThread.join();
        } catch (InterruptedException e) {
            // The interrupt status is restored for the caller, and the teardown continues.
            Thread.currentThread().interrupt();
        }
        recordThread = null;
        try {
            // stop throws IllegalStateException when the record is not in a recording state; the
            // exception is ignored so that release still runs.
            audioRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        audioRecord.release();
        audioRecord = null;
        return true;
    }

    private void writeWavHeader(File file) throws IOException {
        // Example: one second of audio is 16000 samples × 2 bytes = 32000 bytes, so the file is
        // 32044 bytes long and dataSize is 32000.
        long dataSize = file.length() - WAV_HEADER_SIZE;
        int channels = 1;
        int bitsPerSample = 16;
        // 16000 × 1 × 16 / 8 = 32000 bytes per second.
        long byteRate = (long) SAMPLE_RATE * channels * bitsPerSample / 8;
        byte[] header = new byte[WAV_HEADER_SIZE];
        writeString(header, 0, "RIFF");
        // The RIFF size counts everything after these first 8 bytes: 36 header bytes plus the
        // data, so 32036 in the one-second example.
        writeInt(header, 4, dataSize + 36);
        writeString(header, 8, "WAVE");
        writeString(header, 12, "fmt ");
        // The fmt chunk is 16 bytes long for PCM, and the audio format code 1 on the next line
        // means uncompressed PCM.
        writeInt(header, 16, 16);
        writeShort(header, 20, 1);
        writeShort(header, 22, channels);
        writeInt(header, 24, SAMPLE_RATE);
        writeInt(header, 28, byteRate);
        // Block align: 1 channel × 2 bytes = 2 bytes per sample frame.
        writeShort(header, 32, channels * bitsPerSample / 8);
        writeShort(header, 34, bitsPerSample);
        writeString(header, 36, "data");
        writeInt(header, 40, dataSize);
        // Mode "rw" opens the file without truncating it, so only the first 44 bytes are replaced
        // and the samples stay.
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            raf.seek(0);
            raf.write(header);
        } finally {
            raf.close();
        }
    }

    private static void writeString(byte[] b, int offset, String s) {
        for (int i = 0; i < s.length(); i++) {
            // Each char is narrowed to one byte, which is exact for the ASCII chunk tags used
            // here.
            b[offset + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Writes the value little-endian, as WAV requires, keeping only its low 32 bits. For example,
     * 32036 = 0x7D24 becomes the bytes 0x24, 0x7D, 0x00, 0x00.
     */
    private static void writeInt(byte[] b, int offset, long v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
        b[offset + 2] = (byte) ((v >> 16) & 0xff);
        b[offset + 3] = (byte) ((v >> 24) & 0xff);
    }

    private static void writeShort(byte[] b, int offset, int v) {
        b[offset] = (byte) (v & 0xff);
        b[offset + 1] = (byte) ((v >> 8) & 0xff);
    }
}
