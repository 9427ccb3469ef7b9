/*
 * Covers the teacher's results screens. From the course tab, a course leads to the classes it is
 * taught in, and then to one class's results. From the class tab, a class leads to its courses
 * grouped by term. A search finds a student and opens their learning situation. These three flows
 * run against a local OepServer on a seed copy. The class-results screen is also started directly,
 * with a course and class in its intent, against the scripted server. That run checks the pass
 * count and whether the request is narrowed to the teacher's own teaching.
 */
package fenlatro.oep.module.oep.exam.examResults;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.module.info.LearningSituationsActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.RefreshListLayout;
import fenlatro.oep.view.RefreshPageListLayout;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher's courses or classes down to a class's results, and the student search (the first three on the stand-in's seed). */
public class TeacherResultsTest extends AppTestBase {

    /**
     * Reads a TextView by id inside a row or any view, as opposed to the header-scoped overload at
     * the end.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void courseLeadsToItsClassesAndTheirResults() throws Exception {
        // Seed: TeacherCourseClassCourse.json (courses 3 and 1 of teacher 301), TeacherCourseClass.json,
        // ClassmateAlumni.json (class 11) and ExamResultsGroupByCourse.json (their results in course 3).
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassResultListActivity activity = start(Teacher_ClassResultListActivity.class);
            // The tab fragments are added after the activity starts, so the first one is read only
            // once the manager holds any.
            await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
            // The course tab's list sits inside a RefreshPageListLayout, and getRecList gives the
            // list whose rows are counted.
            View courses = ((RefreshPageListLayout) tab.getView().findViewById(R.id.refreshPageListLayout)).getRecList();
            await(() -> rows(courses).size() == 2);
            View row = row(courses, 0);
            assertEquals("基础会计（C03）", text(row, R.id.tvCourseName));
            // The course row's layout has no tvClassName view at all, so the lookup returns null
            // rather than a hidden view.
            assertEquals("a course row has no empty class fields", null, row.findViewById(R.id.tvClassName));
            tap(row);
            Intent next = nextStarted(activity);
            assertEquals(TeacherCourseClassesActivity.class.getName(), next.getComponent().getClassName());

            // Started from the intent the course tap fired, so it carries the chosen course.
            TeacherCourseClassesActivity classes = start(TeacherCourseClassesActivity.class, next);
            View classList = list(classes);
            await(() -> rows(classList).size() > 0);
            // The count is asserted only after some rows appear, so a slow load does not read as
            // zero.
            assertEquals("the classes the teacher teaches the course in", 2, rows(classList).size());
            assertEquals("2024 Accounting", text(row(classList, 0), R.id.tvClassName));
            // The course name header must sit above the class list.
            above(classes.findViewById(R.id.tvCourseName), classList);
            tap(row(classList, 0));
            next = nextStarted(classes);
            assertEquals(TeacherCourseClassResultActivity.class.getName(), next.getComponent().getClassName());

            // Started from the class tap's intent, which carries both the course and the class.
            TeacherCourseClassResultActivity results = start(TeacherCourseClassResultActivity.class, next);
            await(() -> rows(list(results)).size() == 2);
            assertEquals("张三", text(row(list(results), 0), R.id.tvStudentName));
            // Scores show as the text of a double followed by 分, so 75.0 becomes "75.0分".
            assertEquals("75.0分", text(row(list(results), 0), R.id.tvScore));
            // The pass-count header must sit above the list of students.
            above(results.findViewById(R.id.tvPassCount), list(results));
            assertEquals("合格人数：1", text(results, R.id.tvPassCount));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void classLeadsToItsCoursesByTerm() throws Exception {
        // Seed: TeacherCourseClass.json (classes 11 and 12 headed by 301), TeacherCourseClassCourse.json (courses 3 and 1, term 5).
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassResultListActivity activity = start(Teacher_ClassResultListActivity.class);
            // Index 1 selects the class tab. Its fragment only exists after the pager moves to
            // that tab.
            tapTab(activity.findViewById(R.id.tabLayout), activity.findViewById(R.id.viewPager), 1);
            // The class fragment is found by type and not by position, because the manager may
            // also hold the course tab's fragment.
            await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ResultListTeacherClassFgm));
            Fragment tab = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ResultListTeacherClassFgm).findFirst().get();
            // The class tab uses a non-paged RefreshListLayout, unlike the course tab.
            View classes = ((RefreshListLayout) tab.getView().findViewById(R.id.refreshListLayout)).getRecList();
            await(() -> rows(classes).size() == 2);
            assertEquals("2024 Accounting", text(row(classes, 0), R.id.tvClassName));
            tap(row(classes, 0));
            Intent next = nextStarted(activity);
            assertEquals(TeacherClassCoursesActivity.class.getName(), next.getComponent().getClassName());

            TeacherClassCoursesActivity courses = start(TeacherClassCoursesActivity.class, next);
            // One item means all the seeded courses fall into a single term row.
            await(() -> rows(list(courses)).size() == 1);
            View term = row(list(courses), 0);
            assertEquals("第5学期", text(term, R.id.tvSemesterName));
            // Each term row holds its own recCourse list, so the course is looked up inside the
            // term row.
            View course = row(term.findViewById(R.id.recCourse), 0);
            assertEquals("基础会计（C03）", text(course, R.id.tvCourseName));
            tap(course);
            next = nextStarted(courses);
            // A course tapped under a class leads to the same class-results screen as the
            // course-tab path.
            assertEquals(TeacherCourseClassResultActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void searchFindsAStudentAndOpensTheirLearningSituation() throws Exception {
        // Seed: TeacherSearchInfo.json (student 202, a course and a class found by teacher 301; each carries the filter types that find it, 0 for 全部).
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            Teacher_ClassResultListActivity activity = start(Teacher_ClassResultListActivity.class);
            tap(activity.findViewById(R.id.llSearch));
            ResultListSearchActivity search = start(ResultListSearchActivity.class, nextStarted(activity));
            android.widget.EditText text = search.findViewById(R.id.etSearch);
            text.setText("张三");
            // Sending the search editor action, not tapping a button, is what starts the result
            // screen with the typed text.
            text.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            Intent next = nextStarted(search);
            assertEquals(ResultListSearchResultActivity.class.getName(), next.getComponent().getClassName());

            ResultListSearchResultActivity found = start(ResultListSearchResultActivity.class, next);
            // tvSearchTips is looked up from the content root, so the text helper searches the
            // whole screen.
            assertEquals("搜索到关于“张三”的结果", text(found.findViewById(android.R.id.content), R.id.tvSearchTips));
            View results = ((RefreshPageListLayout) found.findViewById(R.id.refreshPageListLayout)).getRecList();
            await(() -> rows(results).size() == 1);
            above(found.findViewById(R.id.tvSearchTips), found.findViewById(R.id.recFilter));
            // The list must be more than four times the chip row's height. This shows it fills the
            // space below the chips rather than collapsing.
            assertTrue("the results take the screen below the filter chips", results.getHeight() > found.findViewById(R.id.recFilter).getHeight() * 4);
            assertEquals("张三", text(row(results, 0), R.id.tvStudentName));
            assertFalse("a found student's row hides the score fields", row(results, 0).findViewById(R.id.tvPassInfo).isShown());
            tap(row(results, 0));
            next = nextStarted(found);
            assertEquals(LearningSituationsActivity.class.getName(), next.getComponent().getClassName());
            // The row tap passes the found student's id, 202, to LearningSituationsActivity.
            assertEquals(202, next.getIntExtra("StudentID", 0));
            assertEquals("the three chips show side by side", 3, ((android.view.ViewGroup) found.findViewById(R.id.recFilter)).getChildCount());
            // The 我任教的课程 chip keeps only courses: the student found is gone.
            tap(row(found.findViewById(R.id.recFilter), 1));
            // settle lets the list reload for the tapped chip before the rows are counted.
            settle();
            assertEquals(0, rows(results).size());
        } finally {
            stub.stop();
        }
    }

    /**
     * Logs in as teacher 12 and starts the class-results screen for course 5 and class 7, with the
     * given head teacher. The reply lists 李四 before 张三, yet the tests find 张三 first, so the screen
     * reorders the students. Results are matched to students by student id: 75.0 belongs to 30 and
     * 40.0 belongs to 31.
     */
    private TeacherCourseClassResultActivity classResults(int headTeacher) {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        EduCoursePropertyVirtual course = new EduCoursePropertyVirtual();
        course.setSysID(5);
        EduClassesVirtual cls = new EduClassesVirtual();
        cls.setSysID(7);
        cls.setHeadteacher(headTeacher);
        server.reply("GetClassmateAlumniAllListWhere", new ArrayList<>(Arrays.asList(student(31, "002", "李四"), student(30, "001", "张三"))))
                .reply("GetExamResultsGroupByCourseAllListWhere", new ArrayList<>(Arrays.asList(result(30, 75.0), result(31, 40.0))));
        // The screen receives the course and class as intent extras, each keyed by its type name.
        Intent intent = new Intent().putExtra("EduCoursePropertyVirtual", course).putExtra("EduClassesVirtual", cls);
        TeacherCourseClassResultActivity activity = start(TeacherCourseClassResultActivity.class, intent);
        await(() -> rows(list(activity)).size() == 2);
        return activity;
    }

    private static StdStudentsVirtual student(int id, String no, String name) {
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(id);
        student.setStudentNo(no);
        student.setStudentName(name);
        return student;
    }

    /**
     * Only the student id and grade are set, and the id is what links a result to a student row.
     */
    private static EduExamResultsVirtual result(int studentId, double grade) {
        EduExamResultsVirtual result = new EduExamResultsVirtual();
        result.setStudentID(studentId);
        result.setOverallGrade(grade);
        return result;
    }

    @Test
    public void classResultsShowEachStudentsScoreAndThePassCount() {
        // Head teacher 12 is the logged-in teacher, so the screen treats this teacher as the
        // class's head teacher.
        TeacherCourseClassResultActivity activity = classResults(12);
        // For a head teacher, the results request has no InstructionTeacherID, so it is not
        // narrowed to one teacher.
        assertFalse("head teacher sees the whole class", searchParams(server.lastCall("GetExamResultsGroupByCourseAllListWhere")).containsKey("InstructionTeacherID"));
        View list = list(activity);
        assertEquals("张三", text(row(list, 0), R.id.tvStudentName));
        assertEquals("75.0分", text(row(list, 0), R.id.tvScore));
        assertEquals("40.0分", text(row(list, 1), R.id.tvScore));
        // Two students are listed. Only 75.0 counts toward the pass count, which gives 1.
        assertEquals("学生：2", text(activity, R.id.tvStudentCount));
        assertEquals("合格人数：1", text(activity, R.id.tvPassCount));
        // Tapping a student row, here 李四's, opens that student's learning situation.
        tap(row(list, 1));
        Intent next = nextStarted(activity);
        assertEquals(LearningSituationsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherTeachersSeeOnlyTheirOwnTeaching() {
        // Head teacher 99 is not the logged-in teacher 12.
        classResults(99);
        // The request is then narrowed to the logged-in teacher, with InstructionTeacherID 12.
        assertEquals("12", searchParams(server.lastCall("GetExamResultsGroupByCourseAllListWhere")).get("InstructionTeacherID"));
    }

    /**
     * Returns the list inside the activity's RefreshListLayout. Every screen passed to it must
     * have one.
     */
    private static View list(android.app.Activity activity) {
        return ((RefreshListLayout) activity.findViewById(R.id.refreshListLayout)).getRecList();
    }

    /** A header text of the screen (its rows reuse some of the header's ids). */
    private static String text(android.app.Activity activity, int id) {
        // Only the direct children of tvPassCount's parent are searched, so a row view with the
        // same id is never returned. If no child has that id, the method returns null.
        android.view.ViewGroup header = (android.view.ViewGroup) activity.findViewById(R.id.tvPassCount).getParent();
        for (int i = 0; i < header.getChildCount(); i++)
            if (header.getChildAt(i).getId() == id)
                return ((TextView) header.getChildAt(i)).getText().toString();
        return null;
    }
}
