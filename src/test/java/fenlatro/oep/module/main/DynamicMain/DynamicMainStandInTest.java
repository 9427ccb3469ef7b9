/*
 * Drives the home screen against a stub server started from the seeded data, once as the student
 * and once as the teacher, with real logins. homeGrid logs in through StdUserBLL, stores the
 * session, starts DynamicMainActivity and returns the filled menu grid. The test collects the
 * ActivityClassName argument of every grid item, checks each one resolves to a declared activity,
 * and compares the set with MENU_ONLY. The stub is started before and stopped after every test, so
 * each run begins from a fresh seed copy.
 */
package fenlatro.oep.module.main.DynamicMain;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import fenlatro.oep.R;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicFunctionArgumentInfo;
import fenlatro.oep.entity.appdynamic.AppDynamicWidgetInfo;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.ShadowAtResourceName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * On the stand-in's seed: the student's and the teacher's home menus open every screen of the app
 * that only a menu item opens. The menus name their titles "@string/...", which needs the device's lookup.
 */
@Config(shadows = ShadowAtResourceName.class)
public class DynamicMainStandInTest extends AppTestBase {

    /**
     * Package prefix joined to each MENU_ONLY entry to form the full class name the menus carry.
     */
    private static final String M = "fenlatro.oep.module.";
    /**
     * Screens, relative to M, that the test requires to be reachable from at least one of the two
     * seeded home menus.
     */
    private static final List<String> MENU_ONLY = Arrays.asList("oep.mateAlumni.Student_ClassmateAlumniActivity",
            "oep.mateAlumni.ScheduleClassmateAlumniActivity", "oep.mateAlumni.Teacher_TeachermateAlumniActivity",
            "oa.oaSms.ChooseReceiveObjectActivity", "oep.teacherMateAlumni.TeacherMateAlumniActivity",
            "oep.course.Student_CoursesActivity", "oep.course.Student_CourseListsActivity",
            "oep.course.enrollCourse.Student_EnrollCourseActivity", "oep.course.enrollCourse.Teacher_ClassStudentEnrollCourseActivity",
            "oep.course.Teacher_ClassAndCourseActivity", "oep.course.Teacher_ClassCourseActivity",
            "oep.course.selfStudyCourse.SelfStudyCourseActivity", "oep.schedule.ScheduleActivity", "scan.MyScanActivity",
            "oep.exam.enrollExam.Student_EnrollExamActivity", "oep.exam.enrollExam.Teacher_EnrollExamActivity",
            "oep.exam.enrollExam.DGEnrollExamListActivity", "oep.exam.examNotice.Student_ExamNoticeActivity",
            "oep.exam.examNotice.Teacher_ExamNoticeActivity", "oep.exam.examArrangement.StudentExamArrangementActivity",
            "oep.exam.examArrangement.TeacherExamArrangementActivity", "oep.exam.examResults.Student_QueryResultsActivity",
            "oep.exam.examResults.Teacher_ClassResultListActivity", "info.CourseCreditsInfoActivity",
            "oep.exam.questionPaper.QuestionPaperMangerActivity", "oep.exam.questionnaireSurvey.QuestionnaireSurveyActivity",
            "oep.exam.questionnaireSurvey.questionnaireStatistics.QuestionnaireStatisticsAty", "oep.campaign.CampaignActivity",
            "oep.course.practiceCourse.student.PracticeCourseStudentActivity", "oep.course.practiceCourse.teacher.PracticeCourseGroupingActivity",
            "oep.graduationManage.GraduationManageActivity", "oep.tuitionFeesPayment.SGTuitionFeesPaymentActivity",
            "message.MessageInfoActivity", "studyGroup.studyGroupClass.StudyGroupClassActivity",
            "library.libBookCategory.LibBookCategoryActivity", "library.libUserBookBorrowing.LibUserBookBorrowingActivity",
            "oa.oaEmail.EmailActivity", "oa.oaSms.SmsActivity", "oa.oaCase.oaWorkflow.WorkflowTabActivity",
            "oa.oaCase.oaWorkflow.WorkflowTypeListActivity", "oa.oaDailySchedule.DailyScheduleActivity",
            "oa.oaWorkDiary.WorkDiaryListActivity", "setting.download.DownloadMangerActivity",
            "oep.personalCerts.PersonalCertsManagerActivity");

