/*
 * Shows a paged, pull-to-refresh list of one chapter's attachments and lets the user download or
 * open each one. onCreateView builds the list once, reads the chapter ID from the arguments and
 * calls onRefresh. After a short delay, onRefresh resets paging and starts the background task;
 * onLoadMoreRequested moves iPageIndex forward and starts the same task. The task fetches page
 * iPageIndex of iPageSize rows filtered by ChapterID and stores the server total in TOTAL_COUNTER.
 * Its onPostExecute replaces or appends rows, records CUR_COUNTER and stops the spinners, and the
 * task field is checked for FINISHED before any new load starts, so loads never overlap.
 */
package fenlatro.oep.module.cmm.cmmProfessionalCourses;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.DescriptionDetailsAdapter;
import fenlatro.oep.bll.EduChapterBasicInfoAttachmentsBLL;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;
import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.entity.EduDocumentVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.utils.DownLoadAttachmentUtils;
import fenlatro.oep.utils.OpenFileUtils;

public class DescriptionDetailsFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static String TAG = "DescriptionDetailsFragment";
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.rv_fragment)
    private RecyclerView rv_fragment;
    /**
     * Created with no data; rows arrive only through setNewData or addData in the task, and its
     * size is what CUR_COUNTER records.
     */
    private DescriptionDetailsAdapter mAdapter;
    /**
     * Root view kept after the first inflate, so later onCreateView calls return it with its
     * loaded rows instead of inflating and loading again.
     */
    private View view;
    /**
     * Set as the adapter's empty view when a load returns null.
     */
    private View errorView;
    /**
     * Set as the adapter's empty view when the first page comes back with no rows.
     */
    private View notDataView;
    /**
     * Starts false and is read only by onCreateView to choose which cached view to return.
     */
    private Boolean sDocIsNull = false;
    /**
     * 总数，用来判断后面是否还有数据
     */
    private int TOTAL_COUNTER = 0;
    /**
     * 当前总的已加载的总数
     */
    private int CUR_COUNTER = 0;
    /**
     * 当前加载页，即第几页
     */
    private int iPageIndex = 1;
    /**
     * 每页条数
     */
    private int iPageSize = 20;
    /**
     * 刷新延迟（毫秒）
     */
    private int delayMillis = 800;
    /**
     * 是否隐藏LoadMoreEnd
     */
    private boolean mLoadMoreEndGone = false;
    /**
     * 加载失败
     */
    private boolean isErr;
    /**
     * 章ID
     */
    private Integer ChapterID;


    /**
     * The current or last load; its status gates every new load and every change to the paging
     * fields.
     */
    private TheDescriptionDetailsFragment theDescriptionDetailsFragment;

    /**
     * 创建fragment并传入文档或章节参数
     */
    public static Fragment newInstance(EduDocumentVirtual document, EduChapterBasicInfoVirtual chapter) {
        DescriptionDetailsFragment descriptionDetailsFragment = new DescriptionDetailsFragment();
        Bundle args = new Bundle();
        // The document takes priority: when both are given only the document is stored, and when
        // both are null the fragment gets no arguments.
        if (document != null) {
            args.putSerializable("EduDocumentVirtual", document);
            descriptionDetailsFragment.setArguments(args);
        } else if (chapter != null) {
            args.putSerializable("EduChapterBasicInfoVirtual", chapter);
            descriptionDetailsFragment.setArguments(args);
        }
        return descriptionDetailsFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 当前fragment已经初始化过
        if (!sDocIsNull && view != null) {
            // Returning the cached view skips injection, adapter setup and the initial refresh.
            return view;
        }
        if (sDocIsNull && notDataView != null) {
            return errorView;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.news_pagelist, container, false);
        x.view().inject(this, view);
        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        rv_fragment.setLayoutManager(manager);
        mAdapter = new DescriptionDetailsAdapter(null);
        // Scrolling to the end of rv_fragment makes the adapter call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rv_fragment);
        rv_fragment.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        //客户点击操作
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same adapter data the task filled, and the attachment
                // path serves both the download and the open action.
                EduChapterBasicInfoAttachmentsVirtual chapterBasicInfoAttachments = (EduChapterBasicInfoAttachmentsVirtual) adapter.getData().get(position);
                String url = chapterBasicInfoAttachments.getAttachmentPath();

                switch (view.getId()) {
                    case R.id.download:
                        // This case ends with a break, so a tap on download does not run the
                        // open/play logic below.
                        Uri uri = Uri.parse(url);
                        // The remote URL goes to whichever app handles a VIEW intent for it; the
                        // download is not done in this fragment.
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        startActivity(intent);
                        break;
                    case R.id.tv_attSubject:
                        //在线播放
                        String substring = StringUtils.substringAfterLast(url, ".");
                        boolean fileExists = DownLoadAttachmentUtils.getFileExists(getActivity(), url);
                        // When getFileExists reports true, an intent for the file type comes from
                        // OpenFileUtils; otherwise only video types get a player and all other
                        // types show a toast.
                        if (fileExists) {
                            switch (substring.toLowerCase()) {
                                case "pdf":
                                    startActivity(OpenFileUtils.getPdfFileIntent(getActivity(), url));
                                    break;
                                case "avi":// 视频
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    startActivity(OpenFileUtils.getVideoFileIntent(getActivity(), url));
                                    break;
                                case "doc":
                                case "docx":
                                    startActivity(OpenFileUtils.getWordFileIntent(getActivity(), url));
                                    break;
                                case "ppt":
                                case "pptx":
                                    startActivity(OpenFileUtils.getPPTFileIntent(getActivity(), url));
                                    break;
                                // Stored files of any other type get no action.
                                default:
                                    break;
                            }
                        } else {
                            switch (substring.toLowerCase()) {
                                case "avi":// 视频
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    // Video that is not stored is handed to openLocalPlayer with
                                    // its URL.
                                    OpenFileUtils.openLocalPlayer(getActivity(), url);
                                    break;
                                default:
                                    Toast.makeText(getActivity(), "该附件暂不提供在线浏览功能，请下载后查看", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        break;
                    default:
                }

            }
        });

        // Inflated against the list's parent for layout params but not attached; it appears only
        // once passed to setEmptyView.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) rv_fragment.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) rv_fragment.getParent(), false);

        // ChapterID is set only from a chapter argument, and it is the filter value the task
        // sends.
        if (null != getArguments() && getArguments().getSerializable("EduDocumentVirtual") != null) {
            EduDocumentVirtual eduDocumentVirtual = (EduDocumentVirtual) getArguments().getSerializable("EduDocumentVirtual");
        } else if (null != getArguments() && getArguments().getSerializable("EduChapterBasicInfoVirtual") != null) {
            ChapterID = ((EduChapterBasicInfoVirtual) getArguments().getSerializable("EduChapterBasicInfoVirtual")).getSysID();
        }

        //控制页面的跳入加载
        onRefresh();
        // The first load starts after onRefresh's delay, so this view is returned before any rows
        // exist.
        return view;
    }

    /**
     * 启动附件加载任务（上一个任务未结束时不重复启动）
     */
    private void DescriptionDetailsFragment() {
        // Starts a new task only when none has run or the last one finished, so a tap during
        // loading does nothing.
        if (theDescriptionDetailsFragment == null || theDescriptionDetailsFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
            theDescriptionDetailsFragment = new TheDescriptionDetailsFragment();
            AddTask(theDescriptionDetailsFragment);
            ExecutePendingTask();
        }
    }

    @Override
    public void onRefresh() {
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        // Delays the refresh by delayMillis (800 ms) before the spinner appears and the load
        // starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Needed because onRefresh is also called from onCreateView, where no swipe
                // gesture has turned the spinner on.
                mSwipeRefreshLayout.setRefreshing(true);
                // Paging is reset only when the load starts, so a running task keeps its page index.
                if (theDescriptionDetailsFragment == null || theDescriptionDetailsFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    // Resetting to page 1 makes onPostExecute replace the rows with setNewData
                    // instead of appending; isErr is cleared only here.
                    TOTAL_COUNTER = 0;
                    iPageIndex = 1;
                    isErr = false;
                    DescriptionDetailsFragment();
                }
                // Load-more is re-enabled even when no task was started.
                mAdapter.setEnableLoadMore(true);//开启上拉加载
            }
        }, delayMillis);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        mSwipeRefreshLayout.setEnabled(false);//这里的作用是防止下拉刷新，进而导致页码错误
        // A list shorter than one page, e.g. 12 rows against 20, holds everything, so the end is
        // shown without a request; passing true hides the end footer.
        if (mAdapter.getData().size() < iPageSize) {
            mAdapter.loadMoreEnd(true);
            mSwipeRefreshLayout.setEnabled(true);
        } else {
            // With 20 per page and a total of 45: after 20 and then 40 rows, page 3 is requested;
            // once 45 are loaded, the end footer is shown.
            if (CUR_COUNTER >= TOTAL_COUNTER) {
                mAdapter.loadMoreEnd(mLoadMoreEndGone);
            } else {//如果真实情况下，在上拉加载过程中出现了网络异常错误的处理措施
                // After a failed load this shows the retry footer on every request until onRefresh
                // clears isErr.
                if (isErr) {
                    mAdapter.loadMoreFail();
                } else if (theDescriptionDetailsFragment == null || theDescriptionDetailsFragment.getStatus() == CustomAsyncTask.Status.FINISHED) {
                    // The page moves forward only when no task is running, so a second scroll
                    // during a load does not skip a page.
                    iPageIndex++;
                    DescriptionDetailsFragment();//加载下一页
                }
            }
            // Pull-to-refresh is turned back on here and in the short-list branch above.
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * 分页加载章节附件
     */
    private class TheDescriptionDetailsFragment extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Reads ChapterID, iPageIndex and iPageSize as they stand when the task runs, which is
            // why paging changes are guarded by its status.
            EduChapterBasicInfoAttachmentsBLL eduChapterBasicInfoAttachmentsBLL = new EduChapterBasicInfoAttachmentsBLL();
            HashMap<String, Object> Filters = new HashMap<String, Object>();
            Filters.put("ChapterID", ChapterID);
            PagingInfo<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> pagingInfo = eduChapterBasicInfoAttachmentsBLL.GetChapterAttachmentPageListWhere(Filters, iPageIndex, iPageSize);
            // A null result or null content returns null, which onPostExecute treats as a network
            // error.
            if (pagingInfo != null && pagingInfo.getContent() != null) {
                // The server total is kept only on success, for onLoadMoreRequested to compare
                // with CUR_COUNTER.
                TOTAL_COUNTER = pagingInfo.getTotalCount();
                return pagingInfo.getContent();
            } else {
                return null;
            }

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            ArrayList<EduChapterBasicInfoAttachmentsVirtual> docs = (ArrayList<EduChapterBasicInfoAttachmentsVirtual>) result;
            // On error the rows already shown stay; the error view shows only while the list is
            // empty.
            if (docs == null) {//网络异常
                isErr = true;
                mAdapter.setEmptyView(errorView);
            } else if (docs.size() == 0 && iPageIndex == 1) {
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(notDataView);
            } else {
                if (iPageIndex == 1) {
                    mAdapter.setNewData(docs);
                } else {
                    mAdapter.addData(docs);
                }
            }
            // Counts every row in the adapter, not just this page, e.g. 40 after two full pages.
            CUR_COUNTER = mAdapter.getData().size();
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Runs on every branch, including errors, so the load-more footer never stays in its
            // loading state.
            mAdapter.loadMoreComplete();
        }
    }
}
