/*
 * Follows a teacher through one student's learning-situation screen on the seeded stub server. It
 * checks the credit rows, this term's courses with their scores, the unfinished courses of earlier
 * terms, and what a tap on a course row sends to the detail screen. Both tests log in as a teacher
 * and pass the student's id as the "StudentID" extra. The course lists are nested: each term row
 * holds its own recCourse list, which courseRow walks into.
 */
package fenlatro.oep.module.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A teacher opens a student's learning situation: credits gained, this term's courses with
 * scores, unfinished courses of earlier terms (on the stand-in's seed).
 */
public class LearningSituationsTest extends AppTestBase {

    /**
     * Fails with an exception, not an assertion, if the id is missing or names a view that is not
     * a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first course row inside the first term row of the given list. */
    private static View courseRow(Activity activity, int listId) {
        // Takes the first term row of the outer list, then the first row of that term's recCourse
        // list. Both lists must already have a row, so callers wait before using it.
        View term = row(activity.findViewById(listId), 0);
        return row(term.findViewById(R.id.recCourse), 0);
    }

    @Test
    public void showsCreditsScoresAndUnfinishedCourses() throws Exception {
        // Seed for student 202: StudentCourse.json and StudentEnrollCourse.json (courses 3 this term,
        // 2 and 7 last term), StudentFinishedCourse.json (7), ExamResultsGroupByCourse.json (75.0 in 3)
        // and ExamResults.json (that result, shown by the detail screen).
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            LearningSituationsActivity activity = start(LearningSituationsActivity.class, new Intent().putExtra("StudentID", 202));
            View scores = activity.findViewById(R.id.recLearningScore);
            // Three credit rows mark the load as done; the other lists are read afterwards with no
            // wait of their own.
            await(() -> itemCount(scores) == 3);
            assertEquals("会计", text(activity.findViewById(android.R.id.content), R.id.tvMajoringRuleName));
            // Each credit row shows the credits gained over those required, with one decimal on
            // both sides.
            assertEquals("2.0/80.0", text(row(scores, 0), R.id.tvLearningScoreTotal));
            assertEquals("0.0/7.0", text(row(scores, 1), R.id.tvLearningScoreTotal));

            View current = courseRow(activity, R.id.recCurSemesterCourse);
            // The score comes from the grouped exam results, 75.0 for course 3, with a suffix
            // appended after it.
            assertEquals("75.0分", text(current, R.id.tvScore));
            assertEquals("(第5学期)", text(activity.findViewById(android.R.id.content), R.id.tvCurSemesterNum));
            // above checks layout order: the term label must sit over this term's course list.
            above(activity.findViewById(R.id.tvCurSemesterNum), activity.findViewById(R.id.recCurSemesterCourse));
            assertEquals("大学英语(C02)", text(courseRow(activity, R.id.recUndoneCourse), R.id.tvCourseName));
            // The earlier term row holds a single course: courses 2 and 7 were enrolled, but 7 is
            // in the finished list, so only course 2 is left.
            assertEquals(1, itemCount(row(activity.findViewById(R.id.recUndoneCourse), 0).findViewById(R.id.recCourse)));

            // Tapping a scored course passes that exam result's id, 2, and the student's id. The
            // detail screen is then started with that very intent.
            tap(current);
            Intent next = nextStarted(activity);
            assertEquals(LearningSituationsInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("ExamResultID", 0));
            assertEquals(202, next.getIntExtra("StudentID", 0));
            LearningSituationsInfoActivity info = start(LearningSituationsInfoActivity.class, next);
            // One row is expected for that single result; its student name is checked only as a
            // suffix of the shown text.
            await(() -> rows(info.findViewById(R.id.recList)).size() == 1);
            assertEquals("基础会计", rowText(info.findViewById(R.id.recList), 0, R.id.tvCourseName));
            assertTrue(rowText(info.findViewById(R.id.recList), 0, R.id.tvStudentName).endsWith("张三"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aCourseWithoutAResultOpensTheDetailForThatCourse() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            LearningSituationsActivity activity = start(LearningSituationsActivity.class, new Intent().putExtra("StudentID", 202));
            // One term row in the unfinished list is enough to go on, since the tap goes to its
            // first course.
            await(() -> itemCount(activity.findViewById(R.id.recUndoneCourse)) == 1);
            // 大学英语 (course 2) has no exam result for student 202.
            tap(courseRow(activity, R.id.recUndoneCourse));
            Intent next = nextStarted(activity);
            // With no result the id arrives as 0, told apart from the -1 default used here, and
            // the course's own id, 2, is sent alongside it.
            assertEquals(0, next.getIntExtra("ExamResultID", -1));
            assertEquals(2, next.getIntExtra("CourseID", 0));
        } finally {
            stub.stop();
        }
    }
}
