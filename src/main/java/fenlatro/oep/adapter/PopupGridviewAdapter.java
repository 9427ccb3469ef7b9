/*
 * Renders one filter group's options as grid cells, each a text label styled from the option's
 * checked flag: white text on the selected shape, or dark grey text on the unselected shape. The
 * list passed in is used directly, so PopupAdapter's click handler can change flags in it and call
 * notifyDataSetChanged to restyle the cells.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.FilterItemInfo;

public class PopupGridviewAdapter extends BaseAdapter{
	

	private Context context;
	private ArrayList<FilterItemInfo> data=new ArrayList<>();
	
	public PopupGridviewAdapter(Context context,ArrayList<FilterItemInfo> data){
		this.context = context;
		this.data = data;
	}
	

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		MyView view;
		// Inflation and the label lookup happen only for a new cell; recycled cells take their
		// holder from the tag.
		if(convertView==null){
			view = new MyView();
			convertView = View.inflate(context, R.layout.popup_gridview_item, null);
			view.attr=(TextView) convertView.findViewById(R.id.attr_name);
			
			
			convertView.setTag(view);
		}else{
			view =(MyView) convertView.getTag();
		}
		
		view.attr.setText(data.get(position).getText());
		Paint paint = new Paint();
		paint.setTextSize(view.attr.getTextSize());
		// Both branches set background and text colour, so a recycled cell never keeps the style
		// of the option it showed before.
		if (data.get(position).isChecked()) {
			view.attr
					.setBackgroundResource(R.drawable.goods_attr_selected_shape);
			view.attr.setTextColor(Color.WHITE);
			data.get(position).setIsChecked(true);
		} else {
			view.attr
					.setBackgroundResource(R.drawable.goods_attr_unselected_shape);
			view.attr.setTextColor(Color.DKGRAY);
			data.get(position).setIsChecked(false);
		}
		return convertView;
	}
	static class MyView {
        public TextView attr;
    }
	
	
}
