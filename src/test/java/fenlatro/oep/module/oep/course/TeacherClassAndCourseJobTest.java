package fenlatro.oep.module.oep.course;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.module.info.ClassInfoActivity;
import fenlatro.oep.module.other.TeacherClassFragment;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.course.StudentCoursesJobTest.course;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;

/** J21: a teacher's taught courses with their classes, and the classes the teacher heads. */
public class TeacherClassAndCourseJobTest extends AppTestBase {

    private static EduClassesVirtual klass(int id, String name) {
        EduClassesVirtual klass = new EduClassesVirtual();
        klass.setSysID(id);
        klass.setClassName(name);
        klass.setHeadteacher(5);
        return klass;
    }

    private static View list(Teacher_ClassAndCourseActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment.getView().findViewById(R.id.list);
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void listsTaughtCoursesTheirClassesAndHeadedClasses() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        server.reply("GetTeacherCourseClassCoursePageListWhere", new ArrayList<>(Collections.singletonList(course(3, "C03", "基础会计"))), 1)
                .reply("GetTeacherCourseClassAllListWhere", new ArrayList<>(Collections.singletonList(klass(7, "2026春会计"))))
                .reply("GetTeacherCourseClassPageListWhere", new ArrayList<>(Collections.singletonList(klass(8, "2025秋会计"))), 1);
        Teacher_ClassAndCourseActivity activity = start(Teacher_ClassAndCourseActivity.class);
        View courses = list(activity, Teacher_CourseFragment.class);
        View classes = list(activity, TeacherClassFragment.class);
        await(() -> rows(courses).size() == 1 && rows(classes).size() == 1);
        assertEquals("基础会计", rowText(courses, 0, R.id.tv_course_name));
        assertEquals("5", searchParams(server.lastCall("GetTeacherCourseClassCoursePageListWhere")).get("InstructionTeacherID"));
        assertEquals("5", searchParams(server.lastCall("GetTeacherCourseClassPageListWhere")).get("HeadTeacherID"));

        row(courses, 0).performClick();
        await(() -> rows(courses).size() == 2);
        Map<String, String> sent = searchParams(server.lastCall("GetTeacherCourseClassAllListWhere"));
        assertEquals("3", sent.get("CourseID"));
        assertEquals("2026春会计", rowText(courses, 1, R.id.tv_class_name));
        row(courses, 1).performClick();
        Intent info = nextStarted(activity);
        assertEquals(ClassInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(7, info.getIntExtra("classID", 0));
    }

    @Test
    public void loadedClassesFoldWithoutAskingAgain() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        server.reply("GetTeacherCourseClassCoursePageListWhere", new ArrayList<>(Collections.singletonList(course(3, "C03", "基础会计"))), 1)
                .reply("GetTeacherCourseClassAllListWhere", new ArrayList<>())
                .reply("GetTeacherCourseClassPageListWhere", new ArrayList<>(), 0);
        Teacher_ClassAndCourseActivity activity = start(Teacher_ClassAndCourseActivity.class);
        View courses = list(activity, Teacher_CourseFragment.class);
        await(() -> rows(courses).size() == 1);
        row(courses, 0).performClick();
        await(() -> rows(courses).size() == 2);
        row(courses, 0).performClick();
        await(() -> rows(courses).size() == 1);
        row(courses, 0).performClick();
        await(() -> rows(courses).size() == 2);
        assertEquals(1, server.calls().stream().filter(c -> c.method.equals("GetTeacherCourseClassAllListWhere")).count());
    }
}
