package fenlatro.oep.module.cmm.cmmPackage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PackageDetailsVirtual;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

/** J10: the hot learning packages, each shown with its type and its documents. */
public class LearningPackageJobTest extends AppTestBase {

    @Test
    public void listsEachPackageWithItsDetails() {
        ArrayList<EduPackageVirtual> packages = new ArrayList<>();
        EduPackageVirtual pack = new EduPackageVirtual();
        pack.setSysID(3);
        packages.add(pack);
        EduPackageVirtual described = new EduPackageVirtual();
        described.setSysID(3);
        described.setPackageTypeName("Accounting");
        ArrayList<EduPackageDetailsVirtual> rows = new ArrayList<>();
        EduPackageDetailsVirtual row = new EduPackageDetailsVirtual();
        row.setSourceName("Ledger basics");
        rows.add(row);
        PackageDetailsVirtual details = new PackageDetailsVirtual();
        details.setEduPackage(described);
        details.setEduPackageDetails(rows);
        server.reply("GetPackagePageListWhere", packages, 1).reply("GetPackageDetails", details);

        HotPackageListActivity activity = start(HotPackageListActivity.class, new Intent());
        RecyclerView list = activity.findViewById(R.id.rvhotpackagepage);
        await(() -> itemCount(list) == 1);
        assertEquals("Accounting", rowText(list, 0, R.id.tvcoursepackage));
        RecyclerView inner = row(list, 0).findViewById(R.id.recyclerView);
        assertEquals(1, itemCount(inner));
        assertEquals("3", server.lastCall("GetPackageDetails").search().get("PackageID"));
    }
}
