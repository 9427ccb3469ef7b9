/*
 * Base adapter for the mail list screens. Each subclass calls convert here first, which colours
 * the row background by the item's check flag, and then binds its own fields. The helpers give a
 * placeholder for missing text and turn quoted sender strings into a name-and-address form.
 */
package fenlatro.oep.module.oa.oaEmail.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.adapter.BaseMultiSelectItemAdapter;
import fenlatro.oep.entity.BaseMultiSelectEntity;
import fenlatro.oep.utils.CommonHelper;

/**
 * 邮箱列表的基础适配器
 */

public class EmailListAdapter<T extends BaseMultiSelectEntity> extends BaseMultiSelectItemAdapter<T, BaseViewHolder> {

    protected EmailListAdapter() {
        // Every mail list shares the item_sms_sending layout; the initial data is passed as null.
        super(R.layout.item_sms_sending, null);
    }

    public String checkUIStr(String value) {
        // Hands "(未填写)" to CommonHelper.getVal as the fallback text for a field with no value.
        return CommonHelper.getVal(value, "(未填写)");
    }

    /**
     * 格式化来自、接收人  收件人，抄送人等
     */
    public String getFromFormat(String value) {
        String result;
        // Rewrites only values that start with a quote and end with "&gt". For example
        // "\"Li\"&ltli@x&gt" becomes "Li(li@x)". A null value throws here.
        if (value.startsWith("\"") && value.endsWith("&gt")) {
            result = value.replace("\"", "")
                    .replace("&lt", "(")
                    .replace("&gt", ")");
        } else {
            result = value;
        }
        return result;
    }

    /**
     * 设置选中或者未选中的样式
     */
    public void setViewBgByCheck(View rootView, boolean checkedCount) {
        // A row without the relativeLayout view is left unstyled rather than throwing.
        if (rootView != null) {
            if (checkedCount) {
                rootView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_view_select));
            } else {
                rootView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_view_un_select));
            }
        }
    }

    // 设置基础样式
    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // 设置 contentView 的背景颜色
        View rootView = holder.getView(R.id.relativeLayout);

        // 给view设置背景时  需在基类更改时将背景重新设置
        setViewBgByCheck(rootView, item.isCheck());
    }
}
