package fenlatro.oep.module.scan;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import fenlatro.oep.entity.QRCodePageInfo;
import fenlatro.oep.entity.QRCodePageParamsInfo;
import fenlatro.oep.entity.UserScanLoginCacheInfo;
import fenlatro.oep.entity.enums.QRCodePageType;
import fenlatro.oep.module.library.libUserScanLogin.LibUserScanLoginActivity;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J32: a scanned web-login code is analysed and the user confirms the login on the phone. */
public class ScanQRCodeTest extends AppTestBase {

    /** The screen MyScanActivity starts with the scanner's result (AnalysisMyScanResultActivity.startAty). */
    AnalysisMyScanResultActivity scanned(String value) {
        Intent intent = new Intent();
        intent.putExtra("scanValue", value);
        return start(AnalysisMyScanResultActivity.class, intent);
    }

    void webLoginCode() {
        QRCodePageInfo<QRCodePageParamsInfo> page = new QRCodePageInfo<>();
        page.setQRCodePageType(QRCodePageType.OEPUserScanLogin.value());
        server.reply("AnalyzeQRCode", true, page);
    }

    @Test
    public void scannedWebLoginIsConfirmed() {
        loginAsTeacher(12, 22);
        webLoginCode();
        UserScanLoginCacheInfo cache = new UserScanLoginCacheInfo();
        cache.setCacheKey("k1");
        cache.setQRCode("LOGIN-abc");
        server.reply("GetUserScanLoginCacheInfo", cache).reply("SettingUserScanLoginCacheInfo", true);

        AnalysisMyScanResultActivity analysis = scanned("LOGIN-abc");
        await(analysis::isFinishing);
        assertEquals("LOGIN-abc", server.lastCall("AnalyzeQRCode").params.get("QRCode"));
        Intent next = nextStarted(analysis);
        assertEquals(LibUserScanLoginActivity.class.getName(), next.getComponent().getClassName());

        LibUserScanLoginActivity confirm = start(LibUserScanLoginActivity.class, next);
        await(() -> server.called("SettingUserScanLoginCacheInfo"));
        assertTrue(server.lastCall("SettingUserScanLoginCacheInfo").params.get("SettingEntity").contains("\"Status\":3"));
        settle();
        confirm.findViewById(fenlatro.oep.R.id.tvLogin).performClick();
        await(confirm::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastCall("SettingUserScanLoginCacheInfo").params.get("SettingEntity").contains("\"Status\":4"));
    }

    @Test
    public void anExpiredLoginCodeIsNotAuthorized() {
        loginAsTeacher(12, 22);
        webLoginCode();
        server.fail("GetUserScanLoginCacheInfo", "expired");
        AnalysisMyScanResultActivity analysis = scanned("LOGIN-old");
        await(analysis::isFinishing);
        LibUserScanLoginActivity confirm = start(LibUserScanLoginActivity.class, nextStarted(analysis));
        await(confirm::isFinishing);
        assertEquals("获取数据失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(server.called("SettingUserScanLoginCacheInfo"));
    }

    @Test
    public void anUnreadableCodeShowsAnErrorAndOpensNothing() {
        loginAsTeacher(12, 22);
        AnalysisMyScanResultActivity analysis = scanned("garbage");
        await(() -> "获取数据失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(analysis));
    }
}
