/*
 * Displays the details of one course. onCreate sets up the toolbar, reads the majoring rule,
 * module rule and course ids from the launching intent, and queues a TaskCourseDetail through the
 * base class's AddTask and ExecutePendingTask. The task fetches the detail from
 * EduCoursePropertyBLL on a background thread. Back on the UI thread, it writes each field into
 * its injected TextView and uses the shared "nothing" string wherever a value is absent. Injection
 * in onCreate must run before any TextView is touched, because the fields stay null until
 * x.view().inject fills them.
 */
package fenlatro.oep.module.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncTask;
import fenlatro.oep.bll.EduCoursePropertyBLL;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.guangdong.yangjiang.production.R;
import fenlatro.oep.module.base.BaseActivity;

public class CourseInfoActivity extends BaseActivity

{
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(fenlatro.oep.R.id.tvCourseCredit)
    private TextView tvCourseCredit;

    @ViewInject(fenlatro.oep.R.id.tvCourseTypeName)
    private TextView tvCourseTypeName;

    @ViewInject(fenlatro.oep.R.id.tvRemark)
    private TextView tvRemark;

    @ViewInject(fenlatro.oep.R.id.course)
    private TextView tvCourseName;

    @ViewInject(fenlatro.oep.R.id.tvCourseNatureName)
    private TextView tvCourseNatureName;

    @ViewInject(fenlatro.oep.R.id.tvUpdatedTime)
    private TextView tvUpdatedTime;

    @ViewInject(fenlatro.oep.R.id.tvExamUnitName)
    private TextView tvExamUnitName;

    @ViewInject(fenlatro.oep.R.id.tvCertificationName)
    private TextView tvCertificationName;

    @ViewInject(fenlatro.oep.R.id.tvActualKickoffYear)
    private TextView tvActualKickoffYear;

    private EduCoursePropertyVirtual mCourse = new EduCoursePropertyVirtual();
    /**
     * All three ids are 0 when a key is absent from the bundle, because Bundle.getInt returns 0
     * for missing keys.
     */
    private int mMajoringRuleId;
    private int mModuleRuleId;
    private int mCourseId;
    /**
     * onCreate uses this to tell whether a load is already running, and it is replaced whenever a
     * fresh task is queued.
     */
    private TaskCourseDetail taskCourseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(fenlatro.oep.R.layout.activity_courseinfo);
        x.view().inject(this);
        tvTitle.setText(fenlatro.oep.R.string.course_infortitle);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(null);
        Intent intent = getIntent();
        // Ids may arrive wrapped in a "launchBundle" extra or directly as intent extras, and the
        // wrapped form is tried first.
        Bundle bandle = intent.getBundleExtra("launchBundle");
        if (bandle == null) {
            bandle = this.getIntent().getExtras();
        }
        if (bandle != null) {
            mMajoringRuleId = bandle.getInt("MajoringRuleId");
            mModuleRuleId = bandle.getInt("ModuleRuleId");
            mCourseId = bandle.getInt("CourseId");
        } else {
            // With no extras there are no ids, so no detail request is queued and the views keep
            // their layout text.
            return;
        }
        // A new task is created only when none exists or the previous one has finished, so a
        // second request does not start while one is still running.
        if (taskCourseDetail == null || taskCourseDetail.getStatus() == CustomAsyncTask.Status.FINISHED) {
            taskCourseDetail = new TaskCourseDetail();
            this.AddTask(taskCourseDetail);
            this.ExecutePendingTask();
        }
    }

    private class TaskCourseDetail extends CustomAsyncTask {

        @Override
        protected Object doInBackground(Object... args) {
            EduCoursePropertyBLL service = new EduCoursePropertyBLL();
            // Without a connection the task returns null instead of calling the service, and
            // onPostExecute treats that like a failed load.
            if (IsNetWorkConnected()) {
                return service.GetCourseDetail("" + mMajoringRuleId, "" + mModuleRuleId, ""
                        + mCourseId);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            mCourse = (EduCoursePropertyVirtual) result;
            // The finished task is removed from the base class's task list before any branch, so
            // this also happens on the null path.
            RemoveTask(this);
            // A null result leaves every view unchanged, and the replacement task is only added
            // here, not executed.
            if (mCourse == null) {
                // queue a fresh task so the detail can be loaded again later
                taskCourseDetail = new TaskCourseDetail();
                AddTask(taskCourseDetail);
                return;
            }

            // The course name falls back to "nothing" only when it is null, so an empty name shows
            // as empty text. The name fields below treat an empty value as missing too.
            if (mCourse.getCourseName() != null) {
                tvCourseName.setText(mCourse.getCourseName().toString().trim());
            } else {
                tvCourseName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }

            // The remark is converted from HTML and shown only when the conversion gives a
            // non-null result. The conversion runs twice, once for the test and once for the text.
            if (mCourse.getRemark() != null
                    && CommonConvertor.HtmlToString(mCourse.getRemark().trim()) != null) {
                tvRemark.setText(CommonConvertor.HtmlToString(mCourse.getRemark().trim()));
            } else {
                tvRemark.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            if (mCourse.getCourseCredit() != null) {
                tvCourseCredit.setText(mCourse.getCourseCredit().toString().trim());
            } else {
                tvCourseCredit.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            if (mCourse.getCourseTypeName() != null && !mCourse.getCourseTypeName().isEmpty()) {
                tvCourseTypeName.setText(mCourse.getCourseTypeName().toString().trim());
            } else {
                tvCourseTypeName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            if (mCourse.getCourseNatureName() != null && !mCourse.getCourseNatureName().isEmpty()) {
                tvCourseNatureName.setText(mCourse.getCourseNatureName().toString().trim());
            } else {
                tvCourseNatureName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            if (mCourse.getExamUnitName() != null && !mCourse.getExamUnitName().isEmpty()) {
                tvExamUnitName.setText(mCourse.getExamUnitName().toString().trim());
            } else {
                tvExamUnitName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            if (mCourse.getCertificationName() != null
                    && !mCourse.getCertificationName().isEmpty()) {
                tvCertificationName.setText(mCourse.getCertificationName().toString().trim());
            } else {
                tvCertificationName.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            // The pattern shows the date with 24-hour time down to minutes, without seconds.
            if (mCourse.getUpdatedTime() != null) {
                tvUpdatedTime.setText(CommonConvertor.DateTimeToString(mCourse.getUpdatedTime(),
                        "yyyy-MM-dd HH:mm"));
            } else {
                tvUpdatedTime.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
            // The year and the month name must both be present. A positive year is shown as the
            // year, the character 年 and the month name run together. A year of 0 or less shows the
            // "course not offered" text.
            if (mCourse.getCourseRelatedToModuleRuleActualKickoffYear() != null
                    && mCourse.getCourseRelatedToModuleRuleActualKickoffMonthName() != null) {
                if (mCourse.getCourseRelatedToModuleRuleActualKickoffYear() > 0) {
                    tvActualKickoffYear
                            .setText(mCourse.getCourseRelatedToModuleRuleActualKickoffYear() + "年"
                                    + mCourse.getCourseRelatedToModuleRuleActualKickoffMonthName());
                } else {
                    tvActualKickoffYear.setText(getBaseContext().getString(
                            fenlatro.oep.R.string.course_not_offered));
                }
            } else {
                tvActualKickoffYear.setText(getBaseContext().getString(fenlatro.oep.R.string.nothing));
            }
        }
    }
}
