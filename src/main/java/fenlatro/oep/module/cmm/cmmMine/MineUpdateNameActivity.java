/*
 * A screen for changing the user's name, which the user types into a text field. Tapping the
 * toolbar action trims the input and, if it is not empty, starts TaskUpdateName. That task sends a
 * one-element list to EduCommunityUsersBLL in the background. On success it writes the name into
 * the cached community user, returns it to the caller under the extra "Name" with RESULT_CODE, and
 * finishes. A toast reports each outcome, and the LoadingDialog made in onCreate is dismissed when
 * the task completes or is cancelled, and when the activity is destroyed.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.LoadingDialog;

public class MineUpdateNameActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent with setResult only on a successful update; callers read the new name from the "Name"
     * extra.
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
     * Holds the most recently started task; each valid tap creates a new one without cancelling
     * earlier ones.
     */
    TaskUpdateName taskUpdateName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_updatename);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("修改用户名");
        initClickListener();
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("修改");
        // Built here so the task callbacks and onDestroy can dismiss it.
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
            case R.id.tv_condition://修改姓名
                String strName = tv_name.getText().toString().trim();
                // Empty or whitespace-only input is ignored without any message.
                if (!TextUtils.isEmpty(strName))
                {
                    taskUpdateName = new TaskUpdateName(strName);
                    taskUpdateName.execute();
                }
                break;
            case R.id.iv_name://清除
                tv_name.setText("");
                break;
        }
    }



    /**
     * 异步更新用户名
     */
    private class TaskUpdateName extends CustomAsyncTask {
        private String strName;
        TaskUpdateName(String strName){
            this.strName = strName;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            EduCommunityUsersBLL eduCommunityUsersBLL = new EduCommunityUsersBLL();
            // Starting at false means a disconnected device yields false, not null. For example,
            // when offline IsNetWorkConnected is false, false is returned, and onPostExecute shows
            // "修改失败,请稍后再试" rather than the network message.
            Boolean result = false;
            if (IsNetWorkConnected()&& strName!="") {
                EduCommunityUsers eduCommunityUsers = new EduCommunityUsers();
                eduCommunityUsers.getUserName(strName);
                // The record is tagged with the current user as updater and keyed by the community
                // SysID from preferences.
                eduCommunityUsers.setUpdatedBy(PreferencesUtils.getUserID());
                eduCommunityUsers.setSysID(PreferencesUtils.getCommunitySysID());
                ArrayList<EduCommunityUsers> eduCommunityUsersList = new ArrayList<EduCommunityUsers>();
                eduCommunityUsersList.add(eduCommunityUsers);
                // If UpdateCommunityUsers returns null, onPostExecute takes the "请检查网络" branch.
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
                    // The new name is stored as the real name in the cached user so screens that
                    // read preferences see it.
                    EduCommunityUsersVirtual eduCommunityUsersVirtual = PreferencesUtils.getCommunityUser();
                    eduCommunityUsersVirtual.setUserRealName(strName);
                    PreferencesUtils.saveCommunityUserInfo(eduCommunityUsersVirtual);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("Name",strName); //返回用户名
                    setResult(RESULT_CODE, returnIntent); //RESULT_CODE为返回标记码
                    // The toast below is still shown after finish because it uses the base
                    // context.
                    finish();
                    strMessage = "修改成功";
                }else{
                    strMessage = "修改失败,请稍后再试";
                }
            }else{
                strMessage = "修改失败,请检查网络";
            }
            dialog.dismiss();
            Toast.makeText(getBaseContext(), strMessage, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check guards a destroy that happens before onCreate has assigned the dialog.
        if(dialog!=null)
            dialog.dismiss();
    }
}
