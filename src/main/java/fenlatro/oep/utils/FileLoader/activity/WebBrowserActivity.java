/*
 * Shows one URL in a Tencent X5 WebView inside a toolbar screen. startAty passes the URL as an
 * extra, and onCreate configures the view and loads it. The two clients keep navigation inside the
 * view and drive the progress bar and title. onKeyDown handles back navigation, and onDestroy
 * releases the view.
 */
package fenlatro.oep.utils.FileLoader.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;

/**
 * In-app browser on the X5 WebView. The title follows the page title; back steps through the
 * page history before leaving.
 */
public class WebBrowserActivity extends BaseActivity {

    private static final String EXTRA_URL = "URL";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView tvTitle;

    public static void startAty(Context context, String url) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // A context that is not an activity cannot start an activity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_x5);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.pbWebBrowser);
        mWebView = (WebView) findViewById(R.id.wvWebBrowser);

        WebSettings webSettings = mWebView.getSettings();
        // Scripts, pop-up windows, DOM storage and the database API are on so that script-heavy
        // pages work; file access lets pages load local files.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Wide viewport together with overview mode lays a desktop page out at its own width and
        // then zooms it to fit the screen. The zoom settings then let the user pinch in.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // Links open in this browser, not in an outside app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true keeps the WebView from handing the URL
                // elsewhere.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Below 100, for example at 40, the bar shows that value; at 100 it hides.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumed only when the page has history; otherwise the default handling closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stopping first ends any pending load before destroy releases the view.
        mWebView.stopLoading();
        mWebView.destroy();
        super.onDestroy();
    }
}
