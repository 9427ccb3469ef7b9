/*
 * Loads the detail record of one inbox message by its id. Each run builds an OAInboxBLL, calls
 * GetOAInboxDetails and returns that value as the task result for the callback passed to the base
 * constructor.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import fenlatro.oep.bll.OAInboxBLL;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskGetEmailInboxDetail extends BaseTask<OAInboxDetailsVirtual> {
    private final String strOAInboxID;

    public TaskGetEmailInboxDetail(int iOAInboxID, TaskCallBack<OAInboxDetailsVirtual> callBack) {
        super(callBack);
        // The int id is converted to its decimal string once, because the BLL lookup takes a
        // string; for example 42 becomes "42".
        this.strOAInboxID = String.valueOf(iOAInboxID);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        OAInboxBLL oaInboxBll = new OAInboxBLL();
        return oaInboxBll.GetOAInboxDetails(strOAInboxID);
    }
}
