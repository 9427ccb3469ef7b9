package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.module.info.CourseInfoActivity;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J19: a student sees this semester's enrolled courses and opens a course's info. */
public class StudentEnrollCourseJobTest extends AppTestBase {

    private static EduCoursePropertyVirtual course(int id, String name) {
        EduCoursePropertyVirtual course = new EduCoursePropertyVirtual();
        course.setSysID(id);
        course.setCourseName(name);
        course.setMajoringRuleID(7);
        course.setModuleRuleID(8);
        course.setPlayback(false);
        return course;
    }

    @Test
    public void listsEnrolledCoursesAndShowsCourseInfo() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        server.reply("GetStudentEnrollCourseAllListWhere", new ArrayList<>(Arrays.asList(course(1, "高等数学"), course(2, "大学英语"))));
        Student_EnrollCourseActivity activity = start(Student_EnrollCourseActivity.class);
        View list = activity.findViewById(R.id.recyclerview);
        await(() -> itemCount(list) == 2);
        assertEquals("11", searchParams(server.lastCall("GetStudentEnrollCourseAllListWhere")).get("StudentID"));
        assertEquals("大学英语", rowText(list, 1, R.id.course));
        assertEquals(activity.getString(R.string.applyCourse_yibao), rowText(list, 1, R.id.tvApply));

        row(list, 1).performClick();
        Intent info = nextStarted(activity);
        assertEquals(CourseInfoActivity.class.getName(), info.getComponent().getClassName());
        EduCoursePropertyVirtual detail = course(2, "大学英语");
        detail.setCourseCredit(3.0);
        server.reply("GetCourseDetail", detail);
        CourseInfoActivity screen = start(CourseInfoActivity.class, info);
        TextView name = screen.findViewById(R.id.course);
        await(() -> "大学英语".equals(name.getText().toString()));
        assertEquals("2", searchParams(server.lastCall("GetCourseDetail")).get("CourseID"));
    }

    @Test
    public void failedLoadShowsTheErrorText() {
        loginAsStudent(11, 21);
        server.fail("GetSchoolYearMonth", "down");
        Student_EnrollCourseActivity activity = start(Student_EnrollCourseActivity.class);
        TextView text = activity.findViewById(R.id.text);
        await(() -> server.called("GetSchoolYearMonth"));
        settle();
        assertEquals(activity.getString(R.string.data_error), text.getText().toString());
        assertFalse(server.called("GetStudentEnrollCourseAllListWhere"));
    }
}
