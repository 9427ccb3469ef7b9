package fenlatro.oep.module.main.cmm.bottom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.CommunityUserDetailsVirtual;
import fenlatro.oep.entity.EduCommunityUsersVirtual;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J05: the community portal, tabs Home (latest courses ...) and Mine (the user's card).
 */
public class CommunityMainJobTest extends AppTestBase {

    @Before
    public void homeServices() {
        EduDocumentCounterVirtual course = new EduDocumentCounterVirtual();
        course.setDocumentID(51);
        course.setDocumentName("插花入门");
        EduDocumentCounterVirtual other = new EduDocumentCounterVirtual();
        other.setDocumentID(52);
        other.setDocumentName("茶艺");
        server.reply("GetDocumentCounterPageListWhere", new ArrayList<>(Arrays.asList(course, other)), 2)
                .reply("GetPackagePageListWhere", new ArrayList<>(), 0);
    }

    private static void showTab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(index).performClick();
        settle();
    }

    @Test
    public void communityUserSeesLatestCoursesAndTheirOwnCard() {
        loginAsCommunity(31, 41);
        CommunityUserDetailsVirtual details = new CommunityUserDetailsVirtual();
        EduCommunityUsersVirtual user = new EduCommunityUsersVirtual();
        user.getUserName("张三"); // the entity names its setter getUserName
        details.setEduCommunityUsers(user);
        server.reply("GetCommunityUsersDetail", details);

        MainActivity main = start(MainActivity.class);
        View latest = main.findViewById(R.id.rv_the_latest_course);
        await(() -> itemCount(latest) == 2);
        assertEquals("插花入门", rowText(latest, 0, R.id.tv_documentnName));
        assertEquals("41", server.lastCall("GetDocumentCounterPageListWhere").search().get("UserID"));
        row(latest, 0).performClick();
        android.content.Intent detail = nextStarted(main);
        assertEquals(ProfessionalCoursesDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(51, detail.getIntExtra("DocumentID", 0));

        showTab(main, 1);
        TextView name = main.findViewById(R.id.tv_username);
        await(() -> "张三".equals(name.getText().toString()));
        assertEquals("31", server.lastCall("GetCommunityUsersDetail").search().get("CommunityUserID"));
    }

    @Test
    public void anonymousVisitorIsOfferedTheLoginOnTheMineTab() {
        MainActivity main = start(MainActivity.class);
        await(() -> itemCount(main.findViewById(R.id.rv_the_latest_course)) == 2);
        assertFalse(server.lastCall("GetDocumentCounterPageListWhere").search().containsKey("UserID"));

        showTab(main, 1);
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.lr_register).getVisibility());
        main.findViewById(R.id.tv_land).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
