/*
 * Checks a student's course-credit statistics screen against the seeded stub server: the header
 * figures, the courses tab shown first, and the exams tab reached by tapping its title. It logs in
 * as a student before starting the activity. It then waits on the finished-credits text as the
 * sign that the statistics have been bound, and only after that reads the other header figures and
 * the pager's fragments.
 */
package fenlatro.oep.module.info;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A student's course credit statistics and the enrolled courses and exams tabs. */
public class CourseCreditsInfoTest extends AppTestBase {

    /**
     * Reads the text of the TextView with the given id under any root view. A missing id or a view
     * of another type ends the test with an exception rather than a failed assertion.
     */
    private static String text(android.view.View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheStudentsCredits() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            CourseCreditsInfoActivity activity = start(CourseCreditsInfoActivity.class);
            TextView finished = activity.findViewById(R.id.tv_FinishedCredits);
            // Credits are shown with one decimal, so 30 credits must appear as "30.0"; the wait
            // ends only once the response is on screen.
            await(() -> "30.0".equals(finished.getText().toString()));
            assertEquals("80.0", text(activity.getWindow().getDecorView(), R.id.tv_MinGraduateGrades));
            assertEquals("6", text(activity.getWindow().getDecorView(), R.id.tv_FinshedExamCourseCount));
            // settle lets pending work run first, and the await then covers the pager attaching
            // its first page even later.
            settle();
            await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            // The first attached fragment must be the courses tab, showing a count and a
            // slash-prefixed total in two views.
            Fragment courses = activity.getSupportFragmentManager().getFragments().get(0);
            assertTrue(courses instanceof EnrollCourseInfoFragment);
            assertEquals("5", text(courses.getView(), R.id.apply_course_count));
            assertEquals("/9", text(courses.getView(), R.id.apply_course_count_pc));

            // The exams tab shows the enrolled exam figures, the term's against its enrolled courses.
            tap(((TabLayout) activity.findViewById(R.id.tab_title)).getTabAt(1).view);
            settle();
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_pager)).getCurrentItem());
            // After the tab switch the manager can hold more than one page, so the exams fragment
            // is found by type rather than by index.
            View exams = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof EnrollExamInfoFragment).findFirst().get().getView();
            // Checks that the page is really laid out and visible, not only attached; a page of
            // zero height would still hold the right texts.
            assertTrue("the tab's page is shown with a height", exams.isShown() && exams.getHeight() > 0);
            assertEquals("4", text(exams, R.id.apply_exam_count));
            assertEquals("12.0", text(exams, R.id.apply_exam_credits));
            assertEquals("2", text(exams, R.id.cur_apply_exam_count));
            assertEquals("/3", text(exams, R.id.cur_apply_exam_count_pc));
            assertEquals("/9.0", text(exams, R.id.cur_apply_exam_credits_pc));
        } finally {
            stub.stop();
        }
    }
}
