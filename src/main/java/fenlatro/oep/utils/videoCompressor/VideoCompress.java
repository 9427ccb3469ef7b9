/*
 * Compresses a video file in the background. compressVideoLow starts a named thread that runs
 * transcode and reports back on the main thread through a Handler, deleting the output file when
 * anything fails. transcode feeds the first video track from a MediaExtractor into a decoder. It
 * scales each decoded YUV frame into an H.264 encoder's input Image with scaleYuv, and
 * EncoderOutput moves the encoded frames into a MediaMuxer. Only after the video reaches end of
 * stream does copyAudio append the first audio track unchanged, read through a second extractor,
 * before the muxer is stopped. onStart runs on the caller's thread before the work begins.
 */
package fenlatro.oep.utils.videoCompressor;

import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to a smaller MP4: the picture is scaled down so its longer side is at most
 * LOW_MAX_SIDE pixels and encoded as H.264 at LOW_BIT_RATE; the audio track is copied as it is.
 * The work runs on a background thread; the listener is called on the main thread with the
 * progress in percent (0-100).
 */
public class VideoCompress {

    /**
     * Limit for the longer side. A 1920x1080 source gives scale 640/1920 = 1/3, and rounding to
     * multiples of 16 then gives a 640x368 output (360/16 = 22.5 rounds to 23).
     */
    private static final int LOW_MAX_SIDE = 640;
    /**
     * Target bit rate in bits per second, here 600 kbit/s.
     */
    private static final int LOW_BIT_RATE = 600 * 1000;
    private static final int FRAME_RATE = 25;
    /**
     * Key frame interval in seconds, so at 25 fps about every 50th frame is a sync frame.
     */
    private static final int I_FRAME_INTERVAL = 2;
    /**
     * Wait in microseconds for each dequeue call. A call that times out returns a negative index,
     * and the loop simply tries again on a later pass.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * onStart is called on the calling thread; the other callbacks are posted to the main thread,
     * and exactly one of onSuccess or onFail ends each run.
     */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    private VideoCompress() {
    }

