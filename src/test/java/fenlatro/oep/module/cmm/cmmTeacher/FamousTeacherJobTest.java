/*
 * Drives the famous-teacher screens against a stub server. One test lists teachers from the seeded
 * data directory and follows a row tap into the detail screen. The other starts the detail screen
 * directly with a built teacher and canned replies. The seeded test starts its own OepServer and
 * stops it in a finally block, so a failed assertion does not leave it running. The second test
 * uses the base class's server field, queued with replies before the activity starts.
 */
package fenlatro.oep.module.cmm.cmmTeacher;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.emun.PackageType;
import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.StdTeachersVirtual;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** Community users browse the famous teachers (stand-in seed) and open a teacher's page. */
public class FamousTeacherJobTest extends AppTestBase {

    /**
     * Builds the teacher handed to the detail screen as its "item" extra. The sysID of 12 is what
     * the last asserts expect as OwnerID in both requests, and the name is checked on the header.
     */
    private static StdTeachersVirtual teacher() {
        StdTeachersVirtual teacher = new StdTeachersVirtual();
        teacher.setSysID(12);
        teacher.setTeacherName("Ms Chen");
        teacher.setGradeName("Professor");
        teacher.setDocumentCount(4);
        teacher.setDescription("Finance");
        return teacher;
    }

    @Test
    public void listsTheSeededTeachersAndOpensOne() throws Exception {
        // The server has to be running and the app pointed at its url before the activity starts,
        // because the list is requested once the screen is up.
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            FamousTeacherActivity activity = start(FamousTeacherActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.rvmorecommunityfamousteacher);
            // The list fills asynchronously, so the asserts wait until both seeded rows have
            // arrived; reading rows earlier would see an empty list.
            await(() -> itemCount(list) == 2);
            assertEquals("Wang Fang", rowText(list, 0, R.id.tvName));
            // In these rows the tvTeacher view holds a number, the string "4", rather than a name.
            assertEquals("4", rowText(list, 0, R.id.tvTeacher));
            assertEquals("Zhao Lei", rowText(list, 1, R.id.tvName));

            // Tapping the second row must start the detail activity with that row's teacher
            // serialized under "item", the same key the second test uses to start it.
            tap(row(list, 1));
            Intent next = nextStarted(activity);
            assertEquals(cmmTeacherDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Zhao Lei", ((StdTeachersVirtual) next.getSerializableExtra("item")).getTeacherName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void theTeacherPageShowsHisPackagesAndDocuments() {
        ArrayList<EduPackageVirtual> packages = new ArrayList<>();
        EduPackageVirtual pack = new EduPackageVirtual();
        pack.setPackageName("Tax package");
        packages.add(pack);
        ArrayList<EduDocumentCounterVirtual> documents = new ArrayList<>();
        EduDocumentCounterVirtual document = new EduDocumentCounterVirtual();
        document.setDocumentName("VAT in practice");
        documents.add(document);
        // Replies are queued per server method before the activity starts, so the screen's first
        // requests already find them.
        server.reply("GetCommunityHotPackagePageListWhere", packages, 1)
                .reply("GetDocumentCounterPageListWhere", documents, 1);

        cmmTeacherDetailActivity activity = start(cmmTeacherDetailActivity.class, new Intent().putExtra("item", teacher()));
        assertEquals("Ms Chen", ((TextView) activity.findViewById(R.id.username)).getText().toString());
        RecyclerView packageList = activity.findViewById(R.id.rvStudey);
        RecyclerView documentList = activity.findViewById(R.id.rvclass);
        // The two lists come from separate requests, so one wait covers both rather than asserting
        // as soon as one of them fills.
        await(() -> itemCount(packageList) == 1 && itemCount(documentList) == 1);
        assertEquals("Tax package", rowText(packageList, 0, R.id.tv_document));
        assertEquals("VAT in practice", rowText(documentList, 0, R.id.tv_document));
        // The detail screen must send the teacher's sysID, 12, as OwnerID in both requests; it is
        // compared with the string "12".
        assertEquals("12", server.lastCall("GetCommunityHotPackagePageListWhere").search().get("OwnerID"));
        assertEquals("12", server.lastCall("GetDocumentCounterPageListWhere").search().get("OwnerID"));
        // The package request is also limited to one package type, the value of
        // PackageType.DocumentPackage turned into a string.
        assertEquals(String.valueOf(PackageType.DocumentPackage.value()),
                server.lastCall("GetCommunityHotPackagePageListWhere").search().get("PackageType"));
    }
}
