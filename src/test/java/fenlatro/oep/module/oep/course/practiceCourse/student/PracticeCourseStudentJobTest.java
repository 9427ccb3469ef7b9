/*
 * Checks the student's practice course screens: the session list with its evaluation details,
 * where the student comments on and uploads papers, and the retake enrollment list. All three
 * screens keep their list inside a `RefreshListLayout`, which `list` and `adapter` reach so tests
 * can read both rows and the raw items. The seeded tests run against the stub's data, with one of
 * them moving the plan's sign-up window around the current time. The scripted tests build a plan
 * and retakes to check list order, the request sent on enrollment, and the view shown when sign-up
 * is off.
 */
package fenlatro.oep.module.oep.course.practiceCourse.student;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduPracticeCourseRetakesVirtual;
import fenlatro.oep.entity.EduPracticePlansVirtual;
import fenlatro.oep.entity.enums.CourseNaturePickListItem1;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.RefreshListLayout;

import static fenlatro.oep.testing.ExamTesting.titleInToolbar;
import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** A student's practice course sessions, paper comments and retake enrollment. */
public class PracticeCourseStudentJobTest extends AppTestBase {

    /**
     * Every screen here uses the id `refreshListLayout`, so one lookup serves all three
     * activities.
     */
    private static RecyclerView list(Activity activity) {
        return ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList();
    }

    /**
     * `getData` returns the raw items, so tests can check entity fields that are not shown as
     * text.
     */
    private static BaseQuickAdapter<?, ?> adapter(Activity activity) {
        return (BaseQuickAdapter<?, ?>) list(activity).getAdapter();
    }

    @Test
    public void studentSeesOneRowPerGroupCourseAndCommentsOnHisPaper() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            PracticeCourseStudentActivity screen = start(PracticeCourseStudentActivity.class);
            await(() -> adapter(screen).getData().size() == 2);
            assertEquals("专业实习【2101】", rowText(list(screen), 0, R.id.tvCourseName));
            titleInToolbar(screen);
            assertEquals("所在分组：论文一组", rowText(list(screen), 1, R.id.tvGroupName));
            // The second row's entity holds two classes in its class list; this is checked on the
            // data rather than the row text.
            assertEquals(2, ((EduCurriculumScheduleVirtual) adapter(screen).getData().get(1)).getClassList().size());

            tap(row(list(screen), 1));
            Intent next = nextStarted(screen);
            assertEquals(PracticeCourseStudentEvaluationDetailsActivity.class.getName(), next.getComponent().getClassName());
            PracticeCourseStudentEvaluationDetailsActivity details = start(PracticeCourseStudentEvaluationDetailsActivity.class, next);
            await(() -> adapter(details).getData().size() == 1);
            above(details.findViewById(R.id.tvCourseName), list(details));
            // Only the end is checked because the title puts a draft label before the file name,
            // as in "第二稿 final-paper.docx" later.
            assertTrue(rowText(list(details), 0, R.id.tvTitle).endsWith("毕业论文初稿.docx"));
            assertEquals(1, rows(row(list(details), 0).findViewById(R.id.recMsg)).size());

            EditText comment = row(list(details), 0).findViewById(R.id.editText);
            comment.setText("已补充参考文献");
            // The comment is sent through the keyboard's send action, with no button tap.
            comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
            // The details record shows the comment under its paper.
            await(() -> rows(row(list(details), 0).findViewById(R.id.recMsg)).size() == 2);

