/*
 * Robolectric tests for the simple live player screen, each run against a scripted or local stub
 * server. The main test copies the seed data, writes a class running from ten minutes ago to an
 * hour from now, starts an OepServer on that copy and points the app at it. It then waits for
 * three tabs, the course title, a seeded chat message and video playback. A second test hands the
 * resources check to AliveClassTest, and a third makes both schedule lookups fail. All three
 * screen tests share open(), which launches the screen the same way the app does.
 */
package fenlatro.oep.module.oep.live;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.module.oep.live.fragment.im.SimpleIMFragment;
import fenlatro.oep.module.oep.live.fragment.videoResources.SimpleVideoResourcesFragment;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static fenlatro.oep.module.oep.live.AliveClassTest.schedule;
import static fenlatro.oep.module.oep.live.AliveClassTest.termNow;
import static org.junit.Assert.assertEquals;

/** The simple live player opened for a schedule shows its info, chat and resources tabs and plays the stream. */
public class GuestLivePlayerTest extends AppTestBase {

    /**
     * Launches through the activity's own static starter from a throwaway caller, then starts the
     * intent that caller recorded, so the screen gets exactly the extras the starter puts in for
     * schedule 501.
     */
    SimpleAliveTabActivity_ijk open() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SimpleAliveTabActivity_ijk.startSimpleAliveTabActivity_ijk(caller, 501);
        return start(SimpleAliveTabActivity_ijk.class, nextStarted(caller));
    }

    @Test
    public void guestWatchesTheLiveClass() throws Exception {
        File data = seedCopy();
        // The class must be on now, which a fixed seed date cannot be.
        AliveClassTest.writeClass(data, schedule(-10, 60));
        OepServer stub = OepServer.start(data, 0);
        // The finally block stops the stub server even when an await or assertion below fails.
        try {
            pointAppAt(stub.url());
            // Prepared before the screen opens, since the last step waits on
            // mVideoView.isPlaying().
            AliveClassTest.liveStreamPlays();
            SimpleAliveTabActivity_ijk screen = open();
            TabLayout tabs = screen.findViewById(R.id.tab);
            // Tabs only appear once the schedule has loaded; the failed-lookup test shows none are
            // added without it.
            await(() -> tabs.getTabCount() == 3);
            assertEquals("文字互动", tabs.getTabAt(1).getText().toString());
            // The null check lets the wait poll safely while the course view is not yet in the
            // layout.
            await(() -> screen.findViewById(R.id.course) != null && "高等数学".equals(((TextView) screen.findViewById(R.id.course)).getText().toString()));
            // Throws if no SimpleIMFragment is attached, which fails the test outright rather than
            // waiting.
            View messages = screen.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SimpleIMFragment).findFirst().get().getView().findViewById(R.id.recyclerView);
            await(() -> rows(messages).stream().anyMatch(m -> "老师好".equals(((EduLiveIMVirtual) m).getMessage())));
            await(() -> screen.mVideoView.isPlaying());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void eachResourceTakesItsOwnOrganizationsPortal() throws Exception {
        AliveClassTest.resourcesTakeTheirOwnPortals(SimpleVideoResourcesFragment.newInstance(schedule(-10, 60)));
    }

    @Test
    public void aFailedScheduleLookupShowsAnError() {
        termNow(server);
        // Both schedule detail calls are failed so the screen has no schedule to build from,
        // whichever one it uses.
        server.fail("GetCurriculumScheduleDetail", "error").fail("GetCampaignCurriculumScheduleDetail", "error");
        SimpleAliveTabActivity_ijk screen = open();
        await(() -> "获取数据失败哦".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the screen shows only the toast and builds no tabs.
        assertEquals(0, ((TabLayout) screen.findViewById(R.id.tab)).getTabCount());
    }
}
