/*
 * Shows the signed-in user's community profile (name, gender, mobile and round head portrait) and
 * lets the user change the name, the mobile and the portrait. onCreate sets up the toolbar, click
 * listeners and a bottom gender dialog, then, when the user is logged in, runs TaskInitView to
 * fill the views and mHeadImgPath. The name and mobile rows open editor activities for a result,
 * and the profile reloads when they return their RESULT_CODE. The portrait goes through a popup,
 * permission callbacks, gallery pick or camera, crop, and compression. Then TaskUploadFile uploads
 * the bytes and chains into TaskUpdateUser, which saves the returned path on the user record.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import top.zibin.luban.OnCompressListener;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduCommunityUsersBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.popup.EditUserImagePopup;

/**
 * 个人资料
 */
public class MinePersonalDataActivity extends BaseActivity implements View.OnClickListener {
    /**
     * All three constants are 1. onActivityResult therefore tells the name and mobile editors
     * apart by the result code each one returns, not by the request code.
     */
    public static int REQUEST_CODE = 1;
    public static int RESULT_CODE = 1;
    public static int MREQUEST_CODE = 1;
    //头部
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;//指定Toolbar
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.rl_userName)
    private RelativeLayout rl_userName;

    @ViewInject(R.id.rl_sex)
    private RelativeLayout rl_sex;
    @ViewInject(R.id.rl_user)
    private RelativeLayout rl_user;

    @ViewInject(R.id.rl_mobile)
    private RelativeLayout rl_mobile;

    @ViewInject(R.id.tv_userName)
    private TextView tv_userName;

    @ViewInject(R.id.tv_sex)
    private TextView tv_sex;

    @ViewInject(R.id.iv_headPortrait)
    private ImageView iv_headPortrait;

    @ViewInject(R.id.tv_telephone)
    private TextView tv_telephone;

    private TaskInitView taskInitView;

    private EditUserImagePopup mEditUserImagePopup;

    private Dialog editUserSex;
    private int mPermissSdCard = 0;

    private final static int REQUECT_CODE_SDCARD = 2;

    TaskUpdateUser taskUpdateUser;
    private int mUpdateVersion = 1;
    private int mUpdateUserImg = 2;
    private TaskUploadFile taskUploadFile;
    private StdSystemBLL SystemBLL = new StdSystemBLL();
    /**
     * Portrait path from the last profile load. It is passed to the portrait popup when the user
     * row is tapped.
     */
    private String mHeadImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_personal_data);
        x.view().inject(this);
        //设置Toolbar
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        //隐藏默认标题
        ab.setTitle(null);
        tv_title.setText("个人资料");//标题
        initClickListener();
        setEditUserSex();

        // The profile is fetched only for a logged-in user; otherwise the views keep their layout
        // defaults.
        if (!PreferencesUtils.getIsUnLogin()) {
            initView();
        }
    }

    /**
     * 初始化数据
     */
    private void initView(){
        // A fresh task is created only when none exists or the previous one has finished, so
        // repeated reloads never overlap.
        if (taskInitView==null||taskInitView.getStatus()== CustomAsyncTask.Status.FINISHED){
            taskInitView = new TaskInitView();
            this.AddTask(taskInitView);
            this.ExecutePendingTask();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 查看用户头像 弹窗
     * @param imgPath
     */
    private void showEditUserImagePop(String imgPath){
        //修改用户头像
        if (mEditUserImagePopup == null) {
            // The popup is built once on first use and reused; only its image path is refreshed
            // before each display.
            mEditUserImagePopup = EditUserImagePopup.create()
                    .setContext(this)
                    .apply();
        }
        mEditUserImagePopup.setImgPath(imgPath);
        mEditUserImagePopup.showAtBottom();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user:
                showEditUserImagePop(mHeadImgPath);
                break;
            case R.id.rl_userName:
                Intent intent_update_userName = new Intent(this, MineUpdateNameActivity.class);
                startActivityForResult(intent_update_userName, REQUEST_CODE);
                break;
            case R.id.rl_mobile:
                Intent intent_tv_mobile = new Intent(this, MineUpdateTelephoneActivity.class);
                startActivityForResult(intent_tv_mobile, MREQUEST_CODE);
                break;
            default:
                break;
        }
    }

    /**
     * Each of the four profile rows routes its clicks to onClick.
     */
    private void initClickListener() {
        rl_user.setOnClickListener(this);
        rl_userName.setOnClickListener(this);
        rl_sex.setOnClickListener(this);
        rl_mobile.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to PermissionGen, which calls the method annotated for the matching
        // request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Request code 140 opens the image picker through Crop.pickImage; its result comes back to
     * onActivityResult as Crop.REQUEST_PICK. The popup is dismissed here, and it exists because
     * the avatar row created it.
     */
    @PermissionSuccess(requestCode = 140)
    private void requestUpUserImgPermissionSuccess() {
        Crop.pickImage(this);
        mEditUserImagePopup.dismiss();
    }

    @PermissionFail(requestCode = 140)
    private void requestUpUserImgPermissionFail() {
        showToast(R.string.NotPermissible);
    }

    @PermissionSuccess(requestCode = 150)
    private void requestTakeCamerePermissionSuccess() {
        // Request code 150 launches the camera through PhotoUtils and closes the portrait popup.
        PhotoUtils.takePhoto(this);
        mEditUserImagePopup.dismiss();
    }

    @PermissionFail(requestCode = 150)
    private void requestTakeCamerePermissionFail() {
        showToast(R.string.NotPermissible);
    }


    /**
     * 修改性别
     */
    private void setEditUserSex() {
        // The gender sheet is built once in onCreate and anchored to the bottom of the window, as
        // wide as the display.
        editUserSex = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_disussf, null);


        //将布局设置给Dialog
        editUserSex.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = editUserSex.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();    //  设置宽度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);


        // The male, female and cancel options all send their clicks to this activity's onClick.
        TextView tvOperationM = (TextView) inflate.findViewById(R.id.tvOperationM);//男
        tvOperationM.setText("男");
        tvOperationM.setOnClickListener(this);
        TextView tvOperationF = (TextView) inflate.findViewById(R.id.tvOperationF);//女
        tvOperationF.setText("女");
        tvOperationF.setOnClickListener(this);
        TextView tvCanceO = (TextView) inflate.findViewById(R.id.tvCanceO);//取消
        tvCanceO.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    if (intent != null) {
                        PhotoUtils.startPhotoZoom(intent.getData(), this);
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    PhotoUtils.startPhotoZoom(PhotoUtils.getTakePhotoCacheUri(this), this);
                }
                break;
            case Crop.REQUEST_CROP:
                // With no break, this case continues into default, which only breaks.
                handleCrop(resultCode, intent);
            default:
                break;
        }
        if (requestCode == REQUEST_CODE && resultCode == MineUpdateNameActivity.RESULT_CODE) {
            initView();
        }
        if (requestCode == MREQUEST_CODE && resultCode == MineUpdateTelephoneActivity.RESULT_CODE) {
            initView();
        }

    }

    /**
     * Receives the compressed portrait file from PhotoUtils.compressImg. onSuccess opens the
     * loading dialog and starts the upload chain, which closes that dialog.
     */
    private OnCompressListener compressListener = new OnCompressListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(final File file) {
            showLoadingDialog("上传图片中……");
            taskUploadFile=new TaskUploadFile(file);
            taskUploadFile.execute();

        }

        @Override
        public void onError(Throwable e) {
            e.getMessage();
        }
    };
    /**
     * Receive crop result callback
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            String imgPath = Crop.getOutput(result).getPath(); //获取图片路径
            PhotoUtils.compressImg(this, imgPath, compressListener);

        } else if (resultCode == 404) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片到服务器
     */
    private class TaskUploadFile extends CustomAsyncTask {

        private byte[] btFileBytes;

        TaskUploadFile(File file) {
            // The file is read into memory in the constructor, before execute is called, rather
            // than in doInBackground.
            btFileBytes = CommonHelper.File2byte(file);
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // Without a network the task returns null, and onPostExecute shows the generic
            // upload-failure toast.
            if (!IsNetWorkConnected()) {
                return null;
            }
            // The bytes are uploaded with a ".PNG" extension under the UserPortrait file category.
            return SystemBLL.UploadFile(btFileBytes, ".PNG", FileCategory.UserPortrait);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            HttpResponseMessage hrd = (HttpResponseMessage) result;
            if (hrd != null) {
                if (hrd.getSuccess()) {
                    // On success, the server's extra content carries the stored file path. The
                    // loading dialog stays open while TaskUpdateUser saves that path to the user
                    // record.
                    String strFilesPath = (String) hrd.getExtraContent();
                    taskUpdateUser = new TaskUpdateUser(strFilesPath);
                    taskUpdateUser.execute();
                } else {
                    dismissLoadingDialog();
                    // A failed upload with no server message only closes the dialog, with no
                    // toast.
                    if (hrd.getMessage() != null) {
                        Toast.makeText(MinePersonalDataActivity.this, hrd.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                dismissLoadingDialog();
                Toast.makeText(MinePersonalDataActivity.this, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 修改用户头像
     */
    private class TaskUpdateUser extends CustomAsyncTask {

        private String strFilesPath;

        TaskUpdateUser(String strPath) {
            strFilesPath = strPath;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            EduCommunityUsersBLL _BLL = new EduCommunityUsersBLL();
            Boolean flag = false;
            // No network or an empty stored path returns false, which gives the "please try later"
            // message.
            if (!IsNetWorkConnected() || (TextUtils.isEmpty(strFilesPath))) {
                return flag;
            }
            // The update record sets only the image path, the updater and the community SysID, and
            // it is sent as a one-item list.
            EduCommunityUsers ecu = new EduCommunityUsers();
            ecu.setImageFile(strFilesPath);
            ecu.setUpdatedBy(PreferencesUtils.getUserID());
            ecu.setSysID(PreferencesUtils.getCommunitySysID());
            ArrayList<EduCommunityUsers> listParam = new ArrayList<>();
            listParam.add(ecu);
            return _BLL.UpdateCommunityUsers(listParam);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean flag = (Boolean) result;
            String strResult = "设置图片失败,请检查网络";
            // A null result keeps the network-failure message, true gives the success message, and
            // false gives the retry message.
            if (flag != null) {
                if (flag == true) {
                    PreferencesUtils.getCommunityUser().getDescription();
                    EduCommunityUsersVirtual ecuv1 = PreferencesUtils.getCommunityUser();
                    // The portrait is redrawn from the image path in the user stored in
                    // PreferencesUtils, not from strFilesPath.
                    CommonHelper.loadUserCircleImage(getBaseContext(), ecuv1.getImageFile(), R.drawable.ic_user_oa, iv_headPortrait);
                    strResult = "设置图片成功";
                } else {
                    strResult = "设置图片失败,请稍后再试";
                }
            }
            // The dialog opened when compression succeeds is closed here after a successful upload.
            // An upload that fails closes it in TaskUploadFile.
            dismissLoadingDialog();
            Toast.makeText(MinePersonalDataActivity.this, strResult, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取用户资料
     */
    private class TaskInitView extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object[] paras) {
            // The profile is looked up by the community SysID. The task returns the nested user
            // record, or null when no details come back.
            EduCommunityUsersBLL _ConsegsBLL = new EduCommunityUsersBLL();
            HashMap<String, Object> paraMaps = new HashMap<>();
            paraMaps.put("CommunityUserID", PreferencesUtils.getCommunitySysID());
            CommunityUserDetailsVirtual details = _ConsegsBLL.GetCommunityUsersDetail(paraMaps);
            if (details != null) {
                return details.getEduCommunityUsers();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            final EduCommunityUsersVirtual details = (EduCommunityUsersVirtual) object;

            // A null result leaves the views and mHeadImgPath as they were.
            if (details != null) {
                tv_userName.setText(details.getUserName());
                tv_sex.setText(details.getGenderName());
                tv_telephone.setText(details.getMobile());
                mHeadImgPath = details.getImageFile(); // 头像
                CommonHelper.loadUserCircleImage(getBaseContext(), mHeadImgPath, R.drawable.ic_user_oa, iv_headPortrait);
            }
        }
    }
}
