/*
 * Tests for the chat tab of a live class, run against scripted replies or a local stub server with
 * written data. openChat scripts the shared server with a sign-in answer, a first page of two
 * messages, one newer message and a post result, then opens the class and turns to tab 1.
 * openChatFromTimetable opens the class from timetable data instead, for the tests that start
 * their own stub server. Both wait for the play state and the send button before switching tabs,
 * and send() types, taps and settles, so each assertion sees the finished request.
 */
package fenlatro.oep.module.oep.live.fragment.im;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.module.oep.live.AliveClassTest;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.live.AliveClassTest.openAsStudent;
import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The chat tab of a live class shows the class's messages and lets a signed-in student post. */
public class LiveChatTest extends AppTestBase {

    /**
     * Builds a chat record from only an id, an author and text; higher ids are newer, so 41 comes
     * before 40 in a newest-first page.
     */
    static EduLiveIMVirtual message(int id, int by, String text) {
        EduLiveIMVirtual message = new EduLiveIMVirtual();
        message.setSysID(id);
        message.setCreatedBy(by);
        message.setMessage(text);
        return message;
    }

    /**
     * startMinutes sets when the class starts relative to now, and it lasts 70 minutes. For
     * example, -10 gives a class that began ten minutes ago and ends in sixty, and 120 gives one
     * that has not started.
     */
    AliveTabActivity_ijk openChat(boolean signedIn, int startMinutes) {
        EduStudentLearnToSignInLogsVirtual log = null;
        // Without signing in, the sign-in lookup replies with null, which is the case the unsigned
        // test checks.
        if (signedIn) {
            log = new EduStudentLearnToSignInLogsVirtual();
            log.setSignInBy(21);
            log.setSignInTime(new Date());
        }
        // The page reply reports a total of 2, matching the two records it returns. The full-list
        // reply returns message 42, newer than both.
        server.reply("GetStudentLearnToSignInLogsDetail", log)
                .reply("GetLiveIMPageListWhereByDescending", new ArrayList<>(Arrays.asList(message(41, 99, "大家好"), message(40, 21, "老师好"))), 2)
                .reply("GetLiveIMAllListWhere", new ArrayList<>(Arrays.asList(message(42, 21, "收到"))))
                .reply("SettingLiveIM", true);
        bindDownloadService();
        AliveTabActivity_ijk screen = openAsStudent(server, schedule(startMinutes, startMinutes + 70)).get();
        await(() -> screen.playState != null && screen.findViewById(R.id.bar_btn_send) != null);
        // Index 1 is the chat tab; the guest test checks that this tab's title is 文字互动.
        tapTab(screen.mTabLayout, screen.mViewPager, 1);
        return screen;
    }

    /** Student 201 opens the live class from the timetable, on the seeded stand-in, and turns to its chat tab. */
    private AliveTabActivity_ijk openChatFromTimetable() {
        // The second argument matches the SignInBy 101 that the signed-in test writes into its
        // sign-in log.
        loginAsStudent(201, 101);
        AliveClassTest.liveStreamPlays();
        bindDownloadService();
        AliveTabActivity_ijk screen = Robolectric.buildActivity(AliveTabActivity_ijk.class, AliveClassTest.fromTimetable()).setup().get();
        await(() -> screen.playState != null && screen.findViewById(R.id.bar_btn_send) != null);
        tapTab(screen.mTabLayout, screen.mViewPager, 1);
        return screen;
    }

    void send(AliveTabActivity_ijk screen, String text) {
        ((EditText) screen.findViewById(R.id.bar_edit_text)).setText(text);
        tap(screen.findViewById(R.id.bar_btn_send));
        // Settling lets the send request and the list refresh finish before the caller asserts.
        settle();
    }

