/*
 * Shows a description either as HTML in a WebView or as a list of chapter attachments fetched in
 * the background. newInstance stores a document or a chapter in the arguments, and onCreateView
 * reads them back to pick the mode. A document's description, or a chapter whose content type is
 * not the attachment type, goes to the WebView. An attachment chapter hides the WebView, builds a
 * list adapter and starts a task whose callback fills the adapter or shows the empty or error
 * view. The inflated view is cached in a field so later onCreateView calls reuse it instead of
 * loading again.
 */
package fenlatro.oep.module.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetChapterAttachmentAllList;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;

/**
 * 功能描述:描述
 *
 */
public class DescriptionFragment extends BaseFragment {
    private static String TAG = DescriptionFragment.class.getSimpleName();
    @ViewInject(R.id.recAttachments)
    private RecyclerView recAttachments;
    @ViewInject(fenlatro.oep.R.id.wv_webview)
    private WebView webView;
    private View view;
    private View notDataView;
    private View errorView;
    /**
     * Set to true only when the arguments carry neither a document nor a chapter, in which case
     * notDataView is returned in place of the web layout.
     */
    private Boolean sDocIsNull = false;

    /**
     * Kept in a field so that a fetch still pending or running is not started a second time.
     */
    private TaskGetChapterAttachmentAllList taskGetChapterAttachmentAllList = null;
    private BaseQuickAdapter mAttachmentAdapter = null;

