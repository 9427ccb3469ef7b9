/*
 * Draws a vertical workflow timeline, one row per node, choosing start, history or end layouts by
 * the node's item type. Each row's upper connector colour and default circle come from the
 * previous node's router value. A handled row then overrides circle, lower connector, card and
 * label from its own router. An end row instead reads the following node's router to decide
 * whether the finished path is green or gray. Rows read their neighbours through getData, so
 * changing one node's router affects how adjacent rows look once they are rebound.
 */
package fenlatro.oep.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.DateUtils;

public class FileCirculationHisAdapter extends BaseMultiItemQuickAdapter<OAWorkflowNodesVirtual, BaseViewHolder> {

    private Context mContext;
    private String TAG = "FileCirculationHisAdapter";

    public FileCirculationHisAdapter(Context mContext, List<OAWorkflowNodesVirtual> data) {
        super(data);
        this.mContext = mContext;
        // Types 2 and 3 share the history layout and types 4 and 5 share the end layout; convert
        // tells them apart by item type.
        addItemType(1, R.layout.item_file_crculation_start);
        addItemType(2, R.layout.item_file_crculation_his);
        addItemType(3, R.layout.item_file_crculation_his);
        addItemType(4, R.layout.item_file_crculation_end);
        addItemType(5, R.layout.item_file_crculation_end);
    }


