/*
 * onCreate injects the views, reads any message details from the intent and fills the form. It
 * then starts one background load, whose result builds the category spinner and the expandable
 * tree of sending-object types with their class or teacher rows. mMessageDetails, mAttachments and
 * mSendingObjectTypes are the shared state: the load may replace the details, clicks in the tree
 * keep at most one type checked, and AttachmentActivity's result replaces the attachment list.
 * Saving checks the input and writes the changes into the message object. It turns the checked
 * rows into related-object rows, uploads new attachment files in the background, then sends
 * everything to the server as a one-element list; only success closes the screen.
 */
package fenlatro.oep.module.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.R;
import fenlatro.oep.adapter.MessageSendingObjectAdapter;
import fenlatro.oep.adapter.MessageTypeAdapter;
import fenlatro.oep.bll.EduClassesBLL;
import fenlatro.oep.bll.StdMessagesBLL;
import fenlatro.oep.bll.StdPickListBLL;
import fenlatro.oep.bll.StdSystemBLL;
import fenlatro.oep.bll.StdTeachersBLL;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduMessageRelatedToObjectVirtual;
import fenlatro.oep.entity.ExpChild.ExpChildMsgSendingObject;
import fenlatro.oep.entity.ExpParent.ExpParentPickList;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.StdMessageAttachments;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.enums.FileCategory;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.other.AttachmentActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * Teacher editor for a message: title, body, category, sending-object type with the chosen classes
 * or teachers, and attachments (edited in AttachmentActivity). Opened without extras for a new
 * message, or through start() with the details of a message to edit; saved with
 * SettingTeacherManageMessages.
 */
public class EditMessageActivity extends BaseActivity {
    /**
     * Key of the Serializable extra: start() writes it and getIntentData reads it back.
     */
    private static final String INTENT_MESSAGE_DETAILS = "MessageDetails";

    /**
     * These view fields are filled by x.view().inject in onCreate and are null before that call.
     */
    @ViewInject(R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(R.id.tv_title)
    private TextView mTvTitle;
    /**
     * The toolbar action text, which initView relabels and wires to saveMessage.
     */
    @ViewInject(R.id.tv_condition)
    private TextView mTvSend;
    @ViewInject(R.id.et_edit_message_subject)
    private EditText mEtSubject;
    @ViewInject(R.id.sp_edit_message_category)
    private Spinner mSpCategory;
    @ViewInject(R.id.et_edit_message_body)
    private EditText mEtBody;
    @ViewInject(R.id.tv_edit_message_attachments)
    private TextView mTvAttachments;
    @ViewInject(R.id.rec_edit_message_sending_object)
    private RecyclerView mRecSendingObject;

    /**
     * The message being edited; null for a new message. Replaced by the teacher-manage detail once
     * it is loaded, since that one carries the related objects.
     */
    private MessageDetailsVirtual mMessageDetails;
    /**
     * The body as it was loaded (HTML) and the plain text shown for it. An unchanged text keeps
     * the original HTML, so editing only the recipients does not lose its formatting.
     */
    private String mOriginalBody;
    private String mOriginalBodyText;
    /**
     * Replaced as a whole, never merged: first by the details' list, later by AttachmentActivity's
     * result. saveMessage sets each entry's MessageID and uploads the entries that have only a
     * local path.
     */
    private ArrayList<StdMessageAttachments> mAttachments = new ArrayList<>();
    /**
     * Backs the category spinner; getSelectedCategory indexes it by spinner position, so it must
     * be the same list handed to MessageTypeAdapter.
     */
    private ArrayList<StdPickListVirtual> mCategories = new ArrayList<>();
    /**
     * Holds only type rows, each with its class or teacher children, in adapter order.
     * upSendingObjectUI refills it in place; the click handler, selectSendingObjectType and
     * saveMessage all read it.
     */
    private final ArrayList<ExpParentPickList> mSendingObjectTypes = new ArrayList<>();
    private MessageSendingObjectAdapter mAdapter;

    /**
     * Kept so that a new load or save is not started while the previous one is still running.
     */
    private CustomAsyncTask mTaskLoadData;
    private CustomAsyncTask mTaskSaveMessage;
    /**
     * Created together with the activity and called from the tasks' background threads.
     */
    private final StdMessagesBLL stdMessagesBLL = new StdMessagesBLL();
    private final StdPickListBLL stdPickListBLL = new StdPickListBLL();
    private final EduClassesBLL eduClassesBLL = new EduClassesBLL();
    private final StdTeachersBLL stdTeachersBLL = new StdTeachersBLL();
    private final StdSystemBLL stdSystemBLL = new StdSystemBLL();

    /**
     * Opens the editor on an existing message. Null details (not loaded yet) start nothing.
     */
    public static void start(Context context, MessageDetailsVirtual messageDetails) {
        if (messageDetails == null) {
            return;
        }
        Intent starter = new Intent(context, EditMessageActivity.class);
        starter.putExtra(INTENT_MESSAGE_DETAILS, messageDetails);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_message);
        // Views must be injected before initView touches them.
        x.view().inject(this);

        // The intent is read first because the title, the form fields and the load queries all
        // depend on whether mMessageDetails is set; loadData runs last because its result fills
        // mAdapter, which initView creates.
        getIntentData();
        initView();
        loadData();
    }

