/*
 * Drives a teacher's practice-course work through Robolectric screens. The first two tests start a
 * stub server over a per-test copy of the seeded data, point the app at it and log in as teacher
 * 301. They then walk from the grouping screen to a group's members, the coaching schedule, one
 * member's evaluation details, the paper-topic editor and the score popup. Each screen is started
 * from the Intent its predecessor fired, so the taps must come in this order. Saves are checked by
 * reading the stub's JSON tables back from disk, and the last test scripts the in-process `server`
 * to fail the grouping call instead.
 */
package fenlatro.oep.module.oep.course.practiceCourse.teacher;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.RefreshListLayout;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher's practice course groups by evaluation type, a group's members and a member's score. */
public class PracticeCourseTeacherJobTest extends AppTestBase {

    /**
     * The list is a RefreshListLayout wrapping a RecyclerView, and the adapter cast is unchecked,
     * so callers cast the items of getData() themselves.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList().getAdapter();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_title)).getText().toString();
    }

    private static View list(Activity activity) {
        return ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList();
    }

    /**
     * Every whitespace character is removed, not only the formatting between tokens, which is why
     * the searches below use "BudgetcontrolinSMEs" and compact keys such as
     * "\"PreTeacherScore\":85".
     */
    private static String stored(File table) throws Exception {
        return new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
    }

