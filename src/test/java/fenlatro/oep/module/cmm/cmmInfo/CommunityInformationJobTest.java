/*
 * Checks the community information screen opened from the community home grid: its pager holds
 * local culture, community news and policy pages, each a fragment with its own list. fromHome taps
 * a home grid entry and starts the activity the tap recorded. list() then waits until the pager
 * has attached the page of the wanted fragment class and created its view, and page() finds that
 * fragment by type among the activity's fragments. Every test runs on a fresh copy of the seeded
 * data served by OepServer.
 */
package fenlatro.oep.module.cmm.cmmInfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageDetails;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageListFragment;
import fenlatro.oep.module.cmm.cmmPolicyDocuments.CmmPolicyListDetailsActivity;
import fenlatro.oep.module.cmm.cmmPolicyDocuments.CmmPolicyListFragment;
import fenlatro.oep.module.main.cmm.bottom.MainActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Community news, local culture (stand-in seed) and policy documents, opened from the community home. */
public class CommunityInformationJobTest extends AppTestBase {

    /** Taps the home grid's entry (0 社区资讯, 1 地域文化) and opens the screen it starts. */
    private static Information_CommunityActivity fromHome(int entry) {
        MainActivity main = start(MainActivity.class);
        // The grid's position decides the opened tab. Entry 1 opens on pager item 1, as the first
        // test asserts.
        tap(row(main.findViewById(R.id.recycler2), entry));
        return start(Information_CommunityActivity.class, nextStarted(main));
    }

    /** The list of the pager's page of the given type, once the pager has laid it out. */
    private static RecyclerView list(Information_CommunityActivity activity, Class<?> type) {
        // Both checks are needed: the fragment can be attached before onCreateView has run, and
        // reading its view then would throw a NullPointerException.
        await(() -> page(activity, type) != null && page(activity, type).getView() != null);
        return page(activity, type).getView().findViewById(R.id.rv_fragment);
    }

    private static Fragment page(Information_CommunityActivity activity, Class<?> type) {
        // Returns the first fragment of the type, or null while the pager has not yet attached
        // that page.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment))
                return fragment;
        return null;
    }

    @Test
    public void homeOpensTheLocalCultureTabWithItsSeededArticles() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            Information_CommunityActivity activity = fromHome(1);
            assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
            RecyclerView list = list(activity, LocalCultruesPageListFragment.class);
            await(() -> rows(list).size() == 2);
            assertEquals("Dragon boats", rowText(list, 0, R.id.tv_cmm_row_subject));
            tap(row(list, 0));
            Intent next = nextStarted(activity);
            assertEquals(LocalCultruesPageDetails.class.getName(), next.getComponent().getClassName());
            // The row's item goes to the details screen as a serializable extra; the first seeded
            // article has SysID 8.
            assertEquals(8, (int) ((CmmLocalCultruesVirtual) next.getSerializableExtra("item")).getSysID());
        } finally {
            stub.stop();
        }
    }

    /** A list shorter than one page ends its load-more and can still be pulled to refresh. */
    @Test
    public void aShortLocalCultureListCanStillBePulledToRefresh() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            Information_CommunityActivity activity = fromHome(1);
            RecyclerView list = list(activity, LocalCultruesPageListFragment.class);
            await(() -> rows(list).size() == 2);
            // settle lets the short list's load-more finish after the two rows arrive. Only then
            // is the refresh layout's state final enough to check.
            settle();
            SwipeRefreshLayout swipe = page(activity, LocalCultruesPageListFragment.class).getView().findViewById(R.id.SwipeRefreshLayout);
            // A two-row list is shorter than one page, yet the pull-to-refresh must stay enabled
            // after load-more ends.
            assertTrue(swipe.isEnabled());
        } finally {
            stub.stop();
        }
    }

    /** A seeded policy document: its tab, its details and its attachment, served by the stand-in, opened by taps. */
    @Test
    public void aPolicyDocumentOpensItsAttachment() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            Information_CommunityActivity activity = fromHome(0);
            // The tab layout's first child holds the tab views; child 2 is the third tab, which
            // moves the pager to item 2.
            tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab)).getChildAt(0)).getChildAt(2));
            ViewPager pager = activity.findViewById(R.id.view_pager);
            assertEquals(2, pager.getCurrentItem());
            settle();
            pager.computeScroll(); // the page slides in as the screen draws, which these tests don't
            RecyclerView list = list(activity, CmmPolicyListFragment.class);
            await(() -> rows(list).size() == 2);
            tap(row(list, 0));
            CmmPolicyListDetailsActivity details = start(CmmPolicyListDetailsActivity.class, nextStarted(activity));
            assertEquals("Subsidy rules", ((TextView) details.findViewById(R.id.tv_subject)).getText().toString());
            RecyclerView attachments = details.findViewById(R.id.rv_attachments);
            await(() -> itemCount(attachments) == 2);
            assertEquals("rules.pdf", rowText(attachments, 0, R.id.tv_attSubject));
            // The tap goes to the attachment's link view inside the row, not to the row itself.
            tap(row(attachments, 0).findViewById(R.id.tv_attachments));
            Intent open = nextStarted(details);
            assertEquals(Intent.ACTION_VIEW, open.getAction());
            // The file address is built from the server URL by swapping the web-service path for
            // the upload path. So .../AppInterface/WebAPI.asmx becomes
            // .../Uploads/Policy/rules.pdf, opened with ACTION_VIEW.
            assertEquals(stub.url().replace("AppInterface/WebAPI.asmx", "Uploads/Policy/rules.pdf"), open.getDataString());
        } finally {
            stub.stop();
        }
    }
}
