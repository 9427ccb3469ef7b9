/*
 * Tests ChangePwdActivity. fillIn starts it with a given launch intent, types the old, new and
 * confirmation passwords, and taps submit. Against a seeded stub server, a wrong old password
 * leaves the screen open, while the right one finishes it and stores the new password in
 * UserDetails.json. The forced path starts at LoginActivity, accepts the dialog and ends on
 * MainActivity. With the fake server, a false VerifyUserPassword blocks UpdateUserPassword, and a
 * mismatched confirmation is refused before any call.
 */
package fenlatro.oep.module.setting;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.module.cmm.cmmMine.MineSetUpActivity;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Change the password (voluntary from the settings screen, forced after login).
 */
public class ChangePwdJobTest extends AppTestBase {

    private void loggedIn() {
        // Sets a local student session (11, 21) and a canned policy reply; only the fake-server
        // tests use this.
        loginAsStudent(11, 21);
        server.reply("GetPasswordPolicyDescription", "至少8位");
    }

    /**
     * The intent is whatever the settings or login screen started; the fake-server tests pass
     * null.
     */
    private ChangePwdActivity fillIn(Intent intent, String old, String pwd, String confirm) {
        ChangePwdActivity screen = start(ChangePwdActivity.class, intent);
        ((EditText) screen.findViewById(R.id.et_change_pwd_old)).setText(old);
        ((EditText) screen.findViewById(R.id.et_change_pwd_new)).setText(pwd);
        ((EditText) screen.findViewById(R.id.et_change_pwd_confirm)).setText(confirm);
        tap(screen.findViewById(R.id.btn_change_pwd_submit));
        return screen;
    }

    @Test
    public void changesThePasswordFromTheSettings() throws Exception {
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            MineSetUpActivity settings = start(MineSetUpActivity.class);
            tap(settings.findViewById(R.id.rl_changePassword));
            Intent change = nextStarted(settings);
            // The same launch intent is reused for the second attempt below, which starts a fresh
            // screen rather than retyping into this one.
            ChangePwdActivity wrong = fillIn(change, "Wrong@123", "new12345", "new12345");
            // A wrong old password is reported with the failure toast, and this screen stays open.
            await(() -> "修改失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(wrong.isFinishing());
            ChangePwdActivity screen = fillIn(change, "Student@123", "new12345", "new12345");
            await(screen::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            TextView policy = screen.findViewById(R.id.tv_change_pwd_policy);
            // The policy line is filled from the stub server asynchronously, hence the wait before
            // comparing.
            await(() -> "At least 8 characters with letters and digits.".equals(policy.getText().toString()));
            // Whitespace is stripped so the check holds however the server formats the file. The
            // new password must sit beside sysID 101 and account student01, stored exactly as
            // typed.
            String stored = new String(Files.readAllBytes(new File(data, "UserDetails.json").toPath()), StandardCharsets.UTF_8).replaceAll("\\s", "");
            assertTrue(stored, stored.contains("\"sysID\":101,\"Account\":\"student01\",\"Password\":\"new12345\""));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void forcedChangeAfterTheLoginContinuesToTheMainScreen() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            LoginActivity login = start(LoginActivity.class);
            ((EditText) login.findViewById(R.id.etUid)).setText("community02"); // the seed's server asks this user for a new password
            ((EditText) login.findViewById(R.id.etPwd)).setText("Community@123");
            tap(login.findViewById(R.id.btnConfirm));
            // This account's login raises an AlertDialog. Its positive button leads to the change
            // screen, whose intent is then passed to fillIn.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            ChangePwdActivity screen = fillIn(nextStarted(login), "Community@123", "new12345", "new12345");
            await(screen::isFinishing);
            // After the forced change, the app continues to MainActivity rather than back to
            // login.
            assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void wrongCurrentPasswordIsNotUpdated() {
        loggedIn();
        // UpdateUserPassword is primed to succeed, so if the screen called it despite the failed
        // check, called would record that.
        server.reply("VerifyUserPassword", false).reply("UpdateUserPassword", true);
        ChangePwdActivity screen = fillIn(null, "bad", "new12345", "new12345");
        await(() -> server.called("VerifyUserPassword"));
        // Waiting for the verify call and then settling gives any follow-up call time to happen
        // before asserting that none did.
        settle();
        assertFalse(server.called("UpdateUserPassword"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void mismatchedConfirmationIsNotSent() {
        loggedIn();
        ChangePwdActivity screen = fillIn(null, "old1", "new12345", "new54321");
        settle();
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught on the device: no verify request goes out, and the screen stays
        // open.
        assertTrue(!server.called("VerifyUserPassword") && !screen.isFinishing());
    }
}
