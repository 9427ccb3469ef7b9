/*
 * Lists the readers of a circulated file with their read state, and shows or hides a per-row
 * delete button according to the add flag.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.utils.DateUtils;

public class FileCirculationReaderAdapter extends BaseItemDraggableAdapter<OACase_MM_FileCirculation_ReaderVirtual, BaseViewHolder> {

    private boolean add;

    /**
     * Rebinds every row so the delete button's visibility follows the new flag.
     */
    public void setAdd(boolean add) {
        this.add = add;
        notifyDataSetChanged();
    }

    public FileCirculationReaderAdapter(Context mContext, List<OACase_MM_FileCirculation_ReaderVirtual> data, boolean add) {
        super(R.layout.item_file_circulation_reader, data);
        this.mContext = mContext;
        this.add = add;
    }


    @Override
    protected void convert(BaseViewHolder helper, OACase_MM_FileCirculation_ReaderVirtual item) {
        // A null read time means unread; otherwise the time is shown in brackets after the read
        // label. The delete click is registered for the adapter's child-click listener.
        helper.setText(R.id.reader_name, item.getReaderName())
                .setText(R.id.status, item.getReadTime() == null ? "未阅" : "已阅 [" +
                        DateUtils.dateToString(item.getReadTime()) + "]")
        .setGone(R.id.delete,add)
                .addOnClickListener(R.id.delete);

    }
}
