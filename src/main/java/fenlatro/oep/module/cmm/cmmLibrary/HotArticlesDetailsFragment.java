/*
 * A fragment that renders an article's HTML description in a Tencent X5 WebView. newInstance
 * stores the description in the fragment arguments. onCreateView inflates the layout once, reads
 * the description back, loads it into the WebView and picks a default zoom from the screen
 * density. Later calls return the cached view instead of inflating again.
 */
package fenlatro.oep.module.cmm.cmmLibrary;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseFragment;

public class HotArticlesDetailsFragment extends BaseFragment {
    private View view;
    private View errorView;
    private View notDataView;
    private Boolean sDocIsNull = false;
    @ViewInject(R.id.wv_webview)
    private WebView webView;

    /**
     * Arguments are attached only when description is non-null. Otherwise getArguments returns
     * null and onCreateView finds no document.
     */
    public static Fragment newInstance(String description) {
        HotArticlesDetailsFragment fragmentOne = new HotArticlesDetailsFragment();
        Bundle bundle = new Bundle();
        if (description != null) {
            bundle.putSerializable("mArticleDescription", description);
            fragmentOne.setArguments(bundle);
        }
        return fragmentOne;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Once the layout has been inflated, later calls, such as a ViewPager recreating the page,
        // reuse the same view and WebView.
        if (!sDocIsNull && view != null) {
            return view;
        }
        if (sDocIsNull && errorView != null) {
            return notDataView;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_web, container, false);
        x.view().inject(this, view);
        // The WebView's parent is passed only for layout parameters; attachToRoot is false, so
        // these views are not added to the hierarchy here.
        notDataView = inflater.inflate(R.layout.empty_view, (ViewGroup) webView.getParent(), false);
        errorView = inflater.inflate(R.layout.error_view, (ViewGroup) webView.getParent(), false);

        Bundle bundle = getArguments();
        // A missing bundle or key yields null, and simpleJsClick then leaves the WebView blank.
        String sDoc = bundle != null ? (String) bundle.get("mArticleDescription") : null;
        // 加载文章的HTML内容
        simpleJsClick(sDoc);
        if (sDocIsNull) {
            return notDataView;
        }
        // An hdpi screen gets FAR and an mdpi screen gets MEDIUM. Every other density, including
        // xhdpi and above, falls to CLOSE.
        int density = getResources().getDisplayMetrics().densityDpi;
        if (density == DisplayMetrics.DENSITY_HIGH)
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        else if (density == DisplayMetrics.DENSITY_MEDIUM)
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        else
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        return view;
    }
    // 将传入的HTML文本加载到WebView中
    public void simpleJsClick(String sDoc) {
        if (sDoc != null) {
            // The HTML is loaded with no base URL, so relative links and images in it have nothing
            // to resolve against.
            webView.loadDataWithBaseURL(null, sDoc, "text/html", "utf-8", null);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
        }
    }
}
