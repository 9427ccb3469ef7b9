/*
 * A text view with no behaviour of its own: both constructors only pass their arguments to
 * AppCompatTextView, so it measures and draws exactly as that class does.
 */
package fenlatro.oep.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view of the exam list that shows an exam's count down.
 */
public class CountDownTextView extends AppCompatTextView {

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
