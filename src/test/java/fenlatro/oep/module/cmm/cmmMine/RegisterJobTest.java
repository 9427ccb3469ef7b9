/*
 * Checks community registration on MineRegisterActivity. fillTheForm opens the screen and waits
 * until the ID-type spinner holds the expected count, meaning the pick list has loaded. It then
 * picks the female option and fills every field through type(), which writes into the screen it
 * stored. The main test registers against OepServer on its own seed copy, logs in with the new
 * account and reads the stored record back from UserDetails.json. The other two tests script the
 * inherited server through openTheForm and check that a taken account or mismatched passwords keep
 * the user on the form.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdPickListVirtual;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.PreferencesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Register a community account (MineRegisterActivity, opened from the Mine tab); the main path on the stand-in.
 */
public class RegisterJobTest extends AppTestBase {

    /**
     * Set by fillTheForm; type() and the tests read it, so fillTheForm must run first.
     */
    private MineRegisterActivity screen;

    /**
     * Builds one pick-list entry with only its SysID and display name set, which is all the
     * scripted reply needs.
     */
    private static StdPickListVirtual pick(int sysId, String name) {
        StdPickListVirtual item = new StdPickListVirtual();
        item.setSysID(sysId);
        item.setDisplayName(name);
        return item;
    }

    /** Opens the form on the server the app points at, picks 女 and fills it in. */
    private void fillTheForm(int idTypes) {
        screen = start(MineRegisterActivity.class);
        // The spinner is filled from the pick-list reply, so its count shows that reply has been
        // applied before the gender tap.
        await(() -> ((Spinner) screen.findViewById(R.id.sp_IDType)).getCount() == idTypes);
        settle();
        tap(screen.findViewById(R.id.rb_register_female));
        // The package-private gender field is set only after the radio tap is handled.
        await(() -> screen.gender != null);
        type(R.id.tv_userName, "小王");
        type(R.id.tv_userAccount, "wang01");
        type(R.id.tv_userPassword, "abc123");
        type(R.id.tv_Password, "abc123");
        type(R.id.tv_IDCardNo, "440101199001011234");
        type(R.id.tv_Mobile, "13800000000");
    }

    private void openTheForm() {
        // Three scripted entries, so openTheForm waits for a spinner count of 3.
        server.reply("GetCommunityPickListLimitedListWhere", new ArrayList<>(Arrays.asList(pick(1, "身份证"), pick(5, "男"), pick(6, "女"))));
        fillTheForm(3);
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registersOnTheStandInAndGoesToTheLogin() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            fillTheForm(2); // the seed's ID types: 身份证, 护照
            // Both password fields must mask their text with PasswordTransformationMethod.
            assertTrue("the passwords show as dots", ((EditText) screen.findViewById(R.id.tv_userPassword)).getTransformationMethod() instanceof PasswordTransformationMethod
                    && ((EditText) screen.findViewById(R.id.tv_Password)).getTransformationMethod() instanceof PasswordTransformationMethod);
            tap(screen.findViewById(R.id.tv_register));
            await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
            Intent next = nextStarted(screen);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // The new account logs in with the password given.
            LoginActivity login = start(LoginActivity.class, next);
            ((EditText) login.findViewById(R.id.etUid)).setText("wang01");
            ((EditText) login.findViewById(R.id.etPwd)).setText("abc123");
            login.findViewById(R.id.btnConfirm).performClick();
            await(login::isFinishing);
            assertEquals(UserType.Community.value(), PreferencesUtils.getUserType());
            // Whitespace is stripped so the contains checks below hold whatever indentation the
            // server writes.
            String stored = new String(Files.readAllBytes(new File(data, "UserDetails.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            assertTrue("gender and ID type are the picked SysIDs: " + stored, stored.contains("\"Gender\":6") && stored.contains("\"IDType\":1"));
            TextView gender = start(MinePersonalDataActivity.class).findViewById(R.id.tv_sex);
            await(() -> "女".equals(gender.getText().toString())); // the server names the picked gender
        } finally {
            stub.stop();
        }
    }

    @Test
    public void takenAccountStaysOnTheForm() {
        openTheForm();
        // RegisterCommunityUsers answering false must give the duplicate-account toast and start
        // no other screen.
        server.reply("RegisterCommunityUsers", false);
        tap(screen.findViewById(R.id.tv_register));
        await(() -> "注册失败,账号重复".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(screen));
    }

    @Test
    public void differentPasswordsAreNotSent() {
        openTheForm();
        // The confirmation now differs from "abc123", so validation must stop the request before
        // it is sent.
        type(R.id.tv_Password, "abc124");
        tap(screen.findViewById(R.id.tv_register));
        settle();
        assertEquals("二次输入的密码不一样", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("RegisterCommunityUsers"));
    }
}
