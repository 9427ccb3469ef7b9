/*
 * Tests the teacher screen that lists the teacher's classes, expands a class into its students and
 * opens one student's enrolled and unenrolled course tabs, together with whole-class enrollment.
 * The scenario tests run on a seeded data copy served by the stub and check tables the stub
 * writes, such as BulkRegisterForCourseRelatedToStudents.json. The role tests script replies on
 * the base server and compare the head teacher, whose query has no teacher filter and who may
 * enroll, with another teacher, whose query carries their own id and who sees no enroll button.
 * The course tabs are fragments in a view pager, so a tab is selected before its fragment's list
 * is looked up.
 */
package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.tapRow;
import static fenlatro.oep.testing.ExamTesting.titleInToolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher enrolls the students of a class in courses on their behalf. */
public class TeacherEnrollForStudentsJobTest extends AppTestBase {

    @Test
    public void listsClassesAndTheirStudentsAndOpensAStudent() throws Exception {
        // Seed: TeacherEnrollCourseClass.json (classes 7 and 11 of teacher 301, class 8 of another teacher)
        // and TeacherEnrollCourseClassStudent.json (student 201 in class 7).
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassStudentEnrollCourseActivity activity = start(Teacher_ClassStudentEnrollCourseActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 2);
            assertEquals("2026春会计", rowText(list, 0, R.id.teacher_class_name));
            titleInToolbar(activity);

            // The head teacher's 整班报读 on the class row, confirmed.
            tap(row(list, 0).findViewById(R.id.whole_enrollbut));
            // Confirming makes the stub write the bulk-register table into the data copy, and that
            // file appearing is what the test waits for.
            tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            await(() -> new File(data, "BulkRegisterForCourseRelatedToStudents.json").exists());

            tapRow(list, 0);
            // Expanding class row 0 grows the list from two rows to four, with student Li Ming at
            // index 2 showing 3 in the unenrolled-count column.
            await(() -> rows(list).size() == 4);
            assertEquals("Li Ming", rowText(list, 2, R.id.student_name));
            assertEquals("3", rowText(list, 2, R.id.ActualKickoffCourseCount_unselect));
            tapRow(list, 2);
            // The student screen is started for a result, carrying StudentID 201 from the tapped
            // row.
            Intent next = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Teacher_StudentEnrollCoursesActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(201, next.getIntExtra("StudentID", 0));

            // 报读 moves the student's course from the unenrolled tab to the enrolled one.
            Teacher_StudentEnrollCoursesActivity student = start(Teacher_StudentEnrollCoursesActivity.class, next);
            // Tab 1 holds unenrolled courses and tab 0 enrolled ones; the tab strip and the pager
            // are passed together.
            tapTab(student.findViewById(R.id.tabs_introduce), student.findViewById(R.id.vp_view_introduce), 1);
            View unEnrolled = list(student, Teacher_UnEnrollCoursesFragment.class, R.id.unselect_recyclerview);
            await(() -> itemCount(unEnrolled) == 2);
            // reApply enrolls the course, so the unenrolled list drops from 2 to 1 and the
            // enrolled tab then shows 3.
            tap(row(unEnrolled, 0).findViewById(R.id.reApply));
            await(() -> itemCount(unEnrolled) == 1);
            tapTab(student.findViewById(R.id.tabs_introduce), student.findViewById(R.id.vp_view_introduce), 0);
            View enrolled = list(student, Teachers_EnrollCoursesFragment.class, R.id.select_recyclerview);
            await(() -> itemCount(enrolled) == 3);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void secondWholeClassEnrollmentSendsOnlyItsClass() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassStudentEnrollCourseActivity activity = start(Teacher_ClassStudentEnrollCourseActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 2);
            File table = new File(data, "BulkRegisterForCourseRelatedToStudents.json");
            for (int i = 0; i < 2; i++) {
                // saved is an effectively final copy of i + 1 that the lambda can capture: 1 after
                // the first class and 2 after the second.
                int saved = i + 1;
                tap(row(list, i).findViewById(R.id.whole_enrollbut));
                tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
                // Each pass waits until the table holds at least as many records as classes
                // confirmed so far.
                await(() -> table.exists() && records(table) >= saved);
            }
            settle();
            // After everything settles the count must be exactly 2, so the second enrollment must
            // not resend the first class.
            assertEquals("one record a class, none sent again", 2, records(table));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void studentWithoutAnEnrolledCountShowsZero() throws Exception {
        File data = seedCopy();
        File students = new File(data, "TeacherEnrollCourseClassStudent.json");
        // Removing the TermEnrolledCourseCount entry, with its trailing comma and space, leaves
        // the student record without that field.
        java.nio.file.Files.write(students.toPath(), new String(java.nio.file.Files.readAllBytes(students.toPath()), java.nio.charset.StandardCharsets.UTF_8)
                .replace("\"TermEnrolledCourseCount\": 1, ", "").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            View list = start(Teacher_ClassStudentEnrollCourseActivity.class).findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 2);
            tapRow(list, 0);
            await(() -> rows(list).size() == 4);
            // A missing enrolled count shows as 0, and the unenrolled column shows 4 here instead
            // of the 3 seen when the count was 1.
            assertEquals("0", rowText(list, 2, R.id.ActualKickoffCourseCount_select));
            assertEquals("4", rowText(list, 2, R.id.ActualKickoffCourseCount_unselect));
        } finally {
            stub.stop();
        }
    }