    /**
     * Returns at once, so the listener is the only way to learn the outcome. Any exception thrown
     * inside transcode counts as failure.
     */
    public static void compressVideoLow(final String srcPath, final String destPath, final CompressListener listener) {
        // Bound to the main looper, so the callbacks land on the UI thread whichever thread calls
        // this method.
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success;
                try {
                    success = transcode(srcPath, destPath, new ProgressCallback() {
                        @Override
                        public void onProgress(final float percent) {
                            // Each value is posted, so it reaches the listener in order and before
                            // the final result, which is posted later on the same handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(percent);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    success = false;
                }
                // A partly written file is removed. File.delete only returns false when nothing
                // was created, as happens when the source has no video track.
                if (!success) {
                    new File(destPath).delete();
                }
                // Copied into a final local so the posted Runnable can read it.
                final boolean result = success;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }, "VideoCompress").start();
    }

    /**
     * Lets transcode report progress without knowing about threads; compressVideoLow supplies an
     * implementation that reposts to the main thread.
     */
    private interface ProgressCallback {
        void onProgress(float percent);
    }

    /**
     * Returns true only when the encoder reached end of stream and a video track was added to the
     * muxer. It returns false when the source has no video track, when a frame cannot be had as an
     * Image, or when the encoder never reported a format. Exceptions pass to the caller.
     */
    private static boolean transcode(String srcPath, String destPath, ProgressCallback callback) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(srcPath);
        int videoTrack = -1;
        int audioTrack = -1;
        // Takes the first video track and the first audio track; later tracks of either kind are
        // ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (videoTrack < 0 && mime.startsWith("video/")) {
                videoTrack = i;
            } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                audioTrack = i;
            }
        }
        if (videoTrack < 0) {
            extractor.release();
            return false;
        }
        MediaFormat inputFormat = extractor.getTrackFormat(videoTrack);
        int srcWidth = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int srcHeight = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        // A duration of 0 means unknown and turns progress reports off.
        long durationUs = inputFormat.containsKey(MediaFormat.KEY_DURATION) ? inputFormat.getLong(MediaFormat.KEY_DURATION) : 0;
        // Capped at 1, so small videos are never enlarged beyond rounding: a 480x360 source keeps
        // scale 1 and becomes 480x368.
        float scale = Math.min(1f, (float) LOW_MAX_SIDE / Math.max(srcWidth, srcHeight));
        // H.264 encoders want even sizes, many want multiples of 16.
        int dstWidth = Math.max(16, Math.round(srcWidth * scale / 16) * 16);
        // Rounds to the nearest multiple of 16 rather than down, so an axis may come out a few
        // pixels larger than the scaled size, and never smaller than 16.
        int dstHeight = Math.max(16, Math.round(srcHeight * scale / 16) * 16);

        MediaMuxer muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        // Rotation is written only as a hint in the output file; the pixels themselves are not
        // rotated.
        muxer.setOrientationHint(getRotation(srcPath));

        MediaCodec decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
        // Asks for flexible YUV 4:2:0 output so each decoded frame can be read as an Image with
        // three planes for scaleYuv.
        inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        decoder.configure(inputFormat, null, null, 0);

        // Neither codec gets a surface, so every frame passes through Images on this thread.
        MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, dstWidth, dstHeight);
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, LOW_BIT_RATE);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        MediaCodec encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        decoder.start();
        encoder.start();
        // Only the video track is read here; copyAudio reads the audio later with its own
        // extractor.
        extractor.selectTrack(videoTrack);

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The audio format is handed over now because the muxer needs all its tracks before start,
        // and drain starts it as soon as the encoder's format arrives.
        EncoderOutput output = new EncoderOutput(encoder, muxer, audioTrack >= 0 ? extractor.getTrackFormat(audioTrack) : null);
        boolean inputDone = false;
        boolean decodeDone = false;
        // Starts at -1 so the first percent, even 0, is always reported.
        int lastPercent = -1;
        try {
            // Ends only once the encoder's end-of-stream buffer has been drained. Each pass feeds
            // at most one sample to the decoder, moves at most one decoded frame to the encoder,
            // and drains at most one encoder output.
            while (!output.done) {
                if (!inputDone) {
                    int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer buffer = decoder.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(buffer, 0);
                        // A negative size means the track has no more samples; an empty buffer
                        // with the end-of-stream flag tells the decoder to flush.
                        if (size < 0) {
                            decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // The sample time is carried through the decoder and becomes the
                            // encoded frame's time.
                            decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (outIndex >= 0) {
                        boolean eos = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        // The encoder's output is drained while waiting, or a full encoder would
                        // never free an input buffer.
                        int encIndex;
                        while ((encIndex = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                            output.drain();
                        }
                        // The decoder's end-of-stream flag is passed on to the encoder, with or
                        // without a frame, so the encoder ends right after the last frame.
                        int flags = eos ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                        if (info.size > 0) {
                            Image src = decoder.getOutputImage(outIndex);
                            Image dst = encoder.getInputImage(encIndex);
                            // Both codecs must expose their buffers as Images. Returning here
                            // still releases the codecs, extractor and muxer in finally.
                            if (src == null || dst == null) {
                                return false;
                            }
                            scaleYuv(src, dst);
                            // The size is one YUV 4:2:0 frame, a full-size luma plane plus two
                            // quarter-size chroma planes: 640x368 gives 353280 bytes.
                            encoder.queueInputBuffer(encIndex, 0, dstWidth * dstHeight * 3 / 2, info.presentationTimeUs, flags);
                            if (durationUs > 0) {
                                // Integer percent of the source duration, capped at 100; with a 10
                                // s duration, a frame at 2.5 s gives 25. Only changes are
                                // reported.
                                int percent = (int) Math.min(100, info.presentationTimeUs * 100 / durationUs);
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    callback.onProgress(percent);
                                }
                            }
                        } else {
                            // An empty decoder buffer still uses up an encoder input, so the
                            // end-of-stream flag, if set, is not lost.
                            encoder.queueInputBuffer(encIndex, 0, 0, info.presentationTimeUs, flags);
                        }
                        // Released only after scaleYuv has read the frame's Image.
                        decoder.releaseOutputBuffer(outIndex, false);
                        decodeDone = eos;
                    }
                }
                // Draining on every pass stops the encoder from filling up and lets the muxer
                // start as soon as the format is known.
                output.drain();
            }
            // A negative index means the encoder never reported a format, so the muxer never
            // started and there is nothing to finish.
            if (output.videoTrack < 0) {
                return false;
            }
            // Audio is written after all the video, so the muxer receives the samples grouped by
            // track rather than interleaved in time.
            if (output.audioTrack >= 0) {
                copyAudio(srcPath, audioTrack, muxer, output.audioTrack);
            }
            // stop finishes the MP4 and runs only on success; release in finally runs in every
            // case.
            muxer.stop();
            return true;
        } finally {
            decoder.release();
            encoder.release();
            extractor.release();
            muxer.release();
        }
    }

    /**
     * Moves encoded frames from the encoder into the muxer. The muxer is started when the
     * encoder reports its output format, with the audio track (if any) added beside it.
     */
    private static class EncoderOutput {
        private final MediaCodec encoder;
        private final MediaMuxer muxer;
        private final MediaFormat audioFormat;
        /**
         * Reused for every dequeue; it holds the size, time and flags of the last output buffer.
         */
        private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        /**
         * Muxer track index of the video, -1 until the output format arrives; transcode reads it
         * to tell whether the muxer ever started.
         */
        int videoTrack = -1;
        /**
         * Stays -1 when the source has no audio.
         */
        int audioTrack = -1;
        /**
         * Set from the flags of each drained buffer; it turns true on the encoder's end-of-stream
         * buffer and so ends transcode's loop.
         */
        boolean done = false;

        EncoderOutput(MediaCodec encoder, MediaMuxer muxer, MediaFormat audioFormat) {
            this.encoder = encoder;
            this.muxer = muxer;
            this.audioFormat = audioFormat;
        }

        void drain() {
            // Handles at most one result per call; other negative results, such as
            // try-again-later, are ignored.
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            // The format is reported before the first frame, so the tracks are added and the muxer
            // started here, ahead of any writeSampleData.
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                videoTrack = muxer.addTrack(encoder.getOutputFormat());
                if (audioFormat != null) {
                    audioTrack = muxer.addTrack(audioFormat);
                }
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer encoded = encoder.getOutputBuffer(index);
                // Codec config data is skipped because the muxer takes it from the track format.
                // Empty buffers and anything that arrives before the muxer starts are dropped.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && videoTrack >= 0) {
                    muxer.writeSampleData(videoTrack, encoded, info);
                }
                done = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                encoder.releaseOutputBuffer(index, false);
            }
        }
    }

    /**
     * Copies every sample of the given source track into the muxer as it is, without decoding, and
     * marks sync samples as key frames. It must run after the muxer has started and before it
     * stops.
     */
    private static void copyAudio(String srcPath, int audioTrack, MediaMuxer muxer, int muxerAudioTrack) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(srcPath);
            extractor.selectTrack(audioTrack);
            MediaFormat format = extractor.getTrackFormat(audioTrack);
            // Sized from the track's largest sample when the format gives it, otherwise 256 KiB;
            // every sample must fit in this buffer.
            int maxSize = format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            // A single heap buffer is reused: each sample is read at offset 0, and writeSampleData
            // takes size bytes from there.
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) {
                    break;
                }
                info.set(0, size, extractor.getSampleTime(),
                        (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                muxer.writeSampleData(muxerAudioTrack, buffer, info);
                extractor.advance();
            }
        } finally {
            extractor.release();
        }
    }

    /**
     * Nearest-neighbour scaling of a YUV 4:2:0 image into another, plane by plane.
     */
    private static void scaleYuv(Image src, Image dst) {
        // Only the crop rectangle of the decoded image is read, so any padding rows or columns the
        // decoder adds are left out.
        Rect crop = src.getCropRect();
        Image.Plane[] srcPlanes = src.getPlanes();
        Image.Plane[] dstPlanes = dst.getPlanes();
        for (int p = 0; p < 3; p++) {
            // Planes 1 and 2 are chroma at half width and height, so every coordinate is halved
            // with a shift: a 1280x720 crop maps to 640x360 chroma samples.
            int shift = p == 0 ? 0 : 1;
            int srcLeft = crop.left >> shift;
            int srcTop = crop.top >> shift;
            int srcW = crop.width() >> shift;
            int srcH = crop.height() >> shift;
            int dstW = dst.getWidth() >> shift;
            int dstH = dst.getHeight() >> shift;
            ByteBuffer in = srcPlanes[p].getBuffer();
            ByteBuffer out = dstPlanes[p].getBuffer();
            // Row and pixel strides are used instead of assuming packed planes, so planar and
            // interleaved chroma layouts are both read correctly.
            int inRow = srcPlanes[p].getRowStride();
            int inPixel = srcPlanes[p].getPixelStride();
            int outRow = dstPlanes[p].getRowStride();
            int outPixel = dstPlanes[p].getPixelStride();
            for (int y = 0; y < dstH; y++) {
                // Picks the source row in proportion, using integer division. Scaling 720 rows
                // into 368, y = 1 takes row 1 and y = 367 takes row 718.
                int sy = srcTop + y * srcH / dstH;
                for (int x = 0; x < dstW; x++) {
                    int sx = srcLeft + x * srcW / dstW;
                    // Absolute get and put leave the buffers' positions untouched.
                    out.put(y * outRow + x * outPixel, in.get(sy * inRow + sx * inPixel));
                }
            }
        }
    }

    /**
     * Rotation in degrees from the file's metadata, or 0 when it is missing, cannot be read or is
     * not a number.
     */
    private static int getRotation(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            return rotation != null ? Integer.parseInt(rotation) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            // Errors from release are ignored so that they cannot replace the result already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
