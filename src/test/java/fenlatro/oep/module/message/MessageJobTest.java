/*
 * Exercises the message list and message detail screens, either against an OepServer started on a
 * copy of the seed data or against answers set on the inherited server. Each test logs in first,
 * then starts the activity and uses await until the asynchronous load has filled the views. The
 * seeded test reads UserReadMessage.json back from disk to check what the list screen wrote. The
 * message helper builds the entity given in the canned detail reply.
 */
package fenlatro.oep.module.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.adapter.FragmentAdapter;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Received (and, for teachers, sent) messages, and the message detail. */
public class MessageJobTest extends AppTestBase {

    /**
     * Builds one message whose body wraps the subject in a paragraph tag and whose update time is
     * now; the detail test passes unread true, so the message it shows has a read mark left to
     * set.
     */
    static StdMessagesVirtual message(int id, String subject, boolean unread) {
        StdMessagesVirtual msg = new StdMessagesVirtual();
        msg.setSysID(id);
        msg.setSubject(subject);
        msg.setMessageBody("<p>" + subject + "</p>");
        msg.setUpdatedTime(new Date());
        msg.setUnreadMessage(unread);
        return msg;
    }

    @Test
    public void studentReadsReceivedMessagesAndOpensOne() throws Exception {
        // The data folder is kept in a variable so the test can read UserReadMessage.json after
        // the screen has written to it.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            // The app can only be pointed at the server once it runs, because the address comes
            // from the running server's url().
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            MessageInfoActivity activity = start(MessageInfoActivity.class);
            View list = activity.findViewById(R.id.recMsg);
            // The seeded student has three messages, in list order, so rows 0 and 2 hold the first
            // and last subjects.
            await(() -> rows(list).size() == 3);
            assertEquals("Semester timetable published", rowText(list, 0, R.id.tvSubject));
            assertEquals("Library hours change", rowText(list, 2, R.id.tvSubject));
            // The unread messages of the page are marked read before the page is shown.
            String read = new String(Files.readAllBytes(new File(data, "UserReadMessage.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            // Whitespace was stripped above so these contains checks hold however the file is
            // indented; messages 1 and 3 and user 101 must all appear.
            assertTrue(read, read.contains("\"MessageID\":1") && read.contains("\"MessageID\":3") && read.contains("\"UserID\":101"));

            // Row 1 is the second message, so the detail intent must carry MsgSysID 2; the default
            // of -1 makes a missing extra fail the check.
            tap(row(list, 1).findViewById(R.id.contentView));
            Intent next = nextStarted(activity);
            assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(2, next.getIntExtra("MsgSysID", -1));
            // The detail screen is started from the captured intent, so it reads the same MsgSysID
            // extra.
            MessageDetailActivity detail = start(MessageDetailActivity.class, next);
            await(() -> "Exam registration opens".equals(((TextView) detail.findViewById(R.id.tvMsgTitle)).getText().toString()));
            // Layout check: the body container's top may not lie above the bottom of the date
            // text.
            assertTrue("the body lies under its subject and date", detail.findViewById(R.id.flRichEditorContainer).getTop() >= detail.findViewById(R.id.tvMsgDate).getBottom());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void teacherHasASentTabThatListsSentMessages() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            MessageInfoActivity activity = start(MessageInfoActivity.class);
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            // A teacher gets two tabs, received and sent.
            assertEquals(2, tabs.getTabCount());
            ViewPager pager = activity.findViewById(R.id.viewPager);
            // Child 0 of the TabLayout is its tab strip, and that strip's child 1 is the second
            // tab, matching pager item 1 below.
            tap(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(1));
            View sent = ((FragmentAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recMsg);
            await(() -> rows(sent).size() == 2);
            assertEquals("Parents' meeting on Friday", rowText(sent, 0, R.id.tvSubject));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.img_condition).getVisibility());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void failedListShowsNoRowsAndDoesNotCrash() {
        loginAsStudent(11, 21);
        // Every call to GetMessagesPageListWhere fails, so the list never gets rows.
        server.fail("GetMessagesPageListWhere", "error");
        MessageInfoActivity activity = start(MessageInfoActivity.class);
        View list = activity.findViewById(R.id.recMsg);
        await(() -> server.called("GetMessagesPageListWhere"));
        // settle lets the failed reply be handled after the call is seen, so the empty check is
        // not made too early.
        settle();
        assertTrue(rows(list).isEmpty());
        // Marking read follows only a loaded page, so with the list failed no read call is made.
        assertFalse(server.called("SettingUserReadMessage"));
    }

    @Test
    public void detailShowsTheMessageAndMarksItRead() {
        loginAsStudent(11, 21);
        MessageDetailsVirtual details = new MessageDetailsVirtual();
        details.setStdMessages(message(5, "开学通知", true));
        // reply returns the server, so the two answers chain; the read mark is answered with true.
        server.reply("GetMessageDetail", details).reply("SettingUserReadMessage", true);
        android.app.Activity caller = start(android.app.Activity.class);
        // The static start is given id 5 and the caller's launch is captured by nextStarted and
        // then started.
        MessageDetailActivity.start(caller, 5);
        MessageDetailActivity activity = start(MessageDetailActivity.class, nextStarted(caller));
        TextView title = activity.findViewById(R.id.tvMsgTitle);
        await(() -> "开学通知".equals(title.getText().toString()));
        assertNotNull(server.lastCall("GetMessageDetail"));
        // The read mark goes out after the detail loads, so it is awaited separately from the
        // title.
        await(() -> server.called("SettingUserReadMessage"));
    }
}
