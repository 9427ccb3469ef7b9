/*
 * Composes, replies to, forwards or edits an e-mail, with the mode and source mail passed as
 * intent extras by the static start methods. fillFromIntent prefills the form from either an inbox
 * or an outbox entry, and onActivityResult merges picked recipients and replaces the attachment
 * list. saveEmail fills an outbox record and then runs one task when there are no attachments.
 * Otherwise it runs an upload task whose success starts a detail task. Both paths end in the same
 * callback, which closes the screen on success.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.OAEmailAttachmentVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.enums.EmailSendStatus;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaEmail.task.TaskSetEmailOutbox;
import fenlatro.oep.module.oa.oaEmail.task.TaskSetEmailOutboxDetail;
import fenlatro.oep.module.oa.oaEmail.task.TaskUploadFile;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 写邮件：compose a new e-mail, reply to a received one, forward one, or edit a draft. Recipients
 * are typed (comma separated) or picked from the colleague list (SendEmailObjectActivity). The
 * mail is stored through SettingOAOutbox as a draft or as waiting to be sent; a mail with
 * attachments (edited in EmailAttachmentListListActivity) has the files picked on this device
 * uploaded first and is stored with them through SettingOAOutboxDetails.
 */
public class EditEmailActivity extends BaseActivity {

    /**
     * Extra keys that fillFromIntent reads back; the mode defaults to MODE_CREATE when the extra
     * is absent.
     */
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_EMAIL = "email";
    private static final int MODE_CREATE = 0;
    private static final int MODE_REPLY = 1;
    private static final int MODE_EDIT = 2;
    private static final int MODE_RETRANSMIT = 3;
    /**
     * These request codes tell the recipient picker's result apart from the attachment list's
     * result in onActivityResult.
     */
    private static final int REQUEST_CODE_RECEIVER = 0x1201;
    private static final int REQUEST_CODE_ATTACHMENTS = 0x1202;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView mTvSend;
    @ViewInject(R.id.et_edit_email_to)
    private EditText mEtTo;
    @ViewInject(R.id.tv_edit_email_pick_to)
    private TextView mTvPickTo;
    @ViewInject(R.id.et_edit_email_subject)
    private EditText mEtSubject;
    @ViewInject(R.id.et_edit_email_body)
    private EditText mEtBody;
    @ViewInject(R.id.btn_edit_email_save_draft)
    private Button mBtnSaveDraft;
    @ViewInject(R.id.tv_edit_email_attachments)
    private TextView mTvAttachments;

    /**
     * The draft being edited; null for a new mail.
     */
    private OAOutboxVirtual mDraft;
    /**
     * The last task started by saveEmail. While it is unfinished, further taps on send or save
     * draft are ignored.
     */
    private CustomAsyncTask mTaskSetEmail;
    /**
     * Starts empty, so the label reads 0 until the attachment screen returns a list, which then
     * replaces this one.
     */
    private ArrayList<OAEmailAttachmentVirtual> mAttachments = new ArrayList<>();

    public static void startActivityForCreate(Activity activity) {
        start(activity, MODE_CREATE, null);
    }

    public static void startActivityForReply(Activity activity, OAInboxVirtual inbox) {
        start(activity, MODE_REPLY, inbox);
    }

    public static void startActivityForEdit(Activity activity, OAOutboxVirtual outbox) {
        start(activity, MODE_EDIT, outbox);
    }

    /**
     * @param email an OAInboxVirtual or OAOutboxVirtual to forward
     */
    public static void startActivityForRetransmit(Activity activity, BaseMultiSelectEntity email) {
        start(activity, MODE_RETRANSMIT, email);
    }

