/*
 * Builds the intent a caller would send to WebActivity, with the address under "URL" and the
 * heading under "Title" in one extras bundle. It starts the activity and checks two things: the
 * heading text view shows the title, and the platform web view inside the SDK web view last loaded
 * the address.
 */
package fenlatro.oep.module.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import fenlatro.oep.R;
import fenlatro.oep.testing.AppTestBase;

import static org.junit.Assert.assertEquals;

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
        // tv_title is read from the R class under the ...production package rather than
        // fenlatro.oep.R, so this check expects that package's layout ids.
        assertEquals("考试报名平台", ((TextView) activity.findViewById(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)).getText().toString());
        com.tencent.smtt.sdk.WebView web = activity.findViewById(R.id.wv_webview);
        // Robolectric's WebView shadow works on android.webkit.WebView, so the last loaded URL is
        // read from the view that getView() returns, cast to the platform type.
        android.webkit.WebView system = (android.webkit.WebView) web.getView();
        assertEquals("http://exam.example.org/enroll", Shadows.shadowOf(system).getLastLoadedUrl());
    }
}
