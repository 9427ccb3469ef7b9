/*
 * Loads the details of one OA workflow, looked up by the ID given to the constructor, on a
 * background thread; the result goes to the callback passed to BaseTask.
 */
package fenlatro.oep.module.oa.oaCase.oaWorkflow.task;

import fenlatro.oep.bll.OAWorkflowBLL;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.task.BaseCallBack;
import fenlatro.oep.task.BaseTask;

public class TaskGetOAWorkflowDetails extends BaseTask<OAWorkflowDetailsVirtual> {

    private final String strOAWorkflowID;

    public TaskGetOAWorkflowDetails(String strOAWorkflowID, BaseCallBack<OAWorkflowDetailsVirtual> callBack) {
        super(callBack);
        this.strOAWorkflowID = strOAWorkflowID;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // A new OAWorkflowBLL is created on each run and queried with the stored workflow ID.
        return new OAWorkflowBLL().GetOAWorkflowDetails(strOAWorkflowID);
    }
}
