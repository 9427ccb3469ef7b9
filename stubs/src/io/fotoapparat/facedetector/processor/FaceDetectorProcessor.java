// Stand-in for Fotoapparat facedetector (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat.facedetector.processor;

import android.content.Context;

import java.util.List;

import io.fotoapparat.facedetector.Rectangle;
import io.fotoapparat.preview.FrameProcessor;

/**
 * Finds faces in preview frames and reports them to a listener. No preview frames are produced by
 * this stand-in's camera, so the listener is never called.
 */
public class FaceDetectorProcessor implements FrameProcessor {

    public interface OnFacesDetectedListener {
        void onFacesDetected(List<Rectangle> faces);
    }

    private final OnFacesDetectedListener mListener;

    private FaceDetectorProcessor(Builder builder) {
        mListener = builder.mListener;
    }

    public static Builder with(Context context) {
        // The context is ignored here, while the Fotoapparat face detector keeps it to set up its
        // native detector.
        return new Builder();
    }

    public static class Builder {

        private OnFacesDetectedListener mListener;

        Builder() {
        }

        public Builder listener(OnFacesDetectedListener listener) {
            mListener = listener;
            return this;
        }

        public FaceDetectorProcessor build() {
            return new FaceDetectorProcessor(this);
        }
    }
}
