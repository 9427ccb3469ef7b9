/*
 * Seeds the local database with one mail attachment, backed by an empty file in the app's files
 * folder, and one certificate record. It then checks DownloadMangerActivity. recycler1 lists the
 * kinds (mail, then certificates), and recycler2 lists the files of the selected kind. The delete
 * test enters selection, selects all and confirms the dialog. It expects the file and its row
 * gone, the kinds list hidden and the file list empty.
 */
package fenlatro.oep.module.setting.download;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

import fenlatro.oep.R;
import fenlatro.oep.db.DbManager;
import fenlatro.oep.db.EduPersonalCertsDB;
import fenlatro.oep.db.OAEmailFileDB;
import fenlatro.oep.entity.table.EduPersonalCertsPO;
import fenlatro.oep.entity.table.OAEmailFile;
import fenlatro.oep.greendao.DaoSession;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The download manager lists the files stored in the local database by kind, and deletes them. */
public class DownloadManagerTest extends AppTestBase {

    @Before
    public void emptyTablesAndDownloadService() {
        // The database stays open across tests in one run: start from empty download tables.
        DaoSession session = DbManager.getInstance().getDaoSession();
        // All four download tables are emptied, not just the two filled here, so rows left by
        // other tests cannot change the two kinds the asserts count.
        session.getCourseDao().deleteAll();
        session.getOACaseCategoryDao().deleteAll();
        session.getOAEmailFileDao().deleteAll();
        session.getEduPersonalCertsPODao().deleteAll();
        // The download service is bound after the tables are emptied and before any test starts
        // the activity.
        bindDownloadService();
    }

    private File storeDownloads() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "课表.pdf");
        // An empty file is enough, since the delete test only checks that it no longer exists. The
        // recorded size of 2048 is not its real length.
        new FileOutputStream(file).close();
        OAEmailFile email = new OAEmailFile();
        email.setCreateTime(new Date());
        email.setAttachmentID(3);
        email.setFileName("课表.pdf");
        email.setFilePath("http://server/files/课表.pdf");
        email.setLocalPath(file.getPath());
        email.setFileSize(2048L);
        new OAEmailFileDB().insertData(email);
        EduPersonalCertsPO cert = new EduPersonalCertsPO();
        cert.setSysID(8);
        cert.setCertTypeName("技能证书");
        cert.setCertName("会计从业");
        cert.setCertPath("http://server/certs/8.jpg");
        // No file exists at this local path. The delete test removes this record first, so only
        // the mail file is deleted.
        cert.setLocalPath("/sdcard/oep/8.jpg");
        cert.setFileSize(4096L);
        new EduPersonalCertsDB().insertData(cert);
        return file;
    }

    @Test
    public void storedDownloadsAreListedByKind() throws IOException {
        storeDownloads();
        DownloadMangerActivity activity = start(DownloadMangerActivity.class);
        View kinds = activity.findViewById(R.id.recycler1);
        View files = activity.findViewById(R.id.recycler2);
        assertEquals(2, rows(kinds).size());
        assertEquals("邮箱", rowText(kinds, 0, R.id.tv));
        assertEquals("证书", rowText(kinds, 1, R.id.tv));
        assertEquals("课表.pdf", rowText(files, 0, R.id.tvFileName));
        tap(row(kinds, 1));
        // Selecting the second kind switches recycler2 to certificates, labelled as type name and
        // certificate name joined by a full-width colon.
        assertEquals("技能证书：会计从业", rowText(files, 0, R.id.tvFileName));
    }

    @Test
    public void deletingSelectedFilesRemovesFileAndRecord() throws IOException {
        File file = storeDownloads();
        // With the certificate gone, only the mail kind remains, so select all covers just the one
        // file.
        new EduPersonalCertsDB().deleteBySysID(8);
        DownloadMangerActivity activity = start(DownloadMangerActivity.class);
        // The condition view comes from the production package's R class. The test taps it, then
        // select all, then delete, in that order.
        tap(activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_condition));
        tap(activity.findViewById(R.id.selectAll));
        tap(activity.findViewById(R.id.delete));
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertFalse(file.exists());
        assertTrue(new OAEmailFileDB().queryAll().isEmpty());
        // Once the last file is gone, the kinds list is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.recycler1).getVisibility());
        assertTrue(rows(activity.findViewById(R.id.recycler2)).isEmpty());
    }
}
