/*
 * EditText that keeps a clear drawable in the right compound-drawable slot and shows or hides it
 * as the text changes, and that empties the field when a touch is released inside that slot's
 * area. The constructor picks and sizes the drawable, onTextChanged toggles it, and onTouchEvent
 * reads the slot back to decide whether a release hits it.
 */
package fenlatro.oep.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * EditText with a clear icon at its right end: the icon shows while the field holds text, and a
 * tap on it empties the field. The icon is the layout's drawableRight, or a delete
 * icon when the layout sets none.
 */
public class ClearEditText extends EditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right slot of getCompoundDrawables, whose order is left, top, right,
        // bottom.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_delete);
        }
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing for a drawable
        // without bounds, so the size is set once here and reused on every toggle.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    /**
     * Shows or hides the clear icon; the other compound drawables are kept.
     */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // All four slots are rebuilt from their current values, so only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the EditText constructor before the icon exists.
        if (mClearDrawable != null) {
            setClearIconVisible(!TextUtils.isEmpty(text));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check is on the right slot rather than on mClearDrawable, so a hidden icon never
        // catches a tap.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // A release over the icon area clears the text instead of moving the cursor.
            boolean onIcon = event.getX() > (getWidth() - getTotalPaddingRight())
                    && event.getX() < (getWidth() - getPaddingRight());
            // The hit area lies between the inner edge of the right padding and the view's
            // padding: with width 600, paddingRight 10 and total right padding 70, an x between
            // 530 and 590 counts.
            if (onIcon) {
                // setText goes through onTextChanged, which hides the icon again; returning true
                // keeps the release from reaching the EditText.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
