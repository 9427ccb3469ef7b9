package fenlatro.oep.module.cmm.cmmMine;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J06: register a community account (MineRegisterActivity, opened from the Mine tab).
 */
public class RegisterJobTest extends AppTestBase {

    private MineRegisterActivity screen;

    private static StdPickListVirtual pick(int sysId, String name) {
        StdPickListVirtual item = new StdPickListVirtual();
        item.setSysID(sysId);
        item.setDisplayName(name);
        return item;
    }

    @Before
    public void openTheForm() {
        server.reply("GetCommunityPickListLimitedListWhere", new ArrayList<>(Arrays.asList(pick(1, "身份证"), pick(5, "男"), pick(6, "女"))));
        screen = start(MineRegisterActivity.class);
        await(() -> ((Spinner) screen.findViewById(R.id.sp_IDType)).getCount() == 3);
        settle();
        ((RadioButton) screen.findViewById(R.id.rb_register_female)).setChecked(true);
        await(() -> server.calls().stream().filter(c -> c.method.equals("GetCommunityPickListLimitedListWhere")).count() == 2);
        settle();
        type(R.id.tv_userName, "小王");
        type(R.id.tv_userAccount, "wang01");
        type(R.id.tv_userPassword, "abc123");
        type(R.id.tv_Password, "abc123");
        type(R.id.tv_IDCardNo, "440101199001011234");
        type(R.id.tv_Mobile, "13800000000");
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registersAndGoesToTheLogin() {
        server.reply("RegisterCommunityUsers", true);
        screen.findViewById(R.id.tv_register).performClick();
        await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        String sent = server.lastCall("RegisterCommunityUsers").params.get("SettingEntities");
        assertTrue(sent, sent.startsWith("[") && sent.contains("\"UserAccount\":\"wang01\"") && sent.contains("\"Password\":\"abc123\""));
        assertTrue("gender and ID type are the picked SysIDs: " + sent, sent.contains("\"Gender\":6") && sent.contains("\"IDType\":1"));
        assertTrue(sent.contains("\"Mobile\":\"13800000000\""));
    }

    @Test
    public void takenAccountStaysOnTheForm() {
        server.reply("RegisterCommunityUsers", false);
        screen.findViewById(R.id.tv_register).performClick();
        await(() -> "注册失败,账号重复".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(screen));
    }

    @Test
    public void differentPasswordsAreNotSent() {
        type(R.id.tv_Password, "abc124");
        screen.findViewById(R.id.tv_register).performClick();
        settle();
        assertEquals("二次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("RegisterCommunityUsers"));
    }
}
