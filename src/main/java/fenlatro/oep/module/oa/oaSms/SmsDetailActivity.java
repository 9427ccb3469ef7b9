/*
 * Shows one sent message from the "item" extra: receiver names, creation time and text. A failed
 * message shows an icon that opens a popup menu. Its edit entry opens EditSmsActivity with this
 * record, and its resend entry marks the record as waiting to be sent and submits it through
 * StdSmsSendBLL.SettingSmsSend in a background task. A successful message instead shows a forward
 * label that opens the editor with the same record. A successful resend closes the screen.
 */
package fenlatro.oep.module.oa.oaSms;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.adapter.SmsDetailListAdapter;
import fenlatro.oep.bll.StdSmsSendBLL;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.DateUtils;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.LoadingDialog;

//短信详情
public class SmsDetailActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener, View.OnClickListener{
    @ViewInject(fenlatro.oep.R.id.tv_name)
    private TextView mName;
    @ViewInject(fenlatro.oep.R.id.tv_time)
    private TextView mTime;
    @ViewInject(fenlatro.oep.R.id.tv_message)
    private TextView mMessage;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_condition)
    private TextView mForward;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.img_condition)
    private ImageView mCondition;
    private SmsDetailListAdapter mAdapter;
    StdSmsSendVirtual sms;
    private LoadingDialog dialog;
    TaskSettingSmsSend taskSettingSmsSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_sms_detail);
        x.view().inject(this);
        initView();
        dialog = new LoadingDialog(this, getResources().getString(fenlatro.oep.R.string.changeloading));
        mAdapter = new SmsDetailListAdapter(this, null);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, sms stays null and the name, time and text views are left unfilled.
        if (bundle!=null){
            sms = (StdSmsSendVirtual) bundle.getSerializable("item");
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);//设置返回键可用
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("短信详情");
        if (sms != null) {
            mName.setText(sms.getReceiverNames());
            String date = DateUtils.dateToString(sms.getCreatedTime(), "MM月dd日  HH:mm");
            mTime.setText(date);
            mMessage.setText(sms.getMessage());
            // Only failed and successful messages get a control; any other status shows neither
            // the icon nor the forward label.
            if (sms.getStatus() == SmsSendStatus.SendFail.value()) {
                mCondition.setVisibility(View.VISIBLE);
                mCondition.setImageResource(fenlatro.oep.R.drawable.ic_sms_or);
                mCondition.setOnClickListener(this);
            }else if (sms.getStatus() == SmsSendStatus.SendSuccess.value()){
                mForward.setVisibility(View.VISIBLE);
                mForward.setText("转发");
                mForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentView();
                    }
                });
            }
        }
    }
   /**
    * Passes the whole record as "item". The editor treats it as a draft only if its status is
    * InDraftBox, and builds a new record when it has a GroupID and some other status.
    */
   private void IntentView(){
        if (sms!=null){
            Intent mIntent = new Intent(this, EditSmsActivity.class);
            // 存放数据
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("item",sms);
            mIntent.putExtras(mBundle);
            startActivity(mIntent);
        }
    }
    @Override
    public void onClick(View view) {
        // Only the failure icon is registered with this listener, so the popup is anchored to that
        // icon.
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(fenlatro.oep.R.menu.sms, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case fenlatro.oep.R.id.set: //编辑
                IntentView();
                break;
            case fenlatro.oep.R.id.exit: //重发
                // Changes the displayed record itself, keeping its receivers, text and GroupID,
                // and sends it back as a one-element list.
                if (sms != null) {
                    sms.setSender(PreferencesUtils.getUserID());
                    sms.setStatus(SmsSendStatus.ToBeSend.value());
                    sms.setDeleted(false);
                    sms.setUpdatedBy(PreferencesUtils.getUserID());
                    ArrayList<StdSmsSendVirtual> smsSends = new ArrayList<>();
                    smsSends.add(sms);
                    settingSmsSend(smsSends);
                }
                break;
            default:
                break;
        }
        // Returning false reports the click as not consumed; the chosen action has already run.
        return false;
    }

    /**
     * Same flow as the editor's submit task, but with resend messages, and the toast uses
     * getBaseContext.
     */
    private class TaskSettingSmsSend extends CustomAsyncTask {
        ArrayList<StdSmsSendVirtual> stdList;

        TaskSettingSmsSend(ArrayList<StdSmsSendVirtual> stdList) {
            this.stdList = stdList;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdSmsSendBLL smsSendBLL = new StdSmsSendBLL();
            return smsSendBLL.SettingSmsSend(stdList);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Pair<Boolean, String> RefeResult;
            RefeResult = (Pair<Boolean, String>) result;
            String msg ;
            Boolean blResult = null;
            if (RefeResult != null) blResult = RefeResult.first;
            // null means SettingSmsSend returned nothing and is reported as a network problem;
            // false asks the user to retry later; true closes the screen.
            if (blResult != null) {
                if (blResult) {
                    msg = "重发成功";
                    finish();
                } else {
                    msg = "重发失败,请稍后再试";
                }
            } else {
                msg = "重发失败,请检查网络";
            }
            dialog.dismiss();
            Toast.makeText(getBaseContext(),msg,Toast.LENGTH_SHORT).show();
        }
    }

    // 任务
    private void settingSmsSend(ArrayList<StdSmsSendVirtual> smsSends) {
        // A resend tap while a task is still running is ignored; a new task is made only once the
        // previous one has finished.
        if (taskSettingSmsSend == null || taskSettingSmsSend.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskSettingSmsSend = new TaskSettingSmsSend(smsSends);
            AddTask(taskSettingSmsSend);
            ExecutePendingTask();
        }
    }
}
