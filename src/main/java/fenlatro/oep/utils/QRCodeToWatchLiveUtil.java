/*
 * Decides where a scanned live-watch QR code sends the user. start reads the stored
 * SystemSettingInfo and, on first use or when the user is marked logged out, opens LoginActivity
 * with the QR parameters and the watch-live action; otherwise goVerifyUserLogin checks the saved
 * login with the server. A passing check whose stored role ID is positive leads to the role's main
 * activity through redirectToMainActivity, or to LoginActivity with a change-password dialog when
 * the server asks for it. A failing check clears the stored login and returns to LoginActivity.
 * For students, GetStudentsDetailTask also refreshes the cached details and posts a PushEvent when
 * the active classes changed.
 */
package fenlatro.oep.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.Logger;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.StdStudentsBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.SystemSettingInfo;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.HttpMessageCode;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.eventbus.PushEvent;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.module.sign.TaskVerifyUserLogin;
import fenlatro.oep.task.TaskCallBack;

public class QRCodeToWatchLiveUtil {

    private final String strQRCodePageParams;
    private BaseActivity activity;
    private String UmengTagPrefix;

    /**
     * goVerifyUserLogin raises mVerifyUserLoginCount before each request, and onFail retries while
     * it is at most mVerifyUserLoginMax, so a run of failures makes six requests in all: counts 1
     * to 5 retry, and at count 6 the network toast is shown and the count goes back to 0.
     */
    private final int mVerifyUserLoginMax = 5; //验证用户身份登录最大值
    private int mVerifyUserLoginCount = 0; //验证用户身份登录重试次数

    /**
     * 扫码观看直播工具类
     * @param activity 当前页
     * @param strQRCodePageParams 扫码携带的参数
     */
    public QRCodeToWatchLiveUtil(BaseActivity activity, String strQRCodePageParams){
        this.activity = activity;
        this.strQRCodePageParams = strQRCodePageParams;
    }

    /**
     * 启动扫码观看直播判断逻辑
     */
    public void start(){
        // The stored settings may be absent (null), and both checks below treat that as first use
        // or as not logged in.
        SystemSettingInfo LocalSystemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);

        // True when no settings are stored or the stored flag still marks first use; only a stored
        // false from getIsFirstUsed skips this branch.
        Boolean IsFirstUsed = (LocalSystemSettingInfo != null && !LocalSystemSettingInfo.getIsFirstUsed())?false:true;

        if(IsFirstUsed){ //第一次使用
            if(LocalSystemSettingInfo == null){
                LocalSystemSettingInfo = new SystemSettingInfo();
            }
            // The first-use flag is cleared and saved before leaving, so the next scan falls
            // through to the login check.
            LocalSystemSettingInfo.setIsFirstUsed(false);
            SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, LocalSystemSettingInfo);

