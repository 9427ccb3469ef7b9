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
import java.util.Collections;

import fenlatro.oep.R;
import fenlatro.oep.db.DbManager;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.entity.EduPersonalCertsVirtual;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J69: my certificates from the server; one is downloaded and recorded for the download manager. */
public class PersonalCertsTest extends AppTestBase {

    @Before
    public void downloadService() {
        DbManager.getInstance().getDaoSession().getEduPersonalCertsPODao().deleteAll();
        bindDownloadService();
    }

    private PersonalCertsManagerActivity openWithOneCert() {
        loginAsStudent(11, 21);
        EduPersonalCertsVirtual cert = new EduPersonalCertsVirtual();
        cert.setSysID(8);
        cert.setUserID(21);
        cert.setCertTypeName("技能证书");
        cert.setCertName("会计从业");
        cert.setCertPath("http://127.0.0.1:1/certs/8.jpg");
        server.reply("GetPersonalCertsAllListWhere", Collections.singletonList(cert));
        PersonalCertsManagerActivity activity = start(PersonalCertsManagerActivity.class);
        await(() -> rows(activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler)).size() == 1);
        return activity;
    }

    @Test
    public void studentSeesCertificatesAndTheirActions() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            loginAsStudent(201, 101);
            PersonalCertsManagerActivity activity = start(PersonalCertsManagerActivity.class);
            View list = activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler);
            await(() -> rows(list).size() == 2);
            assertEquals("Accounting qualification", rowText(list, 0, R.id.tvCertName));
            row(list, 0).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertNotNull(sheet);
            assertEquals("在线打开", ((TextView) sheet.findViewById(R.id.tvOperation1)).getText().toString());
            tap(sheet.findViewById(R.id.tvOperation1));
            assertEquals(fenlatro.oep.module.other.bigImgActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void downloadRecordsTheCertificateLocally() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalCertsManagerActivity activity = openWithOneCert();
        row(activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler), 0).performClick();
        TextView download = ShadowDialog.getLatestDialog().findViewById(R.id.tvOperation2);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        EduPersonalCertsPO stored = new EduPersonalCertsDB().queryBysysID(8);
        assertNotNull(stored);
        assertEquals("http://127.0.0.1:1/certs/8.jpg", stored.getCertPath());
        assertTrue(stored.getDownloadTaskId() != 0);
    }

    @Test
    public void failedListShowsNoCertificates() {
        loginAsStudent(11, 21);
        server.fail("GetPersonalCertsAllListWhere", "error");
        PersonalCertsManagerActivity activity = start(PersonalCertsManagerActivity.class);
        await(() -> server.called("GetPersonalCertsAllListWhere"));
        settle();
        assertTrue(rows(activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.recycler)).isEmpty());
    }
}
