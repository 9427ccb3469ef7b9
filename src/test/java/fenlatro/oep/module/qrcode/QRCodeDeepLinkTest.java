package fenlatro.oep.module.qrcode;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.android.commonutilities.utilities.json.JSONTypeToken;
import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.entity.CamTraineesVirtual;
import fenlatro.oep.entity.UserSettingInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.module.oep.live.SimpleAliveTabActivity_ijk;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.testing.ShadowAtResourceName;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A QR deep link to a live class verifies the login, then hands the link to the main screen, which opens the live player. */
public class QRCodeDeepLinkTest extends AppTestBase {

    /**
     * The link carries this JSON as QRCodePageParams, and every forwarding test expects the same
     * string back, unchanged, in the started intent.
     */
    static final String LIVE_501 = "{\"CurriculumScheduleID\":501}";

    AnalyzeQRCodeActivity open(String pageType) {
        // Uri.encode escapes the braces, quotes and colon, so the JSON stays one query value; page
        // type is the only part a test varies.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("oep://qrcode/analyze?QRCodePageType=" + pageType + "&QRCodePageParams=" + Uri.encode(LIVE_501) + "&Token=t"));
        return start(AnalyzeQRCodeActivity.class, link);
    }

    /**
     * The forwarded params sit in a bundle nested under key_start_activity_bundle, not as a
     * top-level extra, so an intent without that bundle throws here.
     */
    static String watchParam(Intent next) {
        return next.getBundleExtra("key_start_activity_bundle").getString("key_jump_to_watch_live_param");
    }

    @Test
    @Config(shadows = ShadowAtResourceName.class)
    public void loggedInTeacherIsSentToTheMainScreenWhichOpensTheLiveClass() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // A real login against the stub gets a token the stub knows, so the screen's
            // VerifyUserLogin succeeds; loginAsTeacher then stores the teacher and user ids the
            // screen reads.
            assertTrue(new StdUserBLL().UserLogin("teacher01", "Teacher@123", new AccessDeviceInfo(), null).getSuccess());
            loginAsTeacher(301, 102);
            // Page types "2" and "3" both forward the link; "1" forwards nothing (last test).
            AnalyzeQRCodeActivity screen = open("2");
            await(screen::isFinishing);
            Intent next = nextStarted(screen);
            assertEquals(DynamicMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("fenlatro.oep.action.JUMP_TO_WATCH_LIVE", next.getStringExtra("key_start_activity_action"));
            assertEquals(LIVE_501, watchParam(next));
            // The started intent is replayed into a real main screen to check that it acts on the
            // action and param it was given.
            DynamicMainActivity main = start(DynamicMainActivity.class, next);
            Intent player = nextStarted(main);
            assertEquals(SimpleAliveTabActivity_ijk.class.getName(), player.getComponent().getClassName());
            // 501 is the CurriculumScheduleID taken from LIVE_501.
            assertEquals(501, player.getIntExtra("scheduleID", 0));
            // The player shows the linked lesson, not another of the teacher's lessons.
            SimpleAliveTabActivity_ijk live = start(SimpleAliveTabActivity_ijk.class, player);
            // The course text fills in only after lesson details arrive, so the test waits for a
            // non-empty value before comparing.
            await(() -> live.findViewById(R.id.course) != null && !((TextView) live.findViewById(R.id.course)).getText().toString().isEmpty());
            assertEquals("高等数学(C01)", ((TextView) live.findViewById(R.id.course)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void rejectedSessionIsClearedAndGoesToLoginKeepingTheLink() {
        loginAsTeacher(12, 22);
        // A false verification reply stands for a session the server no longer accepts.
        server.reply("VerifyUserLogin", false);
        AnalyzeQRCodeActivity screen = open("3");
        await(screen::isFinishing);
        Intent next = nextStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LIVE_501, watchParam(next));
        assertTrue(PreferencesUtils.getIsUnLogin());
    }

    @Test
    public void verifiedCampaignTraineeIsSentToTheMainScreenWithTheLink() {
        loginAsStudent(11, 21);
        // Builds campaign-trainee details under their own settings type, with trainee sysID 41,
        // and switches the user type below, so the screen checks this user as a campaign trainee,
        // not as the student stored above.
        CamTraineesVirtual trainee = new CamTraineesVirtual();
        trainee.setSysID(41);
        CamTraineeDetailsVirtual details = new CamTraineeDetailsVirtual();
        details.setCamTrainees(trainee);
        UserSettingInfo<CamTraineeDetailsVirtual> info = new UserSettingInfo<>();
        info.setUserInfo(details);
        SharedPreferencesHelper.SaveSharedPreferences(new JSONTypeToken<UserSettingInfo<CamTraineeDetailsVirtual>>() {
        }.getType(), info);
        PreferencesUtils.setUserType(UserType.CampaignTrainee.value());
        server.reply("VerifyUserLogin", true);
        AnalyzeQRCodeActivity screen = open("3");
        await(screen::isFinishing);
        Intent next = nextStarted(screen);
        assertEquals(DynamicMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LIVE_501, watchParam(next));
    }

    @Test
    public void aLinkOfAnotherPageTypeDoesNothing() {
        loginAsTeacher(12, 22);
        AnalyzeQRCodeActivity screen = open("1");
        // Nothing finishes here, so there is no condition to await; settle runs the looper for a
        // fixed while instead.
        settle();
        assertFalse(server.called("VerifyUserLogin"));
        assertEquals(null, nextStarted(screen));
    }
}
