/*
 * Acts as the app's launch screen: it shows a cover image chosen by a string resource, waits two
 * seconds, makes sure four runtime permissions are granted and then routes the user. Routing reads
 * SystemSettingInfo from shared preferences. A first run or a stored logged-out state goes to
 * LoginActivity; otherwise goVerifyUserLogin asks the server whether the stored login is still
 * valid. A valid login leads, by user type, to an activity whose class name comes from string
 * resources, or to LoginActivity with a password-change dialog when the server asks for it, while
 * a rejected login first clears the stored user data. For students, GetStudentsDetailTask
 * refreshes the cached details alongside and posts a PushEvent when the set of active classes
 * changed, and permission denials loop back through dialogs that re-request or open the system app
 * settings.
 */
package fenlatro.oep.module.guide;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.HttpMessageCode;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.PushEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.PushUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class GuidePagerActivity extends BaseActivity{
    /**
     * Log tag, used by GetStudentsDetailTask when it reports a change in classes.
     */
    private String TAG = "GuidePagerActivity";
    //UmengTag前缀
    private String UmengTagPrefix;

    /**
     * Filled by x.view().inject in onCreate and null before that call.
     */
    @ViewInject(R.id.img_logo)
    private ImageView imgLogo;
    /**
     * Retry limit for login verification: a failed request calls goVerifyUserLogin again until the
     * counter reaches the max.
     */
    private int iCheckLoginStatus_Max  = 3;
    /**
     * Counts calls of goVerifyUserLogin; it is incremented at the start of each call and never
     * reset here, so the first attempt already reads 1.
     */
    private int iCheckLoginStatus_Current = 0;
    /**
     * Milliseconds the cover stays on screen before checkPermissions runs.
     */
    private final int iDelayTime = 2000;
    /**
     * Request code that ties the runtime permission request to the PermissionGen callbacks and to
     * onRequestPermissionsResult.
     */
    private final int MY_PERMISSIONS_REQUEST = 100;
    /**
     * Request code for the app settings screen, so onActivityResult can recheck permissions once
     * the user comes back.
     */
    private final int REQUEST_PERMISSION_SETTING = 101;

    /**
     * Every entry must be granted before initUserData runs; isGranted stops at the first one that
     * is not.
     */
    private final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Used only on the background thread of goVerifyUserLogin, to call VerifyUserLogin.
     */
    private StdUserBLL userBll = new StdUserBLL();
    /**
     * Supplies UmengTagPrefix from the background threads of both login-check tasks.
     */
    private StdSystemBLL systemBLL = new StdSystemBLL();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must run after setContentView and before imgLogo is used, since this call fills the
        // field.
        x.view().inject(this);

        // The cover drawable is looked up by the name held in a string resource, so the image can
        // change with the resources alone.
        String imgLogoName = getResources().getString(R.string.CustomerImage_Cover);
        int resID = getResources().getIdentifier(imgLogoName, "drawable", getPackageName());
        imgLogo.setImageResource(resID);

        BaseActivity.setBarColor(R.color.transparent);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Delayed so the cover shows for iDelayTime ms; a Handler created on the main thread posts
        // the check back to that thread.
        new Handler().postDelayed(()-> checkPermissions(), iDelayTime);
    }

    /**
     * Returns true only when every permission in REQUEST_PERMISSIONS is currently granted.
     */
    private boolean isGranted(){
        for (String permission : REQUEST_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * Starts the routing flow; it is called after the splash delay, from the re-grant dialog and
     * after returning from app settings.
     */
    private void checkPermissions(){
        //判断是否已经赋予权限
        if (isGranted()) {
            initUserData();
        } else {
            //若没有赋予权限则向用户请求所需权限
            PermissionGen.with(this).addRequestCode(MY_PERMISSIONS_REQUEST).permissions(REQUEST_PERMISSIONS).request();
        }
    }

    private void initUserData(){
        // A null result means nothing was saved yet, and it counts as a first run.
        SystemSettingInfo systemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
        Boolean isFirstUsed = systemSettingInfo == null || systemSettingInfo.getIsFirstUsed();
        // On a first run the flag is saved as false before login opens, so the next launch takes
        // the else branch.
        if (isFirstUsed) {
            if(systemSettingInfo==null)
                systemSettingInfo = new SystemSettingInfo();
            systemSettingInfo.setIsFirstUsed(false);
            SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo);

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            //判断是否未登录
            Boolean isUnLogin = systemSettingInfo == null || systemSettingInfo.getIsUnLogin();
            if (isUnLogin) {
                //转到登录页面
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                //验证登录信息是否有效
                goVerifyUserLogin();
            }
        }
    }

    //验证当前登录信息是否有效。
    private void goVerifyUserLogin() {
        // Counted before the task runs. With iCheckLoginStatus_Max at 3, the network-failure
        // branch retries after attempts 1 and 2 and opens login after attempt 3.
        iCheckLoginStatus_Current++;
        new CustomAsyncTask<Object, Object>(){
            @Override
            protected Object doInBackground(Object... objects) {
                // Runs off the main thread: it gathers device info, fetches the Umeng tag prefix
                // once if it is still empty, and asks the server to verify the stored login.
                AccessDeviceInfo info = CommonHelper.getAccessDeviceInfo();
                if(TextUtils.isEmpty(UmengTagPrefix)){
                    UmengTagPrefix= systemBLL.GetUmengTagPrefix();
                }
                // Any result that is not an HttpResponseMessage is treated in onPostExecute as a
                // network failure.
                Object result = userBll.VerifyUserLogin(info);

                return result;
            }

            @Override
            protected void onPostExecute(Object result) {
                super.onPostExecute(result);

                if(result instanceof HttpResponseMessage){
                    HttpResponseMessage message = (HttpResponseMessage)result;

                    // The content is read as a Boolean, where true means the server still accepts
                    // the login.
                    Boolean isUnLogin = !(Boolean) message.getContent();
                    int UserType = 0;//没登录用户默认为0
                    // Even a login the server accepts counts as logged out unless the stored ID
                    // for the stored user type is positive.
                    if(!isUnLogin) {
                        UserType = PreferencesUtils.getUserType();
                        if (UserType == fenlatro.oep.entity.enums.UserType.Student.value()){
                            int studentID = PreferencesUtils.getStudentID();
                            if(studentID <= 0){
                                isUnLogin = true;
                            } else {
                                // For students the cached details are refreshed in parallel; this
                                // does not hold up the redirect below.
                                new GetStudentsDetailTask(studentID).execute();
                            }
                        }else if (UserType == fenlatro.oep.entity.enums.UserType.Teacher.value()){
                            int teacherID = PreferencesUtils.getTeacherID();
                            if(teacherID <= 0)
                                isUnLogin = true;
                        } else if (UserType == fenlatro.oep.entity.enums.UserType.Community.value()){
                            int communitySysID = PreferencesUtils.getCommunitySysID();
                            if(communitySysID <= 0)
                                isUnLogin = true;
                        }else if (UserType == fenlatro.oep.entity.enums.UserType.CampaignTrainee.value()){
                            int camTraineesID = PreferencesUtils.getCamTraineesID();
                            if(camTraineesID <= 0)
                                isUnLogin = true;
                        } else {
                            //未知的用户类型视为未登录
                            isUnLogin = true;
                        }

                        //验证登录成功后，设置UmengTag
                        if(!PreferencesUtils.getIsUnLogin() && PushUtils.getInstance().getAliasInfo() == null)
                        {
                            // Posted only when preferences show a login and PushUtils has no alias
                            // yet; it carries the prefix loaded in doInBackground.
                            EventBus.getDefault().post(new PushEvent(UmengTagPrefix));
                        }
                    }

                    if(!isUnLogin){
                        // NeedUpdatePassword sends the user to login with a flag and the server
                        // message, or a default text, so that screen opens its change-password
                        // dialog.
                        if (message.getMessageCode() == HttpMessageCode.NeedUpdatePassword.getValue()) {
                            Bundle bundle = new Bundle();
                            bundle.putString(getString(R.string.key_show_up_password_dialog_msg), CommonHelper.getVal(message.getMessage(), "请先修改密码！"));
                            bundle.putBoolean(getString(R.string.key_show_up_password_dialog), true);
                            LoginActivity.startLoginActivity(GuidePagerActivity.this, null, bundle);
                            finish();
                        } else {
                            // Starts the configured main activity for the user type; if no class
                            // name is set or it cannot be loaded, this activity stays open and
                            // only a toast is shown.
                            if(redirectToActivityWhenLoginSuccess(UserType)){
                                finish();
                            } else {
                                Toast.makeText(GuidePagerActivity.this, "再次尝试验证……", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(GuidePagerActivity.this, "验证登录失败，请重新登录", Toast.LENGTH_SHORT).show();
                        if(message.getMessage() != null)
                            Toast.makeText(GuidePagerActivity.this, message.getMessage(), Toast.LENGTH_SHORT).show();

                        // The rejected login is saved: the logged-out flag is set, the user type
                        // is reset to Undefined and cached user data is cleared before the
                        // redirect.
                        SystemSettingInfo systemSettingInfo1 = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
                        if (systemSettingInfo1 == null)
                            systemSettingInfo1 = new SystemSettingInfo();
                        systemSettingInfo1.setIsUnLogin(true);
                        systemSettingInfo1.setUserType(fenlatro.oep.entity.enums.UserType.Undefined.value());
                        SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, systemSettingInfo1);
                        PreferencesUtils.clearUserDate();
                        // Opens the activity named in RedirectToActivity_WhenUnLogin; when that
                        // name is empty or cannot be loaded, this activity is not finished.
                        if(redirectToActivityWhenUnLogin()){
                            finish();
                        }else {
                            Toast.makeText(GuidePagerActivity.this, "正再次尝试验证……", Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(GuidePagerActivity.this, R.string.unnet, Toast.LENGTH_SHORT).show();
                    // Once the counter reaches the max, no more retries: login opens instead.
                    if(iCheckLoginStatus_Current>=iCheckLoginStatus_Max){
                        startActivity(new Intent(GuidePagerActivity.this, LoginActivity.class));
                        finish();
                        return;
                    }

                    Toast.makeText(GuidePagerActivity.this, "正再次尝试验证……", Toast.LENGTH_SHORT).show();
                    goVerifyUserLogin();
                }
            }
        }.execute();
    }

    private void startActivityDongGuan(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void startActivityMaoMing(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    //当无效登录后，设置转到问题Activity.
    private boolean redirectToActivityWhenUnLogin(){
        // Reads a fully qualified class name from a string resource and starts that class by
        // reflection; it returns false on an empty name or on any exception, such as an unknown
        // class.
        String activityClassPath = getResources().getString(R.string.RedirectToActivity_WhenUnLogin);
        if(activityClassPath == null || activityClassPath.isEmpty()){
            return false;
        }

        try{
            Class activityClass = Class.forName(activityClassPath);
            Intent intent = new Intent(this, activityClass);
            startActivity(intent);
            return true;
        }catch (Exception e){
            return false;
        }
    }

    private boolean redirectToActivityWhenLoginSuccess(int userType){
        // Picks the class name by user type. CampaignTrainee reuses the student string, and any
        // other type leaves the name empty, so the method returns false.
        String activityClassPath = "";
        if(userType == fenlatro.oep.entity.enums.UserType.Student.value()) {
            activityClassPath = getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
        } else if(userType == fenlatro.oep.entity.enums.UserType.Teacher.value()) {
            activityClassPath = getResources().getString(R.string.RedirectToActivity_MainActivity_Teacher);
       }  else if(userType == fenlatro.oep.entity.enums.UserType.Community.value()) {
            activityClassPath = getResources().getString(R.string.RedirectToActivity_MainActivity_Community);
       }  else if(userType == fenlatro.oep.entity.enums.UserType.CampaignTrainee.value()) {
            activityClassPath = getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
       }

        if(activityClassPath == null || activityClassPath.isEmpty()){
            return false;
        }

        try{
            // Class.forName throws for a name that is not on the classpath; the catch below turns
            // that into false.
            Class activityClass = Class.forName(activityClassPath);

            // When this activity was launched with an Activity bundle extra, that bundle and an
            // optional launchBundle are passed on; a launchBundle on its own is not passed on.
            if(getIntent().getBundleExtra("Activity") != null) {
                Intent intent = new Intent(this, activityClass);

                if(getIntent().getBundleExtra("launchBundle")!=null)
                    intent.putExtra("launchBundle", getIntent().getBundleExtra("launchBundle"));
                intent.putExtra("Activity", getIntent().getBundleExtra("Activity"));
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, activityClass);
                startActivity(intent);
            }

            return true;
        }catch (Exception e){
            return false;
        }
    }

    /**
     * Refreshes the cached student details and detects changes in the student's active classes,
     * running alongside the redirect started by goVerifyUserLogin.
     */
    private class GetStudentsDetailTask extends CustomAsyncTask {
        /**
         * The student whose details are fetched; the same ID is passed on when the task is queued
         * again.
         */
        int StudentID = 0;

        public GetStudentsDetailTask(int studentID){
            StudentID = studentID;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsBLL bll = new StdStudentsBLL();
            // Returns null when IsNetWorkConnected reports no connection; onPostExecute takes null
            // as the signal to queue the task again.
            if (IsNetWorkConnected()) {
                Object detail = (Object) bll.GetStudentDetail(StudentID+"");
                if(TextUtils.isEmpty(UmengTagPrefix)){
                    UmengTagPrefix= systemBLL.GetUmengTagPrefix();
                }
                return detail;
            } else {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (o == null) {
                // A null result queues a fresh task for the same StudentID through AddTask.
                AddTask(new GetStudentsDetailTask(StudentID));
            } else {
                StudentDetailsVirtual studentsDetailsInfo = (StudentDetailsVirtual) o;
                ArrayList<EduClassesVirtual> StudentsInClass = new ArrayList<EduClassesVirtual>();
                ArrayList<Integer> EduClassesSysIDs = new ArrayList<Integer>();

                // Collects the SysIDs of the classes marked active in the fresh details, in the
                // order the server lists them.
                ArrayList<EduClassesVirtual> studentsInClasses= studentsDetailsInfo.getEduClasses();
                if(studentsDetailsInfo.getEduClasses()!=null && studentsDetailsInfo.getEduClasses().size()>0){
                    for(EduClassesVirtual edu:studentsInClasses){
                        if(edu.getStudentsInClassActive()){
                            StudentsInClass.add(edu);
                            EduClassesSysIDs.add(edu.getSysID());
                        }
                    }
                }

                // The cached settings are read before any save below, so the comparison at the end
                // is made against the previous data.
                UserSettingInfo<StudentDetailsVirtual> userSettingInfo = (UserSettingInfo<StudentDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {}.getType());

                ArrayList<EduClassesVirtual> cacheStudentsInClass = new ArrayList<EduClassesVirtual>();
                ArrayList<Integer> cacheEduClassesSysIDs = new ArrayList<Integer>();
                if(userSettingInfo!= null && userSettingInfo.getUserInfo()!= null && userSettingInfo.getUserInfo().getEduClasses() != null){
                    for(EduClassesVirtual edu:userSettingInfo.getUserInfo().getEduClasses()){
                        if(edu.getStudentsInClassActive()){
                            cacheStudentsInClass.add(edu);
                            cacheEduClassesSysIDs.add(edu.getSysID());
                        }
                    }
                }

                // The cache is overwritten only when the fresh and cached records carry the same
                // positive student SysID, so details of another student never replace it.
                if(studentsDetailsInfo.getStdStudents()!=null && studentsDetailsInfo.getStdStudents().getSysID()!= null && studentsDetailsInfo.getStdStudents().getSysID()>0
                        && userSettingInfo!=null && userSettingInfo.getUserInfo()!= null && userSettingInfo.getUserInfo().getStdStudents()!= null && userSettingInfo.getUserInfo().getStdStudents().getSysID()!=null && userSettingInfo.getUserInfo().getStdStudents().getSysID().equals(studentsDetailsInfo.getStdStudents().getSysID())){
                    userSettingInfo.setUserInfo(studentsDetailsInfo);
                    SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>() {}.getType(), userSettingInfo);
                }

                // ArrayList.equals compares in order, so fresh [5, 7] against cached [7, 5] counts
                // as a change, as does any non-empty fresh list against a missing cache.
                if(!EduClassesSysIDs.equals(cacheEduClassesSysIDs)){
                    Logger.getInstance().i(TAG, "班级不相等");
                    // The PushEvent is posted only when the fresh record has a student number.
                    if(studentsDetailsInfo.getStdStudents()!=null && studentsDetailsInfo.getStdStudents().getStudentNo()!= null)
                        EventBus.getDefault().post(new PushEvent(UmengTagPrefix));
                }
            }
        }
    }

    /*************************权限回调处理 Start *******************************/

    @PermissionSuccess(requestCode = MY_PERMISSIONS_REQUEST)
    private void PermissionSucces() {
        // On PermissionGen success for MY_PERMISSIONS_REQUEST, the routing flow continues.
        initUserData();
    }

    @PermissionFail(requestCode = MY_PERMISSIONS_REQUEST)
    public void PermissionFai() {
        // A PermissionGen failure shows the re-grant dialog.
        showPermissionsDenieDialog();
    }

    /**
     * 权限回调处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // The first denied permission decides: if the system still allows a rationale, the
            // re-grant dialog opens, otherwise the settings dialog does. An empty result array
            // skips the loop and goes to initUserData.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showPermissionsDenieDialog();
                    } else {
                        showWaringDialog();
                    }
                    return;
                }
            }
            initUserData();
        }
    }

    private void showPermissionsDenieDialog() {
        // The re-grant choice calls checkPermissions, which requests any still-missing permissions
        // again; the other choice closes the activity.
        SimpleAlertDialog.createConfirmDialog
                (this, "抱歉，您没有授予应用相应的权限，程序无法正常运行", "", "重新授权", "退出应用",
                        (dialog, which) -> checkPermissions(),
                        (dialog, which) -> finish())
                .show();
    }

    private void showWaringDialog() {

        SimpleAlertDialog.createConfirmDialog
                (this, "抱歉!", "请前往设置->应用->" + getString(R.string.app_name) + "->权限中打开禁止的权限，否则应用无法运行！",
                        "去设置", "退出",
                        (dialog, which) -> {
                            // 跳转到应用设置界面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI opens this app's own details page, and starting it
                            // for a result lets onActivityResult recheck on return.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        },
                        (dialog, which) -> finish())
                .show();
    }

    /**
     * 权限设置回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code matters here: whatever the user did in settings, the permissions
        // are checked again.
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            checkPermissions();
        }
    }

    /*************************权限回调处理 end *******************************/
}
