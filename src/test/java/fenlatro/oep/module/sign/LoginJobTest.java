/*
 * Tests account-and-password login on LoginActivity. logIn fills both fields on a fresh screen and
 * clicks confirm; each test then checks the stored preferences, the intents the screen started,
 * toasts or dialogs. Before each test, replies are scripted for the services the login screen
 * calls as it opens, so those calls get answers. One test logs in end to end against OepServer
 * seed data and then reopens the screen. The others script a single UserLogin reply on
 * FakeWebService, or check that none is sent.
 */
package fenlatro.oep.module.sign;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fenlatro.android.commonutilities.utilities.json.JSONConvertor;
import fenlatro.oep.R;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.db.UserRowDaoDB;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.StdStudentsVirtual;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.StudentDetailsVirtual;
import fenlatro.oep.entity.enums.HttpMessageCode;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.setting.ChangePwdActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.FakeWebService;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account + password login through LoginActivity → TaskLogin → UserLogin.
 */
public class LoginJobTest extends AppTestBase {

    @Before
    public void loginScreenServices() {
        // reply returns the server, so the scripted answers chain; a null body is the answer for
        // the carousel and permission calls.
        server.reply("GetAllValidCarousels", null)
                .reply("GetAppPermissionsDetail", null)
                .reply("GetUmengTagPrefix", "oep");
    }

    /**
     * Login-reply content for one student: student sysID 11, user sysID 21, account s001; only the
     * NeedUpdatePassword test uses it.
     */
    private static StudentDetailsVirtual student() {
        StudentDetailsVirtual details = new StudentDetailsVirtual();
        StdStudentsVirtual student = new StdStudentsVirtual();
        student.setSysID(11);
        details.setStdStudents(student);
        StdUsersVirtual user = new StdUsersVirtual();
        user.setSysID(21);
        user.setAccount("s001");
        details.setStdUsers(user);
        return details;
    }

    private LoginActivity logIn(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.etUid)).setText(account);
        ((EditText) login.findViewById(R.id.etPwd)).setText(password);
        // Clicks directly, without tap's checks that the button is shown, sized and labelled.
        login.findViewById(R.id.btnConfirm).performClick();
        return login;
    }

    @Test
    public void studentLogsInAndTheMainScreenUsesTheSession() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // These credentials exist in the seed data; the ids 201 and 101 checked below come
            // from the seed.
            LoginActivity login = logIn("student01", "Student@123");
            await(login::isFinishing);

            assertEquals(201, PreferencesUtils.getStudentID());
            assertEquals(101, PreferencesUtils.getUserID());
            assertEquals(UserType.Student.value(), PreferencesUtils.getUserType());
            assertFalse(PreferencesUtils.getIsUnLogin());
            // The token kept in preferences is sent back to the same stub; a true answer shows
            // that later calls carry the session the login kept.
            AccessTokenSoapHeader header = (AccessTokenSoapHeader) SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class);
            assertNotNull("the stand-in's token is kept for later calls", header.getAccessToken());
            assertTrue("the stand-in knows the kept token", new StdUserBLL().VerifyUserLogin(new AccessDeviceInfo()).getContent());

            Intent next = nextStarted(login);
            assertEquals(DynamicMainActivity.class.getName(), next.getComponent().getClassName());

            // Back on the login screen: the seeded carousel, the remembered account under the
            // account field (deleted by its clear button) and the WeChat login the seed allows.
            LoginActivity again = start(LoginActivity.class);
            // The web view turning visible marks the seeded carousel as loaded.
            await(() -> again.findViewById(R.id.webView).getVisibility() == View.VISIBLE);
            again.onWindowFocusChanged(true);
            tap(again.findViewById(R.id.etUid));
            // The remembered-accounts popup is held in a private field, so it is read by
            // reflection, and the test waits until it is showing.
            java.lang.reflect.Field field = LoginActivity.class.getDeclaredField("popupWindow");
            field.setAccessible(true);
            await(() -> field.get(again) != null && ((PopupWindow) field.get(again)).isShowing());
            RecyclerView accounts = ((PopupWindow) field.get(again)).getContentView().findViewById(R.id.recycler);
            assertEquals("student01", rowText(accounts, 0, R.id.tvAccount));
            tap(row(accounts, 0).findViewById(R.id.clear));
            // The clear button removes the account from UserRowDaoDB storage, not only from the
            // list.
            assertTrue(UserRowDaoDB.queryAll(again).isEmpty());
            tap(again.findViewById(R.id.llLoginByWeiXin));
            // Robolectric's device has no WeChat client, so the seed's WeChat login ends in this
            // toast.
            await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void rejectedLoginShowsTheServerMessageAndStays() {
        // The server's failure message reaches the user verbatim as the toast.
        server.fail("UserLogin", "密码错误");
        LoginActivity login = logIn("s001", "bad");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(nextStarted(login));
        // 0 means no student was stored by the rejected login.
        assertEquals(0, PreferencesUtils.getStudentID());
    }

    @Test
    public void anEmptyLoginReplyIsAFailureNotACrash() {
        // An empty raw body makes UserLogin return null instead of throwing.
        server.replyRaw("UserLogin", "");
        assertNull(new StdUserBLL().UserLogin("s001", "pwd", new AccessDeviceInfo(), null));
    }

    @Test
    public void emptyPasswordIsNotSent() {
        // settle gives any request time to go out; server.called then proves the empty password
        // was caught before sending.
        LoginActivity login = logIn("s001", "");
        settle();
        assertEquals(login.getString(R.string.nameOrPwdCanNotbeNull), ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("UserLogin"));
    }

    @Test
    public void needUpdatePasswordAsksForANewPasswordInsteadOfTheMainScreen() {
        HttpResponseMessage<Object, Object> reply = new HttpResponseMessage<>();
        reply.setSuccess(true);
        reply.setContent(student());
        reply.setExtraContent(UserType.Student.value());
        // A successful reply that also carries the NeedUpdatePassword code; it is passed through
        // FakeWebService.encode as the raw UserLogin body.
        reply.setMessageCode(HttpMessageCode.NeedUpdatePassword.getValue());
        reply.setMessage("密码已过期");
        server.replyRaw("UserLogin", FakeWebService.encode(JSONConvertor.ToJson(reply)));
        LoginActivity login = logIn("s001", "old");
        // The login answers with an AlertDialog and stays open instead of going to the main
        // screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        assertFalse(login.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming the dialog starts ChangePwdActivity.
        assertEquals(ChangePwdActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so a second null shows that
        // nothing else was started after the password screen, including the main screen.
        assertNull("the main screen is not opened", nextStarted(login));
    }
}
