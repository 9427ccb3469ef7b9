// Stand-in for Huawei HMS Scan Kit (not served by the registry): only the members this app calls, written from its callers.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * The camera scanning view. The Huawei camera service has no counterpart here: the view shows
 * nothing and there is no torch to switch. What the camera sees is the picture named by the system
 * property {@code oep.camera.picture}: once started, the view decodes it (ScanUtil, zxing) and hands
 * a code it finds to the result callback on the main thread; with no setting, or no code in the
 * picture, it delivers nothing.
 */
public class RemoteView extends FrameLayout {

    public interface OnLightVisibleCallback {
        void onVisibleChanged(boolean visible);
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private OnLightVisibleCallback mLightVisibleCallback;
    private OnResultCallback mResultCallback;

    private RemoteView(Context context) {
        super(context);
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallback callback) {
        mLightVisibleCallback = callback;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        mResultCallback = callback;
    }

    /**
     * Empty here, like the other lifecycle methods except onStart. In Scan Kit these methods open,
     * run, pause and release the camera.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
        String picture = System.getProperty("oep.camera.picture");
        Bitmap bitmap = picture == null ? null : BitmapFactory.decodeFile(picture);
        if (bitmap == null || mResultCallback == null) {
            return;
        }
        final HmsScan[] result = ScanUtil.decodeWithBitmap(getContext(), bitmap, new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create());
        if (result.length > 0) {
            new Handler(Looper.getMainLooper()).post(() -> mResultCallback.onResult(result));
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    /** Whether the torch is on. */
    public boolean getLightStatus() {
        return false;
    }

    /** Toggles the torch; there is none, so it stays off. */
    public boolean switchLight() {
        return false;
    }

    public static class Builder {

        private Activity mContext;
        private Rect mBoundingBox;
        private int mFormat;

        public Builder setContext(Activity context) {
            mContext = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            mBoundingBox = boundingBox;
            return this;
        }

        public Builder setFormat(int format) {
            mFormat = format;
            return this;
        }

        /**
         * The bounding box and format are stored but never used, so the whole picture is decoded
         * for every format. Scan Kit limits scanning to them.
         */
        public RemoteView build() {
            return new RemoteView(mContext);
        }
    }
}
