/*
 * Shows saved editor HTML with input switched off, using the same queued script path as
 * RichEditor.
 */
package fenlatro.oep.view.richEditor.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * RichEditor that also shows content saved from a rich editor for reading.
 */
public class RichEditorNew extends RichEditor {

    public RichEditorNew(Context context) {
        super(context);
    }

    public RichEditorNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditorNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the HTML code saved by a rich editor, read-only so that its links can be followed.
     */
    public void loadRichEditorCode(String code) {
        // Queued before setHtml, so input is already off when the content arrives, whether or not
        // the page has loaded yet.
        exec("RE.setInputEnabled(false);");
        setHtml(code);
    }
}
