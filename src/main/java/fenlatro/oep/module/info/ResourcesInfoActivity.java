/*
 * Shows the detail of one learning item in a web view: chapter news, chapter source or document
 * assist, picked by the "type" string in the launching intent. initIntent starts the matching task
 * with the item's ID. Each task puts the ID in a map for its BLL; when a record comes back, the
 * task sets the toolbar title and hands the record's content type, text and link to initView.
 * initView either renders the text as HTML or loads the link with a fuller set of web settings.
 * The back key walks the web view's history before leaving the activity.
 */
package fenlatro.oep.module.info;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduChapterNewsBLL;
import fenlatro.oep.bll.EduChapterSourceBLL;
import fenlatro.oep.bll.EduDocumentAssistBLL;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.entity.EduDocumentAssistVirtual;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.module.base.BaseActivity;

public class ResourcesInfoActivity extends BaseActivity {
    private final static String TAG = ResourcesInfoActivity.class.getSimpleName();

    /**
     * There is one field per content kind, and only the one matching type is created.
     */
    private TaskGetChapterNewsDetail taskGetChapterNewsDetail;
    private TaskGetChapterSourceDetail taskGetChapterSourceDetail;
    private TaskGetDocumentAssistDetail taskGetDocumentAssistDetail;

    private Intent intent;
    /**
     * Chooses which task runs: "New", "Source" or "CourseAssist".
     */
    private String type;//标志内容
    /**
     * Filled from the "ContentType" extra in initIntent.
     */
    private int ContentType;//内容类型
    private Bundle bundle;
    @ViewInject(R.id.fl_web)
    private FrameLayout fl_web;//网页容器
    @ViewInject(R.id.wv_webview)
    private WebView webView;//网页
    @ViewInject(R.id.text)
    private TextView cuetext;//正在加载中提示
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);
        // Injection has to run before initActionBar, which uses the injected toolbar and hint
        // view.
        x.view().inject(this);
        initActionBar();
        initIntent();
    }

    public void initActionBar() {
        //返回按钮
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        // The loading hint stays shown until a task receives a non-null record; after a null
        // result or with missing extras it remains on screen.
        cuetext.setVisibility(View.VISIBLE);
        cuetext.setText(getResources().getString(R.string.loading));
    }

    private void initIntent() {
        intent = getIntent();
        bundle = intent.getExtras();//获取传过来的数据
        // Without extras no task is started, and the screen keeps its loading hint.
        if (bundle == null) {
            return;
        }
        type = bundle.getString("type");
        ContentType = bundle.getInt("ContentType");
        // A type that matches no case fetches nothing. Each ID comes from getInt, which gives 0
        // for an absent key, and reaches the task as params[0].
        switch (type) {
            case "New":
                int ChapterNewsID = bundle.getInt("ChapterNewsID");
                taskGetChapterNewsDetail = new TaskGetChapterNewsDetail();
                taskGetChapterNewsDetail.execute(ChapterNewsID);
                break;
            case "Source":
                int ChapterSourceID = bundle.getInt("ChapterSourceID");
                taskGetChapterSourceDetail = new TaskGetChapterSourceDetail();
                taskGetChapterSourceDetail.execute(ChapterSourceID);
                break;
            case "CourseAssist":
                int DocumentAssistID = bundle.getInt("DocumentAssistID");
                taskGetDocumentAssistDetail = new TaskGetDocumentAssistDetail();
                taskGetDocumentAssistDetail.execute(DocumentAssistID);
                break;
        }

    }

    /**
     * 获取业务数据--新闻内容详情
     */
    private class TaskGetChapterNewsDetail extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            //开始任务
            EduChapterNewsBLL bll = new EduChapterNewsBLL();
            HashMap<String, Object> map = new HashMap<>();
            // The ID is stored as a string under its own key, so ID 57 is sent as "57".
            map.put("ChapterNewsID", String.valueOf(params[0]));
            return bll.GetChapterNewsDetail(map);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            EduChapterNewsVirtual eduChapterNewsVirtual = (EduChapterNewsVirtual) result;
            if (eduChapterNewsVirtual != null) {
                title.setText(eduChapterNewsVirtual.getSubject() != null ? eduChapterNewsVirtual.getSubject().trim() : "");
                // The record's content type key must be a decimal integer string such as "1"
                // before initView maps it; parseInt throws NumberFormatException for non-numeric
                // text.
                initView(Integer.parseInt(eduChapterNewsVirtual.getContentTypeKeyItem()), eduChapterNewsVirtual.getContentText(), eduChapterNewsVirtual.getLinker());
                // INVISIBLE hides the hint but keeps its space in the layout.
                cuetext.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取业务数据--文档详情
     */
    private class TaskGetDocumentAssistDetail extends CustomAsyncTask {

        /**
         * Same flow as the news task, but with the document assist BLL and the "DocumentAssistID"
         * key.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            //开始任务
            EduDocumentAssistBLL bll = new EduDocumentAssistBLL();
            HashMap<String, Object> map = new HashMap<>();
            map.put("DocumentAssistID", String.valueOf(params[0]));
            return bll.GetDocumentAssistDetail(map);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            EduDocumentAssistVirtual eduDocumentAssistVirtual = (EduDocumentAssistVirtual) result;
            if (eduDocumentAssistVirtual != null) {
                title.setText(eduDocumentAssistVirtual.getSubject() != null ? eduDocumentAssistVirtual.getSubject().trim() : "");
                initView(Integer.parseInt(eduDocumentAssistVirtual.getContentTypeKeyItem()), eduDocumentAssistVirtual.getContentText(), eduDocumentAssistVirtual.getLinker());
                cuetext.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 获取业务数据--课件内容详情
     */
    private class TaskGetChapterSourceDetail extends CustomAsyncTask {

        /**
         * Same flow as the news task, but with the chapter source BLL and the "ChapterSourceID"
         * key.
         */
        @Override
        protected Object doInBackground(Object[] params) {
            //开始任务
            EduChapterSourceBLL bll = new EduChapterSourceBLL();
            HashMap<String, Object> map = new HashMap<>();
            map.put("ChapterSourceID", String.valueOf(params[0]));
            return bll.GetChapterSourceDetail(map);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            EduChapterSourceVirtual eduChapterSourceVirtual = (EduChapterSourceVirtual) result;
            if (eduChapterSourceVirtual != null) {
                title.setText(eduChapterSourceVirtual.getSubject() != null ? eduChapterSourceVirtual.getSubject().trim() : "");
                initView(Integer.parseInt(eduChapterSourceVirtual.getContentTypeKeyItem()), eduChapterSourceVirtual.getContentText(), eduChapterSourceVirtual.getLinker());
                cuetext.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Only the Text and PPT cases change the view; any other constant leaves the web container as
     * it was. An exception from the enum lookup or the settings is caught and printed, so a bad
     * type shows no content rather than ending the activity.
     */
    private void initView(int ContentType, String text, String url) {
        try {
            SourceEnumType sourceEnumType = SourceEnumType.valueOf(ContentType);
            switch (sourceEnumType) {
                case Text:
                    fl_web.setVisibility(View.VISIBLE);
                    // Text mode renders the text argument itself as HTML and does not use url.
                    // With a null base URL, relative links in that HTML have no base to resolve
                    // against.
                    webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webView.setWebChromeClient(new WebChromeClient());
                    break;
                case PPT:
                    fl_web.setVisibility(View.VISIBLE);
                    // PPT mode ignores the text and loads url; the plain WebViewClient keeps
                    // followed links inside this view.
                    webView.setWebViewClient(new WebViewClient());
                    WebSettings webSetting = webView.getSettings();
                    webSetting.setJavaScriptEnabled(true);//启用js
                    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);//js自动打开windows
                    webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
                    webSetting.setDomStorageEnabled(true);//开启DOM存储功能

                    // 开启数据库存储
                    webSetting.setDatabaseEnabled(true);

                    webSetting.setAppCacheEnabled(true);//开启应用缓存
                    webSetting.setAllowFileAccess(true);//设置可以访问文件
                    webSetting.setUseWideViewPort(true);//将图片调整到适合webView的大小
                    webSetting.setSupportZoom(false);//不支持缩放
                    webSetting.setBuiltInZoomControls(false);//不显示放大缩小按钮
                    webSetting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
                    webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局
                    webView.loadUrl(url);
                    // setLayerType exists only from Honeycomb on, hence the version check;
                    // software rendering is switched on after loadUrl has been issued.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history to return to; otherwise the default
        // handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
