/*
 * Lets the user create a chapter note or edit and delete an existing one, then reports the outcome
 * to the caller through the activity result. initView picks the mode from the intent extras: a
 * serialized ChapterNote means edit mode, with the fields filled in and the delete icon shown;
 * otherwise the mode is new. The save icon checks the trimmed subject and text and calls
 * SettingUserChapterNotes, after a confirm dialog in edit mode; the delete icon asks for
 * confirmation and calls RemoveUserChapterNotes. Each runs a CustomAsyncTask against
 * EduChapterNotesBLL, whose onPostExecute shows a toast and, on success, sets result 1, 2 or 3 and
 * finishes.
 */
package fenlatro.oep.module.oep.chapter.chapterNote;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.HtmlHelper;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduChapterNotesBLL;
import fenlatro.oep.entity.EduChapterNotes;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.SharedPreferencesHelper;

/**
 * 类描述：笔记界面
 */
public class EditNoteActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.et_subject)
    private EditText et_subject;
    @ViewInject(R.id.et_text)
    private EditText et_text;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter)
    private ImageView img_filter;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition)
    private ImageView img_condition;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView title_tv;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;

    private TaskSettingUserChapterNotes taskSettingUserChapterNotes;
    private TaskRemoveUserChapterNotes taskRemoveUserChapterNotes;
    /**
     * Non-null only in edit mode; its SysID identifies the record to overwrite or delete.
     */
    private EduChapterNotesVirtual ChapterNote = null;
    /**
     * Starts at 0 and is set by initView to state_new or state_change. With no extras at all it
     * stays 0, so the save branch in onClick matches neither state and sends nothing.
     */
    private int flag_state = 0;
    /**
     * Fixed mode values compared against flag_state. After a successful save, state_new also
     * selects result code 3 and state_change selects result code 2.
     */
    private int state_new = 1;
    private int state_change = 2;
    private EduChapterNotesBLL bll;
    /**
     * Trimmed copies of the stored notes and subject, used to fill the editors in edit mode.
     */
    private String oldText = "";
    private String oldSubject = "";
    private int ChapterID;
    /**
     * Written to CreatedBy on save. It is 0 when the stored user settings, or any link down to the
     * user's SysID, is missing.
     */
    private int iUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editnote);
        x.view().inject(this);
        bll = new EduChapterNotesBLL();
        // The settings are read back from shared preferences as a nested generic type, so a type
        // token carries UserSettingInfo<UserDetailsVirtual> for deserialization.
        UserSettingInfo<UserDetailsVirtual> userSettingInfo = (UserSettingInfo<UserDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>() {
        }.getType());
        if (userSettingInfo != null && userSettingInfo.getUserInfo() != null && userSettingInfo.getUserInfo().getStdUsers() != null
                && userSettingInfo.getUserInfo().getStdUsers().getSysID() != null) {
            iUserId = userSettingInfo.getUserInfo().getStdUsers().getSysID();
        } else {
            iUserId = 0;
        }
        initView();

    }

    private void initView() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        title_tv.setText("");
        // img_filter serves as the save button and img_condition as the delete button. Only save
        // is shown here; delete is shown and wired only once an existing note is loaded, so
        // RemoveUserChapterNotes never runs without a ChapterNote.
        img_filter.setImageResource(R.drawable.note_save);
        img_condition.setImageResource(R.drawable.note_delect);
        img_filter.setVisibility(View.VISIBLE);
        img_filter.setOnClickListener(this);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // ChapterID is read in both modes; getInt returns 0 when the key is absent.
            ChapterID = bundle.getInt("ChapterID");
            if (bundle.getSerializable("ChapterNote") != null) {
                flag_state = state_change;
                ChapterNote = (EduChapterNotesVirtual) bundle.getSerializable("ChapterNote");
                if (ChapterNote != null) {
                    oldText = ChapterNote.getNotes() != null ? ChapterNote.getNotes().toString().trim() : "";
                    oldSubject = ChapterNote.getSubject() != null ? ChapterNote.getSubject().toString().trim() : "";
                    if (ChapterNote.getSubject() != null)
                        et_subject.setText(oldSubject);
                    // The stored notes text is handed to CommonHelper.HtmlToString together with
                    // an accessor that reads and writes et_text, so the helper fills the editor
                    // rather than this method calling setText directly.
                    CommonHelper.HtmlToString(this, new HtmlHelper.HtmlAccessor() {
                        @Override
                        public CharSequence getText() {
                            return et_text.getText();
                        }

                        @Override
                        public void setText(CharSequence charSequence) {
                            et_text.setText(charSequence);
                        }
                    }, oldText);
                    img_condition.setVisibility(View.VISIBLE);
                    img_condition.setOnClickListener(this);
                }
            } else {
                flag_state = state_new;
            }
        }
    }

    private void SettingUserChapterNotes(String noteTab, String noteContent) {
        // While a save task is pending or running, another tap is ignored without any feedback.
        if (taskSettingUserChapterNotes == null || taskSettingUserChapterNotes.getStatus() == CustomAsyncTask.Status.FINISHED) {
            // One note is sent as a single-element list. Only edit mode sets SysID, so a new note
            // is sent without one; subject and notes are the trimmed plain strings taken from the
            // editors.
            ArrayList<EduChapterNotes> lstData = new ArrayList<>();
            EduChapterNotes eduChapterNotes = new EduChapterNotes();
            if (flag_state == state_change)
                eduChapterNotes.setSysID(ChapterNote.getSysID());
            eduChapterNotes.setChapterID(ChapterID);
            eduChapterNotes.setSubject(noteTab);
            eduChapterNotes.setNotes(noteContent);
            eduChapterNotes.setCreatedBy(iUserId);
            lstData.add(eduChapterNotes);

            taskSettingUserChapterNotes = new TaskSettingUserChapterNotes(lstData);
            this.AddTask(taskSettingUserChapterNotes);
            this.ExecutePendingTask();
        }
    }

    private void RemoveUserChapterNotes() {
        if (taskRemoveUserChapterNotes == null || taskRemoveUserChapterNotes.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskRemoveUserChapterNotes = new TaskRemoveUserChapterNotes();
            this.AddTask(taskRemoveUserChapterNotes);
            this.ExecutePendingTask();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case fenlatro.oep.guangdong.yangjiang.production.R.id.img_filter:
                // 保存笔记
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
                }
                final String mSubject = et_subject.getText().toString().trim();
                final String mText = et_text.getText().toString().trim();
                // Validation runs on trimmed text, so a subject or body of only spaces counts as
                // empty and blocks the save with a toast. The subject is checked first.
                if (TextUtils.isEmpty(mSubject)) {
                    Toast.makeText(this,"标题不能为空哦",Toast.LENGTH_SHORT).show();
                }else if (TextUtils.isEmpty(mText)) {
                    Toast.makeText(this,"内容不能为空哦",Toast.LENGTH_SHORT).show();
                }else {
                    if (flag_state == state_new) {
                        SettingUserChapterNotes(mSubject, mText);
                    } else if (flag_state == state_change) {
                        // Edit mode asks for confirmation because the save overwrites the stored
                        // note. The saved values are the final strings captured when the icon was
                        // tapped.
                        new AlertDialog.Builder(this).setTitle("").setMessage("保存将覆盖之前的笔记,是否对笔记进行保存？")
                                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        SettingUserChapterNotes(mSubject, mText);
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    }
                }
                break;
            case fenlatro.oep.guangdong.yangjiang.production.R.id.img_condition: // 删除笔记
                // Deletion always asks first: only the positive button starts the task, and cancel
                // just closes the dialog.
                new AlertDialog.Builder(this).setTitle("").setMessage("删除后将不能恢复,是否对笔记进行删除？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                RemoveUserChapterNotes();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    /**
     * Unlike onClick, this dialog checks the fields only after the user picks save. Its cancel
     * button closes the activity without saving and without setting a result.
     */
    private void showAlertDialog() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(et_text.getWindowToken(), 0);
        }
        final String mSubject = et_subject.getText().toString().trim();
        final String mText = et_text.getText().toString().trim();
        new AlertDialog.Builder(this).setTitle("").setMessage("是否对笔记进行保存？")
                .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (TextUtils.isEmpty(mSubject)) {
                            Toast.makeText(EditNoteActivity.this,"标题不能为空哦",Toast.LENGTH_SHORT).show();
                        }else if (TextUtils.isEmpty(mText)) {
                            Toast.makeText(EditNoteActivity.this,"内容不能为空哦",Toast.LENGTH_SHORT).show();
                        }else {
                            SettingUserChapterNotes(mSubject, mText);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();

    }

    /**
     * Holds the list built by SettingUserChapterNotes and passes it to the BLL on the background
     * thread.
     */
    private class TaskSettingUserChapterNotes extends CustomAsyncTask {
        private ArrayList<EduChapterNotes> lsEntity;

        public TaskSettingUserChapterNotes(ArrayList<EduChapterNotes> lsEntity) {
            this.lsEntity = lsEntity;
        }

        @Override
        protected Object doInBackground(Object[] o) {
            return bll.SettingUserChapterNotes(lsEntity);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // The BLL result is read as a Boolean. True sets the result code and finishes; false
            // shows a plain failure message; null shows a try-later message. In both failure cases
            // the activity stays open so the user can try again.
            Boolean flag = (Boolean) result;
            String msg = "";
            if (flag != null) {
                if (flag) {
                    msg = "保存笔记成功";
                    // Result 3 for a new note and 2 for an edit both make ChapterNoteFragment
                    // reload its list.
                    if (flag_state == state_new) {
                        setResult(3);
                    } else {
                        setResult(2);
                    }
                    finish();
                } else {
                    msg = "保存笔记失败";
                }
            } else {
                msg = "保存笔记失败，请稍后再试";
            }
            if (!Objects.equals(msg, ""))
                Toast.makeText(EditNoteActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    private class TaskRemoveUserChapterNotes extends CustomAsyncTask {

        @Override
        protected Object doInBackground(final Object[] o) {
            // The result is returned boxed, so a null return from the delete call reaches
            // onPostExecute and counts as a failure.
            return bll.RemoveUserChapterNotes(ChapterNote.getSysID());
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Success sets result 1 so the caller reloads, then finishes. Any other result keeps
            // the screen open with its fields intact.
            Boolean flag = (Boolean) result;
            String msg = "";
            if (flag != null && flag) {
                msg = "删除成功";
                setResult(1);
                finish();
            } else {
                msg = "删除失败";
            }
            Toast.makeText(EditNoteActivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