    private static int records(File table) throws java.io.IOException {
        // Counts occurrences of the "ClassIDs" key. Splitting with limit -1 keeps trailing empty
        // pieces, so n occurrences always give n + 1 pieces; two records, for example, give 3
        // pieces and return 2.
        return new String(java.nio.file.Files.readAllBytes(table.toPath()), java.nio.charset.StandardCharsets.UTF_8).split("\"ClassIDs\"", -1).length - 1;
    }

    /**
     * Returns the list from the first fragment of the given type. It throws if that tab's fragment
     * has not been created yet, so the tab must be selected first.
     */
    private static View list(Teacher_StudentEnrollCoursesActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView().findViewById(id);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Scripts an empty enrolled list and one unenrolled course with rule 33, opens student 11 with
     * the given head teacher id, and waits until the unenrolled tab shows that course. The two
     * callers differ only in whether the logged-in teacher matches headTeacherId.
     */
    private View unEnrolledList(int headTeacherId) {
        schoolTermNow(server);
        EduCoursePropertyVirtual course = new EduCoursePropertyVirtual();
        course.setSysID(3);
        course.setCourseName("基础会计");
        course.setCourseRelatedToModuleRuleID(33);
        server.reply("GetStudentEnrollCourseAllListWhere", new ArrayList<>())
                .reply("GetStudentUnEnrollCourseAllListWhere", new ArrayList<>(Arrays.asList(course)))
                .reply("SettingCourseRelatedToStudents", true);
        Intent intent = new Intent().putExtra("StudentID", 11).putExtra("HeadTeacherID", headTeacherId);
        Teacher_StudentEnrollCoursesActivity activity = start(Teacher_StudentEnrollCoursesActivity.class, intent);
        tapTab(activity.findViewById(R.id.tabs_introduce), activity.findViewById(R.id.vp_view_introduce), 1);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof Teacher_UnEnrollCoursesFragment) {
                View list = fragment.getView().findViewById(R.id.unselect_recyclerview);
                await(() -> itemCount(list) == 1);
                return list;
            }
        throw new AssertionError("no unenrolled tab");
    }

    @Test
    public void headTeacherEnrollsTheStudent() {
        loginAsTeacher(5, 25);
        View list = unEnrolledList(5);
        // When the login matches the head teacher, the query carries no InstructionTeacherID
        // filter.
        assertFalse(searchParams(server.lastCall("GetStudentUnEnrollCourseAllListWhere")).containsKey("InstructionTeacherID"));
        tap(row(list, 0).findViewById(R.id.reApply));
        await(() -> server.called("SettingCourseRelatedToStudents"));
        String sent = server.lastCall("SettingCourseRelatedToStudents").params.get("SettingEntities");
        // The enrollment sends student 11 and the course's rule id 33 inside SettingEntities.
        assertTrue(sent, sent.contains("\"StudentID\":11") && sent.contains("\"CourseRelatedToModuleRuleID\":33"));
    }

    @Test
    public void otherTeacherSeesOnlyOwnCoursesAndCannotEnroll() {
        loginAsTeacher(6, 26);
        View list = unEnrolledList(5);
        // A teacher who is not the head teacher has the query filtered by their own id, 6, sees no
        // enroll button, and sends no enrollment.
        assertEquals("6", searchParams(server.lastCall("GetStudentUnEnrollCourseAllListWhere")).get("InstructionTeacherID"));
        assertFalse(row(list, 0).findViewById(R.id.reApply).isShown());
        assertFalse(server.called("SettingCourseRelatedToStudents"));
    }
}
