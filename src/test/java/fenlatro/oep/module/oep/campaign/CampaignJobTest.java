/*
 * Robolectric tests of the campaign list and campaign detail screens. The main test uses OepServer
 * on a copy of the seed data. It opens the second campaign's detail and checks each tab: the
 * description attachments open the file viewer, the content item has its schedules, the review tab
 * has a course resource, and the grade tab has the overall score. It ends by filtering the list by
 * category. The other tests script the base class's `server` to check paging and failure handling.
 * The adapter and tab helpers look views up on every call, because the lists fill asynchronously.
 */
package fenlatro.oep.module.oep.campaign;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignContentFgm;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignDescriptionFgm;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignDetailActivity;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignGradeFgm;
import fenlatro.oep.module.oep.campaign.campaignDetail.CampaignReviewFgm;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.view.SimpleHeaderLayout;

import static fenlatro.oep.testing.ExamTesting.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Browse campaigns and open a campaign's details (on the stand-in's seed campaigns). */
public class CampaignJobTest extends AppTestBase {

    /**
     * Builds count campaigns with sysIDs 1..count, names "Campaign 1".."Campaign count" and one
     * shared category. With 20 of them the first page fills, and the load-more test then expects a
     * PageIndex 2 request.
     */
    private static ArrayList<CampaignVirtual> campaigns(int count) {
        ArrayList<CampaignVirtual> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            CampaignVirtual campaign = new CampaignVirtual();
            campaign.setSysID(i);
            campaign.setCampaignName("Campaign " + i);
            campaign.setCampaignCategoryName("培训");
            list.add(campaign);
        }
        return list;
    }

    private static BaseQuickAdapter<?, ?> adapter(CampaignActivity activity) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
    }

    /** The list of the detail's tab of the given type, once its view exists. */
    private static RecyclerView tab(CampaignDetailActivity detail, Class<?> type) {
        // Returns the recContent list of the first fragment of the given type that already has a
        // view. A tab whose fragment or view does not exist yet yields null, which is why callers
        // await a non-null result.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getView() != null)
                return fragment.getView().findViewById(R.id.recContent);
        return null;
    }

    @Test
    public void teacherBrowsesCampaignsAndOpensDetails() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            CampaignActivity list = start(CampaignActivity.class);
            // The seed holds three campaigns, and "2026 Spring enrolment" comes first.
            await(() -> adapter(list).getData().size() == 3);
            assertEquals("2026 Spring enrolment", ((CampaignVirtual) adapter(list).getData().get(0)).getCampaignName());

            tap(row(list.findViewById(R.id.recycler), 1));
            Intent next = nextStarted(list);
            assertEquals(CampaignDetailActivity.class.getName(), next.getComponent().getClassName());
            CampaignDetailActivity detail = start(CampaignDetailActivity.class, next);
            assertTrue(((TextView) detail.findViewById(R.id.tvName)).getText().toString().startsWith("Community learning week"));
            await(() -> ((TabLayout) detail.findViewById(R.id.tabLayout)).getTabCount() == 4);
            TextView host = detail.findViewById(R.id.tvHostName);
            // host is looked up once. The null check keeps the await polling, instead of throwing,
            // if the view is missing.
            await(() -> host != null && "主办方：Community college".equals(host.getText().toString()));

            // Introduction: the campaign's own attachment under its category's header opens in the file viewer.
            View attachments = detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CampaignDescriptionFgm)
                    .findFirst().get().getView().findViewById(R.id.recAttachments);
            // Row 0 of the attachment list is the category header, a SimpleHeaderLayout. Row 1 is
            // the attachment itself.
            assertEquals("活动通知", ((SimpleHeaderLayout) row(attachments, 0)).getTvHeaderNameView().getText().toString());
            tap(row(attachments, 1));
            // The expected file path is derived from the server URL by swapping the service path
            // for the upload path. The viewer must get an absolute URL on the same host.
            assertEquals(stub.url().replace("AppInterface/WebAPI.asmx", "Uploads/Campaign/campaign-notice.pdf"), nextStarted(detail).getStringExtra("FilePath"));

            // Content: the item with its schedule; review: the schedule's course resource; grades: the trainee's scores.
            await(() -> tab(detail, CampaignContentFgm.class) != null && rows(tab(detail, CampaignContentFgm.class)).size() == 1);
            View content = row(tab(detail, CampaignContentFgm.class), 0);
            assertEquals("Opening lecture", ((TextView) content.findViewById(R.id.tvCamItemsInCampaignName)).getText().toString());
            assertEquals(2, rows(content.findViewById(R.id.recSchedules)).size());
            // findViewById returns null when a schedule row has no attachment-name view.
            assertEquals("a schedule row has no empty attachment name", null, row(content.findViewById(R.id.recSchedules), 0).findViewById(R.id.tvAttachmentName));
            // Both the review and grade lists are awaited after the tab at index 3 is tapped.
            tap(((TabLayout) detail.findViewById(R.id.tabLayout)).getTabAt(3).view);
            await(() -> tab(detail, CampaignReviewFgm.class) != null && tab(detail, CampaignGradeFgm.class) != null);
            View resources = row(tab(detail, CampaignReviewFgm.class), 0).findViewById(R.id.recSchedules);
            assertEquals("Lecture slides.pdf", rowText(resources, 1, R.id.tvAttachmentName));
            assertEquals("综合成绩：90分", rowText(tab(detail, CampaignGradeFgm.class), 0, R.id.tvOverallScore));

            // The filter's category choice leaves that category's campaigns.
            filter(list, "Lecture");
            await(() -> adapter(list).getData().size() == 1);
        } finally {
            stub.stop();
        }
    }

    @Test
    public void fullPageAsksForPageTwoAndFailureKeepsRows() {
        loginAsStudent(5, 50);
        // Twenty rows are returned, and the logged-in student's id 5 must appear as the StudentID
        // search value.
        server.reply("GetCampaignPageListWhere", campaigns(20), 25);
        CampaignActivity list = start(CampaignActivity.class);
        await(() -> adapter(list).getData().size() == 20);
        assertEquals("5", server.lastCall("GetCampaignPageListWhere").search().get("StudentID"));

        // The failure is scripted before onLoadMoreRequested is called directly, so the page-2
        // request fails. The 20 rows already shown must stay.
        server.fail("GetCampaignPageListWhere", "busy");
        list.onLoadMoreRequested();
        // The page-2 request is recognised by its PageIndex parameter. settle then lets the
        // failure be handled before the row count is checked.
        await(() -> "2".equals(server.lastCall("GetCampaignPageListWhere").params.get("PageIndex")));
        settle();
        assertEquals(20, adapter(list).getData().size());
    }

    @Test
    public void failedFirstPageShowsTheEmptyView() {
        loginAsTeacher(7, 70);
        server.fail("GetCampaignPageListWhere", "error");
        CampaignActivity list = start(CampaignActivity.class);
        // A failed first page must leave the adapter with an empty view and no data.
        await(() -> adapter(list).getEmptyView() != null);
        assertEquals(0, adapter(list).getData().size());
    }
}
