/*
 * Shows one row per workflow node, holding only the node name, using the item_workflows_nodes
 * layout and the list passed to the constructor.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;

public class OAWorkflowNodesAdapter extends BaseQuickAdapter<OAWorkflowNodesVirtual, BaseViewHolder> {

    public OAWorkflowNodesAdapter(ArrayList<OAWorkflowNodesVirtual> data) {
        super(R.layout.item_workflows_nodes, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OAWorkflowNodesVirtual item) {
        helper.setText(R.id.node_name,item.getNodeName());
    }
}
