/*
 * Shows EmailActivity.Bean items as one-line rows, each pairing a subject with an icon.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.module.oa.oaEmail.EmailActivity;

/**
 * 描述：简单文本Item
 */
public class SimpleItemAdapter extends BaseQuickAdapter<EmailActivity.Bean, BaseViewHolder> {
    private Context mContext;

    public SimpleItemAdapter(Context context, List<EmailActivity.Bean> data) {
        super(R.layout.item_simple, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmailActivity.Bean item) {
        // getImg is used as a drawable resource id and resolved through the constructor's context.
        // An id with no matching resource raises Resources.NotFoundException.
        helper.setText(R.id.tv, item.getSubject())
                .setImageDrawable(R.id.img, mContext.getResources().getDrawable(item.getImg()));
    }


}
