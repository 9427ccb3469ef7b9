/*
 * Renders file circulation history as draggable item_work_flow_his rows, each with workflow name,
 * file number, node name, applicant, application time, a follow-up line and a built description.
 * Both the description and the follow-up line depend on the record's router result and on the
 * phase of its workflow node.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.enums.OACaseRouter;
import fenlatro.oep.entity.enums.WorkflowNodePhase;
import fenlatro.oep.utils.DateUtils;

public class WorkflowHisAdapter extends BaseItemDraggableAdapter<OACase_MM_FileCirculation_HisVirtual, BaseViewHolder> {
    private Context mContext;

    public WorkflowHisAdapter(Context context, List<OACase_MM_FileCirculation_HisVirtual> dataList) {
        super(R.layout.item_work_flow_his, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OACase_MM_FileCirculation_HisVirtual item) {
        String followupUserName = "";

        // The description is built in a fixed order: handler name, then the assign time in
        // yyyy-MM-dd HH:mm inside brackets, then the approval result, then the completion text.
        // For a handler X it starts "事务由X在[", followed by the time and "]".
        StringBuffer describe = new StringBuffer();
        describe.append("事务由");
        describe.append(item.getHandlerName());
        describe.append("在[");
        describe.append(DateUtils.dateToString(item.getAssignTime(), "yyyy-MM-dd HH:mm"));
        describe.append("]");

        int router = item.getRouter();
        // Only pass and refuse add a result; any other router value leaves the description without
        // one.
        if (router == OACaseRouter.Pass.value()) {
            describe.append("审批通过");
        } else if (router == OACaseRouter.Refuse.value()) {
            describe.append("审批不通过");
        }

        int workflowNodePhase = item.getWorkflowNodePhase();
        // Beginning and middle nodes show the follow-up user. An end node shows the handler under
        // a different label and appends the completion text, and any other phase leaves the line
        // empty.
        if (workflowNodePhase == WorkflowNodePhase.Beginning.value() || workflowNodePhase == WorkflowNodePhase.Middle.value()) {
            followupUserName = "跟进人:" + item.getFollowupUserName();
        } else if (workflowNodePhase == WorkflowNodePhase.End.value()) {
            followupUserName = "处理人:" + item.getHandlerName();
            describe.append("事务审批完毕");
        } else {
            followupUserName = "";
        }

        helper.setText(R.id.workflow_name, item.getWorkflowName())
                .setText(R.id.file_number, item.getFileNumber())
                .setText(R.id.node_name, item.getWorkflowNodeName())
                .setText(R.id.followup_user_name, followupUserName)
                .setText(R.id.user, "申请人:" + item.getCreatedByName())
                .setText(R.id.time, "申请时间:" + DateUtils.dateToString(item.getCreatedTime(), "MM月dd日  HH:mm"))
                .setText(R.id.describe, describe.toString());
    }
}
