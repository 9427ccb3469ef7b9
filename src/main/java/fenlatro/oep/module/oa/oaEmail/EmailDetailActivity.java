/*
 * Shows one email in full and offers reply, forward, resend and delete on it. The intent carries
 * the serialized entity under "EMAIL_BEAN" and a type under "lsType"; onCreate reads both, binds
 * views, then queues an inbox or outbox detail task. That task's callback fills subject, body,
 * time, attachment count and addresses, and stores the result in inboxDetail or outboxDetail for
 * later actions. getEmailDetail also picks the popup menu labels, and showPopupMenu maps a chosen
 * label to an action. Resend and delete run their own tasks and close the screen on success.
 */
package fenlatro.oep.module.oa.oaEmail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.db.OAEmailFileDB;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.entity.EntityBase;
import fenlatro.oep.entity.OAEmailAttachmentVirtual;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.enums.EmailSendStatus;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oa.oaEmail.task.TaskGetEmailInboxDetail;
import fenlatro.oep.module.oa.oaEmail.task.TaskGetEmailOutboxDetail;
import fenlatro.oep.module.oa.oaEmail.task.TaskRemoveEmails;
import fenlatro.oep.module.oa.oaEmail.task.TaskSetEmailOutboxDetail;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;
import fenlatro.oep.utils.DateUtils;

