package fenlatro.oep.module.main.cmm.bottom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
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
    public void communityUserSeesLatestCoursesAndTheirOwnCard() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsCommunity(401, 104);
            MainActivity main = start(MainActivity.class);
            View latest = main.findViewById(R.id.rv_the_latest_course);
            await(() -> itemCount(latest) == 2);
            assertEquals("the seeded courses open to all", "Cost accounting", rowText(latest, 0, R.id.tv_documentnName));
            assertEquals("Tax law", rowText(latest, 1, R.id.tv_documentnName));
            row(latest, 0).performClick();
            android.content.Intent detail = nextStarted(main);
            assertEquals(ProfessionalCoursesDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(101, detail.getIntExtra("DocumentID", 0));

            showTab(main, 1);
            TextView name = main.findViewById(R.id.tv_username);
            await(() -> "community01".equals(name.getText().toString()));
        } finally {
            stub.stop();
        }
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
