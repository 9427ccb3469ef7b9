/*
 * Tests the scan flow from camera picture to the next screen. The scanned helper encodes a value
 * as a QR PNG and hands its path to MyScanActivity through the oep.camera.picture system property.
 * It then starts the AnalysisMyScanResultActivity that the scanner launched. Two tests run against
 * a seeded stub server: a web-login code is confirmed, with its JSON cache file read back as the
 * status changes, and a live code leads to the main screen's watch-live intent. Fake-server tests
 * cover an expired login code, where no authorization is sent, and an unreadable code, which only
 * shows an error toast.
 */
package fenlatro.oep.module.scan;

import android.Manifest;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import fenlatro.oep.bll.StdUserBLL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.QRCodePageInfo;
import fenlatro.oep.entity.QRCodePageParamsInfo;
import fenlatro.oep.entity.enums.QRCodePageType;
import fenlatro.oep.module.library.libUserScanLogin.LibUserScanLoginActivity;
import fenlatro.oep.module.main.DynamicMain.DynamicMainActivity;
import fenlatro.oep.stubserver.OepServer;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A scanned web-login code is analysed and the user confirms the login on the phone. */
public class ScanQRCodeTest extends AppTestBase {

    /**
     * Each test gets a new folder for its QR pictures, and the JUnit rule deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** 扫一扫 (MyScanActivity, as the home cell starts it) with the camera seeing a QR picture of the value: the result screen it starts. */
    AnalysisMyScanResultActivity scanned(String value) throws Exception {
        // 200×200 is the requested size. The loops below follow the matrix's own width and height,
        // so the image always matches what the writer returns.
        BitMatrix code = new QRCodeWriter().encode(value, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(code.getWidth(), code.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < code.getWidth(); x++)
            for (int y = 0; y < code.getHeight(); y++)
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        File picture = folder.newFile();
        ImageIO.write(image, "png", picture);
        // Both permissions are granted before the scanner starts, so it can read the picture
        // without asking.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The property is set before the scanner starts and cleared in finally, so a later test
        // never sees this picture, even when this one throws.
        System.setProperty("oep.camera.picture", picture.getPath());
        try {
            MyScanActivity scanner = start(MyScanActivity.class);
            await(scanner::isFinishing);
            // The intent the scanner started is replayed here to start the result screen, which
            // the caller then drives.
            return start(AnalysisMyScanResultActivity.class, nextStarted(scanner));
        } finally {
            System.clearProperty("oep.camera.picture");
        }
    }

    void webLoginCode() {
        QRCodePageInfo<QRCodePageParamsInfo> page = new QRCodePageInfo<>();
        // Only the page type is set. A reply of type OEPUserScanLogin to AnalyzeQRCode is what the
        // expired-code test relies on to reach LibUserScanLoginActivity.
        page.setQRCodePageType(QRCodePageType.OEPUserScanLogin.value());
        server.reply("AnalyzeQRCode", true, page);
    }

    private static String read(File file) throws Exception {
        // Reads a stub data file as UTF-8 so the tests can search its JSON text.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The stand-in's seeded web-login code: analysed, the scan recorded, then the login authorized in its data. */
    @Test
    public void scannedWebLoginIsConfirmed() throws Exception {
        // The copied data folder is kept so the test can read UserScanLoginCacheInfo.json while
        // the stub server rewrites it.
        File data = seedCopy();
        OepServer stub = OepServer.start(data, 0);
        try {
            pointAppAt(stub.url());
            loginAsTeacher(301, 102);
            AnalysisMyScanResultActivity analysis = scanned("OEP-SCANLOGIN-7f3a");
            await(analysis::isFinishing);
            Intent next = nextStarted(analysis);
            assertEquals(LibUserScanLoginActivity.class.getName(), next.getComponent().getClassName());

            LibUserScanLoginActivity confirm = start(LibUserScanLoginActivity.class, next);
            File cache = new File(data, "UserScanLoginCacheInfo.json");
            // Status 3 is written once the scan is recorded. Waiting for it makes sure the login
            // tap comes after the server has stored the scan.
            await(() -> read(cache).contains("\"Status\":3"));
            await(() -> confirm.findViewById(fenlatro.oep.R.id.rlContentView).isShown());
            tap(confirm.findViewById(fenlatro.oep.R.id.tvLogin));
            await(confirm::isFinishing);
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            String stored = read(cache);
            // After confirmation the status is 4. CacheKey occurs only once (first index equals
            // last index), so the entry was updated in place rather than added a second time.
            assertTrue(stored, stored.contains("\"Status\":4") && stored.indexOf("CacheKey") == stored.lastIndexOf("CacheKey"));
        } finally {
            stub.stop();
        }
    }

    /** The stand-in's seeded guest-live code: the login is verified and the main screen opens to watch the class. */
    @Test
    public void scannedLiveCodeOpensTheMainScreenToWatchLive() throws Exception {
        OepServer stub = OepServer.startWithSeedCopy(new File("stubs/server/data"));
        try {
            pointAppAt(stub.url());
            assertTrue(new StdUserBLL().UserLogin("teacher01", "Teacher@123", new AccessDeviceInfo(), null).getSuccess());
            loginAsTeacher(301, 102);
            AnalysisMyScanResultActivity analysis = scanned("OEP-GUESTLIVE-501");
            // This result screen is not awaited on isFinishing; the test waits until any next
            // activity has been started.
            await(() -> Shadows.shadowOf(analysis).peekNextStartedActivity() != null);
            Intent next = nextStarted(analysis);
            assertEquals(DynamicMainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("fenlatro.oep.action.JUMP_TO_WATCH_LIVE", next.getStringExtra("key_start_activity_action"));
            assertEquals("{\"CurriculumScheduleID\":501}", next.getBundleExtra("key_start_activity_bundle").getString("key_jump_to_watch_live_param"));
        } finally {
            stub.stop();
        }
    }

    @Test
    public void anExpiredLoginCodeIsNotAuthorized() throws Exception {
        loginAsTeacher(12, 22);
        webLoginCode();
        // GetUserScanLoginCacheInfo fails. The confirm screen then closes with the retry toast,
        // and SettingUserScanLoginCacheInfo is never called.
        server.fail("GetUserScanLoginCacheInfo", "expired");
        AnalysisMyScanResultActivity analysis = scanned("LOGIN-old");
        await(analysis::isFinishing);
        LibUserScanLoginActivity confirm = start(LibUserScanLoginActivity.class, nextStarted(analysis));
        await(confirm::isFinishing);
        assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingUserScanLoginCacheInfo"));
    }

    @Test
    public void anUnreadableCodeShowsAnErrorAndOpensNothing() throws Exception {
        loginAsTeacher(12, 22);
        AnalysisMyScanResultActivity analysis = scanned("garbage");
        // The wait is on the error toast rather than on finishing. No next activity may have been
        // started.
        await(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(analysis));
    }
}