    private void getIntentData() {
        Serializable details = getIntent().getSerializableExtra(INTENT_MESSAGE_DETAILS);
        // A missing extra, or one of another type, leaves mMessageDetails null, and the screen
        // then works on a new message.
        if (details instanceof MessageDetailsVirtual) {
            mMessageDetails = (MessageDetailsVirtual) details;
        }
    }

    private void initView() {
        // The title text depends on whether a message is being edited.
        mTvTitle.setText(mMessageDetails != null ? "编辑消息" : "发送消息");
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }
        mTvSend.setText("发送");
        mTvSend.setOnClickListener(v -> saveMessage());

        StdMessagesVirtual msg = getMessage();
        if (msg != null) {
            mEtSubject.setText(CommonHelper.getVal(msg.getSubject(), ""));
            mOriginalBody = msg.getMessageBody();
            // Trimmed the same way saveMessage trims the typed body, so an untouched body compares
            // equal and keeps its original HTML.
            mOriginalBodyText = CommonConvertor.HtmlToString(CommonHelper.getVal(mOriginalBody, "")).toString().trim();
            mEtBody.setText(mOriginalBodyText);
        }
        // Without a list in the details, the empty default stays, so updateAttachmentsUI can still
        // show a count of 0.
        if (mMessageDetails != null && mMessageDetails.getAttachments() != null) {
            mAttachments = mMessageDetails.getAttachments();
        }
        updateAttachmentsUI();
        // AttachmentActivity hands its list back through onActivityResult, which replaces
        // mAttachments.
        mTvAttachments.setOnClickListener(v -> AttachmentActivity.start(this, true, mAttachments));

