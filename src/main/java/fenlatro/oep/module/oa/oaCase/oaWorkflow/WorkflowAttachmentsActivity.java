/*
 * Shows a list of workflow attachments passed in through the "attach" intent extra, and returns
 * the possibly edited list as the "Attachments" result when the screen finishes. Tapping a row
 * stores that row in mItemView and mItemData and opens a bottom action sheet. The sheet's options
 * depend on the status text in the row's R.id.download view, which serves as the row's download
 * state. Downloads run through FileDownloader with the shared taskDownloadListener, which updates
 * the row's BaseViewHolder and writes the status to OACaseFileDB by task id. In editable mode a
 * floating button opens a system file picker, and the chosen file is added as a new local
 * attachment entity.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FileCirculationAttachmentsAdapter;
import fenlatro.oep.db.OACaseCategoryDB;
import fenlatro.oep.db.OACaseFileDB;
import fenlatro.oep.entity.EntityBase;
import fenlatro.oep.entity.OACase_MM_FileCirculation_AttachmentsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_AttachmentsVirtual;
import fenlatro.oep.entity.enums.DownloadFileStatus;
import fenlatro.oep.entity.table.OACaseFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadActivity;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class WorkflowAttachmentsActivity extends BaseDownloadActivity {

    /**
     * Visible only when mEditable is true; a tap checks the storage read permission and then opens
     * the file picker.
     */
    @ViewInject(R.id.add_attach)
    private FloatingActionButton mFabAddAttach;
    private Context mContext;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * The action sheet for the most recent row tap. A new one is built on every tap, and each
     * button handler dismisses it.
     */
    Dialog mDialog;
    /**
     * mItemView and mItemData are set on each row tap. setFileDialog, the getItemData helpers and
     * downloadFile all read them, so a download that starts after the permission callback acts on
     * the last tapped row.
     */
    private View mItemView;
    private FileCirculationAttachmentsAdapter mAdapter;
    private EntityBase mItemData;
    /**
     * Read from the "editable" extra, defaulting to false. It controls the add button and whether
     * the third sheet option removes the row or deletes the local copy.
     */
    private Boolean mEditable = false;
    private View mEmptyView;
    private View mErrorView;
    /**
     * The "addFileType" extra. A non-empty value is the picker's MIME filter, and a non-null value
     * makes travel-expense entities type 2.
     */
    private String mAddFileType;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    private String workflowName;
    /**
     * Stored as the creator on every download record that downloadFile inserts.
     */
    private int db_userId;
    public OACaseCategoryDB caseCategoryDB=new OACaseCategoryDB();
    public OACaseFileDB caseFileDB=new OACaseFileDB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        // Injection must run before initView, which uses the injected recycler view, toolbar and
        // title; otherwise those fields are still null.
        x.view().inject(this);
        db_userId= PreferencesUtils.getUserID();
        mContext = this;
        initView();
    }


    private void initView() {

        // Both views are inflated against the recycler's parent with attachToRoot false, so they
        // get layout params but only appear when the adapter is given them as its empty view.
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mRecyclerView.getParent(), false);
        mErrorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mRecyclerView.getParent(), false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no data and is handed the same listener that downloadFile
        // attaches to new tasks.
        mAdapter = new FileCirculationAttachmentsAdapter(null,this.taskDownloadListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields are stored before the sheet is built, because the sheet's handlers
                // and the later download read them rather than the position.
                mItemData = mAdapter.getItem(position);
                mItemView = view;
                setFileDialog(position);
            }
        });
        Intent intent = getIntent();
        mEditable = intent.getBooleanExtra("editable", false);

        this.workflowName = intent.getStringExtra("workflowName");
        // This must follow adapter creation, because setListData fills the adapter or sets its
        // empty view.
        this.setListData(intent.getSerializableExtra("attach"));
        this.mAddFileType = intent.getStringExtra("addFileType");
        // Registers this activity with DownloadTasksManager only through a weak reference;
        // onDestroy releases the manager.
        DownloadTasksManager.getImpl(this).onCreate1(new WeakReference<>(this));

        initActionBar();
    }

    /**
     * The cast is unchecked. A missing extra (null) or an empty list shows the empty view, and
     * list elements are only type-checked when they are used.
     */
    private void setListData(Serializable serializable) {
        ArrayList<EntityBase> attachments = (ArrayList<EntityBase>) serializable;
        if (attachments != null && attachments.size() > 0) {
            mAdapter.setNewData(attachments);
        } else {
            mAdapter.setEmptyView(mEmptyView);
        }
    }

    /**
     * Download callbacks resolve the row from the task's tag and pass a status code to the
     * adapter: 1 pending, 2 connected, 3 progress, -1 error, -2 paused (0 is used after a local
     * delete). The final states (error, paused and completed) also drop the task from
     * DownloadTasksManager and write the status to the database by task id.
     */
    public FileDownloadListener taskDownloadListener = new FileDownloadListener() {

        // The task tag is expected to be the row's BaseViewHolder. When it is null, every callback
        // returns before touching the adapter, the manager or the database.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                Log.i(TAG, "holder is null");
                return null;

            }

            return tag;
        }

        @Override
        protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            Log.i(TAG, task.getId() + ":pending---");
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter.updateDownloading(tag, 1, soFarBytes, totalBytes);
            // The status strings set here are compared later by setFileDialog, downloadFile and
            // showDeleteDialog to decide which actions to offer.
            tag.setText(R.id.download, fenlatro.oep.R.string.tasks_manager_demo_status_pending);
        }

        @Override
        protected void started(final BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG, task.getId() + ":started---");
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;

            }

            tag.setText(R.id.download, fenlatro.oep.R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(final BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG, task.getId() + ":connected---");
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;

            }

            mAdapter.updateDownloading(tag, 2, soFarBytes, totalBytes);
            tag.setText(R.id.download, fenlatro.oep.R.string.tasks_manager_demo_status_connected);
        }


        @Override
        protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            Log.i(TAG, task.getId() + ":progress---" + soFarBytes + "/" + totalBytes);
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {

                return;
            }

            // Progress only updates the row; no database write happens until a final state.
            mAdapter.updateDownloading(tag, 3, soFarBytes, totalBytes);
        }

        @Override
        protected void error(final BaseDownloadTask task, Throwable e) {
            Log.i(TAG, task.getId() + ":error---");
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;

            }
            // The error callback has no byte arguments, so the task's own large-file counters are
            // used.
            mAdapter.updateNotDownloaded(tag, -1, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            // Matched by the download task id that downloadFile stored when it inserted the
            // record.
            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Error.value(),task.getSmallFileTotalBytes(),task.getId());
        }

        @Override
        protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;

            }
            mAdapter.updateNotDownloaded(tag, -2, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            // Pausing also removes the task from the manager, so a later "下载" starts a new task
            // through downloadFile.
            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Pause.value(),task.getSmallFileTotalBytes(),task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            final BaseViewHolder tag = this.checkCurrentHolder(task);
            if (tag == null) {
                return;

            }
            mAdapter.updateDownloaded(tag);
            DownloadTasksManager.getImpl(mContext).removeTaskForViewHolder(task.getId());
            // Marks the record as complete. The file was written to the path from
            // FileUtils.createPath, which setFileDialog uses later to open the local copy.
            caseFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Complete.value(),task.getSmallFileTotalBytes(),task.getId());
        }


        @Override
        protected void warn(BaseDownloadTask task) {
            // Only logged; the row and the database are left unchanged.
            Log.i(TAG, task.getId() + ":warn---");
        }
    };

    /**
     * Builds a bottom sheet with up to three actions (open, download control, and remove or
     * delete), chosen from the tapped row's current status text.
     */
    private void setFileDialog(final int position) {
        // 底部弹出dialog
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_discuss, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Widens the sheet to the full display width.
            lp.width = getWindowManager().getDefaultDisplay().getWidth();
            dialogWindow.setAttributes(lp);
        }


        TextView textView = (TextView) mItemView.findViewById(R.id.download);
        final CharSequence action = textView.getText();
        // The holder is read from the status view's tag and used to reset the row after its local
        // file is deleted.
        final BaseViewHolder holder = (BaseViewHolder)textView.getTag();
        // A row whose status reads "completed" counts as downloaded. A row with empty status text
        // is treated as a file added locally in this session.
        final boolean finalDownload_completed = action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_completed));
        final boolean finalIsNewAddLocalFile = action.equals("");

        TextView tvOperation = (TextView) view.findViewById(R.id.tvOperation1);
        tvOperation.setText((finalDownload_completed || finalIsNewAddLocalFile) ? "打开" : "在线打开");
        // For a completed row, localPath is the same createPath result that downloadFile uses as
        // the target. For a new local row, it is the entity's local path. Otherwise it is "",
        // which means open the remote file.
        final String localPath = finalDownload_completed ?
                FileUtils.createPath(getItemDataFilePath(),mContext) : (finalIsNewAddLocalFile ? getItemDataLocalPath() : "");
        tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty localPath falls back to the remote path. A URL beginning with "http"
                // opens through FileLoader.open with the file name; anything else goes to another
                // app.
                String url = TextUtils.isEmpty(localPath) ? getItemDataFilePath() : localPath;
                if(url.startsWith("http")){
                    FileLoader.open(mContext,url,getItemDataFileName());
                }else{
                    FileLoader.openFileByOtherApp(mContext,url);
                }


                mDialog.dismiss();
            }
        });


        TextView tvOperation2 = (TextView) view.findViewById(R.id.tvOperation2);
        String operationText = "";
        // Status text with a "/" after its first character, for example "3/10", counts as
        // downloading, as does the pending string. A slash at index 0 does not match.
        if (action.toString().indexOf("/") > 0 ||action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_pending))) {

            tvOperation2.setVisibility(View.VISIBLE);
            operationText = "暂停下载";
        } else if (action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                || action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_paused))) {

            tvOperation2.setVisibility(View.VISIBLE);
            operationText = "下载";
        } else if (action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_error))) {

            tvOperation2.setVisibility(View.VISIBLE);
            operationText = "重新下载";
        }else {
            // Completed and newly added rows hide this button, leaving its text "".
            tvOperation2.setVisibility(View.GONE);
        }
        tvOperation2.setText(operationText);

        tvOperation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the permission request. On success, PermissionSuccess
                // calls downloadFile, which re-reads the status text and picks pause or start
                // using the same conditions.
                mDialog.dismiss();
                initPermissions();
            }
        });

        TextView tvOperation3 = (TextView) view.findViewById(R.id.tvOperation3);
        // In editable mode the third option removes the row from the list; otherwise it is offered
        // only for completed rows, to delete the downloaded copy.
        if (mEditable) {
            tvOperation3.setVisibility(View.VISIBLE);
            tvOperation3.setText("移除");
            tvOperation3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    WorkflowAttachmentsActivity.this.showDeleteDialog(finalIsNewAddLocalFile ,finalDownload_completed,position,localPath,action);

                }
            });
        }else if(finalDownload_completed){

            tvOperation3.setVisibility(View.VISIBLE);
            tvOperation3.setText("删除本地文件");
            tvOperation3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sysPath = getItemDataFilePath();
                    // The database record is removed when the file is deleted or is already
                    // missing, and the row is reset to not-downloaded with zero bytes. When
                    // deletion fails, the record and the row stay as they were.
                    if (FileUtils.isExists(localPath)){
                        if (FileUtils.deleteFile(localPath)){
                            caseFileDB.deleteByCaseFileInfo(getItemDataSysID(),sysPath);
                            showToast("删除成功");
                            mAdapter.updateNotDownloaded(holder,0,0,0);
                        } else {
                            showToast("删除失败");
                        }
                    } else {
                        caseFileDB.deleteByCaseFileInfo(getItemDataSysID(),sysPath);
                        showToast("删除失败，文件不存在");
                        mAdapter.updateNotDownloaded(holder,0,0,0);
                    }
                    mDialog.dismiss();
                }
            });
        }
        //取消按钮
        TextView mTvCancel = (TextView) view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        //显示dialog
        mDialog.show();
    }

    /**
     * The items can be different attachment classes, so getters are looked up by name through
     * reflection. Any lookup or invocation failure returns null, but a getter that returns another
     * type makes the callers' casts throw.
     */
    private Object getItemDataField(String name) {
        try {
            return mItemData.getClass().getMethod(name).invoke(mItemData);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null ID becomes 0, and the string helpers below turn null or empty into "", so callers
     * never receive null.
     */
    private Integer getItemDataSysID() {
        Integer ret = (Integer) this.getItemDataField("getSysID");
        return ret != null ? ret : 0;
    }

    private Integer getItemDataCaseID() {
        Integer ret = (Integer) this.getItemDataField("getCaseID");
        return ret != null ? ret : 0;
    }

    private String getItemDataFilePath() {
        String ret = (String) this.getItemDataField("getFilePath");
        return TextUtils.isEmpty(ret) ? "" : ret;
    }
    private String getItemDataLocalPath() {
        String ret = (String) this.getItemDataField("getLocalPath");
        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    private String getItemDataFileName() {
        String ret = (String) this.getItemDataField("getFileName");
        return TextUtils.isEmpty(ret) ? "" : ret;
    }

    /**
     * Acts on the row in mItemView. A downloading row is paused, a not-downloaded, paused or
     * failed row starts a new task, and any other state does nothing. An empty remote path only
     * shows a toast.
     */
    private void downloadFile() {
        final String filePath = getItemDataFilePath();
        if (!TextUtils.isEmpty(filePath)) {

            TextView textView = (TextView) mItemView.findViewById(R.id.download);
            final CharSequence action = textView.getText();
            final BaseViewHolder holder = (BaseViewHolder) textView.getTag();

            if(action.toString().indexOf("/") > 0 ||action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_pending))) {


                // The running task id is found through the database record keyed by system ID and
                // remote path; with no record, nothing is paused.
                OACaseFile caseFileInfo = caseFileDB.queryByCaseFileInfo(getItemDataSysID(),filePath);
                if (caseFileInfo != null) {
                    FileDownloader.getImpl().pause(caseFileInfo.getDownloadTaskId());
                }
            }else if(action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_not_downloaded))
                    || action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_paused))
                    || action.equals(textView.getResources().getString(R.string.tasks_manager_demo_status_error))){

                // The local target is derived from the remote path, and progress callbacks are
                // limited to 100 per task.
                String path = FileUtils.createPath(filePath,mContext);
                BaseDownloadTask task = FileDownloader.getImpl().create(filePath)
                        .setPath(path)
                        .setCallbackProgressTimes(100)
                        .setListener(taskDownloadListener);

                task.start();

                // Binds the row's holder to the new task id in DownloadTasksManager so the
                // listener's callbacks can reach the row.
                DownloadTasksManager.getImpl(mContext).addTaskForViewHolder(task);
                DownloadTasksManager.getImpl(mContext).updateViewHolder(task.getId(), holder);

                // Creates or fetches the download category for this case and workflow name; its id
                // links the file record to the category.
                long caseCategoryID=caseCategoryDB.createDownloadCategory(getItemDataCaseID(),workflowName);
                OACaseFile caseFileInfo=new OACaseFile();
                caseFileInfo.setDownloadTaskId(task.getId());
                // The size is read right after start(), before any connection callback.
                caseFileInfo.setFileSize(task.getLargeFileTotalBytes());
                caseFileInfo.setCaseID(getItemDataCaseID());
                caseFileInfo.setCaseName(workflowName);
                caseFileInfo.setCreatedBy(db_userId);
                caseFileInfo.setCreatedTime(new Date());
                caseFileInfo.setFileName(getItemDataFileName());

                caseFileInfo.setFilePath(getItemDataFilePath());
                caseFileInfo.setOaCaseCategoryID(caseCategoryID);
                caseFileInfo.setLocalPath(path);
                // The record starts as NoDownload; the listener overwrites the status by task id
                // when the task pauses, fails or completes.
                caseFileInfo.setStatus(DownloadFileStatus.NoDownload.value());
                caseFileInfo.setSysID(getItemDataSysID());

                // A new record is inserted on every start, including restarts after a pause or
                // error.
                caseFileDB.insertData(caseFileInfo);
            }
        } else {
            Toast.makeText(mContext, "下载地址为空", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        // The manager is released before the activity's own teardown.
        DownloadTasksManager.getImpl(mContext).onDestroy();
        super.onDestroy();
    }

    /**
     * The position is the one captured when the sheet was built. A locally added row is simply
     * dropped, a completed row with an existing file asks whether to delete it, and any other row
     * is removed after a running download is paused.
     */
    private void showDeleteDialog(final boolean finalIsNewAddLocalFile, boolean finalDownload_completed,
                                  final int position,final String localPath,final CharSequence action) {

        if (finalIsNewAddLocalFile) {
            mAdapter.remove(position);
            return;
        }

        if (finalDownload_completed && FileUtils.isExists(localPath)){

            // Both choices remove the row; only "删除" also deletes the file and its database
            // record.
            SimpleAlertDialog.createConfirmDialog(this, "提示", "是否删除已下载的文件", "删除", "只移除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (FileUtils.deleteFile(localPath)) {
                        Integer sysId = getItemDataSysID();
                        if (sysId != null) {
                            caseFileDB.deleteByCaseFileInfo(sysId, getItemDataFilePath());
                        }
                        showToast("删除成功");
                    } else {
                        showToast("删除失败");
                    }
                    mAdapter.remove(position);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAdapter.remove(position);
                }
            }).show();
            return;
        }

        // Uses the same downloading test as setFileDialog, so the task is paused before its row
        // leaves the list.
        if (action.toString().indexOf("/") > 0 ||action.equals(getResources().getString(R.string.tasks_manager_demo_status_pending))) {
            OACaseFile caseFileInfo = caseFileDB.queryByCaseFileInfo(getItemDataSysID(),getItemDataFilePath());
            if (caseFileInfo != null){
                FileDownloader.getImpl().pause(caseFileInfo.getDownloadTaskId());
            }
        }
        mAdapter.remove(position);
    }

    private void initActionBar() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is cleared, and the custom title view shows the text
            // instead.
            actionBar.setTitle(null);
            tv_title.setText("附件列表");
        }
        if (mEditable) {
            mFabAddAttach.setVisibility(View.VISIBLE);
            mFabAddAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int code = ContextCompat.checkSelfPermission(mContext,Manifest.permission.READ_EXTERNAL_STORAGE);
                    // Without read permission, request code 102 is used, and PermissionGen then
                    // calls PermissionSucces or PermissionFai.
                    if (code != PackageManager.PERMISSION_GRANTED){
                        PermissionGen.with(WorkflowAttachmentsActivity.this)
                                .addRequestCode(102)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request();
                    }else{
                        startToFileManage();
                    }
                }
            });
        } else {
            mFabAddAttach.setVisibility(View.GONE);
        }
    }

    @PermissionSuccess(requestCode = 102)
    private void PermissionSucces(){
        startToFileManage();
    }

    @PermissionFail(requestCode = 102)
    public void PermissionFai(){
        Toast.makeText(WorkflowAttachmentsActivity.this,"没有权限读取SD卡，无法添加附件",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionGen, which calls the method annotated with the matching
        // request code: 100 for downloads, 102 for the file picker.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    private void initPermissions() {
        // Request code 100 asks for both read and write storage access before a download.
        PermissionGen.with(this)
                .addRequestCode(100)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).request();

    }

    @PermissionFail(requestCode = 100)
    public void PermissionFail() {
        Toast.makeText(this, "很抱歉，没有权限不能下载哦", Toast.LENGTH_SHORT).show();
    }

    @PermissionSuccess(requestCode = 100)//已经获取到权限了，下面开始执行业务
    private void PermissionSuccess() {
        downloadFile();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is the picker from startToFileManage. The URI is resolved to a file
        // path, and an empty path stops with a toast.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    Uri uri = data.getData();
                    String path = PhotoUtils.getPath(this,uri);
                    if(TextUtils.isEmpty(path)){
                        showToast("获取文件路径失败或文件不存在！");
                        return;
                    }
                    File file = new File(path);
                    EntityBase entityBase = createNewAddEntity(path,file.getName());
                    // A null entity, returned for workflow names other than the two handled, adds
                    // nothing and shows no message.
                    if(entityBase != null){
                        // Duplicates are detected through the list's contains, which depends on
                        // the entity's equals.
                        if (mAdapter.getData().contains(entityBase)){
                            Toast.makeText(mContext,"文件已添加", Toast.LENGTH_SHORT).show();
                        }else {
                            mAdapter.addData(entityBase);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Chooses the entity class from workflowName: "文件传阅" gives a file-circulation attachment,
     * "差旅费" gives a travel-expense attachment, and any other name returns null. A null
     * workflowName makes the string switch throw a NullPointerException.
     */
    private EntityBase createNewAddEntity(String uri,String name) {
        int a = -1;
        switch (this.workflowName) {
            case "差旅费":
                a = 1;
                break;
            case "文件传阅":
                a = 0;
                break;
        }
        switch (a) {
            case 0: {

                OACase_MM_FileCirculation_AttachmentsVirtual virtual = new OACase_MM_FileCirculation_AttachmentsVirtual();
                virtual.setLocalPath(uri);
                virtual.setFileName(name);
                return virtual;
            }
            case 1: {
                OACase_MM_TravelExpenses_AttachmentsVirtual virtual = new OACase_MM_TravelExpenses_AttachmentsVirtual();
                virtual.setLocalPath(uri);
                virtual.setType(this.mAddFileType != null ? 2 : 1);
                virtual.setFileName(name);
                return virtual;
            }
        }
        return null;
    }

    private void startToFileManage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Without a non-empty addFileType, any file type can be picked.
        intent.setType(!TextUtils.isEmpty(this.mAddFileType) ? this.mAddFileType : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 101);
    }

    /**
     * Asks for confirmation in a dialog, then removes the item at the position directly from the
     * adapter's backing list and refreshes it. The empty view is set again once the last item is
     * gone.
     */
    private void showDeleteAttach(String fileName, final int position) {
        // 底部弹出dialog
        final Dialog dialog;
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_workflow_approval, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = this.getWindowManager().getDefaultDisplay().getWidth();
        dialogWindow.setAttributes(lp);
        Button btnPositive = (Button) view.findViewById(R.id.positive);
        Button btnNegative = (Button) view.findViewById(R.id.negative);
        TextView auditingDes = (TextView) view.findViewById(R.id.tv_auditing_des);
        final EditText mRemark = (EditText) view.findViewById(R.id.remark);

        mRemark.setVisibility(View.GONE);
        auditingDes.setText("是否移除文件" + fileName);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<EntityBase> data = (ArrayList<EntityBase>) mAdapter.getData();
                data.remove(position);
                mAdapter.notifyDataSetChanged();
                if (data.size() == 0) {
                    mAdapter.setEmptyView(mEmptyView);
                }

                dialog.dismiss();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Reads the media DATA column from the first row of the query. It returns null when the query
     * gives no cursor or no rows.
     */
    public String getRealPathFromURI(Uri contentUri) {

        String[] proj = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String result = cursor.getString(column_index);
            cursor.close();
            return result;
        }
        return null;
    }




    /**
     * Every way of finishing returns RESULT_OK with the current list under "Attachments", so
     * removals and additions reach the caller. The cast assumes the adapter's data is an
     * ArrayList.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("Attachments", (ArrayList<EntityBase>) mAdapter.getData());
        this.setResult(RESULT_OK, intent);
        super.finish();
    }

    /**
     * Posts the refresh to the UI thread so it may be called from any thread; the adapter is
     * checked again when the runnable runs.
     */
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
