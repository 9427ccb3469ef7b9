/*
 * Fetches one page of outbox messages for a sender, filtered by a status to include and a status
 * to exclude. The constructor only stores its five arguments. The background step forwards them to
 * OAOutboxBLL.GetOAOutboxPageListWhere in the order status, excludeStatus, sender, page index,
 * page size, and returns that result for the paging callback.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import fenlatro.oep.bll.OAOutboxBLL;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.enums.EmailSendStatus;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBackPagingInfo;

public class TaskGetEmailOutboxList extends BaseTask<OAOutboxVirtual> {
    private EmailSendStatus status;
    private final String strSender;
    private final int iPageIndex;
    private final int iPageSize;
    private EmailSendStatus excludeStatus;

    /**
     * The constructor takes excludeStatus right after status, and both have the same type, so
     * swapping them at a call site still compiles but reverses the filter.
     */
    public TaskGetEmailOutboxList(EmailSendStatus status, EmailSendStatus excludeStatus, String strSender,
                                  int iPageIndex, int iPageSize, TaskCallBackPagingInfo callBack) {
        super(callBack);
        this.excludeStatus = excludeStatus;
        this.status = status;
        this.strSender = strSender;
        this.iPageIndex = iPageIndex;
        this.iPageSize = iPageSize;
    }

    //database object query
    @Override
    protected Object doInBackground(Object[] objects) {
        OAOutboxBLL oaOutboxBll = new OAOutboxBLL();
        return oaOutboxBll.GetOAOutboxPageListWhere(status, excludeStatus, strSender, iPageIndex, iPageSize);
    }
}
