/*
 * Checks the self-study course screen for a student and for a teacher. The first test runs against
 * a stub server over the seeded data. The others script the in-process `server` with canned
 * replies and check which calls were made and with what search parameters. A student's status,
 * saved in preferences, decides whether the course list is requested at all. A teacher gets a
 * second tab of classes whose rows expand into that class's courses.
 */
package fenlatro.oep.module.oep.course.selfStudyCourse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduSelfStudyCourseVirtual;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.module.oep.document.DocTabActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.PreferencesUtils;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The self-study courses of the current semester. */
public class SelfStudyCourseJobTest extends AppTestBase {

    /**
     * Logs in, then saves a details record holding only the ids and the given status. The ids 201
     * and 101 match the loginAsStudent call, so the record belongs to the logged-in user.
     */
    private static void loginAsStudentWithStatus(String status) {
        loginAsStudent(201, 101);
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(201);
        student.setStudentStatusKeyItem(status);
        details.setStdStudents(student);
        StdUsersVirtual user = new StdUsersVirtual();
        user.setSysID(101);
        details.setStdUsers(user);
        PreferencesUtils.saveStudentDetails(details);
    }

    /**
     * Each call builds a new mutable list with one course, so no two replies share a list. Its
     * name and code give the "基础会计(C03)" row text checked below.
     */
    private static ArrayList<EduSelfStudyCourseVirtual> courses() {
        EduSelfStudyCourseVirtual course = new EduSelfStudyCourseVirtual();
        course.setCourseID(3);
        course.setCourseCode("C03");
        course.setCourseName("基础会计");
        return new ArrayList<>(Collections.singletonList(course));
    }

    @Test
    public void enrolledStudentSeesSelfStudyCoursesAndOpensOne() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudentWithStatus("1");
            SelfStudyCourseActivity activity = start(SelfStudyCourseActivity.class);
            // The view may not be inflated at first, so the null check must come before rows() is
            // read.
            await(() -> activity.findViewById(R.id.recList) != null && rows(activity.findViewById(R.id.recList)).size() == 2);
            View list = activity.findViewById(R.id.recList);
            assertEquals("2026年秋季自学计划", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("基础会计(C03)", rowText(list, 0, R.id.tvCourseName));
            tap(row(list, 0));
            // The row tap is checked by the Intent it fires; DocTabActivity itself is not started
            // here.
            Intent next = nextStarted(activity);
            assertEquals(DocTabActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(3, next.getIntExtra("CourseID", 0));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void studentNotInEnrollmentGetsNoList() {
        // Status "2" is the case that must not request the list, while "1" in the first test does.
        loginAsStudentWithStatus("2");
        schoolTermNow(server);
        // The reply is scripted even though it must go unused, so an empty list can only come from
        // the status check and not from an empty reply.
        server.reply("GetStudentSelfStudyCoursePageListWhere", courses(), 1);
        SelfStudyCourseActivity activity = start(SelfStudyCourseActivity.class);
        await(() -> activity.findViewById(R.id.recList) != null);
        // settle lets any late request run before the empty list and the missing call are checked.
        settle();
        assertTrue(rows(activity.findViewById(R.id.recList)).isEmpty());
        assertFalse(server.called("GetStudentSelfStudyCoursePageListWhere"));
    }

    @Test
    public void teacherSeesCoursesTheyTutor() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        server.reply("GetTeacherSelfStudyCoursePageListWhere", courses(), 1)
                .reply("GetSelfStudyCourseClassesAllListWhere", new ArrayList<>());
        start(SelfStudyCourseActivity.class);
        await(() -> server.called("GetTeacherSelfStudyCoursePageListWhere"));
        // The teacher list is filtered by TeacherID 5, from loginAsTeacher, and carries no
        // HeadTeacherID key.
        Map<String, String> sent = searchParams(server.lastCall("GetTeacherSelfStudyCoursePageListWhere"));
        assertEquals("5", sent.get("TeacherID"));
        assertFalse(sent.containsKey("HeadTeacherID"));
    }

    @Test
    public void teacherExpandsAClassUnderMyClassCourses() {
        loginAsTeacher(5, 25);
        schoolTermNow(server);
        EduClassesVirtual theClass = new EduClassesVirtual();
        theClass.setSysID(7);
        theClass.setClassName("2026春会计");
        // The class's head teacher is 5, the logged-in teacher's id.
        theClass.setHeadteacher(5);
        server.reply("GetTeacherSelfStudyCoursePageListWhere", courses(), 1)
                .reply("GetSelfStudyCourseClassesAllListWhere", new ArrayList<>(Collections.singletonList(theClass)));
        SelfStudyCourseActivity activity = start(SelfStudyCourseActivity.class);
        // The classes tab is index 1, so tapping it waits for both tabs to exist.
        await(() -> ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount() == 2);
        tapTab(activity.findViewById(R.id.tabLayout), activity.findViewById(R.id.viewPager), 1);
        // Fragments are found by type rather than by position in the fragment manager.
        View classes = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TeacherClassFragment).findFirst().get().getView().findViewById(R.id.recList);
        await(() -> rows(classes).size() == 1);
        tap(row(classes, 0).findViewById(R.id.imgExpand));
        // Expanding adds the class's one course, taking the list from 1 row to 2.
        await(() -> rows(classes).size() == 2);
        // The class's course, in the course row layout (a RelativeLayout the adapter sets rules in).
        assertEquals("基础会计(C03)", rowText(classes, 1, R.id.tvCourseName));
        // The expand reuses the teacher course call, now with ClassID 7, the class set above.
        assertEquals("7", searchParams(server.lastCall("GetTeacherSelfStudyCoursePageListWhere")).get("ClassID"));
    }
}
