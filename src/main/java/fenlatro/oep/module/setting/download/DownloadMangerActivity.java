/*
 * Shows locally recorded downloads as two linked lists: a left column of category rows built from
 * four local tables, and a right column listing the items of the selected row. Course and affair
 * items open a detail screen. Email attachments and certificates open directly once their download
 * is complete; otherwise a bottom sheet offers to open them online, download, pause or resume. All
 * FileDownloader callbacks pass through one shared listener, which updates the row's view holder
 * through the adapter and writes the stopped or finished status into the email or certificate
 * table. Only the email and certificate rows allow an edit mode, in which selected items are
 * deleted from disk and from their table before every list is rebuilt.
 */
package fenlatro.oep.module.setting.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.db.CourseDaoDB;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.db.OACaseCategoryDB;
import fenlatro.oep.db.OAEmailFileDB;
import fenlatro.oep.entity.enums.DownloadFileStatus;
import fenlatro.oep.entity.table.Course;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.entity.table.OACaseCategory;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.manager.DownloadTasksManager;
import fenlatro.oep.module.base.BaseDownloadActivity;
import fenlatro.oep.module.setting.download.adapter.DownloadMangerAdapter;
import fenlatro.oep.module.setting.download.adapter.Row;
import fenlatro.oep.module.setting.download.adapter.RowAdapter;
import fenlatro.oep.utils.FileLoader.FileLoader;

/**
 * Implements the refresh callback, so pulling the lists down reloads every row from the database.
 */
public class DownloadMangerActivity extends BaseDownloadActivity implements SwipeRefreshLayout.OnRefreshListener {


    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    /**
     * Toolbar action that switches edit mode on and off; it is shown only while the email or
     * certificate row is selected.
     */
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    TextView mTvCondition;
    @ViewInject(R.id.selectAll)
    TextView mSelectAllView;
    @ViewInject(R.id.delete)
    TextView mDeleteView;
    /**
     * Bar holding the select-all and delete actions, visible only in edit mode.
     */
    @ViewInject(R.id.edit)
    LinearLayout mEditLsView;
    @ViewInject(R.id.SwipeRefreshLayout)
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @ViewInject(R.id.recycler1)
    private RecyclerView recycler1;
    @ViewInject(R.id.recycler2)
    private RecyclerView recycler2;
    /**
     * Placeholder the right-hand adapter shows when the selected row, or the whole screen, has
     * nothing to list.
     */
    private View mEmptyView;
    /**
     * Bottom-sheet action dialog, replaced on each showDialog call, so its click handlers always
     * dismiss the most recent one.
     */
    private Dialog mDialog;

    /**
     * Table helpers shared by deletion and by the download listener's status writes.
     */
    private OACaseCategoryDB categoryDB = new OACaseCategoryDB();
    private OAEmailFileDB emailFileDB = new OAEmailFileDB();
    private EduPersonalCertsDB personalCertsDB = new EduPersonalCertsDB();

    private RowAdapter mAdapter1;
    private DownloadMangerAdapter mAdapter2;
    /**
     * Edit and select-all flags; setNonEditable puts both back to false whenever the edit view is
     * hidden or a delete finishes.
     */
    private Boolean mIsEdit = false,mIsSelectAll = false;


