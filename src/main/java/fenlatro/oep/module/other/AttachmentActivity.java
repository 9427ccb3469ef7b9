/*
 * Lists the message attachments passed in through the launching intent. In read-only mode a tap
 * opens the file. In editable mode a tap shows an open or remove menu, and the add button opens
 * the system file picker. Picked files become new attachment entries stamped with the current user
 * ID, and entries that match an existing one by path or name are skipped. finish() returns the
 * adapter's list under RESULT_DATA_KEY. start() launches for a result only in editable mode.
 */
package fenlatro.oep.module.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.adapter.AttachmentInfoAdapter;
import fenlatro.oep.entity.StdMessageAttachments;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class AttachmentActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @ViewInject(R.id.img_condition)
    private ImageView imgAdd;
    @ViewInject(R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(R.id.recAttachments)
    private RecyclerView recAttachments;

    private AttachmentInfoAdapter mAdapter;
    private View notDataView;

    private String mTitle,mAddFileType;
    /**
     * Stays null when the extra is missing or is not an ArrayList.
     */
    private ArrayList<StdMessageAttachments> mAttachmentInfoList; //附件列表
    private boolean mEditable;
    /**
     * Cached user ID. Zero or less means it has not been read from preferences yet.
     */
    private int mUserID;

    /**
     * Extra key of the result intent that carries the final attachment list.
     */
    public static String RESULT_DATA_KEY = "result_data_key";
    /**
     * start() uses this request code for editable launches, and callers match it when the list
     * comes back.
     */
    public static final int REQUEST_CODE = 6436;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_attachment);
        x.view().inject(this);
        getIntentData();
        initView();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("ActivityTitle");
        mEditable = intent.getBooleanExtra("Editable",false);
        mAddFileType = intent.getStringExtra("AddFileType");

        Serializable attachmentInfoList = intent.getSerializableExtra("AttachmentInfoList");
        // The instanceof test is also false for a null extra, which leaves the list unset.
        if(attachmentInfoList instanceof  ArrayList){
            mAttachmentInfoList = (ArrayList)attachmentInfoList;
        }
    }

    private void initView() {
        mTvTitle.setText(CommonHelper.getVal(mTitle,"附件列表"));
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar is null-checked here, and the home and title settings are skipped without
        // one.
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        if(mEditable){
            imgAdd.setImageResource(fenlatro.oep.R.drawable.ic_add_msg);
            imgAdd.setVisibility(View.VISIBLE);
            // Asks for any openable content of mAddFileType, or all types when it is not given.
            // The answer arrives in onActivityResult under request 101.
            imgAdd.setOnClickListener(v->{
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType(CommonHelper.getVal(mAddFileType,"*/*"));
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, 101);
            });
        }else {
            imgAdd.setVisibility(View.GONE);
        }

        mAdapter = new AttachmentInfoAdapter(mAttachmentInfoList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recAttachments.setLayoutManager(layoutManager);
        recAttachments.setAdapter(mAdapter);
        notDataView = getLayoutInflater().inflate(fenlatro.oep.R.layout.empty_view,(ViewGroup) recAttachments.getParent(), false);
        // The empty view shows while the adapter has no attachments, for example after the last
        // one is removed.
        mAdapter.setEmptyView(notDataView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void finish() {
        // In editable mode a result is always set, even when every attachment was removed;
        // otherwise a result is set only when at least one attachment remains.
        if(mAdapter != null && (mEditable || mAdapter.getData().size() >0)){
            Intent returnIntent = new Intent();
            // Sends the adapter's current list, which includes added entries and excludes removed
            // ones.
            returnIntent.putExtra(RESULT_DATA_KEY,(ArrayList<StdMessageAttachments>)mAdapter.getData());
            setResult(RESULT_OK,returnIntent);
        }
        super.finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // An item is needed for both branches, so a position with no item does nothing.
        StdMessageAttachments attachments = mAdapter.getItem(position);
        if(attachments != null){
            if(mEditable){
                showPopupMenu(view, position,attachments);
            }else{
                openFile(attachments);
            }
        }
    }

    private void openFile(StdMessageAttachments attachments) {
        // An empty result means no usable file path was found for this attachment, and a toast is
        // shown instead.
        String filePath = FileUtils.getValidPath(attachments.getLocalPath(),attachments.getFilePath());
        if(!TextUtils.isEmpty(filePath)){
            // When the attachment has no name, the name is taken from the end of the path.
            FileLoader.open(this, filePath,CommonHelper.getVal(attachments.getFileName(),FileUtils.getFileName(filePath)));
        }else {
            showToast("打开失败，文件已失效！");
        }
    }

    public void showPopupMenu(View view, int position, StdMessageAttachments attachments) {
        //创建弹出式菜单对象

        PopupMenu popup = new PopupMenu(this, view, Gravity.END);//第二个参数是绑定的那个view
        //填充菜单
        String arr[] = {"打开", "移除"};
        for (String s : arr) {
            popup.getMenu().add(s);
        }
        //绑定菜单项的点击事件
        popup.setOnMenuItemClickListener(item -> {
            int count = mAdapter.getData().size();
            // With no rows left, a menu opened earlier does nothing.
            if (count == 0) return true;

            // The cases match the menu titles, so they must stay the same as the strings in arr.
            switch (item.getTitle().toString()) {
                case "打开":
                    openFile(attachments);
                    break;
                case "移除":
                    // Removal uses the position captured when the menu was built.
                    showRemoveMsgDialog(position);
                    break;
            }
            return true;
        });
        //显示
        popup.show();
    }

    private void showRemoveMsgDialog(int position) {
        SimpleAlertDialog.createConfirmDialog(this, "确定要移除附件吗？", "", "移除", "取消",
                (dialogInterface, i) -> {
                    // Removes the row at the position captured when the menu opened, once the user
                    // confirms.
                    mAdapter.remove(position);
                    showToast("移除成功！");
                    dialogInterface.dismiss();
                },
                (dialogInterface, i) -> dialogInterface.dismiss()
        ).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without changing the list.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 101:
                    Uri uri = data.getData();
                    // Converts the picked content Uri into a filesystem path. An empty path or a
                    // missing file stops the add with a toast.
                    String path = PhotoUtils.getPath(this, uri);
                    if(TextUtils.isEmpty(path)){
                        showToast("添加文件失败，获取文件路径失败或文件不存在！");
                        return;
                    }
                    File file = new File(path);
                    if(!file.exists()){
                        showToast("添加文件失败，文件不存在！");
                        return;
                    }
                    Log.d(TAG, "onActivityResult: path:" + path);
                    Log.d(TAG, "onActivityResult: filepath:" + file.getAbsolutePath());

                    // The file size is recorded in bytes from File.length().
                    StdMessageAttachments fileInfo = createNewAttachmentInfo(path, file.length());
                    // A duplicate only shows a toast, so the list never holds two matching
                    // entries.
                    if(attachmentsAlreadyExist(fileInfo)){
                        Toast.makeText(mContext,"文件已添加",Toast.LENGTH_SHORT).show();
                    }else{
                        mAdapter.addData(fileInfo);
                    }
                    break;
           }
        }
    }
    /**
     * Builds an entry for a local file. Only LocalPath is set, not FilePath, and the created and
     * updated fields share one timestamp and the current user ID.
     */
    private StdMessageAttachments createNewAttachmentInfo(String path, long length) {
        Date now = new Date();
        StdMessageAttachments newFile = new StdMessageAttachments();
        newFile.setFileName(FileUtils.getFileName(path));
        newFile.setLocalPath(path);
        newFile.setFileSize(length);
        newFile.setCreatedTime(now);
        newFile.setCreatedBy(getUserID());
        newFile.setUpdatedTime(now);
        newFile.setUpdatedBy(getUserID());
        return newFile;
    }

    /**
     * Because createNewAttachmentInfo sets no FilePath, matches by name do the real work. For
     * example, an existing a.pdf blocks a newly picked a.pdf from any folder.
     */
    private boolean attachmentsAlreadyExist(StdMessageAttachments newFile) {
        List<StdMessageAttachments> list = mAdapter.getData();
        String filePath = newFile.getFilePath();
        String fileName = newFile.getFileName();

        for (int i = 0; i < list.size(); i++) {
            StdMessageAttachments attachments = list.get(i);
            String pathTmp = attachments.getFilePath();
            String nameTmp = attachments.getFileName();

            // && binds before ||, so this is true on an equal non-empty path or an equal non-empty
            // name.
            if(!TextUtils.isEmpty(pathTmp) && pathTmp.equals(filePath) || (!TextUtils.isEmpty(nameTmp) && nameTmp.equals(fileName))){
                return true;
            }
        }
        return false;
    }
    private int getUserID() {
        // The ID is read from preferences on first use. If the value read is zero or less, it is
        // read again on the next call.
        if(mUserID <= 0){
            mUserID = PreferencesUtils.getUserID();
        }
        return mUserID;
    }

    /**
     * A null list is simply not put in the intent. Editable launches expect the edited list back
     * under REQUEST_CODE, while read-only launches return nothing.
     */
    public static void start(Activity activity, boolean editable, ArrayList<StdMessageAttachments> attachmentInfoList) {
        Intent intent = new Intent(activity,AttachmentActivity.class);
        if(attachmentInfoList != null){
            intent.putExtra("AttachmentInfoList",attachmentInfoList);
        }
        intent.putExtra("Editable",editable);
        if(editable){
            activity.startActivityForResult(intent,REQUEST_CODE);
        }else{
            activity.startActivity(intent);
        }
    }
}
