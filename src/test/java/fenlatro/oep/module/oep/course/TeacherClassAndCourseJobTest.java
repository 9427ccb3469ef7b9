/*
 * Checks the teacher's course and class screens. The first test walks from a taught course to its
 * class rows, then `ClassInfoActivity`, its student list and a student card, starting each
 * activity by hand from the intent the previous one recorded. The second checks the class-course
 * screen, where a tapped class gets a title row and its course rows. The third uses scripted
 * replies to check that a course's classes are requested once, while folding and unfolding are
 * handled on the screen. Both fragments on the combined screen keep their rows under `R.id.list`.
 */
package fenlatro.oep.module.oep.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.module.oep.mateAlumni.ClassmateAlumniFragment;
import fenlatro.oep.module.info.ClassInfoActivity;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.module.other.TeacherClassFragment;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.course.StudentCoursesJobTest.course;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.tapRow;
import static org.junit.Assert.assertEquals;

/** A teacher's taught courses with their classes, and the classes the teacher heads. */
public class TeacherClassAndCourseJobTest extends AppTestBase {

    /**
     * Returns the first attached fragment of the type, or fails with an `AssertionError` that
     * names the type.
     */
    private static View list(Teacher_ClassAndCourseActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView().findViewById(R.id.list);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void listsTaughtCoursesTheirClassesAndHeadedClasses() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassAndCourseActivity activity = start(Teacher_ClassAndCourseActivity.class);
            View courses = list(activity, Teacher_CourseFragment.class);
            View classes = list(activity, TeacherClassFragment.class);
            // Seed data for teacher 301 gives two taught courses and two headed classes.
            await(() -> rows(courses).size() == 2 && rows(classes).size() == 2);
            assertEquals("基础会计", rowText(courses, 0, R.id.tv_course_name));

            tap(row(courses, 0));
            // The course's two classes (its count) open under it.
            await(() -> rows(courses).size() > 2);
            // Two courses plus the first course's two classes make four rows. Waiting for more
            // than 2 before asserting exactly 4 catches extra rows.
            assertEquals(4, rows(courses).size());
            assertEquals("2024 Accounting", rowText(courses, 1, R.id.tv_class_name));
            // Row 1 is now the first class under the course, so its intent carries `classID` 11.
            tap(row(courses, 1));
            Intent info = nextStarted(activity);
            assertEquals(ClassInfoActivity.class.getName(), info.getComponent().getClassName());
            assertEquals(11, info.getIntExtra("classID", 0));

            // The class details open on their 学生 tab: the class's students by name spelling.
            ClassInfoActivity details = start(ClassInfoActivity.class, info);
            // `findFirst().get()` throws if no `ClassmateAlumniFragment` is attached.
            View students = details.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof ClassmateAlumniFragment).findFirst().get().getView().findViewById(R.id.listView);
            await(() -> rows(students).size() == 2);
            assertEquals("李四", rowText(students, 0, R.id.title));
            // Tapping her opens her card, read by her student id.
            tap(row(students, 0));
            StudentInfoActivity card = start(StudentInfoActivity.class, nextStarted(details));
            // `getText` returns a `CharSequence`, so `contentEquals` compares it without building
            // a string.
            await(() -> "李四".contentEquals(((TextView) card.findViewById(R.id.tvStudentName)).getText()));
        } finally {
            stub.stop();
        }
    }

    /** 班级课程: the classes the teacher teaches (not a colleague's), each opening its courses. */
    @Test
    public void classCoursesListTheTeachersOwnClasses() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassCourseActivity activity = start(Teacher_ClassCourseActivity.class);
            // This screen has one list directly on the activity, not inside a fragment.
            View classes = activity.findViewById(R.id.recyclerView);
            await(() -> rows(classes).size() == 2);
            assertEquals("2024 Auditing", rowText(classes, 1, R.id.teacher_class_name));
            tapRow(classes, 0);
            // Its title row, then its two courses.
            await(() -> rows(classes).size() == 5);
            // With row 0 as the tapped class and row 1 as its title row, index 2 is the first
            // course.
            assertEquals("基础会计", rowText(classes, 2, R.id.course));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void loadedClassesFoldWithoutAskingAgain() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        // One course, total 1. The class request answers an empty list, yet the tap below still
        // adds one row under the course.
        server.reply("GetTeacherCourseClassCoursePageListWhere", new ArrayList<>(Collections.singletonList(course(3, "C03", "基础会计"))), 1)
                .reply("GetTeacherCourseClassAllListWhere", new ArrayList<>())
                .reply("GetTeacherCourseClassPageListWhere", new ArrayList<>(), 0);
        Teacher_ClassAndCourseActivity activity = start(Teacher_ClassAndCourseActivity.class);
        View courses = list(activity, Teacher_CourseFragment.class);
        await(() -> rows(courses).size() == 1);
        // The sequence is expand, fold, expand; the row count switches between 2 and 1 at each
        // step.
        tap(row(courses, 0));
        await(() -> rows(courses).size() == 2);
        tap(row(courses, 0));
        await(() -> rows(courses).size() == 1);
        tap(row(courses, 0));
        await(() -> rows(courses).size() == 2);
        // Exactly one class request over two expansions shows the second expansion reused the
        // loaded data.
        assertEquals(1, server.calls().stream().filter(c -> c.method.equals("GetTeacherCourseClassAllListWhere")).count());
    }
}
