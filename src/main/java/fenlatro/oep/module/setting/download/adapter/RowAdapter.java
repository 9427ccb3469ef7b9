/*
 * Shows Row labels as a list with one highlighted position: convert compares each holder's adapter
 * position with pos to pick the selected or unselected background and text color.
 */
package fenlatro.oep.module.setting.download.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;

public class RowAdapter extends BaseQuickAdapter<Row, BaseViewHolder> {

    /**
     * Highlighted position; starts at the first row.
     */
    private int pos = 0;

    public RowAdapter(List<Row> data) {
        super(R.layout.item_download_detail_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Row item) {
        helper.setText(R.id.tv,item.getRowName());
        helper.setBackgroundRes(R.id.ll,helper.getAdapterPosition() == pos?R.drawable.frame_download_row_select:R.drawable.frame_download_row_unselect)
        .setTextColor(R.id.tv, mContext.getResources().getColor(helper.getAdapterPosition() == pos?R.color.blue:R.color.mTextColor));
    }

    public void setSelect(int pos){
        // Rebinds only when the position actually changes.
        if(pos!=this.pos){
            this.pos= pos;
            notifyDataSetChanged();
        }
    }

    public int getSelect(){
        // Clamps a stale index after the data shrinks, so pos 5 with 3 rows becomes 2; with no
        // rows it becomes -1.
        if (pos>=getItemCount()) {
            pos=getItemCount()-1;
        }
        return pos;
    }
}
