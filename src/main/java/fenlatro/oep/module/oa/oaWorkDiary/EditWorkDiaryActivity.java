/*
 * Collects a diary subject and content from two text fields and saves them as one OAWorkDiary
 * entry through OAWorkDiaryBLL on a background task. The save button trims and checks both fields,
 * builds the entry into the shared lsEntity list, then calls settingOAMemo, which starts
 * TaskSettingOAMemo only when no earlier save is still pending or running. The task's result is
 * read as a Pair whose first element is a Boolean: true closes the screen, while false or a
 * missing value only shows a message.
 */
package fenlatro.oep.module.oa.oaWorkDiary;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.bll.OAWorkDiaryBLL;
import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 编辑日志
 */
public class EditWorkDiaryActivity extends BaseActivity {

    /**
     * Handed to the save task, which reads it on the background thread; each valid tap rebuilds it
     * with exactly one entry.
     */
    ArrayList<OAWorkDiary> lsEntity;
    //工作日志主题
    @ViewInject(R.id.subject)
    EditText mEtSubject;
    //工作日志内容
    @ViewInject(R.id.content)
    EditText mEtContent;
    //工具栏
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    //工具栏标题
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    //保存按钮
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView tvAddMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_work_diary);
        x.view().inject(this);
        //替换ActionBar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("添加日志");
        tvAddMemo.setText("保存");
        tvAddMemo.setVisibility(View.VISIBLE);
        //保存按钮事件
        tvAddMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //主题不能为空
                if (TextUtils.isEmpty(mEtSubject.getText().toString().trim())) {
                    showToast("主题不能为空哦");
                    return;
                }
                //内容不能为空
                if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
                    showToast("内容不能为空哦");
                    return;
                }
                // A new list is made on each tap, so a save sends only the entry built from the
                // current text, never one from an earlier tap.
                lsEntity = new ArrayList<>();
                OAWorkDiary entity = new OAWorkDiary();
                entity.setContent(mEtContent.getText().toString().trim());
                entity.setSubject(mEtSubject.getText().toString().trim());
                // The creator is the user ID kept in preferences.
                entity.setCreatedBy(PreferencesUtils.getUserID());
                lsEntity.add(entity);
                settingOAMemo();
            }
        });
    }

    /**
     * The last save task started; settingOAMemo reads its status to decide whether another save
     * may begin.
     */
    TaskSettingOAMemo taskSettingOAMemo;

    private void settingOAMemo() {
        //保存任务为空或已结束时才重新执行
        if (taskSettingOAMemo == null || taskSettingOAMemo.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingOAMemo = new TaskSettingOAMemo();
            AddTask(taskSettingOAMemo);
            ExecutePendingTask();
        }
    }

    /**
     * 保存日志
     */
    private class TaskSettingOAMemo extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            return new OAWorkDiaryBLL().SettingOAWorkDiary(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // A null result gives a null Preresult and so the error message; otherwise the Pair's
            // first element decides success or failure.
            Pair PResult = (Pair) result;
            Boolean Preresult = PResult != null ? (Boolean) PResult.first : null;
            String switchResult;
            if (Preresult != null) {
                if (Preresult) {
                    switchResult = "添加日志成功";
                    // finish is called before the toast is shown; the toast still shows because it
                    // is built from this activity's context right after.
                    finish();
                } else {
                    switchResult = "很抱歉,添加日志失败";
                }
            } else {
                switchResult = "很抱歉,添加日志出错";
            }
            Toast.makeText(EditWorkDiaryActivity.this, switchResult, Toast.LENGTH_SHORT).show();
        }
    }
}
