/*
 * Exposes overtime cases through five operations: a paged search, a detail lookup, auditing,
 * saving and removal. Each comes in two forms. One is a synchronous method that forwards to the
 * DAL in the dal field and returns its result unchanged. The other is a factory that wraps the
 * same call in a nested CustomAsyncResultCallbackTask bound to a callback handler. The factories
 * only construct tasks and none of them starts one, so the caller must run the returned task. In
 * doInBackground, each task calls the matching synchronous method on its stored BLL, so both forms
 * reach the DAL along the same path.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_WorkOvertimeDAL;
import fenlatro.oep.entity.OACase_MM_WorkOvertime;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_WorkOvertimeBLL extends BLLBase {
	/**
	 * Created once per BLL in the constructor. It is shared by every synchronous method and,
	 * through each task's bll reference, by every task this instance builds.
	 */
	private final OACase_MM_WorkOvertimeDAL dal;

	public OACase_MM_WorkOvertimeBLL() {
		dal = new OACase_MM_WorkOvertimeDAL();
	}

	/**
	 * 根据查询条件获取加班类型的OA请假异步结果回调任务
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_WorkOvertimePageListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>>>> ICallbackEventHandler) {
		// The task stores the caller's map by reference, not a copy. Any edits made to the map
		// before the task runs are therefore seen by the query.
		return (new GetOACase_MM_WorkOvertimePageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, ICallbackEventHandler));
	}

	/**
	 * 根据查询条件获取加班类型的OA请假
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @return 返回数据
	 */
	public PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>> GetOACase_MM_WorkOvertimePageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
		// Index and size go to the DAL without any check here. Whether paging counts from zero or
		// one, and how a zero or negative size is treated, is decided by the DAL.
		return this.dal.GetOACase_MM_WorkOvertimePageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 获取加班类型的OA请假异步结果回调任务
	 *
	 * @param iOACaseID
	 *            OA案件编号
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask(String iOACaseID,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_WorkOvertimeDetailsVirtual>> ICallbackEventHandler) {
		// Wraps the single case ID in a one-entry map under the key "OACaseID" so the ID overload
		// can reuse the map-based path. A null ID is stored as a null value, which HashMap
		// permits.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", iOACaseID);

		// Hands off to the map overload below, which constructs the unstarted task.
		return (this.GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask(mpSearchParams, ICallbackEventHandler));
	}

	/**
	 * 获取加班类型的OA请假异步结果回调任务
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_WorkOvertimeDetailsVirtual>> ICallbackEventHandler) {
		return (new GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask(this, mpSearchParams, ICallbackEventHandler));
	}

	/**
	 * 根据OA案件编号获取加班类型的OA请假
	 *
	 * @param iOACaseID
	 *            OA案件编号
	 * @return 返回数据
	 */
	public OACase_MM_WorkOvertimeDetailsVirtual GetOACase_MM_WorkOvertimeDetails(String iOACaseID) {
		// Builds the same one-entry "OACaseID" map as the async ID overload. The key must match in
		// both places for the synchronous and task paths to query alike.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", iOACaseID);

		// Continues on the map overload, which calls the DAL directly.
		return this.GetOACase_MM_WorkOvertimeDetails(mpSearchParams);
	}

	/**
	 * 根据查询条件获取加班类型的OA请假
	 *
	 * @param mpSearchParams
	 *            键值对型的查询条件
	 * @return 返回数据
	 */
	public OACase_MM_WorkOvertimeDetailsVirtual GetOACase_MM_WorkOvertimeDetails(
			HashMap<String, Object> mpSearchParams) {
		return this.dal.GetOACase_MM_WorkOvertimeDetails(mpSearchParams);
	}

	/**
	 * 审批加班类型的OA请假异步结果回调任务
	 *
	 * @param lsEntity
	 *            OA请假实体清单
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask AuditingOACase_MM_WorkOvertime_ResultCallbackTask(
			ArrayList<OACase_MM_WorkOvertime> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
		// The task holds the list by reference, so the list should stay unchanged until the task
		// has run.
		return (new AuditingOACase_MM_WorkOvertime_ResultCallbackTask(this, lsEntity, ICallbackEventHandler));
	}

	/**
	 * 审批加班类型的OA请假
	 *
	 * @param lsEntity
	 *            OA请假实体清单
	 * @return 返回数据
	 */
	public Boolean AuditingOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> lsEntity) {
		// Produces a single Boolean for the whole list, not one result per entry.
		return this.dal.AuditingOACase_MM_WorkOvertime(lsEntity);
	}

	/**
	 * 设置加班类型的请假异步结果回调任务
	 *
	 * @param lsEntity
	 *            OA工作加班实体清单
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask SettingOACase_MM_WorkOvertime_ResultCallbackTask(
			ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>>>> ICallbackEventHandler) {
		// The input uses the details view type, while the result pairs a Boolean flag with a list
		// of base OACase_MM_WorkOvertime entities.
		return (new SettingOACase_MM_WorkOvertime_ResultCallbackTask(this, lsEntity, ICallbackEventHandler));
	}

	/**
	 * 设置加班类型的请假
	 *
	 * @param lsEntity
	 *            OA请假实体清单
	 * @return 返回数据
	 */
	public Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>> SettingOACase_MM_WorkOvertime(
			ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> lsEntity) {
		// Returns the DAL's Pair unchanged: first is the Boolean flag and second is the entity
		// list.
		return this.dal.SettingOACase_MM_WorkOvertime(lsEntity);
	}

	/**
	 * 删除加班类型的请假异步结果回调任务
	 *
	 * @param lsEntity
	 *            OA请假实体清单
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask RemoveOACase_MM_WorkOvertime_ResultCallbackTask(
			ArrayList<OACase_MM_WorkOvertime> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
		return (new RemoveOACase_MM_WorkOvertime_ResultCallbackTask(this, lsEntity, ICallbackEventHandler));
	}

	/**
	 * 删除加班类型的OA请假
	 *
	 * @param lsEntity
	 *            OA请假实体清单
	 * @return 返回数据
	 */
	public Boolean RemoveOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> lsEntity) {
		// As with auditing, one Boolean covers every entity in the list.
		return this.dal.RemoveOACase_MM_WorkOvertime(lsEntity);
	}

	/**
	 * 根据查询条件获取加班类型的OA请假异步结果回调任务
	 */
	private static class GetOACase_MM_WorkOvertimePageListWhere_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>>> {
		/**
		 * Every factory in the outer class passes this, so tasks built there always hold a BLL.
		 * The null default matters only for the guard in doInBackground.
		 */
		private OACase_MM_WorkOvertimeBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_WorkOvertimePageListWhere_ResultCallbackTask(OACase_MM_WorkOvertimeBLL bll,
				HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>>>> ICallbackEventHandler) {
			// The handler goes to the base-class constructor, and this class keeps only the query
			// arguments it forwards.
			super(ICallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>> doInBackground(Object... params) {
			// Returns null only when no BLL is held. Since all factories pass this, that branch is
			// not reached through them.
			if (this.bll != null) {
				return this.bll.GetOACase_MM_WorkOvertimePageListWhere(this.mpSearchParams, this.iPageIndex,
						this.iPageSize);
			}

			return (null);
		}
	}

	/**
	 * 获取加班类型的OA请假异步结果回调任务
	 */
	private static class GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, OACase_MM_WorkOvertimeDetailsVirtual> {
		/**
		 * Holds the BLL and the caller's map, which for the ID overload is the one-entry
		 * "OACaseID" map.
		 */
		private OACase_MM_WorkOvertimeBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_WorkOvertimeDetails_ResultCallbackTask(OACase_MM_WorkOvertimeBLL bll,
				HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_WorkOvertimeDetailsVirtual>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected OACase_MM_WorkOvertimeDetailsVirtual doInBackground(Object... params) {
			if (this.bll != null) {
				// Forwards the stored map to the map overload, so the ID and map entry points end
				// at the same DAL call.
				return this.bll.GetOACase_MM_WorkOvertimeDetails(this.mpSearchParams);
			}

			return (null);
		}
	}

	/**
	 * 审批加班类型的OA请假异步结果回调任务
	 */
	private static class AuditingOACase_MM_WorkOvertime_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Boolean> {
		/**
		 * Follows the same pattern as the other tasks: a BLL reference plus the one argument it
		 * forwards.
		 */
		private OACase_MM_WorkOvertimeBLL bll = null;
		private ArrayList<OACase_MM_WorkOvertime> lsEntity;

		public AuditingOACase_MM_WorkOvertime_ResultCallbackTask(OACase_MM_WorkOvertimeBLL bll,
				ArrayList<OACase_MM_WorkOvertime> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			if (this.bll != null) {
				// Passes the stored list to the auditing method, and the handler's result type is
				// the same boxed Boolean.
				return this.bll.AuditingOACase_MM_WorkOvertime(this.lsEntity);
			}

			return (null);
		}
	}

	/**
	 * 设置加班类型的请假异步结果回调任务
	 */
	private static class SettingOACase_MM_WorkOvertime_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>>> {
		/**
		 * Keeps the details view list that the saving method expects as input.
		 */
		private OACase_MM_WorkOvertimeBLL bll = null;
		private ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> lsEntity;

		public SettingOACase_MM_WorkOvertime_ResultCallbackTask(OACase_MM_WorkOvertimeBLL bll,
				ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>>>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>> doInBackground(Object... params) {
			if (this.bll != null) {
				// The Pair from SettingOACase_MM_WorkOvertime becomes the task result without
				// being unpacked.
				return this.bll.SettingOACase_MM_WorkOvertime(this.lsEntity);
			}

			return (null);
		}
	}

	/**
	 * 删除加班类型的OA请假异步结果回调任务
	 */
	private static class RemoveOACase_MM_WorkOvertime_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OACase_MM_WorkOvertimeBLL bll = null;
		/**
		 * Keeps the base entity list, the same type the auditing task uses.
		 */
		private ArrayList<OACase_MM_WorkOvertime> lsEntity;

		public RemoveOACase_MM_WorkOvertime_ResultCallbackTask(OACase_MM_WorkOvertimeBLL bll,
				ArrayList<OACase_MM_WorkOvertime> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			if (this.bll != null) {
				// Forwards to the removal method, and its Boolean becomes the task result as is.
				return this.bll.RemoveOACase_MM_WorkOvertime(this.lsEntity);
			}

			return (null);
		}
	}
}
