/*
 * Popup panel for list filters. The constructor inflates popup_filter_window and fills its list
 * through a PopupAdapter. That adapter gets the caller's FilterItemInfo list and the same filter
 * map, and the ok button gets the caller's click listener. showFilterPopup refreshes the rows from
 * the current checks and drops the panel below an anchor. Nothing in this class dismisses the
 * panel on ok.
 */
package fenlatro.oep.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.R;
import fenlatro.oep.adapter.PopupAdapter;
import fenlatro.oep.entity.FilterItemInfo;

/**
 * Filter panel dropped below the toolbar: one row per filter group with its options, checked in
 * place on the FilterItemInfo items, and an ok button that goes to the caller's listener, which
 * reads the checks and fills its filter map.
 */
public class FilterPopupWindow extends PopupWindow {

    /**
     * The caller's filter map (group value to chosen option value), kept by reference.
     */
    public HashMap<String, Object> fillist_filter;

    private final PopupAdapter mAdapter;

    public FilterPopupWindow(Activity context, ArrayList<FilterItemInfo> filters,
                             View.OnClickListener onClickListener, HashMap<String, Object> fillist) {
        super(context);
        // The same map object goes to the adapter, so the caller, the adapter and this field all
        // see the same entries.
        this.fillist_filter = fillist;
        // No parent is given when inflating, so the window size comes from setWidth and setHeight
        // below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_filter_window, null);
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        mAdapter = new PopupAdapter(context, filters, fillist);
        listView.setAdapter(mAdapter);
        contentView.findViewById(R.id.ok).setOnClickListener(onClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the list take touches and lets the back key close the panel.
        setFocusable(true);
        setOutsideTouchable(true);
        // Without a background an outside touch does not dismiss the window.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the panel below the anchor, with the options as they are checked now.
     */
    public void showFilterPopup(View anchor) {
        // Rebuilds the rows, so checks changed since the last showing, for example a reset by the
        // caller, are shown.
        mAdapter.notifyDataSetChanged();
        showAsDropDown(anchor);
    }
}
