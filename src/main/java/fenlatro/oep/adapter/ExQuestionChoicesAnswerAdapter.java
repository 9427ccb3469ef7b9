/*
 * Shows the choices of a question as compact badges, styling each row in code on top of the shared
 * text_list_item layout. A checked choice gets an orange shape background and an unchecked one
 * gray. getCurChoicesToJSONArrayStr turns the checked flags into the same JSON selection text as
 * ExQuestionChoicesAdapter.
 */
package fenlatro.oep.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.json.JSONArray;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExQuestionChoicesVirtual;
import fenlatro.oep.utils.CommonHelper;

public class ExQuestionChoicesAnswerAdapter extends BaseQuickAdapter<ExQuestionChoicesVirtual,BaseViewHolder>
{
    public ExQuestionChoicesAnswerAdapter(List<ExQuestionChoicesVirtual> data) {
        super(R.layout.text_list_item ,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExQuestionChoicesVirtual item) {
        // 设置item宽度
       CommonHelper.setViewWidth(helper.itemView,LinearLayout.LayoutParams.MATCH_PARENT);
       // 设置item外边距
       CommonHelper.setViewMargin(helper.itemView,0,0);
        // Padding is converted from dp to pixels with the adapter's context: 24dp left and right,
        // 10dp top and bottom.
        int paddingLR = CommonHelper.dip2px(mContext,24);
        int paddingTB = CommonHelper.dip2px(mContext,10);
       CommonHelper.setViewMargin(helper.itemView,0,0,0,8);

       TextView tvText = helper.getView(R.id.tvText);
        tvText.setTextSize(12f);
        // Falls back to the one-based row position when the choice has no sequence, so the third
        // row without one reads 3.
        tvText.setText(CommonHelper.getVal(item.getSequence(), String.valueOf(helper.getLayoutPosition() + 1)));
        tvText.setTextColor(mContext.getResources().getColor(R.color.white));
        tvText.setGravity(Gravity.CENTER);
        tvText.setPadding(paddingLR,paddingTB,paddingLR,paddingTB);

        if (item.getChecked()) {
            CommonHelper.setViewShape(tvText,R.color.orange1,8);
        }else
        {
            CommonHelper.setViewShape(tvText,R.color.gray1,8);
        }
    }

    /**
     * Same rule as in ExQuestionChoicesAdapter: the SysIDs of checked choices in order as a JSON
     * array, or an empty string when none is checked.
     */
    public String getCurChoicesToJSONArrayStr(){
        List<ExQuestionChoicesVirtual> adapterData = this.getData();
        JSONArray ja = new JSONArray();
        if (adapterData.size() > 0) {
            int count = adapterData.size();
            for (int i = 0; i < count; i++) {
                ExQuestionChoicesVirtual questionChoicesVirtual = adapterData.get(i);
                if (questionChoicesVirtual.getChecked()) {
                    ja.put(questionChoicesVirtual.getSysID());
                }
            }
        }
        String choices = "";
        if (ja.length() > 0) {
            choices = ja.toString();
        }
        return choices;
    }
}