    @Test
    public void signedInStudentReadsAndPostsMessages() throws Exception {
        File data = seedCopy();
        // The class and the student's sign-in must be "now", which a fixed seed date cannot be.
        EduStudentLearnToSignInLogsVirtual log = new EduStudentLearnToSignInLogsVirtual();
        log.setCurriculumScheduleID(501);
        log.setSignInBy(101);
        log.setSignInTime(new Date());
        AliveClassTest.writeClass(data, schedule(-10, 60));
        // Replaces the sign-in table with a one-element JSON array holding only this log, dated
        // now and tied to schedule 501.
        Files.write(new File(data, "StudentLearnToSignInLogs.json").toPath(), ("[" + JSONConvertor.ToJson(log) + "]").getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            AliveTabActivity_ijk screen = openChatFromTimetable();
            IMFragment chat = (IMFragment) screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof IMFragment).findFirst().get();
            View messages = chat.getView().findViewById(R.id.recyclerView);
            // The newest first (drawn at the bottom); a poll adds only messages newer than those held.
            await(() -> rows(messages).size() == 2);
            assertEquals("大家好", ((EduLiveIMVirtual) rows(messages).get(0)).getMessage());
            // Posting waits until the sign-in lookup has marked the student signed in; otherwise
            // the send would be refused with the unsigned toast.
            await(() -> screen.isSign);
            send(screen, "我有一个问题");
            File table = new File(data, "LiveIM.json");
            await(() -> new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8).contains("我有一个问题"));
            // The pattern matches the one flat JSON object whose Message is the posted text, so
            // the CurriculumScheduleID check applies to that record alone.
            Matcher record = Pattern.compile("\\{[^{}]*\"Message\":\"我有一个问题\"[^{}]*\\}")
                    .matcher(new String(Files.readAllBytes(table.toPath()), StandardCharsets.UTF_8));
            assertTrue(record.find() && record.group().contains("\"CurriculumScheduleID\":501"));
            await(() -> rows(messages).stream().anyMatch(m -> "我有一个问题".equals(((EduLiveIMVirtual) m).getMessage())));
            // The student's own message is listed in its own row layout (item_live_im2).
            int own = rows(messages).indexOf(rows(messages).stream().filter(m -> "我有一个问题".equals(((EduLiveIMVirtual) m).getMessage())).findFirst().get());
            assertEquals("我有一个问题", rowText(messages, own, R.id.message));
            assertFalse("dated as saved", rowText(messages, own, R.id.time).isEmpty());
            // The two messages loaded first, plus the student's own post, make three rows.
            assertEquals(3, rows(messages).size());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void olderMessagesFollowTheFirstPageWithoutAGap() throws Exception {
        File data = seedCopy();
        AliveClassTest.writeClass(data, schedule(-10, 60));
        StringBuilder table = new StringBuilder("[");
        // Writes twelve messages, ids 101 to 112, all for schedule 501. Each record after the
        // first is preceded by a comma, giving a valid JSON array.
        for (int id = 101; id <= 112; id++) {
            EduLiveIMVirtual saved = message(id, 102, "消息" + id);
            saved.setCurriculumScheduleID(501);
            table.append(id > 101 ? "," : "").append(JSONConvertor.ToJson(saved));
        }
        Files.write(new File(data, "LiveIM.json").toPath(), table.append("]").toString().getBytes(StandardCharsets.UTF_8));
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            AliveTabActivity_ijk screen = openChatFromTimetable();
            View messages = screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof IMFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
            // The first page holds the ten newest messages, ids 112 down to 103.
            await(() -> rows(messages).size() >= 10);
            // Scrolling up past the oldest of the ten newest messages loads the two before them.
            row(messages, 10);
            await(() -> rows(messages).size() > 10);
            // Settling lets any further load finish, so exactly 12 rows shows the two older
            // messages were added once each, with none repeated or skipped.
            settle();
            assertEquals(12, rows(messages).size());
            assertTrue(rows(messages).stream().anyMatch(m -> "消息102".equals(((EduLiveIMVirtual) m).getMessage())));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void studentWhoHasNotSignedInCannotPost() {
        AliveTabActivity_ijk screen = openChat(false, -10);
        // Waiting for the sign-in lookup to complete means the refusal comes from its null answer,
        // not from a check that has not run yet.
        await(() -> server.called("GetStudentLearnToSignInLogsDetail"));
        settle();
        send(screen, "我有一个问题");
        assertEquals("需签到后才可以发表互动哦", ShadowToast.getTextOfLatestToast());
        // A refused send must never reach the post call.
        assertFalse(server.called("SettingLiveIM"));
    }

    @Test
    public void aClosedLiveChatNoLongerFollowsTheClass() {
        loginAsStudent(21, 21);
        // A schedule broadcast after the screen is gone starts no chat query.
        AliveClassTest.broadcastScheduleAfterClosing(LiveIMFragment.newInstance());
        assertFalse(server.called("GetLiveIMPageListWhereByDescending"));
    }

    @Test
    public void nothingCanBePostedBeforeTheClassIsLive() {
        // A class starting in two hours, with the student signed in, so only the class timing can
        // keep the reply bar away.
        AliveTabActivity_ijk screen = openChat(true, 120);
        settle();
        // Before the class the chat shows no reply bar to post with.
        assertFalse(screen.findViewById(R.id.bar_btn_send).isShown());
        assertFalse(server.called("SettingLiveIM"));
    }
}