public class EmailDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cast to OAOutboxVirtual or OAInboxVirtual according to mEmailType, so the extra must match
     * the type or the cast throws ClassCastException.
     */
    private BaseMultiSelectEntity mEmailBean;
    private int mEmailType;
    private String mEmailTypeStr;
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.img_condition)
    private ImageView imgTitleMenu;
    @ViewInject(R.id.tvTime)
    private TextView tvTime;
    @ViewInject(fenlatro.oep.R.id.tvSubject)
    private TextView tvSubject;
    @ViewInject(fenlatro.oep.R.id.tvContent)
    private TextView tvContent;
    @ViewInject(fenlatro.oep.R.id.llSender)
    private LinearLayout llSender;
    @ViewInject(fenlatro.oep.R.id.tvSender)
    private TextView tvSender;
    @ViewInject(fenlatro.oep.R.id.tvReply)
    private TextView tvReply;
    //是否有附件
    @ViewInject(fenlatro.oep.R.id.rlAttachments)
    private RelativeLayout rlAttachments;
    @ViewInject(fenlatro.oep.R.id.tvAttachmentsCount)
    private TextView tvAttachmentsCount;
    @ViewInject(fenlatro.oep.R.id.llConsignee)
    private LinearLayout llConsignee;
    @ViewInject(fenlatro.oep.R.id.tvConsignee)
    private TextView tvConsignee;
    @ViewInject(fenlatro.oep.R.id.tvCc)
    private TextView tvCc;
    @ViewInject(fenlatro.oep.R.id.tvBcc)
    private TextView tvBcc;

    /**
     * At most one of these two is set, by the detail callback matching mEmailType; both stay null
     * until that callback runs or if the task fails.
     */
    private OAInboxDetailsVirtual inboxDetail;
    private OAOutboxDetailsVirtual outboxDetail;
    /**
     * Stays null for types other than inbox and outbox, in which case the menu button shows
     * nothing.
     */
    private String[] menuItems;

    /**
     * Built on the first menu tap and reused afterwards, so the labels are fixed at that point.
     */
    private PopupMenu popupMenu=null;

    /**
     * Kept so a new request starts only when none exists or the previous one has FINISHED; a tap
     * while a task runs is ignored.
     */
    private BaseTask taskGetEmailDetail;
    private TaskSetEmailOutboxDetail setOutboxDetailTask;
    private TaskRemoveEmails removeEmails;
    private OAEmailFileDB filedB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_email_detail);
        // Order matters: getEmailDetail needs mEmailType from the intent, injected views and
        // filedB from initView before its callbacks can run.
        getIntentData();
        initView();
        getEmailDetail();
    }

    private void getIntentData() {
        mEmailBean = (BaseMultiSelectEntity) getIntent().getSerializableExtra("EMAIL_BEAN");
        // The default 101 equals EmailActivity.TYPE_INBOX.
        mEmailType = getIntent().getIntExtra("lsType", 101);//默认收件箱
        // TYPE_DRAFTS (102) and any other value fall to the last branch.
        if (mEmailType == EmailActivity.TYPE_INBOX) {
            mEmailTypeStr = "收件箱";
        } else if (mEmailType == EmailActivity.TYPE_OUTBOX) {
            mEmailTypeStr = "发件箱";

        } else {
            mEmailTypeStr = "我的邮箱";

        }

    }

    private void initView() {
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);// 设置是否有返回箭头
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        tvTitle.setText("邮件详情");
        imgTitleMenu.setVisibility(View.VISIBLE);
        imgTitleMenu.setImageResource(fenlatro.oep.R.drawable.ic_sms_or);
        imgTitleMenu.setOnClickListener(this);
        tvReply.setOnClickListener(this);
        rlAttachments.setOnClickListener(this);

        // getAndCheckLocalFile queries this, so it must exist before any detail callback fires.
        filedB = new OAEmailFileDB();
    }


    private TaskCallBack<OAOutboxDetailsVirtual> oaOutboxDetailsVirtualTaskCallBack = new TaskCallBack<OAOutboxDetailsVirtual>() {

        @Override
        public void onResponse(OAOutboxDetailsVirtual oaOutboxDetailsVirtual) {
            outboxDetail = oaOutboxDetailsVirtual;
            OAOutboxVirtual oaoutbox = oaOutboxDetailsVirtual.getOAOutbox();
            tvSubject.setText(oaoutbox.getSubject());
            tvContent.setText(oaoutbox.getMailBody());
            // When getSentTime is null the updated time is shown instead.
            Date tTime = oaoutbox.getSentTime() == null ? oaoutbox.getUpdatedTime() : oaoutbox.getSentTime();
            tvTime.setText(DateUtils.dateToString(tTime, "yyyy-MM-dd HH:mm"));
            //附件
            ArrayList<OAEmailAttachmentVirtual> tempList = getAndCheckLocalFile(oaOutboxDetailsVirtual.getOAEmailAttachments());
            if (tempList != null && tempList.size() > 0) {
                rlAttachments.setVisibility(View.VISIBLE);
                tvAttachmentsCount.setText(tempList.size() + "");
            } else {
                rlAttachments.setVisibility(View.GONE);
            }
            //发件箱内容
            llConsignee.setVisibility(View.VISIBLE);
            tvSender.setText(getFromFormat(oaoutbox.getFrom()));
            tvConsignee.setText(oaoutbox.getTo());
            tvCc.setText(oaoutbox.getCc());
            tvBcc.setText(oaoutbox.getBcc());
        }

        @Override
        public void onFail() {

        }
    };
    private TaskCallBack<OAInboxDetailsVirtual> oaInboxDetailsVirtualTaskCallBack = new TaskCallBack<OAInboxDetailsVirtual>() {

        @Override
        public void onResponse(OAInboxDetailsVirtual oaInboxDetailsVirtual) {
            inboxDetail = oaInboxDetailsVirtual;
            OAInboxVirtual oainbox = oaInboxDetailsVirtual.getOAInbox();
            tvSubject.setText(oainbox.getSubject());
            tvContent.setText(oainbox.getMailBody());
            tvTime.setText(DateUtils.dateToString(oainbox.getReceivedTime(), "yyyy-MM-dd HH:mm"));
            //附件
            ArrayList<OAEmailAttachmentVirtual> tempList = getAndCheckLocalFile(oaInboxDetailsVirtual.getOAEmailAttachments());
            if (tempList != null && tempList.size() > 0) {
                rlAttachments.setVisibility(View.VISIBLE);
                tvAttachmentsCount.setText(tempList.size() + "");
            } else {
                rlAttachments.setVisibility(View.GONE);
            }
            //收件箱内容
            llSender.setVisibility(View.VISIBLE);
            tvSender.setText(getFromFormat(oainbox.getFrom()));


        }

        @Override
        public void onFail() {

        }
    };

    /**
     * 获取邮件详情
     */
    private void getEmailDetail() {
        // A mail whose status equals SendFail gets an extra resend entry, giving three menu labels
        // instead of two.
        if (mEmailType == EmailActivity.TYPE_OUTBOX) {
            OAOutboxVirtual emailBean = (OAOutboxVirtual) mEmailBean;
            if (emailBean.getStatus()== EmailSendStatus.SendFail.value()){
                menuItems= new String[]{"转发","重发","删除"};
            }else {
                menuItems= new String[]{"转发","删除"};
            }
            int id = emailBean.getSysID();
            if (taskGetEmailDetail == null || taskGetEmailDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskGetEmailDetail = new TaskGetEmailOutboxDetail(id, oaOutboxDetailsVirtualTaskCallBack);
                // The task is queued first, then pending tasks are started.
                AddTask(taskGetEmailDetail);
                ExecutePendingTask();
            }
        } else if (mEmailType == EmailActivity.TYPE_INBOX) {
            // Reply is offered only for inbox mail, which is also the only case where the reply
            // handler's cast to OAInboxVirtual is valid.
            tvReply.setVisibility(View.VISIBLE);
            menuItems= new String[]{"回复","转发","删除"};
            OAInboxVirtual emailBean = (OAInboxVirtual) mEmailBean;
            int id = emailBean.getSysID();
            if (taskGetEmailDetail == null || taskGetEmailDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
                taskGetEmailDetail = new TaskGetEmailInboxDetail(id, oaInboxDetailsVirtualTaskCallBack);
                AddTask(taskGetEmailDetail);
                ExecutePendingTask();
            }
        }

    }

    /**
     * 检查附件是否已保存到本地
     */
    private ArrayList<OAEmailAttachmentVirtual> getAndCheckLocalFile(final ArrayList<OAEmailAttachmentVirtual> tempList) {
        // Each attachment is compared with every locally stored file record by attachment id
        // against SysID; on a match, download status, local path and download task id are copied
        // onto the attachment, so if several records match, the last one wins. A null or empty
        // list is returned unchanged, and a stored record with a null attachment id throws
        // NullPointerException.
        if (tempList != null && tempList.size() > 0) {
            List<OAEmailFile> tempLocalList = filedB.queryAll();
            if (tempLocalList != null && tempLocalList.size() > 0) {
                for (OAEmailAttachmentVirtual itemReg : tempList) {
                    for (OAEmailFile itemLocal : tempLocalList) {
                        if (itemLocal.getAttachmentID().equals(itemReg.getSysID())) {
                            int status = itemLocal.getStatus();
                            int taskID = itemLocal.getDownloadTaskId();
                            String path = itemLocal.getLocalPath();
                            itemReg.setDownloadStatus(status);
                            itemReg.setLocalPath(path);
                            itemReg.setDownloadTaskID(taskID);
                        }
                    }
                }
            }
        }
        return tempList;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_condition://下拉
                showPopupMenu(toolbar, menuItems);
                break;
            case fenlatro.oep.R.id.tvReply:
                // Cast assumes an inbox mail; tvReply is made visible only on that path.
                EditEmailActivity.startActivityForReply(EmailDetailActivity.this, (OAInboxVirtual) mEmailBean);
                break;

            case fenlatro.oep.R.id.rlAttachments:
                //附件列表
                ArrayList<OAEmailAttachmentVirtual> attachmentList;
                // Reads the detail stored by the callback; the attachment row is set to VISIBLE
                // only in those callbacks.
                if (mEmailType == EmailActivity.TYPE_INBOX) {
                    attachmentList = this.inboxDetail.getOAEmailAttachments();
                } else {
                    attachmentList = this.outboxDetail.getOAEmailAttachments();

                }
                EmailAttachmentListListActivity.startActivity(EmailDetailActivity.this, mEmailType, attachmentList);
                break;
        }
    }

    /**
     * menuItems is used only when the popup is first built; if it is still null then, the method
     * returns without showing anything.
     */
    public void showPopupMenu(View view, String[] menuItems) {
        if (popupMenu == null) {
            if (menuItems == null) {
                return;
            }
            popupMenu = new PopupMenu(EmailDetailActivity.this, view, Gravity.END);
            for (String item:menuItems) {
                popupMenu.getMenu().add(item);
            }
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    // Labels are matched by exact text to the arrays set in getEmailDetail; an
                    // unknown label leaves id at -1 and does nothing. For example "删除" gives 2,
                    // which runs removeEmail.
                    String title = item.getTitle().toString();
                    int id = -1;
                    switch (title) {
                        case "回复":
                            id = 0;
                            break;
                        case "转发":
                            id = 3;
                            break;
                        case "删除":
                            id = 2;
                            break;
                        case "重发":
                            id = 1;
                            break;
                    }

                    switch (id) {
                        case 0:
                            EditEmailActivity.startActivityForReply(EmailDetailActivity.this, (OAInboxVirtual) mEmailBean);
                            break;
                        case 1:
                            // Resend needs the loaded outbox detail; without it the choice is
                            // ignored.
                            if (outboxDetail == null) {
                                break;
                            }
                            OAOutboxVirtual oaoutbox = outboxDetail.getOAOutbox();
                            // The mail is reset to ToBeSend with updated and sent times set to
                            // now, then saved through settingEmail.
                            oaoutbox.setStatus(EmailSendStatus.ToBeSend.value());
                            oaoutbox.setUpdatedTime(new Date());
                            oaoutbox.setSentTime(new Date());
                            settingEmail(outboxDetail);
                            break;

                        case 2:
                            removeEmail(mEmailBean);
                            break;
                        case 3:
                            EditEmailActivity.startActivityForRetransmit(EmailDetailActivity.this, mEmailBean);
                            break;
                    }
                    return true;
                }
            });
        }
        popupMenu.show();
    }

    /**
     * Saves the changed outbox detail; a true first value in the result counts as success and
     * closes the screen, and any other outcome shows a failure toast.
     */
    private void settingEmail(OAOutboxDetailsVirtual data) {
        if (setOutboxDetailTask == null || setOutboxDetailTask.getStatus() == CustomAsyncTask.Status.FINISHED) {

            setOutboxDetailTask = new TaskSetEmailOutboxDetail(data, new TaskCallBack<Pair<Boolean, ArrayList<OAOutbox>>>() {
                @Override
                public void onResponse(Pair<Boolean, ArrayList<OAOutbox>> result) {
                    // A null result or a null first value is treated as failure, not an error.
                    if (result != null && result.first != null && result.first) {
                        showToast("发送成功");
                        finish();
                    } else {
                        showToast("发送失败");
                    }
                }

                @Override
                public void onFail() {
                    showToast("发送失败");
                }
            });
            AddTask(setOutboxDetailTask);
            ExecutePendingTask();
        }

    }

    /**
     * Deletes the current mail through TaskRemoveEmails, using the same single-task guard; success
     * closes the screen.
     */
    private void removeEmail(BaseMultiSelectEntity emailBean) {
        if (removeEmails == null || removeEmails.getStatus() == CustomAsyncTask.Status.FINISHED) {
            removeEmails = new TaskRemoveEmails(emailBean, true, new TaskCallBack<Boolean>() {
                @Override
                public void onResponse(Boolean aBoolean) {
                    if (aBoolean) {
                        showToast("删除成功");
                        finish();
                    } else {
                        showToast("删除失败");
                    }
                }

                @Override
                public void onFail() {
                    showToast("删除失败");
                }
            });
            AddTask(removeEmails);
            ExecutePendingTask();
        }
    }

    /**
     * Only values that start with a quote and end with "&gt" are rewritten: quotes are removed and
     * "&lt"/"&gt" become "(" and ")". For example "\"Ann\"&ltann@x&gt" becomes "Ann(ann@x)". A
     * null value throws.
     */
    public String getFromFormat(String from) {
        if (from.startsWith("\"") && from.endsWith("&gt")) {
            from = from.replace("\"", "").replace(("&lt"), "(").replace("&gt", ")");
        }
        return from;
    }

    /**
     * type should be one of EmailActivity's type constants; the bean is read back as
     * BaseMultiSelectEntity and must be an OAInboxVirtual for TYPE_INBOX or an OAOutboxVirtual for
     * TYPE_OUTBOX.
     */
    public static void startEmailDetailActivity(Activity activity, EntityBase bean, int type) {
        Intent intent = new Intent(activity, EmailDetailActivity.class);
        intent.putExtra("EMAIL_BEAN", bean);
        intent.putExtra("lsType", type);
        activity.startActivity(intent);
    }
}
