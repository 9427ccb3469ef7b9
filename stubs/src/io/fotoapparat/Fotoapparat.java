// Stand-in for Fotoapparat 1.x (not served by the registry): only the members this app calls, written from its callers.
package io.fotoapparat;

import android.content.Context;

import io.fotoapparat.log.Logger;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Size;
import io.fotoapparat.parameter.selector.SelectorFunction;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

/**
 * One configured camera. The camera is a device this stand-in does not drive: no camera is ever
 * available, starting shows no preview and a picture request yields no photo.
 */
public class Fotoapparat {

    private final Logger mLogger;

    /**
     * Only the logger is taken from the builder here. The view, selectors and frame processor it
     * collects are ignored, while Fotoapparat uses them to open and configure the camera.
     */
    private Fotoapparat(FotoapparatBuilder builder) {
        mLogger = builder.mLogger;
    }

    public static FotoapparatBuilder with(Context context) {
        return new FotoapparatBuilder(context);
    }

    /** Whether the device has a camera at the selected lens position that this camera can open. */
    public boolean isAvailable() {
        return false;
    }

    public void start() {
        log("start: no camera available, no preview");
    }

    public void stop() {
        log("stop");
    }

    public void autoFocus() {
        log("autoFocus: no camera available");
    }

    public PhotoResult takePicture() {
        log("takePicture: no camera available, no photo");
        return new PhotoResult();
    }

    private void log(String message) {
        if (mLogger != null) {
            mLogger.log(message);
        }
    }

    public static class FotoapparatBuilder {

        private final Context mContext;
        private CameraView mCameraView;
        private SelectorFunction<Size> mPhotoSizeSelector;
        private SelectorFunction<LensPosition> mLensPositionSelector;
        private FrameProcessor mFrameProcessor;
        private Logger mLogger;

        FotoapparatBuilder(Context context) {
            mContext = context;
        }

        public FotoapparatBuilder into(CameraView cameraView) {
            mCameraView = cameraView;
            return this;
        }

        public FotoapparatBuilder photoSize(SelectorFunction<Size> selector) {
            mPhotoSizeSelector = selector;
            return this;
        }

        public FotoapparatBuilder lensPosition(SelectorFunction<LensPosition> selector) {
            mLensPositionSelector = selector;
            return this;
        }

        public FotoapparatBuilder frameProcessor(FrameProcessor frameProcessor) {
            mFrameProcessor = frameProcessor;
            return this;
        }

        public FotoapparatBuilder logger(Logger logger) {
            mLogger = logger;
            return this;
        }

        /**
         * No check here, while the Fotoapparat builder throws IllegalStateException when no camera
         * view was given.
         */
        public Fotoapparat build() {
            return new Fotoapparat(this);
        }
    }
}