    /**
     * A document takes priority over a chapter when both are passed; when both are null no
     * arguments are set, so onCreateView ends in the no-data branch.
     */
    public static Fragment newInstance(EduDocumentVirtual doc, EduChapterBasicInfoVirtual chapterVirtual) {
        DescriptionFragment fragment = new DescriptionFragment();
        Bundle bundle = new Bundle();
        if (doc != null) {
            bundle.putSerializable("EduDocumentVirtual", doc);
            fragment.setArguments(bundle);
        } else if (chapterVirtual != null) {
            bundle.putSerializable("EduChapterBasicInfoVirtual", chapterVirtual);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing the cached view means a second onCreateView on the same instance neither
        // re-inflates nor reloads the content.
        if (!sDocIsNull && view != null)
            return view;
        if (sDocIsNull && errorView != null)
            return notDataView;
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.fragment_web, container, false);
        x.view().inject(this, view);
        // Both views are inflated with the WebView's parent for layout parameters but not attached
        // (false), so they can be handed to the adapter later as empty views.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) webView.getParent(), false);
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) webView.getParent(), false);


        // The argument checks run in the same order as in newInstance, so the document branch wins
        // whenever it is present.
        if (getArguments() != null && getArguments().getSerializable("EduDocumentVirtual") != null) {
            EduDocumentVirtual doc = (EduDocumentVirtual) getArguments().getSerializable("EduDocumentVirtual");
            if (doc != null)
                simpleJsClick(doc.getDescription());
        } else if (getArguments() != null && getArguments().getSerializable("EduChapterBasicInfoVirtual") != null) {
            final EduChapterBasicInfoVirtual chapterVirtual = (EduChapterBasicInfoVirtual) getArguments().getSerializable("EduChapterBasicInfoVirtual");
            if (chapterVirtual != null) {
                showContentByType(chapterVirtual);
            }
        } else
            sDocIsNull = true;
        // The no-data case returns before the zoom setup, which only matters when the WebView is
        // shown.
        if (sDocIsNull) return this.notDataView;

        // The default zoom follows screen density: hdpi gets FAR, mdpi gets MEDIUM, and any other
        // value, for example xhdpi at 320 dpi, falls to CLOSE.
        int dm = getResources().getDisplayMetrics().densityDpi;
        switch (dm) {
            case DisplayMetrics.DENSITY_HIGH:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            default:
                webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
        }
        return view;
    }


    /**
     * Switches the screen to WebView mode; with null content the WebView is still made visible but
     * nothing is loaded.
     */
    public void simpleJsClick(String content) {
        webView.setVisibility(View.VISIBLE);
        recAttachments.setVisibility(View.GONE);
        if (content != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            // The string is loaded as inline HTML with no base URL, so relative links in the
            // markup have nothing to resolve against.
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            webView.setWebChromeClient(new WebChromeClient());
        }
    }


    private void showContentByType(EduChapterBasicInfoVirtual chapterVirtual) {
        // The key arrives as a string and is parsed here; Integer.parseInt throws
        // NumberFormatException when it is null or not numeric.
        int contentTypeKey = Integer.parseInt(chapterVirtual.getContentTypeKeyItem());
        if (contentTypeKey == SourceEnumType.Attachment.value()) {
            //显示附件列表
            showAttachmentsList(chapterVirtual);
        } else {
            //WebView显示
            simpleJsClick(chapterVirtual.getDescription());
        }
    }


    private void showAttachmentsList(EduChapterBasicInfoVirtual chapterVirtual) {
        webView.setVisibility(View.GONE);
        recAttachments.setVisibility(View.VISIBLE);

        // 5 dp converted to pixels once and captured by the adapter for every row's padding.
        final int itemViewPadding = CommonHelper.dip2px(mContext, 5);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recAttachments.setLayoutManager(layoutManager);
        mAttachmentAdapter = new BaseQuickAdapter<EduChapterBasicInfoAttachmentsVirtual, BaseViewHolder>(fenlatro.oep.R.layout.item_assist_child) {
            @Override
            protected void convert(BaseViewHolder helper, EduChapterBasicInfoAttachmentsVirtual item) {
                String attachementSourceName = item.getAttachementSourceName();
                String attachmentExtensionName = item.getAttachmentExtensionName();
                // Padding is left, top and bottom only; the right edge stays at 0.
                helper.itemView.setPadding(itemViewPadding, itemViewPadding, 0, itemViewPadding);
                // Both the name and the extension must be non-empty; otherwise the row's text
                // views are left unchanged.
                if (!TextUtils.isEmpty(attachementSourceName) && !TextUtils.isEmpty(attachmentExtensionName)) {
                    helper.setText(fenlatro.oep.R.id.tv_subject, attachementSourceName)
                            .setText(fenlatro.oep.R.id.tv_ContentType, "[" + attachmentExtensionName + "]");
                }
                // The download icon of the shared row layout is hidden because tapping the row
                // opens the file directly.
                helper.setVisible(fenlatro.oep.R.id.download, false);
            }
        };
        mAttachmentAdapter.setOnItemClickListener((adapter, view, position) -> {
            EduChapterBasicInfoAttachmentsVirtual item = (EduChapterBasicInfoAttachmentsVirtual) adapter.getItem(position);
            if (item != null) {
                String attachmentPath = item.getAttachmentPath();
                // The attachment's path and display name are passed to FileLoader, which opens the
                // file.
                FileLoader.open(mContext, attachmentPath, item.getAttachementSourceName());
            }
        });
        recAttachments.setAdapter(mAttachmentAdapter);
        // A new task is created only when none exists or the previous one has FINISHED; while one
        // is pending or running, no second fetch starts.
        if (taskGetChapterAttachmentAllList == null || taskGetChapterAttachmentAllList.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskGetChapterAttachmentAllList = new TaskGetChapterAttachmentAllList(chapterVirtual.getSysID());
            taskGetChapterAttachmentAllList.setCallBack(new TaskCallBack<ArrayList<EduChapterBasicInfoAttachmentsVirtual>>() {
                @Override
                public void onResponse(ArrayList<EduChapterBasicInfoAttachmentsVirtual> arrayList) {
                    // Results are appended with addData; an empty list shows notDataView through
                    // the adapter's empty-view slot.
                    if (arrayList.size() > 0) {
                        mAttachmentAdapter.addData(arrayList);
                    } else {
                        mAttachmentAdapter.setEmptyView(notDataView);
                    }
                }

                @Override
                public void onFail() {
                    // Any failure shows the error view in place of the list rows.
                    mAttachmentAdapter.setEmptyView(errorView);
                }
            });
            // The task is queued on the base fragment and then run through its pending-task call.
            AddTask(taskGetChapterAttachmentAllList);
            ExecutePendingTask();
        }
    }

}
