package fenlatro.oep.module.cmm.cmmMine;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import fenlatro.oep.R;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J07: a community user edits the profile: MinePersonalDataActivity → name / phone screens.
 */
public class EditProfileJobTest extends AppTestBase {

    @Before
    public void communityUser() {
        loginAsCommunity(31, 41);
    }

    private void profileReply(String name, String mobile) {
        CommunityUserDetailsVirtual details = new CommunityUserDetailsVirtual();
        EduCommunityUsersVirtual user = new EduCommunityUsersVirtual();
        user.getUserName(name); // the entity names its setter getUserName
        user.setGenderName("女");
        user.setMobile(mobile);
        details.setEduCommunityUsers(user);
        server.reply("GetCommunityUsersDetail", details);
    }

    @Test
    public void renamesAndTheProfileShowsTheNewName() {
        profileReply("小王", "13800000000");
        MinePersonalDataActivity profile = start(MinePersonalDataActivity.class);
        TextView name = profile.findViewById(R.id.tv_userName);
        await(() -> "小王".equals(name.getText().toString()));
        assertEquals("13800000000", ((TextView) profile.findViewById(R.id.tv_telephone)).getText().toString());

        profile.findViewById(R.id.rl_userName).performClick();
        ShadowActivity.IntentForResult open = Shadows.shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MineUpdateNameActivity.class.getName(), open.intent.getComponent().getClassName());

        server.reply("UpdateCommunityUsers", true);
        MineUpdateNameActivity rename = start(MineUpdateNameActivity.class, open.intent);
        ((EditText) rename.findViewById(R.id.tv_name)).setText("王小二");
        rename.findViewById(R.id.tv_condition).performClick();
        await(rename::isFinishing);
        String sent = server.lastCall("UpdateCommunityUsers").params.get("UpdateEntities");
        assertTrue(sent, sent.contains("\"UserName\":\"王小二\"") && sent.contains("\"sysID\":31") && sent.contains("\"UpdatedBy\":41"));

        profileReply("王小二", "13800000000");
        Shadows.shadowOf(profile).receiveResult(open.intent, Shadows.shadowOf(rename).getResultCode(), Shadows.shadowOf(rename).getResultIntent());
        await(() -> "王小二".equals(name.getText().toString()));
    }

    @Test
    public void invalidMobileIsNotSent() {
        MineUpdateTelephoneActivity phone = start(MineUpdateTelephoneActivity.class);
        ((EditText) phone.findViewById(R.id.tv_name)).setText("2380000000");
        phone.findViewById(R.id.tv_condition).performClick();
        settle();
        assertEquals("请输入正确联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("UpdateCommunityUsers"));
    }

    @Test
    public void failedUpdateKeepsTheNameScreenOpen() {
        server.fail("UpdateCommunityUsers", "error");
        MineUpdateNameActivity rename = start(MineUpdateNameActivity.class);
        ((EditText) rename.findViewById(R.id.tv_name)).setText("王小二");
        rename.findViewById(R.id.tv_condition).performClick();
        await(() -> "修改失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rename.isFinishing());
    }
}
