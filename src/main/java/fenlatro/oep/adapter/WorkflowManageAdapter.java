/*
 * Renders workflow cases as draggable rows that reuse the item_work_flow_his layout, showing name,
 * node, applicant and application time. A follow-up user of 0 is treated as a closed case: the row
 * shows the handler and a status badge reading withdrawn for a Cancel router and ended otherwise.
 * Open cases hide the badge and show the follow-up user's name.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.utils.DateUtils;

public class WorkflowManageAdapter extends BaseItemDraggableAdapter<OACaseBase_MM_Virtual, BaseViewHolder> {

    public WorkflowManageAdapter(Context context, List<OACaseBase_MM_Virtual> dataList) {
        super(R.layout.item_work_flow_his, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, OACaseBase_MM_Virtual item) {
        helper.setText(R.id.workflow_name, item.getWorkflowName())
                .setText(R.id.node_name, item.getWorkflowNodeName())
                .setGone(R.id.status, item.getFollowupUser() == 0)
                .setText(R.id.user, "申请人:" + item.getCreatedByName())
                .setText(R.id.time, "申请时间:" + DateUtils.dateToString(item.getCreatedTime(), "MM月dd日  HH:mm"));

        TextView tvStatus = helper.getView(R.id.status);
        if (item.getFollowupUser() == 0) {
            // Null names become empty text, so a recycled row does not keep the previous item's
            // name.
            helper.setText(R.id.followup_user_name, item.getHandlerName() != null ? item.getHandlerName() : "");
            if (item.getRouter() == OACaseRouter.Cancel.value()) {
                tvStatus.setText("已撤回");
                tvStatus.setBackgroundResource(R.drawable.shape_btn_gray);
            } else {
                tvStatus.setText("已结束");
                tvStatus.setBackgroundResource(R.drawable.bg_work_flow_status);
            }
        } else {
            helper.setText(R.id.followup_user_name, item.getFollowupUserName() != null ? item.getFollowupUserName() : "");
        }

        TextView tvFileInfo = helper.getView(R.id.tvFileInfo);
        // The file line needs both parts, and it is removed if either is empty. Otherwise it reads
        // as the suffix in parentheses followed by the name, so suffix A and name B give "(A)B".
        if (TextUtils.isEmpty(item.getOACaseName()) || TextUtils.isEmpty(item.getOACaseNameSuffix())) {
            tvFileInfo.setVisibility(View.GONE);
        } else {
            tvFileInfo.setVisibility(View.VISIBLE);
            tvFileInfo.setText(String.format("(%s)%s", item.getOACaseNameSuffix(), item.getOACaseName()));
        }
    }
}
