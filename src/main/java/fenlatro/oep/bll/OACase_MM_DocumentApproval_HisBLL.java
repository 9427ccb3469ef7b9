/*
 * Fronts the approval-history data layer with two read-only queries, one paged and one returning
 * every matching row, each passed straight to a single DAL instance. Each query also has a private
 * static task subclass, which stores the arguments and a reference to this BLL, calls the
 * synchronous method from doInBackground, and hands the result to the completion handler given to
 * its base constructor. Factory methods build these tasks without starting them.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_DocumentApproval_HisDAL;
import fenlatro.oep.entity.OACase_MM_DocumentApproval_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_DocumentApproval_HisBLL extends BLLBase {

	/**
	 * Shared by both queries and by every task this instance creates, each of which calls back
	 * into this BLL.
	 */
	private final OACase_MM_DocumentApproval_HisDAL dal = new OACase_MM_DocumentApproval_HisDAL();

	//region  分页查询
	/**
	 * @param mpSearchParams 查询条件
	 * @param iPageIndex     当前页
	 * @param iPageSize      页容量
	 * @return PagingInfo
	 */
	public PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> GetOACase_MM_DocumentApproval_HisPageListWhere(HashMap<String, Object> mpSearchParams
			, int iPageIndex, int iPageSize) {
		// Page index and size go to the DAL unchecked, so paging rules live there.
		return dal.GetOACase_MM_DocumentApproval_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 获取明细数据
	 *
	 * @param mpSearchParams 查询条件
	 * @return ArrayList
	 */
	public ArrayList<OACase_MM_DocumentApproval_HisVirtual> GetOACase_MM_DocumentApproval_HisAllListWhere(HashMap<String, Object> mpSearchParams) {
		// Unlike the paged query there is no page index or size, so the result size depends only
		// on the filter map.
		return dal.GetOACase_MM_DocumentApproval_HisAllListWhere(mpSearchParams);
	}

	//endregion

	//region 异步事件处理

	//region  分页查询
	private static class GetOACase_MM_DocumentApproval_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>> {
		/**
		 * Set by the factory to this, so the null check below is not reached through it.
		 */
		private OACase_MM_DocumentApproval_HisBLL bll = null;
		/**
		 * Stored by reference, so edits to the map before the task runs change the query.
		 */
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_DocumentApproval_HisPageListWhere_ResultCallbackTask(OACase_MM_DocumentApproval_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		/**
		 * Calls the synchronous paged query, so the task's result matches a direct call; returns
		 * null instead of querying when bll is absent.
		 */
		@Override
		protected PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>> doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.GetOACase_MM_DocumentApproval_HisPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
			}
			return null;
		}
	}

	/**
	 * Constructs the task only; the caller must start it.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DocumentApproval_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams
			, int iPageIndex, int iPageSize
			, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>>> onTaskCompletedEvent) {
		return new GetOACase_MM_DocumentApproval_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, onTaskCompletedEvent);
	}
	//endregion

	//region 明细数据

	private static class GetOACase_MM_DocumentApproval_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_DocumentApproval_HisVirtual>> {

		/**
		 * Explicit reference needed because the static nested class has no enclosing instance.
		 */
		private OACase_MM_DocumentApproval_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_DocumentApproval_HisAllListWhere_ResultCallbackTask(OACase_MM_DocumentApproval_HisBLL bll
				, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		/**
		 * Wraps the synchronous all-rows query, returning its list unchanged to the task.
		 */
		@Override
		protected ArrayList<OACase_MM_DocumentApproval_HisVirtual> doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.GetOACase_MM_DocumentApproval_HisAllListWhere(this.mpSearchParams);
			}
			return null;
		}
	}

	/**
	 * Returns an unstarted task; the query runs only after the caller launches it.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DocumentApproval_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_DocumentApproval_HisVirtual>>> onTaskCompletedEvent) {
		return new GetOACase_MM_DocumentApproval_HisAllListWhere_ResultCallbackTask(this, mpSearchParams, onTaskCompletedEvent);
	}

	//endregion

	//endregion

}
