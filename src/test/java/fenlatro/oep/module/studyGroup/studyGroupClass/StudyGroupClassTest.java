/*
 * Logs in as teacher 301 against a seeded stub server and opens StudyGroupClassActivity, waiting
 * for its two seeded classes. It then taps the first class and walks on from the group chat to its
 * details and on to its attachments. At each step it checks the started intent's target and that
 * the new screen stays open. The second test fails the class-list call on the fake server and
 * expects the list to stay empty.
 */
package fenlatro.oep.module.studyGroup.studyGroupClass;

import android.content.Intent;
import android.view.View;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.oep.chat.gruopChat.GroupChatActivity;
import fenlatro.oep.module.oep.chat.gruopChat.GroupChatAttachmentActivity;
import fenlatro.oep.module.oep.chat.gruopChat.GroupChatDetailActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The head teacher's classes (stand-in seed) listed as study groups; a class opens its group chat. */
public class StudyGroupClassTest extends AppTestBase {

    @Test
    public void headTeacherOpensASeededClassGroupChat() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            StudyGroupClassActivity activity = start(StudyGroupClassActivity.class);
            View list = activity.findViewById(R.id.recList);
            // Rows appear only after the class-list call returns, so the test waits for exactly
            // two rows before reading the names.
            await(() -> rows(list).size() == 2);
            assertEquals("2024 Accounting", rowText(list, 0, R.id.tvClassName));
            assertEquals("2024 Auditing", rowText(list, 1, R.id.tvClassName));
            tap(row(list, 0));
            Intent chat = nextStarted(activity);
            assertEquals(GroupChatActivity.class.getName(), chat.getComponent().getClassName());
            GroupChatActivity groupChat = start(GroupChatActivity.class, chat);
            // isFinishing being false shows the chat screen did not close itself on the intent the
            // class row gave it.
            assertFalse(groupChat.isFinishing());
            // The add icon opens the group's details.
            tap(groupChat.findViewById(R.id.img_filter));
            Intent details = nextStarted(groupChat);
            assertEquals(GroupChatDetailActivity.class.getName(), details.getComponent().getClassName());
            GroupChatDetailActivity detail = start(GroupChatDetailActivity.class, details);
            // ...and from there the group's files.
            tap(detail.findViewById(R.id.llAttachments));
            Intent files = nextStarted(detail);
            assertEquals(GroupChatAttachmentActivity.class.getName(), files.getComponent().getClassName());
            assertFalse(start(GroupChatAttachmentActivity.class, files).isFinishing());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void failedClassListLeavesTheListEmpty() {
        loginAsTeacher(12, 22);
        server.fail("GetTeacherCourseClassPageListWhere", "error");
        StudyGroupClassActivity activity = start(StudyGroupClassActivity.class);
        // Waiting for the call and then settling lets the failure be handled before the assert
        // that no rows were added.
        await(() -> server.called("GetTeacherCourseClassPageListWhere"));
        settle();
        assertTrue(rows(activity.findViewById(R.id.recList)).isEmpty());
    }
}
