/*
 * Tests the teacher's registration screen. It shows a class list whose rows expand in place into
 * the class's students, and a student row opens the student registration screen with that
 * student's and the head teacher's ids. The seeded test follows this path to a stored registration
 * in StudentExamResults.json. open() scripts one class and one student and expands the class, so
 * the last test can check how the student query depends on whether the logged-in teacher heads the
 * class.
 */
package fenlatro.oep.module.oep.exam.enrollExam;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static fenlatro.oep.testing.ExamTesting.tapRow;
import static fenlatro.oep.testing.ExamTesting.titleInToolbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher lists the classes, opens a class's students and registers one of them for an exam (main test on the stand-in's seed). */
public class TeacherEnrollExamTest extends AppTestBase {

    /**
     * Logs in as teacher 12 and scripts class 7, headed by headTeacherId, with one student;
     * tapping the class grows the list from one item to three inside the same list.
     */
    private View open(int headTeacherId) {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        EduClassesVirtual cls = new EduClassesVirtual();
        cls.setSysID(7);
        cls.setClassName("会计1班");
        cls.setHeadteacher(headTeacherId);
        StudentCourseCreditsInfo student = new StudentCourseCreditsInfo();
        student.setStudentID(31);
        student.setStudentName("张三");
        server.reply("GetTeacherEnrollExamClassPageListWhere", new ArrayList<>(Collections.singletonList(cls)), 1)
                .reply("GetTeacherEnrollExamClassStudentAllListWhere", new ArrayList<>(Collections.singletonList(student)));
        Teacher_EnrollExamActivity activity = start(Teacher_EnrollExamActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> itemCount(list) == 1);
        assertEquals("会计1班", ((TextView) row(list, 0).findViewById(R.id.tv_classname)).getText().toString());
        tapRow(list, 0);
        await(() -> itemCount(list) == 3);
        return list;
    }

    @Test
    public void classStudentsOpenTheStudentsRegistration() throws Exception {
        // Seed: TeacherEnrollExamClass.json (classes 7 and 11, head teacher 301) and
        // TeacherEnrollExamClassStudent.json (students 201 and 206 in class 7, three in class 11).
        File data = seedCopyMovedToToday("ExamManage.json");
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_EnrollExamActivity activity = start(Teacher_EnrollExamActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            // The two seeded classes show as two rows.
            await(() -> rows(list).size() == 2);
            assertEquals("2026春会计", ((TextView) row(list, 0).findViewById(R.id.tv_classname)).getText().toString());
            titleInToolbar(activity);
            tapRow(list, 0);
            // Expanding class 7 adds its two students and one more item, five rows in all, with
            // the first student at position 2.
            await(() -> rows(list).size() == 5);
            // The student row shows the name followed by the phone in brackets.
            assertEquals("Li Ming (13800000001)", ((TextView) row(list, 2).findViewById(R.id.tv_studentname)).getText().toString());
            tapRow(list, 2);
            Intent next = nextStarted(activity);
            assertEquals(Student_EnrollExamActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(201, next.getIntExtra("StudentID", 0));
            // The head teacher id passed on is the class's, 301, which here is also the logged-in
            // teacher.
            assertEquals(301, next.getIntExtra("HeadTeacherID", 0));

            // The teacher registers the student for the open exam (StudentUnEnrollExam.json exam 7).
            Student_EnrollExamActivity registration = start(Student_EnrollExamActivity.class, next);
            RecyclerView exams = registration.findViewById(R.id.recyclerview);
            // This is the same bound-row wait as on the student screen, since the open exam sits
            // second from the end.
            await(() -> rows(exams).size() > 1 && row(exams, itemCount(exams) - 2) != null);
            settle();
            View row = row(exams, itemCount(exams) - 2);
            assertEquals("[C02]大学英语(必修)", ((TextView) row.findViewById(R.id.course)).getText().toString());
            tap(row.findViewById(R.id.llApply));
            File stored = new File(data, "StudentExamResults.json");
            // The file wait only shows that some record for exam 7 exists; the regex below
            // isolates that record.
            await(() -> read(stored).contains("\"ExamID\":7"));
            // The pattern spans one flat JSON object holding "ExamID":7 followed by a comma or
            // brace, so ExamID 70 would not match. The check then requires StudentID 201 in that
            // same object: the registration belongs to the student, not the teacher.
            java.util.regex.Matcher record = java.util.regex.Pattern.compile("\\{[^{}]*\"ExamID\":7[,}][^{}]*").matcher(read(stored));
            assertTrue(read(stored), record.find() && record.group().contains("\"StudentID\":201"));
        } finally {
            stub.stop();
        }
    }

    /**
     * Wraps read failures in AssertionError, so a missing file fails the test with its cause.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void headTeacherSeesAllStudentsOthersOnlyTheirOwn() {
        // Logged in as 12 with head teacher 12, the student query carries no InstructionTeacherID,
        // so the whole class is asked for.
        open(12);
        assertFalse(searchParams(server.lastCall("GetTeacherEnrollExamClassStudentAllListWhere")).containsKey("InstructionTeacherID"));
        // With head teacher 99, the query is narrowed to the logged-in teacher's id, 12.
        open(99);
        assertEquals("12", searchParams(server.lastCall("GetTeacherEnrollExamClassStudentAllListWhere")).get("InstructionTeacherID"));
    }
}