            Bundle bundle = new Bundle();
            bundle.putString(activity.getString(R.string.key_jump_to_watch_live_param), strQRCodePageParams);
            LoginActivity.startLoginActivity(activity, activity.getString(R.string.action_jump_to_watch_live), bundle);
            // Finishing after starting LoginActivity takes the scanning screen off the back stack;
            // each path in this class that opens another screen does the same.
            activity.finish();
        }else{
            // Same null rule as above: missing settings count as not logged in.
            Boolean IsUnLogin = (LocalSystemSettingInfo != null && !LocalSystemSettingInfo.getIsUnLogin())?false:true; //未登录

            if(IsUnLogin){
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.key_jump_to_watch_live_param), strQRCodePageParams);
                LoginActivity.startLoginActivity(activity, activity.getString(R.string.action_jump_to_watch_live), bundle);
                activity.finish();
            } else{
                // Only a stored state that is past first use and logged in reaches server
                // verification.
                goVerifyUserLogin(strQRCodePageParams);
            }
        }
    }

    /**
     * 验证用户登录，以便跳转至首页，然后后跳转至扫码观看独有部分
     * @param strQRCodePageParams 扫码传递的参数
     */
    private void goVerifyUserLogin(String strQRCodePageParams){
        // The count goes up before the request is sent, so onFail sees the number of attempts
        // already made, including this one.
        mVerifyUserLoginCount++;
        TaskVerifyUserLogin taskVerifyUserLogin = new TaskVerifyUserLogin(new TaskCallBack<HttpResponseMessage<Boolean>>() {

            @Override
            public void onResponse(HttpResponseMessage<Boolean> tResponse) {
                // isLogin starts as the negation of verify and ends up true whenever the user has
                // to log in again, which leads to the failure handling further down.
                Boolean verify = tResponse.getContent();
                Boolean isLogin = verify == true ? false : true;
                if (verify) {
                    // A passing server check is not enough on its own: the stored ID for the
                    // user's role must also be positive, otherwise the flow is treated as failed,
                    // and an unknown role always fails.
                    int userType = PreferencesUtils.getUserType();

                    if (userType == UserType.Student.value()) {

                        int studentID = PreferencesUtils.getStudentID();

                        if (studentID <= 0) {
                            isLogin = true;
                        } else {
                            // For a student with an ID, the detail task is started and the flow
                            // goes on to the redirect without waiting for its result.
                            GetStudentsDetailTask getStudentsDetailTask = new GetStudentsDetailTask(studentID);
                            getStudentsDetailTask.execute();
                            isLogin = false;
                        }
                    } else if (userType == UserType.Teacher.value()) {
                        if (PreferencesUtils.getTeacherID() <= 0) {
                            isLogin = true;
                        } else {
                            isLogin = false;
                        }
                    } else if (userType == UserType.Community.value()) {
                        if (PreferencesUtils.getCommunitySysID() <= 0) {
                            isLogin = true;
                        } else {
                            isLogin = false;
                        }
                    } else if (userType == UserType.CampaignTrainee.value()) {
                        if (PreferencesUtils.getCamTraineesID() <= 0) {
                            isLogin = true;
                        } else {
                            isLogin = false;
                        }
                    } else {
                        isLogin = true;
                    }
                }

                // On success, a NeedUpdatePassword code sends the user to LoginActivity with the
                // change-password dialog enabled and the server message (or a default prompt); any
                // other code goes to the role's main activity.
                if (isLogin == false) {
                    if (tResponse.getMessageCode() == HttpMessageCode.NeedUpdatePassword.getValue()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(activity.getString(R.string.key_show_up_password_dialog_msg),CommonHelper.getVal(tResponse.getMessage(), "请先修改密码！"));
                        bundle.putBoolean(activity.getString(R.string.key_show_up_password_dialog), true);
                        bundle.putString(activity.getString(R.string.key_jump_to_watch_live_param), strQRCodePageParams);
                        LoginActivity.startLoginActivity(activity, activity.getString(R.string.action_jump_to_watch_live), bundle);
                    } else {
                        redirectToMainActivity();
                    }
                    // The return keeps the failure handling below from running once the next
                    // screen has been started.
                    activity.finish();
                    return;
                }

                // Failure path: a fixed toast first, then the server's own message when it sent
                // one.
                Toast.makeText(activity,"验证登录失败，请重新登录",Toast.LENGTH_SHORT).show();

                if (tResponse.getMessage() != null) {
                    Toast.makeText(activity,tResponse.getMessage(),Toast.LENGTH_SHORT).show();
                }
                // Marks the user as logged out with an undefined type and clears saved user data,
                // so the next start goes straight to LoginActivity instead of verifying again.
                SystemSettingInfo LocalSystemSettingInfo = (SystemSettingInfo) SharedPreferencesHelper.GetSharedPreferences(SystemSettingInfo.class);
                if (LocalSystemSettingInfo == null) {
                    LocalSystemSettingInfo = new SystemSettingInfo();
                }
                LocalSystemSettingInfo.setIsUnLogin(true);
                LocalSystemSettingInfo.setUserType(UserType.Undefined.value());
                SharedPreferencesHelper.SaveSharedPreferences(SystemSettingInfo.class, LocalSystemSettingInfo);
                PreferencesUtils.clearUserDate();

                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.key_jump_to_watch_live_param), strQRCodePageParams);
                LoginActivity.startLoginActivity(activity, activity.getString(R.string.action_jump_to_watch_live), bundle);
                activity.finish();
            }

            @Override
            public void onFail() {
                if(mVerifyUserLoginCount <= mVerifyUserLoginMax){
                    goVerifyUserLogin(strQRCodePageParams);
                    Toast.makeText(activity,"正再次尝试验证……",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(activity,R.string.unnet,Toast.LENGTH_SHORT).show();
                    // Resetting lets a later call start a fresh series of attempts; on this path
                    // the activity stays open.
                    mVerifyUserLoginCount=0;
                }
            }
        });
        // The task is handed to the activity's queue, and the queue is run right away.
        activity.AddTask(taskVerifyUserLogin);
        activity.ExecutePendingTask();
    }

    /**
     * 跳转至首页，然后后跳转至扫码观看独有部分
     * @return 是否成功启动首页
     */
    private boolean redirectToMainActivity() {

        // An empty name is left for any user type without a main activity, and the method then
        // returns false.
        String redirectActivity = "";

        int userType = PreferencesUtils.getUserType();

        if (userType == UserType.Student.value()) {
            redirectActivity = activity.getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
        } else if (userType == UserType.Teacher.value()) {
            redirectActivity = activity.getResources().getString(R.string.RedirectToActivity_MainActivity_Teacher);
        } else if (userType == UserType.Community.value()) {
            redirectActivity = activity.getResources().getString(R.string.RedirectToActivity_MainActivity_Community);
        } else if (userType == UserType.CampaignTrainee.value()) {
            // Campaign trainees share the student main activity.
            redirectActivity = activity.getResources().getString(R.string.RedirectToActivity_MainActivity_Student);
        }

        if (!redirectActivity.isEmpty()) {
            try {
                // The string resource holds a fully qualified class name that is resolved by
                // reflection; any exception, such as an unknown class, is swallowed and ends in
                // false.
                Class<?> intentClass = Class.forName(redirectActivity);
                Intent intent = new Intent(activity, intentClass);
                // CLEAR_TASK together with NEW_TASK starts the main activity as the root of a
                // fresh task, dropping the activities below it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The QR parameters are nested in a Bundle stored under the start-activity key
                // rather than put directly on the Intent.
                Bundle bundle = new Bundle();
                bundle.putString(activity.getString(R.string.key_jump_to_watch_live_param), strQRCodePageParams);
                intent.putExtra(activity.getString(R.string.key_start_activity_bundle), bundle);

                String action = activity.getString(R.string.action_jump_to_watch_live);
                if(!TextUtils.isEmpty(action)){
                    //附带启动行为，被启动的Activity据此打开相应界面
                    intent.putExtra(activity.getString(R.string.key_start_activity_action), action);
                }
                activity.startActivity(intent);
                return true;
            } catch (Exception ex) {
            }
        }
        return false;
    }

    /**
     * 获取学生详细信息，以此判断当前班级是否改变
     */
    private class GetStudentsDetailTask extends CustomAsyncTask {
        /**
         * ID of the student whose details are fetched; a retry task is built with the same value.
         */
        int StudentID = 0;

        public GetStudentsDetailTask(int StudentID) {
            this.StudentID = StudentID;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdStudentsBLL stdAttendanceBLL = new StdStudentsBLL();
            // Without a network connection it returns null, which onPostExecute handles the same
            // way as a failed fetch.
            if (activity.IsNetWorkConnected()) {
                StudentDetailsVirtual reVal = stdAttendanceBLL.GetStudentDetail(StudentID + "");
                StdSystemBLL sysDAL = new StdSystemBLL();
                // The tag prefix goes into the outer field so that onPostExecute can pass it to
                // the PushEvent.
                UmengTagPrefix = sysDAL.GetUmengTagPrefix();
                return reVal;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            StudentDetailsVirtual studentDetailsVirtual = (StudentDetailsVirtual) result;
            // A null result adds a new task for the same student to the activity's queue.
            if (studentDetailsVirtual == null) {
                activity.AddTask(new GetStudentsDetailTask(StudentID));
            } else {
                // Collects the server's active classes and their SysIDs in list order.
                ArrayList<EduClassesVirtual> studDetActiveClasses = new ArrayList<>();
                ArrayList<Integer> userStudDetSysIDs = new ArrayList<>();

                ArrayList<EduClassesVirtual> studDetEduClasses = studentDetailsVirtual.getEduClasses();
                if (studentDetailsVirtual.getEduClasses() != null && studentDetailsVirtual.getEduClasses().size() > 0) {
                    for (EduClassesVirtual eduClassesVirtual : studDetEduClasses) {
                        if (eduClassesVirtual.getStudentsInClassActive()) {
                            studDetActiveClasses.add(eduClassesVirtual);
                            userStudDetSysIDs.add(eduClassesVirtual.getSysID());
                        }
                    }
                }

                // Reads the cached student profile, stored as a generic UserSettingInfo, through a
                // type token.
                UserSettingInfo<StudentDetailsVirtual> localUserSettingInfo = (UserSettingInfo) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>(){}.getType());

                ArrayList<EduClassesVirtual> localActiveClasses = new ArrayList<>();
                ArrayList<Integer> localUserStudDetSysIDs = new ArrayList<>();

                if (localUserSettingInfo != null && localUserSettingInfo.getUserInfo() != null && localUserSettingInfo.getUserInfo().getEduClasses() != null) {
                    for (EduClassesVirtual eduClassesVirtual : localUserSettingInfo.getUserInfo().getEduClasses()) {
                        if (eduClassesVirtual.getStudentsInClassActive()) {
                            localActiveClasses.add(eduClassesVirtual);
                            localUserStudDetSysIDs.add(eduClassesVirtual.getSysID());
                        }
                    }
                }

                // The cache is overwritten only when both sides name the same student with a
                // positive SysID, so details of another student never replace the stored profile.
                if (studentDetailsVirtual.getStdStudents() != null && studentDetailsVirtual.getStdStudents().getSysID() != null &&
                        studentDetailsVirtual.getStdStudents().getSysID() > 0 && localUserSettingInfo != null &&
                        localUserSettingInfo.getUserInfo() != null && localUserSettingInfo.getUserInfo().getStdStudents() != null &&
                        localUserSettingInfo.getUserInfo().getStdStudents().getSysID() != null &&
                        localUserSettingInfo.getUserInfo().getStdStudents().getSysID().equals(studentDetailsVirtual.getStdStudents().getSysID())) {
                    localUserSettingInfo.setUserInfo(studentDetailsVirtual);
                    SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<StudentDetailsVirtual>>(){}.getType(), localUserSettingInfo);
                }

                // The local lists were built before the cache update above, so this compares
                // against the old cache; ArrayList.equals also checks order, so server IDs [3, 7]
                // against cached [7, 3] count as changed, as does an empty cache against any
                // active class.
                if (!userStudDetSysIDs.equals(localUserStudDetSysIDs)) {
                    Logger.getInstance().i(getClass().getSimpleName(), "班级不相等");
                    if (studentDetailsVirtual.getStdStudents() != null && studentDetailsVirtual.getStdStudents().getStudentNo() != null) {
                        EventBus.getDefault().post(new PushEvent(UmengTagPrefix));
                    }
                }
            }
        }
    }
}
