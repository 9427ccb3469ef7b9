/*
 * Lists filter groups, one row per group, each row showing the group's label followed by a colon
 * and a grid of that group's options. Every bind builds a new PopupGridviewAdapter over the
 * group's own option list. A tap in the grid toggles the tapped option and unchecks the rest, so
 * at most one option per group stays checked. The fillist map, keyed by a group's value, holds the
 * option value compared against the options when the row is bound.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.R;
import fenlatro.oep.entity.FilterItemInfo;
import fenlatro.oep.view.NoScrollGridview;

public class PopupAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<FilterItemInfo> data=new ArrayList<>();
	/**
	 * Supplied by the caller and only read here, when a row is bound.
	 */
	private HashMap<String,Object> fillist=new HashMap<>();	
	
	
	public PopupAdapter(Context context,ArrayList<FilterItemInfo> data,HashMap<String,Object> fillist){
		this.context = context;
		this.data = data;
		this.fillist=fillist;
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
		// Only a fresh row is inflated and has its grid and label looked up; a recycled row reuses
		// the holder kept in its tag.
		if(convertView==null){
			view = new MyView();
			convertView = View.inflate(context, R.layout.popup_item, null);
			view.grid=(NoScrollGridview) convertView.findViewById(R.id.grid);
            view.name=(TextView) convertView.findViewById(R.id.filter_type);
            
			convertView.setTag(view);
		}else{
			view =(MyView) convertView.getTag();
		}
		
        view.name.setText(data.get(position).getText()+":");
		final ArrayList<FilterItemInfo> coverageinfo=data.get(position).getFilters();
		
		// The grid adapter shares the group's option list rather than copying it, so check flags
		// set by taps live in the FilterItemInfo objects and survive the new adapter made on the
		// next bind.
		final PopupGridviewAdapter adapter=new PopupGridviewAdapter(context, coverageinfo);
		ArrayList<FilterItemInfo> filisttemp=data.get(position).getFilters();
		
		if(filisttemp!=null && filisttemp.size()>0){
				for(int i=0;i<filisttemp.size();i++){
					
					// equals is called on the option's value, so that value must not be null; a
					// missing map entry compares unequal.
					if(filisttemp.get(i).getValue().equals(fillist.get(data.get(position).getValue()))){
						data.get(position).setIsChecked(true);
					}else{
						data.get(position).setIsChecked(false);
					}
				}
		}

		
		view.grid.setAdapter(adapter);	
		
		view.grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Here position is the tapped grid cell, not the group row. A second tap on a
				// checked option unchecks it, every other option in the group is then cleared, and
				// the grid redraws from the changed list.
				coverageinfo.get(position).setIsChecked(!coverageinfo.get(position).isChecked());
				for (int i = 0; i < coverageinfo.size(); i++) {
					if(i==position){
						continue;
					}
					coverageinfo.get(i).setIsChecked(false);
				}
				adapter.notifyDataSetChanged();
			}
		});
		return convertView;
	}
	static class MyView {
        public NoScrollGridview grid;
        public TextView name;
    }
}
