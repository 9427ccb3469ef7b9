/*
 * Exposes workflow queries for a paged list and for one workflow's details. Each query exists as a
 * synchronous method that delegates to a private OAWorkflowDAL, and as a factory returning a
 * CustomAsyncResultCallbackTask whose doInBackground calls that same synchronous method on the BLL
 * that built it. The task's return value is its result, and the handler passed to the factory goes
 * to the base class constructor. The string-ID overloads wrap the ID in a one-entry map under
 * "OAWorkflowID" and forward to the map overloads, so both forms send the same filter to the DAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OAWorkflowDAL;
import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OAWorkflowBLL extends BLLBase {

	/**
	 * One DAL per BLL instance, and every query here goes through it, including the ones run by
	 * the tasks below.
	 */
	private final OAWorkflowDAL dal = new OAWorkflowDAL();;
	
	/**
	 * Filter map, page index and page size reach the DAL unchanged; no range checks or defaults
	 * are applied at this layer.
	 */
	public PagingInfo<ArrayList<OAWorkflowVirtual>> GetOAWorkflowPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) 
	{
		return dal.GetOAWorkflowPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * Only constructs the task, binding it to this BLL and the given arguments; the handler is
	 * passed on to the base class.
	 */
	public CustomAsyncResultCallbackTask GetOAWorkflowPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAWorkflowVirtual>>>> handler) {
    	return new GetOAWorkflowPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, handler);
    }
	
	/**
	 * Static nested, so it holds no implicit reference to an enclosing instance; the BLL it calls
	 * is passed in explicitly instead.
	 */
	private static class GetOAWorkflowPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OAWorkflowVirtual>>>
    {
		private OAWorkflowBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
        public GetOAWorkflowPageListWhere_ResultCallbackTask(OAWorkflowBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAWorkflowVirtual>>>> handler)
        {
            super(handler);
            
            this.bll = bll;
            // Keeps the caller's map by reference, so changes the caller makes before
            // doInBackground runs are seen by the query.
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }
        @Override
		protected PagingInfo<ArrayList<OAWorkflowVirtual>> doInBackground(Object... params)
        {
            // The factory always passes this, so bll is non-null in practice; a null bll would
            // make the task return null rather than throw.
            if (this.bll != null) {
            	return bll.GetOAWorkflowPageListWhere(mpSearchParams, iPageIndex, iPageSize);
            }
            
            return null;
        }
    }
	
	public OAWorkflowDetailsVirtual GetOAWorkflowDetails(String OAWorkflowID)
	{
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// HashMap accepts null values, so a null ID is still stored under the key and sent to the
		// DAL.
		mpSearchParams.put("OAWorkflowID", OAWorkflowID);
		return GetOAWorkflowDetails(mpSearchParams);
	}
	
	public OAWorkflowDetailsVirtual GetOAWorkflowDetails(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetOAWorkflowDetails(mpSearchParams);
	}
	
	/**
	 * Builds the same single-key map as the synchronous overload, so the async and direct paths
	 * filter identically.
	 */
	public CustomAsyncResultCallbackTask GetOAWorkflowDetails_ResultCallbackTask(String OAWorkflowID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAWorkflowDetailsVirtual>> handler) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OAWorkflowID", OAWorkflowID);
    	return GetOAWorkflowDetails_ResultCallbackTask(mpSearchParams, handler);
    }
	
	public CustomAsyncResultCallbackTask GetOAWorkflowDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAWorkflowDetailsVirtual>> handler) {
    	return new GetOAWorkflowDetails_ResultCallbackTask(this, mpSearchParams, handler);
    }
	
	private static class GetOAWorkflowDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OAWorkflowDetailsVirtual>
    {
		private OAWorkflowBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
        public GetOAWorkflowDetails_ResultCallbackTask(OAWorkflowBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAWorkflowDetailsVirtual>> handler)
        {
            super(handler);
            
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }
        @Override
		protected OAWorkflowDetailsVirtual doInBackground(Object... params)
        {
            // Runs the synchronous detail lookup on the creating BLL; a null bll yields a null
            // result.
            if (this.bll != null) {
            	return bll.GetOAWorkflowDetails(mpSearchParams);
            }
            
            return null;
        }
    }
}
