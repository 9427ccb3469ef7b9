/*
 * Shows the signed-in user's personal certificates in a pull-to-refresh list fetched by an async
 * task, and lets the user open, download, pause, retry or delete each certificate's file from a
 * bottom action dialog. A single FileDownloadListener serves every download: it finds the row's
 * BaseViewHolder through the task's tag, updates the adapter, and writes the task's status and
 * size into the local EduPersonalCertsDB by task id. Tapping a row stores mItemData and mItemView;
 * setFileDialog, and later downloadFile, read the row state from those fields. Download actions
 * first request storage permission, and downloadFile runs only from the success callback. The text
 * on the row's tvStatus decides both which actions the dialog offers and what downloadFile does.
 */
package fenlatro.oep.module.oep.personalCerts;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.adapter.PersonalCertsAdapter;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.entity.EduPersonalCertsVirtual;
import fenlatro.oep.entity.enums.DownloadFileStatus;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskGetPersonalCerts;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PreferencesUtils;

public class PersonalCertsManagerActivity extends BaseDownloadActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view fields are filled by x.view().inject in onCreate and are null before that call.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * notDataView and errorView are inflated in initView and become the adapter's empty view; a
     * click on either one reruns onRefresh.
     */
    private View notDataView;
    private View errorView;

    /**
     * Created with the shared taskDownloadListener and no initial data; rows arrive through
     * setNewData.
     */
    private PersonalCertsAdapter mAdapter;
    /**
     * Read from preferences in onCreate and passed to the fetch task as a string.
     */
    private int _userID;
    /**
     * Local store of download records, looked up by sysID and certificate URL, or updated by
     * download task id.
     */
    private EduPersonalCertsDB db;
    /**
     * Kept so that a new fetch is refused while the previous one has not finished.
     */
    private TaskGetPersonalCerts taskGetPersonalCerts;//获取证书
    /**
     * The current action sheet; setFileDialog replaces it on each row tap.
     */
    Dialog mDialog;

    /**
     * Task下载监听listener
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {
        // Returns the holder stored as the task's tag, or logs and returns null so each callback
        // can skip a task with no row attached.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                Log.i(TAG, "holder is null");
                return null;
            }

            return tag;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes,
                               int totalBytes) {
            Log.i(TAG, task.getId() + ":" + "pending---");
            BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            // pending, connected and progress pass the byte counts to updateDownloading, which
            // redraws the row's progress.
            mAdapter.updateDownloading(baseViewHolder, FileDownloadStatus.pending, soFarBytes, totalBytes);
            baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            // started carries no byte counts, so it only changes the status text.
            super.started(task);
            Log.i(TAG, task.getId() + ":" + "started---");
            BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":" + "connected---");
            BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            mAdapter.updateDownloading(baseViewHolder, FileDownloadStatus.connected, soFarBytes, totalBytes);
            baseViewHolder.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            // Progress leaves the status text to updateDownloading. The dialog and downloadFile
            // treat a status text containing "/" after its first character as in progress.
            Log.i(TAG, task.getId() + ":" + "progress---" + soFarBytes + "/" + totalBytes);
            final BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            mAdapter.updateDownloading(baseViewHolder, FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":" + "error---");
            BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            // The row uses the large-file byte getters, while the database record stores the
            // small-file total.
            mAdapter.updateNotDownloaded(baseViewHolder, FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Removing the task from the manager lets a later download request start a new task
            // for this row.
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            db.updateByTaskID(DownloadFileStatus.Error.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            mAdapter.updateNotDownloaded(baseViewHolder, FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            // Stores the Pause status, which lets the row offer download again on a later tap.
            db.updateByTaskID(DownloadFileStatus.Pause.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            BaseViewHolder baseViewHolder = checkCurrentHolder(task);
            if (baseViewHolder == null) return;
            // Each terminal callback (error, paused, completed) unregisters the task and saves a
            // final status. completed saves Complete, which leads the dialog to offer local open
            // and delete.
            mAdapter.updateDownloaded(baseViewHolder, task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            db.updateByTaskID(DownloadFileStatus.Complete.value(), task.getSmallFileTotalBytes(), task.getId());
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // Only logs; no row or database change.
            Log.i(TAG, task.getId() + ":" + "warn---");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_certs_manager);
        // Must run before initView, because initView uses the injected views.
        x.view().inject(this);
        _userID = PreferencesUtils.getUserID();
        db = new EduPersonalCertsDB();
        // Registers this activity with the download manager through a WeakReference, so the
        // manager's reference alone does not keep the activity alive.
        DownloadTasksManager.getImpl(this).onCreate1(new WeakReference<BaseDownloadActivity>(this));
        initView();
        // Starts the first fetch right away.
        onRefresh();
    }

    /**
     * 获取证书信息
     */
    private void getGetPersonalCerts() {
        // If the previous fetch is still running, only a toast is shown. The spinner stays on
        // until that earlier task's callback turns it off.
        if (taskGetPersonalCerts != null && taskGetPersonalCerts.getStatus() != CustomAsyncTask.Status.FINISHED) {
            showToast("正在获取数据");
        } else {
            mSwipeRefreshLayout.setRefreshing(true);
            taskGetPersonalCerts = new TaskGetPersonalCerts("" + _userID);
            taskGetPersonalCerts.setCallBack(new TaskCallBack<ArrayList<EduPersonalCertsVirtual>>() {
                @Override
                public void onResponse(ArrayList<EduPersonalCertsVirtual> result) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // There are three outcomes: a non-empty list replaces the adapter data, an
                    // empty list shows notDataView, and a null result shows errorView.
                    if (result != null) {
                        if (result.size() > 0) {
                            mAdapter.setNewData(result);
                        } else {
                            mAdapter.setEmptyView(notDataView);
                        }
                    } else {
                        mAdapter.setEmptyView(errorView);
                    }
                }

                @Override
                public void onFail() {
                    mSwipeRefreshLayout.setRefreshing(false);
                    mAdapter.setEmptyView(errorView);
                }
            });
            // The task is queued with the base activity and then run.
            AddTask(taskGetPersonalCerts);
            ExecutePendingTask();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        tv_title.setText(R.string.personal_certs_manager);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar title is cleared so that only tv_title shows the screen name.
            actionBar.setTitle(null);
        }

        LayoutInflater inflater = getLayoutInflater();
        // The recycler's parent is passed so the layout params resolve, but attachToRoot is false;
        // the adapter attaches the view when it shows it as the empty view.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);
        notDataView.setOnClickListener(onClickListener);
        errorView.setOnClickListener(onClickListener);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        initAdapter();

    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        mAdapter = new PersonalCertsAdapter(null, taskDownloadListener);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseMultiSelectItemAdapter.OnMultiModeItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item and view are kept in fields because the dialog and the later permission
                // callback read them after this click handler returns.
                mItemData = (EduPersonalCertsVirtual) adapter.getItem(position);
                if (mItemData != null) {
                    mItemView = view;
                    setFileDialog(position);
                }
            }
        });
    }

    /**
     * These fields hold the last tapped row. downloadFile reads them from the permission callback,
     * so a new tap before that callback changes which certificate it acts on.
     */
    private EduPersonalCertsVirtual mItemData;
    private View mItemView;

    /**
     * 设置Dialog
     */
    private void setFileDialog(final int position) {
        // Builds a bottom action sheet whose buttons depend on the tapped row's status text.
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View commentView = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_discuss, null);
        mDialog.setContentView(commentView);

        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        // The window is pinned to the bottom and stretched to the display width. Each step is
        // guarded, because getWindow may return null.
        WindowManager.LayoutParams lp = null;
        if (dialogWindow != null) {
            lp = dialogWindow.getAttributes();
        }
        if (lp != null) {
            lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        }
        if (dialogWindow != null) {
            dialogWindow.setAttributes(lp);
        }

        //当前view holder
        final TextView tvStatus = (TextView) mItemView.findViewById(R.id.tvStatus);
        final CharSequence status = tvStatus.getText();
        final BaseViewHolder holder = (BaseViewHolder) tvStatus.getTag();
        final String localPath;

        TextView tv = (TextView) commentView.findViewById(R.id.tvOperation1);
        // A completed row opens the local file at FileUtils.createPath of the certificate URL.
        // This is the same path that downloadFile saves to. In every other case localPath is
        // empty, so the click falls back to the remote certificate path.
        if (status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_completed))) {
            tv.setText("打开");
            localPath = FileUtils.createPath(mItemData.getCertPath(), mContext);
        } else if (status.equals("")) {
            tv.setText("打开");
            localPath = "";
        } else {
            tv.setText("在线打开");
            localPath = "";
        }
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pathOneLine = "";
                if (!TextUtils.isEmpty(localPath)) {
                    pathOneLine = localPath;
                } else {
                    pathOneLine = mItemData.getCertPath();
                }
                // A path starting with "http" goes to FileLoader.open along with the certificate
                // name; any other path is handed to another app. For example, a completed row
                // passes its local path, while a row still downloading passes the remote URL.
                if (pathOneLine.startsWith("http")) {
                    FileLoader.open(mContext, pathOneLine, mItemData.getCertName());
                } else {
                    FileLoader.openFileByOtherApp(mContext, pathOneLine);
                }
                mDialog.dismiss();
            }
        });

        TextView tv2 = (TextView) commentView.findViewById(R.id.tvOperation2);
        // The second button mirrors the branches in downloadFile. In-progress or pending shows
        // pause; not downloaded or paused shows download; error shows retry. Any other status
        // hides the button.
        if (status.toString().indexOf("/") > 0 || status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("暂停下载");
        } else if (status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_paused))) {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("下载");
        } else if (status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_error))) {
            tv2.setVisibility(View.VISIBLE);
            tv2.setText("重新下载");
        } else {
            tv2.setVisibility(View.GONE);
            tv2.setText("");
        }

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the permission request. The action itself happens in
                // downloadFile, which reads the status text again at that moment.
                mDialog.dismiss();
                initPermissions();
            }
        });

        TextView tv3 = (TextView) commentView.findViewById(R.id.tvOperation3);
        // The third button is set up only for rows whose status text is completed.
        if (status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_completed))) {
            tv3.setVisibility(View.VISIBLE);
            tv3.setText("删除本地文件");
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String onlineUrl = mItemData.getCertPath();
                    // If the file exists and is deleted, the record is removed and the row is
                    // reset. If deletion fails, both are left unchanged. If the file is already
                    // missing, the record is still removed and the row is reset. A reset passes
                    // status 0 and zero bytes.
                    if (FileUtils.isExists(localPath)) {
                        if (FileUtils.deleteFile(localPath)) {
                            db.deleteByInfo(mItemData.getSysID(), onlineUrl);
                            showToast("删除成功");
                            mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                        } else {
                            showToast("删除失败");
                        }
                    } else {
                        db.deleteByInfo(mItemData.getSysID(), onlineUrl);
                        showToast("删除失败，文件不存在");
                        mAdapter.updateNotDownloaded(holder, 0, 0L, 0L);
                    }
                    mDialog.dismiss();
                }
            });
        }
        // Cancel only closes the sheet.
        TextView tv_cancel = (TextView) commentView.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // Holds the certificate's remote URL; when it is empty, only a toast is shown.
        String type = mItemData.getCertPath();
        if (!TextUtils.isEmpty(type)) {
            final TextView tvStatus = (TextView) mItemView.findViewById(R.id.tvStatus);
            final BaseViewHolder holder = (BaseViewHolder) tvStatus.getTag();
            CharSequence status = tvStatus.getText();

            // Pauses using the task id from the stored record for this sysID and URL. The
            // listener's paused callback then updates the row and the database.
            if (status.toString().indexOf("/") > 0 || status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_pending))) {
                EduPersonalCertsPO eduPersonalCertsPO = db.queryByInfo(mItemData.getSysID(), type);
                FileDownloader.getImpl().pause(eduPersonalCertsPO.getDownloadTaskId());
            } else if (status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded)) ||
                    status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_paused)) ||
                    status.equals(tvStatus.getResources().getString(R.string.tasks_manager_demo_status_error))) {

                // Saves to the same createPath location that the dialog opens for completed rows.
                // setCallbackProgressTimes(100) limits the progress callbacks to about a hundred
                // per download.
                String path = FileUtils.createPath(type, mContext);
                BaseDownloadTask task = FileDownloader.getImpl().create(type)
                        .setPath(path)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);
                task.start();
                // The task is registered with the manager, and its id is linked to this row's
                // holder.
                DownloadTasksManager.getImpl(mContext).addTaskForViewHolder(task);
                DownloadTasksManager.getImpl(mContext).updateViewHolder(task.getId(), holder);

                // A record already stored for this item and URL is passed to insertData as found.
                // Otherwise a new record is built from the item, with NoDownload status, the new
                // task id and size 0.
                EduPersonalCertsPO info = db.queryByInfo(mItemData.getSysID(), mItemData.getCertPath());
                if (info == null) {
                    info = new EduPersonalCertsPO();
                    info.setSysID(mItemData.getSysID());
                    info.setCertTypeName(mItemData.getCertTypeName());
                    info.setCertType(mItemData.getCertType());
                    info.setCertTypePickListKeyItem(mItemData.getCertTypePickListKeyItem());
                    info.setRefType(mItemData.getRefType());
                    info.setRefSysID(mItemData.getRefSysID());
                    info.setUserID(mItemData.getUserID());
                    info.setCertName(mItemData.getCertName());
                    info.setCertCode(mItemData.getCertCode());
                    info.setCertAwardedDate(mItemData.getCertAwardedDate());
                    info.setCertPath(mItemData.getCertPath());
                    info.setCreateTime(mItemData.getCreatedTime());
                    info.setCreatedBy(mItemData.getCreatedBy());
                    info.setLocalPath(path);
                    info.setStatus(DownloadFileStatus.NoDownload.value());
                    info.setDownloadTaskId(task.getId());
                    info.setFileSize(0L);
                }
                db.insertData(info);
            }
        } else {
            Toast.makeText(mContext, "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 权限检测
     */
    private void initPermissions() {
        // Request code 100 connects this request to the annotated success and failure methods
        // below.
        PermissionGen.with(this).addRequestCode(100).permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result so PermissionGen can call the method annotated for code 100.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionFail(requestCode = 100)
    public void PermissionFail() {
        // When permission is denied, nothing is downloaded.
        Toast.makeText(mContext, "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 100)
    private void PermissionSuccess() {
        // downloadFile is reached only through this callback.
        downloadFile();
    }

    @Override
    public void onRefresh() {
        // 开始刷新
        mSwipeRefreshLayout.setRefreshing(true);
        // Shared by the swipe gesture, the first load in onCreate, and clicks on the empty or
        // error view.
        getGetPersonalCerts();
    }

    /**
     * Lets the empty and error views act as retry buttons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onRefresh();
        }
    };

    @Override
    public void postNotifyDataChanged() {
        if (mAdapter != null) {
            runOnUiThread(new Runnable() {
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