        // Starts empty; upSendingObjectUI fills it once the load finishes.
        mAdapter = new MessageSendingObjectAdapter(new ArrayList<>());
        mRecSendingObject.setLayoutManager(new LinearLayoutManager(this));
        mRecSendingObject.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MultiItemEntity item = mAdapter.getItem(position);
            if (item instanceof ExpParentPickList) {
                // A type row selects that type; types with classes/teachers also open or close.
                ExpParentPickList type = (ExpParentPickList) item;
                selectSendingObjectType(type);
                // In upSendingObjectUI only the classes and teachers types get sub-items, so every
                // other type is just selected.
                if (type.getSubItems() != null && type.getSubItems().size() > 0) {
                    if (type.isExpanded()) {
                        mAdapter.collapse(position);
                    } else {
                        mAdapter.expand(position);
                    }
                }
            } else if (item instanceof ExpChildMsgSendingObject) {
                ExpChildMsgSendingObject object = (ExpChildMsgSendingObject) item;
                // Checking a child selects its parent type, which unchecks every other type and
                // its children. Unchecking a child leaves its type selected.
                object.setChecked(!object.isChecked());
                if (object.isChecked()) {
                    selectSendingObjectType(getSendingObjectTypeOf(object));
                }
            }
            // A full refresh is needed, because a selection can change rows other than the clicked
            // one.
            mAdapter.notifyDataSetChanged();
        });
    }

    private StdMessagesVirtual getMessage() {
        return mMessageDetails != null ? mMessageDetails.getStdMessages() : null;
    }

    /**
     * Null for a new message or for a message without a SysID; loadData uses this to choose which
     * queries to run.
     */
    private Integer getMessageID() {
        StdMessagesVirtual msg = getMessage();
        return msg != null ? msg.getSysID() : null;
    }

    private void updateAttachmentsUI() {
        mTvAttachments.setText("附件（" + mAttachments.size() + "）");
    }

    /**
     * Loads the teacher-manage detail of an edited message, the categories, the sending-object
     * types and the classes (those the teacher heads) and teachers that can be chosen.
     */
    private void loadData() {
        // A call made while the previous load is still running is ignored.
        if (mTaskLoadData == null || mTaskLoadData.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // Read on the UI thread and captured as finals for the background work.
            final Integer messageID = getMessageID();
            final int userID = PreferencesUtils.getUserID();
            final int teacherID = PreferencesUtils.getTeacherID();
            mTaskLoadData = new CustomAsyncTask() {
                @Override
                protected Object doInBackground(Object[] params) {
                    // With no network, null is returned, and onPostExecute then shows the
                    // no-network toast.
                    if (!IsNetWorkConnected()) {
                        return null;
                    }
                    LoadResult result = new LoadResult();
                    HashMap<String, Object> categoryParams = new HashMap<>();
                    categoryParams.put("LoginUserId", userID);
                    result.categories = stdPickListBLL.GetMessageCategoryPickListAllListWhere(categoryParams);
                    result.sendingObjectTypes = stdPickListBLL.GetMessageSendingObjectTypePickListAllListWhere();
                    if (messageID != null) {
                        // The IDs are passed as strings, for example message 42 becomes "42".
                        result.details = stdMessagesBLL.GetTeacherManageMessagesDetail(messageID + "");
                        result.classes = eduClassesBLL.GetTeacherManageMessageClassAllListWhere(teacherID + "", messageID + "");
                        result.teachers = stdTeachersBLL.GetTeacherManageMessageTeacherAllListWhere(messageID + "");
                    } else {
                        // A new message has no ID yet, so MessageID is left out of the criteria.
                        HashMap<String, Object> classParams = new HashMap<>();
                        classParams.put("HeadTeacherID", teacherID);
                        result.classes = eduClassesBLL.GetTeacherManageMessageClassAllListWhere(classParams);
                        result.teachers = stdTeachersBLL.GetTeacherManageMessageTeacherAllListWhere(new HashMap<String, Object>());
                    }
                    return result;
                }

                @Override
                protected void onPostExecute(Object o) {
                    super.onPostExecute(o);
                    if (!(o instanceof LoadResult)) {
                        showToast(R.string.unnet);
                        return;
                    }
                    LoadResult result = (LoadResult) o;
                    // The details are replaced only when a detail with its message came back, so a
                    // failed detail query keeps the details from the intent.
                    if (result.details != null && result.details.getStdMessages() != null) {
                        mMessageDetails = result.details;
                    }
                    // After the toast, the UI is still built: both update methods accept null
                    // lists and show empty views.
                    if (result.categories == null || result.sendingObjectTypes == null) {
                        showToast("获取数据失败，请重试！");
                    }
                    upCategoryUI(result.categories);
                    upSendingObjectUI(result.sendingObjectTypes, result.classes, result.teachers);
                }
            };
            AddTask(mTaskLoadData);
            ExecutePendingTask();
        }
    }

    private void upCategoryUI(ArrayList<StdPickListVirtual> categories) {
        // A null list becomes an empty one, so the spinner and getSelectedCategory still work.
        mCategories = categories != null ? categories : new ArrayList<>();
        mSpCategory.setAdapter(new MessageTypeAdapter(this, mCategories));
        StdMessagesVirtual msg = getMessage();
        // The message stores the pick-list SysID of its category, as saveMessage writes it. With
        // no match, the spinner keeps its default selection.
        if (msg != null && msg.getMessageCategory() != null) {
            for (int i = 0; i < mCategories.size(); i++) {
                if (msg.getMessageCategory().equals(mCategories.get(i).getSysID())) {
                    mSpCategory.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * One row per sending-object type; the classes type (KeyItem 2) lists the classes and the
     * teachers type (KeyItem 3) the teachers. An edited message has its type selected and its
     * related objects checked, and that type is opened.
     */
    private void upSendingObjectUI(ArrayList<StdPickListVirtual> types, ArrayList<EduClassesVirtual> classes, ArrayList<StdTeachersVirtual> teachers) {
        // Cleared first, so a second load does not duplicate the rows.
        mSendingObjectTypes.clear();
        StdMessagesVirtual msg = getMessage();
        // Compared with each type's pick-list SysID, the value saveMessage stores.
        Integer selectedTypeID = msg != null ? msg.getSendingObjectType() : null;
        ArrayList<Integer> relatedObjectIDs = new ArrayList<>();
        // Read from mMessageDetails, which by now may be the teacher-manage detail that
        // onPostExecute put in.
        if (mMessageDetails != null && mMessageDetails.getEduMessageRelatedToObject() != null) {
            for (EduMessageRelatedToObjectVirtual related : mMessageDetails.getEduMessageRelatedToObject()) {
                relatedObjectIDs.add(related.getObjectID());
            }
        }

        if (types != null) {
            for (StdPickListVirtual type : types) {
                ExpParentPickList parent = new ExpParentPickList();
                parent.setPickList(type);
                // A type with a null SysID is never selected.
                parent.setChecked(type.getSysID() != null && type.getSysID().equals(selectedTypeID));
                int kind = getSendingObjectKind(type);
                if (kind == ExpChildMsgSendingObject.iClasses && classes != null) {
                    for (EduClassesVirtual classesVirtual : classes) {
                        ExpChildMsgSendingObject object = new ExpChildMsgSendingObject();
                        object.setSendingObjectType(kind);
                        object.setClasses(classesVirtual);
                        // Children are checked only under the message's own type. So when class 5
                        // and teacher 5 share an ID, only the row of the saved kind is checked.
                        object.setChecked(parent.isChecked() && relatedObjectIDs.contains(classesVirtual.getSysID()));
                        parent.addSubItem(object);
                    }
                } else if (kind == ExpChildMsgSendingObject.iTeacher && teachers != null) {
                    for (StdTeachersVirtual teacher : teachers) {
                        ExpChildMsgSendingObject object = new ExpChildMsgSendingObject();
                        object.setSendingObjectType(kind);
                        object.setTeacher(teacher);
                        object.setChecked(parent.isChecked() && relatedObjectIDs.contains(teacher.getSysID()));
                        parent.addSubItem(object);
                    }
                }
                mSendingObjectTypes.add(parent);
            }
        }

        // Passed as a separate list, so mSendingObjectTypes keeps only type rows whatever the
        // adapter does with its own list.
        mAdapter.setNewData(new ArrayList<MultiItemEntity>(mSendingObjectTypes));
        // Only the first checked type is expanded. Because nothing was expanded before it, index i
        // is still its adapter position; the break keeps later positions from shifting.
        for (int i = 0; i < mSendingObjectTypes.size(); i++) {
            if (mSendingObjectTypes.get(i).isChecked()) {
                mAdapter.expand(i);
                break;
            }
        }
    }

    /**
     * The kind of a sending-object type (ExpChildMsgSendingObject.iALL, iClasses, iTeacher,
     * iStudent) is its pick-list KeyItem; 0 for any other key.
     */
    private int getSendingObjectKind(StdPickListVirtual type) {
        String keyItem = type.getKeyItem();
        if (String.valueOf(ExpChildMsgSendingObject.iALL).equals(keyItem)) {
            return ExpChildMsgSendingObject.iALL;
        } else if (String.valueOf(ExpChildMsgSendingObject.iClasses).equals(keyItem)) {
            return ExpChildMsgSendingObject.iClasses;
        } else if (String.valueOf(ExpChildMsgSendingObject.iTeacher).equals(keyItem)) {
            return ExpChildMsgSendingObject.iTeacher;
        } else if (String.valueOf(ExpChildMsgSendingObject.iStudent).equals(keyItem)) {
            return ExpChildMsgSendingObject.iStudent;
        }
        // A null or unknown KeyItem gives 0. That type then gets no children, and saveMessage
        // requires no checked objects for it.
        return 0;
    }

    /**
     * A message has one sending-object type: selecting one clears the others and their checked
     * objects.
     */
    private void selectSendingObjectType(ExpParentPickList selected) {
        // Rows are compared by reference, since the selected row is one of these same objects.
        for (ExpParentPickList type : mSendingObjectTypes) {
            if (type != selected) {
                type.setChecked(false);
                if (type.getSubItems() != null) {
                    for (ExpChildMsgSendingObject object : type.getSubItems()) {
                        object.setChecked(false);
                    }
                }
            }
        }
        // Passing null, when a child's type was not found, clears every type and selects none.
        if (selected != null) {
            selected.setChecked(true);
        }
    }

    private ExpParentPickList getSendingObjectTypeOf(ExpChildMsgSendingObject object) {
        for (ExpParentPickList type : mSendingObjectTypes) {
            // Returns null when the object is under no type.
            if (type.getSubItems() != null && type.getSubItems().contains(object)) {
                return type;
            }
        }
        return null;
    }

    private ExpParentPickList getSelectedSendingObjectType() {
        for (ExpParentPickList type : mSendingObjectTypes) {
            // The first checked type is returned; selectSendingObjectType keeps at most one
            // checked.
            if (type.isChecked()) {
                return type;
            }
        }
        return null;
    }

    private StdPickListVirtual getSelectedCategory() {
        int position = mSpCategory.getSelectedItemPosition();
        // With no selection the spinner reports -1, and that, or a position past the list, gives
        // null, which saveMessage reports as no category.
        return position >= 0 && position < mCategories.size() ? mCategories.get(position) : null;
    }

    /**
     * The class ID for a class, the teacher ID for a teacher.
     */
    private Integer getObjectID(ExpChildMsgSendingObject object) {
        // The class wins if both are set, though upSendingObjectUI sets only one per row.
        if (object.getClasses() != null) {
            return object.getClasses().getSysID();
        }
        return object.getTeacher() != null ? object.getTeacher().getSysID() : null;
    }

    private void saveMessage() {
        // Checks run in the order subject, body, category, type; the first failure shows a toast
        // and stops the save.
        String subject = mEtSubject.getText().toString().trim();
        String bodyText = mEtBody.getText().toString().trim();
        StdPickListVirtual category = getSelectedCategory();
        ExpParentPickList type = getSelectedSendingObjectType();
        if (TextUtils.isEmpty(subject)) {
            showToast("请输入标题！");
            return;
        }
        if (TextUtils.isEmpty(bodyText)) {
            showToast("请输入内容！");
            return;
        }
        if (category == null) {
            showToast("请选择消息类别！");
            return;
        }
        if (type == null) {
            showToast("请选择发送对象！");
            return;
        }
        // Types that list classes or teachers need at least one of them checked.
        ArrayList<ExpChildMsgSendingObject> objects = new ArrayList<>();
        if (type.getSubItems() != null) {
            for (ExpChildMsgSendingObject object : type.getSubItems()) {
                if (object.isChecked()) {
                    objects.add(object);
                }
            }
        }
        int kind = getSendingObjectKind(type.getPickList());
        // For example, the all type has no children and passes with an empty objects list.
        if ((kind == ExpChildMsgSendingObject.iClasses || kind == ExpChildMsgSendingObject.iTeacher) && objects.isEmpty()) {
            showToast("请选择发送对象！");
            return;
        }

        // Placed after validation and before the dialog, so a click while a save runs is silently
        // ignored.
        if (mTaskSaveMessage != null && mTaskSaveMessage.getStatus() != CustomAsyncTask.Status.FINISHED) {
            return;
        }

        int userID = PreferencesUtils.getUserID();
        Date now = new Date();
        // Edits the loaded message object itself. A new message gets a fresh object whose creator
        // fields are set, because it has no SysID yet.
        StdMessagesVirtual msg = getMessage() != null ? getMessage() : new StdMessagesVirtual();
        if (msg.getSysID() == null) {
            msg.setCreatedBy(userID);
            msg.setCreatedTime(now);
            msg.setActive(true);
        }
        // Category and sending-object type are stored as the pick-list entries' IDs.
        Integer oldTypeID = msg.getSendingObjectType();
        msg.setSubject(subject);
        // For example, a loaded "<p>Hi</p>" shows as "Hi" and, if left unchanged, is saved as
        // "<p>Hi</p>"; edited to "Hi" and "all" on two lines, it is saved as "Hi<br/>all".
        msg.setMessageBody(mOriginalBody != null && bodyText.equals(mOriginalBodyText) ? mOriginalBody : toHtml(bodyText));
        msg.setMessageCategory(category.getSysID());
        msg.setSendingObjectType(type.getPickList().getSysID());
        msg.setUpdatedBy(userID);
        msg.setUpdatedTime(now);

        // Rows the message already had for an object are sent back as they are while the type is
        // unchanged; the others are new rows.
        ArrayList<EduMessageRelatedToObjectVirtual> oldRelated = null;
        // For example, when the type changed from classes to teachers, oldRelated stays null and
        // every row is built new.
        if (mMessageDetails != null && oldTypeID != null && oldTypeID.equals(msg.getSendingObjectType())) {
            oldRelated = mMessageDetails.getEduMessageRelatedToObject();
        }
        ArrayList<EduMessageRelatedToObjectVirtual> related = new ArrayList<>();
        for (ExpChildMsgSendingObject object : objects) {
            Integer objectID = getObjectID(object);
            EduMessageRelatedToObjectVirtual row = null;
            if (oldRelated != null) {
                for (EduMessageRelatedToObjectVirtual old : oldRelated) {
                    // Old rows are matched by ObjectID. Objects no longer checked get no row in
                    // the list sent.
                    if (objectID != null && objectID.equals(old.getObjectID())) {
                        row = old;
                        break;
                    }
                }
            }
            if (row == null) {
                row = new EduMessageRelatedToObjectVirtual();
                // MessageID stays null for a new message.
                row.setMessageID(msg.getSysID());
                row.setObjectID(objectID);
                row.setCreatedBy(userID);
                row.setCreatedTime(now);
            }
            related.add(row);
        }

        // This is the same list as mAttachments, so the MessageID and upload paths set below stay
        // on its entries.
        final ArrayList<StdMessageAttachments> attachments = mAttachments;
        for (StdMessageAttachments attachment : attachments) {
            attachment.setMessageID(msg.getSysID());
        }

        final MessageDetailsVirtual details = new MessageDetailsVirtual();
        details.setStdMessages(msg);
        details.setEduMessageRelatedToObject(related);
        details.setAttachments(attachments);

        // Every outcome ends in onPostExecute, which dismisses this dialog.
        showLoadingDialog("发送中...");
        mTaskSaveMessage = new CustomAsyncTask() {
            @Override
            protected Object doInBackground(Object[] params) {
                // Null is not a Boolean, so onPostExecute reports failure.
                if (!IsNetWorkConnected()) {
                    return null;
                }
                // Files added in AttachmentActivity only have a local path: they are uploaded
                // first and get the server path.
                for (StdMessageAttachments attachment : attachments) {
                    // An entry uploaded on an earlier, failed try already has its FilePath, so a
                    // retry skips it.
                    if (!TextUtils.isEmpty(attachment.getLocalPath()) && TextUtils.isEmpty(attachment.getFilePath())) {
                        File file = new File(attachment.getLocalPath());
                        byte[] fileBytes = CommonHelper.File2byte(file);
                        String fileSuffixes = "." + FileUtils.getFormatName(file.getName());
                        HttpResponseMessage<Boolean, String> response = stdSystemBLL.UploadFile(fileBytes, fileSuffixes, FileCategory.Messages);
                        if (response != null && Boolean.TRUE.equals(response.getContent())) {
                            attachment.setFilePath(response.getExtraContent());
                        } else {
                            // The first failed upload stops the save; files uploaded before it
                            // keep their server path.
                            return false;
                        }
                    }
                }
                ArrayList<MessageDetailsVirtual> settingList = new ArrayList<>();
                settingList.add(details);
                // Only a Boolean true result counts as success in onPostExecute.
                return stdMessagesBLL.SettingTeacherManageMessages(settingList);
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                dismissLoadingDialog();
                if (o instanceof Boolean && (Boolean) o) {
                    showToast("发送成功！");
                    finish();
                } else {
                    showToast("发送失败，请重试！");
                }
            }
        };
        AddTask(mTaskSaveMessage);
        ExecutePendingTask();
    }

    /**
     * The body is stored as HTML: the typed text is escaped and its line breaks become <br/>.
     */
    private static String toHtml(String text) {
        // For example, "a<b" and "c" on two lines becomes "a&lt;b<br/>c".
        return TextUtils.htmlEncode(text).replace("\n", "<br/>");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the current list.
        if (requestCode == AttachmentActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            Serializable attachments = data.getSerializableExtra(AttachmentActivity.RESULT_DATA_KEY);
            // Only the container type is tested; the entries are taken as StdMessageAttachments.
            if (attachments instanceof ArrayList) {
                mAttachments = (ArrayList<StdMessageAttachments>) attachments;
                updateAttachmentsUI();
            }
        }
    }

    /**
     * Returned by doInBackground. details stays null for a new message, and onPostExecute accepts
     * null in any field.
     */
    private static class LoadResult {
        private MessageDetailsVirtual details;
        private ArrayList<StdPickListVirtual> categories;
        private ArrayList<StdPickListVirtual> sendingObjectTypes;
        private ArrayList<EduClassesVirtual> classes;
        private ArrayList<StdTeachersVirtual> teachers;
    }
}
