/*
 * Fills each workflow row with its name, file number, follow-up user, applicant and application
 * time formatted as month, day, hour and minute.
 */
package fenlatro.oep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import fenlatro.oep.R;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.utils.DateUtils;

public class FileCirculationDetailsAdapter extends BaseItemDraggableAdapter<OACase_MM_FileCirculationVirtual, BaseViewHolder> {

     private Context mContext;

    public FileCirculationDetailsAdapter(Context mContext, List<OACase_MM_FileCirculationVirtual> data) {
        super(R.layout.item_work_flow_his, data);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, OACase_MM_FileCirculationVirtual item) {

        // A null follow-up name shows as an empty value after its prefix, while string
        // concatenation turns a null creator into the text null.
        helper.setText(R.id.workflow_name, item.getWorkflowName())
                .setText(R.id.file_number, item.getFileNumber())
                .setText(R.id.followup_user_name, "跟进人:" + (item.getFollowupUserName() != null ? item.getFollowupUserName() : ""))
                .setText(R.id.user, "申请人:" + item.getCreatedBy())
                .setText(R.id.time, "申请时间:" + DateUtils.dateToString(item.getCreatedTime(), "MM月dd日  HH:mm"));
    }
}