    private OepServer stub;

    @Before
    public void startStandIn() throws Exception {
        stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        pointAppAt(stub.url());
    }

    @After
    public void stopStandIn() {
        stub.stop();
    }

    /**
     * The row objects are the widgets the grid shows; the arguments come from the widget's last
     * function. Returns null when no argument has that name.
     */
    private static String arg(Object row, String name) {
        AppDynamicWidgetInfo widget = (AppDynamicWidgetInfo) row;
        for (AppDynamicFunctionArgumentInfo arg : widget.getWidgetFunctions().get(widget.getWidgetFunctions().size() - 1).getFunctionArguments()) {
            if (name.equals(arg.getArgumentName())) {
                return arg.getArgumentValue();
            }
        }
        return null;
    }

    /** Logs in on the stand-in, opens the home screen and returns its menu grid once filled. */
    private View homeGrid(String account, String password, Runnable storeUser, List<DynamicMainActivity> opened) {
        // The login must succeed on the stub before the test stores its own session, since the
        // menus are requested as the screen starts.
        assertTrue(new StdUserBLL().UserLogin(account, password, new AccessDeviceInfo(), null).getSuccess());
        storeUser.run();
        DynamicMainActivity main = start(DynamicMainActivity.class);
        opened.add(main);
        // Waits until the content area has a child and that child has items, so the returned grid
        // is already filled.
        await(() -> ((ViewGroup) main.findViewById(R.id.ll_dynamic_main_content)).getChildCount() > 0
                && itemCount(((ViewGroup) main.findViewById(R.id.ll_dynamic_main_content)).getChildAt(0)) > 0);
        return ((ViewGroup) main.findViewById(R.id.ll_dynamic_main_content)).getChildAt(0);
    }

    @Test
    public void seededMenusOpenEveryMenuOnlyScreen() {
        List<DynamicMainActivity> mains = new ArrayList<>();
        // Every opened screen is kept in mains; index 0, the student's, later serves as context
        // and package manager.
        View student = homeGrid("student01", "Student@123", () -> loginAsStudent(201, 101), mains);
        List<?> studentRows = new ArrayList<>(rows(student));
        int schedule = -1;
        // If several rows open the schedule, the last match is the one tapped.
        for (int i = 0; i < studentRows.size(); i++) {
            if ((M + "oep.schedule.ScheduleActivity").equals(arg(studentRows.get(i), "ActivityClassName"))) {
                schedule = i;
            }
        }
        tap(row(student, schedule));
        Intent started = nextStarted(mains.get(0));
        assertEquals(M + "oep.schedule.ScheduleActivity", started.getComponent().getClassName());
        // The seeded schedule item passes TYPE as the string "3", so it is read with
        // getStringExtra.
        assertEquals("3", started.getStringExtra("TYPE"));

        List<Object> all = new ArrayList<>(studentRows);
        all.addAll(rows(homeGrid("teacher01", "Teacher@123", () -> loginAsTeacher(301, 102), mains)));
        Set<String> covered = new TreeSet<>();
        for (Object row : all) {
            String name = arg(row, "ActivityClassName");
            // The class name is the failure message, so an entry naming no declared activity shows
            // which one.
            assertNotNull(name, mains.get(0).getPackageManager().resolveActivity(new Intent().setClassName(mains.get(0), name), 0));
            covered.add(name);
        }
        // A TreeSet keeps the missing names sorted, so the failing assertion lists them in a
        // stable order.
        Set<String> missing = new TreeSet<>();
        for (String screen : MENU_ONLY) {
            if (!covered.contains(M + screen)) {
                missing.add(screen);
            }
        }
        // Comparing with an empty set prints every missing screen at once, not just the first.
        assertEquals("menu-only screens without a menu item", new TreeSet<String>(), missing);
    }
}
