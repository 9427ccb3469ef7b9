/*
 * Checks the student's course screen, whose two fragments list all courses and this term's
 * enrolled ones. `course` builds a minimal course entity, and the teacher tests import it too.
 * `list` finds a fragment by type and returns its list view, whose id differs between the two
 * fragments. Two tests use the stub server on seed data, one after editing the enrolled table in
 * it. The last two script the inherited `server`: one checks that a missing school term stops the
 * enrolled request and that the empty view retries, the other that the course list's filter icon
 * opens a popup.
 */
package fenlatro.oep.module.oep.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.module.oep.course.enrollCourse.Student_EnrollCourseFragment;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A student's courses, all of them and this semester's enrolled ones. */
public class StudentCoursesJobTest extends AppTestBase {

    /**
     * Only id, code and name are set; every other field keeps the entity's default.
     */
    public static EduCoursePropertyVirtual course(int id, String code, String name) {
        EduCoursePropertyVirtual course = new EduCoursePropertyVirtual();
        course.setSysID(id);
        course.setCourseCode(code);
        course.setCourseName(name);
        return course;
    }

    /**
     * Returns the first attached fragment of the type. `Student_CourseFragment` keeps its rows
     * under `recycler` and any other type under `recyclerView`. If no such fragment is attached,
     * it throws an `AssertionError` that names the type instead of failing later on a null view.
     */
    private View list(Student_CoursesActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView().findViewById(type == Student_CourseFragment.class ? R.id.recycler : R.id.recyclerView);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void listsAllCoursesAndOpensOne() throws Exception {
        // This test neither edits nor reads the data files, so it starts straight from the seed
        // directory.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_CoursesActivity activity = start(Student_CoursesActivity.class);
            View all = list(activity, Student_CourseFragment.class);
            View enrolled = list(activity, Student_EnrollCourseFragment.class);
            // The two lists load independently, so both counts are awaited together before any row
            // is read.
            await(() -> rows(all).size() == 3 && rows(enrolled).size() == 2);
            assertEquals("大学英语", rowText(all, 1, R.id.course_grade));
            assertEquals("高等数学", rowText(enrolled, 0, R.id.course));

            // Row 1 is the seeded course with id 2 and code "C02", which is what the started
            // `DocTabActivity` intent must carry.
            tap(row(all, 1));
            Intent next = nextStarted(activity);
            assertEquals(DocTabActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("CourseID", 0));
            assertEquals("C02", next.getStringExtra("CourseCode"));

            // The filter's module choice leaves that module's course.
            fenlatro.oep.testing.ExamTesting.filter(activity, "专业基础课");
            await(() -> rows(all).size() == 1 && "基础会计".equals(rowText(all, 0, R.id.course_grade)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void enrolledCourseWithoutAPlaybackFlagIsListed() throws Exception {
        File data = seedCopy();
        Path table = new File(data, "StudentEnrollCourse.json").toPath();
        // The edit is a plain text replace that needs the exact spacing `"Playback": false`. If
        // the seed spells it differently, the file stays unchanged and the test no longer covers
        // the null case.
        Files.write(table, new String(Files.readAllBytes(table), StandardCharsets.UTF_8)
                .replace("\"Playback\": false", "\"Playback\": null").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_CoursesActivity activity = start(Student_CoursesActivity.class);
            View enrolled = list(activity, Student_EnrollCourseFragment.class);
            await(() -> rows(enrolled).size() == 2);
            // With a null flag the first row must still show the `applyCourse_baodu` label and not
            // fail.
            assertEquals(activity.getString(R.string.applyCourse_baodu), rowText(enrolled, 0, R.id.tvApply));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void noSchoolTermShowsARetryViewWithoutAskingEnrolledCourses() {
        loginAsStudent(11, 21);
        // Filter conditions and the course page answer empty (total 0), while the term lookup
        // fails with "no term".
        server.reply("GetContentFilterConditions", new ArrayList<>())
                .reply("GetStudentCoursePageListWhere", new ArrayList<>(), 0)
                .fail("GetSchoolYearMonth", "no term");
        Student_CoursesActivity activity = start(Student_CoursesActivity.class);
        View enrolled = list(activity, Student_EnrollCourseFragment.class);
        await(() -> server.called("GetSchoolYearMonth"));
        // `settle` runs any follow-up work, so the checks below prove the enrolled request was
        // never made.
        settle();
        assertTrue(rows(enrolled).isEmpty());
        assertFalse(server.called("GetStudentEnrollCoursePageListWhere"));
        // Term calls are counted before the tap, so the retry shows up as the count rising past
        // `asked` and can't be mistaken for the first call.
        long asked = server.calls().stream().filter(c -> c.method.equals("GetSchoolYearMonth")).count();
        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) enrolled).getAdapter()).getEmptyView().performClick();
        await(() -> server.calls().stream().filter(c -> c.method.equals("GetSchoolYearMonth")).count() > asked);
    }

    @Test
    public void courseListOpensItsFilter() {
        loginAsStudent(11, 21);
        server.reply("GetContentFilterConditions", new ArrayList<>())
                .reply("GetStudentCoursePageListWhere", new ArrayList<>(), 0);
        Student_CourseListsActivity activity = start(Student_CourseListsActivity.class);
        // The filter icon is tapped only after the filter conditions have been requested and
        // `settle` has run.
        await(() -> server.called("GetContentFilterConditions"));
        settle();
        tap(activity.findViewById(R.id.img_filter));
        // Robolectric's application shadow reports the latest popup window, which must exist and
        // be showing.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the filter icon opens the filter", popup != null && popup.isShowing());
    }
}
