/*
 * Loads the detail record of one outbox message by its id. Each run builds an OAOutboxBLL, calls
 * GetOAOutboxDetails and returns that value as the task result for the callback passed to the base
 * constructor.
 */
package fenlatro.oep.module.oa.oaEmail.task;

import fenlatro.oep.bll.OAOutboxBLL;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.task.BaseTask;
import fenlatro.oep.task.TaskCallBack;

public class TaskGetEmailOutboxDetail extends BaseTask<OAOutboxDetailsVirtual> {
    private final String strOAOutboxID;

    public TaskGetEmailOutboxDetail(int idOutboxID, TaskCallBack<OAOutboxDetailsVirtual> callBack) {
        super(callBack);
        // The int id is stored as its decimal string because the BLL lookup takes a string; for
        // example 7 becomes "7".
        this.strOAOutboxID = String.valueOf(idOutboxID);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        OAOutboxBLL oaOutboxBll = new OAOutboxBLL();
        return oaOutboxBll.GetOAOutboxDetails(strOAOutboxID);
    }
}
