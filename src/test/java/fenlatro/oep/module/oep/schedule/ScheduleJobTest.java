/*
 * Tests the schedule screen for a student and a teacher, plus the semester grid and the month
 * calendar's week bar. lesson() and todayAt() build a lesson that always falls on the day the test
 * runs, and TeacherCourseSignJobTest reuses lesson() as well. open() scripts the shared test
 * server for both the student and teacher schedule methods, so the TYPE extra alone decides which
 * of them the activity calls. Activities started by taps are not launched automatically. Tests
 * read the intent with nextStarted() and start the next screen themselves.
 */
package fenlatro.oep.module.oep.schedule;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.entity.extra.DateAndSchedule;
import fenlatro.oep.module.oep.schedule.semesterSchedule.SemesterScheduleActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.calendarview.lib.CalendarView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The timetable of the month with today's lessons, and a lesson's details. */
public class ScheduleJobTest extends AppTestBase {

    /**
     * Takes the current date from Calendar.getInstance() and sets the given hour and minute, with
     * seconds and milliseconds zeroed. For example, todayAt(10, 0) is today at 10:00:00.000, so
     * rendered times and comparisons come out exact.
     */
    public static Date todayAt(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Builds a fixed lesson with sysID 100, semester 30, course 3 and teacher 5, running 10:00 to
     * 11:30 today. Semester 30 matches the GetSemesterDetail reply in open(), and teacher 5
     * matches the teacher logins of the check-in tests.
     */
    public static EduCurriculumScheduleVirtual lesson() {
        EduCurriculumScheduleVirtual lesson = new EduCurriculumScheduleVirtual();
        lesson.setSysID(100);
        lesson.setSemesterID(30);
        lesson.setLocationID(12);
        lesson.setCourseID(3);
        lesson.setCourseCode("C03");
        lesson.setCourseName("基础会计");
        lesson.setTeacherID(5);
        lesson.setTeacherName("李老师");
        lesson.setIsOnline(false);
        // SchoolDate is the day at midnight, while ClassStart and ClassEnd carry the times the row
        // shows.
        lesson.setSchoolDate(todayAt(0, 0));
        lesson.setClassStart(todayAt(10, 0));
        lesson.setClassEnd(todayAt(11, 30));
        return lesson;
    }

    /**
     * Every reply that returns a list gets its own new ArrayList, and lessons are built fresh by
     * lesson(), so tests never share a mutable lesson.
     */
    private ScheduleActivity open(String type) {
        EduSemesterVirtual semester = new EduSemesterVirtual();
        semester.setSysID(30);
        server.reply("GetSemesterDetail", semester)
                .reply("GetStudentCurriculumScheduleAllListWhere", new ArrayList<>(Collections.singletonList(lesson())))
                .reply("GetStudentCampaignScheduleAllListWhere", new ArrayList<>())
                .reply("GetTeacherCurriculumScheduleAllListWhere", new ArrayList<>(Collections.singletonList(lesson())))
                .reply("GetTeacherCampaignScheduleAllListWhere", new ArrayList<>());
        // The tests pass "3" for the student timetable and "1" for the teacher's.
        return start(ScheduleActivity.class, new Intent().putExtra("TYPE", type));
    }

    @Test
    public void studentSeesTodaysLessonAndItsDetails() throws Exception {
        // Works on a copy of the seed so the files rewritten below do not change the seed used by
        // other tests.
        File data = seedCopy();
        // The seed's semester (sysID 30) gets today's lesson: a fixed date could not be "today".
        // Without the seed's camp lessons, which on their days (15 and 22 Dec 2026) add a row.
        Files.write(new File(data, "StudentCurriculumSchedule.json").toPath(),
                ("[" + JSONConvertor.ToJson(lesson()) + "]").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "StudentCampaignSchedule.json").toPath(), "[]".getBytes(StandardCharsets.UTF_8));
        // Starts the server over the edited copy.
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            ScheduleActivity activity = start(ScheduleActivity.class, new Intent().putExtra("TYPE", "3"));
            View list = activity.findViewById(R.id.recyclerView);
            // Exactly one row confirms that only the rewritten lesson is listed for today.
            await(() -> rows(list).size() == 1);
            assertTrue(rowText(list, 0, R.id.tvName).contains("基础会计"));
            // The time column is formatted from ClassStart and ClassEnd as "HH:mm - HH:mm".
            assertEquals("10:00 - 11:30", rowText(list, 0, R.id.tvTime));
            // Jumping to today while already on today must leave the list unchanged, since the row
            // is tapped right after.
            tap(activity.findViewById(R.id.tvJumpToToday));

            tap(row(list, 0));
            // The tap only records the intent, so the details screen is started explicitly from
            // that same intent.
            Intent info = nextStarted(activity);
            assertEquals(ScheduleInfoActivity.class.getName(), info.getComponent().getClassName());
            ScheduleInfoActivity details = start(ScheduleInfoActivity.class, info);
            // The details title ends with the lesson count for the day. Here it is one.
            assertTrue(String.valueOf(details.getSupportActionBar().getTitle()).endsWith("(共1节课)"));
            assertEquals("基础会计", rowText(details.findViewById(R.id.recyclerview), 0, R.id.course));

            // The semester view: the whole term's grid, with today's lesson on its day.
            tap(activity.findViewById(R.id.img_condition));
            View term = start(SemesterScheduleActivity.class, nextStarted(activity)).findViewById(R.id.lv_data);
            // The semester grid's rows are DateAndSchedule days. The await passes only once some
            // day's schedule holds the lesson, so an empty grid alone does not satisfy it.
            await(() -> itemCount(term) > 0 && rows(term).stream().anyMatch(day -> ((DateAndSchedule) day).getLsSchedule().stream()
                    .anyMatch(lesson -> "基础会计".equals(lesson.getCourseName()))));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void teacherTappingALessonGoesToCheckIn() {
        // Teacher 5 is the lesson's teacher, so the teacher methods scripted in open() apply to
        // this user.
        loginAsTeacher(5, 25);
        ScheduleActivity activity = open("1");
        View list = activity.findViewById(R.id.recyclerView);
        await(() -> rows(list).size() == 1);
        // The filter icon picks the own, the team's or one course's timetable.
        tap(activity.findViewById(R.id.img_filter));
        // The filter dialog shows asynchronously, so the test waits until it is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog is dismissed so the following tap reaches the list row rather than the
        // dialog.
        ShadowDialog.getLatestDialog().dismiss();
        tap(row(list, 0));
        Intent next = nextStarted(activity);
        assertEquals(TeacherCourseSignActivity.class.getName(), next.getComponent().getClassName());
        // The tapped lesson travels as the Serializable "schedule" inside the "bundle" extra.
        // TeacherCourseSignJobTest starts the check-in screen with the same shape.
        EduCurriculumScheduleVirtual sent = (EduCurriculumScheduleVirtual) next.getBundleExtra("bundle").getSerializable("schedule");
        assertEquals(Integer.valueOf(100), sent.getSysID());
    }

    /** Tapping a day in the month marks its weekday in the week bar above, past the bar's blank leading cell. */
    @Test
    public void theWeekBarMarksTheTappedDaysWeekday() {
        loginAsStudent(11, 21);
        ScheduleActivity activity = open("3");
        // The day's and then the month's lessons come first; the month's answer selects today again.
        await(() -> server.calls().stream().filter(call -> call.method.equals("GetStudentCampaignScheduleAllListWhere")).count() == 2);
        settle();
        CalendarView calendar = activity.findViewById(R.id.calendarView);
        // The calendar's first child holds the week bar at index 0 and the month grid at index 1.
        ViewGroup weekBar = (ViewGroup) ((ViewGroup) calendar.getChildAt(0)).getChildAt(0);
        View month = ((ViewGroup) calendar.getChildAt(0)).getChildAt(1);
        // Finds the week-bar label "四". The touch is placed in its column and the assertion below
        // checks that same label.
        View thursday = null;
        for (int i = 0; i < weekBar.getChildCount(); i++)
            if ("四".contentEquals(((TextView) weekBar.getChildAt(i)).getText()))
                thursday = weekBar.getChildAt(i);
        // The finger goes on the day in the month's third row, right under "四".
        int[] label = new int[2], grid = new int[2];
        thursday.getLocationInWindow(label);
        month.getLocationInWindow(grid);
        // x is the centre of that label's column. y is 2.5/6 of the way down the month grid, the
        // middle of the third of six rows. With a 600-pixel grid, that is 250 pixels below the
        // top, between 200 and 300.
        float x = label[0] + thursday.getWidth() / 2f, y = grid[1] + month.getHeight() * 2.5f / 6;
        long now = SystemClock.uptimeMillis();
        // A DOWN at now and an UP 50 ms later, sent to the decor view, travel through the real
        // view tree the way a finger tap would.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        Calendar chosen = Calendar.getInstance();
        chosen.setTimeInMillis(calendar.getSelectedCalendar().getTimeInMillis());
        // The selected day is read back from the calendar itself, so the check does not rely on
        // the test's own arithmetic.
        assertEquals(Calendar.THURSDAY, chosen.get(Calendar.DAY_OF_WEEK));
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < weekBar.getChildCount(); i++)
            if (weekBar.getChildAt(i).isSelected())
                marked.add(((TextView) weekBar.getChildAt(i)).getText().toString());
        // Exactly one label must be marked, and it must be the column that was tapped.
        assertEquals(Collections.singletonList("四"), marked);
    }
}
