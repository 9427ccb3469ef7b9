/*
 * Opens a URL from the launching intent in a WebView, with a toolbar that shows an optional title.
 * onCreate calls initIntent, initActionBar and loadWeb in that order; the later two read the link
 * and title fields that initIntent sets. The back key first steps back through the page history
 * and only then leaves the activity.
 */
package fenlatro.oep.module.other;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class WebActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_title)
    private TextView title_tv;

    private Intent intent;
    private Bundle bundle;

    @ViewInject(fenlatro.oep.R.id.wv_webview)
    private WebView webView;

    private String link;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_web);

        x.view().inject(this);
        initIntent();
        initActionBar();
        loadWeb();
    }

    public void initActionBar(){
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Clears the action bar's own title so that only the custom TextView shows one.
        actionBar.setTitle(null);

        // The title text is replaced only when non-empty; otherwise the layout's text remains.
        if(title != null && !title.isEmpty()){
            title_tv.setText(title);
        }
    }

    private void initIntent(){
        // Any exception, such as missing extras leaving the bundle null, is printed and leaves
        // link and title null.
        try{
            intent = getIntent();
            bundle = intent.getExtras();
            link = bundle.getString("URL");
            title = bundle.getString("Title");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadWeb(){
        try{
            String link = this.link;

            // A plain WebViewClient makes clicked links load inside this view.
            webView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setSupportZoom(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            webView.loadUrl(link);
            // The software layer type is applied on API 11 and above, after loading has started.
            if (Build.VERSION.SDK_INT >= 11) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any; once there is none, default
        // handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
