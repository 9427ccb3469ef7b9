/*
 * A screen for setting the user's contact mobile number; it reuses the name-editing layout, so the
 * field tv_name holds the number. Tapping the toolbar action checks the trimmed input against an
 * 11-digit pattern and either shows a toast or starts TaskUpdate. That task sends a one-element
 * update list to EduCommunityUsersBLL in the background. On success it returns the number under
 * the extra "strMobile" with RESULT_CODE and finishes. Every outcome is reported by toast, and the
 * LoadingDialog is dismissed on completion, cancellation and destroy.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduCommunityUsersBLL;
import fenlatro.oep.entity.EduCommunityUsers;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.LoadingDialog;

public class MineUpdateTelephoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent with setResult only on success, along with the "strMobile" extra.
     */
    public static int RESULT_CODE = 1; //返回码

    private LoadingDialog dialog;  //等待框
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_title)
    private TextView tv_title;

    @ViewInject(R.id.tv_condition)
    private TextView tv_edit;

    @ViewInject(R.id.tv_name)
    private EditText tv_name;

    @ViewInject(R.id.iv_name)
    private ImageView iv_name;
    /**
     * Holds the latest task; a new one is created for each valid tap.
     */
    TaskUpdate taskUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the name screen; only the title and action text set below differ.
        setContentView(R.layout.activity_mine_updatename);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("设置联系方式");
        initClickListener();
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("设置");
        dialog = new LoadingDialog(this,getResources().getString(R.string.changeloading));
    }

    /**
     * 设置点击事件
     */
    private void initClickListener() {
        tv_edit.setOnClickListener(this);
        iv_name.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_condition://设置
                String strMobile = tv_name.getText().toString().trim();
                // Requires exactly 11 digits with a leading 1. For example, "10000000000" matches,
                // while "1000000000" (10 digits) and "+10000000000" fail and get the error toast.
                String reg = "^(1)\\d{10}$";
                if(strMobile.matches(reg)){
                    taskUpdate = new TaskUpdate(strMobile);
                    taskUpdate.execute();
                }else{
                    Toast.makeText(getBaseContext(), "请输入正确联系方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_name://清除
                tv_name.setText("");
                break;
        }
    }



    /**
     * 异步更新联系方式
     */
    private class TaskUpdate extends CustomAsyncTask {
        private  String strMobile;
        TaskUpdate(String strMobile){
            this.strMobile = strMobile;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            EduCommunityUsersBLL eduCommunityUsersBLL = new EduCommunityUsersBLL();
            // Starts at false, so an offline device reports "设置失败,请稍后再试" rather than the network
            // message.
            Boolean result = false;
            if (IsNetWorkConnected()&& strMobile!="") {
                EduCommunityUsers eduCommunityUsers = new EduCommunityUsers();
                eduCommunityUsers.setMobile(strMobile);
                eduCommunityUsers.setUpdatedBy(PreferencesUtils.getUserID());
                // The record carries only the mobile number, the updater id and the community
                // SysID from preferences.
                eduCommunityUsers.setSysID(PreferencesUtils.getCommunitySysID());
                ArrayList<EduCommunityUsers> eduCommunityUsersList = new ArrayList<EduCommunityUsers>();
                eduCommunityUsersList.add(eduCommunityUsers);
                result = eduCommunityUsersBLL.UpdateCommunityUsers(eduCommunityUsersList);
            }
            return result;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            dialog.dismiss();
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Boolean booResult = (Boolean)result;
            String strMessage;
            if (booResult != null) {
                if(booResult){
                    Intent returnIntent = new Intent();
                    // Unlike the name screen, no cached user info is updated here; the caller gets
                    // the number only through this extra.
                    returnIntent.putExtra("strMobile",strMobile); //返回联系方式
                    setResult(RESULT_CODE, returnIntent); //RESULT_CODE为返回标记码
                    finish();
                    strMessage = "设置成功";
                }else{
                    strMessage = "设置失败,请稍后再试";
                }
            }else{
                // Reached only when the task result is null, which happens when
                // UpdateCommunityUsers returns null.
                strMessage = "设置失败,请检查网络";
            }
            dialog.dismiss();
            Toast.makeText(getBaseContext(), strMessage, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against a destroy that happens before onCreate has assigned the dialog.
        if(dialog!=null)
            dialog.dismiss();
    }
}
