/*
 * Adapter for an AdapterView that lists message types by display name, reusing inflated rows
 * through a view holder kept in each row view's tag.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.StdPickListVirtual;

/**
 * 消息类型适配器
 */
public class MessageTypeAdapter extends BaseAdapter {

    private ArrayList<StdPickListVirtual> mData;
    private LayoutInflater mInflater;

    public MessageTypeAdapter(Context context, ArrayList<StdPickListVirtual> data) {
        mInflater = LayoutInflater.from(context);
        this.mData = data;
    }


    public int getCount() {
        return mData.size();
    }

    /**
     * Returns the index itself, not the StdPickListVirtual at that position.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A row is inflated only when no view is offered for reuse; reused views carry their
        // holder in the tag, so findViewById runs once per row view.
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_message_type, null);
            holder.subject = (TextView) convertView.findViewById(R.id.tv_subject);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.subject.setText(mData.get(position).getDisplayName());

        return convertView;
    }

    class ViewHolder {
        TextView subject;
    }

}