    @Override
    protected void convert(BaseViewHolder helper, OAWorkflowNodesVirtual node) {
        // Gray is the default for any row whose previous node has no router or is not consulted.
        int color = R.color.router_gray;
        int ic_circle = R.drawable.ic_circle_gray;
        int shapeS = R.drawable.shape_grey;

        int currentPosition = helper.getAdapterPosition();
        // Only positions 2 and later pass the check below, so rows 0 and 1 keep the gray defaults;
        // for example the row at position 3 takes its colours from node 2.
        int preItemPosition = currentPosition - 1;
        // the colour of the upper line and the circle follow the previous node's router
        if (preItemPosition > 0) {
            OAWorkflowNodesVirtual preNode = getData().get(preItemPosition);
            if (preNode.getRouter() != null) {
                // Routers 1 and 3 both give green, 0 blue, 2 red, and 4 or any other value gray.
                switch (preNode.getRouter()) {
                    case 0:
                        color = R.color.router_blue;
                        ic_circle = R.drawable.ic_circle_blue;
                        shapeS = R.drawable.shape_blue;
                        break;
                    case 1:
                        color = R.color.router_green;
                        ic_circle = R.drawable.ic_circle_green;
                        shapeS = R.drawable.shape_green;
                        break;
                    case 2:
                        color = R.color.router_red;
                        ic_circle = R.drawable.ic_circle_red;
                        shapeS = R.drawable.shape_red;
                        break;
                    case 3:
                        color = R.color.router_green;
                        ic_circle = R.drawable.ic_circle_green;
                        shapeS = R.drawable.shape_green;
                        break;
                    case 4:
                        color = R.color.router_gray;
                        ic_circle = R.drawable.ic_circle_gray;
                        shapeS = R.drawable.shape_grey;
                        break;
                    default:
                        color = R.color.router_gray;
                        ic_circle = R.drawable.ic_circle_gray;
                        shapeS = R.drawable.shape_grey;
                        break;
                }
            }
        }
        int bg = shapeS;
        int bgCorner = R.drawable.shape_corner_gray;
        // The upper connector uses the previous node's colour for every row type.
        helper.setBackgroundRes(R.id.view_up, bg);
        switch (node.getItemType()) {
            // Start rows keep the circle and label colour taken from the previous node.
            case 1: // start node
                helper.setImageDrawable(R.id.iv_circle, mContext.getResources().getDrawable(ic_circle));
                helper.setTextColor(R.id.router, mContext.getResources().getColor(color));
                break;
            case 3: // node already handled or being handled
                String router = "";
                // Resets the lower connector and card to gray so that only this node's own router
                // can colour them.
                shapeS = R.drawable.shape_grey;
                bgCorner = R.drawable.shape_corner_gray;

                if (node.getRouter() != null) {
                    Log.i(TAG, "item.getRouter():" + node.getRouter());
                    // Router 4 sets the withdrawn label and gray shapes but leaves circle and text
                    // colour as taken from the previous node; a router outside 0 to 4 leaves the
                    // label empty and the shapes gray.
                    switch (node.getRouter()) {
                        case 0:
                            bgCorner = R.drawable.shape_corner_blue;
                            router = "处理中";
                            ic_circle = R.drawable.ic_circle_blue;
                            shapeS = R.drawable.shape_blue;
                            color = R.color.router_blue;
                            break;
                        case 1:
                        case 3:
                            bgCorner = R.drawable.shape_corner_green;
                            router = "通过";
                            ic_circle = R.drawable.ic_circle_green;
                            shapeS = R.drawable.shape_green;
                            color = R.color.router_green;
                            break;
                        case 2:
                            bgCorner = R.drawable.shape_corner_red;
                            router = "退回";
                            ic_circle = R.drawable.ic_circle_red;
                            shapeS = R.drawable.shape_red;
                            color = R.color.router_red;
                            break;
                        case 4:
                            bgCorner = R.drawable.shape_corner_gray;
                            router = "已撤回申请";
                            shapeS = R.drawable.shape_grey;
                            break;
                    }

                }

                // The follow-up user falls back to the handler name, then to an empty string; a
                // null handle time shows as empty.
                helper.setText(R.id.followup_user_name, CommonHelper.getVal(node.getFollowupUserName(), CommonHelper.getVal(node.getHandlerName(), "")))
                        .setVisible(R.id.tv_time, true)
                        .setText(R.id.tv_time, node.getHandleTime() == null ? "" : DateUtils.dateToString(node.getHandleTime()))
                        .setText(R.id.router, router)
                        .setTextColor(R.id.router, mContext.getResources().getColor(color))
                        .setText(R.id.node_name, node.getNodeName())
                        .setText(R.id.remark, node.getRemark() + "")
                        .setImageDrawable(R.id.iv_circle, mContext.getResources().getDrawable(ic_circle))
                        .setBackgroundRes(R.id.view_down, shapeS)
                        .setBackgroundRes(R.id.ll, bgCorner);

                // The remark set in the chain above is overwritten here: a non-empty remark is
                // shown as is and an empty or null one hides the view, so the concatenated text
                // null is never visible.
                TextView tv = helper.getView(R.id.remark);

                if (!TextUtils.isEmpty(node.getRemark())) {
                    tv.setText(node.getRemark());
                    tv.setVisibility(View.VISIBLE);
                } else {
                    tv.setVisibility(View.GONE);
                }
                break;
            // Not-started rows are drawn in darker gray with the time hidden, but still use the
            // circle chosen from the previous node.
            case 2: // node not started yet
                helper.setText(R.id.router, "未开始").setText(R.id.node_name, node.getNodeName())
                        .setTextColor(R.id.router, mContext.getResources().getColor(android.R.color.darker_gray))
                        .setTextColor(R.id.node_name, mContext.getResources().getColor(android.R.color.darker_gray))
                        .setVisible(R.id.tv_time, false)
                        .setImageDrawable(R.id.iv_circle, mContext.getResources().getDrawable(ic_circle))
                        .setBackgroundRes(R.id.view_down, R.drawable.shape_grey)
                        .setBackgroundRes(R.id.ll, R.drawable.shape_corner_gray);
                break;
            case 4: // end node
                // End rows look forward: the node after this one decides the colours; with no next
                // node, or one without a router, the lower connector stays gray and circle and
                // colour keep the values from the previous node.
                int nextPosition = currentPosition + 1;
                int shape = R.drawable.shape_grey;
                // The check of nextPosition against size keeps it within the last index.
                if (nextPosition < getData().size()) {
                    OAWorkflowNodesVirtual nextStep = getData().get(nextPosition);

                    if (nextStep.getRouter() != null) {
                        int nextNodesRouter = nextStep.getRouter();
                        // Routers 1 and 3 make the finished path green; 0, 2 and any other value
                        // make it gray.
                        switch (nextNodesRouter) {
                            case 1:
                            case 3:
                                shape = R.drawable.shape_green;
                                ic_circle = R.drawable.ic_circle_green;
                                color = R.color.router_green;
                                break;
                            case 0:
                            case 2:
                            default:
                                shape = R.drawable.shape_grey;
                                ic_circle = R.drawable.ic_circle_gray;
                                color = R.color.router_gray;
                        }
                    }
                }

                helper.setText(R.id.router, "审批完成")
                        .setImageDrawable(R.id.iv_circle, mContext.getResources().getDrawable(ic_circle))
                        .setBackgroundRes(R.id.view_down, shape)
                        .setTextColor(R.id.router, mContext.getResources().getColor(color));
                break;
            // Type 5 only sets the error text and leaves the rest of the end layout as inflated or
            // as last bound.
            case 5: // broken workflow path
                helper.setText(R.id.router, "审批路径出错，请联系管理员");
                break;
        }

    }


}
