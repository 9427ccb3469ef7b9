/*
 * Shows one message whose id comes from the launching intent. onCreate reads the extras, builds
 * the toolbar and a rich editor view, then starts a background task that fetches the detail. When
 * the message is unread, that task also stores a read record for the current user before returning
 * it. onPostExecute keeps the result in mMessageDetails, and upMsgDetailUI fills in the title,
 * date, body and an expandable attachment list. Teachers get a send button that opens
 * EditMessageActivity with the loaded details, and a delete button only on messages they created;
 * deletion runs in a second task and closes the screen on success.
 */
package fenlatro.oep.module.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.MsgDetailAttachmentsAdapter;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdUserReadMessageBLL;
import fenlatro.oep.entity.ExpParent.ExpChild;
import fenlatro.oep.entity.ExpParent.ExpParent;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.StdMessageAttachments;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdUserReadMessage;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileLoader.FileLoader;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.view.MyRichEditor;
import fenlatro.oep.view.dialog.SimpleAlertDialog;

public class MessageDetailActivity extends BaseActivity {
    /**
     * Extra key for the message id; start writes it and getIntentData reads it back, with 0 as the
     * default.
     */
    private static final String INTENT_MESSAGE_SYSID = "MsgSysID";
    /**
     * Extra key for the caller's list position; it is read on creation and sent back unchanged by
     * finish.
     */
    private static final String INTENT_LS_POSITION = "lsPosition";

    /**
     * Result of the fetch task; it stays null until a load succeeds.
     */
    private MessageDetailsVirtual mMessageDetails;
    @ViewInject(R.id.flRichEditorContainer)
    private FrameLayout flRichEditorContainer;
    @ViewInject(R.id.tvMsgTitle)
    private TextView tvMsgTitle;

