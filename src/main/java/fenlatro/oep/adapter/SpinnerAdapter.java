/*
 * Feeds a spinner with StdPickListVirtual entries and shows each entry's display name in a freshly
 * inflated item layout. The list is held by reference. setNewData refills that same list object
 * rather than replacing it, so getList and the constructor's caller see the change.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdPickListVirtual;

public class SpinnerAdapter extends BaseAdapter {
    private Context mContext;
    private List<StdPickListVirtual> mList;

    public SpinnerAdapter(Context context, List<StdPickListVirtual> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 获取列表
     */
    public List<StdPickListVirtual> getList() {
        return mList;
    }

    public void setNewData(List<StdPickListVirtual> list) {
        // Clearing and refilling keeps the existing list object. A null argument leaves the list
        // empty, and a null field gets a new list first.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // Needs a non-null list, either from the constructor or from setNewData, or this throws
        // NullPointerException.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not used. The text comes from
        // the entry at the given position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_spinner, null);
        if (view != null) {
            TextView tex = (TextView) view.findViewById(R.id.tv);
            tex.setText(mList.get(position).getDisplayName());
        }
        return view;
    }
}
