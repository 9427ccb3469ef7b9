/*
 * Shows one local-culture item handed over in the starting Intent. It reads the serializable
 * "item" extra and puts its subject and its created date, formatted yyyy-MM-dd, into text views.
 * The item's description is rendered as HTML in the WebView. The layout must be set and the views
 * injected before the action bar and the text views are touched.
 */
package fenlatro.oep.module.cmm.cmmLocalCultrues;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.DateUtils;

public class LocalCultruesPageDetails extends BaseActivity {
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
        setContentView(fenlatro.oep.R.layout.news_pagelist_details);
        // Injection looks views up by id in the layout set just above; before this call every
        // @ViewInject field is still null.
        x.view().inject(this);

        setSupportActionBar(this.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The action bar shows only the back arrow; the heading text goes into tv_title instead.
        actionBar.setTitle(null);

        tv_title.setText("详情");

        intView();
    }

    private void intView() {
        Intent intent = getIntent();
        // Precondition: the Intent carries extras with key "item" holding a
        // CmmLocalCultruesVirtual, as both list fragments put it; without extras getExtras()
        // returns null and this line throws.
        CmmLocalCultruesVirtual item = (CmmLocalCultruesVirtual) intent.getExtras().getSerializable("item");

        tv_subject.setText(item.getSubject());
        item.getCreatedTime();
        item.getDescription();
        tv_greatedTime.setText(DateUtils.dateToString(item.getCreatedTime(), "yyyy-MM-dd"));

        simpleJsClick(item.getDescription());

    }

    /**
     * The argument is HTML markup, not a URL: loadDataWithBaseURL with a null base renders the
     * string itself, and a null argument leaves the WebView blank.
     */
    public  void  simpleJsClick(String Url)
    {
        if (Url != null) {
            //加载给定的字符串
            webView.loadDataWithBaseURL(null, Url, "text/html", "utf-8", null);
            //设置WebView属性,运行执行Js脚本
            webView.getSettings().setJavaScriptEnabled(true);

            webView.setWebChromeClient(new WebChromeClient());
        }


    }

}
