/*
 * Checks editing of a community user's profile. The profile screen loads the seeded user's
 * details, then starts the phone and name screens for a result. Saving a new name sends
 * UpdateCommunityUsers, and the profile shows the stored name once the result comes back.
 * communityUser runs before each test, so all of them act as user 401/104. The two short tests
 * script a failure on the inherited server or check client-side validation.
 */
package fenlatro.oep.module.cmm.cmmMine;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * A community user edits the profile: MinePersonalDataActivity → name / phone screens (main path on the stand-in's seeded community user).
 */
public class EditProfileJobTest extends AppTestBase {

    @Before
    public void communityUser() {
        loginAsCommunity(401, 104);
    }

    @Test
    public void renamesTheSeededUserAndTheStandInStoresTheName() throws Exception {
        // The test owns this seed copy and starts the server on it, so the rename is written to
        // these files and read back by the profile.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            MinePersonalDataActivity profile = start(MinePersonalDataActivity.class);
            TextView name = profile.findViewById(R.id.tv_userName);
            // The profile fills in asynchronously; the fixed-field checks below are only valid
            // once the name has arrived.
            await(() -> "community01".equals(name.getText().toString()));
            assertEquals("13800000004", ((TextView) profile.findViewById(R.id.tv_telephone)).getText().toString());
            assertEquals("女", ((TextView) profile.findViewById(R.id.tv_sex)).getText().toString());

            tap(profile.findViewById(R.id.rl_mobile));
            // Robolectric's getNextStartedActivityForResult removes the entry it returns. The
            // phone screen's entry is consumed here, so the next call yields the name screen's.
            assertEquals(MineUpdateTelephoneActivity.class.getName(), Shadows.shadowOf(profile).getNextStartedActivityForResult().intent.getComponent().getClassName());
            tap(profile.findViewById(R.id.rl_userName));
            ShadowActivity.IntentForResult open = Shadows.shadowOf(profile).getNextStartedActivityForResult();
            assertEquals(MineUpdateNameActivity.class.getName(), open.intent.getComponent().getClassName());

            MineUpdateNameActivity rename = start(MineUpdateNameActivity.class, open.intent);
            ((EditText) rename.findViewById(R.id.tv_name)).setText("王小二");
            tap(rename.findViewById(R.id.tv_condition));
            await(rename::isFinishing);
            // The profile reloads and shows the stored name.
            Shadows.shadowOf(profile).receiveResult(open.intent, MineUpdateNameActivity.RESULT_CODE, Shadows.shadowOf(rename).getResultIntent());
            await(() -> "王小二".equals(name.getText().toString()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void invalidMobileIsNotSent() {
        MineUpdateTelephoneActivity phone = start(MineUpdateTelephoneActivity.class);
        ((EditText) phone.findViewById(R.id.tv_name)).setText("2380000000");
        tap(phone.findViewById(R.id.tv_condition));
        settle();
        assertEquals("请输入正确联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("UpdateCommunityUsers"));
    }

    @Test
    public void failedUpdateKeepsTheNameScreenOpen() {
        // With the update failing, the rename screen must show the failure toast and stay open
        // instead of finishing.
        server.fail("UpdateCommunityUsers", "error");
        MineUpdateNameActivity rename = start(MineUpdateNameActivity.class);
        ((EditText) rename.findViewById(R.id.tv_name)).setText("王小二");
        tap(rename.findViewById(R.id.tv_condition));
        await(() -> "修改失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isFinishing());
    }
}