    /**
     * Values stored on each download task under the tvStatus tag key, so that callbacks know which
     * table to update.
     */
    private final int open_type_email = 1;
    private final int open_type_personal_certs = 2;
    /**
     * Set by the most recently clicked email or certificate item; the starting value 0 matches
     * neither table, so a fallback to it in typeOf leads to no database write.
     */
    private int open_type = 0;//区别类型 email 和 personal_certs


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manger);
        // Injection must run before initView, because every annotated view field stays null until
        // then.
        x.view().inject(this);
        initView();
        initEdit();
        // initAdapter runs last because it ends with loadAllData, which calls setNonEditable and
        // therefore needs the views and both adapters to exist.
        initAdapter();
    }

    private void initView() {

        //toolbar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        // title
        mTvTitle.setText("下载管理");

        //empty view
        mEmptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) recycler2.getParent(), false);

        // The manager gets only a weak reference, so holding it does not keep this activity from
        // being garbage collected.
        DownloadTasksManager.getImpl(this).onCreate1(new WeakReference<DownloadMangerActivity>(this));


        //swipe refresh
        mSwipeRefreshLayout.setColorSchemeResources(R.color.red);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * With true, the edit toggle is shown, and its click handler is attached only on the first
     * switch to visible; with false, the toggle is hidden and edit mode is left through
     * setNonEditable.
     */
    private void showEditView(boolean visible) {
        if (visible) {
            if (mTvCondition.getVisibility() != View.VISIBLE){
                mTvCondition.setText(mIsEdit ? "取消" : "编辑");
                mTvCondition.setVisibility(View.VISIBLE);
                mTvCondition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode starts only when the right list has items; a selected row with
                        // zero items just shows a toast.
                        if(mAdapter2.getData().size() > 0){
                            mIsEdit = !mIsEdit;
                            mTvCondition.setText(mIsEdit ? "取消" : "编辑");
                            mAdapter2.setIsEdit(mIsEdit);
                            mEditLsView.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
                            // Leaving edit mode clears every selection, so a later delete cannot
                            // act on items chosen earlier.
                            if(!mIsEdit){
                                mAdapter2.setSelectList(false);
                                mSelectAllView.setText("全选");
                            }
                        }else {
                            showToast("没有数据可以编辑哦");
                        }

                    }
                });
            }
        } else {
            mTvCondition.setVisibility(View.GONE);
            setNonEditable();
        }
    }


    private void initEdit() {
        mSelectAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips the flag and passes it to the adapter, which selects or clears
                // every item in the right list.
                mIsSelectAll = !mIsSelectAll;
                mSelectAllView.setText(mIsSelectAll ? "取消全选" :" 全选 ");
                mAdapter2.setSelectList(mIsSelectAll);

            }
        });

        mDeleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    /**
     * The selection is read once, when the dialog opens. Confirming deletes exactly those items,
     * resets edit mode, then rebuilds both lists so that rows left empty drop out.
     */
    private void showDeleteDialog(){
        final List<MultiItemEntity> selectList = mAdapter2.getSelectList();
        // With nothing selected, no dialog appears, only a toast.
        if(selectList.size() > 0 )
            new AlertDialog.Builder(this).setTitle("").setMessage("是否删除选择的文件:共"+selectList.size()+"条")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            deleteFile(selectList);
                            setNonEditable();
                            loadAllData();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        else
            showToast("请选择文件");
    }

    /**
     * For each email or certificate item, the local file is removed when its path names an
     * existing regular file, and the table record is deleted in either case; items of any other
     * type are skipped.
     */
    private void deleteFile(List<MultiItemEntity> list){
        if(list != null && list.size() >0){
            for (MultiItemEntity item : list) {
                if(item instanceof OAEmailFile){
                    OAEmailFile temp = (OAEmailFile) item;
                    String localPath = temp.getLocalPath();
                    // A null or empty path becomes an empty File path, which does not exist, so
                    // only the record is removed.
                    if(TextUtils.isEmpty(localPath)){
                        localPath = "";
                    }
                    File file = new File(localPath);
                    // The isFile check keeps a path that points at a directory from being deleted.
                    if(file.exists()&& file.isFile()){
                        file.delete();
                    }
                    emailFileDB.delete(temp);
                }else if(item instanceof EduPersonalCertsPO){
                    EduPersonalCertsPO temp = (EduPersonalCertsPO) item;
                    String localPath = temp.getLocalPath();
                    if(TextUtils.isEmpty(localPath)){
                        localPath = "";
                    }
                    File file = new File(localPath);
                    if(file.exists()&& file.isFile()){
                        file.delete();
                    }
                    personalCertsDB.delete(temp);
                }
            }
        }
    }

    /**
     * Restores the labels and flags to their non-edit defaults and passes both flags to the
     * adapter, so its edit state matches the screen.
     */
    public void setNonEditable() {
        mTvCondition.setText("编辑");
        mSelectAllView.setText("全选");
        mIsEdit = false;
        mIsSelectAll = false;
        mEditLsView.setVisibility(View.GONE);
        mAdapter2.setSelectList(false);
        mAdapter2.setEditAndAllSelect(mIsEdit,mIsSelectAll);
    }

    private void initAdapter() {

        //左侧
        mAdapter1 = new RowAdapter(null);
        // Left list of category rows; it starts empty and loadAllData fills it.
        recycler1.setAdapter(mAdapter1);
        recycler1.setLayoutManager(new LinearLayoutManager(this));
        recycler1.setNestedScrollingEnabled(false);
        mAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Row row = mAdapter1.getItem(position);
                if (row != null) {
                    // Marks the clicked row as selected; loadAllData later reuses this index.
                    mAdapter1.setSelect(position);
                    // Rows are told apart by their display title, which must match the titles
                    // passed to addRowList in loadAllData; only the email and certificate rows get
                    // the edit toggle.
                    if(row.getRowName().equals("邮箱") || row.getRowName().equals("证书")){
                        showEditView(true);
                    }else{
                        showEditView(false);
                        setNonEditable();
                    }
                    loadData(row);
                }
            }
        });


        //右侧
        mAdapter2 = new DownloadMangerAdapter(fileDownloadListener);
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MultiItemEntity multiItemEntity =  (MultiItemEntity)adapter.getItem(position);
                // A null item yields type 0, which falls to the default branch and does nothing.
                int type = multiItemEntity != null ? multiItemEntity.getItemType() : 0;
                switch (type) {
                    //课程
                    case DownloadMangerAdapter.TYPE_COURSE:
                        Course course = (Course)multiItemEntity;
                        // Course and affair items only open the detail screen, keyed by their id
                        // and item type.
                        DownloadDetailActivity.startDownloadDetailActivity(DownloadMangerActivity.this,course.getCourseID(),course.getItemType());
                        break;
                    //事务
                    case DownloadMangerAdapter.TYPE_OACASE:
                        OACaseCategory data = (OACaseCategory)multiItemEntity;
                        DownloadDetailActivity.startDownloadDetailActivity(DownloadMangerActivity.this,data.getId(),data.getItemType());
                        break;
                    //邮箱
                    case DownloadMangerAdapter.TYPE_OAEMAIL:
                        // Records which table a download started from this click belongs to;
                        // showDialog's download action stores this value on the task.
                        open_type = open_type_email;
                        // The row's view holder is read from the status view's tag, so download
                        // callbacks can update that exact row.
                        final BaseViewHolder holder = (BaseViewHolder)view.findViewById(R.id.tvStatus).getTag();
                        final OAEmailFile emailFile = (OAEmailFile) multiItemEntity;
                        // Nothing happens unless the item has both a task id and a local path,
                        // because the status lookup needs both.
                        if(emailFile.getDownloadTaskId() !=0 && emailFile.getLocalPath() !=null){
                            byte status = FileDownloader.getImpl().getStatus(emailFile.getDownloadTaskId(), emailFile.getLocalPath());
                            // A completed download opens the local copy. Any other status, such as
                            // paused or error, goes through the action sheet, with the server path
                            // as the online fallback.
                            if (status == FileDownloadStatus.completed) {
                                openFile(emailFile.getLocalPath());
                            }else {
                                showDialog(status,holder,emailFile.getDownloadTaskId(),emailFile.getFilePath(),emailFile.getLocalPath());
                            }
                        }
                        break;
                    // 证书
                    case DownloadMangerAdapter.TYPE_PERSONAL_CERTS:
                        open_type = open_type_personal_certs;
                        final BaseViewHolder holder1 = (BaseViewHolder)view.findViewById(R.id.tvStatus).getTag();
                        final EduPersonalCertsPO eduPersonalCerts = (EduPersonalCertsPO) multiItemEntity;
                        if(eduPersonalCerts.getDownloadTaskId() !=0 && eduPersonalCerts.getLocalPath() !=null){
                            byte status = FileDownloader.getImpl().getStatus(eduPersonalCerts.getDownloadTaskId(), eduPersonalCerts.getLocalPath());
                            if (status == FileDownloadStatus.completed) {
                                openFile(eduPersonalCerts.getLocalPath());
                            }else {
                                // Same flow as the email branch, with the certificate path used as
                                // the server address.
                                showDialog(status,holder1,eduPersonalCerts.getDownloadTaskId(),eduPersonalCerts.getCertPath(),eduPersonalCerts.getLocalPath());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        recycler2.setAdapter(mAdapter2);
        recycler2.setLayoutManager(new LinearLayoutManager(this));

        loadAllData();
    }

    //加载全部数据
    private void loadAllData() {
        // Both adapters are cleared first, so the rows are rebuilt from scratch instead of being
        // appended to the previous ones.
        mAdapter1.setNewData(null);
        mAdapter2.setNewData(null);

        // This order fixes the row positions: course, affair, email, certificate. A category with
        // no records gets no row, so the later rows move up; with no affairs, for example, the
        // email row sits at index 1.
        addRowList("课程",getCourseList());
        addRowList("事务", getOACaseCategoryList());
        addRowList("邮箱", getOAEmailFileList());
        addRowList("证书", getEduPersonalCertsList());

        List<Row> row = mAdapter1.getData();
        if (row.size() > 0) {
            recycler1.setVisibility(View.VISIBLE);
            // 显示右侧数据
            int select = mAdapter1.getSelect();
            Row temp = row.get(select);
            List<MultiItemEntity> list = temp.getList();
            if(temp.getRowName().equals("邮箱") || temp.getRowName().equals("证书")){
                showEditView(true);
            }else{
                showEditView(false);
                setNonEditable();
            }

            if (list != null && list.size() >0){
                mAdapter1.setSelect(select);
                mAdapter2.setNewData(null);
                mAdapter2.addData(list);
            }else {
                // An empty selected row shows the placeholder instead of items.
                mAdapter2.setEmptyView(mEmptyView);
            }
        } else {
            recycler1.setVisibility(View.GONE);
            mAdapter2.setEmptyView(mEmptyView);
        }

        // Stops the pull-to-refresh spinner when the reload came from onRefresh; other callers
        // leave it untouched.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    private List<OAEmailFile> getOAEmailFileList(){
        OAEmailFileDB db = new OAEmailFileDB();
        return db.queryAll();
    }

    private List<EduPersonalCertsPO> getEduPersonalCertsList(){
        EduPersonalCertsDB db = new EduPersonalCertsDB();
        return db.queryAll();
    }

    /**
     * Takes a raw list so that one helper serves all four entity types.
     */
    private void addRowList(String title ,List list){
        if (list != null && list.size() > 0) {
            mAdapter1.addData(new Row(title ,list));
        }
    }
    private List<Course> getCourseList(){
        return CourseDaoDB.queryAll(this);
    }

    private List<OACaseCategory> getOACaseCategoryList() {
        return categoryDB.queryAll();
    }


    //加载指定数据
    private void loadData(Row row) {
        // Replaces the right list's contents with the row's items; the placeholder is used only
        // when the row has none.
        List<MultiItemEntity> list = row.getList();
        if (list != null && list.size() > 0) {
            mAdapter2.setNewData(null);
            mAdapter2.addData(list);
        } else {
            mAdapter2.setEmptyView(mEmptyView);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh rebuilds every row, not only the selected one.
        loadAllData();
    }

    //下载相关
    public FileDownloadListener fileDownloadListener = new FileDownloadListener() {

        // The task's untagged tag holds the row's view holder. When none is set, every callback
        // below returns before touching the adapter or the database.
        private BaseViewHolder checkCurrentHolder(final BaseDownloadTask task) {
            final BaseViewHolder tag = (BaseViewHolder) task.getTag();
            if (tag == null) {
                return null;
            }
            return tag;
        }

        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG,task.getId()+":pending---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            // The adapter draws the pending state with the byte counts known so far.
            mAdapter2.updateDownloading(tag, FileDownloadStatus.pending, soFarBytes, totalBytes);
            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_pending);

        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            Log.i(TAG,task.getId()+":started---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_started);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);
            Log.i(TAG,task.getId()+":connected---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter2.updateDownloading(tag, FileDownloadStatus.connected, soFarBytes, totalBytes);

            tag.setText(R.id.tvStatus, R.string.tasks_manager_demo_status_connected);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            Log.i(TAG,task.getId()+":progress---"+soFarBytes+"/"+totalBytes);

            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            // Called repeatedly as bytes arrive; each task started from the action sheet asks for
            // up to 100 such callbacks.
            mAdapter2.updateDownloading(tag, FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            Log.i(TAG,task.getId()+":error---");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            // The row display uses the large-file byte counters.
            mAdapter2.updateNotDownloaded(tag, FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Error, pause and completion all unregister the task from the manager, so it no
            // longer tracks a task that has stopped.
            DownloadTasksManager.getImpl(DownloadMangerActivity.this).removeTaskForViewHolder(task.getId());
            // The row type is stored on the task when it is created, so a callback is recorded in
            // the email or certificate table that the task belongs to.
            switch (typeOf(task)){
                case open_type_email:
                    emailFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Error.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
                case open_type_personal_certs:
                    personalCertsDB.updateByTaskID(DownloadFileStatus.Error.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
            }

        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            mAdapter2.updateNotDownloaded(tag, FileDownloadStatus.paused, soFarBytes, totalBytes);
            DownloadTasksManager.getImpl(DownloadMangerActivity.this).removeTaskForViewHolder(task.getId());
            // Same order as error: update the row, unregister the task, then record the Pause
            // status in the table chosen by typeOf.
            switch (typeOf(task)){
                case open_type_email:
                    emailFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Pause.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
                case open_type_personal_certs:
                    personalCertsDB.updateByTaskID(DownloadFileStatus.Pause.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
            }
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            // The toast appears for every completed task, even one with no holder, because it
            // comes before the holder check.
            showToast("下载完成");
            final BaseViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            // Marks the row as downloaded, using the final byte total.
            mAdapter2.updateDownloaded(tag, task.getLargeFileTotalBytes());
            DownloadTasksManager.getImpl(DownloadMangerActivity.this).removeTaskForViewHolder(task.getId());
            switch (typeOf(task)){
                case open_type_email:
                    emailFileDB.updateOACaseFileByTaskID(DownloadFileStatus.Complete.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
                case open_type_personal_certs:
                    personalCertsDB.updateByTaskID(DownloadFileStatus.Complete.value(), task.getSmallFileTotalBytes(), task.getId());
                    break;
            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {
            // FileDownloader calls warn when an identical task is already running; here it is only
            // logged, and no row or record changes.
            Log.i(TAG,task.getId()+":warn---");
        }
    };

    /**
     * Bottom-sheet actions for an email or certificate that is not fully downloaded: the first
     * opens the file from the server, and the second depends on the download status.
     */
    private void showDialog(final int status, final BaseViewHolder holder, final int downloadTaskId, final String serverPath, final String localPath) {
        mDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_discuss, null);
        //设置contentView
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Stretches the sheet to the full display width.
            lp.width = getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
            dialogWindow.setAttributes(lp);
        }
        TextView operation1 = (TextView) view.findViewById(R.id.tvOperation1);
        TextView operation2 = (TextView) view.findViewById(R.id.tvOperation2);
        TextView tvCancel = (TextView) view.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tvCancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        operation1.setText("在线打开");
        operation1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Opening online uses the server path, which openFile passes to the online viewer
                // when it starts with http.
                openFile(serverPath);
            }
        });

        operation2.setText("下载");
        operation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG,"serverPath："+serverPath);
                mDialog.dismiss();
                //新建BaseDownloadTask对象
                String url = serverPath;
                // The task writes to the item's local path and stores open_type under the tvStatus
                // key, so typeOf still knows the table if another item is clicked before the
                // callbacks arrive. For example, an email download started with 1, followed by a
                // tap on a certificate that sets open_type to 2, still updates the email table.
                BaseDownloadTask task= FileDownloader.getImpl().create(url)
                        //设置下载下来的文件放在哪个地方(绝对路径)
                        .setPath(localPath)
                        .setCallbackProgressTimes(100)
                        .setTag(R.id.tvStatus, open_type)
                        .setListener(fileDownloadListener);
                //把下载任务添加到集合中
                DownloadTasksManager.getImpl(DownloadMangerActivity.this).addTaskForViewHolder(task);
                // The holder is bound to the task id before start(), so it is in place before any
                // callback can arrive.
                DownloadTasksManager.getImpl(DownloadMangerActivity.this).updateViewHolder(task.getId(), holder);
                //任务开始
                task.start();
            }
        });

        // While bytes are flowing, the second action becomes a pause, replacing the download
        // handler set above.
        if (status == FileDownloadStatus.progress) {
            operation2.setText("暂停下载");
            operation2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Pauses by the item's stored task id; the listener's paused callback does the
                    // bookkeeping.
                    FileDownloader.getImpl().pause(downloadTaskId);
                }
            });
        } else if (status == FileDownloadStatus.error) {
            // Error and paused keep the download handler; only the label changes, to retry or
            // resume.
            operation2.setText("重新下载");
        } else if (status == FileDownloadStatus.paused) {
            operation2.setText("继续下载");
        }
        mDialog.show();
    }

    /**
     * Returns the table type stored on the task, or the current open_type when the task has none;
     * an Integer 2, for example, selects the certificate table.
     */
    private int typeOf(BaseDownloadTask task) {
        Object type = task.getTag(R.id.tvStatus);
        return type instanceof Integer ? (Integer) type : open_type;
    }

    private void openFile(String serverPath) {
        if(!TextUtils.isEmpty(serverPath)){

            // Addresses starting with http, including https, open online; anything else is handled
            // as a local file and opened by an external app.
            if (serverPath.startsWith("http")) {
                FileLoader.open(this, serverPath);
            } else {
                FileLoader.openFileByOtherApp(this, serverPath);
            }
        }else {
            showToast("地址为空");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, so records changed while this screen was stopped are shown.
        loadAllData();
    }



    @Override
    public void postNotifyDataChanged() {
        if(mAdapter2!=null){
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mAdapter2!=null){
                        mAdapter2.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
