package fenlatro.oep.module.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.EduExamResultsVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;

/**
 * J43: a teacher opens a student's learning situation: credits gained, this term's courses with
 * scores, unfinished courses of earlier terms.
 */
public class LearningSituationsTest extends AppTestBase {

    private static EduCoursePropertyVirtual course(int id, String name, String nature, double credit, int kickoffYear, int kickoffMonth) {
        EduCoursePropertyVirtual course = new EduCoursePropertyVirtual();
        course.setSysID(id);
        course.setCourseName(name);
        course.setCourseCode("C" + id);
        course.setCourseNaturePickListItem1(nature);
        course.setCourseCredit(credit);
        course.setMajoringRuleEnrolYear(2025);
        course.setMajoringRuleEnrolMonth(9);
        course.setCourseRelatedToModuleRuleActualKickoffYear(kickoffYear);
        course.setCourseRelatedToModuleRuleActualKickoffMonth(kickoffMonth);
        course.setMajoringRuleMinGraduateGrades(80.0);
        course.setMajoringRuleName("会计");
        return course;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first course row inside the first term row of the given list. */
    private static View courseRow(Activity activity, int listId) {
        View term = row(activity.findViewById(listId), 0);
        return row(term.findViewById(R.id.recCourse), 0);
    }

    @Test
    public void showsCreditsScoresAndUnfinishedCourses() {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        details.setStdStudents(new StdStudentsVirtual());
        EduCoursePropertyVirtual now = course(5, "高等数学", "1", 4, 2026, 3);
        EduCoursePropertyVirtual unfinished = course(6, "大学英语", "1", 3, 2025, 9);
        EduCoursePropertyVirtual finished = course(7, "计算机", "0", 2, 2025, 9);
        ArrayList<EduCoursePropertyVirtual> all = new ArrayList<>(Arrays.asList(now, unfinished, finished));
        EduExamResultsVirtual result = new EduExamResultsVirtual();
        result.setSysID(40);
        result.setCoursePropertyCourseID(5);
        result.setOverallGrade(88.0);
        server.reply("GetStudentDetail", details)
                .reply("GetStudentCourseAllListWhere", all)
                .reply("GetStudentEnrollCourseAllListWhere", all)
                .reply("GetStudentFinishedCourseAllListWhere", new ArrayList<>(Collections.singletonList(finished)))
                .reply("GetExamResultsGroupByCourseAllListWhere", new ArrayList<>(Collections.singletonList(result)))
                .reply("GetStudentEnrollExamAllListWhere", new ArrayList<>());
        Intent intent = new Intent().putExtra("StudentID", 31);
        LearningSituationsActivity activity = start(LearningSituationsActivity.class, intent);
        View scores = activity.findViewById(R.id.recLearningScore);
        await(() -> itemCount(scores) == 3);
        assertEquals("31", searchParams(server.lastCall("GetStudentCourseAllListWhere")).get("StudentID"));
        assertEquals("会计", text(activity.findViewById(android.R.id.content), R.id.tvMajoringRuleName));
        assertEquals("2.0/80.0", text(row(scores, 0), R.id.tvLearningScoreTotal));
        assertEquals("0.0/7.0", text(row(scores, 1), R.id.tvLearningScoreTotal));

        View current = courseRow(activity, R.id.recCurSemesterCourse);
        assertEquals("88.0分", text(current, R.id.tvScore));
        assertEquals("(第2学期)", text(activity.findViewById(android.R.id.content), R.id.tvCurSemesterNum));
        assertEquals("大学英语(C6)", text(courseRow(activity, R.id.recUndoneCourse), R.id.tvCourseName));
        assertEquals(1, itemCount(row(activity.findViewById(R.id.recUndoneCourse), 0).findViewById(R.id.recCourse)));

        current.performClick();
        Intent next = nextStarted(activity);
        assertEquals(LearningSituationsInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40, next.getIntExtra("ExamResultID", 0));
        assertEquals(31, next.getIntExtra("StudentID", 0));
    }
}
