/*
 * Edits one SMS and either saves it as a draft or submits it for sending. It starts blank, or from
 * a serialized record passed in the "item" extra; for drafts, a background lookup turns the
 * record's comma-separated receivers back into user objects. Recipients come from
 * AddresseeActivity through onActivityResult and are shown either as a comma-joined name line or
 * as a grid where tapping a name removes it. Both buttons validate the input, then SMSStatus fills
 * in a record with the comma-joined mobiles and passes it to a background task. That task calls
 * StdSmsSendBLL.SettingSmsSend and closes the screen on success.
 */
package fenlatro.oep.module.oa.oaSms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.NoteAdapter;
import fenlatro.oep.application.MyApplication;
import fenlatro.oep.bll.StdSmsSendBLL;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.dialog.LoadingDialog;

/**
 * The sms field holds the record being edited and stdUsersVirtual holds the chosen recipients; the
 * name line, the grid and the outgoing record all read that same list.
 */
public class EditSmsActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_choose)
    private TextView mCchoose;
    @ViewInject(R.id.rv_choose)
    private RecyclerView mRecyclerView;
    NoteAdapter mAdapter;
    @ViewInject(R.id.choose_receive_object)
    private ImageView mTvChooseReceiveObject;
    @ViewInject(R.id.message)
    private EditText mEtMessage;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_hold)
    private TextView tvHold;
    @ViewInject(R.id.tv_sending)
    private TextView tvSending;
    private LoadingDialog dialog;
    /**
     * Sent with the AddresseeActivity request and matched again in onActivityResult; it is a
     * non-final static, so any change to it affects both places.
     */
    public static int REQUEST_CODE = 1;
    public static int RESULT_CODE = 2;
    /**
     * Starts empty. It is replaced by the picker's result, appended to by TackAddressee and shrunk
     * by taps in the grid.
     */
    private ArrayList<StdUsersVirtual> stdUsersVirtual = new ArrayList<>();
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition)
    private ImageView mCondition;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView mSend;
    TaskSettingSmsSend taskSettingSmsSend;
    /**
     * Either a fresh record or the one passed in; SMSStatus decides from its GroupID and status
     * whether to update it or build a new one.
     */
    StdSmsSendVirtual sms;
    TackAddressee tackAddressee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_sms);
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);//设置返回键可用
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        tv_title.setText("编辑短信");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//设置EditText默认不打开输入法
        tvHold.setOnClickListener(this);
        tvSending.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check; SmsActivity always attaches a bundle, holding
        // only "ClassName", so opening from there takes this blank-record branch.
        if (bundle.getSerializable("item")==null){
           sms= new StdSmsSendVirtual();
        }else {
           sms = (StdSmsSendVirtual) bundle.getSerializable("item");
            mEtMessage.setText(sms.getMessage());
            // Only drafts reload their recipients; a message of any other status keeps its text,
            // but its recipients must be picked again.
            if (sms.getStatus() == SmsSendStatus.InDraftBox.value()) {
               tackAddressee = new TackAddressee(sms.getReceivers());
               tackAddressee.execute();
            }
        }
        mSend.setTextColor(getResources().getColor(R.color.gary9));
        dialog = new LoadingDialog(this, getResources().getString(R.string.changeloading));
        mCondition.setVisibility(View.VISIBLE);
        mTvChooseReceiveObject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the current recipient list and REQUEST_CODE to the picker; the chosen
                // users come back in onActivityResult.
                AddresseeActivity.startAddressActivity(EditSmsActivity.this, AddresseeActivity.TYPE_SMS, REQUEST_CODE, stdUsersVirtual);
            }
        });
        // Tapping the name line swaps it for the grid, where single recipients can be removed.
        mCchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initRecyclerView();
            }
        });
        // Tapping the message box swaps the grid back to the name line, rebuilt from the list
        // after any removals.
        mEtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initView();
            }
        });
    }

    /**
     * Runs SettingSmsSend off the UI thread; the result is read as a Pair whose first value is the
     * success flag, or null, which is reported as a network failure.
     */
    private class TaskSettingSmsSend extends CustomAsyncTask {
        ArrayList<StdSmsSendVirtual> lsSms;
        TaskSettingSmsSend(ArrayList<StdSmsSendVirtual> lsSms) {
            this.lsSms = lsSms;
        }
        @Override
        protected Object doInBackground(Object[] params) {
            StdSmsSendBLL smsSendBLL = new StdSmsSendBLL();
            return smsSendBLL.SettingSmsSend(lsSms);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            Pair<Boolean, String> RefeResult;
            RefeResult = (Pair<Boolean, String>) result;
            String msg = null;
            Boolean blResult = null;
            if (RefeResult != null) blResult = RefeResult.first;
            // SMSStatus always passes a one-element list, so that record's status alone decides
            // between the send texts and the save texts.
            for (StdSmsSendVirtual smsSendVirtual : lsSms){
                if (smsSendVirtual.getStatus() == SmsSendStatus.ToBeSend.value()){
                    if (blResult != null) {
                        if (blResult) {
                            msg = "发送成功";
                            // Success closes the editor; on failure it stays open so the user can
                            // try again.
                            finish();
                        } else {
                            msg = "发送失败,请稍后再试";
                        }
                    } else {
                        msg = "发送失败,请检查网络";
                    }
                    dialog.dismiss();
                }else{
                    if (blResult != null) {
                        if (blResult) {
                            msg = "保存成功";
                            finish();
                        } else {
                            msg = "保存失败,请稍后再试";
                        }
                    } else {
                        msg = "保存失败,请检查网络";
                    }
                }
            }
            if (msg!=null)
                showToast(msg);
        }
    }
    //任务
    private void settingSmsSend(ArrayList<StdSmsSendVirtual> stdSmsSends) {
        // A new task starts only if none exists or the last one has finished; a tap while a submit
        // is running is ignored.
        if(taskSettingSmsSend== null || taskSettingSmsSend.getStatus()== CustomAsyncTask.Status.FINISHED) {
            taskSettingSmsSend = new TaskSettingSmsSend(stdSmsSends);
            AddTask(taskSettingSmsSend);
            ExecutePendingTask();
        }
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so a message of only spaces counts as empty.
        String message = mEtMessage.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_hold:
                // Both the name text and the list must be non-empty; the text alone can be stale,
                // because initView leaves it unchanged when the list is empty.
                if (TextUtils.isEmpty(mCchoose.getText().toString().trim())||stdUsersVirtual.size()==0) {
                    showToast("请选择收件人");
                } else if (TextUtils.isEmpty(message)) {
                    showToast("请输入短信内容");
                } else {
                    // Save keeps the record in the draft box.
                    SMSStatus(SmsSendStatus.InDraftBox.value(), message);
                }
                break;
            case R.id.tv_sending:
                if (TextUtils.isEmpty(mCchoose.getText().toString().trim())||stdUsersVirtual.size()==0) {
                    showToast("请选择收件人");
                } else if (TextUtils.isEmpty(message)) {
                    showToast("请输入短信内容");
                } else {
                    // Send uses the same checks but marks the record as waiting to be sent.
                    SMSStatus(SmsSendStatus.ToBeSend.value(), message);
                }
                break;
        }
    }

    /**
     * Builds the record to submit from the current recipients and text, with i as the new status,
     * and always submits a one-element list.
     */
    private void SMSStatus(int i, String message) {
        StdSmsSendVirtual smsSend;
        ArrayList<StdSmsSendVirtual> lsSms = new ArrayList<>();
        //收件人手机号以逗号拼接为字符串
        StringBuffer buffer = new StringBuffer();
        Boolean deleted = false;
        // Mobiles are joined with commas and no leading comma, e.g. two users with mobiles 111 and
        // 222 give "111,222".
        for (int j = 0; j < stdUsersVirtual.size(); j++) {
            String StdReceiver = String.valueOf(stdUsersVirtual.get(j).getMobile());
            if (j != 0) {
                buffer.append(",");
                buffer.append(StdReceiver);
            } else {
                buffer.append(StdReceiver);
            }
        }

        // No GroupID means the record is the blank one from onCreate (or a passed record without
        // one), so it is filled in place and CreatedBy is set.
        if (sms.getGroupID()== null) {
            smsSend = sms;
            smsSend.setReceivers(buffer.toString());
            smsSend.setMessage(message);
            smsSend.setSender(PreferencesUtils.getUserID());
            smsSend.setStatus(i);
            smsSend.setDeleted(deleted);
            smsSend.setCreatedBy(PreferencesUtils.getUserID());
            smsSend.setUpdatedBy(PreferencesUtils.getUserID());
            lsSms.add(smsSend);
            settingSmsSend(lsSms);
        }else if (sms != null) {
            // An existing draft is updated in place and its CreatedBy is left as it was.
            if (sms.getStatus() == SmsSendStatus.InDraftBox.value()) {
                smsSend = sms;
                smsSend.setReceivers(buffer.toString());
                smsSend.setMessage(message);
                smsSend.setSender(PreferencesUtils.getUserID());
                smsSend.setStatus(i);
                smsSend.setDeleted(deleted);
                smsSend.setUpdatedBy(PreferencesUtils.getUserID());
                lsSms.add(smsSend);
                settingSmsSend(lsSms);
            } else {
                //创建一个新的对象
                smsSend = new StdSmsSendVirtual();
                // Any other existing record, e.g. a sent one opened from the detail screen, is
                // left untouched and a new record is built from the same text and recipients.
                smsSend.setReceivers(buffer.toString());
                smsSend.setMessage(message);
                smsSend.setSender(PreferencesUtils.getUserID());
                smsSend.setStatus(i);
                smsSend.setDeleted(deleted);
                smsSend.setCreatedBy(PreferencesUtils.getUserID());
                smsSend.setUpdatedBy(PreferencesUtils.getUserID());
                lsSms.add(smsSend);
                settingSmsSend(lsSms);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is used; a cancel leaves the current list as it is.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //请求成功回来的数据
            stdUsersVirtual = (ArrayList<StdUsersVirtual>) data.getExtras().getSerializable("StdUsersVirtual");
            initView();
        }
    }

    /**
     * Shows the name line and hides the grid, then rebuilds the line as the recipients' real names
     * joined with commas.
     */
    private void initView() {
        mCchoose.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
        // With an empty list the old text is kept; the list-size check in onClick still blocks
        // saving.
        if (stdUsersVirtual.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < stdUsersVirtual.size(); i++) {
                String StdReceiver = String.valueOf(stdUsersVirtual.get(i).getRealName());
                if (i != 0) {
                    buffer.append(",");
                    buffer.append(StdReceiver);
                } else {
                    buffer.append(StdReceiver);
                }
            }
            mCchoose.setText(buffer);
        }
    }

    /**
     * Does nothing when there are no recipients, so the name line stays visible. Otherwise it
     * builds a 3-column grid over the live list.
     */
    private void initRecyclerView() {
        if (stdUsersVirtual.size() > 0) {
            mCchoose.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置添加删除动画
            mAdapter = new NoteAdapter(stdUsersVirtual);
            // Each cell's width comes from the length of the name at that position; see
            // setSpanSize.
            mAdapter.setSpanSizeLookup((gridLayoutManager1, position) -> setSpanSize(position, stdUsersVirtual));
            mRecyclerView.setAdapter(mAdapter);
            //item点击注册
            mAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // The name is removed from the text before the user is removed from the list,
                // because the text update needs the item at index i.
                updateChooseText(stdUsersVirtual.get(i));
                stdUsersVirtual.remove(i);
                mAdapter.notifyDataSetChanged();
            });
        }
    }

    /**
     * Removes a name from the comma-joined line. Example: removing B from "A,B" matches ",B" and
     * leaves "A". replace drops every match, not only the first.
     */
    private void updateChooseText(StdUsersVirtual item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.getRealName()) && !TextUtils.isEmpty(mCchoose.getText())) {
                String s = mCchoose.getText().toString();
                String toBeDeletedString = item.getRealName();
                if (s.contains("," + toBeDeletedString)) {
                    s = s.replace("," + toBeDeletedString, "");
                    mCchoose.setText(s);
                } else if (s.contains(toBeDeletedString)) {
                    s = s.replace(toBeDeletedString, "");
                    mCchoose.setText(s);
                }
            }
        }
    }

    /**
     * Cells span 1 column for names of 1–4 characters, 2 for 5–7, and 3 (a full row) for 9 or
     * more. A length of exactly 8 or 0 falls to the last branch and also gives 3.
     */
    private int setSpanSize(int position, ArrayList<StdUsersVirtual> lsSms) {
        int textLength = lsSms.get(position).getRealName().length();
        int i = 1;
        if (textLength > 4 && textLength < 8) {
            i = 2;
        } else if (textLength > 8) {
            i = 3;
        } else if (textLength > 0 && textLength <= 4) {
            i = 1;
        } else {
            i = 3;
        }
        return i;
    }
    //联系人
    private class TackAddressee extends CustomAsyncTask {
        /**
         * The draft's stored receivers string, split on commas in doInBackground.
         */
        private String StdReceiver;

        TackAddressee(String StdReceiver) {
            this.StdReceiver=StdReceiver;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            StdUserBLL stdUserBLL = new StdUserBLL();
            HashMap<String, Object> mapWhere = new HashMap<>();//筛选条件
            // Each part is searched on its own and every match is kept, so one part can add more
            // than one user.
            String[] split = StdReceiver.split(",");
            ArrayList<StdUsersVirtual> lsUser = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                // One map is reused, and its single "SearchText" key is overwritten on each pass.
                mapWhere.put("SearchText", split[i].toString());
                lsUser.addAll(stdUserBLL.GetTeacherManageSMSUserAllListWhere(mapWhere));
            }
            return lsUser;
        }
        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            //异步操作结束时调用，并且能够对UI组件进行操作
            ArrayList<StdUsersVirtual> lsUser = (ArrayList<StdUsersVirtual>) result;
            // Appends to the current list without clearing it, then refreshes the name line.
            for (StdUsersVirtual item : lsUser) {
                stdUsersVirtual.add(item);
            }
            initView();
        }
    }

}
