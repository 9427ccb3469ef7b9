/*
 * Shows the resources of one chapter in a list and opens the one the user taps. onCreateView
 * builds the views once, sets up retrying empty and error views, configures the adapter and click
 * routing, then reads the arguments and calls getData. getData shows a loading view and starts a
 * TaskChapterSource unless one is still running. That task's background step queries by ChapterID,
 * and its onPostExecute shows the error view for null, the empty view for an empty list, or the
 * rows otherwise. Taps branch on the item's content type: videos go to a player, attachments open
 * from disk or online, and other types open a detail activity.
 */
package fenlatro.oep.module.oep.chapter.chapterSource;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.adapter.ChapterSourceAdapter;
import fenlatro.oep.bll.EduChapterSourceBLL;
import fenlatro.oep.entity.EduChapterSourceVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.ResourcesInfoActivity;
import fenlatro.oep.utils.DownLoadAttachmentUtils;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.OpenFileUtils;

public class ChapterSourceFragment extends BaseFragment {

    private static String TAG = "ChapterSourceFragment";
    /**
     * Keeps the last started task so getData can avoid starting a second one while it is still
     * running.
     */
    private TaskChapterSource taskChapterSource;

    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * Read from the arguments on the main thread and then read by TaskChapterSource on its
     * background thread as the only query filter; it stays 0 when the key is absent.
     */
    private int ChapterID;
    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";

    /**
     * Cached root view; while it is set, onCreateView returns it unchanged, so the views, adapter
     * and listeners are not rebuilt and data is not fetched again.
     */
    private View view;
    private ChapterSourceAdapter mAdapter;
    private View notDataView;
    private View errorView;

    /**
     * Packs the values into the arguments bundle that onCreateView reads back. ChapterID is stored
     * as a Serializable Integer, which Bundle.getInt can still read as an int.
     */
    public static Fragment newInstance(Integer ChapterID,
                                       Integer CourseID,
                                       String CourseCode,
                                       String CourseName) {
        ChapterSourceFragment fragment = new ChapterSourceFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("ChapterID", ChapterID);
        bundle.putInt("CourseID", CourseID);
        bundle.putString("CourseCode", CourseCode);
        bundle.putString("CourseName", CourseName);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(view != null) return view;
        super.onCreateView(inflater,container,savedInstanceState);

        view = inflater.inflate(R.layout.layout_recyclerview, container, false);
        // Injection fills mRecyclerView, so it must run before the inflations below call
        // mRecyclerView.getParent().
        x.view().inject(this, view);

        // Inflated against the list's parent without attaching, so it gets matching layout params;
        // a tap on it runs getData again.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        // Shown when the query returns null or when there are no arguments; a tap on it retries
        // through getData.
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData();
            }
        });

        // Starts with no rows; TaskChapterSource later hands over the list through setNewData.
        mAdapter = new ChapterSourceAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TextView download = view.findViewById(R.id.tv_download);
                ProgressBar progressBar = view.findViewById(R.id.progressBar);

                final EduChapterSourceVirtual item = (EduChapterSourceVirtual) adapter.getData().get(position);
                switch (view.getId()) {
                    //下载
                    case R.id.tv_download:
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EduChapterSourceVirtual item = (EduChapterSourceVirtual)adapter.getData().get(position);
                // The content type key is held as text, so it is parsed to an int for
                // SourceEnumType.valueOf; text that is not a number makes parseInt throw.
                SourceEnumType cst = SourceEnumType.valueOf(Integer.parseInt(item.getContentTypeKeyItem()));
                switch (cst) {
                    case Video:
                        FileUtils.openLocalPlayer(getActivity(), item.getLinker());
                        break;
                    case Attachment:
                        //判断是已下载还是未下载
                        String filetype = StringUtils.substringAfterLast(item.getContentMerged(), ".").toLowerCase();
                        String filepath = DownLoadAttachmentUtils.getFilePath(getActivity(), item.getContentMerged());
                        // Whether the file is already on disk decides between opening it locally
                        // and opening it online.
                        boolean isDownloaded = DownLoadAttachmentUtils.getFileExists(getActivity(), item.getContentMerged());
                        if(isDownloaded){
                            Logger.getInstance().i(TAG,"已下载");
                            //本地打开资源文件
                            switch (filetype) {
                                case "pdf":
                                    startActivity(OpenFileUtils.getPdfFileIntent(getActivity(),filepath));
                                    break;
                                case "doc":
                                case "docx":
                                    startActivity(OpenFileUtils.getWordFileIntent(getActivity(),filepath));
                                    break;
                                case "ppt":
                                case "pptx":
                                    startActivity(OpenFileUtils.getPPTFileIntent(getActivity(),filepath));
                                    break;
                                case "avi":
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    startActivity(OpenFileUtils.getVideoFileIntent(getActivity(),filepath));
                                    break;
                            }
                        } else{
                            Logger.getInstance().i(TAG,"未下载");
                            //在线打开资源文件
                            switch (filetype) {
                                case "avi":
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    OpenFileUtils.openLocalPlayer(getActivity(), item.getContentMerged());
                                    break;
                                default:
                                    Toast.makeText(getActivity(), "该附件暂不提供在线浏览功能，请下载后查看", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                        break;
                    default:
                        // Any other content type opens the detail screen, passing "Source" as the
                        // type, the numeric content type and the item's SysID.
                        Intent intent = new Intent(getActivity(), ResourcesInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "Source");
                        bundle.putInt("ContentType", Integer.parseInt(item.getContentTypeKeyItem()));
                        bundle.putInt("ChapterSourceID", item.getSysID());

                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });

        // Without arguments there is no chapter to query, so no task starts and the error view is
        // shown at once.
        if (getArguments() != null) {
            ChapterID = getArguments().getInt("ChapterID", 0);
            mCourseID = getArguments().getInt("CourseID", 0);
            mCourseCode = getArguments().getString("CourseCode");
            mCourseName = getArguments().getString("CourseName");
            getData();
        } else {
            mAdapter.setEmptyView(errorView);
        }
        return view;
    }
    /**
     * Swaps in the loading view first, so the user sees progress while the task runs and on every
     * retry.
     */
    private void getData() {
        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // A new task is created only when none exists or the last one has finished, so repeated
        // taps on the empty or error view do not start parallel queries.
        if (taskChapterSource == null || taskChapterSource.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskChapterSource = new TaskChapterSource();
            AddTask(taskChapterSource);
            ExecutePendingTask();
        }
    }

    private class TaskChapterSource extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduChapterSourceBLL cb = new EduChapterSourceBLL();
            // The query map holds just the chapter ID under the "ChapterID" key.
            HashMap<String, Object> fillist = new HashMap<>();
            fillist.put("ChapterID", ChapterID);
            ArrayList<EduChapterSourceVirtual> sources = cb.GetChapterSourceAllListWhere(fillist);
            return sources;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Three outcomes: null shows the error view, an empty list shows the no-data view, and
            // anything else replaces the adapter's rows.
            ArrayList<EduChapterSourceVirtual> result1 = (ArrayList<EduChapterSourceVirtual>) result;
            if (result1 == null) {
                mAdapter.setEmptyView(errorView);
            } else if (result1.size() == 0) {
                mAdapter.setEmptyView(notDataView);
            } else {
                mAdapter.setNewData(result1);
            }
        }
    }
}
