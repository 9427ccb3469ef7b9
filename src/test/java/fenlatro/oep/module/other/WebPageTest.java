package fenlatro.oep.module.other;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fenlatro.oep.R;
import fenlatro.oep.testing.AppTestBase;
import fenlatro.oep.utils.ConstantUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The in-app web page shows the title and loads the address its caller passes. */
public class WebPageTest extends AppTestBase {

    @Test
    public void webPageLoadsTheGivenAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("URL", "http://exam.example.org/enroll");
        bundle.putString("Title", "考试报名平台");
        intent.putExtras(bundle);
        WebActivity activity = start(WebActivity.class, intent);
        assertEquals("考试报名平台", ((TextView) activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)).getText().toString());
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.wv_webview);
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        assertEquals("http://exam.example.org/enroll", Shadows.shadowOf(system).getLastLoadedUrl());
    }

    /** The face check on a first run: once the user grants the camera in the permission dialog, the camera starts. */
    @Test
    public void faceCheckStartsTheCameraOnceItIsGranted() throws Exception {
        String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        FaceDetectorActivity activity = start(FaceDetectorActivity.class);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        activity.onRequestPermissionsResult(ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The camera's log (Loggers.fileLogger) records its start.
        File log = new File(activity.getExternalFilesDir(null), "fotoapparat.log");
        assertTrue(log.exists() && new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("start"));
    }

    /** The face check: when a picture can't be saved, the user is asked to retry and can take it again. */
    @Test
    public void aFaceCheckPictureThatFailedCanBeTakenAgain() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        View shutter = start(FaceDetectorActivity.class).findViewById(R.id.takeCamera);
        shutter.performClick(); // not tap(): the layout gives the shutter no image to show
        assertEquals("拍照保存失败，请重试", ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // past the screen's guard against fast clicks
        shutter.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
