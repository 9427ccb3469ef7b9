/*
 * Covers the teacher's message editor: writing a subject and body, choosing a sending object type
 * and a class, and sending. replies logs in as a teacher and queues every pick list and the save
 * reply on the shared server, and open starts the editor and waits for the sending-object list.
 * The first test sends against a stub from a seed copy and then reads the stored JSON and the
 * sent-messages tab. The others check the blocking toasts and that editing keeps the record ids.
 */
package fenlatro.oep.module.message;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduClassesVirtual;
import fenlatro.oep.entity.EduMessageRelatedToObjectVirtual;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A teacher writes a message to chosen classes and sends it; an existing one is edited. */
public class EditMessageTest extends AppTestBase {

    /**
     * Builds one pick-list entry with its id, key item and shown name.
     */
    private static StdPickListVirtual pick(int id, String key, String name) {
        StdPickListVirtual item = new StdPickListVirtual();
        item.setSysID(id);
        item.setKeyItem(key);
        item.setDisplayName(name);
        return item;
    }

    private void replies() {
        loginAsTeacher(12, 22);
        EduClassesVirtual cls = new EduClassesVirtual();
        cls.setSysID(31);
        cls.setClassName("会计一班");
        // Category 9, sending object types 40 and 41, class 31, no teachers, and a save that
        // succeeds; the editing test links its message to these ids.
        server.reply("GetMessageCategoryPickListAllListWhere", Collections.singletonList(pick(9, "1", "通知")))
                .reply("GetMessageSendingObjectTypePickListAllListWhere", Arrays.asList(pick(40, "1", "全部"), pick(41, "2", "班级")))
                .reply("GetTeacherManageMessageClassAllListWhere", Collections.singletonList(cls))
                .reply("GetTeacherManageMessageTeacherAllListWhere", new java.util.ArrayList<>())
                .reply("SettingTeacherManageMessages", true);
    }

    /**
     * Waits for at least the two sending object types; a null intent opens a new message.
     */
    private EditMessageActivity open(android.content.Intent intent) {
        EditMessageActivity activity = start(EditMessageActivity.class, intent);
        View list = activity.findViewById(R.id.rec_edit_message_sending_object);
        await(() -> rows(list).size() >= 2);
        return activity;
    }

    private void type(EditMessageActivity activity, String subject, String body) {
        ((EditText) activity.findViewById(R.id.et_edit_message_subject)).setText(subject);
        ((EditText) activity.findViewById(R.id.et_edit_message_body)).setText(body);
    }

    @Test
    public void teacherSendsAMessageToAClass() throws Exception {
        // The copy takes the stored message, which the test reads back from Messages.json.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            EditMessageActivity activity = open(null);
            View list = activity.findViewById(R.id.rec_edit_message_sending_object);
            type(activity, "家长会", "周五下午三点");
            // Choosing the second sending object type adds the classes to the same list below it.
            tap(row(list, 1));
            // Only the class the teacher heads is offered.
            assertEquals("2024 Accounting", rowText(list, 2, R.id.tv_subject));
            assertEquals(4, rows(list).size());
            // Row 2 is the class, which is checked before sending.
            tap(row(list, 2));
            tap(activity.findViewById(R.id.tv_condition));
            await(activity::isFinishing);
            // Whitespace is stripped so the key-value checks do not depend on the JSON's
            // formatting.
            String stored = new String(Files.readAllBytes(new File(data, "Messages.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            assertTrue(stored, stored.contains("\"Subject\":\"家长会\""));
            assertTrue(stored, stored.contains("\"MessageCategory\":1"));
            assertTrue(stored, stored.contains("\"SendingObjectType\":22"));
            assertTrue(stored, stored.contains("\"ObjectID\":11"));
            // The sent message is listed under 我发送的通知 and opens as itself.
            MessageInfoActivity messages = start(MessageInfoActivity.class);
            tapTab(messages.findViewById(R.id.tabLayout), messages.findViewById(R.id.viewPager), 1);
            // The sent tab's list lives in the pager adapter's second fragment, reached through
            // that fragment's view.
            View sent = ((fenlatro.oep.adapter.FragmentAdapter) ((android.support.v4.view.ViewPager) messages.findViewById(R.id.viewPager)).getAdapter()).getItem(1).getView().findViewById(R.id.recMsg);
            await(() -> rows(sent).size() == 3);
            // The new message is the third sent row, and opening it must show its own subject.
            tap(row(sent, 2).findViewById(R.id.contentView));
            MessageDetailActivity detail = start(MessageDetailActivity.class, nextStarted(messages));
            await(() -> "家长会".equals(((android.widget.TextView) detail.findViewById(R.id.tvMsgTitle)).getText().toString()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void missingTitleOrUncheckedClassBlocksSending() {
        replies();
        EditMessageActivity activity = open(null);
        View list = activity.findViewById(R.id.rec_edit_message_sending_object);
        // An empty subject is checked first and blocks the send with its toast.
        type(activity, "", "内容");
        tap(activity.findViewById(R.id.tv_condition));
        assertEquals("请输入标题！", ShadowToast.getTextOfLatestToast());
        type(activity, "标题", "内容");
        // The class type is chosen but no class checked, so the second toast is raised.
        tap(row(list, 1));
        tap(activity.findViewById(R.id.tv_condition));
        assertEquals("请选择发送对象！", ShadowToast.getTextOfLatestToast());
        // settle lets any pending request go out, so the absent save call is not merely late.
        settle();
        assertFalse(server.called("SettingTeacherManageMessages"));
    }

    @Test
    public void editingKeepsTheMessageAndItsChosenClass() {
        replies();
        // The message's category 9, type 41 and related class 31 match the queued pick lists, so
        // the editor shows them as chosen.
        StdMessagesVirtual msg = MessageJobTest.message(5, "旧标题", false);
        msg.setMessageCategory(9);
        msg.setSendingObjectType(41);
        EduMessageRelatedToObjectVirtual related = new EduMessageRelatedToObjectVirtual();
        related.setSysID(77);
        related.setMessageID(5);
        related.setObjectID(31);
        MessageDetailsVirtual details = new MessageDetailsVirtual();
        details.setStdMessages(msg);
        details.setEduMessageRelatedToObject(new java.util.ArrayList<>(Collections.singletonList(related)));
        server.reply("GetTeacherManageMessagesDetail", details);
        android.app.Activity caller = start(android.app.Activity.class);
        // The static start only records the intent on the caller, so the editor is started with
        // that intent.
        EditMessageActivity.start(caller, details);
        EditMessageActivity activity = open(nextStarted(caller));
        assertEquals("旧标题", ((EditText) activity.findViewById(R.id.et_edit_message_subject)).getText().toString());
        // Editing requests the class list with the message's id, so the classes already linked
        // come back chosen.
        assertEquals("5", server.lastCall("GetTeacherManageMessageClassAllListWhere").search().get("MessageID"));
        tap(activity.findViewById(R.id.tv_condition));
        await(activity::isFinishing);
        // Sending unchanged must reuse the message's id 5 and the link's id 77, so the save
        // updates the existing records.
        String sent = server.lastCall("SettingTeacherManageMessages").params.get("SettingEntities");
        assertTrue(sent, sent.contains("\"sysID\":77"));
        assertTrue(sent, sent.contains("\"sysID\":5"));
    }
}
