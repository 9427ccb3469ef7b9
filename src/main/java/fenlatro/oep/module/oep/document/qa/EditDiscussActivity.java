/*
 * Lets the user write a new question on a document, or edit an existing one, in a text box capped
 * at 800 characters, and optionally pick a target teacher in a separate picker activity. Opening
 * with a "QA" extra switches on edit mode: the text and teacher are prefilled and the teacher can
 * no longer be changed. Tapping publish copies the text into mContent and asks for confirmation;
 * confirming runs a background task that sends one EduQA record through EduQABLL. On success the
 * activity returns result code 2 (edit, with content and position) or 3 (new) and finishes; on
 * failure it stays open with a toast.
 */
package fenlatro.oep.module.oep.document.qa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.R;
import fenlatro.oep.bll.EduQABLL;
import fenlatro.oep.entity.EduQA;
import fenlatro.oep.entity.EduQAVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.module.oep.mateAlumni.Teacher_TeachermateAlumniActivity;
import fenlatro.oep.utils.SharedPreferencesHelper;

public class EditDiscussActivity extends BaseActivity implements View.OnClickListener {
    @org.xutils.view.annotation.ViewInject(R.id.tvWordCount)
    private TextView tvWordCount;
    @org.xutils.view.annotation.ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView tvCondition;
    @org.xutils.view.annotation.ViewInject(R.id.et_content)
    private EditText etContent;
    @org.xutils.view.annotation.ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @org.xutils.view.annotation.ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tvTitle;
    @org.xutils.view.annotation.ViewInject(R.id.llAppoint)
    private LinearLayout llAppoint;
    @org.xutils.view.annotation.ViewInject(R.id.tvAppoint)
    private TextView tvAppoint;
    @org.xutils.view.annotation.ViewInject(R.id.tvAppointTeacher)
    private TextView tvAppointTeacher;
    private TaskSettingDocumentQA taskSettingDocumentQA;
    /**
     * True only when the intent carries a "QA" extra; it chooses update versus create in the task
     * and blocks changing the teacher.
     */
    private Boolean mIsEdit = false;
    private EduQAVirtual mQA;
    /**
     * Character limit, used both by the counter text and by the watcher that trims input.
     */
    private int num = 800;
    /**
     * Snapshot of the text taken when publish is tapped; the task sends this value, not the live
     * contents of the box.
     */
    private String mContent;
    private int mDocumentID;
    private int mCourseID;
    private int mUserId;
    /**
     * Chosen target teacher, or null when none is set; it is filled from the edited record or from
     * the picker result.
     */
    private StdTeachersVirtual mTeachers;
    /**
     * Index of the edited item in the caller's list, handed back unchanged on a successful edit.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_editdiscuss);
        x.view().inject(this);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);

        tvTitle.setText("");
        tvWordCount.setText("0/" + num);
        Intent intent = getIntent();

        if (intent.getSerializableExtra("QA")!=null){
            mIsEdit = true;
            position = intent.getIntExtra("position",0);
            mQA = (EduQAVirtual) intent.getSerializableExtra("QA");
            // A target teacher ID of null or 0 means no teacher, so mTeachers stays null and the
            // label keeps its layout text.
            if (mQA.getTargetTeacherID()!=null&&mQA.getTargetTeacherID()!=0){
                mTeachers = new StdTeachersVirtual();
                mTeachers.setSysID(mQA.getTargetTeacherID());
                mTeachers.setTeacherName(mQA.getTargetTeacherName());
                tvAppointTeacher.setText(mQA.getTargetTeacherName()+"老师");
            }
            if (mQA!=null){
                etContent.setText(mQA.getContentText());
            }
        }
        mDocumentID  = intent.getIntExtra("DocumentID",0);
        mCourseID   = intent.getIntExtra("CourseID",0);
       // Reads the stored user settings; if any link in the chain is null, mUserId becomes 0, and
       // that 0 is sent as creator or updater.
       UserSettingInfo<UserDetailsVirtual> userInfo = (UserSettingInfo<UserDetailsVirtual>) SharedPreferencesHelper.GetSharedPreferences(new JSONTypeToken<UserSettingInfo<UserDetailsVirtual>>(){}.getType());
        if (userInfo != null && userInfo.getUserInfo() != null && userInfo.getUserInfo().getStdUsers() !=null && userInfo.getUserInfo().getStdUsers().getSysID() != null) {
            mUserId =  userInfo.getUserInfo().getStdUsers().getSysID();
        }
        else {
            mUserId = 0;
        }
        // Keeps the "n/800" counter in step with the text and trims input that goes past num.
        etContent.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the latest text so afterTextChanged can compare its length with the limit.
                lastText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                    tvWordCount.setText(s.length()+"/"+num);
                    selectionStart = etContent.getSelectionStart();
                    selectionEnd = etContent.getSelectionEnd();

                // Past the limit, the character before the cursor is deleted, together with any
                // selected range; typing an 801st character at the end removes it again and leaves
                // 800.
                if (lastText.length()> num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etContent.setText(s);
                    etContent.setSelection(tempSelection);
                }

            }
        });

        // The toolbar's condition text view serves as the publish button.
        tvCondition.setVisibility(View.VISIBLE);
        tvCondition.setText("发布");

        tvCondition.setOnClickListener(this);
        llAppoint.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned intent replaces the chosen teacher; returning with no data clears the choice
        // and shows the "not specified" label.
        if (data!=null){
            mTeachers = (StdTeachersVirtual) data.getSerializableExtra("Teachers");
            if (mTeachers!=null&&mTeachers.getTeacherName()!=null)
                tvAppointTeacher.setText(mTeachers.getTeacherName()+"老师");
        }else {
            mTeachers = null;
            tvAppointTeacher.setText("不指定");
        }
    }
    private void showAlertDialog() {
        // Hides the soft keyboard before the confirmation dialog appears.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (imm.isActive()){
            imm.hideSoftInputFromWindow(etContent.getWindowToken(),0);
        }

        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("确定发布？")
                .setPositiveButton("发布", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts a new submit only when none is running, so a second confirmation
                        // while a request is in flight is ignored.
                        if (taskSettingDocumentQA == null || taskSettingDocumentQA.getStatus() == CustomAsyncTask.Status.FINISHED) {
                            taskSettingDocumentQA = new TaskSettingDocumentQA();
                            AddTask(taskSettingDocumentQA);
                            ExecutePendingTask();
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Builds and sends the record in the background; onPostExecute then decides whether the
     * activity closes.
     */
    private class TaskSettingDocumentQA extends CustomAsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            EduQABLL bll = new EduQABLL();
            EduQA qa = new EduQA();
            // An edit sends only the existing SysID and the updater; a new post sets the creator,
            // with group and parent both 0.
            if (mIsEdit){
                qa.setSysID(mQA.getSysID());
                qa.setUpdatedBy(mUserId);
            }else {
                qa.setCreatedBy(mUserId);
                qa.setGroupID(0);
                qa.setParentID(0);
            }

