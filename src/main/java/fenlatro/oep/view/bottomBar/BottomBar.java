/*
 * Lays tabs out in a horizontal row and keeps one of them selected by index. addItem numbers each
 * tab by its place in the list and wires its click to selectTab, which flips the selected states
 * and reports to the listener. The selected index starts at 0, so the first tab added is the
 * selected one.
 */
package fenlatro.oep.view.bottomBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of equally wide BottomBarTabs. The first tab added starts selected; a click on another tab
 * selects it and reports the switch, a click on the selected tab reports a reselect.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        /**
         * @param lastPosition the tab selected until now
         * @param position     the tab just selected
         */
        void onTabSelected(int lastPosition, int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // Positions follow the order of addItem calls and index mTabs, so a tab's position and its
        // place in the list stay in step.
        tab.setTabPosition(mTabs.size());
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab.getTabPosition());
            }
        });
        // Width 0 with weight 1 shares the row equally among the tabs.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tab, params);
        mTabs.add(tab);
        tab.setSelected(tab.getTabPosition() == mCurrentPosition);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.mListener = listener;
    }

    private void selectTab(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int lastPosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(lastPosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        if (mListener != null) {
            mListener.onTabSelected(lastPosition, position);
            // onTabUnselected comes after onTabSelected for the same switch.
            mListener.onTabUnselected(lastPosition);
        }
    }
}
