/*
 * Renders one circular badge per map item from the map's first key. A key equal to
 * ClassesPhaseType Before, In or After sets the matching label and a blue, orange or red circle
 * background. The lists held in the map are not displayed. A key matching none of the three
 * changes only the text colour and size.
 */
package fenlatro.oep.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.R;
import fenlatro.oep.entity.ExUserQuestionPaperSettingsVirtualDetails;
import fenlatro.oep.entity.enums.ClassesPhaseType;

public class AliveExClassesPhaseTypeAdapter extends BaseQuickAdapter<HashMap<String, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>>, BaseViewHolder> {

    public AliveExClassesPhaseTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HashMap<String, ArrayList<ExUserQuestionPaperSettingsVirtualDetails>> item) {
        if (item.size() > 0) {

            // HashMap keeps no order, so when a map holds several keys, which one is shown is not
            // fixed.
            String[] keys = item.keySet().toArray(new String[]{});
            if (keys.length <= 0) {
                return;
            }
            String key = keys[0];


            TextView tvText = helper.getView(R.id.tvText);
            tvText.setTextColor(mContext.getResources().getColor(R.color.white));
            // White 10sp text is applied on every bind, before the key is checked.
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            if (key.equals(ClassesPhaseType.Before.value())) {

                tvText.setText("课前");
                helper.itemView.setBackgroundResource(R.drawable.bg_circle_blue);
            } else if (key.equals(ClassesPhaseType.In.value())) {
                tvText.setText("课中");

                helper.itemView.setBackgroundResource(R.drawable.bg_circle_orange);
            } else if (key.equals(ClassesPhaseType.After.value())) {

                tvText.setText("课后");
                helper.itemView.setBackgroundResource(R.drawable.bg_circle_red);
            }

        }

    }
}
