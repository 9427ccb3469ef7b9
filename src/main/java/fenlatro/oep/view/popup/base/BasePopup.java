/*
 * Wraps a PopupWindow behind chained setters that each return the subclass type T. Settings are
 * kept in fields until apply copies them into a newly built window. The setters for size,
 * animation, focus and outside touch also update a window that already exists, while the dim
 * settings are read only when showing. The first show builds the window and, when dimming is on,
 * adds a black overlay drawable to the host Activity's root view. onDismiss removes that overlay
 * and then calls the subclass hook.
 */
package fenlatro.oep.view.popup.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: wraps a PopupWindow and lets subclasses describe it with chained
 * setters. A subclass sets its content and size in initAttributes and looks up its views in
 * initViews; apply builds the window, and the show methods build it first if apply was not called.
 *
 * @param <T> the subclass itself, returned by the chained setters
 */
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * Must be the host Activity for showAtBottom, showAtCenter and dimming; apply needs it only to
     * inflate a layout id.
     */
    protected Context mContext;

    private PopupWindow mPopupWindow;
    /**
     * Holds either a given view or the one inflated from mLayoutId; each setContentView clears the
     * other source, so only one remains.
     */
    private View mContentView;
    /**
     * 0 means there is no layout to inflate.
     */
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mAnimationStyle;
    private boolean mFocusable = true;
    private boolean mOutsideTouchable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    /**
     * Non-null exactly while the dim is on the overlay, which keeps a second show from adding a
     * second dim.
     */
    private ColorDrawable mDimDrawable;

    /**
     * Sets the content, size and window flags with the setters below.
     */
    protected abstract void initAttributes();

    /**
     * Called once the content view exists, to look up its views and set their listeners.
     */
    protected abstract void initViews(View view, T popup);

    /**
     * Called after the window was dismissed and the dim was removed.
     */
    protected void onPopupWindowDismiss() {
    }

    public T setContext(Context context) {
        this.mContext = context;
        return self();
    }

    public T setContentView(int layoutId) {
        // Dropping the old view makes the next apply inflate the new layout.
        this.mContentView = null;
        this.mLayoutId = layoutId;
        return self();
    }

    public T setContentView(View contentView) {
        this.mContentView = contentView;
        this.mLayoutId = 0;
        return self();
    }

    public T setWidth(int width) {
        this.mWidth = width;
        // Before apply there is no window yet, and the value waits in the field until apply copies
        // it.
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(width);
        }
        return self();
    }

    public T setHeight(int height) {
        this.mHeight = height;
        if (mPopupWindow != null) {
            mPopupWindow.setHeight(height);
        }
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        if (mPopupWindow != null) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        return self();
    }

    public T setFocusable(boolean focusable) {
        this.mFocusable = focusable;
        if (mPopupWindow != null) {
            mPopupWindow.setFocusable(focusable);
        }
        return self();
    }

    public T setOutsideTouchable(boolean outsideTouchable) {
        this.mOutsideTouchable = outsideTouchable;
        if (mPopupWindow != null) {
            mPopupWindow.setOutsideTouchable(outsideTouchable);
        }
        return self();
    }

    /**
     * Focus and dismissal by an outside touch together; with false the popup stays until a view in
     * it dismisses it.
     */
    public T setFocusAndOutsideEnable(boolean enable) {
        setFocusable(enable);
        return setOutsideTouchable(enable);
    }

    /**
     * Dims the host Activity behind the popup while it shows.
     */
    public T setBackgroundDimEnable(boolean enable) {
        this.mBackgroundDimEnable = enable;
        return self();
    }

    /**
     * Darkness of the dim, from 0 (none) to 1 (black).
     */
    public T setDimValue(float dimValue) {
        this.mDimValue = dimValue;
        return self();
    }

    /**
     * Builds the window: attributes first, then the content view, then the subclass views. Each
     * call builds it anew, so data set before the call is shown.
     */
    public T apply() {
        // initAttributes runs on every apply, so its setters overwrite any matching value set on
        // the popup before the call.
        initAttributes();
        // An inflated view is kept in mContentView, so a later apply reuses it rather than
        // inflating again. With neither source set, initViews receives null.
        if (mContentView == null && mLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight);
        mPopupWindow.setAnimationStyle(mAnimationStyle);
        mPopupWindow.setFocusable(mFocusable);
        mPopupWindow.setOutsideTouchable(mOutsideTouchable);
        // Without a background an outside touch is not delivered to the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Every dismissal, however it happens, reaches onDismiss, so the dim is always cleared.
        mPopupWindow.setOnDismissListener(this);
        // self() is passed so subclass code gets the concrete type without a cast.
        initViews(mContentView, self());
        return self();
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * A view of the content, typed as the caller expects.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        // Needs the content view, so call it only after apply or a show.
        return (V) mContentView.findViewById(id);
    }

    public boolean isShowing() {
        // False before the first apply.
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Built before dimming and showing, so initViews has run by the time the window appears.
        checkApplied();
        // The dim goes onto the Activity's own view tree before the popup's window opens above it.
        showDim();
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showAsDropDown(View anchor) {
        checkApplied();
        showDim();
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * Shows at the bottom of the host Activity's window.
     */
    public void showAtBottom() {
        showAtLocation(getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows in the middle of the host Activity's window.
     */
    public void showAtCenter() {
        showAtLocation(getDecorView(), Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        clearDim();
        onPopupWindowDismiss();
    }

    private void checkApplied() {
        if (mPopupWindow == null) {
            apply();
        }
    }

    private View getDecorView() {
        // Casts mContext, so the centre and bottom shows need an Activity context; showDim checks
        // for this itself.
        return ((Activity) mContext).getWindow().getDecorView();
    }

    private void showDim() {
        // No dim when it is disabled, when the context is not an Activity, or when one is already
        // showing.
        if (!mBackgroundDimEnable || !(mContext instanceof Activity) || mDimDrawable != null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getDecorView().getRootView();
        mDimDrawable = new ColorDrawable(Color.BLACK);
        // The bounds are the root's size at show time.
        mDimDrawable.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        // 0.7 gives (int) 178.5, which is 178 of 255.
        mDimDrawable.setAlpha((int) (255 * mDimValue));
        parent.getOverlay().add(mDimDrawable);
    }

    private void clearDim() {
        // Nothing to remove when dimming was off or nothing was added.
        if (mDimDrawable == null) {
            return;
        }
        ViewGroupOverlay overlay = ((ViewGroup) getDecorView().getRootView()).getOverlay();
        overlay.remove(mDimDrawable);
        // Cleared so that the next show can add a dim again.
        mDimDrawable = null;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        // Unchecked; it holds as long as each subclass names itself as T.
        return (T) this;
    }
}
