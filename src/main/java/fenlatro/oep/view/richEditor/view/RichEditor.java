/*
 * Extends the WebView class to load an editor page from the app's assets, and talks to that page
 * only through JavaScript strings sent to its RE object. Every script goes through exec. Until
 * EditorWebViewClient reports that the editor page has finished loading, exec queues scripts in
 * order; at that point the queue is flushed, and from then on scripts run at once. Results of the
 * scripts are never read back.
 */
package fenlatro.oep.view.richEditor.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * HTML editor in an X5 WebView: the page file:///android_asset/rich_editor/editor.html holds an
 * editable area driven through the page's RE object. Calls made before the page has loaded run
 * once it has.
 */
public class RichEditor extends WebView {

    private static final String SETUP_HTML = "file:///android_asset/rich_editor/editor.html";

    /**
     * Becomes true once the setup page has loaded and never goes back to false.
     */
    private boolean isReady = false;
    /**
     * Holds scripts in call order until the page is ready, then they are run and cleared.
     */
    private final List<String> mPendingScripts = new ArrayList<>();

    public RichEditor(Context context) {
        super(context);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        // Set before loadUrl so the client sees the setup page finish.
        setWebViewClient(new EditorWebViewClient());
        loadUrl(SETUP_HTML);
    }

    /**
     * Background of the view and of the editor page; the alpha is not used by the page.
     */
    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
        // Masks off the alpha and formats six hex digits: 0x80FF8800 becomes #FF8800.
        exec("RE.setBackgroundColor('" + String.format("#%06X", 0xFFFFFF & color) + "');");
    }

    /**
     * Replaces the content of the editor.
     */
    public void setHtml(String contents) {
        try {
            // Percent-encoded so any text fits in a JavaScript string; the page decodes it.
            String encoded = URLEncoder.encode(contents, "UTF-8").replace("+", "%20");
            exec("RE.setHtml('" + encoded + "');");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the script in the editor page, or keeps it until the page has loaded.
     */
    protected void exec(String script) {
        if (isReady) {
            evaluateJavascript(script, null);
        } else {
            mPendingScripts.add(script);
        }
    }

    private void onEditorPageFinished() {
        isReady = true;
        // The scripts run in the order exec received them.
        for (String script : mPendingScripts) {
            evaluateJavascript(script, null);
        }
        mPendingScripts.clear();
    }

    /**
     * Client of the editor page: tells the editor when its page has loaded. A subclass set as the
     * client in its place must call through to keep this.
     */
    public static class EditorWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Only the setup page counts, so loading any other URL in this view never marks the
            // editor ready.
            if (view instanceof RichEditor && SETUP_HTML.equals(url)) {
                ((RichEditor) view).onEditorPageFinished();
            }
        }
    }
}
