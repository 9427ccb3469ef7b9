/*
 * Extends the base control bar by finding the full-screen button in the layout the superclass has
 * already inflated. It gives the button its icon and makes it visible. The screen then wires the
 * click listener and can hide the button or change its icon.
 */
package fenlatro.oep.view.media;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fenlatro.oep.R;

/**
 * The control bar the live screens use: the IjkMediaController bar plus a full-screen button at
 * its right end, whose click the screen handles.
 */
public class IjkAndroidMediaController extends IjkMediaController {

    private final ImageView mFullScreenButton;

    /**
     * @param useFastForward whether the bar has rewind and fast-forward buttons
     */
    public IjkAndroidMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
        // The superclass constructor has already inflated the layout into this view, so the button
        // can be looked up here.
        mFullScreenButton = findViewById(R.id.media_ctrl_fullscreen);
        mFullScreenButton.setImageResource(R.drawable.btn_to_fullscreen);
        mFullScreenButton.setVisibility(View.VISIBLE);
    }

    /** The full-screen button (an ImageView, so the screen can swap its icon). */
    public View getFullScreenButton() {
        return mFullScreenButton;
    }

    public void setFullScreenListener(View.OnClickListener listener) {
        mFullScreenButton.setOnClickListener(listener);
    }

    public void showFullScreenButtonController(boolean show) {
        mFullScreenButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
