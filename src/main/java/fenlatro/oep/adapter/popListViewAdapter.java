/*
 * Supplies rows of string labels to a pop-up ListView and highlights one of them. The highlighted
 * row is the one at clickPsition, given at construction. When that is -1, the highlighted row is
 * any row whose text equals the current-week label. Each bind resets every color on the row, so a
 * recycled view carries no highlight over. The first row also gets a different frame drawable from
 * all the others.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import fenlatro.oep.R;

public class popListViewAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    private Context mContext;
    private ArrayList<String> list;
    /**
     * Index of the selected row, or -1 to fall back to text matching. No method changes it after
     * construction.
     */
    private int clickPsition;
    private static final String TAG = "popListViewAdapter";

    public popListViewAdapter(Context context, ArrayList<String> data, int clickPsition){
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.list = data;
        this.clickPsition = clickPsition;
    }

    @Override
    public int getCount() {
        // The list must not be null, since its size is read here directly.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed, so callers read from their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Inflated with no parent, so the root's XML layout params are not applied to a new
            // row.
            convertView = inflater.inflate(R.layout.pop_lv_items,null);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        LinearLayout pop_lv_item_layout = (LinearLayout) convertView.findViewById(R.id.pop_lv_item_layout);
        RelativeLayout tv_bg = (RelativeLayout) convertView.findViewById(R.id.tv_bg);
        tv.setText(list.get(position));
        // -1 means no explicit selection: highlight the current week entry
        if(clickPsition==-1){
            // Matches the exact label text, so every row with that text is highlighted.
            if(list.get(position).equals("当前周")){
                tv_bg.setBackgroundResource(R.color.pop_item_select);
                tv.setTextColor(mContext.getResources().getColor(R.color.white));
                tv.setBackgroundResource(R.color.pop_item_select);
            }else{
                tv_bg.setBackgroundResource(R.color.white);
                tv.setTextColor(mContext.getResources().getColor(R.color.pop_item_noselect_text));
                tv.setBackgroundResource(R.color.white);
            }
        }else if(clickPsition==position){
            tv_bg.setBackgroundResource(R.color.pop_item_select);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.color.pop_item_select);
        }else{
            tv_bg.setBackgroundResource(R.color.white);
            tv.setTextColor(mContext.getResources().getColor(R.color.pop_item_noselect_text));
            tv.setBackgroundResource(R.color.white);
        }

        // Row 0 gets its own frame drawable, and every other row gets the second one.
        if(position==0){
            pop_lv_item_layout.setBackgroundResource(R.drawable.item_layout_schedule_noframe_green);
        }else{
            pop_lv_item_layout.setBackgroundResource(R.drawable.item_layout_schedule_top_gray);
        }

        return convertView;
    }
}
