/*
 * Fetches every node of one workflow in a given phase, through a private OAWorkflowNodesDAL,
 * either directly or through an async callback task. The typed overloads turn the workflow ID and
 * WorkflowNodePhase into a map under the keys "OAWorkflowID" and "WorkflowNodePhase" and forward
 * it to the map overload. The task's doInBackground calls that same map overload on the BLL that
 * created it.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OAWorkflowNodesDAL;
import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.entity.enums.WorkflowNodePhase;

public class OAWorkflowNodesBLL extends BLLBase {

	private final OAWorkflowNodesDAL dal = new OAWorkflowNodesDAL();;
	
	public ArrayList<OAWorkflowNodesVirtual> GetOAWorkflowNodesAllListWhere(String OAWorkflowID, WorkflowNodePhase WorkflowNodePhase)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OAWorkflowID", OAWorkflowID);
		// The phase is stored through value(), not as the enum itself, so a null phase throws
		// NullPointerException here before any query runs.
		mpSearchParams.put("WorkflowNodePhase", WorkflowNodePhase.value());
		
		return GetOAWorkflowNodesAllListWhere(mpSearchParams);
	}
	
	public ArrayList<OAWorkflowNodesVirtual> GetOAWorkflowNodesAllListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetOAWorkflowNodesAllListWhere(mpSearchParams);
	}
	
	/**
	 * Builds the filter map on the calling thread, so a null phase fails here rather than inside
	 * the task.
	 */
	public CustomAsyncResultCallbackTask GetOAWorkflowNodesAllListWhere_ResultCallbackTask(String OAWorkflowID, WorkflowNodePhase WorkflowNodePhase, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OAWorkflowNodesVirtual>>> handler) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OAWorkflowID", OAWorkflowID);
		mpSearchParams.put("WorkflowNodePhase", WorkflowNodePhase.value());
		
    	return GetOAWorkflowNodesAllListWhere_ResultCallbackTask(mpSearchParams, handler);
    }
	
	public CustomAsyncResultCallbackTask GetOAWorkflowNodesAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OAWorkflowNodesVirtual>>> handler) {
    	return new GetOAWorkflowNodesAllListWhere_ResultCallbackTask(this, mpSearchParams, handler);
    }
	
	/**
	 * Static nested, so it needs the BLL passed in explicitly to reach the DAL.
	 */
	private static class GetOAWorkflowNodesAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OAWorkflowNodesVirtual>>
    {
		private OAWorkflowNodesBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
        public GetOAWorkflowNodesAllListWhere_ResultCallbackTask(OAWorkflowNodesBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OAWorkflowNodesVirtual>>> handler)
        {
            super(handler);
            
            this.bll = bll;
            // The map is kept by reference, not copied.
            this.mpSearchParams = mpSearchParams;
        }
        @Override
		protected ArrayList<OAWorkflowNodesVirtual> doInBackground(Object... params)
        {
            // A null bll makes the task yield null instead of querying.
            if (this.bll != null) {
            	return bll.GetOAWorkflowNodesAllListWhere(mpSearchParams);
            }
            
            return null;
        }
    }
}
