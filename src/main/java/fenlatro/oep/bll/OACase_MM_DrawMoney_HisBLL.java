/*
 * Gives paged and unpaged queries over OACase_MM_DrawMoney_His records by forwarding search maps
 * to one DAL instance. Each query also has a factory that builds a private static task. That task
 * calls the same blocking method from doInBackground and hands its handler to the base class.
 * Nothing here changes data.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_DrawMoney_HisDAL;
import fenlatro.oep.entity.OACase_MM_DrawMoney_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_DrawMoney_HisBLL extends BLLBase {

	/**
	 * The single data source: both queries pass their arguments through unchanged and return the
	 * DAL's result as is.
	 */
	private final OACase_MM_DrawMoney_HisDAL dal = new OACase_MM_DrawMoney_HisDAL();

	/**
	 * iPageIndex and iPageSize are not checked or adjusted here. Their meaning and limits are
	 * settled by the DAL.
	 */
	public PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>> GetOACase_MM_DrawMoney_HisPageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex,
			int iPageSize) {
		return dal.GetOACase_MM_DrawMoney_HisPageListWhere(mpSearchParams,
				iPageIndex, iPageSize);
	}

	/**
	 * Same filter map as the paged query but with no paging arguments. The whole matching list
	 * comes back in one call, so its size is bounded only by what the DAL returns.
	 */
	public ArrayList<OACase_MM_DrawMoney_HisVirtual> GetOACase_MM_DrawMoney_HisAllListWhere(
			HashMap<String, Object> mpSearchParams) {
		return dal.GetOACase_MM_DrawMoney_HisAllListWhere(mpSearchParams);
	}

	/**
	 * Returns a new task without running it. Each call builds a separate task object around this
	 * BLL.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DrawMoney_HisPageListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams, int iPageIndex,
			int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>>>> handler) {
		return new GetOACase_MM_DrawMoney_HisPageListWhere_ResultCallbackTask(
				this, mpSearchParams, iPageIndex, iPageSize, handler);
	}

	public CustomAsyncResultCallbackTask GetOACase_MM_DrawMoney_HisAllListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_DrawMoney_HisVirtual>>> handler) {
		return new GetOACase_MM_DrawMoney_HisAllListWhere_ResultCallbackTask(
				this, mpSearchParams, handler);
	}

	/**
	 * Keeps the caller's map by reference along with the page values, so changes to the map before
	 * the task runs reach the query.
	 */
	private static class GetOACase_MM_DrawMoney_HisPageListWhere_ResultCallbackTask
			extends
			CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>>> {
		private OACase_MM_DrawMoney_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_DrawMoney_HisPageListWhere_ResultCallbackTask(
				OACase_MM_DrawMoney_HisBLL bll,
				HashMap<String, Object> mpSearchParams, int iPageIndex,
				int iPageSize,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>>>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_DrawMoney_HisVirtual>> doInBackground(
				Object... params) {
			// A null bll yields a null result. The factories always pass this, so the code shown
			// never takes that path.
			if (bll != null)
				return bll.GetOACase_MM_DrawMoney_HisPageListWhere(
						mpSearchParams, iPageIndex, iPageSize);
			return null;
		}
	}

	private static class GetOACase_MM_DrawMoney_HisAllListWhere_ResultCallbackTask
			extends
			CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_DrawMoney_HisVirtual>> {
		private OACase_MM_DrawMoney_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_DrawMoney_HisAllListWhere_ResultCallbackTask(
				OACase_MM_DrawMoney_HisBLL bll,
				HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_DrawMoney_HisVirtual>>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected ArrayList<OACase_MM_DrawMoney_HisVirtual> doInBackground(
				Object... params) {
			// Delegates to the unpaged query, so a large result set is loaded in full within the
			// background call.
			if (bll != null)
				return bll.GetOACase_MM_DrawMoney_HisAllListWhere(mpSearchParams);
			return null;
		}
	}
}
