/*
 * Shows one teacher's profile fetched from the server. When that profile belongs to the logged-in
 * user, it also lets them bind or unbind WeChat and replace their portrait. onCreate reads the IDs
 * from the intent extras and starts TaskTeacherDetail: its background step fetches app permissions
 * and the teacher details, and its onPostExecute fills the views. The portrait flow chains the
 * permission callbacks (pick or take a photo), onActivityResult, handleCrop, compressListener,
 * uploadFile and TaskUpdateUser, each step starting the next. The shared Teacher, isLoading and
 * taskTeacherDetail fields let the WeChat dialogs reuse onCreate's start condition to reload the
 * page.
 */
package fenlatro.oep.module.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import top.zibin.luban.OnCompressListener;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.TeacherDetailsVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.bigImgActivity;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.task.TaskUploadFile;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.ConstantUtil;
import fenlatro.oep.utils.ImageCrop.Crop;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.utils.WXBindHelper;
import fenlatro.oep.utils.WebServiceHelper;
import fenlatro.oep.view.dialog.LoadingDialog;
import fenlatro.oep.view.popup.EditUserImagePopup;

public class TeacherInfoActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.imgUser)
    private ImageView imgUser;
    @ViewInject(fenlatro.oep.R.id.teacher_id)
    private TextView teacher_id;
    @ViewInject(fenlatro.oep.R.id.teacher_name)
    private TextView teacher_name;
    @ViewInject(fenlatro.oep.R.id.teacher_sex)
    private TextView teacher_sex;
    @ViewInject(fenlatro.oep.R.id.teacher_graudition)
    private TextView teacher_graudition;
    @ViewInject(fenlatro.oep.R.id.teacher_type)
    private TextView teacher_type;
    @ViewInject(fenlatro.oep.R.id.teacher_jibie)
    private TextView teacher_jibie;
    @ViewInject(fenlatro.oep.R.id.teacher_face)
    private TextView teacher_face;
    @ViewInject(fenlatro.oep.R.id.teacher_gw)
    private TextView teacher_gw;
    @ViewInject(fenlatro.oep.R.id.teacher_iphone)
    private TextView tvMobile;
    @ViewInject(fenlatro.oep.R.id.teacher_email)
    private TextView teacher_email;
    @ViewInject(fenlatro.oep.R.id.teacher_LocationName)
    private TextView tvLocationName;
    @ViewInject(R.id.tvWxBindStatus)
    private TextView tvWxBindStatus;
    /**
     * 加载进度弹窗
     */
    private LoadingDialog loadingDialog;
    /**
     * Starts as an empty instance so click handlers can dereference it before the first load
     * returns. It is replaced by each load result, which may be null when the device was offline.
     */
    private TeacherDetailsVirtual Teacher = new TeacherDetailsVirtual();
    /**
     * Set true when a detail load starts and cleared at the end of onPostExecute, including after
     * an exception while filling views.
     */
    private boolean isLoading = false;
    /**
     * 老师详情主键
     */
    private int mTeacherID;
    /**
     * Stays boxed, but onCreate assigns bundle.getInt results, which are 0 rather than null for
     * absent keys. The later "> 0" tests are what pick the lookup.
     */
    private Integer mOMOrganizationID = null;
    private Integer mOMTeacherID = null;
    private EditUserImagePopup mEditUserImagePopup;
    /**
     * Logged-in user's ID from preferences. Comparisons treat 0 as unknown, so a 0 here never
     * counts as viewing one's own profile.
     */
    private int db_userID;
    /**
     * Created lazily by getWxBindHelper; access it through that method rather than directly.
     */
    private WXBindHelper wxBindHelper = null;
    /**
     * Written by TaskTeacherDetail on the background thread and read in its onPostExecute to
     * decide whether WeChat binding is offered.
     */
    private AppPermissionsInfo permissionsInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_teacherinfo);
        x.view().inject(this);
        loadingDialog = new LoadingDialog(this, getResources().getString(fenlatro.oep.R.string.loading));
        tv_title.setText(fenlatro.oep.R.string.teacher_infor);
        db_userID = PreferencesUtils.getUserID();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Absent keys read as 0, so a launch through startAty(ctx, 0, 15, 0) gives mTeacherID
            // 0, mOMOrganizationID 0 and mOMTeacherID 15.
            mTeacherID = bundle.getInt("TeacherID");
            mOMOrganizationID = bundle.getInt("OMOrganizationID");
            mOMTeacherID = bundle.getInt("OMTeacherID");
        }
        SystemSettingInfo info = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        // Falls back to 0 when no settings are stored or the user type is unset, so masking below
        // applies only to a stored student type.
        int userType = info != null && info.getUserType() != null ? info.getUserType().intValue() : 0;
        if (userType == UserType.Student.value()) {
            // 学员查看时隐藏工号
            teacher_id.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // && binds tighter than ||, so this reads as (idle and no task yet) or (previous task
        // finished). On first creation the task is null and isLoading false, so a load always
        // starts here.
        if (!isLoading && taskTeacherDetail == null || taskTeacherDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            isLoading = true;
            taskTeacherDetail = new TaskTeacherDetail();
            // AddTask queues the task and ExecutePendingTask runs it; both come from BaseActivity.
            AddTask(taskTeacherDetail);
            ExecutePendingTask();
        }

        ViewUtil.INSTANCE.setShape(tvWxBindStatus, fenlatro.oep.R.color.white, 6);

        tvWxBindStatus.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards lifecycle events so the helper can finish a bind started outside the app.
        getWxBindHelper().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWxBindHelper().onDestroy();
    }

    /**
     * Lazy getter; onResume and onDestroy both go through it, so the helper exists whenever they
     * run.
     */
    private WXBindHelper getWxBindHelper() {
        if (wxBindHelper == null) {
            wxBindHelper = new WXBindHelper(this);
        }
        return wxBindHelper;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvWxBindStatus:
                // A non-empty WeChat nickname on the loaded user record is what counts as bound.
                // Before any load, Teacher is the empty instance and this falls to the bind
                // branch.
                if (Teacher != null && Teacher.getStdUsers() != null && !TextUtils.isEmpty(Teacher.getStdUsers().getWeChatNickname())) {//已绑定
                    // The callback reloads the teacher details so the bound or unbound text
                    // reflects the new state, using the same start condition as onCreate.
                    getWxBindHelper().showUnBindWXHintDialog(() -> {
                        if (!isLoading && taskTeacherDetail == null || taskTeacherDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            loadingDialog.show();
                            loadingDialog.setCanceledOnTouchOutside(false);
                            isLoading = true;
                            taskTeacherDetail = new TaskTeacherDetail();
                            AddTask(taskTeacherDetail);
                            ExecutePendingTask();
                        }
                        // The callback's return value is null.
                        return null;
                    });
                } else {//未绑定
                    // Same reload as the unbind branch, run after the bind dialog's callback
                    // fires.
                    getWxBindHelper().showBindWXHintDialog(() -> {
                        if (!isLoading && taskTeacherDetail == null || taskTeacherDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            loadingDialog.show();
                            loadingDialog.setCanceledOnTouchOutside(false);
                            isLoading = true;
                            taskTeacherDetail = new TaskTeacherDetail();
                            AddTask(taskTeacherDetail);
                            ExecutePendingTask();
                        }
                        return null;
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom-anchored sheet stretched to the full display width. Its buttons open the
     * dialer, copy the number or close the sheet. The caller must call show().
     */
    private Dialog setCallPhoneDialog(String nickName, String phone) {
        Dialog dialog = new Dialog(TeacherInfoActivity.this, fenlatro.oep.R.style.ActionSheetDialogStyle);
        View dialogView = LayoutInflater.from(TeacherInfoActivity.this).inflate(fenlatro.oep.R.layout.dialog_dial, null);
        dialog.setContentView(dialogView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        window.setAttributes(lp);

        ((TextView) dialogView.findViewById(fenlatro.oep.R.id.tvPhoneNum)).setText(nickName + "\t\t" + phone);
        ((TextView) dialogView.findViewById(fenlatro.oep.R.id.tvCall)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer prefilled with the number; the user still has to
                // place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                //将拨打的电话号码通过设置data传入
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        ((ImageView) dialogView.findViewById(fenlatro.oep.R.id.imgCopy)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(getBaseContext().CLIPBOARD_SERVICE);
                // Copies the raw phone number, not the name-and-number label.
                cmb.setText(phone);
                Toast.makeText(TeacherInfoActivity.this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });
        ((TextView) dialogView.findViewById(fenlatro.oep.R.id.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 老师详情加载任务
     */
    private TaskTeacherDetail taskTeacherDetail = null;

    private class TaskTeacherDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            Object objResult = null;
            StdTeachersBLL bll = new StdTeachersBLL();
            // When offline nothing is fetched and null is returned. onPostExecute handles that
            // case separately.
            if (IsNetWorkConnected()) {
                StdSystemBLL stdSystemBLL = new StdSystemBLL();
                // Fetched on every load before the teacher lookup, so a reload after binding also
                // refreshes the permission flag.
                permissionsInfo = stdSystemBLL.GetAppPermissionsDetail();
                // Lookup priority is organisation ID, then OM teacher ID, then the plain teacher
                // ID. For example, startForResult(ctx, 7, rc, 3) calls GetTeacherDetail("7", "3"),
                // and startAty(ctx, 7) calls GetTeacherDetail("7"). IDs are passed as strings via
                // + "".
                if (mOMOrganizationID != null && mOMOrganizationID > 0) {
                    objResult = bll.GetTeacherDetail(mTeacherID + "", mOMOrganizationID + "");
                } else if (mOMTeacherID != null && mOMTeacherID > 0) {
                    objResult = bll.GetTeacherDetailByOMTeacherID(mOMTeacherID + "");
                } else {
                    objResult = bll.GetTeacherDetail(mTeacherID + "");
                }
            }
            return objResult;
        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            // Closes the loading dialog when the task is cancelled, since onPostExecute does not
            // run in that case.
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object objResult) {
            super.onPostExecute(objResult);
            loadingDialog.dismiss();
            // The cast assumes the background result is a TeacherDetailsVirtual or null.
            Teacher = (TeacherDetailsVirtual) objResult;
            //判断网络
            if (Teacher == null) {
                // A null result queues a fresh detail task through AddTask and returns. It does
                // not call ExecutePendingTask, and isLoading is not reset on this path.
                taskTeacherDetail = new TaskTeacherDetail();
                AddTask(taskTeacherDetail);
                return;
            }

            // Every field below reads getStdTeachers() without null checks; a missing user record
            // is checked. Any exception stops filling the remaining views and is only logged;
            // isLoading is still cleared afterwards.
            try {
                // Captured as final so the click listener below uses the path from this load even
                // if Teacher is later replaced.
                final String imgFilePath = Teacher.getStdTeachers().getImageFile();
                //显示用户图片
                CommonHelper.loadUserCircleImage(TeacherInfoActivity.this, imgFilePath, fenlatro.oep.R.drawable.ic_default_user_logo, imgUser);

                imgUser.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Evaluated at click time against the current Teacher; a null SysID
                        // becomes 0.
                        Integer sysID = CommonHelper.getVal(Teacher.getStdUsers().getSysID(), 0);
                        // Anyone other than the logged-in user (or an unknown ID) only gets the
                        // full-size viewer; the owner gets the edit popup. For example, with sysID
                        // 12 and db_userID 12 the popup opens; with 12 and 40 the viewer does.
                        if (sysID == 0 || db_userID == 0 || sysID != db_userID) {
                            bigImgActivity.startAty(TeacherInfoActivity.this, imgFilePath, fenlatro.oep.R.drawable.ic_default_user_logo, getResources().getString(fenlatro.oep.R.string.user_img));
                        } else {
                            showEditUserImagePop(imgFilePath);
                        }
                    }
                });

                //是否控制微信绑定
                boolean wxLoginPermission = false;
                // A null permission flag is treated as false, so the bind control stays hidden
                // unless the server explicitly allows it.
                if (permissionsInfo != null && permissionsInfo.getOEPWeChatLoginPermission() != null && permissionsInfo.getOEPWeChatLoginPermission()) {
                    wxLoginPermission = true;
                }


                StdTeachersVirtual stdTeachers = Teacher.getStdTeachers();
                // Unlike the click handler above, this guards against a missing user record and
                // treats it as SysID 0.
                Integer sysID = Teacher.getStdUsers() != null ? CommonHelper.getVal(Teacher.getStdUsers().getSysID(), 0) : 0;
                // The bind status is shown only when WeChat login is permitted and the profile is
                // the logged-in user's own, with both IDs non-zero.
                if (!wxLoginPermission || sysID == 0 || db_userID == 0 || sysID != db_userID) {
                    tvWxBindStatus.setVisibility(View.GONE);
                } else {
                    // Same bound test as onClick, so the label and the dialog chosen on click
                    // agree.
                    if (Teacher.getStdUsers() != null && !TextUtils.isEmpty(Teacher.getStdUsers().getWeChatNickname())) {
                        tvWxBindStatus.setText("已绑定");
                    } else {
                        tvWxBindStatus.setText("未绑定");
                    }
                    tvWxBindStatus.setVisibility(View.VISIBLE);
                }

                /**
                 * 学工号
                 */
                if (stdTeachers.getStaffNo() != null) {
                    // Only a null staff number shows the placeholder; an empty value is displayed
                    // as is.
                    teacher_id.setText(stdTeachers.getStaffNo().toString());
                } else {
                    teacher_id.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }

                /**
                 * 姓名
                 */
                if (stdTeachers.getTeacherName() != null && !stdTeachers.getTeacherName().isEmpty()) {
                    // Text fields below share one pattern: null or empty shows the "nothing"
                    // placeholder, otherwise the value is trimmed and shown.
                    teacher_name.setText(stdTeachers.getTeacherName().toString().trim());
                } else {
                    teacher_name.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 性别
                 */
                if (stdTeachers.getGenderName() != null && !stdTeachers.getGenderName().isEmpty()) {
                    teacher_sex.setText(stdTeachers.getGenderName().toString().trim());
                } else {
                    teacher_sex.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 学位
                 */
                if (stdTeachers.getDegreeName() != null && !stdTeachers.getDegreeName().isEmpty()) {
                    teacher_graudition.setText(stdTeachers.getDegreeName().toString().trim());
                } else {
                    teacher_graudition.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }

                /**
                 * 老师类别
                 */
                if (stdTeachers.getJobsCategoryName() != null && !stdTeachers.getJobsCategoryName().isEmpty()) {
                    teacher_type.setText(stdTeachers.getJobsCategoryName().toString().trim());
                } else {
                    teacher_type.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 级别
                 */
                if (stdTeachers.getGradeName() != null && !stdTeachers.getGradeName().isEmpty()) {
                    teacher_jibie.setText(stdTeachers.getGradeName().toString().trim());
                } else {
                    teacher_jibie.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 政治面貌
                 */
                if (stdTeachers.getPoliticalStatusName() != null && !stdTeachers.getPoliticalStatusName().isEmpty()) {
                    teacher_face.setText(stdTeachers.getPoliticalStatusName().toString().trim());
                } else {
                    teacher_face.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 岗位
                 */
                if (stdTeachers.getJobsName() != null && !stdTeachers.getJobsName().isEmpty()) {
                    teacher_gw.setText(stdTeachers.getJobsName().toString().trim());
                } else {
                    teacher_gw.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 手机号码
                 */
                if (stdTeachers.getMobile() != null && !stdTeachers.getMobile().isEmpty()) {
                    tvMobile.setText(stdTeachers.getMobile().toString().trim());

                    // Only a non-empty mobile gets a click listener, so the placeholder text is
                    // not tappable.
                    tvMobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reads name and mobile from the captured stdTeachers at click time,
                            // and builds a new dialog on every tap.
                            setCallPhoneDialog(stdTeachers.getTeacherName(), stdTeachers.getMobile()).show();
                        }
                    });
                } else {
                    tvMobile.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                    // When there is no number, the placeholder is drawn in the teacher_detail2
                    // colour.
                    tvMobile.setTextColor(getBaseContext().getResources().getColor(fenlatro.oep.R.color.teacher_detail2));
                }
                /**
                 * 邮箱
                 */
                if (stdTeachers.getEmail() != null && !stdTeachers.getEmail().isEmpty()) {
                    teacher_email.setText(stdTeachers.getEmail().toString().trim());
                } else {
                    teacher_email.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
                /**
                 * 上课地点
                 */
                if (stdTeachers.getTeachingLocationName() != null && !stdTeachers.getTeachingLocationName().isEmpty()) {
                    // The location name is shown untrimmed, unlike the other fields.
                    tvLocationName.setText(stdTeachers.getTeachingLocationName());
                } else {
                    tvLocationName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
                }
            } catch (Exception ex) {
                // Logged only; views not reached keep their previous text.
                Logger.getInstance().e("TeacherInfoActivity", "列表没有拿到数据", ex);
            }
            // Runs after both normal completion and a caught exception, allowing the next reload
            // to start.
            isLoading = false;
        }
    }

    //设置图片压缩方式
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            //压缩成功后调用，返回压缩后的图片文件
            showLoadingDialog("上传图片中……");
            if (file.exists()) {
                uploadFile(file);
            }
        }

        @Override
        public void onError(Throwable e) {
            //当压缩过程出现问题时调用
            String msg = e.getMessage();
        }
    };

    /**
     * Only a successful crop moves on to compression; a crop error shows its message, and any
     * other result code (such as cancel) does nothing.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            PhotoUtils.compressImg(this, Crop.getOutput(result).getPath(), compressListener);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    private void uploadFile(File file) {
        // The whole file is read into a byte array and uploaded with a ".PNG" extension in the
        // user portrait category, whatever the compressed format.
        TaskUploadFile uploadTask = new TaskUploadFile(CommonHelper.File2byte(file), ".PNG", FileCategory.UserPortrait);
        // The success path leaves the loading dialog open for TaskUpdateUser to close. Every
        // failure path closes it here.
        uploadTask.setCallBack(new TaskCallBack<HttpResponseMessage<Boolean, String>>() {
            /**
             * 用于处理异步任务执行成功有返回值的情况
             *
             * @param result 上传结果，成功时附带图片路径
             */
            @Override
            public void onResponse(HttpResponseMessage<Boolean, String> result) {
                if (result != null) {
                    if (result.getSuccess()) {
                        // The extra content is the server-side path of the uploaded image. It is
                        // stored on the user record and later prefixed with the server image path.
                        String newUserImgPath = result.getExtraContent();
                        // Clears PhotoUtils' image cache before the user record is updated with
                        // the new path.
                        PhotoUtils.clearImageCache(mContext);
                        new TaskUpdateUser(newUserImgPath).execute();
                    } else {
                        // A failed upload with no message closes the dialog without any toast.
                        if (result.getMessage() != null) {
                            Toast.makeText(mContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoadingDialog();
                    }
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(mContext, "上传图片失败", Toast.LENGTH_SHORT).show();
                }
            }

            /**
             * 用于处理异步任务执行失败
             */
            @Override
            public void onFail() {
                dismissLoadingDialog();
                Toast.makeText(mContext, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        });
        uploadTask.execute();
    }


    /**
     * Saves the uploaded image path onto the stored user and pushes that user to the server. On
     * success it shows the new portrait and saves its full URL.
     */
    private class TaskUpdateUser extends CustomAsyncTask {
        private String strFilesPath;

        TaskUpdateUser(String strFilesPath) {
            this.strFilesPath = strFilesPath;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            StdUserBLL stdUserBLL = new StdUserBLL();
            // Defaults to false, so offline or without a stored user the result is false and shows
            // the "try later" message, not the network one.
            Object obj = false;
            if (IsNetWorkConnected() && PreferencesUtils.getUserInfo() != null) {
                // Modifies the StdUsers returned from preferences and sends it as a one-element
                // list, the form UpdateUser accepts.
                StdUsers stdUsers = PreferencesUtils.getUserInfo();
                stdUsers.setImageFile(strFilesPath);
                ArrayList<StdUsers> list = new ArrayList<>();
                list.add(stdUsers);
                obj = stdUserBLL.UpdateUser(list);
            }
            return obj;
        }

        @Override
        protected void onPostExecute(Object objResult) {
            super.onPostExecute(objResult);
            // The cast expects UpdateUser to return a Boolean. Null here comes only from
            // UpdateUser itself, since the default is false.
            Boolean bean = (Boolean) objResult;
            String iconResult;
            if (bean != null) {
                if (bean) {
                    // Full URL is the server image path followed by the relative path returned by
                    // the upload.
                    final String userImageUrl = WebServiceHelper.getServerImagePath() + strFilesPath;
                    //显示用户图片
                    CommonHelper.loadUserCircleImage(mContext, userImageUrl, fenlatro.oep.R.drawable.ic_default_user_logo, imgUser);
                    // Saves the full URL in preferences, while the server record holds only the
                    // relative path.
                    PreferencesUtils.saveImageFile(userImageUrl);
                    iconResult = "设置图片成功";
                } else {
                    iconResult = "设置图片失败,请稍后再试";
                }
            } else {
                iconResult = "设置图片失败,请检查网络";
            }
            // Closes the dialog opened in compressListener.onSuccess, ending the portrait flow in
            // every branch.
            dismissLoadingDialog();
            Toast.makeText(mContext, iconResult, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the popup once and reuses it, updating only the image path on each call. The
     * permission success callbacks dismiss this instance.
     */
    private void showEditUserImagePop(String imgPath) {
        if (mEditUserImagePopup == null) {
            mEditUserImagePopup = EditUserImagePopup.create().setContext(this).apply();
        }
        mEditUserImagePopup.setImgPath(imgPath);
        mEditUserImagePopup.showAtBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            // Request code 1 is the camera capture. The photo is read from PhotoUtils' cache URI
            // rather than from the returned intent, then sent to cropping.
            case 1://拍照
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = PhotoUtils.getTakePhotoCacheUri(this);
                    PhotoUtils.startPhotoZoom(uri, this);
                }
                break;
            // Both photo sources end here after cropping, and handleCrop continues with
            // compression.
            case Crop.REQUEST_CROP://裁剪
                handleCrop(resultCode, intent);
                break;
            case Crop.REQUEST_PICK://选择照片
                if (resultCode == Activity.RESULT_OK) {
                    // A gallery pick with no intent has no URI to crop, so the method returns
                    // early.
                    if (null == intent) return;
                    Uri uri = intent.getData();
                    PhotoUtils.startPhotoZoom(uri, this);
                }
                break;
        }
    }

    /**
     * @param context          跳转的Activity
     * @param teacherID        当前的老师表主键ID
     * @param requestCode      请求码
     * @param OMOrganizationID 大于0时传入的机构ID
     */
    public static void startForResult(Activity context, int teacherID, int requestCode, int OMOrganizationID) {
        Intent intent = new Intent(context, TeacherInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("TeacherID", teacherID);
        if (OMOrganizationID > 0) {
            bundle.putInt("OMOrganizationID", OMOrganizationID);
        }
        intent.putExtras(bundle);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * @param context     跳转的Activity
     * @param teacherID   当前的老师表主键ID
     * @param requestCode 请求码
     */
    public static void startForResult(Activity context, int teacherID, int requestCode) {
        // Passing 0 leaves out the organisation key, so the plain teacher-ID lookup is used.
        startForResult(context, teacherID, requestCode, 0);
    }

    /**
     * @param context   跳转的Activity
     * @param teacherID 当前的老师表主键ID
     */
    public static void startAty(Activity context, int teacherID) {
        // With both OM IDs 0, only TeacherID (if positive) is put, giving the plain teacher-ID
        // lookup.
        startAty(context, teacherID, 0, 0);
    }

    /**
     * @param context          跳转的Activity
     * @param teacherID        当前的老师表主键ID
     * @param OMTeacherID      大于0时传入的OM老师ID
     * @param OMOrganizationID 大于0时传入的机构ID
     */
    public static void startAty(Activity context, int teacherID, int OMTeacherID, int OMOrganizationID) {
        // Each ID is put only when positive. onCreate's lookup then prefers the organisation ID,
        // then the OM teacher ID, then the teacher ID.
        Intent intent = new Intent(context, TeacherInfoActivity.class);
        Bundle bundle = new Bundle();
        if (teacherID > 0) {
            bundle.putInt("TeacherID", teacherID);
        }
        if (OMOrganizationID > 0) {
            bundle.putInt("OMOrganizationID", OMOrganizationID);
        }
        if (OMTeacherID > 0) {
            bundle.putInt("OMTeacherID", OMTeacherID);
        }
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result by request code to the @PermissionSuccess or
        // @PermissionFail methods below.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 请求权限成功回调
     */
    @PermissionSuccess(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE)
    private void requestUpUserImgPermissionSuccess() {
        // Opens the image picker; its result returns through onActivityResult under
        // Crop.REQUEST_PICK.
        Crop.pickImage(this);
        // Relies on the popup created by showEditUserImagePop.
        mEditUserImagePopup.dismiss();
    }

    /**
     * 请求权限失败回调
     */
    @PermissionFail(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE)
    private void requestUpUserImgPermissionFail() {
        showToast(fenlatro.oep.R.string.NotPermissible);
    }

    /**
     * 请求权限成功回调
     */
    @PermissionSuccess(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestTakeCamerePermissionSuccess() {
        // Starts the camera; its result returns through onActivityResult under request code 1.
        PhotoUtils.takePhoto(this);
        mEditUserImagePopup.dismiss();
    }

    /**
     * 请求权限失败回调
     */
    @PermissionFail(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestTakeCamerePermissionFail() {
        // Shows the same not-permitted toast as the storage failure, and the popup stays open.
        showToast(fenlatro.oep.R.string.NotPermissible);
    }


}
