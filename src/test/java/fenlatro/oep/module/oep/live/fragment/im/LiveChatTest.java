package fenlatro.oep.module.oep.live.fragment.im;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.EduStudentLearnToSignInLogsVirtual;
import fenlatro.oep.module.oep.live.AliveTabActivity_ijk;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;

import static fenlatro.oep.module.oep.live.AliveClassTest.openAsStudent;
import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29: the chat tab of a live class shows the class's messages and lets a signed-in student post. */
public class LiveChatTest extends AppTestBase {

    static EduLiveIMVirtual message(int id, int by, String text) {
        EduLiveIMVirtual message = new EduLiveIMVirtual();
        message.setSysID(id);
        message.setCreatedBy(by);
        message.setMessage(text);
        return message;
    }

    AliveTabActivity_ijk openChat(boolean signedIn, int startMinutes) {
        EduStudentLearnToSignInLogsVirtual log = null;
        if (signedIn) {
            log = new EduStudentLearnToSignInLogsVirtual();
            log.setSignInBy(21);
            log.setSignInTime(new Date());
        }
        server.reply("GetStudentLearnToSignInLogsDetail", log)
                .reply("GetLiveIMPageListWhereByDescending", new ArrayList<>(Arrays.asList(message(41, 99, "大家好"), message(40, 21, "老师好"))), 2)
                .reply("GetLiveIMAllListWhere", new ArrayList<>(Arrays.asList(message(42, 21, "收到"))))
                .reply("SettingLiveIM", true);
        AliveTabActivity_ijk screen = openAsStudent(server, schedule(startMinutes, startMinutes + 70)).get();
        await(() -> screen.playState != null && screen.findViewById(R.id.bar_btn_send) != null);
        return screen;
    }

    /** The SearchParams of a request: key to the value still in Base64. */
    static Map<String, String> rawSearchParams(FakeWebService.Call call) {
        Map<String, String> map = new HashMap<>();
        for (String pair : call.params.get("SearchParams").split("\u224c"))
            map.put(pair.split("\u263b")[0], pair.split("\u263b")[1].trim());
        return map;
    }

    void send(AliveTabActivity_ijk screen, String text) {
        ((EditText) screen.findViewById(R.id.bar_edit_text)).setText(text);
        screen.findViewById(R.id.bar_btn_send).performClick();
        settle();
    }

    @Test
    public void signedInStudentReadsAndPostsMessages() {
        AliveTabActivity_ijk screen = openChat(true, -10);
        IMFragment chat = (IMFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IMFragment).findFirst().get();
        View messages = chat.getView().findViewById(R.id.recyclerView);
        await(() -> rows(messages).size() == 2);
        await(() -> screen.isSign);
        send(screen, "我有一个问题");
        await(() -> server.called("SettingLiveIM"));
        String sent = server.lastCall("SettingLiveIM").params.get("SettingEntities");
        assertTrue(sent, sent.contains("\"Message\":\"我有一个问题\"") && sent.contains("\"CurriculumScheduleID\":501"));
        await(() -> server.called("GetLiveIMAllListWhere"));
        FakeWebService.Call firstNewer = server.calls().stream().filter(c -> c.method.equals("GetLiveIMAllListWhere")).findFirst().get();
        assertEquals(FakeWebService.encode("42"), rawSearchParams(firstNewer).get("LiveIMIDBegin"));
        await(() -> rows(messages).stream().anyMatch(m -> ((EduLiveIMVirtual) m).getSysID() == 42));
    }

    @Test
    public void studentWhoHasNotSignedInCannotPost() {
        AliveTabActivity_ijk screen = openChat(false, -10);
        await(() -> server.called("GetStudentLearnToSignInLogsDetail"));
        settle();
        send(screen, "我有一个问题");
        assertEquals("需签到后才可以发表互动哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingLiveIM"));
    }

    @Test
    public void nothingCanBePostedBeforeTheClassIsLive() {
        AliveTabActivity_ijk screen = openChat(true, 120);
        settle();
        send(screen, "我有一个问题");
        assertEquals("只有在直播中才可发表互动哦", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingLiveIM"));
    }
}