    @Test
    public void teacherOpensHisGroupsMemberAndScoresThePaper() throws Exception {
        // The stub serves this directory and writes saves into it, so the tables read back later
        // are this test's own copy.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        // finally stops the stub even when an assertion or a wait fails.
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            PracticeCourseGroupingActivity screen = start(PracticeCourseGroupingActivity.class);
            // Both checks are needed because the level rows can exist while their courses are
            // still null, as the no-groups test shows, so a non-empty list alone would race the
            // course load.
            await(() -> !adapter(screen).getData().isEmpty()
                    && ((PracticeCourseGroupingActivity.MajoringLevelEntity) adapter(screen).getData().get(0)).getCourses() != null);
            assertEquals("辅导评分", title(screen));
            // Rows nest three deep: a level row holds recCourse, and each course row holds
            // recCourseGroups.
            View courses = row(list(screen), 0).findViewById(R.id.recCourse);
            assertEquals(1, rows(courses).size());
            assertEquals("毕业论文【2102】", rowText(courses, 0, R.id.tvCourseName));
            View groups = row(courses, 0).findViewById(R.id.recCourseGroups);
            assertEquals("论文二组", rowText(groups, 1, R.id.tvCourseGroupName));

            // This taps group 0, not the 论文二组 row checked at index 1.
            tap(row(groups, 0));
            PracticeCourseGroupMembersActivity members = start(PracticeCourseGroupMembersActivity.class, nextStarted(screen));
            await(() -> adapter(members).getData().size() == 2);
            assertEquals("Li Ming", rowText(list(members), 0, R.id.tvStudentName));
            // Score and grade share one TextView, split by a newline, so 88.0 and 良好 are checked
            // together.
            assertEquals("88.0分\n良好", rowText(list(members), 1, R.id.tvScore));
            // The 补考 label must be both shown and set, so a hidden view holding the text fails.
            assertTrue("a retaking member shows 补考", row(list(members), 1).findViewById(R.id.tvIsRetake).isShown() && "补考".equals(rowText(list(members), 1, R.id.tvIsRetake)));

            // The group's coaching schedule: its two sessions among the teacher's timetable (TeacherCurriculumSchedule.json).
            tap(members.findViewById(R.id.tv_condition));
            PracticeCourseScheduleActivity coaching = start(PracticeCourseScheduleActivity.class, nextStarted(members));
            await(() -> adapter(coaching).getData().size() == 2);
            // After the count first reaches 2, settle lets later work run, and the count is
            // checked again so that an extra load cannot pass unseen.
            settle();
            assertEquals(2, adapter(coaching).getData().size());
            above(coaching.findViewById(R.id.tvCourseName), list(coaching));
            assertTrue(rowText(list(coaching), 0, R.id.tvFuDaoFangShi).startsWith("辅导方式：【面授】"));

            // The members screen is still live after the schedule was opened from it, so its row 0
            // can be tapped here.
            tap(row(list(members), 0));
            PracticeCourseMemberEvaluationDetailsActivity details = start(PracticeCourseMemberEvaluationDetailsActivity.class, nextStarted(members));
            await(() -> adapter(details).getData().size() == 1);
            above(details.findViewById(R.id.tvCourseName), list(details));

            // Setting the member's paper topic.
            tap(details.findViewById(R.id.img_filter));
            PracticeCourseSettingPaperActivity paper = start(PracticeCourseSettingPaperActivity.class, nextStarted(details));
            ((EditText) paper.findViewById(R.id.etPaper)).setText("Budget control in SMEs");
            tap(paper.findViewById(R.id.tvSubmitPaper));
            File papers = new File(data, "PracticeMemberEvaluation.json");
            // Matching on the whole table text alone would not tie the topic to a member, so the
            // regex below picks out the one brace-free object holding the topic.
            await(() -> stored(papers).contains("BudgetcontrolinSMEs"));
            Matcher saved = Pattern.compile("\\{[^{}]*BudgetcontrolinSMEs[^{}]*\\}").matcher(stored(papers));
            // Because [^{}]* cannot cross a brace, TeacherID 301 and StudentID 201 must sit in the
            // same record as the topic, not in a neighbouring one.
            assertTrue(stored(papers), saved.find() && saved.group().contains("\"TeacherID\":301") && saved.group().contains("\"StudentID\":201"));
            await(paper::isFinishing);

            View evaluate = details.findViewById(R.id.divEvaluation);
            // A raw DOWN then UP pair is fed straight to onTouchEvent, so the view's own touch
            // handling sees a whole press.
            evaluate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            evaluate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            // The score editor is a PopupWindow, not a dialog, so it is found through the
            // application shadow's latest popup.
            await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.etScore)).setText("85");
            tap(popup.findViewById(R.id.tvSubmit));
            File table = new File(data, "TeacherPracticeEvaluations.json");
            // exists() comes first because stored() reads with Files.readAllBytes, which throws
            // while the table has not been written yet.
            await(() -> table.exists() && stored(table).contains("\"PreTeacherScore\":85"));
            // PreTeacherEvaluatingBy must be 301, the teacher id given to loginAsTeacher.
            assertTrue(stored(table), stored(table).contains("\"sysID\":1") && stored(table).contains("\"PreTeacherEvaluatingBy\":301"));
            await(details::isFinishing);
        } finally {
            stub.stop();
        }
    }

    /** A member already marked 缺考 opens the score popup with 缺考 ticked; unticking it brings back his grade and score. */
    @Test
    public void untickingAbsentBringsBackTheGradeAndScore() throws Exception {
        // The seed copy is edited before the stub starts, so the server serves the changed record
        // from its first request.
        File data = seedCopy();
        File evaluations = new File(data, "PracticeMemberEvaluation.json");
        // Li Ming's 毕业论文 evaluation: absent, yet graded 良好 (PickList sysID 32) with 86.5.
        Files.write(evaluations.toPath(), new String(Files.readAllBytes(evaluations.toPath()), StandardCharsets.UTF_8)
                .replaceFirst("\"IsAbsent\": false", "\"IsAbsent\": true, \"PreTeacherEvaluation\": 32, \"PreTeacherScore\": 86.5")
                .getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            PracticeCourseGroupingActivity screen = start(PracticeCourseGroupingActivity.class);
            await(() -> !adapter(screen).getData().isEmpty()
                    && ((PracticeCourseGroupingActivity.MajoringLevelEntity) adapter(screen).getData().get(0)).getCourses() != null);
            // Same path as the first test in one step: level 0, course 0, group 0.
            tap(row(row(row(list(screen), 0).findViewById(R.id.recCourse), 0).findViewById(R.id.recCourseGroups), 0));
            PracticeCourseGroupMembersActivity members = start(PracticeCourseGroupMembersActivity.class, nextStarted(screen));
            await(() -> adapter(members).getData().size() == 2);
            tap(row(list(members), 0));
            PracticeCourseMemberEvaluationDetailsActivity details = start(PracticeCourseMemberEvaluationDetailsActivity.class, nextStarted(members));
            await(() -> adapter(details).getData().size() == 1);
            // With IsAbsent true the details screen shows 缺考 in place of the stored 86.5.
            assertEquals("缺考", ((TextView) details.findViewById(R.id.tvScore)).getText().toString());

            View evaluate = details.findViewById(R.id.divEvaluation);
            evaluate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            evaluate.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            await(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            View popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            CheckBox absent = popup.findViewById(R.id.cbAbsent);
            assertTrue("缺考 is ticked", absent.isChecked());
            // Unticking must restore the stored values, so the field shows "86.5" exactly as saved
            // and grade 32 shows by name as 良好.
            tap(absent);
            assertFalse(absent.isChecked());
            assertEquals("86.5", ((EditText) popup.findViewById(R.id.etScore)).getText().toString());
            assertEquals("良好", ((TextView) popup.findViewById(R.id.tvEvaluationName)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void noGroupsStillOffersUndergraduateAndJuniorPages() {
        // No stub is started here, so the calls go to the scripted `server`.
        loginAsTeacher(7, 70);
        server.fail("GetTeacherPracticeGroupingAllListWhere", "none");
        PracticeCourseGroupingActivity screen = start(PracticeCourseGroupingActivity.class);
        // Both level rows (本科 first) are still listed after the grouping call fails, only without
        // courses.
        await(() -> adapter(screen).getData().size() == 2);
        PracticeCourseGroupingActivity.MajoringLevelEntity first = (PracticeCourseGroupingActivity.MajoringLevelEntity) adapter(screen).getData().get(0);
        assertEquals("本科", first.getMajoringLevelName());
        assertEquals(null, first.getCourses());
    }
}
