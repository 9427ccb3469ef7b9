/*
 * Lists the files stored under one OA case category and lets the user open, download, pause or
 * resume each one, and delete selected files when the host activity asks. The category id travels
 * from newInstance through the arguments Bundle into onCreate, and loadData reads that category's
 * files from the database into the shared adapter. A row tap asks FileDownloader for the file's
 * status, then either opens the local copy or shows a bottom dialog that can start a download
 * task. The task is registered with DownloadTasksManager, and taskDownloadListener mirrors its
 * progress into the bound row and its final state into the OACaseFile record, matched by task id.
 */
package fenlatro.oep.module.setting.download.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.db.OACaseCategoryDB;
import fenlatro.oep.db.OACaseFileDB;
import fenlatro.oep.entity.enums.DownloadFileStatus;
import fenlatro.oep.entity.table.OACaseCategory;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.setting.download.DownloadDetailActivity;
import fenlatro.oep.module.setting.download.adapter.DownloadDetailAdapter;
import fenlatro.oep.utils.FileLoader.FileLoader;

/**
 * OA资料下载详情列表
 *
 * Use the {@link DownloadOACaseDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DownloadOACaseDetailFragment extends BaseDownloadDetailFragment implements DownloadDetailActivity.OnActivityInteractionListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Log tag taken from the runtime class name, used by the dialog and the download listener.
     */
    private final String TAG=this.getClass().getSimpleName();

    /**
     * Bundle key shared by newInstance, which writes the category id, and onCreate, which reads it
     * back.
     */
    private static final String ARG_PARAM1 = "oaCaseID";

    /**
     * Id of the OACaseCategory whose files are listed; it stays 0 when the fragment has no
     * arguments.
     */
    private long mOACaseID;

    /**
     * View the adapter shows when loadData finds no files.
     */
    private View mEmptyView;

    /**
     * Data access for OACaseFile rows, used both to delete records and to store the final download
     * status by task id.
     */
    private OACaseFileDB caseFileDB=new OACaseFileDB();

    public DownloadOACaseDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param oaCaseID Parameter 1.
     * @return A new instance of fragment DownloadOACaseDetailFragment.
     */
    public static DownloadOACaseDetailFragment newInstance(Long oaCaseID) {
        // putLong takes a primitive, so oaCaseID is unboxed here and must not be null.
        DownloadOACaseDetailFragment fragment = new DownloadOACaseDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, oaCaseID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mOACaseID = getArguments().getLong(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_download_course_detail, container, false);
        // xUtils injection fills the @ViewInject fields from this view, so it must run before
        // anything touches recycler1, recycler2 or mSwipeRefreshLayout.
        x.view().inject(this, view);

        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler2.getParent(), false);

        // Order matters: loadData clears and fills mAdapter, which initAdapter creates, and it
        // reads mSwipeRefreshLayout, which injection sets.
        initView();
        initAdapter();
        loadData();

        return view;
    }

    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @ViewInject(R.id.recycler1)
    private RecyclerView recycler1;//recycler1在此页面中隐藏
    @ViewInject(R.id.recycler2)
    private RecyclerView recycler2;//recycler2用于显示已下载的文件列表

    /**
     * Hides the first list, prepares the empty view against recycler2's parent, and makes this
     * fragment the pull-to-refresh handler.
     */
    private void initView(){
        recycler1.setVisibility(View.GONE);

        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler2.getParent(), false);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Builds the list adapter with no data, since loadData fills it, and routes row taps by the
     * file's current download state.
     */
    private void initAdapter() {
        mAdapter = new DownloadDetailAdapter(null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                OACaseFile caseFile=(OACaseFile)adapter.getItem(position);

                View viewStatus = view.findViewById(R.id.tvStatus);
                // The status view's tag is read as the row's BaseViewHolder, and it is handed on
                // so a new download can report progress into this row.
                BaseViewHolder baseViewHolder=(BaseViewHolder)viewStatus.getTag();
                // A row with no task id (0) or no local path has nothing to look up, so the tap
                // does nothing.
                if(caseFile.getDownloadTaskId()!=0&&caseFile.getLocalPath()!=null){
                    //获取下载任务的状态
                    int status = FileDownloader.getImpl().getStatus(caseFile.getDownloadTaskId(), caseFile.getLocalPath());

                    // Only a completed task is opened straight away, and the local copy goes to
                    // another app; any other status, such as progress, paused or error, shows the
                    // action dialog.
                    if(status==FileDownloadStatus.completed){
                        openFile(true,caseFile.getLocalPath());
                    }else{
                        showDialog(status,baseViewHolder,caseFile.getDownloadTaskId(),caseFile.getFilePath(),caseFile.getLocalPath());
                    }
                }
            }
        });

        recycler2.setAdapter(mAdapter);
        recycler2.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * 接收Activity发过来的消息
     *
     * @param message
     */
    @Override
    public void onActivityInteraction(Bundle message) {

        // Defaults to an empty string so a message without "action" matches no case and is
        // ignored.
        String action = message.getString("action", "");

        switch (action) {

            case "deleteFile":
                List<MultiItemEntity> selectList= (List<MultiItemEntity>) message.getSerializable("selectList");
                // deleteFile reloads the list itself when it gets a non-empty list; this call also
                // reloads when the list is null or empty.
                deleteFile(selectList);
                loadData();
                break;

        }

    }

    /**
     * For each selected entry, removes the local file if one exists, then deletes its database
     * record whether or not a file was found.
     */
    private void deleteFile(List<MultiItemEntity> list) {
        if (list != null && list.size() > 0) {
            for (MultiItemEntity entity : list) {
                OACaseFile file = (OACaseFile) entity;

                //删除本地文件
                String localPath = file.getLocalPath();
                // A null path becomes "" because new File(null) throws; File("") does not exist,
                // so nothing is deleted from disk.
                if(TextUtils.isEmpty(localPath)){
                    localPath="";
                }
                File of = new File(localPath);
                if (of.exists() && of.isFile()) {
                    of.delete();
                }

                //清除数据库中的文件记录
                caseFileDB.delete(file);

            }

            //刷新列表
            loadData();

        }
    }

    /**
     * Rebuilds the list from the database: clears the adapter, loads the category by mOACaseID and
     * adds its files, or shows the empty view if there are none.
     */
    private void loadData() {
        //从数据库从查询已下载好的资料

        //清除适配器数据
        mAdapter.getData().clear();

        OACaseCategoryDB caseCategoryDB=new OACaseCategoryDB();
        OACaseCategory caseCategory=caseCategoryDB.queryById(mOACaseID);
        List<OACaseFile> list=null;
        if(caseCategory!=null){
            // During a pull-to-refresh the category's cached file list is reset before it is read,
            // so the refresh does not reuse the earlier list.
            if(mSwipeRefreshLayout.isRefreshing()){
                //清除mCaseFileList集合数据
                caseCategory.resetCaseFileList();
            }
            list=caseCategory.getCaseFileList();
        }

        if (list != null && list.size() > 0) {
            mAdapter.addData(list);
        } else {
            mAdapter.setEmptyView(mEmptyView);
        }


        // Ends the refresh spinner on every path, including a missing category or an empty list.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadData();
    }


    private Dialog mDialog;

    /**
     * Shows a full-width bottom sheet with "open online", a second action chosen by status, and
     * cancel. status comes from FileDownloader, downloadTaskId identifies the task to pause, and
     * serverPath and localPath are the download's source and target.
     */
    private void showDialog(final int status, final BaseViewHolder baseViewHolder, final int downloadTaskId, final String serverPath, final String localPath) {


        mDialog = new Dialog(mActivity, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.dialog_discuss, null);
        mDialog.setContentView(contentView);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // Sets the dialog width to the display width so the sheet spans the screen.
            lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }
        TextView tvOperation1 = (TextView) contentView.findViewById(R.id.tvOperation1);
        TextView tvOperation2 = (TextView) contentView.findViewById(R.id.tvOperation2);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        tvOperation1.setText("在线打开");
        tvOperation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // Opening online passes the server path, not the local one, through
                // FileLoader.open.
                openFile(false,serverPath);
            }
        });
        tvOperation2.setText("下载");
        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "serverPath：" + serverPath);
                mDialog.dismiss();
                // Builds a task from the server path into the local path, with up to 100 progress
                // callbacks over the whole download, and taskDownloadListener receives every
                // event.
                BaseDownloadTask task = FileDownloader.getImpl().create(serverPath)
                        .setPath(localPath)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);

                // The task is registered and bound to the tapped row before start, so the
                // listener's first callbacks can already find a holder.
                DownloadTasksManager.getImpl(mActivity).addTaskForViewHolder(task);
                DownloadTasksManager.getImpl(mActivity).updateViewHolder(task.getId(), baseViewHolder);


                task.start();
            }
        });
        // Only the progress status replaces the download action with pause; for error and paused
        // only the label changes, and tapping still creates and starts a new task.
        if (status == FileDownloadStatus.progress) {
            tvOperation2.setText("暂停下载");
            tvOperation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            });
        } else if (status == FileDownloadStatus.error) {
            tvOperation2.setText("重新下载");
        } else if (status == FileDownloadStatus.paused) {
            tvOperation2.setText("继续下载");
        }


        mDialog.show();

    }


    /**
     * openByOtherApp picks FileLoader.openFileByOtherApp for local files, and otherwise
     * FileLoader.open; an empty path shows a toast instead.
     */
    private void openFile(boolean openByOtherApp, String path) {
        if(!TextUtils.isEmpty(path)){
            if(openByOtherApp){
                FileLoader.openFileByOtherApp(mActivity,path);
            }else{
                FileLoader.open(mActivity,path);
            }
        }else {
            showToast("地址为空");
        }

    }


    @Override
    public void onDestroy() {
        // The download manager is shut down before the fragment finishes its own teardown.
        DownloadTasksManager.getImpl(mActivity).onDestroy();
        super.onDestroy();
    }



    /**
     * Mirrors each task event into its bound row. Each callback first fetches the holder from the
     * task tag and returns early when it is null.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            // The task's tag is expected to be the BaseViewHolder of the row that started it.
            return (BaseViewHolder) task.getTag();
        }

        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, FileDownloadStatus.pending, soFarBytes, totalBytes);
            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(final BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(final BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, FileDownloadStatus.connected, soFarBytes, totalBytes);
            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(final BaseDownloadTask task, int soFarBytes, final int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---"+soFarBytes+"/"+totalBytes);
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(final BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // Error and paused report progress through updateNotDownloaded, and the bytes shown
            // come from the large-file getters.
            mAdapter.updateNotDownloaded(tag, FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Error, paused and completed each unbind the task from its row and write the final
            // status and the small-file total size to the record matched by task id. Because the
            // holder check comes first, a task with no bound row leaves the database unchanged.
            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());
            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Error.value(),task.getSmallFileTotalBytes(),task.getId());
        }

        @Override
        protected void paused(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateNotDownloaded(tag, FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());

            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Pause.value(),task.getSmallFileTotalBytes(),task.getId());
        }

        @Override
        protected void completed(final BaseDownloadTask task) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // A finished task shows its total size as the row's downloaded size.
            mAdapter.updateDownloaded(tag, task.getLargeFileTotalBytes());

            DownloadTasksManager.getImpl(mActivity).removeTaskForViewHolder(task.getId());

            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Complete.value(),task.getSmallFileTotalBytes(),task.getId());
        }

        @Override
        protected void warn(final BaseDownloadTask task) {
            // A warn event is only logged; the row and the database are not touched.
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    /**
     * Callers may be off the main thread, so the redraw is posted to the UI thread, and mAdapter
     * is checked again when the Runnable runs.
     */
    @Override
    public void postNotifyDataChanged() {
        if (mAdapter != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

}
