/*
 * Shows one news item opened from the news lists. It reads the CmmNewsVirtual stored under "item"
 * in the intent extras, shows its subject and its creation date as yyyy-MM-dd, and renders its
 * description as HTML in a WebView. The toolbar serves as the action bar, with an up button and a
 * fixed title text.
 */
package fenlatro.oep.module.cmm.cmmNews;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.entity.CmmNewsVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.DateUtils;

/**
 * 首页展示的最新新闻的详细新闻
 */
public class NewsPageListDetails extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(fenlatro.oep.R.id.tv_subject)
    private TextView tv_subject;
    @ViewInject(fenlatro.oep.R.id.tv_greatedTime)
    private TextView tv_greatedTime;

    @ViewInject(fenlatro.oep.R.id.wv_webview)
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(fenlatro.oep.R.layout.news_pagelist_details);
        // Fills the @ViewInject fields from the content view set above, so it must run after
        // setContentView and before any of those fields is used.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The action bar's own title is cleared so that only tv_title shows text.
        actionBar.setTitle(null);
        tv_title.setText("详情");
        intView();
    }

    private void intView() {
        Bundle b = getIntent().getExtras();  //得到传过来的bundle
        CmmNewsVirtual vir = (CmmNewsVirtual) b.getSerializable("item");
        tv_subject.setText(vir.getSubject());
        vir.getCreatedTime();
        vir.getDescription();
        tv_greatedTime.setText(DateUtils.dateToString(vir.getCreatedTime(), "yyyy-MM-dd"));
        simpleJsClick(vir.getDescription());
    }

    //在WebView中加载新闻正文HTML
    public void simpleJsClick(String description) {
        if(description!=null) {
            // The description is loaded as a complete HTML string with a null base URL. When the
            // description is null, nothing is loaded at all.
            webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        }

    }

}
