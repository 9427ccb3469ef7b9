/*
 * Fills the shared article-row layout from CmmNewsVirtual items; BaseQuickAdapter creates each row
 * and calls convert for the item at that position.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.R;
import fenlatro.oep.entity.CmmNewsVirtual;

/**
 * 社区新闻列表：one row per item with its subject, author and creation date.
 */
public class CmmNewsPageListdapter extends BaseQuickAdapter<CmmNewsVirtual, BaseViewHolder> {
    public CmmNewsPageListdapter(List<CmmNewsVirtual> data) {
        super(R.layout.item_cmm_article_row, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CmmNewsVirtual item) {
        // A null creation time leaves the time field empty instead of reaching the converter;
        // otherwise only the day is shown, formatted yyyy-MM-dd.
        helper.setText(R.id.tv_cmm_row_subject, item.getSubject())
                .setText(R.id.tv_cmm_row_author, item.getCreatedByName())
                .setText(R.id.tv_cmm_row_time, item.getCreatedTime() != null
                        ? CommonConvertor.DateTimeToString(item.getCreatedTime(), "yyyy-MM-dd") : "");
    }
}
