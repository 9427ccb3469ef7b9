/*
 * Tests for the personal certificates screen. The first test runs against a stub server started on
 * a copy of the seed data. It checks the list, the open-online action, and a download whose stored
 * path and file bytes must match the server's file. The other tests work directly on the local
 * certificate table, or on a failed list call against the scripted server. The @Before step
 * empties the certificate table, so lookups by sysID 1 see only the rows the current test adds.
 */
package fenlatro.oep.module.oep.personalCerts;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.db.DbManager;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My certificates from the server; one is downloaded from it and recorded for the download manager. */
public class PersonalCertsTest extends AppTestBase {

    @Before
    public void downloadService() {
        DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().deleteAll();
        // Binds the download service, which the download action in the first test relies on.
        bindDownloadService();
    }

    @Test
    public void studentSeesCertificatesAndTheirActions() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            PersonalCertsManagerActivity activity = start(PersonalCertsManagerActivity.class);
            // The list id comes from the production flavour's R class, not from the base R.
            View list = activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler);
            await(() -> rows(list).size() == 2);
            assertEquals("Accounting qualification", rowText(list, 0, R.id.tvCertName));
            row(list, 0).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            assertEquals("在线打开", ((TextView) sheet.findViewById(R.id.tvOperation1)).getText().toString());
            // The first action opens the certificate in bigImgActivity, which the next line checks
            // as the next started intent.
            tap(sheet.findViewById(R.id.tvOperation1));
            assertEquals(fenlatro.oep.module.other.bigImgActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

            // 下载 fetches the certificate's file from the stand-in and records it for the download manager.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            row(list, 0).performClick();
            TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2);
            assertEquals("下载", download.getText().toString());
            tap(download);
            // The row's status text changes to 已完成 only once the download has finished.
            await(() -> "已完成".equals(rowText(list, 0, R.id.tvStatus)));
            EduPersonalCertsPO stored = new EduPersonalCertsDB().queryBysysID(1);
            // The stored address is the server URL with its web API path swapped for the upload
            // path. For example, a URL ending in AppInterface/WebAPI.asmx becomes one ending in
            // Uploads/Certs/1.jpg.
            assertEquals(stub.url().replace("AppInterface/WebAPI.asmx", "Uploads/Certs/1.jpg"), stored.getCertPath());
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/Uploads/Certs/1.jpg").toPath()), Files.readAllBytes(new File(stored.getLocalPath()).toPath()));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void aCertificateStoredUnderTwoAddressesIsFoundAndDeletedWhole() {
        // The same certificate downloaded before and after its file moved on the server.
        EduPersonalCertsDB db = new EduPersonalCertsDB();
        // Two rows share sysID 1 but have different paths. The lookup must still find the
        // certificate, and deleteBySysID must remove both rows, leaving queryAll empty.
        for (String path : new String[]{"http://server/certs/1.jpg", "http://server/certs/new/1.jpg"}) {
            EduPersonalCertsPO cert = new EduPersonalCertsPO();
            cert.setSysID(1);
            cert.setCertPath(path);
            db.insertData(cert);
        }
        assertNotNull(db.queryBysysID(1));
        db.deleteBySysID(1);
        assertTrue(db.queryAll().isEmpty());
    }

    @Test
    public void failedListShowsNoCertificates() {
        loginAsStudent(11, 21);
        server.fail("GetPersonalCertsAllListWhere", "error");
        PersonalCertsManagerActivity activity = start(PersonalCertsManagerActivity.class);
        // Waiting for the call and then settling makes the empty list reflect the failed reply
        // rather than a list that has not loaded yet.
        await(() -> server.called("GetPersonalCertsAllListWhere"));
        settle();
        assertTrue(rows(activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler)).isEmpty());
    }
}
