/*
 * Tests the live class screen AliveTabActivity_ijk for students and teachers. Public static
 * helpers build a schedule timed from now, script the term and server clock, make the intent the
 * timetable starts, write one class into the seed's table, and register the live stream with
 * ShadowMediaPlayer. Without that registration the player has no media to play. The OepServer
 * tests copy the seed, replace CurriculumSchedule.json with a class live now, and check the files
 * the app writes. The scripted tests open the screen through openAsStudent and check calls and
 * toasts. The controller field keeps the last screen that openAsStudent opened, so a test can
 * drive its lifecycle.
 */
package fenlatro.oep.module.oep.live;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduCurriculumScheduleVirtual;
import fenlatro.oep.entity.EduTeacherCourseResourcesVirtual;
import fenlatro.oep.entity.SchoolYearMonthInfo;
import fenlatro.oep.entity.SchoolYearMonthItemInfo;
import fenlatro.oep.manager.ScheduleObserverManager;
import fenlatro.oep.module.oep.live.fragment.videoResources.LiveVideoResourcesFragment;
import fenlatro.oep.module.oep.live.fragment.videoResources.VideoResourcesFragment;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.ExamTesting;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;
import fenlatro.oep.view.dialog.NumVerifyTimerDialog;
import fenlatro.oep.view.numVerify.NumVerifyView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A student opens a class from the timetable to watch it live; sign-in and learning-time upload; the teacher's sign-in list. */
public class AliveClassTest extends AppTestBase {

    /**
     * Set only by the instance openAsStudent; the upload test uses it to pause and stop the screen
     * after finishing it.
     */
    ActivityController<AliveTabActivity_ijk> controller;

    /**
     * The stream address every schedule() carries and liveStreamPlays registers, so the player
     * finds media for exactly this address.
     */
    public static final String LIVE_URL = "http://live.test/class501.m3u8";

    /** A course schedule of the current term that starts/ends the given minutes from now, streamed live. */
    public static EduCurriculumScheduleVirtual schedule(int startMinutes, int endMinutes) {
        // Read once, so the start and end times share one base; separate clock reads could drift
        // apart.
        long now = System.currentTimeMillis();
        EduCurriculumScheduleVirtual schedule = new EduCurriculumScheduleVirtual();
        schedule.setSysID(501);
        schedule.setCourseName("高等数学");
        schedule.setTeacherName("王老师");
        schedule.setSchoolYear(2026);
        schedule.setSchoolMonth(3);
        // Minutes are turned into milliseconds as a long to avoid int overflow. For example,
        // schedule(-10, 60) starts ten minutes ago.
        schedule.setSchoolDate(new Date(now + startMinutes * 60000L));
        schedule.setClassStart(new Date(now + startMinutes * 60000L));
        // The app takes a lesson's times on its SchoolDate, so the lesson ends by 23:59 of the day it starts.
        Calendar lastMinute = Calendar.getInstance();
        lastMinute.setTimeInMillis(now + startMinutes * 60000L);
        // Seconds and milliseconds are left as now's, so the cut-off is 23:59 plus now's seconds
        // on the start day.
        lastMinute.set(Calendar.HOUR_OF_DAY, 23);
        lastMinute.set(Calendar.MINUTE, 59);
        // The end is the earlier of now plus endMinutes and that cut-off. Starting at 23:30 with
        // endMinutes 60 would end at 00:30 the next day, so it is clamped to 23:59.
        schedule.setClassEnd(new Date(Math.min(now + endMinutes * 60000L, lastMinute.getTimeInMillis())));
        schedule.setCourseLivePlatformPickListKeyItem("2");
        // The address the screen hands to the player for this lesson.
        schedule.setCourseLiveBroadcastAddress(LIVE_URL);
        return schedule;
    }

