package fenlatro.oep.module.cmm.cmmInfo;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.CmmLocalCultruesVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentAttachmentsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentDetailsVirtual;
import fenlatro.oep.entity.CmmPolicyDocumentsVirtual;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageDetails;
import fenlatro.oep.module.cmm.cmmLocalCultrues.LocalCultruesPageListFragment;
import fenlatro.oep.module.cmm.cmmPolicyDocuments.CmmPolicyListDetailsActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** J12: community news, local culture (stand-in seed) and policy documents. */
public class CommunityInformationJobTest extends AppTestBase {

    @Test
    public void homeOpensTheLocalCultureTabWithItsSeededArticles() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            // As HomeFragment's second entry opens it
            Intent intent = new Intent().putExtra("CurrentItem", 1);
            Information_CommunityActivity activity = start(Information_CommunityActivity.class, intent);
            ViewPager pager = activity.findViewById(R.id.view_pager);
            assertEquals(1, pager.getCurrentItem());
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920); // the pager creates its pages when laid out

            await(() -> fragment(activity) != null && fragment(activity).getView() != null);
            RecyclerView list = fragment(activity).getView().findViewById(R.id.rv_fragment);
            await(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
            assertEquals("Dragon boats", rowText(list, 0, R.id.tv_cmm_row_subject));
            row(list, 0).performClick();
            Intent next = nextStarted(activity);
            assertEquals(LocalCultruesPageDetails.class.getName(), next.getComponent().getClassName());
            assertEquals(8, (int) ((CmmLocalCultruesVirtual) next.getSerializableExtra("item")).getSysID());
        } finally {
            stub.stop();
        }
    }

    private static Fragment fragment(Information_CommunityActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof LocalCultruesPageListFragment)
                return fragment;
        return null;
    }

    @Test
    public void aPolicyDocumentShowsItsSubjectAndAttachments() {
        CmmPolicyDocumentAttachmentsVirtual attachment = new CmmPolicyDocumentAttachmentsVirtual();
        attachment.setAttachementSourceName("rules.pdf");
        attachment.setAttachmentPath("http://files/rules.pdf");
        ArrayList<CmmPolicyDocumentAttachmentsVirtual> attachments = new ArrayList<>();
        attachments.add(attachment);
        CmmPolicyDocumentDetailsVirtual details = new CmmPolicyDocumentDetailsVirtual();
        details.setCmmPolicyDocumentAttachments(attachments);
        server.reply("GetCmmPolicyDocumentsDetails", details);

        CmmPolicyDocumentsVirtual document = new CmmPolicyDocumentsVirtual();
        document.setSysID(41);
        document.setSubject("Subsidy rules");
        CmmPolicyListDetailsActivity activity = start(CmmPolicyListDetailsActivity.class,
                new Intent().putExtra("item", document));
        assertEquals("Subsidy rules", ((TextView) activity.findViewById(R.id.tv_subject)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_attachments);
        await(() -> itemCount(list) == 1);
        assertEquals("rules.pdf", rowText(list, 0, R.id.tv_attSubject));
        assertEquals("41", server.lastCall("GetCmmPolicyDocumentsDetails").search().get("CmmPolicyDocumentID"));
    }
}
