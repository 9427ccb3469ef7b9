/*
 * Checks the student's enrolled courses screen against both seed data and a failing term lookup.
 * With seed data it lists two courses, shows their enrollment label and opens `CourseInfoActivity`
 * from the intent the tapped row records. With a failing term it shows the `data_error` text and
 * never requests the enrolled courses.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.info.CourseInfoActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A student sees this semester's enrolled courses and opens a course's info. */
public class StudentEnrollCourseJobTest extends AppTestBase {

    @Test
    public void listsEnrolledCoursesAndShowsCourseInfo() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_EnrollCourseActivity activity = start(Student_EnrollCourseActivity.class);
            View list = activity.findViewById(R.id.recyclerview);
            await(() -> itemCount(list) == 2);
            assertEquals("大学英语", rowText(list, 1, R.id.course));
            // The second seeded course must show the `applyCourse_yibao` label.
            assertEquals(activity.getString(R.string.applyCourse_yibao), rowText(list, 1, R.id.tvApply));

            tap(row(list, 1));
            Intent info = nextStarted(activity);
            assertEquals(CourseInfoActivity.class.getName(), info.getComponent().getClassName());
            CourseInfoActivity screen = start(CourseInfoActivity.class, info);
            TextView name = screen.findViewById(R.id.course);
            // The course name fills in after loading, so the test awaits it instead of reading it
            // at once.
            await(() -> "大学英语".equals(name.getText().toString()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void failedLoadShowsTheErrorText() {
        loginAsStudent(11, 21);
        // Only the term lookup is scripted, and it fails with "down".
        server.fail("GetSchoolYearMonth", "down");
        Student_EnrollCourseActivity activity = start(Student_EnrollCourseActivity.class);
        TextView text = activity.findViewById(R.id.text);
        await(() -> server.called("GetSchoolYearMonth"));
        settle();
        assertEquals(activity.getString(R.string.data_error), text.getText().toString());
        // The enrolled-course request never goes out once the term lookup has failed.
        assertFalse(server.called("GetStudentEnrollCourseAllListWhere"));
    }
}
