/*
 * Adds, edits or deletes either a daily schedule or a work diary entry on one screen, chosen by
 * the intent's type. onCreate fills the form from the passed entry and wires the buttons; pickDate
 * writes into the shared Calendar mTime, which showTime displays and save reads. save and remove
 * each build a one-element list for the matching BLL inside setRequest's doInBackground. In
 * onPostExecute they finish with RESULT_OK only when the BLL reports success.
 */
package fenlatro.oep.module.oa.oaDailySchedule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.bll.OADailyScheduleBLL;
import fenlatro.oep.bll.OAWorkDiaryBLL;
import fenlatro.oep.entity.OADailySchedule;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PreferencesUtils;

/**
 * 编辑日程 / 编辑日志：extra "type" 1 edits a daily schedule (subject, content, date and time), type 2
 * a work diary (subject, content, date). The entry to edit comes as "OADailyScheduleVirtual" or
 * "OAWorkDiaryVirtual"; without it a new entry is added. An existing entry can also be deleted.
 * RESULT_OK is returned after a save or delete.
 */
public class EditDailyScheduleActivity extends BaseActivity {

    /**
     * Values of the intent extra "type". Only 2 selects the work diary; every other value,
     * including a missing extra, is handled as a daily schedule.
     */
    private static final int TYPE_DAILY_SCHEDULE = 1;
    private static final int TYPE_WORK_DIARY = 2;

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar mToolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition)
    private TextView mTvSave;
    @ViewInject(R.id.et_edit_schedule_subject)
    private EditText mEtSubject;
    @ViewInject(R.id.et_edit_schedule_content)
    private EditText mEtContent;
    @ViewInject(R.id.tv_edit_schedule_time)
    private TextView mTvTime;
    @ViewInject(R.id.btn_edit_schedule_delete)
    private Button mBtnDelete;

    private int mType;
    /**
     * At most one of these two is non-null: the one read for mType, and only when an entry was
     * passed for editing.
     */
    private OADailyScheduleVirtual mDailySchedule;
    private OAWorkDiaryVirtual mWorkDiary;
    /**
     * The single source of the date and time that is shown and saved. It starts at the moment the
     * screen is created, so a new entry, or an edited one without a date, defaults to now.
     */
    private final Calendar mTime = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_daily_schedule);
        x.view().inject(this);

        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(null);
        }

        mType = getIntent().getIntExtra("type", TYPE_DAILY_SCHEDULE);
        // isEdit drives the title, whether the delete button is shown, and so whether remove() can
        // be reached at all.
        boolean isEdit;
        if (mType == TYPE_WORK_DIARY) {
            mWorkDiary = (OAWorkDiaryVirtual) getIntent().getSerializableExtra("OAWorkDiaryVirtual");
            isEdit = mWorkDiary != null;
            mTvTitle.setText(isEdit ? "编辑日志" : "添加日志");
            if (isEdit) {
                mEtSubject.setText(mWorkDiary.getSubject());
                mEtContent.setText(mWorkDiary.getContent());
                if (mWorkDiary.getWorkDate() != null) {
                    mTime.setTime(mWorkDiary.getWorkDate());
                }
            }
        } else {
            mDailySchedule = (OADailyScheduleVirtual) getIntent().getSerializableExtra("OADailyScheduleVirtual");
            isEdit = mDailySchedule != null;
            mTvTitle.setText(isEdit ? "编辑日程" : "添加日程");
            if (isEdit) {
                mEtSubject.setText(mDailySchedule.getSubject());
                mEtContent.setText(mDailySchedule.getContent());
                if (mDailySchedule.getScheduleTime() != null) {
                    mTime.setTime(mDailySchedule.getScheduleTime());
                }
            }
        }
        // Called after mTime may have been replaced, so the label shows the entry's own date
        // rather than the creation time.
        showTime();

        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setOnClickListener(v -> save());
        mTvTime.setOnClickListener(v -> pickDate());
        // Hiding the button when adding keeps remove() from ever running with a null entry.
        mBtnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mBtnDelete.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定删除吗？")
                .setPositiveButton("确定", (dialog, which) -> remove())
                .setNegativeButton("取消", null)
                .show());
    }

    private void showTime() {
        // A diary shows only the date, a schedule shows the date and 24-hour time. For example,
        // hour 9 and minute 5 appear as 09:05 after the date.
        mTvTime.setText(CommonConvertor.DateTimeToString(mTime.getTime(),
                mType == TYPE_WORK_DIARY ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm"));
    }

    /**
     * Date first; a daily schedule then also asks for the time.
     */
    private void pickDate() {
        // The picker's month is 0-based like Calendar.MONTH, so it is passed in and stored back
        // unchanged.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            if (mType == TYPE_WORK_DIARY) {
                // Only the day changes. The hour and minute already in mTime stay in the saved
                // Date, even though the diary label hides them.
                mTime.set(year, month, dayOfMonth);
                showTime();
            } else {
                // The date is applied only inside the time callback, so cancelling the time dialog
                // leaves all of mTime, date included, as it was. The final true gives a 24-hour
                // picker, matching the HH pattern.
                new TimePickerDialog(this, (timeView, hourOfDay, minute) -> {
                    mTime.set(year, month, dayOfMonth);
                    mTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mTime.set(Calendar.MINUTE, minute);
                    // Seconds are zeroed so the saved time matches the minute that is shown.
                    mTime.set(Calendar.SECOND, 0);
                    showTime();
                }, mTime.get(Calendar.HOUR_OF_DAY), mTime.get(Calendar.MINUTE), true).show();
            }
        }, mTime.get(Calendar.YEAR), mTime.get(Calendar.MONTH), mTime.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // before any request starts.
        final String subject = mEtSubject.getText().toString().trim();
        final String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(subject)) {
            showToast("主题不能为空哦");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空哦");
            return;
        }
        // The time and user id are read before the request and captured as finals for the
        // background work.
        final Date time = mTime.getTime();
        final int userID = PreferencesUtils.getUserID();
        showLoadingDialog(R.string.loading);
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                if (mType == TYPE_WORK_DIARY) {
                    OAWorkDiary entity = new OAWorkDiary();
                    // When editing, SysID and CreatedBy come from the original entry. A new entry
                    // gets no SysID and has the current user as creator, while UpdatedBy is always
                    // the current user.
                    if (mWorkDiary != null) {
                        entity.setSysID(mWorkDiary.getSysID());
                        entity.setCreatedBy(mWorkDiary.getCreatedBy());
                    } else {
                        entity.setCreatedBy(userID);
                    }
                    entity.setUpdatedBy(userID);
                    entity.setSubject(subject);
                    entity.setContent(content);
                    entity.setWorkDate(time);
                    ArrayList<OAWorkDiary> lsEntity = new ArrayList<>();
                    lsEntity.add(entity);
                    return new OAWorkDiaryBLL().SettingOAWorkDiary(lsEntity);
                } else {
                    OADailySchedule entity = new OADailySchedule();
                    if (mDailySchedule != null) {
                        entity.setSysID(mDailySchedule.getSysID());
                        entity.setCreatedBy(mDailySchedule.getCreatedBy());
                        // The form has no fields for PreDay, PreHourse or Active, so the edited
                        // schedule's values are carried over; a new schedule is set active.
                        entity.setPreDay(mDailySchedule.getPreDay());
                        entity.setPreHourse(mDailySchedule.getPreHourse());
                        entity.setActive(mDailySchedule.getActive());
                    } else {
                        entity.setCreatedBy(userID);
                        entity.setActive(true);
                    }
                    entity.setUpdatedBy(userID);
                    entity.setSubject(subject);
                    entity.setContent(content);
                    entity.setScheduleTime(time);
                    ArrayList<OADailySchedule> lsEntity = new ArrayList<>();
                    lsEntity.add(entity);
                    return new OADailyScheduleBLL().SettingOADailySchedule(lsEntity);
                }
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                dismissLoadingDialog();
                // A non-null errorMsg returns false before the result is read. Every other path
                // returns true, whether or not the save worked.
                if (errorMsg != null) {
                    return false;
                }
                // The BLL result is read as a Pair whose first element is the success flag. A null
                // pair or a null flag counts as failure and keeps the screen open.
                Pair pair = (Pair) result;
                if (pair != null && pair.first != null && (Boolean) pair.first) {
                    showToast("保存成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("很抱歉,保存失败");
                }
                return true;
            }
        });
    }

    private void remove() {
        showLoadingDialog(R.string.loading);
        setRequest(new RequestAction() {
            @Override
            public Object doInBackground(Object params) {
                if (mType == TYPE_WORK_DIARY) {
                    ArrayList<OAWorkDiary> lsEntity = new ArrayList<>();
                    // The entry received in the intent is sent as it is. It is non-null here
                    // because delete is only shown when editing.
                    lsEntity.add(mWorkDiary);
                    return new OAWorkDiaryBLL().RemoveOAWorkDiary(lsEntity);
                } else {
                    ArrayList<OADailySchedule> lsEntity = new ArrayList<>();
                    lsEntity.add(mDailySchedule);
                    return new OADailyScheduleBLL().RemoveOADailySchedule(lsEntity);
                }
            }

            @Override
            public boolean onPostExecute(Object result, String errorMsg) {
                dismissLoadingDialog();
                if (errorMsg != null) {
                    return false;
                }
                // Here the result is a plain Boolean, not a Pair. Null or false shows the failure
                // toast and keeps the screen open.
                if (result != null && (Boolean) result) {
                    showToast("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("很抱歉,删除失败");
                }
                return true;
            }
        });
    }
}
