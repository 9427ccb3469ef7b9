/*
 * A LinearLayout that reports each setVisibility call to one optional listener;
 * EmotionMainFragment uses this to hide the record panel whenever the emoji panel is shown.
 */
package fenlatro.oep.view.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyEmotionLayout extends LinearLayout {
    public MyEmotionLayout(Context context) {
        this(context, null);
    }

    public MyEmotionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyEmotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    interface OnVisibilityChangeListener {
        void onVisibilityChange(int visibility);
    }

    private OnVisibilityChangeListener onVisibilityChangeListener;

    /**
     * The listener runs after the change and on every call, even when the value does not change.
     * Visibility changes that do not go through this method are not reported.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onVisibilityChange(visibility);
        }
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }
}
