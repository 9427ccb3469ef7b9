/*
 * Queries overtime case history records, either paged or as one complete list. Each query is
 * available as a synchronous call that forwards to the DAL in dal, or as a factory returning an
 * unstarted nested task. Each task stores this BLL with its query arguments and, in
 * doInBackground, invokes the matching synchronous method. A task returns null only if it holds no
 * BLL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_WorkOvertime_HisDAL;
import fenlatro.oep.entity.OACase_MM_WorkOvertime_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_WorkOvertime_HisBLL extends BLLBase {
	/**
	 * Built once in the constructor and used by both synchronous queries. Tasks reach it only
	 * through their bll reference.
	 */
	private final OACase_MM_WorkOvertime_HisDAL dal;

	public OACase_MM_WorkOvertime_HisBLL() {
		dal = new OACase_MM_WorkOvertime_HisDAL();
	}

	/**
	 * 根据查询条件获取加班类型的OA请假异步结果回调任务
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @param IGetOACase_MM_WorkOvertime_HisPageListWhereCallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_WorkOvertime_HisPageListWhere_ResultCallbackTask(
            HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>>> IGetOACase_MM_WorkOvertime_HisPageListWhereCallbackEventHandler) {
		// Constructs the task but does not start it. The map, index and size are captured at this
		// point, with the map held by reference.
		return (new GetOACase_MM_WorkOvertime_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex,
				iPageSize, IGetOACase_MM_WorkOvertime_HisPageListWhereCallbackEventHandler));
	}

	/**
	 * 根据查询条件获取加班类型的OA请假
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @return 返回数据
	 */
	public PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> GetOACase_MM_WorkOvertime_HisPageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
		// Index and size pass straight through to the DAL, which decides their base and limits.
		return this.dal.GetOACase_MM_WorkOvertime_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 根据查询条件获取加班类型的OA加班审批记录异步结果回调任务
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @param IGetOACase_MM_WorkOvertime_HisAllListWhereCallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_WorkOvertime_HisAllListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>> IGetOACase_MM_WorkOvertime_HisAllListWhereCallbackEventHandler) {
		// Unlike the paged factory, this one takes no index or size, so its result is the full
		// matching list in one ArrayList.
		return (new GetOACase_MM_WorkOvertime_HisAllListWhere_ResultCallbackTask(this, mpSearchParams,
				IGetOACase_MM_WorkOvertime_HisAllListWhereCallbackEventHandler));
	}

	/**
	 * 根据查询条件获取加班类型的OA加班审批记录
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @return 返回数据
	 */
	public ArrayList<OACase_MM_WorkOvertime_HisVirtual> GetOACase_MM_WorkOvertime_HisAllListWhere(
			HashMap<String, Object> mpSearchParams) {
		// Returns the DAL's list unchanged and applies no paging.
		return this.dal.GetOACase_MM_WorkOvertime_HisAllListWhere(mpSearchParams);
	}

	/**
	 * 根据查询条件获取加班类型的OA请假异步结果回调任务
	 */
	private static class GetOACase_MM_WorkOvertime_HisPageListWhere_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>> {
		/**
		 * Set by the single constructor call in the paged factory, which always passes this.
		 */
		private OACase_MM_WorkOvertime_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_WorkOvertime_HisPageListWhere_ResultCallbackTask(OACase_MM_WorkOvertime_HisBLL bll,
				HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>>> IGetOACase_MM_WorkOvertime_HisPageListWhereCallbackEventHandler) {
			// The handler is given to the base class, and only the query arguments are kept here.
			super(IGetOACase_MM_WorkOvertime_HisPageListWhereCallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> doInBackground(Object... params) {
			// The null guard returns null, which is unreachable through the factory because it
			// supplies this.
			if (this.bll != null) {
				return this.bll.GetOACase_MM_WorkOvertime_HisPageListWhere(this.mpSearchParams, this.iPageIndex,
						this.iPageSize);
			}

			return (null);
		}
	}

	/**
	 * 根据查询条件获取加班类型的OA加班审批记录异步结果回调任务
	 */
	private static class GetOACase_MM_WorkOvertime_HisAllListWhere_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_WorkOvertime_HisVirtual>> {
		/**
		 * Holds only the BLL and the caller's map; no paging state is kept for the unpaged query.
		 */
		private OACase_MM_WorkOvertime_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_WorkOvertime_HisAllListWhere_ResultCallbackTask(OACase_MM_WorkOvertime_HisBLL bll,
				HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_WorkOvertime_HisVirtual>>> IGetOACase_MM_WorkOvertime_HisAllListWhereCallbackEventHandler) {
			// Same hand-off as the paged task: the handler goes to the base constructor.
			super(IGetOACase_MM_WorkOvertime_HisAllListWhereCallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected ArrayList<OACase_MM_WorkOvertime_HisVirtual> doInBackground(Object... params) {
			if (this.bll != null) {
				// Forwards the stored map to the unpaged query, so the handler receives the whole
				// list.
				return this.bll.GetOACase_MM_WorkOvertime_HisAllListWhere(this.mpSearchParams);
			}

			return (null);
		}
	}
}
