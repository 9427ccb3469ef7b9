/*
 * Tests the teacher's arrangement screen, a tab pager whose first fragment lists invigilated rooms
 * and whose second lists the teacher's classes, plus the screens reached from them. The
 * invigilation list shows each room as a head row with its location followed by an exam row, so n
 * rooms give 2n items and room k's head sits at 2k. The class exam screen shows one row per room.
 * The seeded test walks from room to students to student info, and from class to class exams; the
 * scripted tests check ordering, with times set relative to now by room().
 */
package fenlatro.oep.module.oep.exam.examArrangement;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduExamManageVirtual;
import fenlatro.oep.entity.EduExamRoomVirtual;
import fenlatro.oep.module.info.StudentInfoActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static fenlatro.oep.testing.ExamTesting.above;
import static org.junit.Assert.assertEquals;

/** The exams a teacher invigilates, grouped by start time, one exam room's students, and the exams of the teacher's classes (on the stand-in's seed). */
public class TeacherExamArrangementTest extends AppTestBase {

    /**
     * One hour in milliseconds, used for room times relative to System.currentTimeMillis().
     */
    private static final long HOUR = 3600 * 1000L;

    /**
     * Start and end are offsets from now, so a negative end makes a finished exam, and a negative
     * start with a positive end makes a running one.
     */
    private static EduExamRoomVirtual room(int id, String location, long startFromNow, long endFromNow) {
        EduExamRoomVirtual room = new EduExamRoomVirtual();
        room.setSysID(id);
        room.setLocationName(location);
        room.setExamName("高等数学");
        room.setExamStartTime(new Date(System.currentTimeMillis() + startFromNow));
        room.setExamEndTime(new Date(System.currentTimeMillis() + endFromNow));
        return room;
    }

    /** Opens the screen on the invigilation tab and returns its list once it shows the rooms. */
    private View invigilationList(EduExamRoomVirtual... rooms) {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        EduExamManageVirtual manage = new EduExamManageVirtual();
        manage.setArrangementDisplayAvailable(true);
        server.reply("GetExamManageDetail", manage)
                .reply("GetTeacherExamArrangementAllListWhere", new ArrayList<>(Arrays.asList(rooms)));
        TeacherExamArrangementActivity activity = start(TeacherExamArrangementActivity.class);
        // The fragments are added after start, so the list is looked up only once the manager
        // holds one.
        await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(MyInvigilateExamFragment.class, tab.getClass());
        View list = tab.getView().findViewById(R.id.recList);
        // There are two items per room: its head row and its exam row.
        await(() -> itemCount(list) == 2 * rooms.length);
        // The invigilation query is filtered by the logged-in teacher's id.
        assertEquals("12", searchParams(server.lastCall("GetTeacherExamArrangementAllListWhere")).get("TeacherID"));
        return list;
    }

