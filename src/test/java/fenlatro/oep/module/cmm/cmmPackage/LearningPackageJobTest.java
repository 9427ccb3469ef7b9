/*
 * Checks the hot learning package list against the seeded data: each package row shows its name
 * and nests its own list of documents with their source type. No login is stored, and the app
 * talks to OepServer on a fresh seed copy.
 */
package fenlatro.oep.module.cmm.cmmPackage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.io.File;

import fenlatro.oep.R;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** The hot learning packages of the stand-in's seed, each shown with its type and its documents. */
public class LearningPackageJobTest extends AppTestBase {

    @Test
    public void listsEachSeededPackageWithItsDetails() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            HotPackageListActivity activity = start(HotPackageListActivity.class, new Intent());
            RecyclerView list = activity.findViewById(R.id.rvhotpackagepage);
            // Waits for both seeded packages before reading the nested lists inside their rows.
            await(() -> itemCount(list) == 2);
            assertEquals("Accounting", rowText(list, 0, R.id.tvcoursepackage));
            assertEquals("Auditing", rowText(list, 1, R.id.tvcoursepackage));
            // The first seeded package has one document and the second has two, each in the row's
            // own RecyclerView.
            assertEquals(1, itemCount(row(list, 0).findViewById(R.id.recyclerView)));
            assertEquals(2, itemCount(row(list, 1).findViewById(R.id.recyclerView)));
            assertEquals("each document with its source type", "课程", rowText(row(list, 0).findViewById(R.id.recyclerView), 0, R.id.tv_document));
        } finally {
            stub.stop();
        }
    }
}
