/*
 * Lists organizations through a private StdOrganizationDAL, either synchronously or through an
 * async callback task. The parameterless overloads pass a null filter map down to the DAL. The
 * task's doInBackground calls the synchronous map overload on the BLL that created it, so both
 * paths run the same query.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.StdOrganizationDAL;
import fenlatro.oep.entity.StdOrganizationVirtual;

public class StdOrganizationBLL extends BLLBase {

	private final StdOrganizationDAL dal = new StdOrganizationDAL();;
	
	public ArrayList<StdOrganizationVirtual> GetOrganizationAllListWhere()
	{
		// Null, not an empty map, means no filter here.
		return GetOrganizationAllListWhere(null);
	}
	
	public ArrayList<StdOrganizationVirtual> GetOrganizationAllListWhere(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetOrganizationAllListWhere(mpSearchParams);
	}
	
	public CustomAsyncResultCallbackTask GetOrganizationAllListWhere_ResultCallbackTask(ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdOrganizationVirtual>>> handler) {
    	// Passes a null filter map, matching the synchronous parameterless overload.
    	return GetOrganizationAllListWhere_ResultCallbackTask(null, handler);
    }
	
	public CustomAsyncResultCallbackTask GetOrganizationAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdOrganizationVirtual>>> handler) {
    	return new GetOrganizationAllListWhere_ResultCallbackTask(this, mpSearchParams, handler);
    }
	
	/**
	 * Static nested, so the BLL is handed in explicitly rather than captured from an enclosing
	 * instance.
	 */
	private static class GetOrganizationAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<StdOrganizationVirtual>>
    {
		private StdOrganizationBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
        public GetOrganizationAllListWhere_ResultCallbackTask(StdOrganizationBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdOrganizationVirtual>>> handler)
        {
            super(handler);
            
            this.bll = bll;
            // The map is stored by reference; later changes by the caller show up when the task
            // runs.
            this.mpSearchParams = mpSearchParams;
        }
        @Override
		protected ArrayList<StdOrganizationVirtual> doInBackground(Object... params)
        {
            // The factory always passes this; a task built with a null bll would return null.
            if (this.bll != null) {
            	return bll.GetOrganizationAllListWhere(mpSearchParams);
            }
            
            return null;
        }
    }
}