    /**
     * Reads the location label of a head row, for example 考试教室：A101.
     */
    private static String location(View list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvLocationName)).getText().toString();
    }

    @Test
    public void invigilatedRoomOpensItsStudents() throws Exception {
        // Seed: TeacherExamArrangement.json (rooms 8 and 9 of teacher 301), StudentInExamRoom.json (its two students).
        OepServer stub = OepServer.start(seedCopyMovedToToday("TeacherExamArrangement.json"), 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            TeacherExamArrangementActivity activity = start(TeacherExamArrangementActivity.class);
            await(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
            View list = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recList);
            // Rooms 8 and 9 give four rows, with head rows at 0 and 2.
            await(() -> rows(list).size() == 4);
            assertEquals("考试教室：A101", location(list, 0));
            assertEquals("[E8]基础会计", ((TextView) row(list, 1).findViewById(R.id.tvExamName)).getText().toString());
            assertEquals("A101", ((TextView) row(list, 1).findViewById(R.id.tvRoomNo)).getText().toString());
            // A head row lacks the room field altogether; it shows only on exam rows such as row
            // 1.
            assertEquals("a room's head row has no empty seat field", null, row(list, 0).findViewById(R.id.tvRoomNo));
            // Tapping the exam row opens the room's student list, with the room id passed as
            // examRoomID.
            tap(row(list, 1));
            Intent next = nextStarted(activity);
            assertEquals(StudentExamArrangementDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(8, next.getIntExtra("examRoomID", 0));

            StudentExamArrangementDetailActivity detail = start(StudentExamArrangementDetailActivity.class, next);
            View students = detail.findViewById(R.id.recList);
            await(() -> rows(students).size() == 2);
            assertEquals("张三", ((TextView) row(students, 0).findViewById(R.id.tvStudentName)).getText().toString());
            tap(row(students, 0));
            // Tapping a student opens their info screen, started from the intent the detail screen
            // sent.
            TextView name = start(StudentInfoActivity.class, nextStarted(detail)).findViewById(R.id.tvStudentName);
            await(() -> name.getText().toString().contains("张三"));

            // The second tab: the head teacher's classes (ExamArrangemClasses.json), one class's exams (room 8 is of class 11).
            tapTab(activity.findViewById(R.id.tabLayout), activity.findViewById(R.id.viewPager), 1);
            // The pager may hold both fragments, so the class tab is found by type rather than by
            // position.
            View classes = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyClassExamFragment)
                    .findFirst().get().getView().findViewById(R.id.recList);
            await(() -> rows(classes).size() == 2);
            assertEquals("2024 Accounting", ((TextView) row(classes, 0).findViewById(R.id.tvClassName)).getText().toString());
            tap(row(classes, 0));
            next = nextStarted(activity);
            assertEquals(TeacherMyClassExamArrangementActivity.class.getName(), next.getComponent().getClassName());
            TeacherMyClassExamArrangementActivity exams = start(TeacherMyClassExamArrangementActivity.class, next);
            View examList = exams.findViewById(R.id.recList);
            await(() -> rows(examList).size() == 1);
            above(exams.findViewById(R.id.tvClassName), examList);
            assertEquals("考试教室：A101", location(examList, 0));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void runningExamsComeBeforeFinishedOnesEarliestFirst() {
        // Rooms are given out of order: the finished one first, and the running one that began
        // later before the one that began earlier.
        View list = invigilationList(room(1, "FINISHED", -26 * HOUR, -24 * HOUR),
                room(2, "LATER", -1 * HOUR, 2 * HOUR), room(3, "EARLIER", -2 * HOUR, 2 * HOUR));
        // Running rooms come first by start time, EARLIER (2 hours ago) before LATER (1 hour ago),
        // and the room that ended a day ago comes last; their head rows sit at 0, 2 and 4.
        assertEquals("考试教室：EARLIER", location(list, 0));
        assertEquals("考试教室：LATER", location(list, 2));
        assertEquals("考试教室：FINISHED", location(list, 4));
    }

    @Test
    public void myClassExamsListRunningBeforeFinishedOnes() {
        loginAsTeacher(12, 22);
        schoolTermNow(server);
        // Only the arrangement list is scripted; the class comes from the intent extras below.
        server.reply("GetTeacherExamArrangementAllListWhere", new ArrayList<>(Arrays.asList(
                room(1, "FINISHED", -2 * HOUR, -1 * HOUR), room(2, "RUNNING", -3 * HOUR, 2 * HOUR))));
        TeacherMyClassExamArrangementActivity activity = start(TeacherMyClassExamArrangementActivity.class,
                new Intent().putExtra("classID", 7).putExtra("className", "会计1班"));
        View list = activity.findViewById(R.id.recList);
        await(() -> rows(list).size() == 2);
        // The class id from the intent extras is sent as the ClassID search parameter.
        assertEquals("7", searchParams(server.lastCall("GetTeacherExamArrangementAllListWhere")).get("ClassID"));
        // The running room, ending in two hours, leads, and the one that ended an hour ago
        // follows; on this screen each room is one row.
        assertEquals("考试教室：RUNNING", location(list, 0));
    }
}
