/*
 * Shows one student's profile (name, number, school, status, address, mobile, gender, nationality
 * and class list), loaded over the network by TaskStudentDetail, whose onPostExecute binds the
 * result into the injected views and into a SchoolRollAdapter list. StudentID and
 * mOMOrganizationID are set from the intent extras first, and permissionsInfo is set by the
 * background load; the binding step reads all three. When a student views their own record, the
 * screen also lets them edit the mobile number through UpdateStudent and bind or unbind WeChat
 * through WXBindHelper. It also lets them replace their portrait through a pick-or-shoot, crop,
 * compress, upload and update-user chain. The static startAty and startForResult helpers build the
 * launching intent and return without launching when a student user asks for another student's
 * record.
 */
package fenlatro.oep.module.info;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.apache.commons.lang3.StringUtils;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import top.zibin.luban.OnCompressListener;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.oep.Interface.OnRecyclerItemClickListener;
import fenlatro.oep.adapter.SchoolRollAdapter;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AppPermissionsInfo;
import fenlatro.oep.entity.StdStudents;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.StudentDetailsVirtual;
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
import fenlatro.oep.utils.ViewUtil;
import fenlatro.oep.utils.WXBindHelper;
import fenlatro.oep.utils.WebServiceHelper;
import fenlatro.oep.view.CustomLinearLayoutManager;
import fenlatro.oep.view.RecycleViewDivider;
import fenlatro.oep.view.dialog.LoadingDialog;
import fenlatro.oep.view.popup.EditUserImagePopup;

