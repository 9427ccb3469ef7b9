/*
 * Builder started by with(). setEmotionView and bindToEditText must run before build(), a touch or
 * a click, because build and the listeners use both views; bindToContent must run before any swap
 * locks the content. Each swap between keyboard and panel first fixes the content view at its
 * current pixel height. It then changes which of the two is shown and restores the content's
 * layout UNLOCK_DELAY later. The keyboard height is measured from the window's visible frame. It
 * is also saved in SharedPreferences, so the panel can take that height when it opens with the
 * keyboard closed.
 */
package fenlatro.oep.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches between the soft keyboard and the emotion panel below the chat input. The panel takes
 * the keyboard's last known height, and the content above is held at its height while one is
 * swapped for the other, so the content does not jump.
 */
public class EmotionKeyboard {

    private static final String SHARE_PREFERENCE_NAME = "EmotionKeyboard";
    /**
     * Preference key holding the last measured keyboard height in pixels.
     */
    private static final String SHARE_PREFERENCE_SOFT_INPUT_HEIGHT = "soft_input_height";
    /**
     * Time given to the keyboard to open or close before the content may change height again.
     */
    private static final long UNLOCK_DELAY = 200L;

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private SharedPreferences mSp;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;
    /**
     * Layout height and weight the content had before the first lock; the delayed unlock puts them
     * back.
     */
    private int mLockedHeight;
    private float mLockedWeight;
    /**
     * Counts pending locks, so swaps that overlap within the delay save the layout once and
     * restore it only after the last unlock. For example, two taps give count 2, then 1 (no
     * restore), then 0 (restore).
     */
    private int mLockCount;

    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard emotionKeyboard = new EmotionKeyboard();
        emotionKeyboard.mActivity = activity;
        emotionKeyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        emotionKeyboard.mSp = activity.getSharedPreferences(SHARE_PREFERENCE_NAME, Context.MODE_PRIVATE);
        return emotionKeyboard;
    }

    /**
     * The emotion panel, shown in place of the keyboard.
     */
    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    /**
     * The content above the input bar, held at its height while keyboard and panel are swapped.
     */
    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * A touch on the input closes an open panel and brings up the keyboard instead.
     */
    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        // Focus on the input is needed for the keyboard to open on it.
        mEditText.requestFocus();
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts on the release only. Returning false lets the EditText handle the touch as
                // usual, moving the cursor and taking focus.
                if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
                return false;
            }
        });
        return this;
    }

    /**
     * The button that opens the panel, or goes back to the keyboard while the panel is open.
     */
    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else if (isSoftInputShown()) {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                } else {
                    // With neither one shown there is no lock, so the content shrinks to make room
                    // for the panel.
                    showEmotionLayout();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard build() {
        // The window resizes for the keyboard, and the keyboard stays closed until asked for.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        hideSoftInput();
        return this;
    }

    /**
     * Closes the panel when it is open, and reports the back press as handled in that case.
     */
    public boolean interceptBackPress() {
        if (mEmotionLayout.isShown()) {
            // Back only closes the panel; no keyboard opens in its place.
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    /**
     * Closes the panel; with showSoftInput the keyboard opens in its place.
     */
    public void hideEmotionLayout(boolean showSoftInput) {
        // When the panel is already hidden, nothing happens, and the keyboard is not shown either.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void showEmotionLayout() {
        // A keyboard that is open now is measured, and its height is saved on the way.
        int softInputHeight = getSupportSoftInputHeight();
        if (softInputHeight == 0) {
            // With the keyboard closed, the saved height is used, or 250 dp when none has been
            // saved yet.
            softInputHeight = mSp.getInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, getDefaultPanelHeight());
        }
        hideSoftInput();
        // Writes into the panel's existing layout params, so the panel must already sit in a
        // layout; making it visible lays it out at that height.
        mEmotionLayout.getLayoutParams().height = softInputHeight;
        mEmotionLayout.setVisibility(View.VISIBLE);
    }

    private void lockContentHeight() {
        // Post-increment: only the call that finds the count at 0 saves and fixes the layout.
        if (mLockCount++ > 0) {
            return;
        }
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        mLockedHeight = params.height;
        params.height = mContentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            // A weighted child of a LinearLayout gets a share of the spare space, so the weight is
            // zeroed while the height is fixed.
            mLockedWeight = ((LinearLayout.LayoutParams) params).weight;
            ((LinearLayout.LayoutParams) params).weight = 0.0F;
        }
        mContentView.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the last pending unlock restores the layout.
                if (--mLockCount > 0) {
                    return;
                }
                ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                params.height = mLockedHeight;
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).weight = mLockedWeight;
                }
                mContentView.setLayoutParams(params);
            }
        }, UNLOCK_DELAY);
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // The show request is posted to a later message of the view's queue, after requestFocus.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private boolean isSoftInputShown() {
        return getSupportSoftInputHeight() != 0;
    }

    /**
     * Height of the open keyboard: what the visible frame lacks of the screen height; 0 when the
     * keyboard is closed. A measured height is kept for the panel.
     */
    private int getSupportSoftInputHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = mActivity.getWindow().getDecorView().getRootView().getHeight();
        // Example: root height 1920 and frame bottom 1100 give 820 px for the keyboard.
        int softInputHeight = screenHeight - r.bottom;
        // A small remainder is the navigation bar, not a keyboard.
        if (softInputHeight <= getDefaultPanelHeight() / 3) {
            return 0;
        }
        // The height is saved each time a keyboard is measured; apply writes in the background.
        mSp.edit().putInt(SHARE_PREFERENCE_SOFT_INPUT_HEIGHT, softInputHeight).apply();
        return softInputHeight;
    }

    private int getDefaultPanelHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250,
                mActivity.getResources().getDisplayMetrics());
    }
}