    @ViewInject(R.id.tvMsgDate)
    private TextView tvMsgDate;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition)
    private ImageView imgDelete;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter)
    private ImageView imgSend;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.recAttachments)
    private RecyclerView recAttachments;

    /**
     * The three task fields also act as guards: a new task is built only when the field is null or
     * its last task has FINISHED, so repeated calls while one runs are ignored.
     */
    private CustomAsyncTask mTaskGetMessagesDetail;
    private CustomAsyncTask mTaskSettingUserReadMessage;
    private CustomAsyncTask mTaskRemoveMessages;
    /**
     * Created in initView and cleared by destroyRichEditorView, which is why the lifecycle
     * callbacks check it for null.
     */
    private MyRichEditor richEditor = null;
    private StdMessagesBLL stdMessagesBLL = new StdMessagesBLL();
    private StdUserReadMessageBLL stdUserReadMessageBLL = new StdUserReadMessageBLL();
    /**
     * Filled lazily by getUserType from preferences.
     */
    private UserType mUserType;
    /**
     * A value of zero or less means not loaded yet; getUserID then reads it from preferences.
     */
    private int mUserID;
    private int mMsgSysID;
    private int mLsPosition;

    public MessageDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        x.view().inject(this);

        // Order matters: the message id must be read before getMsgDetail sends it, and initView
        // must create richEditor before the body arrives.
        getIntentData();
        initView();
        getMsgDetail();
    }

    private void initView() {
        mTvTitle.setText("消息详情");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        // Non-teachers get both toolbar icons hidden; for teachers the delete icon is settled
        // later in upMsgDetailUI, once the creator is known.
        if (isTeacherUserType()) {
            CommonHelper.loadImage(mContext, imgSend, R.drawable.ic_send);
            int padding = CommonHelper.dip2px(this, 2f);
            imgSend.setPadding(padding, padding, padding, padding);
            imgSend.setVisibility(View.VISIBLE);
            imgSend.setOnClickListener(v -> {
                // mMessageDetails is still null if this is tapped before the fetch completes.
                EditMessageActivity.start(mContext, mMessageDetails);
            });
        } else {
            imgSend.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
        }

        // The editor is built in code and added to the container, so destroyRichEditorView can
        // detach it from that parent and destroy it.
        richEditor = createRichEditor();
        flRichEditorContainer.addView(richEditor);
        richEditor.setEditorBackgroundColor(ContextCompat.getColor(this, R.color.white15));
    }

    @Override
    protected void onDestroy() {
        // The editor is torn down before the activity's own teardown runs.
        destroyRichEditorView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (richEditor != null) {
            // Passes the activity's resume and pause on to the editor view.
            richEditor.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (richEditor != null) {
            richEditor.onPause();
        }
    }

    private MyRichEditor createRichEditor() {
        MyRichEditor v = new MyRichEditor(this);
        FrameLayout.LayoutParams flLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(flLp);
        return v;
    }

    private void destroyRichEditorView() {
        if (richEditor != null) {
            // Blanks the content and history first; the view is destroyed and the field set to
            // null only when it still has a ViewGroup parent.
            richEditor.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            richEditor.clearHistory();
            if (richEditor.getParent() instanceof ViewGroup) {
                ((ViewGroup) richEditor.getParent()).removeView(richEditor);
                richEditor.destroy();
                richEditor = null;
            }
        }

    }

    private void getMsgDetail() {

        if (mTaskGetMessagesDetail == null ||
                mTaskGetMessagesDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskGetMessagesDetail = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // Offline, the task returns null, which onPostExecute ignores.
                    if (IsNetWorkConnected()) {
                        // The id goes over as a string, e.g. 42 becomes "42".
                        MessageDetailsVirtual msgDetail = stdMessagesBLL.GetMessageDetail(mMsgSysID + "");

                        // 未读消息在取得详情后标记为已读
                        if (msgDetail != null && msgDetail.getStdMessages() != null &&
                                msgDetail.getStdMessages().getUnreadMessage() != null && msgDetail.getStdMessages().getUnreadMessage()) {

                            // Requires a non-null message whose unread flag is Boolean true; a
                            // null flag counts as read. The record uses the current user id as
                            // user, creator and updater, plus the message's SysID. Its outcome is
                            // not checked, and the detail is returned either way.
                            StdUserReadMessage srm = new StdUserReadMessage();
                            srm.setUserID(getUserID());
                            srm.setMessageID(msgDetail.getStdMessages().getSysID());
                            srm.setUpdatedBy(getUserID());
                            srm.setCreatedBy(getUserID());
                            stdUserReadMessageBLL.SettingUserReadMessage(srm);

                        }
                        return msgDetail;
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // Only a MessageDetailsVirtual updates the screen; a null result leaves it
                    // unchanged.
                    if (o instanceof MessageDetailsVirtual) {
                        mMessageDetails = (MessageDetailsVirtual) o;
                        upMsgDetailUI();
                    }
                }
            };

            // Queued through the base activity, then run.
            AddTask(mTaskGetMessagesDetail);
            ExecutePendingTask();
        }
    }

    @Override
    public void finish() {
        // Always RESULT_OK, both on plain back navigation and after a deletion, carrying the
        // position that was received.
        Intent data = new Intent();
        data.putExtra(INTENT_LS_POSITION, mLsPosition);
        setResult(Activity.RESULT_OK, data);
        super.finish();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Missing extras give 0 for both values.
        this.mMsgSysID = intent.getIntExtra(INTENT_MESSAGE_SYSID, 0);
        this.mLsPosition = intent.getIntExtra(INTENT_LS_POSITION, 0);
    }

    /**
     * Puts only the message id, so a screen opened this way reports position 0 on finish; a null
     * id opens nothing.
     */
    public static void start(Context context, Integer msgSysID) {
        if (msgSysID == null) {
            return;
        }
        Intent starter = new Intent(context, MessageDetailActivity.class);
        starter.putExtra(INTENT_MESSAGE_SYSID, msgSysID);
        context.startActivity(starter);
    }

    private void upMsgDetailUI() {


        // Without a message object, no view is touched, including the attachment list.
        StdMessagesVirtual msg = mMessageDetails.getStdMessages();
        if (msg == null) {
            return;
        }

        // The delete icon shows only for a teacher whose user id equals the message creator, e.g.
        // createdBy 15 and user id 15.
        if (isTeacherUserType() && isMsgCreatedByMe(msg)) {
            int padding = CommonHelper.dip2px(this, 2f);
            imgDelete.setPadding(padding, padding, padding, padding);

            CommonHelper.loadImage(mContext, imgDelete, R.drawable.ic_msg_delete);
            imgDelete.setVisibility(View.VISIBLE);
            imgDelete.setOnClickListener(v -> {
                // Reads the field at click time and skips the dialog if the message has gone null.
                if (mMessageDetails != null && mMessageDetails.getStdMessages() != null) {
                    showRemoveMsgDialog(mMessageDetails.getStdMessages());
                }
            });
        } else {
            imgDelete.setVisibility(View.GONE);
        }

        // A null body or subject is shown as an empty string.
        String richEditorCode = CommonHelper.getVal(msg.getMessageBody(), "");
        if (richEditor != null) {
            richEditor.loadRichEditorCode(richEditorCode);
        }

        tvMsgTitle.setText(CommonHelper.getVal(msg.getSubject(), ""));
        String lastModify = CommonHelper.getVal(CommonHelper.date2Str(CommonHelper.getVal(msg.getUpdatedTime(), msg.getUpdatedTime())), "");
        tvMsgDate.setText(lastModify);
        ArrayList<StdMessageAttachments> attachments = mMessageDetails.getAttachments();
        // With no attachments, the list is hidden and setup stops here.
        if (attachments == null || attachments.size() <= 0) {
            recAttachments.setVisibility(View.GONE);
            return;
        }

        recAttachments.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        final MsgDetailAttachmentsAdapter adapter = new MsgDetailAttachmentsAdapter(createAttachmentsData(msg, attachments));
        recAttachments.setLayoutManager(layoutManager);
        recAttachments.setAdapter(adapter);
        // Type 2 is the single group row and toggles expansion; type 1 is a file row that opens
        // the file through FileLoader, or shows a toast when the path is empty.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MultiItemEntity item = adapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (item.getItemType()) {
                case 2:
                    if (item instanceof ExpParent) {
                        if (((ExpParent) item).isExpanded()) {
                            adapter.collapse(position);
                        } else {
                            adapter.expand(position);
                        }
                    }
                    break;
                case 1:
                    if (item instanceof ExpChild) {
                        StdMessageAttachments att = (StdMessageAttachments) ((ExpChild) item).getEntity();
                        if (!TextUtils.isEmpty(att.getFilePath())) {
                            FileLoader.open(mContext, att.getFilePath(), att.getFileName());
                        } else {
                            showToast("文件已失效！");
                        }
                    }
                    break;
            }

        });
        // Starts expanded, so the files show without tapping the group row.
        adapter.expandAll();
    }

    /**
     * Builds a one-level tree: one type 2 group holding the message, with a type 1 child for each
     * attachment in list order. For example, three attachments give a list with one parent and
     * three children; none gives an empty list.
     */
    private List<MultiItemEntity> createAttachmentsData(StdMessagesVirtual msg, ArrayList<StdMessageAttachments> attachments) {
        List<MultiItemEntity> parents = new ArrayList<>();

        if (attachments != null && attachments.size() > 0) {
            @SuppressWarnings("unchecked")
            ExpParent grandParentItem = new ExpParent<>();
            grandParentItem.setItemType(2);
            grandParentItem.setEntity(msg);

            for (StdMessageAttachments att : attachments) {

                @SuppressWarnings("unchecked")
                ExpChild child = new ExpChild<>();
                child.setItemType(1);
                child.setEntity(att);

                grandParentItem.addSubItem(child);
            }
            parents.add(grandParentItem);
        }
        return parents;
    }

    /**
     * Parses the stored type name on the first call and caches it; Enum.valueOf throws if the name
     * matches no constant.
     */
    public UserType getUserType() {
        if (mUserType == null) {
            mUserType = UserType.valueOf(PreferencesUtils.getUserType());
        }
        return mUserType;
    }

    public boolean isTeacherUserType() {
        return getUserType() == UserType.Teacher;
    }

    /**
     * Reloads from preferences for as long as the cached id is not positive.
     */
    public int getUserID() {

        if (mUserID <= 0) {
            mUserID = PreferencesUtils.getUserID();
        }

        return mUserID;
    }

    private void showRemoveMsgDialog(final StdMessagesVirtual msg) {
        // Confirming runs removeMsg and then dismisses the dialog; cancelling only dismisses it.
        SimpleAlertDialog.createConfirmDialog(this, "确定要删除这条消息吗？", "", "删除", "取消", (dialog1, which) -> {
            removeMsg(msg);
            dialog1.dismiss();
        }, (dialog12, which) -> dialog12.dismiss()).show();
    }

    private void removeMsg(final StdMessagesVirtual msg) {
        // Same guard as getMsgDetail: no second removal starts while one is running.
        if (mTaskRemoveMessages == null || mTaskRemoveMessages.getStatus() == CustomAsyncTask.Status.FINISHED) {
            mTaskRemoveMessages = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    if (IsNetWorkConnected()) {
                        // The removal call takes a list, so the single message is wrapped in one.
                        ArrayList lstRemoveMessages = new ArrayList<>();
                        lstRemoveMessages.add(msg);
                        return stdMessagesBLL.RemoveMessages(lstRemoveMessages);
                    } else {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    // Only Boolean true counts as success; null (offline) or false shows the retry
                    // toast and keeps the screen open.
                    if (o instanceof Boolean && ((boolean) o) == true) {
                        showToast("删除成功！");
                        finish();
                    } else {
                        showToast("删除失败，请重试！");
                    }
                }
            };

            AddTask(mTaskRemoveMessages);
            ExecutePendingTask();
        }
    }

    private boolean isMsgCreatedByMe(StdMessagesVirtual msg) {
        // Null-checks the boxed creator id before comparing it with the int user id.
        return msg.getCreatedBy() != null && msg.getCreatedBy() == getUserID();
    }

}
