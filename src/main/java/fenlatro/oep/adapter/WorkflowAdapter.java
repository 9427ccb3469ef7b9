/*
 * Lists workflows as draggable rows showing name and description. Taps on the row's btn view are
 * reported to the adapter's child-click listener, so the host can act on that workflow apart from
 * a whole-row click.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowVirtual;

public class WorkflowAdapter extends BaseItemDraggableAdapter<OAWorkflowVirtual, BaseViewHolder> {
    private Context mContext;

    public WorkflowAdapter(Context context, List<OAWorkflowVirtual> dataList) {
        super(R.layout.item_work_flow, dataList);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OAWorkflowVirtual item) {
        helper.setText(R.id.workflow_name, item.getWorkflowName())
                .setText(R.id.description, item.getDescription())
                .addOnClickListener(R.id.btn);
    }
}
