/*
 * Fetches one page of inbox messages for a receiver. The constructor only stores the receiver,
 * page index and page size, and the background step passes all three unchanged to
 * OAInboxBLL.GetOAInboxPageListWhere, returning its result for the paging callback.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import fenlatro.oep.bll.OAInboxBLL;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBackPagingInfo;

public class TaskGetEmailInboxList extends BaseTask<OAInboxVirtual> {
    private String strReceiver;
    private int iPageIndex;
    private int iPageSize;

    public TaskGetEmailInboxList(String strReceiver, int iPageIndex, int iPageSize,
                                 TaskCallBackPagingInfo callBAck) {
        super(callBAck);
        this.strReceiver = strReceiver;
        this.iPageIndex = iPageIndex;
        this.iPageSize = iPageSize;
    }

    //database object query
    @Override
    protected Object doInBackground(Object[] objects) {
        OAInboxBLL oaInboxBll = new OAInboxBLL();
        // No range or null check happens here; the index and size reach the BLL exactly as the
        // caller gave them.
        return oaInboxBll.GetOAInboxPageListWhere(strReceiver, iPageIndex, iPageSize);
    }
}
