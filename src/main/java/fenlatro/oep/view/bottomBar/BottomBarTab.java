/*
 * Builds one tab in code: a 24dp icon above a 12sp title, padded 4dp top and bottom. setSelected,
 * called by the bar, swaps the icon resource and the title color. The position is given by the
 * bar.
 */
package fenlatro.oep.view.bottomBar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fenlatro.oep.R;

/**
 * One tab of the BottomBar: an icon over a title. The unselected icon is the "front" one, the
 * selected icon the "after" one; the title turns to the primary colour while selected.
 */
public class BottomBarTab extends LinearLayout {

    private final ImageView mIcon;
    private final TextView mTitle;
    private final int mIconRes;
    private final int mSelectedIconRes;
    /**
     * Stays -1 for a tab never added to a bar.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int iconRes, int selectedIconRes, String title) {
        super(context);
        this.mIconRes = iconRes;
        this.mSelectedIconRes = selectedIconRes;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = dp2px(4);
        setPadding(0, padding, 0, padding);

        mIcon = new ImageView(context);
        int size = dp2px(24);
        mIcon.setLayoutParams(new LayoutParams(size, size));
        mIcon.setImageResource(iconRes);
        addView(mIcon);

        mTitle = new TextView(context);
        mTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setText(title);
        mTitle.setTextColor(ContextCompat.getColor(context, R.color.gray));
        addView(mTitle);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Icon and color are set from the stored resource ids on every call, so repeated calls
        // with the same value give the same look.
        mIcon.setImageResource(selected ? mSelectedIconRes : mIconRes);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.gray));
    }

    public void setTabPosition(int position) {
        this.mTabPosition = position;
    }

    public int getTabPosition() {
        return mTabPosition;
    }

    private int dp2px(int dp) {
        // Converts with the display density and truncates, so 4dp on a density of 2.625 gives
        // 10.5, truncated to 10 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
