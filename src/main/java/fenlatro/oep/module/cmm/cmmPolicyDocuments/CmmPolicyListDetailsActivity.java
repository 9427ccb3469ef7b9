/*
 * Shows one policy document's subject, creation date and HTML description, and lists its
 * attachments. The document comes in through the intent extra "item". Its fields fill the header,
 * and its description is loaded into the WebView. A background task then fetches the details by
 * SysID and shows the attachment list. Tapping an attachment's text opens its path with an
 * ACTION_VIEW intent.
 */
package fenlatro.oep.module.cmm.cmmPolicyDocuments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.CmmPolicyAdapter;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.bll.CmmPolicyDocumentsBLL;
import fenlatro.oep.entity.CmmPolicyDocumentAttachments;
import fenlatro.oep.entity.CmmPolicyDocumentDetailsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;

/*
* 政策法规详情
* */
public class CmmPolicyListDetailsActivity extends BaseActivity {
    /**
     * The toolbar and title ids come from the production R class, while the other views use
     * fenlatro.oep.R.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_subject)
    private TextView tv_subject;
    @ViewInject(R.id.tv_greatedTime)
    private TextView tv_greatedTime;
    @ViewInject(R.id.wv_webview)
    private WebView webView;
    @ViewInject(R.id.tv_enclosure)
    private TextView tv_enclosure;
    @ViewInject(R.id.rv_attachments)
    private RecyclerView rv_attachments;
    /**
     * Guards against starting a second details fetch while one is pending or running.
     */
    private TaskCmmPolicyList taskCmmPolicyList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_pagelist_details);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("详情");

        // Runs after the views are injected and the action bar is set up, because it writes into
        // those views.
        intView();

    }

    private void intView() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or an "item" of another type, the screen keeps its default views and no
        // fetch is started.
        if (bundle != null) {
            Object objs = bundle.getSerializable("item");
            if (objs instanceof CmmPolicyDocumentsVirtual) {
                CmmPolicyDocumentsVirtual item = (CmmPolicyDocumentsVirtual) bundle.getSerializable("item");
                String subject = item.getSubject();
                tv_subject.setText(CommonHelper.getVal(subject, ""));
                // The description is used as HTML markup for the WebView, not as a URL.
                String iconURL = item.getDescription();
                tv_enclosure.setVisibility(View.VISIBLE);
                // A null creation time leaves the date view at its layout default.
                if (item.getCreatedTime() != null) {
                    tv_greatedTime.setText(DateUtils.dateToString(item.getCreatedTime(), "yyyy-MM-dd"));
                }

                simpleJsClick(iconURL);
                // The fetch starts only here, after the extra is known to be a
                // CmmPolicyDocumentsVirtual, which the background task relies on.
                CmmPolicyList();
            }
        }
    }

    private void CmmPolicyList() {

        // A new task is created only when there is none or the previous one has finished.
        if (taskCmmPolicyList == null || taskCmmPolicyList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskCmmPolicyList = new TaskCmmPolicyList();
            AddTask(taskCmmPolicyList);
            ExecutePendingTask();
        }
    }

    /**
     * Does nothing when the markup is null. Otherwise it loads the markup as an HTML string with a
     * null base URL and UTF-8 encoding.
     */
    public void simpleJsClick(String webURL) {
        if (webURL != null) {
            webView.loadDataWithBaseURL(null, webURL, "text/html", "utf-8", null);
            // JavaScript is enabled and a plain WebChromeClient is attached only after the load
            // call.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        }
    }

    private class TaskCmmPolicyList extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Reads the extra again on the background thread. It can cast without a check because
            // the task is started only from intView's instanceof branch.
            CmmPolicyDocumentsVirtual item = (CmmPolicyDocumentsVirtual) getIntent().getExtras().getSerializable("item");
            int id = item.getSysID();
            CmmPolicyDocumentsBLL cmmPolicyDocumentsBLL = new CmmPolicyDocumentsBLL();
            HashMap<String, Object> hashMap = new HashMap<>();
            // The details lookup is keyed by "CmmPolicyDocumentID" with the document's SysID.
            hashMap.put("CmmPolicyDocumentID", id);
            CmmPolicyDocumentDetailsVirtual entity = cmmPolicyDocumentsBLL.GetCmmPolicyDocumentsDetails(hashMap);
            if (entity != null) {
                // Only the attachment list of the details is used, and it may itself be null.
                return entity.getCmmPolicyDocumentAttachments();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            ArrayList<CmmPolicyDocumentAttachments> resultll = (ArrayList<CmmPolicyDocumentAttachments>) o;
            // With a null result, the attachment RecyclerView is given no layout manager or
            // adapter and stays blank.
            if (resultll != null) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 1);
                rv_attachments.setLayoutManager(gridLayoutManager);
                CmmPolicyAdapter cmmPolicyAdapter = new CmmPolicyAdapter(resultll);
                rv_attachments.setAdapter(cmmPolicyAdapter);
                // Child-view clicks are used, so only taps on views the adapter registers for
                // child clicks arrive here.
                cmmPolicyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CmmPolicyDocumentAttachments item = (CmmPolicyDocumentAttachments) adapter.getData().get(position);
                        // Only the attachment text view opens the file, and other child ids are
                        // ignored.
                        if (view.getId() == R.id.tv_attachments) {
                            String path = item.getAttachmentPath();
                            // A null path ends the click without doing anything.
                            if (path == null) {
                                return;
                            }
                            // ACTION_VIEW lets the system pick a handler from the URI's scheme or
                            // type, for example a browser for an http path.
                            Uri uri=Uri.parse(path);
                            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        }
    }
}
