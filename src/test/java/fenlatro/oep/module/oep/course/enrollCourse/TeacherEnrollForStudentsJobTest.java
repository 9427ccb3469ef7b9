package fenlatro.oep.module.oep.course.enrollCourse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduCoursePropertyVirtual;
import fenlatro.oep.entity.StudentCourseCreditsInfo;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J20: a teacher enrolls the students of a class in courses on their behalf. */
public class TeacherEnrollForStudentsJobTest extends AppTestBase {

    @Test
    public void listsClassesAndTheirStudentsAndOpensAStudent() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        EduClassesVirtual klass = new EduClassesVirtual();
        klass.setSysID(7);
        klass.setClassName("2026春会计");
        klass.setHeadteacher(5);
        klass.setTermActualKickoffCourseCount(4);
        StudentCourseCreditsInfo student = new StudentCourseCreditsInfo();
        student.setStudentID(11);
        student.setStudentName("张三");
        student.setTermEnrolledCourseCount(1);
        student.setTermActualKickoffCourseCount(4);
        server.reply("GetContentFilterConditions", new ArrayList<>())
                .reply("GetTeacherEnrollCourseClassPageListWhere", new ArrayList<>(Collections.singletonList(klass)), 1)
                .reply("GetTeacherEnrollCourseClassStudentAllListWhere", new ArrayList<>(Collections.singletonList(student)));
        Teacher_ClassStudentEnrollCourseActivity activity = start(Teacher_ClassStudentEnrollCourseActivity.class);
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        assertEquals("5", searchParams(server.lastCall("GetTeacherEnrollCourseClassPageListWhere")).get("TeacherID"));
        assertEquals("2026春会计", rowText(list, 0, R.id.teacher_class_name));

        tapRow(list, 0);
        await(() -> rows(list).size() == 3);
        assertEquals("张三", rowText(list, 2, R.id.student_name));
        assertEquals("3", rowText(list, 2, R.id.ActualKickoffCourseCount_unselect));
        tapRow(list, 2);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Teacher_StudentEnrollCoursesActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(11, next.getIntExtra("StudentID", 0));
    }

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
        assertFalse(searchParams(server.lastCall("GetStudentUnEnrollCourseAllListWhere")).containsKey("InstructionTeacherID"));
        row(list, 0).findViewById(R.id.reApply).performClick();
        await(() -> server.called("SettingCourseRelatedToStudents"));
        String sent = server.lastCall("SettingCourseRelatedToStudents").params.get("SettingEntities");
        assertTrue(sent, sent.contains("\"StudentID\":11") && sent.contains("\"CourseRelatedToModuleRuleID\":33"));
    }

    @Test
    public void otherTeacherSeesOnlyOwnCoursesAndCannotEnroll() {
        loginAsTeacher(6, 26);
        View list = unEnrolledList(5);
        assertEquals("6", searchParams(server.lastCall("GetStudentUnEnrollCourseAllListWhere")).get("InstructionTeacherID"));
        row(list, 0).findViewById(R.id.reApply).performClick();
        settle();
        assertFalse(server.called("SettingCourseRelatedToStudents"));
    }
}
