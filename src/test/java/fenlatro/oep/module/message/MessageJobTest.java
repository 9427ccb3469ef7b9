package fenlatro.oep.module.message;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.MessageDetailsVirtual;
import fenlatro.oep.entity.StdMessagesVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J55: received (and, for teachers, sent) messages, and the message detail. */
public class MessageJobTest extends AppTestBase {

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
    public void studentReadsReceivedMessagesAndOpensOne() {
        loginAsStudent(11, 21);
        server.reply("GetMessagesPageListWhere", Arrays.asList(message(5, "开学通知", true), message(6, "放假通知", false)), 2)
                .reply("SettingUserReadMessage", true);
        MessageInfoActivity activity = start(MessageInfoActivity.class);
        View list = activity.findViewById(R.id.recMsg);
        await(() -> rows(list).size() == 2);
        assertEquals("开学通知", rowText(list, 0, R.id.tvSubject));
        Map<String, String> params = server.lastCall("GetMessagesPageListWhere").search();
        assertEquals("21", params.get("UserID"));
        assertEquals(String.valueOf(UserType.Student.value()), params.get("UserType"));
        assertEquals("11", params.get("UserRefSysID"));
        await(() -> server.called("SettingUserReadMessage"));
        assertTrue(server.lastCall("SettingUserReadMessage").params.toString().contains("\"MessageID\":5"));

        row(list, 1).findViewById(R.id.contentView).performClick();
        Intent next = nextStarted(activity);
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra("MsgSysID", -1));
    }

    @Test
    public void teacherHasASentTabThatListsSentMessages() {
        loginAsTeacher(12, 22);
        server.reply("GetMessagesPageListWhere", Arrays.asList(message(5, "收到的", false)), 1)
                .reply("GetMySendingMessagesPageListWhere", Arrays.asList(message(7, "我发的", false)), 1);
        MessageInfoActivity activity = start(MessageInfoActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        await(() -> server.called("GetMySendingMessagesPageListWhere"));
        assertEquals("22", server.lastCall("GetMySendingMessagesPageListWhere").search().get("UserID"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_condition).getVisibility());
    }

    @Test
    public void failedListShowsNoRowsAndDoesNotCrash() {
        loginAsStudent(11, 21);
        server.fail("GetMessagesPageListWhere", "error");
        MessageInfoActivity activity = start(MessageInfoActivity.class);
        View list = activity.findViewById(R.id.recMsg);
        await(() -> server.called("GetMessagesPageListWhere"));
        settle();
        assertTrue(rows(list).isEmpty());
        assertFalse(server.called("SettingUserReadMessage"));
    }

    @Test
    public void detailShowsTheMessageAndMarksItRead() {
        loginAsStudent(11, 21);
        MessageDetailsVirtual details = new MessageDetailsVirtual();
        details.setStdMessages(message(5, "开学通知", true));
        server.reply("GetMessageDetail", details).reply("SettingUserReadMessage", true);
        android.app.Activity caller = start(android.app.Activity.class);
        MessageDetailActivity.start(caller, 5);
        MessageDetailActivity activity = start(MessageDetailActivity.class, nextStarted(caller));
        TextView title = activity.findViewById(R.id.tvMsgTitle);
        await(() -> "开学通知".equals(title.getText().toString()));
        assertNotNull(server.lastCall("GetMessageDetail"));
        await(() -> server.called("SettingUserReadMessage"));
    }
}