            // Uploading a paper: pick a file, confirm, and the uploaded file's attachment is saved.
            tap(details.findViewById(R.id.img_filter));
            // A real temporary file gives the picker result a file Uri the screen can read.
            File paper = Files.createTempDirectory("paper").resolve("final-paper.docx").toFile();
            Files.write(paper.toPath(), "final".getBytes(StandardCharsets.UTF_8));
            // The pick result is delivered for the intent the upload tap started, as if a file
            // picker had returned the file.
            Shadows.shadowOf(details).receiveResult(Shadows.shadowOf(details).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(paper)));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            // The newest paper is listed first, as 第二稿, with its upload time.
            await(() -> adapter(details).getData().size() == 2);
            // The new upload is listed first, ahead of the seeded draft.
            assertEquals("第二稿 final-paper.docx", rowText(list(details), 0, R.id.tvTitle));
            // The upload date must hold more than the bare label.
            assertNotEquals("上传时间：", rowText(list(details), 0, R.id.tvUploadDate));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void studentCancelsARetakeAndEnrolsAgain() throws Exception {
        File data = seedCopy();
        // The plan's retake sign-up is open now.
        File plans = new File(data, "PracticePlans.json");
        // The two seed millisecond values are replaced by now minus and plus one day (86400000
        // ms), so the window contains the current time. The replace is textual, so different
        // digits in the seed would leave the file unchanged.
        Files.write(plans.toPath(), new String(Files.readAllBytes(plans.toPath()), StandardCharsets.UTF_8).replace("1796083200000", "" + (System.currentTimeMillis() - 86400000L))
                .replace("1798761540000", "" + (System.currentTimeMillis() + 86400000L)).getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            PracticeCourseEnrollStudentActivity screen = start(PracticeCourseEnrollStudentActivity.class);
            await(() -> rows(list(screen)).size() == 2 && "已报名".equals(rowText(list(screen), 0, R.id.tvEnrollStatus)));
            // Tapping `tvEnroll` on an enrolled row asks for confirmation, and confirming cancels
            // the retake.
            tap(row(list(screen), 0).findViewById(R.id.tvEnroll));
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_confirm));
            // Cancelled, the course is listed 未报名; enrolled again, 已报名 under its name.
            await(() -> rows(list(screen)).size() == 2 && "未报名".equals(rowText(list(screen), 0, R.id.tvEnrollStatus)));
            // Enrolling again needs no dialog here; the row returns to 已报名.
            tap(row(list(screen), 0).findViewById(R.id.tvEnroll));
            await(() -> rows(list(screen)).size() == 2 && "已报名".equals(rowText(list(screen), 0, R.id.tvEnrollStatus)));
            assertEquals("社会调查【2103】", rowText(list(screen), 0, R.id.tvCourseName));
        } finally {
            stub.stop();
        }
    }

    private static EduPracticeCourseRetakesVirtual retake(String code, String nature) {
        EduPracticeCourseRetakesVirtual retake = new EduPracticeCourseRetakesVirtual();
        retake.setCourseCode(code);
        // The course id comes from the code's hash, so the test can recompute it later:
        // "101".hashCode() is 49·961 + 48·31 + 49 = 48626.
        retake.setCourseID(code.hashCode());
        retake.setCourseNaturePickListItem1(nature);
        return retake;
    }

    @Test
    public void retakesListRequiredFirstAndEnrollingSendsTheCourse() {
        loginAsStudent(3, 30);
        EduPracticePlansVirtual plan = new EduPracticePlansVirtual();
        plan.setSysID(12);
        plan.setStatus(1);
        plan.setIsNeedToSignUpReExam(true);
        plan.setSignUpReExamStartDate(new Date(System.currentTimeMillis() - 86400000L));
        // Plan 12 needs sign-up and its window runs from one day ago to one day ahead, so
        // enrolling is allowed now.
        plan.setSignUpReExamEndDate(new Date(System.currentTimeMillis() + 86400000L));
        ArrayList<EduPracticeCourseRetakesVirtual> retakes = new ArrayList<>();
        // The retakes are given in the order elective 301, required 202, required 101; the screen
        // must put 101 first and 301 last.
        retakes.add(retake("301", CourseNaturePickListItem1.Elective.value()));
        retakes.add(retake("202", CourseNaturePickListItem1.Required.value()));
        retakes.add(retake("101", CourseNaturePickListItem1.Required.value()));
        server.reply("GetPracticePlansDetail", plan)
                .reply("GetStudentPracticeCourseRetakesAllListWhere", retakes)
                .replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .reply("SettingStudentPracticeCourseRetakes", true);
        PracticeCourseEnrollStudentActivity screen = start(PracticeCourseEnrollStudentActivity.class);
        await(() -> adapter(screen).getData().size() == 3);
        assertEquals("101", ((EduPracticeCourseRetakesVirtual) adapter(screen).getData().get(0)).getCourseCode());
        assertEquals("301", ((EduPracticeCourseRetakesVirtual) adapter(screen).getData().get(2)).getCourseCode());
        // The plan's enroll date must sit above the list.
        above(screen.findViewById(R.id.tvPlanEnrollDate), list(screen));

        tap(row(list(screen), 0).findViewById(R.id.tvEnroll));
        await(() -> server.called("SettingStudentPracticeCourseRetakes"));
        String sent = server.lastCall("SettingStudentPracticeCourseRetakes").params.toString();
        // The request must name plan 12 and course 48626, the hashed id of the first listed
        // retake.
        assertTrue(sent, sent.contains("\"PracticePlanID\":12") && sent.contains("\"CourseID\":" + "101".hashCode()));
    }

    @Test
    public void retakeSignUpOffShowsTheTipInsteadOfTheList() {
        loginAsStudent(3, 30);
        // A default plan leaves sign-up unset, so the screen should hide its content.
        server.reply("GetPracticePlansDetail", new EduPracticePlansVirtual())
                .reply("GetStudentPracticeCourseRetakesAllListWhere", new ArrayList<>());
        PracticeCourseEnrollStudentActivity screen = start(PracticeCourseEnrollStudentActivity.class);
        await(() -> screen.findViewById(R.id.llContentView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvEnrollOffTipsView).getVisibility());
        // The list lies inside the hidden content, so it must not be shown either.
        assertFalse("the retake list goes with the content", list(screen).isShown());
        assertFalse(server.called("SettingStudentPracticeCourseRetakes"));
    }
}
