/*
 * Tests the student's exam-notice list and one notice's details. The first test runs against an
 * OepServer whose seed exam dates are moved to today. It checks that a past exam is left out, that
 * tapping a row starts the info screen with the exam's id, and that the info fields fill. The
 * other tests use scripted replies. openWithOneExam logs in, answers the paged notice query with
 * one exam two days ahead, and waits for two items, the exam and the footer. The tests built on it
 * fire the daily timer, leave the screen or refresh with an empty answer; a last test checks the
 * error text when the load fails.
 */
package fenlatro.oep.module.oep.exam.examNotice;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduStudentExamsVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.testing.ExamTesting.DAY;
import static fenlatro.oep.testing.ExamTesting.dailyTimerCancelled;
import static fenlatro.oep.testing.ExamTesting.fireDailyTimer;
import static fenlatro.oep.testing.ExamTesting.schoolTermNow;
import static fenlatro.oep.testing.ExamTesting.seedCopyMovedToToday;
import static fenlatro.oep.testing.ExamTesting.seedDay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A student's exam notices (past exams left out) and one notice's details, on the stand-in's seed. */
public class StudentExamNoticeTest extends AppTestBase {

    @Test
    public void listsComingExamsAndOpensOne() throws Exception {
        // Both notice and exam tables are copied with their dates moved, so which seeded exams are
        // coming or past does not depend on the day the test runs.
        OepServer stub = OepServer.start(seedCopyMovedToToday("StudentExamsNotice.json", "StudentExams.json"), 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            Student_ExamNoticeActivity activity = start(Student_ExamNoticeActivity.class);
            View list = activity.findViewById(R.id.recyclerview);
            // Waits for the first load, then checks the exact count, so a partial load is not
            // mistaken for the final list.
            await(() -> itemCount(list) > 0);
            assertEquals("the coming exams (the past one left out) and the footer", 3, itemCount(list));
            View row = row(list, 0);
            assertEquals("Advanced Mathematics", ((TextView) row.findViewById(R.id.course)).getText().toString());
            tap(row);
            Intent next = nextStarted(activity);
            assertEquals(Student_ExamNoticeInfoActivity.class.getName(), next.getComponent().getClassName());
            // The tapped row passes its exam's id as the ExamID extra; 0 is the default returned
            // when the extra is missing.
            assertEquals(5, next.getIntExtra("ExamID", 0));

            Student_ExamNoticeInfoActivity info = start(Student_ExamNoticeInfoActivity.class, next);
            TextView mode = info.findViewById(R.id.ExamMode);
            // The details arrive after the screen starts, so the test waits on one field before
            // reading the others.
            await(() -> "Closed book".equals(mode.getText().toString()));
            assertEquals("Advanced Mathematics", ((TextView) info.findViewById(R.id.Examtitle)).getText().toString());
            assertEquals(seedDay(1799452800000L), ((TextView) info.findViewById(R.id.ExamDate)).getText().toString());
            assertFalse("the teacher's rows stay hidden for a student", info.findViewById(R.id.tvResponsibleTeacherName).isShown());
        } finally {
            stub.stop();
        }
    }

    /**
     * Opens the list with one scripted exam, id 5, dated two days from now so it counts as coming.
     * It returns once the list holds the exam and the footer.
     */
    private Student_ExamNoticeActivity openWithOneExam() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        EduStudentExamsVirtual exam = new EduStudentExamsVirtual();
        exam.setSysID(5);
        exam.setExamName("高等数学");
        exam.setExamDate(new Date(System.currentTimeMillis() + 2 * DAY));
        // The third argument accompanies the one-item page; the refresh test below sends 0 with an
        // empty page.
        server.reply("GetStudentExamsNoticePageListWhere", new ArrayList<>(Collections.singletonList(exam)), 1);
        Student_ExamNoticeActivity activity = start(Student_ExamNoticeActivity.class);
        await(() -> itemCount(activity.findViewById(R.id.recyclerview)) == 2);
        return activity;
    }

    @Test
    public void dailyTimerDropsPastExamsOnTheMainThread() throws Exception {
        Student_ExamNoticeActivity activity = openWithOneExam();
        View list = activity.findViewById(R.id.recyclerview);
        fireDailyTimer(activity, server, 3);
        // Right after the timer fires, the list still shows its two items, so the timer's work has
        // not touched the shown list from its own thread.
        assertEquals("the shown list is not changed off the main thread", 2, itemCount(list));
        // Once the main thread runs the posted update, the exam is dropped and the list, footer
        // included, reaches zero items.
        await(() -> itemCount(list) == 0);
    }

    @Test
    public void leavingStopsTheDailyTimer() {
        Student_ExamNoticeActivity activity = openWithOneExam();
        settle(); // the loaded list has set the daily timer
        // Leaving must cancel the timer set by the load, or it would keep firing for a screen that
        // is gone.
        leave(activity);
        assertTrue(dailyTimerCancelled(activity));
    }

    @Test
    public void aRefreshThatFindsNoExamsEmptiesTheList() {
        Student_ExamNoticeActivity activity = openWithOneExam();
        TextView text = activity.findViewById(R.id.text);
        // The refresh gets an empty page with 0 as the third argument.
        server.reply("GetStudentExamsNoticePageListWhere", new ArrayList<>(), 0); // the exam was withdrawn
        // Calls the activity's private refresh listener directly, as a pull on the swipe layout
        // would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(activity, "listener").onRefresh();
        // The empty-state text becomes visible only after the refreshed answer is handled.
        await(() -> text.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.data_empty), text.getText().toString());
        assertEquals(0, itemCount(activity.findViewById(R.id.recyclerview)));
    }

    @Test
    public void failedLoadShowsTheError() {
        loginAsStudent(11, 21);
        schoolTermNow(server);
        // Every call to the notice query fails from the start, so no list ever loads.
        server.fail("GetStudentExamsNoticePageListWhere", "error");
        Student_ExamNoticeActivity activity = start(Student_ExamNoticeActivity.class);
        TextView text = activity.findViewById(R.id.text);
        // Waits for the request, then settles so the failure callback has run before the text is
        // read.
        await(() -> server.called("GetStudentExamsNoticePageListWhere"));
        settle();
        assertEquals(activity.getString(R.string.data_error), text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
    }
}
