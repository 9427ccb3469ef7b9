/*
 * Tests the community portal's MainActivity with its bottom bar tabs: Home lists the latest
 * courses and links, and Mine shows the user's card or the login offer. homeServices queues two
 * courses on the shared server for tests that do not switch to a stub. showTab taps a bottom bar
 * item and settles, and opens taps a control and checks the next started activity. The logged-in
 * test runs against a stub seeded from the data directory, the anonymous one against the canned
 * replies.
 */
package fenlatro.oep.module.main.cmm.bottom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.module.cmm.cmmInfo.Information_CommunityActivity;
import fenlatro.oep.module.cmm.cmmMine.MineHotArticlesCounterActivity;
import fenlatro.oep.module.cmm.cmmMine.MineProfessionalCoursesActivity;
import fenlatro.oep.module.cmm.cmmMine.MineReadingHistoryActivity;
import fenlatro.oep.module.cmm.cmmMine.MineRegisterActivity;
import fenlatro.oep.module.cmm.cmmMine.MineSetUpActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.TheLatestCourseActivity;
import fenlatro.oep.module.sign.LoginActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The community portal, tabs Home (latest courses ...) and Mine (the user's card).
 */
public class CommunityMainJobTest extends AppTestBase {

    @Before
    public void homeServices() {
        // Two courses with a total of 2, and no packages, are what the anonymous visitor's Home
        // tab loads.
        EduDocumentCounterVirtual course = new EduDocumentCounterVirtual();
        course.setDocumentID(51);
        course.setDocumentName("插花入门");
        EduDocumentCounterVirtual other = new EduDocumentCounterVirtual();
        other.setDocumentID(52);
        other.setDocumentName("茶艺");
        server.reply("GetDocumentCounterPageListWhere", new ArrayList<>(Arrays.asList(course, other)), 2)
                .reply("GetPackagePageListWhere", new ArrayList<>(), 0);
    }

    /**
     * Bottom bar index 0 is Home and 1 is Mine; settle lets the tab's content load before it is
     * read.
     */
    private static void showTab(MainActivity main, int index) {
        tap(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(index));
        settle();
    }

    /** Taps the control and checks the screen it opens. */
    private static void opens(MainActivity main, int control, Class<?> screen) {
        tap(main.findViewById(control));
        assertEquals(screen.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void communityUserSeesLatestCoursesAndTheirOwnCard() throws Exception {
        // Points the app at the stub, so the course names and ids below come from the seed copy
        // rather than from homeServices.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsCommunity(401, 104);
            MainActivity main = start(MainActivity.class);
            assertNotNull("the banner shows its picture", ((ImageView) main.findViewById(R.id.iv)).getDrawable());
            View latest = main.findViewById(R.id.rv_the_latest_course);
            await(() -> itemCount(latest) == 3); // the first page of three of the four open courses
            assertEquals("the seeded courses open to all", "Cost accounting", rowText(latest, 0, R.id.tv_documentnName));
            assertEquals("Tax law", rowText(latest, 1, R.id.tv_documentnName));
            tap(row(latest, 0));
            android.content.Intent detail = nextStarted(main);
            assertEquals(ProfessionalCoursesDetailsActivity.class.getName(), detail.getComponent().getClassName());
            // Tapping a course passes its id as the DocumentID extra.
            assertEquals(101, detail.getIntExtra("DocumentID", 0));
            opens(main, R.id.tv_theLatestCourse, TheLatestCourseActivity.class);
            opens(main, R.id.tv_readingHistory, MineReadingHistoryActivity.class);
            opens(main, R.id.rv_information, Information_CommunityActivity.class);

            showTab(main, 1);
            TextView name = main.findViewById(R.id.tv_username);
            // The card's user name fills in after its request, so the test waits for it.
            await(() -> "community01".equals(name.getText().toString()));
            // A logged-in user gets no register row.
            assertEquals(View.GONE, main.findViewById(R.id.lr_register).getVisibility());
            tap(main.findViewById(R.id.rl_course));
            // The started intent is only recorded, so the courses screen is launched with it by
            // hand to check its list.
            MineProfessionalCoursesActivity mine = start(MineProfessionalCoursesActivity.class, nextStarted(main));
            await(() -> rows(mine.findViewById(R.id.rv_readingHistory)).size() == 2);
            assertEquals("the courses the user made", "Tea ceremony", rowText(mine.findViewById(R.id.rv_readingHistory), 0, R.id.tv_document));
            opens(main, R.id.rl_library, MineHotArticlesCounterActivity.class);
            opens(main, R.id.rl_setup, MineSetUpActivity.class);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void anonymousVisitorIsOfferedTheLoginOnTheMineTab() {
        MainActivity main = start(MainActivity.class);
        await(() -> itemCount(main.findViewById(R.id.rv_the_latest_course)) == 2);
        // Without a login, the course request must carry no UserID condition.
        assertFalse(server.lastCall("GetDocumentCounterPageListWhere").search().containsKey("UserID"));
        assertFalse("no reading history for a visitor", main.findViewById(R.id.tv_readingHistory).isShown());

        showTab(main, 1);
        // A visitor's card shows the not-logged-in text and hides its included section, leaving
        // the login and register links.
        assertEquals("未登录", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_commInclude).getVisibility());
        opens(main, R.id.tv_land, LoginActivity.class);
        opens(main, R.id.tv_register, MineRegisterActivity.class);
    }
}