public class StudentInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Student whose record is shown. It comes from the "StudentID" extra and is replaced in
     * onCreate by the logged-in student's stored ID when the extra is missing or 0 or less.
     */
    private int StudentID;
    /**
     * Lazily filled copies of the stored student ID and user type, read only by isStudentAndMe; a
     * value of 0 or less means it has not been loaded yet.
     */
    private int db_studentID;
    private int db_userType;
    @ViewInject(R.id.imgUser)
    private ImageView imgUser;
    @ViewInject(R.id.edit_phone)
    private ImageView ivIphone;
    private LoadingDialog loadingDialog;
    @ViewInject(R.id.rvClassDetail)
    private RecyclerView rvClassDetail;
    private SchoolRollAdapter mAdapter;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tvAddress)
    private TextView tvAddress;
    @ViewInject(R.id.tvGenderName)
    private TextView tvGenderName;
    @ViewInject(R.id.tvGraduateFrom)
    private TextView tvGraduateFrom;
    @ViewInject(R.id.tvMobile)
    private TextView tvMobile;
    @ViewInject(R.id.tvNationalName)
    private TextView tvNationalName;
    @ViewInject(R.id.tvStudentName)
    private TextView tvStudentName;
    @ViewInject(R.id.tvStudentNo)
    private TextView tvStudentNo;

    /**
     * Organization filter from the "OMOrganizationID" extra. getInt gives 0 when the extra is
     * absent, and 0 or less is treated as no filter both when loading the detail and when opening
     * a head teacher's page.
     */
    private Integer mOMOrganizationID;
    @ViewInject(R.id.tvStudentStatusName)
    private TextView tvStudentStatusName;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    private TaskStudentDetail taskStudentDetail;
    /**
     * Set when a detail load starts and cleared at the end of TaskStudentDetail.onPostExecute.
     * Together with the task's status it decides whether a new load may start.
     */
    private boolean isLoading = false;
    /**
     * Starts as an empty object so the WeChat click handler has something to inspect before the
     * first load returns. Each load replaces it, possibly with null.
     */
    private StudentDetailsVirtual mStudent = new StudentDetailsVirtual();
    private UpdateStudent updateStudent;
    /**
     * Built on the first tap of the edit-phone icon and reused for every later tap.
     */
    private AlertDialog mUpdateMobileDialog = null;
    private WXBindHelper wxBindHelper = null;
    @ViewInject(R.id.tvWxBindStatus)
    private TextView tvWxBindStatus;
    /**
     * Written by the detail task's background step and read in its onPostExecute to decide whether
     * the WeChat badge is shown.
     */
    private AppPermissionsInfo permissionsInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        // Fills every @ViewInject field, so all view access below depends on this running after
        // setContentView.
        x.view().inject(this);
        loadingDialog = new LoadingDialog(this, getResources().getString(R.string.loading));

        tvTitle.setText(R.string.student_info);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            StudentID = extras.getInt("StudentID");
            // getInt returns 0 for a missing key, so an absent organization extra becomes 0 here
            // rather than null.
            mOMOrganizationID = extras.getInt("OMOrganizationID");
            if (CommonHelper.isStudentUserType()) {
                tvTitle.setText(isStudentAndMe() ? R.string.student_info : R.string.classmates_infor);
            } else {
                tvTitle.setText(R.string.teacher_student_infor);
            }
        }
        // Covers both a missing extra and callers that pass 0, such as startAty(activity) opening
        // the user's own record.
        if (StudentID <= 0) {
            StudentID = PreferencesUtils.getStudentID();
        }

        // On first creation taskStudentDetail is null and isLoading is false, so the load always
        // starts here. The list's layout manager and divider are set up only inside this block.
        if ((!isLoading && taskStudentDetail == null) || taskStudentDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
            isLoading = true;
            taskStudentDetail = new TaskStudentDetail();
            // The loading dialog stays up until the task's onPostExecute or onCancelled dismisses
            // it; outside taps cannot close it.
            AddTask(taskStudentDetail);
            ExecutePendingTask();
            rvClassDetail.setLayoutManager(new CustomLinearLayoutManager(this, 40));
            RecycleViewDivider divider = new RecycleViewDivider(getApplication(), 40);
            rvClassDetail.addItemDecoration(divider);
            rvClassDetail.setHasFixedSize(true);
        }
        // The badge gets its white rounded background once; its text and visibility are set per
        // load in TaskStudentDetail.
        ViewUtil.INSTANCE.setShape(tvWxBindStatus, R.color.white, 6);
        tvWxBindStatus.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the WeChat helper, which getWxBindHelper creates on first use.
        getWxBindHelper().onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWxBindHelper().onDestroy();
    }

    private WXBindHelper getWxBindHelper() {
        if (wxBindHelper == null) {
            wxBindHelper = new WXBindHelper(this);
        }
        return wxBindHelper;
    }

    /**
     * Returns true only when the stored user type is Student, StudentID is positive and StudentID
     * equals the stored student ID. Example: type Student with stored ID 12 and StudentID 12 gives
     * true; StudentID 15, or a teacher user, gives false.
     */
    private boolean isStudentAndMe() {
        if (db_studentID <= 0) {
            db_studentID = PreferencesUtils.getStudentID();
        }
        if (db_userType <= 0) {
            db_userType = PreferencesUtils.getUserType();
        }
        if (db_userType == UserType.Student.value()) {
            if (StudentID > 0 && db_studentID == StudentID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        //绑定or解绑
        int i = view.getId();
        // An empty or missing WeChat nickname means not bound, so the bind hint is offered;
        // otherwise the unbind hint is offered. A null mStudent after a failed load also counts as
        // not bound.
        if (i == R.id.tvWxBindStatus) {
            if (mStudent == null || mStudent.getStdUsers() == null || TextUtils.isEmpty(mStudent.getStdUsers().getWeChatNickname())) {
                // The callback reloads the detail so the badge shows the new binding state. The
                // same guard as in onCreate keeps a second load from starting while one is still
                // running.
                getWxBindHelper().showBindWXHintDialog(() -> {
                    //重新刷新页面，查看绑定成功没
                    if ((!isLoading && taskStudentDetail == null) || taskStudentDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        loadingDialog.show();
                        loadingDialog.setCanceledOnTouchOutside(false);
                        isLoading = true;
                        taskStudentDetail = new TaskStudentDetail();
                        AddTask(taskStudentDetail);
                        ExecutePendingTask();
                    }
                    return null;
                });
            } else {
                getWxBindHelper().showUnBindWXHintDialog(() -> {
                    //重新刷新页面，查看解绑成功没
                    if ((!isLoading && taskStudentDetail == null) || taskStudentDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                        loadingDialog.show();
                        loadingDialog.setCanceledOnTouchOutside(false);
                        isLoading = true;
                        taskStudentDetail = new TaskStudentDetail();
                        AddTask(taskStudentDetail);
                        ExecutePendingTask();
                    }
                    return null;
                });
            }
        }

    }

    /**
     * Loads the app permission settings and the student detail off the main thread, then binds
     * them into the views; the background step returns null when there is no network.
     */
    private class TaskStudentDetail extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsBLL object = new StdStudentsBLL();
            if (IsNetWorkConnected()) {
                StdSystemBLL stdSystemBLL = new StdSystemBLL();
                permissionsInfo = stdSystemBLL.GetAppPermissionsDetail();
                // Organization IDs are sent as a string: empty when there is no filter, or "7" for
                // organization 7.
                String organizationIds = "";
                if (mOMOrganizationID != null && mOMOrganizationID > 0) {
                    organizationIds += String.valueOf(mOMOrganizationID);
                }
                // Both requests run in this one background step, so permissionsInfo is already set
                // when onPostExecute reads it.
                return (Object) object.GetStudentDetail(StudentID + "", organizationIds);
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            // A cancelled load only closes the dialog; isLoading and the views are left as they
            // were.
            loadingDialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object rObject) {
            super.onPostExecute(rObject);
            loadingDialog.dismiss();

            // A null result from an offline or failed request is handled just below; any non-null
            // result must be a StudentDetailsVirtual for this cast to succeed.
            mStudent = (StudentDetailsVirtual) rObject;
            RemoveTask(this);
            // On a null result the views are left unchanged. A fresh task is only handed to
            // AddTask here, not executed, and the method returns before isLoading is reset.
            if (mStudent == null) {
                taskStudentDetail = new TaskStudentDetail();
                AddTask(taskStudentDetail);
                return;
            }
            try {
                // imageFile is captured per load, so the click listener set below uses this load's
                // portrait path.
                String imageFile = mStudent.getStdUsers() != null ? mStudent.getStdUsers().getImageFile() : null;
                CommonHelper.loadUserCircleImage(mContext, imageFile, R.drawable.ic_default_user_logo, imgUser);
                // On the user's own record a tap opens the edit popup (pick or take a photo). On
                // anyone else's record it opens the image full screen, falling back to the default
                // logo.
                imgUser.setOnClickListener(view -> {
                    if (isStudentAndMe()) {
                        showEditUserImagePop(imageFile);
                    } else {
                        bigImgActivity.startAty(StudentInfoActivity.this, imageFile, R.drawable.ic_default_user_logo, getResources().getString(R.string.user_img));
                    }
                });
                // The WeChat feature counts as on only when the permission response exists and its
                // flag is explicitly true; a null flag means off.
                boolean isOpen = permissionsInfo != null && permissionsInfo.getOEPWeChatLoginPermission() != null && permissionsInfo.getOEPWeChatLoginPermission();
                //学生本人绑定微信
                if (isStudentAndMe() && isOpen) {
                    // Shows not-bound when there is no nickname and bound otherwise, the same test
                    // onClick uses to choose between bind and unbind.
                    if (mStudent.getStdUsers() == null || TextUtils.isEmpty(mStudent.getStdUsers().getWeChatNickname())) {
                        tvWxBindStatus.setText("未绑定");
                    } else {
                        tvWxBindStatus.setText("已绑定");
                    }
                    tvWxBindStatus.setVisibility(View.VISIBLE);
                } else {
                    tvWxBindStatus.setVisibility(View.GONE);
                }
                // Each field shows its trimmed value, or the shared "nothing" string when null. An
                // exception here, such as from a null getStdStudents(), is caught below and leaves
                // the remaining fields and the class list unbound.
                if (mStudent.getStdStudents().getStudentName() != null) {
                    tvStudentName.setText(mStudent.getStdStudents().getStudentName().trim());
                } else {
                    tvStudentName.setText(R.string.nothing);
                }
                if (mStudent.getStdStudents().getStudentNo() != null) {
                    tvStudentNo.setText(mStudent.getStdStudents().getStudentNo().toString().trim());
                } else {
                    tvStudentNo.setText(R.string.nothing);
                }
                if (mStudent.getStdStudents().getGraduateFrom() != null) {
                    tvGraduateFrom.setText(mStudent.getStdStudents().getGraduateFrom().toString().trim());
                } else {
                    tvGraduateFrom.setText(R.string.nothing);
                }
                if (mStudent.getStdStudents().getStudentStatusName() != null) {
                    tvStudentStatusName.setText(mStudent.getStdStudents().getStudentStatusName().toString().trim());
                } else {
                    tvStudentStatusName.setText(R.string.nothing);
                }
                if (mStudent.getStdStudents().getAddress() != null) {
                    tvAddress.setText(mStudent.getStdStudents().getAddress().toString().trim());
                } else {
                    tvAddress.setText(R.string.nothing);
                }
                // With a mobile number the field opens the call/copy sheet. Without one it shows
                // greyed placeholder text, drops its background and gets no click listener.
                if (mStudent.getStdStudents().getMobile() != null) {
                    tvMobile.setText(mStudent.getStdStudents().getMobile().toString().trim());
                    tvMobile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads mStudent at click time, so the sheet uses the most recently
                            // loaded record.
                            setCallPhoneDialog(mStudent.getStdStudents().getStudentName(),
                                    mStudent.getStdStudents().getMobile()).show();
                        }
                    });
                } else {
                    tvMobile.setText(R.string.nothing);
                    tvMobile.setTextColor(getBaseContext().getResources().getColor(R.color.text_color2));
                    tvMobile.setBackground(null);
                }
                if (mStudent.getStdStudents().getGenderName() != null) {
                    tvGenderName.setText(mStudent.getStdStudents().getGenderName().toString().trim());
                } else {
                    tvGenderName.setText(R.string.nothing);
                }
                if (mStudent.getStdStudents().getNationalName() != null) {
                    tvNationalName.setText(mStudent.getStdStudents().getNationalName().trim());
                } else {
                    tvNationalName.setText(R.string.nothing);
                }
                // This is the same own-record test as isStudentAndMe, but read straight from
                // preferences. This code only ever makes the edit-phone icon visible; it never
                // hides it.
                if (PreferencesUtils.getUserType() == UserType.Student.value() && PreferencesUtils.getStudentID() == StudentID) {
                    ivIphone.setVisibility(View.VISIBLE);
                    ivIphone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is created lazily on first tap and then reused.
                            if (mUpdateMobileDialog == null) {
                                CreateUpdateUserMobileDialog();
                            }
                            mUpdateMobileDialog.show();
                        }
                    });
                }
                // 绑定list
                BinderListData(mStudent);
            } catch (Exception e) {
                Logger.getInstance().e(e);
            }

            // Reached after normal binding or after a caught exception, so a later load can start
            // in either case.
            isLoading = false;
        }
    }


    /**
     * Saves a new mobile number for the logged-in student. The background step returns the
     * service's Boolean, or null when offline.
     */
    private class UpdateStudent extends CustomAsyncTask {

        private String Phone;

        UpdateStudent(String phone) {

            this.Phone = phone;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsBLL object = new StdStudentsBLL();
            if (IsNetWorkConnected()) {

                // The row to update is keyed by the cached student's SysID, not by StudentID. Only
                // the mobile number and the updater ID are set on the otherwise empty entity.
                StdStudentsVirtual studentsVirtual = PreferencesUtils
                        .getStudent(); // 学生个人信息 （本地缓存）
                StdStudents stdStudents = new StdStudents(); // 更新实体类

                stdStudents.setMobile(Phone);
                stdStudents.setSysID(studentsVirtual.getSysID());
                stdStudents.setUpdatedBy(PreferencesUtils.getUserID()); // 操作人ID

                ArrayList<StdStudents> modelStudent = new ArrayList<StdStudents>();
                modelStudent.add(stdStudents);
                return object.UpdateStudent(modelStudent);
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object rObject) {
            super.onPostExecute(rObject);

            // null means no network or no answer and shows the connection-failure toast. true
            // stores the number locally and shows it in tvMobile; false leaves the shown number
            // unchanged.
            Boolean bStatus = (Boolean) rObject;
            if (bStatus != null) {
                if (bStatus) {
                    PreferencesUtils.saveStudentMobile(Phone);
                    Toast.makeText(StudentInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();

                    tvMobile.setText(Phone);
                } else {
                    Toast.makeText(StudentInfoActivity.this, "修改失败，请稍后尝试", Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(StudentInfoActivity.this, "连接失败 ,请稍后尝试", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * A new adapter replaces the previous list on every load. Clicking a class row opens its head
     * teacher's page.
     */
    private void BinderListData(final StudentDetailsVirtual student) {
        mAdapter = new SchoolRollAdapter(StudentInfoActivity.this, student);
        rvClassDetail.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Assumes adapter positions match the order of student.getEduClasses(). A
                // headteacher ID of 0 or less means none is assigned, so the click is ignored.
                int headTeacher = student.getEduClasses().get(position).getHeadteacher();
                if (headTeacher > 0) {
                    int organizationID = 0;
                    if (mOMOrganizationID != null && mOMOrganizationID > 0) {
                        organizationID = mOMOrganizationID;
                    }
                    // Passes this screen's organization filter, or 0 when there is none.
                    TeacherInfoActivity.startAty(StudentInfoActivity.this, headTeacher, 0, organizationID);
                }
            }

            @Override
            public void butClick(HashMap<String, Object> params, View view, int position) {

            }

            @Override
            public void butClick(View view, int position) {

            }
        });
    }

    /**
     * Builds but does not show a bottom sheet holding the name and number (separated by two tabs)
     * plus dial, copy and cancel actions; the caller must call show().
     */
    private Dialog setCallPhoneDialog(String classmateName, final String classmatephone) {
        final Dialog dialog = new Dialog(StudentInfoActivity.this, R.style.ActionSheetDialogStyle);
        // 填充对话框的布局
        View view = LayoutInflater.from(StudentInfoActivity.this).inflate(R.layout.dialog_dial, null);
        // 初始化控件
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Setting the width to the display width makes the sheet span the whole screen.
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
        dialogWindow.setAttributes(lp);

        TextView phoneNum = view.findViewById(R.id.tvPhoneNum);
        phoneNum.setText(classmateName + "\t\t" + classmatephone);
        TextView call = view.findViewById(R.id.tvCall);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + classmatephone);
                intent.setData(data);
                startActivity(intent);
            }
        });
        ImageView copy = (ImageView) view.findViewById(R.id.imgCopy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Puts the raw number, without the name, on the clipboard.
                cmb.setText(classmatephone);
                Toast.makeText(StudentInfoActivity.this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });


        TextView btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Builds the edit-mobile dialog once. The field is prefilled only when the shown mobile is all
     * digits, so the placeholder text is never copied into it. Because the dialog is reused, the
     * prefill reflects the number at the time of the first tap.
     */
    private void CreateUpdateUserMobileDialog() {

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_studentiphone, null);
        final EditText etIphone = view.findViewById(R.id.etIphone);
        if (!TextUtils.isEmpty(tvMobile.getText()) && StringUtils.isNumeric(tvMobile.getText())) {
            etIphone.setText(tvMobile.getText());
        }
        builder.setView(view);
        // This later call overrides the setCancelable(false) above, so the dialog can be
        // cancelled.
        builder.setCancelable(true);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Empty input and numbers rejected by CommonHelper.isMobileNo each get a toast. A
                // valid number closes the dialog and starts UpdateStudent.
                String Phone = etIphone.getText().toString();
                if (Phone.isEmpty()) {
                    Toast.makeText(StudentInfoActivity.this, "联系方式不能为空", Toast.LENGTH_SHORT).show();
                } else if (CommonHelper.isMobileNo(Phone)) {
                    dialog.dismiss();
                    updateStudent = new UpdateStudent(Phone);
                    updateStudent.execute();
                } else {

                    Toast.makeText(StudentInfoActivity.this, "请输入正确的联系方式", Toast.LENGTH_LONG).show();
                }

            }
        });
        mUpdateMobileDialog = builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Routes the portrait steps: a picked image, or a camera shot under request code 1 read
        // back from the take-photo cache URI, goes to the crop screen. The crop result then goes
        // to handleCrop.
        switch (requestCode) {
            case Crop.REQUEST_PICK:
                // A cancelled pick returns no intent, so nothing happens.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    PhotoUtils.startPhotoZoom(intent.getData(), this);
                }
                break;
            case Crop.REQUEST_CROP:
                handleCrop(resultCode, intent);
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = PhotoUtils.getTakePhotoCacheUri(StudentInfoActivity.this);
                    PhotoUtils.startPhotoZoom(uri, this);
                }
                break;
            default:
                break;
        }
    }

    //修改图像
    public EditUserImagePopup mEditUserImagePopup;

    /**
     * The popup is created once and reused; each call only refreshes the image path. Its pick and
     * camera choices lead to the permission callbacks further down.
     */
    private void showEditUserImagePop(String urlpath) {
        if (mEditUserImagePopup == null) {
            mEditUserImagePopup = EditUserImagePopup.create()
                    .setContext(this)
                    .apply();
        }
        mEditUserImagePopup.setImgPath(urlpath);
        mEditUserImagePopup.showAtBottom();
    }

    /**
     * 压缩完成的process
     */
    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
            // This loading dialog is dismissed by uploadFile's failure paths or by TaskUpdateUser
            // once the user record is saved.
            showLoadingDialog("上传图片中……");
            if (file.exists()) {
                uploadFile(file);
            }
        }

        @Override
        public void onError(Throwable e) {
            e.getMessage();
        }
    };

    /**
     * 上传文件
     */
    private void uploadFile(File file) {
        // Uploads the file bytes as a PNG user portrait. On success, the server's extra content is
        // the stored path, which TaskUpdateUser then writes to the user record. Every failure path
        // dismisses the loading dialog and shows a toast.
        TaskUploadFile taskUploadFile = new TaskUploadFile(CommonHelper.File2byte(file), ".PNG", FileCategory.UserPortrait);
        taskUploadFile.setCallBack(new TaskCallBack<HttpResponseMessage<Boolean, String>>() {
            @Override
            public void onResponse(HttpResponseMessage<Boolean, String> result) {
                if (result != null) {
                    if (result.getSuccess()) {
                        String strFilesPath = result.getExtraContent();
                        PhotoUtils.clearImageCache(StudentInfoActivity.this.mContext);
                        new TaskUpdateUser(strFilesPath).execute();
                    } else {
                        // A failed upload with no message only closes the dialog, without a toast.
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

            @Override
            public void onFail() {
                dismissLoadingDialog();
                Toast.makeText(mContext, "上传图片失败", Toast.LENGTH_SHORT).show();
            }
        });
        taskUploadFile.execute();
    }

    /**
     * A successful crop is compressed from its output file path, and RESULT_ERROR shows the crop
     * error's message. Any other code, such as a cancelled crop, is ignored.
     */
    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            PhotoUtils.compressImg(StudentInfoActivity.this, uri.getPath(), compressListener);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the uploaded path to the cached user record and saves it through StdUserBLL. Offline
     * or without cached user info it returns false, which shows the try-later prompt. Only a null
     * answer from the service shows the network prompt.
     */
    private class TaskUpdateUser extends CustomAsyncTask {
        private String strFilesPath;

        TaskUpdateUser(String strFilesPath) {
            this.strFilesPath = strFilesPath;

        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdUserBLL stdUserBLL = new StdUserBLL();
            Boolean bStatus = false;
            if (IsNetWorkConnected() && PreferencesUtils.getUserInfo() != null) {
                StdUsers stdUsers = PreferencesUtils.getUserInfo();
                stdUsers.setImageFile(strFilesPath);
                ArrayList<StdUsers> stdUsersList = new ArrayList<>();
                stdUsersList.add(stdUsers);
                return stdUserBLL.UpdateUser(stdUsersList);
            } else {
                return bStatus;
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onPostExecute(Object rObject) {
            super.onPostExecute(rObject);
            String prompt;

            Boolean success = (Boolean) rObject;
            if (success != null) {
                if (success) {
                    // The displayed and cached image URL is the server image base followed by the
                    // uploaded path returned by TaskUploadFile.
                    String strImgSrc = WebServiceHelper.getServerImagePath() + strFilesPath;
                    CommonHelper.loadUserCircleImage(mContext,
                            strImgSrc,
                            R.drawable.ic_default_user_logo,
                            imgUser);
                    PreferencesUtils.saveImageFile(strImgSrc);
                    prompt = "设置图片成功";
                } else {
                    prompt = "设置图片失败,请稍后再试";
                }
            } else {
                prompt = "设置图片失败,请检查网络";
            }
            // Closes the dialog opened in compressListener.onSuccess, whatever the outcome.
            dismissLoadingDialog();
            Toast.makeText(mContext, prompt, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands permission results to PermissionGen, which calls whichever annotated method below
        // matches the request code and outcome.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Once storage permission is granted, this opens the image picker and closes the popup; the
     * picked image comes back through onActivityResult under Crop.REQUEST_PICK.
     */
    @PermissionSuccess(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE)
    private void requestUpUserImgPermissionSuccess() {
        //获取权限成功执行的方法
        Crop.pickImage(this);
        mEditUserImagePopup.dismiss();

    }

    @PermissionFail(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_READ_WRITE_EXTERNAL_STORAGE)
    private void requestUpUserImgPermissionFail() {
        //获取权限失败执行的方法
        showToast(R.string.NotPermissible);
    }

    /**
     * Once camera permission is granted, this takes a photo and closes the popup; the shot comes
     * back through onActivityResult under request code 1.
     */
    @PermissionSuccess(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestTakeCamerePermissionSuccess() {
        //获取权限成功执行的方法
        PhotoUtils.takePhoto(this);
        mEditUserImagePopup.dismiss();
    }

    @PermissionFail(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestTakeCamerePermissionFail() {
        //获取权限失败执行的方法
        showToast(R.string.NotPermissible);
    }


    /**
     * 跳转到学生个人信息页面
     */
    public static void startAty(Activity Instance) {
        // Passing 0 as StudentID means the logged-in student's own record, which onCreate fills
        // in.
        startAty(Instance, 0, 0);
    }

    /**
     * 跳转到学生个人信息页面
     */
    public static void startAty(Activity Instance, int StudentID) {
        startAty(Instance, StudentID, 0);
    }

    /**
     * A student user may open only their own record: a positive StudentID other than their stored
     * ID returns without launching, while 0 passes. Example: with stored ID 12, startAty(a, 15)
     * does nothing, while startAty(a, 12) or startAty(a, 0) opens the page. The organization extra
     * is added only when it is positive.
     */
    public static void startAty(Activity Instance, int StudentID, int oMOrganizationID) {
        int db_userType = PreferencesUtils.getUserType();
        if (db_userType == UserType.Student.value() && StudentID > 0 && PreferencesUtils.getStudentID() != StudentID) {
            return;
        }
        Intent intent = new Intent(Instance, StudentInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("StudentID", StudentID);
        if (oMOrganizationID > 0) {
            bundle.putInt("OMOrganizationID", oMOrganizationID);
        }
        intent.putExtras(bundle);
        Instance.startActivity(intent);
    }

    public static void startForResult(Activity Instance, int requestCode) {
        startForResult(Instance, 0, requestCode, 0);
    }

    public static void startForResult(Activity Instance, int StudentID, int requestCode) {
        startForResult(Instance, StudentID, requestCode, 0);
    }

    /**
     * Applies the same student gate and extras as startAty, but launches for a result under
     * requestCode.
     */
    public static void startForResult(Activity Instance, int StudentID, int requestCode, int oMOrganizationID) {
        int db_userType = PreferencesUtils.getUserType();
        if (db_userType == UserType.Student.value() && StudentID > 0 && PreferencesUtils.getStudentID() != StudentID) {
            return;
        }
        Intent intent = new Intent(Instance, StudentInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("StudentID", StudentID);
        if (oMOrganizationID > 0) {
            bundle.putInt("OMOrganizationID", oMOrganizationID);
        }
        intent.putExtras(bundle);
        Instance.startActivityForResult(intent, requestCode);
    }
}