            qa.setGeneratedID(mDocumentID);
            qa.setContentText(mContent);
            // The teacher ID is added only when a teacher with a non-null SysID has been chosen.
            if (mTeachers!=null&&mTeachers.getSysID()!=null)
            qa.setTargetTeacherID(mTeachers.getSysID());
            ArrayList<EduQA> list = new ArrayList<>();
            list.add(qa);
            // The BLL result is passed on as-is; onPostExecute casts it to Boolean.
            return bll.SettingDocumentQA(list);
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // null is reported as a network error and false as a plain failure; only true sets a
            // result and finishes. Every branch sets a non-empty message, so a toast always shows.
            Boolean b = (Boolean) result;
            String msg = "";
            if (b == null)
                msg = "网络错误,发布失败,请稍后再试";
            else if (!b)
                msg = "发布失败,请稍后再试";
            else {
                msg = "发布成功";


               // Code 2 carries the new text and the original position so the caller can update
               // that row; code 3 only signals that a new item exists.
               if (mIsEdit){
                   Intent intent = new Intent();
                   intent.putExtra("Content",mContent);
                   intent.putExtra("position",position);
                   setResult(2,intent);
               }
               else setResult(3);
                finish();
            }
            if (!msg.isEmpty()) {
                Toast.makeText(EditDiscussActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition:
                // Empty text is rejected with a toast; otherwise the text is captured before the
                // dialog, so edits made while the dialog is open are not sent.
                if (!etContent.getText().toString().isEmpty()){
                    mContent = etContent.getText().toString();
                    showAlertDialog();
                }else Toast.makeText(this,"提问内容不能为空哦",Toast.LENGTH_SHORT).show();
                break;
            case R.id.llAppoint:
                // In edit mode the target teacher is fixed, so the picker is not opened.
                if (mIsEdit)
                    Toast.makeText(this,"抱歉,编辑暂不支持修改指定教师",Toast.LENGTH_SHORT).show();
                else{
                    Intent intent = new Intent(this, Teacher_TeachermateAlumniActivity.class);
                    intent.putExtra("DocumentID",mDocumentID);
                    intent.putExtra("CourseID",mCourseID);
                    // Passes the current choice to the picker; onActivityResult handles any
                    // returned data without checking the request code 102.
                    intent.putExtra("Teachers",mTeachers);
                    startActivityForResult(intent,102);
                }
                break;
        }
    }


}
