/*
 * Draws workflow action buttons as a list, each labelled with its name and coloured by comparing
 * its type code with the type constants of WorkflowButtonFragment. Taps on the label are reported
 * to the adapter's child-click listener.
 */
package fenlatro.oep.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import fenlatro.oep.R;
import fenlatro.oep.entity.WorkflowButtonEntity;
import fenlatro.oep.module.oa.oaCase.oaWorkflow.WorkflowButtonFragment;

public class WorkflowButtonAdapter extends BaseQuickAdapter<WorkflowButtonEntity, BaseViewHolder> {

    public WorkflowButtonAdapter() {
        super(R.layout.fragment_auditing_file_circulation_button_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkflowButtonEntity item) {
        int buttonId = item.getType();

        // Green is the default, so any type that no branch changes, including unknown codes, shows
        // green; the end types get blue, refuse gets red and cancel gets gray.
        int resId = R.drawable.shape_btn_green;

        if (buttonId == WorkflowButtonFragment.TYPE_DEAL_END || buttonId == WorkflowButtonFragment.TYPE_PASS_END) {
            resId = R.drawable.shape_btn_blue;
        } else if (buttonId == WorkflowButtonFragment.TYPE_PASS || buttonId == WorkflowButtonFragment.TYPE_DEAL) {
            resId = R.drawable.shape_btn_green;
        } else if (buttonId == WorkflowButtonFragment.TYPE_REFUSE) {
            resId = R.drawable.shape_btn_red;
        } else if (buttonId == WorkflowButtonFragment.TYPE_COMMIT) {

        } else if (buttonId == WorkflowButtonFragment.TYPE_CANCEL) {
            resId = R.drawable.shape_btn_gray;
        }

        helper.setText(R.id.tvButton, item.getBtnName())
                .setBackgroundRes(R.id.tvButton, resId)
                .addOnClickListener(R.id.tvButton);
    }
}