    private static void start(Activity activity, int mode, BaseMultiSelectEntity email) {
        Intent intent = new Intent(activity, EditEmailActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        // For MODE_CREATE the extra is null, which fillFromIntent reads back as having no source
        // mail.
        intent.putExtra(EXTRA_EMAIL, (java.io.Serializable) email);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);
        x.view().inject(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        mTvSend.setText("发送");
        mTvSend.setVisibility(android.view.View.VISIBLE);
        mTvSend.setOnClickListener(v -> saveEmail(EmailSendStatus.ToBeSend.value()));
        mBtnSaveDraft.setOnClickListener(v -> saveEmail(EmailSendStatus.InDraftBox.value()));
        mTvPickTo.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SendEmailObjectActivity.class), REQUEST_CODE_RECEIVER));
        mTvAttachments.setText("附件（0）");
        mTvAttachments.setOnClickListener(v -> EmailAttachmentListListActivity.startActivityForEditable(this,
                EmailActivity.TYPE_OUTBOX, mAttachments, REQUEST_CODE_ATTACHMENTS));

        fillFromIntent();
    }

    private void fillFromIntent() {
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_CREATE);
        Object email = getIntent().getSerializableExtra(EXTRA_EMAIL);
        // Subject and body are read from either mail type, so reply and forward work from inbox
        // and outbox entries alike.
        String subject = null, body = null;
        if (email instanceof OAInboxVirtual) {
            subject = ((OAInboxVirtual) email).getSubject();
            body = ((OAInboxVirtual) email).getMailBody();
        } else if (email instanceof OAOutboxVirtual) {
            subject = ((OAOutboxVirtual) email).getSubject();
            body = ((OAOutboxVirtual) email).getMailBody();
        }
        switch (mode) {
            case MODE_REPLY:
                mTvTitle.setText("回复邮件");
                if (email instanceof OAInboxVirtual) {
                    // Only an inbox mail supplies a sender to reply to; replying to an outbox
                    // entry leaves the recipient empty. The reply body always starts empty.
                    mEtTo.setText(((OAInboxVirtual) email).getFrom());
                }
                // A null subject still yields the prefix: subject 周报 gives 回复：周报, and no subject
                // gives 回复：.
                mEtSubject.setText("回复：" + (subject != null ? subject : ""));
                break;
            case MODE_RETRANSMIT:
                mTvTitle.setText("转发邮件");
                // A forward keeps the body but starts with no recipients, and no attachments are
                // taken over from the source mail.
                mEtSubject.setText("转发：" + (subject != null ? subject : ""));
                mEtBody.setText(body);
                break;
            case MODE_EDIT:
                mTvTitle.setText("编辑邮件");
                // Keeping the draft makes saveEmail update this same object instead of building a
                // new one.
                mDraft = (OAOutboxVirtual) email;
                if (mDraft != null) {
                    mEtTo.setText(mDraft.getTo());
                    mEtSubject.setText(subject);
                    mEtBody.setText(body);
                }
                break;
            default:
                mTvTitle.setText("写邮件");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_RECEIVER && resultCode == RESULT_OK && data != null) {
            // Typed text A plus picked users with e-mails B, an empty one and C gives A,B,C. Users
            // without an e-mail are skipped, and an address picked again is appended again.
            ArrayList<StdUsersVirtual> users = (ArrayList<StdUsersVirtual>) data.getSerializableExtra("StdUsersVirtual");
            if (users == null) {
                return;
            }
            // Picked addresses are added to those already typed.
            StringBuilder to = new StringBuilder(mEtTo.getText().toString().trim());
            for (StdUsersVirtual user : users) {
                if (TextUtils.isEmpty(user.getEmail())) {
                    continue;
                }
                if (to.length() > 0) {
                    to.append(",");
                }
                to.append(user.getEmail());
            }
            mEtTo.setText(to.toString());
        } else if (requestCode == REQUEST_CODE_ATTACHMENTS && resultCode == RESULT_OK && data != null) {
            // The returned list replaces the current one rather than being added to it, and the
            // count in the label follows it.
            mAttachments = (ArrayList<OAEmailAttachmentVirtual>) data.getSerializableExtra("Attachments");
            mTvAttachments.setText("附件（" + mAttachments.size() + "）");
        }
    }

    /**
     * @param status EmailSendStatus value: draft or waiting to be sent
     */
    private void saveEmail(int status) {
        String to = mEtTo.getText().toString().trim();
        String subject = mEtSubject.getText().toString().trim();
        String body = mEtBody.getText().toString().trim();
        // A mail to be sent needs subject, recipient and body; a draft may be incomplete.
        if (status == EmailSendStatus.ToBeSend.value()
                && (TextUtils.isEmpty(to) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(body))) {
            showToast("请填写完整的邮件信息");
            return;
        }
        // The guard checks whichever task was stored last: first the upload task, then the detail
        // task once the upload succeeds.
        if (mTaskSetEmail != null && mTaskSetEmail.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }

        int userID = PreferencesUtils.getUserID();
        Date now = new Date();
        // An edited draft is changed in place. Sender and creation fields are set only for a new
        // mail.
        OAOutboxVirtual outbox = mDraft != null ? mDraft : new OAOutboxVirtual();
        if (mDraft == null) {
            outbox.setSender(userID);
            outbox.setCreatedBy(userID);
            outbox.setCreatedTime(now);
        }
        outbox.setTo(to);
        outbox.setSubject(subject);
        outbox.setMailBody(body);
        outbox.setStatus(status);
        outbox.setUpdatedBy(userID);
        outbox.setUpdatedTime(now);
        // SentTime is set only when sending; saving a draft leaves any earlier SentTime on the
        // object.
        if (status == EmailSendStatus.ToBeSend.value()) {
            outbox.setSentTime(now);
        }

        // send is captured for the callbacks so their toasts name the right action.
        final boolean send = status == EmailSendStatus.ToBeSend.value();
        showLoadingDialog(R.string.loading);
        final TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>> callBack = new TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>>() {
            @Override
            public void onResponse(Pair<Boolean, ArrayList<OAOutbox>> result) {
                dismissLoadingDialog();
                if (result != null && result.first != null && result.first) {
                    showToast(send ? "发送成功" : "已保存到草稿箱");
                    // Success closes the screen without setting a result.
                    finish();
                } else {
                    showToast(send ? "发送失败" : "保存失败");
                }
            }

            @Override
            public void onFail() {
                dismissLoadingDialog();
                showToast(send ? "发送失败" : "保存失败");
            }
        };
        if (mAttachments.isEmpty()) {
            mTaskSetEmail = new TaskSetEmailOutbox(outbox, callBack);
        } else {
            // The detail entity is built before the upload and holds the same attachment list
            // object that TaskUploadFile receives.
            final OAOutboxDetailsVirtual details = new OAOutboxDetailsVirtual();
            details.setOAOutbox(outbox);
            details.setOAEmailAttachments(mAttachments);
            mTaskSetEmail = new TaskUploadFile(mAttachments, new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean uploaded) {
                    // A false upload result goes through this listener's onFail, which hands on to
                    // callBack.onFail. That dismisses the dialog and shows the failure toast.
                    if (!uploaded) {
                        onFail();
                        return;
                    }
                    // The detail task is created only after the upload reports true, so it never
                    // runs after a failed upload.
                    mTaskSetEmail = new TaskSetEmailOutboxDetail(details, callBack);
                    AddTask(mTaskSetEmail);
                    ExecutePendingTask();
                }

                @Override
                public void onFail() {
                    callBack.onFail();
                }
            });
        }
        // Starts whichever task was chosen above. The follow-up detail task is started the same
        // way from the upload callback.
        AddTask(mTaskSetEmail);
        ExecutePendingTask();
    }
}
