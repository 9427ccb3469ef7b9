// Stand-in for Huawei HMS Scan Kit (not served by the registry): only the members this app calls, written from its callers.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * The camera scanning view. Scanning needs the Huawei camera service, which has no counterpart
 * here: the view shows nothing, never delivers a result, and there is no torch to switch.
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

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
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

        public RemoteView build() {
            return new RemoteView(mContext);
        }
    }
}
