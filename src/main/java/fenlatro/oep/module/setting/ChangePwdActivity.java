/*
 * Network work goes through BaseActivity.setRequest: doInBackground makes the BLL calls, and
 * onPostExecute gets their return value plus an error message. onCreate injects the views, reads
 * the start action, wires the submit button and fetches the policy text once. submit validates the
 * fields locally, runs verify and then update in one request, and maps the response to a toast;
 * success continues in onPasswordChanged.
 */
package fenlatro.oep.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 修改密码：shows the server's password policy, checks the current password
 * (VerifyUserPassword) and sets the new one (UpdateUserPassword). Opened from the settings screen,
 * or from the login screen when the server demands a new password; in that case the start action
 * (and its bundle) is passed on to the main screen after a successful change.
 */
public class ChangePwdActivity extends BaseActivity {

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(R.id.tv_change_pwd_policy)
    private TextView mTvPolicy;
    @ViewInject(R.id.et_change_pwd_old)
    private EditText mEtOldPwd;
    @ViewInject(R.id.et_change_pwd_new)
    private EditText mEtNewPwd;
    @ViewInject(R.id.et_change_pwd_confirm)
    private EditText mEtConfirmPwd;
    @ViewInject(R.id.btn_change_pwd_submit)
    private Button mBtnSubmit;

    /**
     * Start action handed over by the login screen; null when opened from the settings screen.
     */
    private String mAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Fills the @ViewInject fields from the layout set just above, so the views can be used
        // only after this call.
        x.view().inject(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        mTvTitle.setText("修改密码");

        // mAction stays null when the extra is absent, which onPasswordChanged reads as the
        // settings-screen case.
        mAction = getIntent().getStringExtra(getString(R.string.key_start_activity_action));

        mBtnSubmit.setOnClickListener(v -> submit());
        getPasswordPolicy();
    }

    /**
     * 获取密码安全策略说明
     */
    private void getPasswordPolicy() {
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                return new StdSystemBLL().GetPasswordPolicyDescription();
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                // Any other result, including null after an error, leaves the layout's policy text
                // unchanged.
                if (result instanceof String && !TextUtils.isEmpty((String) result)) {
                    mTvPolicy.setText((String) result);
                }
                return true;
            }
        });
    }

    private void submit() {
        // Passwords are checked and sent exactly as typed, without trimming, so spaces count.
        final String oldPwd = mEtOldPwd.getText().toString();
        final String newPwd = mEtNewPwd.getText().toString();
        String confirmPwd = mEtConfirmPwd.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入当前密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast("请输入新密码");
            return;
        }
        // An empty confirmation fails here too, since newPwd is already known to be non-empty.
        if (!newPwd.equals(confirmPwd)) {
            showToast("两次输入的新密码不一致");
            return;
        }

        final String userID = PreferencesUtils.getUserID() + "";
        // onPostExecute dismisses this dialog first on every path, including the error path.
        showLoadingDialog(R.string.changeloading);
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                StdUserBLL bll = new StdUserBLL();
                HttpResponseMessage<Boolean> verify = bll.VerifyUserPassword(userID, oldPwd);
                // The update is only tried once the current password is confirmed.
                if (verify == null || !verify.getSuccess() || verify.getContent() == null || !verify.getContent()) {
                    // A failed or false verification is returned unchanged, so its server message
                    // can reach the toast below; null falls to the generic text.
                    return verify;
                }
                return bll.UpdateUserPassword(userID, oldPwd, newPwd);
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                dismissLoadingDialog();
                // When there is an error message, no toast is shown here and false is returned.
                if (errorMsg != null) {
                    return false;
                }
                HttpResponseMessage<Boolean> response = (HttpResponseMessage<Boolean>) result;
                // Success needs a response, a success flag and content equal to true; a success
                // flag with false or null content counts as failure.
                if (response != null && response.getSuccess() && response.getContent() != null && response.getContent()) {
                    showToast("修改成功");
                    onPasswordChanged();
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    showToast(response.getMessage());
                } else {
                    showToast("修改失败,请稍后再试");
                }
                return true;
            }
        });
    }

    /**
     * From the login screen the user continues to the main screen with the start action; from
     * the settings screen this screen just closes.
     */
    private void onPasswordChanged() {
        if (TextUtils.isEmpty(mAction)) {
            finish();
            return;
        }
        String activityName = "";
        // The main screen's class name comes from a string resource chosen by user type; Teacher
        // and CampaignTrainee share one.
        int userType = PreferencesUtils.getUserType();
        if (userType == UserType.Student.value()) {
            activityName = getString(R.string.RedirectToActivity_MainActivity_Student);
        } else if (userType == UserType.Teacher.value() || userType == UserType.CampaignTrainee.value()) {
            activityName = getString(R.string.RedirectToActivity_MainActivity_Teacher);
        } else if (userType == UserType.Community.value()) {
            activityName = getString(R.string.RedirectToActivity_MainActivity_Community);
        }
        try {
            // For any other user type activityName stays empty, so Class.forName throws. The trace
            // is printed and the screen finishes without opening another.
            Intent intent = new Intent(this, Class.forName(activityName));
            // The start action and, when present, its bundle go on under the keys they arrived
            // with.
            intent.putExtra(getString(R.string.key_start_activity_action), mAction);
            Bundle bundle = getIntent().getBundleExtra(getString(R.string.key_start_activity_bundle));
            if (bundle != null) {
                intent.putExtra(getString(R.string.key_start_activity_bundle), bundle);
            }
            // NEW_TASK together with CLEAR_TASK empties the current task, so the main screen is
            // left as its only activity and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }
}