    /** The server's clock and current term (2026, month 3). */
    public static void termNow(FakeWebService server) {
        SchoolYearMonthItemInfo term = new SchoolYearMonthItemInfo();
        term.setSchoolYear(2026);
        term.setSchoolMonth(3);
        SchoolYearMonthInfo info = new SchoolYearMonthInfo();
        info.setCurrent(term);
        // The server time is the test machine's local now, formatted as shown, so the app's view
        // of the clock agrees with the schedule built from the same clock.
        server.reply("GetSchoolYearMonth", info)
                .replyRaw("GetServerTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    /** The intent the timetable's AliveTabActivity_ijk.intentTo(activity, scheduleID) starts. */
    public static Intent fromTimetable() {
        // A bare activity exists only so intentTo has something to start from; nextStarted returns
        // the intent it started for schedule 501.
        Activity timetable = Robolectric.buildActivity(Activity.class).setup().get();
        AliveTabActivity_ijk.intentTo(timetable, 501);
        return nextStarted(timetable);
    }

    /** Puts just the given class into the stand-in's live-class table (a class that is live now cannot be seeded). */
    public static void writeClass(File data, EduCurriculumScheduleVirtual schedule) throws IOException {
        // Overwrites the whole table with a one-element JSON array, so seeded lessons no longer
        // exist on that server.
        Files.write(new File(data, "CurriculumSchedule.json").toPath(), ("[" + JSONConvertor.ToJson(schedule) + "]").getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the player play the class's live stream (an hour long). */
    public static void liveStreamPlays() {
        // MediaInfo takes the duration in milliseconds (one hour) and a preparation delay of 0, so
        // the stream is ready at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(LIVE_URL)), new ShadowMediaPlayer.MediaInfo(3600000, 0));
    }

    /** Gives open-mall organizations 7 and 8 resource portals of their own, beside the default organization's. */
    public static void organizationPortals(File data) throws IOException {
        // The first record has no organization id and stands for the default portal; records 7 and
        // 8 each get their own portal.
        Files.write(new File(data, "OpenMallOrganization.json").toPath(), ("[{\"OMOrganizationResourcesPortalURL\": \"~/\"},"
                + " {\"OMOrganizationID\": 7, \"OMOrganizationResourcesPortalURL\": \"http://org7.test/\"},"
                + " {\"OMOrganizationID\": 8, \"OMOrganizationResourcesPortalURL\": \"http://org8.test/\"}]").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Shows the resources fragment as its screen's tab does, on a copy of the seed whose lesson 501 hands its video and
     * handout to organizations 7 and 8, and checks that each resource takes its own organization's portal.
     */
    public static void resourcesTakeTheirOwnPortals(Fragment resources) throws Exception {
        File data = seedCopy();
        File table = new File(data, "TeacherCourseResources.json");
        // Plain text replacement inserts organization ids after resources 91 and 92. It depends on
        // the seed writing those ids exactly with one space after the colon; otherwise nothing
        // changes and the assertions fail.
        Files.write(table.toPath(), new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8)
                .replace("\"sysID\": 91,", "\"sysID\": 91, \"OMOrganizationID\": 7,")
                .replace("\"sysID\": 92,", "\"sysID\": 92, \"OMOrganizationID\": 8,").getBytes(StandardCharsets.UTF_8));
        organizationPortals(data);
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            // The resources list needs the download service bound, as the screen's tab would have
            // it.
            bindDownloadService();
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // commitNow attaches the fragment and creates its view at once, so the next line can
            // look up its list.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, resources).commitNow();
            View list = resources.getView().findViewById(R.id.recyclerView);
            await(() -> rows(list).size() == 2);
            // Each file path is built from its own organization's portal followed by the
            // resource's relative upload path, not from the default portal.
            assertEquals("http://org7.test/Uploads/Resources/lesson1.mp4", ((EduTeacherCourseResourcesVirtual) rows(list).get(0)).getFilePath());
            assertEquals("http://org8.test/Uploads/Resources/lesson1.pdf", ((EduTeacherCourseResourcesVirtual) rows(list).get(1)).getFilePath());
        } finally {
            stub.stop();
        }
    }

    /** Shows the fragment in a screen, closes that screen, then broadcasts a live lesson's schedule as the live screen does. */
    public static void broadcastScheduleAfterClosing(Fragment fragment) {
        // setup() runs create, start and resume, so the fragment is attached to a resumed screen.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Lets the fragment's startup work finish before the screen is torn down.
        settle();
        // The whole lifecycle is run down to destroy, so the fragment is gone before the
        // broadcast.
        host.pause().stop().destroy();
        Bundle bundle = new Bundle();
        bundle.putSerializable("Schedule", schedule(-10, 60));
        // Sends a live schedule under the "Schedule" key, the form the live screen broadcasts.
        ScheduleObserverManager.getInstance().notifyObserver(bundle);
        // Settles so any reaction to the broadcast has run before the caller checks the server.
        settle();
    }

    /** Opens the screen as the timetable does for a logged-in student (the test replies the student's sign-in log). */
    public static ActivityController<AliveTabActivity_ijk> openAsStudent(FakeWebService server, EduCurriculumScheduleVirtual schedule) {
        // Always logs in student 11 and sets the term, whatever schedule is passed.
        loginAsStudent(11, 21);
        termNow(server);
        server.reply("GetCurriculumScheduleDetail", schedule)
                .fail("GetCampaignCurriculumScheduleDetail", "not a campaign");
        liveStreamPlays();
        // Returns the controller rather than the activity, so callers can drive the lifecycle
        // later.
        return Robolectric.buildActivity(AliveTabActivity_ijk.class, fromTimetable()).setup();
    }

    /**
     * Answers the sign-in log lookup with null, so the student starts out unsigned, then keeps the
     * controller for tests that leave the screen.
     */
    AliveTabActivity_ijk openAsStudent(EduCurriculumScheduleVirtual schedule) {
        server.reply("GetStudentLearnToSignInLogsDetail", null);
        controller = openAsStudent(server, schedule);
        return controller.get();
    }

    @Test
    public void studentWatchesTheClassWithItsInfoAndTabsAndSignsIn() throws Exception {
        File data = seedCopy();
        // The class must be live now, which a fixed seed date cannot be.
        writeClass(data, schedule(-10, 60));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            liveStreamPlays();
            // Opening through the timetable's intent loads lesson 501 as written into the table
            // above.
            AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, fromTimetable());
            TabLayout tabs = screen.findViewById(R.id.tab);
            // All four tabs appear only once the schedule has loaded.
            await(() -> tabs.getTabCount() == 4);
            await(() -> "高等数学".equals(((TextView) screen.findViewById(R.id.course)).getText().toString()));
            assertEquals("授课教师:王老师", ((TextView) screen.findViewById(R.id.teacher)).getText().toString());
            await(screen::isLivePlaying);

            TextView sign = screen.findViewById(R.id.sign);
            await(() -> "未签到".equals(sign.getText().toString()));
            tap(sign);
            await(() -> "已签到".equals(sign.getText().toString()));
            // Matches one flat JSON object that has no nested braces and names lesson 501, written
            // with no space after the colon. That same object must also hold the student, so both
            // fields come from one record.
            Matcher record = Pattern.compile("\\{[^{}]*\"CurriculumScheduleID\":501[^{}]*\\}")
                    .matcher(new String(Files.readAllBytes(new File(data, "StudentLearnToSignInLogs.json").toPath()), StandardCharsets.UTF_8));
            assertTrue(record.find() && record.group().contains("\"StudentID\":201"));

            // The class's resources tab (it starts the download service): the seeded video opens
            // online and plays back in the player; the handout, a document, opens in the file viewer.
            bindDownloadService();
            // The file root is the service address with its web-service path replaced by the
            // uploads folder on the same server.
            String files = stub.url().replace("AppInterface/WebAPI.asmx", "Uploads/Resources/");
            Uri video = Uri.parse(files + "lesson1.mp4");
            // Registers the seeded video (45 minutes) so the screen's player can open it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video), new ShadowMediaPlayer.MediaInfo(2700000, 0));
            // Tab index 2 holds the resources list.
            tapTab(tabs, screen.mViewPager, 2);
            View resources = screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof VideoResourcesFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
            await(() -> rows(resources).size() == 2);
            assertEquals("高等数学第一讲.mp4", rowText(resources, 0, R.id.tv_coursename));
            ExamTesting.tapRow(resources, 0);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation1));
            // Reads the video view's private mUri field to confirm the resource's address, not the
            // live stream, is the one playing.
            await(() -> video.equals(ReflectionHelpers.getField(screen.mVideoView, "mUri")) && screen.mVideoView.isPlaying());
            ExamTesting.tapRow(resources, 1);
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation1));
            // The handout does not play; the screen starts a viewer with its address in the
            // FilePath extra.
            assertEquals(files + "lesson1.pdf", nextStarted(screen).getStringExtra("FilePath"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void eachResourceTakesItsOwnOrganizationsPortal() throws Exception {
        loginAsStudent(201, 101);
        resourcesTakeTheirOwnPortals(VideoResourcesFragment.newInstance(schedule(-10, 60)));
    }

    @Test
    public void aClosedLiveResourceListNoLongerFollowsTheClass() {
        loginAsStudent(201, 101);
        bindDownloadService();
        // A schedule broadcast after the screen is gone loads no resource list.
        broadcastScheduleAfterClosing(LiveVideoResourcesFragment.newInstance());
        // No request is made, so the destroyed fragment no longer acts on broadcasts.
        assertFalse(server.called("GetTeacherCourseResourcesAllListWhere"));
    }

    @Test
    public void teacherSeesTheClassToSignIn() throws Exception {
        File data = seedCopy();
        // The teacher's class of the seeded lesson 501, live now in the seed's term; student01 has watched it, signed in and left (its learning time uploaded).
        EduCurriculumScheduleVirtual lesson = schedule(-10, 60);
        lesson.setTeacherID(301);
        // Month 9 puts the lesson in the seed's term instead of the month set by schedule().
        lesson.setSchoolMonth(9);
        writeClass(data, lesson);
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            liveStreamPlays();
            // Kept as a controller so the screen can be finished and run down to destroy below.
            ActivityController<AliveTabActivity_ijk> watched = Robolectric.buildActivity(AliveTabActivity_ijk.class, fromTimetable()).setup();
            await(watched.get()::isLivePlaying);
            TextView sign = watched.get().findViewById(R.id.sign);
            await(() -> "未签到".equals(sign.getText().toString()));
            tap(sign);
            await(() -> "已签到".equals(sign.getText().toString()));
            // Real time must pass while the class plays before the screen is left; the upload test
            // waits the same 2.5 seconds.
            Thread.sleep(2500);
            // Finishing before the lifecycle calls makes the screen leave as a user's exit would.
            watched.get().finish();
            watched.pause().stop().destroy();
            File logs = new File(data, "StudentLearnToSignInLogs.json");
            // Waits for the watching time to reach the file before switching to the teacher.
            await(() -> new String(Files.readAllBytes(logs.toPath()), StandardCharsets.UTF_8).contains("InClassLearningDuration"));
            loginAsTeacher(301, 102);
            liveStreamPlays();
            AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, fromTimetable());
            // The count view exists only in the teacher's layout, so its absence is awaited as
            // well as its text. It shows two students, one of whom has signed in.
            await(() -> screen.findViewById(R.id.tvStudentCount) != null
                    && "上课学生：2".equals(((TextView) screen.findViewById(R.id.tvStudentCount)).getText().toString()));
            assertEquals("已签/未签：1/1", ((TextView) screen.findViewById(R.id.tvSignedCount)).getText().toString());
            // The sign-in list shows its first row (the course, its classes) whole; its class opens the students.
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // The list must be at least one row tall, so the first row shows whole.
            assertTrue(list.getHeight() >= row(list, 0).getHeight());
            // Tapping the class row opens its students, growing the list to four items.
            tap(row(list, 1));
            await(() -> itemCount(list) == 4);
            assertEquals("Li Ming", rowText(list, 2, R.id.tv_studentName));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theTimedVerificationDialogAcceptsTheShownCodeAndTheClassGoesOn() throws Exception {
        File data = seedCopy();
        EduCurriculumScheduleVirtual schedule = schedule(-10, 60);
        // The course asks for a numeric code every second of live watching.
        schedule.setCourseLiveInClassLearningVerificationTypePickListKeyItem("1");
        // The interval of 1 makes the verification dialog appear within about a second of playing.
        schedule.setCourseLiveInClassLearningVerificationInterval(1);
        writeClass(data, schedule);
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            liveStreamPlays();
            AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, fromTimetable());
            await(screen::isLivePlaying);
            await(() -> ShadowDialog.getLatestDialog() instanceof NumVerifyTimerDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            StringBuilder code = new StringBuilder();
            // The code is read from the digits the verify view shows, then typed into the field.
            for (int digit : ((NumVerifyView) dialog.findViewById(R.id.numVerifyView)).getCheckNum())
                code.append(digit);
            ((EditText) dialog.findViewById(R.id.editText)).setText(code);
            // The toast is checked right after typing, with no wait: entering the code checks it
            // at once.
            assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
            assertFalse(screen.isFinishing());
            assertTrue(screen.isLivePlaying());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void signInBeforeTheClassStartsIsRefused() {
        // schedule(120, 180) starts in two hours, so the class has not begun.
        AliveTabActivity_ijk screen = openAsStudent(schedule(120, 180));
        await(() -> screen.findViewById(R.id.sign) != null && "未签到".equals(((TextView) screen.findViewById(R.id.sign)).getText().toString()));
        tap(screen.findViewById(R.id.sign));
        settle();
        assertEquals("签到失败,请在直播开始后再进行签到", ShadowToast.getTextOfLatestToast());
        // The refusal comes before any request, so no sign-in record is sent.
        assertFalse(server.called("SettingStudentLearnToSignInLogs"));
    }

    @Test
    public void leavingTheLiveClassUploadsTheWatchedTime() throws Exception {
        AliveTabActivity_ijk screen = openAsStudent(schedule(-10, 60));
        // Queued after opening but before the upload happens, so the upload gets a success answer.
        server.reply("SettingStudentLearnToSignInLogs", true);
        await(screen::isLivePlaying);
        Thread.sleep(2500);
        screen.finish();
        // Pause and stop are enough to trigger the upload; destroy is not run.
        controller.pause().stop();
        await(() -> server.called("SettingStudentLearnToSignInLogs"));
        // The whole parameter map is turned into text, so the check finds the duration key and the
        // lesson wherever they sit.
        String sent = server.lastCall("SettingStudentLearnToSignInLogs").params.toString();
        assertTrue(sent, sent.contains("\"InClassLearningDuration\"") && sent.contains("\"CurriculumScheduleID\":501"));
    }

    /** Opened without a lesson (from the home menu), the screen takes the current lesson, not a record without a start time. */
    @Test
    public void withoutALessonTheCurrentTimedOneIsShown() {
        loginAsStudent(11, 21);
        termNow(server);
        // Shares the timed lesson's times but has no start time, and is listed after the timed
        // lesson 501.
        EduCurriculumScheduleVirtual untimed = schedule(-10, 60);
        untimed.setSysID(502);
        untimed.setCourseName("未排时间");
        untimed.setClassStart(null);
        server.reply("GetStudentCampaignScheduleAllListWhere", new ArrayList<>(Arrays.asList(schedule(-10, 60), untimed)))
                .reply("GetStudentLearnToSignInLogsDetail", null);
        liveStreamPlays();
        // An intent with no extras, as the home menu opens the screen, so the screen picks the
        // lesson from the list.
        AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, new Intent(RuntimeEnvironment.getApplication(), AliveTabActivity_ijk.class));
        // The course text stays empty until a lesson is chosen, so any text means the choice is
        // made.
        await(() -> screen.findViewById(R.id.course) != null && ((TextView) screen.findViewById(R.id.course)).length() > 0);
        assertEquals("高等数学", ((TextView) screen.findViewById(R.id.course)).getText().toString());
    }

    @Test
    public void aFailedScheduleLookupShowsAnErrorAndNoTabs() {
        loginAsStudent(11, 21);
        termNow(server);
        // Both lookups fail, so the screen finds no schedule.
        server.fail("GetCurriculumScheduleDetail", "error").fail("GetCampaignCurriculumScheduleDetail", "error");
        Application app = RuntimeEnvironment.getApplication();
        AliveTabActivity_ijk screen = start(AliveTabActivity_ijk.class, fromTimetable());
        await(() -> "获取数据失败哦".equals(ShadowToast.getTextOfLatestToast()));
        // With no schedule, no tabs are added.
        assertEquals(0, ((TabLayout) screen.findViewById(R.id.tab)).getTabCount());
    }
}
