/*
 * Checks the community user's reading history and favorites screens, which look up the user's
 * packages and then those packages' rows. The seeded tests run an OepServer on a copy of
 * stubs/server/data and point the app at it. They walk from the home screen's Mine tab to the
 * history list, on to a course's chapters, and back through the same home screen to the favorites
 * list. The other tests script replies or failures on the inherited server and check the empty or
 * error view, and that the follow-up lookups are not sent.
 */
package fenlatro.oep.module.cmm.cmmFavorites;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.module.cmm.cmmMine.MineReadingHistoryActivity;
import fenlatro.oep.module.cmm.cmmProfessionalCourses.ProfessionalCoursesDetailsActivity;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The community user's reading history and favorites (package lookup, then its rows). */
public class FavoritesAndHistoryJobTest extends AppTestBase {

    /**
     * The cast holds only for lists backed by a BaseQuickAdapter; any other adapter throws
     * ClassCastException here.
     */
    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    @Test
    public void readingHistoryListsThePackageRowsAndOpensACourse() throws Exception {
        // A fresh copy of the seed data is used, so writes during the test do not change the files
        // on disk. The finally block stops the server even when an assertion fails.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            // Must come before any screen starts, so every request of the test goes to this
            // server.
            pointAppAt(stub.url());
            loginAsCommunity(401, 104);
            MainActivity home = start(MainActivity.class);
            tap(((ViewGroup) home.findViewById(R.id.bottomBar)).getChildAt(1)); // 我的
            tap(row(home.findViewById(R.id.recycler1), 0)); // 阅读历史
            // Starts the activity from the intent the tap recorded, so extras set by the home
            // screen reach it.
            MineReadingHistoryActivity activity = start(MineReadingHistoryActivity.class, nextStarted(home));
            RecyclerView list = activity.findViewById(R.id.rv_readingHistory);
            await(() -> adapter(list).getData().size() == 2);
            // The first of the two seeded rows for user 401 shows this document name and, in the
            // next field, this date.
            assertEquals("the first seeded package's row", "Ledger basics", rowText(list, 0, R.id.tv_document));
            assertEquals("2026-12-01", rowText(list, 0, R.id.tv_SpecialUser));

            tap(row(list, 0));
            Intent next = nextStarted(activity);
            assertEquals(ProfessionalCoursesDetailsActivity.class.getName(), next.getComponent().getClassName());
            // The seeded row carries course 9. The detail screen is opened by this ID, not by the
            // row's position.
            assertEquals(9, next.getIntExtra("CourseID", 0));
            // Opened by its course code, the course lists its document's chapters.
            ProfessionalCoursesDetailsActivity course = start(ProfessionalCoursesDetailsActivity.class, next);
            await(() -> ((ViewPager) course.findViewById(R.id.vp_view)).getAdapter() != null);
            // The chapter list lives on the second tab (index 1). Its RecyclerView only exists
            // once the pager shows that page.
            tapTab(course.findViewById(R.id.tabs), course.findViewById(R.id.vp_view), 1);
            RecyclerView chapters = course.findViewById(R.id.recyclerView);
            await(() -> adapter(chapters).getData().size() == 2);
            assertEquals("第一章 总论", rowText(chapters, 0, R.id.tv));

            // The home activity is still alive after the course screen, so its Mine list is tapped
            // again instead of navigating back.
            tap(row(home.findViewById(R.id.recycler1), 1)); // 收藏夹
            FavoritesActivity favorites = start(FavoritesActivity.class, nextStarted(home));
            await(() -> favorites.getSupportFragmentManager().getFragments().size() > 0);
            // The favorites screen hosts its list in its first fragment. The await above ensures
            // that fragment is attached before its view is read.
            RecyclerView courses = favorites.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_readingHistory);
            await(() -> adapter(courses).getData().size() == 2);
            assertEquals("Cost accounting", rowText(courses, 0, R.id.tv_document));
        } finally {
            stub.stop();
        }
    }

    /** Another community user has no reading history of his own. */
    @Test
    public void anotherUserSeesNoReadingHistory() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsCommunity(5, 31);
            // User 5/31 has no seeded history. The test waits for the empty view first, because
            // zero rows alone would also hold before the reply arrives.
            MineReadingHistoryActivity activity = start(MineReadingHistoryActivity.class, new Intent());
            await(() -> adapter(activity.findViewById(R.id.rv_readingHistory)).getEmptyView() != null);
            assertEquals(0, adapter(activity.findViewById(R.id.rv_readingHistory)).getData().size());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aFailedPackageLookupShowsTheErrorView() {
        loginAsCommunity(5, 31);
        // The package lookup fails with "boom"; the error view must appear and the per-package
        // detail request must never follow.
        server.fail("GetPackagePageListWhere", "boom");
        FavoritesActivity activity = start(FavoritesActivity.class, new Intent());
        await(() -> activity.getSupportFragmentManager().getFragments().size() > 0
                && adapter(activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_readingHistory)).getEmptyView() != null);
        assertFalse(server.called("GetPackageDetailsPageListWhere"));
    }

    @Test
    public void aLoggedOutUserSeesAnEmptyListWithoutAsking() {
        // No login is stored here, so the history screen must show its empty view without ever
        // sending the package lookup.
        MineReadingHistoryActivity activity = start(MineReadingHistoryActivity.class, new Intent());
        settle();
        assertNotNull(adapter(activity.findViewById(R.id.rv_readingHistory)).getEmptyView());
        assertFalse(server.called("GetPackagePageListWhere"));
    }
}
