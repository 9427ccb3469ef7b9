/*
 * Adds one tint view to the activity's decor view at construction, placed at the top and as tall
 * as the status bar height read from platform resources. The view starts GONE with no background,
 * so setStatusBarTintEnabled(true) and setStatusBarTintResource are both needed before a colour
 * shows. Each instance adds its own view, so constructing twice for one activity stacks two views.
 */
package fenlatro.oep.component;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Paints the area behind a translucent status bar: a view of the status bar's height is put at
 * the top of the window's decor view and given the chosen colour.
 */
public class SystemBarTintManager {

    private final View mStatusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        mStatusBarTintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        mStatusBarTintView.setLayoutParams(params);
        mStatusBarTintView.setVisibility(View.GONE);
        decorView.addView(mStatusBarTintView);
    }

    /**
     * Shows or hides the tint; it starts hidden.
     */
    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets the tint from a colour or drawable resource; 0 removes it.
     */
    public void setStatusBarTintResource(int res) {
        mStatusBarTintView.setBackgroundResource(res);
    }

    private static int getStatusBarHeight(Resources res) {
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists; the tint then gets zero height and
        // shows nothing even when enabled.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
