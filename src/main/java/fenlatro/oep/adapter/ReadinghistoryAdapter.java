/*
 * Binds each Function in the list to a readinghistory row, showing its subject in tvFunction as
 * the row's only bound content.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.Function;

public class ReadinghistoryAdapter extends BaseQuickAdapter<Function,BaseViewHolder> {
    public ReadinghistoryAdapter(List<Function> data) {
        super(R.layout.readinghistory,data);
    }



    @Override
    protected void convert(BaseViewHolder helper, Function item) {
        helper.setText(R.id.tvFunction,item.getSubject());
    }
}
