/*
 * Checks the settings screen's version display, update check and logout. openSettings logs in as
 * community user 31/41 and opens the screen before every test. Two tests script the inherited
 * server: serverVersion answers the version query with a chosen code and a minimum code of 0. The
 * update-dialog test instead points the app at OepServer's seeded version and opens its own
 * screen.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.AccessTokenSoapHeader;
import fenlatro.oep.entity.AppVersionInfo;
import fenlatro.oep.entity.enums.UserType;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.PreferencesUtils;
import fenlatro.oep.utils.SharedPreferencesHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The settings screen (version, update check, logout), opened from the Mine tab.
 */
public class SettingsJobTest extends AppTestBase {

    private MineSetUpActivity settings;

    @Before
    public void openSettings() {
        loginAsCommunity(31, 41);
        settings = start(MineSetUpActivity.class);
    }

    /**
     * Only the version code varies between tests; the minimum version is 0 and the description is
     * fixed.
     */
    private void serverVersion(int code) {
        AppVersionInfo info = new AppVersionInfo();
        info.setAppVersionCode(code);
        info.setAppMinVersionCode(0);
        info.setAppVersionDescription("修复若干问题");
        server.reply("GetAndroidAppVersionInfo", info);
    }

    @Test
    public void newerServerVersionOffersTheUpdate() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // The screen from openSettings was started before the app pointed at this server, so a
            // second login and screen are needed to query it.
            loginAsCommunity(401, 104);
            MineSetUpActivity settings = start(MineSetUpActivity.class);
            // The installed version code shown is "1". A newer seeded code makes the update tap
            // open an AlertDialog with the seeded description.
            assertEquals("the app module's version code", "1", ((TextView) settings.findViewById(R.id.tv_update)).getText().toString());
            tap(settings.findViewById(R.id.rl_update));
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(notice.isShowing());
            assertEquals("the stand-in's seeded version", "Fixes several problems.",
                    ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void sameVersionSaysItIsTheLatest() {
        // The server's code 1 equals the installed code "1", so the check ends in the
        // latest_version toast rather than a dialog.
        serverVersion(1);
        tap(settings.findViewById(R.id.rl_update));
        await(() -> settings.getString(R.string.latest_version).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logoutClearsTheSession() {
        // A token is saved first, so the null check below shows logout removed it rather than it
        // never having been there.
        SharedPreferencesHelper.SaveSharedPreferences(AccessTokenSoapHeader.class, new AccessTokenSoapHeader());
        tap(settings.findViewById(R.id.tv_logout));
        // Logout waits for confirmation; only the dialog's positive button clears the session.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
        assertTrue(settings.isFinishing());
        assertTrue(PreferencesUtils.getIsUnLogin());
        // Besides the unlogged flag, the user type falls back to Undefined and the screen
        // finishes.
        assertEquals(UserType.Undefined.value(), PreferencesUtils.getUserType());
        assertNull(SharedPreferencesHelper.GetSharedPreferences(AccessTokenSoapHeader.class));
    }
}
