/*
 * Lists the news items of one chapter in a RecyclerView and opens each one according to its
 * content type. newInstance puts the IDs into the fragment arguments. onCreateView inflates the
 * layout once and caches it, builds empty and error views that both retry the load, and sets up
 * the adapter and click routing. It then calls getData only when arguments exist. getData shows a
 * loading view and starts a TaskChapterNews unless one is still running. The task fetches the list
 * by chapter ID in the background, and onPostExecute shows the error view for null, the empty view
 * for an empty list, or otherwise the data.
 */
package fenlatro.oep.module.oep.chapter.chapterNew;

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
import fenlatro.oep.adapter.ChapterNewAdapter;
import fenlatro.oep.bll.EduChapterNewsBLL;
import fenlatro.oep.entity.EduChapterNewsVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.manager.SourceEnumType;
import fenlatro.oep.module.base.BaseFragment;
import fenlatro.oep.module.info.ResourcesInfoActivity;
import fenlatro.oep.utils.DownLoadAttachmentUtils;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.OpenFileUtils;

/**
 * 章节最新动态列表
 */

public class ChapterNewFragment extends BaseFragment {

    private static String TAG = "ChapterNewFragment";
    @ViewInject(R.id.recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * The only value sent to the background query; all other argument fields are stored but not
     * sent.
     */
    private int mChapterID;
    private int mCourseID = 0;
    private String mCourseCode = "";
    private String mCourseName = "";
    private ChapterNewAdapter mAdapter;
    /**
     * Kept so getData can see whether a fetch is still running before starting another.
     */
    private TaskChapterNews taskChapterNews;
    private View notDataView;
    private View errorView;
    /**
     * Cached root view; onCreateView returns it instead of inflating again.
     */
    private View view;

    public ChapterNewFragment()
    {
    }

    /**
     * The chapter ID is stored as a Serializable Integer. Bundle.getInt still reads it back,
     * because the stored object is an Integer.
     */
    public static Fragment newInstance(final Integer chapterID, final Integer courseID, final String CourseCode, final String CourseName)
    {
        Fragment fragment = new ChapterNewFragment();
        Bundle args = new Bundle();
        args.putSerializable("ChapterID", chapterID);
        args.putInt("CourseID", courseID);
        args.putString("CourseCode", CourseCode);
        args.putString("CourseName", CourseName);
        fragment.setArguments(args);
        return fragment;
    }

    // region - Start -

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // On a second view creation the cached view is returned early, which skips re-injection,
        // rebuilding the adapter and a fresh fetch.
        if (view != null)
        {
            return view;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(fenlatro.oep.R.layout.layout_recyclerview, container, false);
        x.view().inject(this, view);

        // Inflated against the RecyclerView's parent for layout params but not attached. The
        // adapter shows it only while its list is empty, and tapping it reloads.
        notDataView = inflater.inflate(fenlatro.oep.R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getData();
            }
        });
        errorView = inflater.inflate(fenlatro.oep.R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getData();
            }
        });
        // Starts with no data; setNewData fills it after the task completes.
        mAdapter = new ChapterNewAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                TextView tv_download = (TextView) view.findViewById(fenlatro.oep.R.id.tv_download);
                ProgressBar progressBar = (ProgressBar) view.findViewById(fenlatro.oep.R.id.progressBar);
                EduChapterNewsVirtual record = (EduChapterNewsVirtual) adapter.getData().get(position);
                view.getId();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                EduChapterNewsVirtual record = (EduChapterNewsVirtual) adapter.getData().get(position);

                // The content type key is a numeric string. parseInt throws NumberFormatException
                // on anything else, and the resulting int is mapped through
                // SourceEnumType.valueOf.
                switch (SourceEnumType.valueOf(Integer.parseInt(record.getContentTypeKeyItem()))) {
                    case Video:
                        // Videos open in a player using the record's linker rather than its
                        // content path.
                        FileUtils.openLocalPlayer(getActivity(), record.getLinker());
                        break;
                    case Attachment:
                        // The extension is the text after the last dot, lowercased, so "unit1.PDF"
                        // becomes "pdf". A name with no dot yields an empty string, which matches
                        // no case below.
                        String extension = StringUtils.substringAfterLast(record.getContentMerged(), ".").toLowerCase();
                        String localSource = DownLoadAttachmentUtils.getFilePath(getActivity(),record.getContentMerged());
                        // The local path is built before this check, but it is only used when the
                        // file already exists on the device.
                        if (DownLoadAttachmentUtils.getFileExists(getActivity(),record.getContentMerged())) {
                            //已下载文件
                            Logger.getInstance().i(TAG,"已下载");
                            // Extensions not listed here, including the empty one, open nothing
                            // for a downloaded file.
                            switch (extension) {
                                case "docx":
                                case "doc":
                                    startActivity(OpenFileUtils.getWordFileIntent(getActivity(),localSource));
                                    break;
                                case "pptx":
                                case "ppt":
                                    startActivity(OpenFileUtils.getPPTFileIntent(getActivity(),localSource));
                                    break;
                                case "pdf":
                                    startActivity(OpenFileUtils.getPdfFileIntent(getActivity(),localSource));
                                    break;
                                case "avi":
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    startActivity(OpenFileUtils.getVideoFileIntent(getActivity(),localSource));
                                    break;
                            }
                        } else {
                            //未下载文件
                            Logger.getInstance().i(TAG,"未下载");
                            switch (extension) {
                                case "avi":
                                case "wmv":
                                case "rm":
                                case "rmvb":
                                case "mp4":
                                case "mov":
                                case "flv":
                                    // Not downloaded: video extensions go to the player with the
                                    // content path itself instead of a local file, and every other
                                    // extension only shows a toast.
                                    OpenFileUtils.openLocalPlayer(getActivity(),record.getContentMerged());
                                    break;
                                default:
                                    Toast.makeText(getActivity(),"该附件暂不提供在线浏览功能，请下载后查看",Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }

                        break;
                    // Every type other than video and attachment opens ResourcesInfoActivity with
                    // type "New", the numeric content type and the news item's SysID.
                    default:
                        Intent intent = new Intent(getActivity(), ResourcesInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "New");
                        bundle.putInt("ContentType", Integer.parseInt(record.getContentTypeKeyItem()));
                        bundle.putInt("ChapterNewsID", record.getSysID());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }

        });
        // Without arguments there is no chapter ID, so the error view is shown and no fetch is
        // started.
        if (getArguments() != null)
        {
            mChapterID = getArguments().getInt("ChapterID", 0);
            mCourseID = getArguments().getInt("CourseID", 0);
            mCourseCode = getArguments().getString("CourseCode");
            mCourseName = getArguments().getString("CourseName");
            getData();
        }
        else
        {
            mAdapter.setEmptyView(errorView);
        }

        return view;
    }

    private void getData()
    {
        // The loading view is shown at once, even when a fetch is already running; onPostExecute
        // replaces it or fills the list.
        mAdapter.setEmptyView(fenlatro.oep.R.layout.loading_view, (ViewGroup) mRecyclerView.getParent());
        // A new task is created only when none exists or the last one has finished, so repeated
        // taps on the empty or error view never run two fetches at once.
        if (taskChapterNews == null || taskChapterNews.getStatus() == CustomAsyncTask.Status.FINISHED)
        {
            taskChapterNews = new TaskChapterNews();
            AddTask(taskChapterNews);
            ExecutePendingTask();
        }
    }

    // endregion

    private class TaskChapterNews extends CustomAsyncTask
    {
        @Override
        protected Object doInBackground(Object[] objects)
        {
            EduChapterNewsBLL bll = new EduChapterNewsBLL();
            HashMap<String, Object> param = new HashMap<>();
            // The query receives the chapter ID under the key "mChapterID".
            param.put("mChapterID", mChapterID);
            return bll.GetChapterNewsAllListWhere(param);
        }

        @Override
        protected void onPostExecute(Object obj)
        {
            super.onPostExecute(obj);
            // Unchecked cast of the task result. A null result counts as a failure and shows the
            // error view, while an empty list shows the no-data view.
            ArrayList<EduChapterNewsVirtual> eduChapterNews = (ArrayList<EduChapterNewsVirtual>) obj;
            if (eduChapterNews == null)
            {
                mAdapter.setEmptyView(errorView);
            }
            else if (eduChapterNews.size() == 0)
            {
                mAdapter.setEmptyView(notDataView);
            }
            else
            {
                // Replaces the adapter's list with the fetched items, so the loading view is no
                // longer shown.
                mAdapter.setNewData(eduChapterNews);
            }
        }
    }

}
