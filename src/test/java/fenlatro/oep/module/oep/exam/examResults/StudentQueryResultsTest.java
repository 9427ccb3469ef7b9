/*
 * Tests the student's results list grouped by course. Against a seeded local OepServer, it lists
 * the courses, opens one course's results, and filters the list by course. Against the scripted
 * server, open feeds results built in memory and checks the student id sent. This lets a test show
 * that degree-exam and unified-exam results replace the overall grade in a row and name their
 * kind. A last test fails the load and waits for the failure text.
 */
package fenlatro.oep.module.oep.exam.examResults;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A student's results per course, the kind of result shown, and one course's results (the first on the stand-in's seed). */
public class StudentQueryResultsTest extends AppTestBase {

    /**
     * Builds a result for student 11, the id open logs in with, whose course id and
     * course-property course id are equal. Callers add degree or unified fields afterwards.
     */
    private static EduExamResultsVirtual result(int id, int courseId, String course, double grade) {
        EduExamResultsVirtual result = new EduExamResultsVirtual();
        result.setSysID(id);
        result.setStudentID(11);
        result.setCourseID(courseId);
        result.setCoursePropertyCourseID(courseId);
        result.setCourseName(course);
        result.setOverallGrade(grade);
        return result;
    }

    /**
     * Reads the text of the TextView with this id inside the given row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The results become the page reply, with their count as the total. The wait expects one more
     * item than there are results, so two results give 3 items.
     */
    private View open(EduExamResultsVirtual... results) {
        loginAsStudent(11, 21);
        server.reply("GetExamResultsGroupByCoursePageListWhere", new ArrayList<>(Arrays.asList(results)), results.length);
        Student_QueryResultsActivity activity = start(Student_QueryResultsActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> itemCount(list) == results.length + 1);
        // Checks the request asked for the logged-in student, 11, as a string.
        assertEquals("11", searchParams(server.lastCall("GetExamResultsGroupByCoursePageListWhere")).get("StudentID"));
        return list;
    }

    @Test
    public void listsResultsAndOpensACourse() throws Exception {
        // Starts the server on a copy of the seed directory, so the filter requests work on that
        // copy.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_QueryResultsActivity activity = start(Student_QueryResultsActivity.class);
            View list = activity.findViewById(R.id.recyclerView);
            // Three items means two seeded courses plus the extra item.
            await(() -> itemCount(list) == 3);
            View row = row(list, 0);
            assertEquals("Advanced Mathematics", text(row, R.id.course));
            // The overall grade shows as the text of a double, so 86 reads "86.0".
            assertEquals("86.0", text(row, R.id.course_result));
            tap(row);
            Intent next = nextStarted(activity);
            assertEquals(Student_QueryResultsInforActivity.class.getName(), next.getComponent().getClassName());
            Student_QueryResultsInforActivity info = start(Student_QueryResultsInforActivity.class, next);
            // The test only needs at least one result row plus the extra item, so it waits for at
            // least two.
            await(() -> itemCount(info.findViewById(R.id.recyclerview)) >= 2);
            assertEquals("86.0", text(row(info.findViewById(R.id.recyclerview), 0), R.id.grade));
            // The first result is a self-set exam's, so its end-result field is not shown.
            assertFalse("a self-set exam's result hides the degree exam's fields", row(info.findViewById(R.id.recyclerview), 0).findViewById(R.id.end_result_text).isShown());

            // The filter's course choice leaves that course's results.
            filter(activity, "经济法");
            // Both conditions must hold: two items, and the chosen course first. The count alone
            // could come from a different course being kept.
            await(() -> itemCount(list) == 2 && "经济法".equals(text(row(list, 0), R.id.course)));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void degreeAndUnifiedExamResultsShowInsteadOfTheGrade() {
        // The overall grade is 0 on purpose, so any non-zero score in the row has to come from the
        // degree exam's result.
        EduExamResultsVirtual degree = result(1, 5, "学位英语", 0);
        degree.setDegreeExamID(3);
        // 72.0 is the degree exam's result, and row 0 must show it as "72.0".
        degree.setExamResult(72.0);
        EduExamResultsVirtual unified = result(2, 6, "计算机应用", 0);
        unified.setUnifiedExamResultID(4);
        // The unified exam has a named result and no score. Row 1 must show that name in place of
        // the grade.
        unified.setUnifiedExamResultName("合格");
        View list = open(degree, unified);
        assertEquals("72.0", text(row(list, 0), R.id.course_result));
        // Each row also names its kind of exam in degreeexam_type.
        assertEquals("学位考试", text(row(list, 0), R.id.degreeexam_type));
        assertEquals("合格", text(row(list, 1), R.id.course_result));
        assertEquals("统考", text(row(list, 1), R.id.degreeexam_type));
    }

    @Test
    public void failedLoadSaysSo() {
        loginAsStudent(11, 21);
        // The results call is made to fail on the scripted server.
        server.fail("GetExamResultsGroupByCoursePageListWhere", "error");
        Student_QueryResultsActivity activity = start(Student_QueryResultsActivity.class);
        TextView text = activity.findViewById(R.id.text);
        // The screen shows its fixed failure text, not the server's "error" message.
        await(() -> "抱歉，读取数据失败".equals(text.getText().toString()));
    }
}
