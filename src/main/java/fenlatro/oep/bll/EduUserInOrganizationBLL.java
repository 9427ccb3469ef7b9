/*
 * Fetches user-in-organization rows either directly or on a background task that reports through a
 * callback. The task overloads build a nested task holding this BLL and the search map. The task's
 * doInBackground runs the same direct query, and the CustomAsyncResultCallbackTask base receives
 * callbackFn for delivering the result. The task is only constructed here, not started.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.EduUserInOrganizationDAL;
import fenlatro.oep.entity.EduUserInOrganizationVirtual;

public class EduUserInOrganizationBLL extends BLLBase {

	private final EduUserInOrganizationDAL dal = new EduUserInOrganizationDAL();

	public ArrayList<EduUserInOrganizationVirtual> GetUserInOrganizationAllListWhere() {
		// Passes null rather than an empty map, so the DAL receives no search map at all.
		return GetUserInOrganizationAllListWhere(null);
	}

	public ArrayList<EduUserInOrganizationVirtual> GetUserInOrganizationAllListWhere(
			HashMap<String, Object> mpParam) {
		return this.dal.GetUserInOrganizationAllListWhere(mpParam);
	}

	public CustomAsyncResultCallbackTask GetUserInOrganizationAllListWhere_ResultCallbackTask(
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduUserInOrganizationVirtual>>> callbackFn) {
		// With no map given, null is stored as the task's search parameters.
		return GetUserInOrganizationAllListWhere_ResultCallbackTask(null, callbackFn);
	}

	public CustomAsyncResultCallbackTask GetUserInOrganizationAllListWhere_ResultCallbackTask(HashMap<String, Object> mpParam, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduUserInOrganizationVirtual>>> callbackFn) {
		// A new task is created on each call, and it is returned without being started.
		return new GetUserInOrganizationAllListWhere_ResultCallbackTask(this, mpParam, callbackFn);
	}
	/**
	 * As a static nested class it keeps no hidden reference to an outer instance and gets the BLL
	 * explicitly instead.
	 */
	private static class GetUserInOrganizationAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<EduUserInOrganizationVirtual>> {
		private EduUserInOrganizationBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		public GetUserInOrganizationAllListWhere_ResultCallbackTask(EduUserInOrganizationBLL objBLL, HashMap<String, Object> mpParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduUserInOrganizationVirtual>>> callbackFn) {
			// The callback goes to the base class constructor, which keeps it for reporting the
			// result.
			super(callbackFn);
			this.bll = objBLL;
			this.mpSearchParams = mpParams;
		}

		@Override
		protected ArrayList<EduUserInOrganizationVirtual> doInBackground(Object... args) {
			// A null BLL yields a null result instead of a NullPointerException.
			if (this.bll != null)
				return this.bll.GetUserInOrganizationAllListWhere(this.mpSearchParams);
			else return null;
		}

	}

}
