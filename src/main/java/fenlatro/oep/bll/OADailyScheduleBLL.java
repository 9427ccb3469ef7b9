/*
 * Manages daily schedules through four operations: a paged listing, a detail lookup, saving and
 * removal. Each is available as a synchronous method that forwards to the DAL in dal, and as a
 * factory returning an unstarted nested task whose doInBackground calls that method back. The
 * paged listing also accepts a creator and a time range, turning them into a search map with both
 * bounds formatted as strings before taking the map-based path. Several overloads share the name
 * GetOADailySchedulePageListWhere: the one taking a handler returns a task, and those without one
 * return data directly.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OADailyScheduleDAL;
import fenlatro.oep.entity.OADailySchedule;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OADailyScheduleBLL extends BLLBase {
	/**
	 * Created in the constructor and used by every synchronous method. Tasks reach it only through
	 * their bll reference.
	 */
	private final OADailyScheduleDAL dal;

	public OADailyScheduleBLL() {
		this.dal = new OADailyScheduleDAL();
	}

	/**
	 * 根据查询条件获取工作日报列表异步结果回调任务(分页)
	 * 
	 * @param iCreatedBy
	 *            创建人
	 * @param iScheduleTimeBegin
	 *            日报起始时间
	 * @param iScheduleTimeEnd
	 *            日报截至时间
	 * @param iPageIndex
	 *            分页编号
	 * @param iPageSize
	 *            分页大小
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOADailySchedulePageListWhere(String iCreatedBy, Date iScheduleTimeBegin,
			Date iScheduleTimeEnd, int iPageIndex, int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OADailyScheduleVirtual>>>> ICallbackEventHandler) {
		// Builds a three-key map: "CreatedBy" holds the creator as given, and the two time bounds
		// are stored as text.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("CreatedBy", iCreatedBy);
		// Both bounds use the pattern "yyyy-MM-dd HH:mm:ss": four-digit year, two-digit month and
		// day, then hour on the 24-hour clock, minute and second. The DAL therefore receives
		// Strings, not Date objects. The synchronous overload below builds the same keys with the
		// same pattern, so changing one without the other makes the two paths send different
		// queries.
		mpSearchParams.put("ScheduleTimeBegin", CommonConvertor.DateTimeToString(iScheduleTimeBegin, "yyyy-MM-dd HH:mm:ss"));
		mpSearchParams.put("ScheduleTimeEnd", CommonConvertor.DateTimeToString(iScheduleTimeEnd, "yyyy-MM-dd HH:mm:ss"));

		// Passes the built map to the map-based factory, so the returned task is unstarted like
		// every other task here.
		return (this.GetOADailySchedulePageListWhere_ResultCallbackTask(mpSearchParams, iPageIndex, iPageSize, ICallbackEventHandler));
	}

	/**
	 * 根据查询条件获取工作日报列表异步结果回调任务(分页)
	 * 
	 * @param mpSearchParams
	 *            查询条件
	 * @param iPageIndex
	 *            分页编号
	 * @param iPageSize
	 *            分页大小
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOADailySchedulePageListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OADailyScheduleVirtual>>>> ICallbackEventHandler) {
		// The task holds the map by reference until it runs.
		return (new GetOADailySchedulePageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, ICallbackEventHandler));
	}

	/**
	 * 根据查询条件获取工作日报列表(分页)
	 * 
	 * @param iCreatedBy
	 *            创建人
	 * @param iScheduleTimeBegin
	 *            日报起始时间
	 * @param iScheduleTimeEnd
	 *            日报截至时间
	 * @param iPageIndex
	 *            分页编号
	 * @param iPageSize
	 *            分页大小
	 */
	public PagingInfo<ArrayList<OADailyScheduleVirtual>> GetOADailySchedulePageListWhere(String iCreatedBy,
			Date iScheduleTimeBegin, Date iScheduleTimeEnd, int iPageIndex, int iPageSize) {
		// Mirrors the key names and format pattern of the task-returning overload above, so a
		// given creator and range query alike either way.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("CreatedBy", iCreatedBy);
		mpSearchParams.put("ScheduleTimeBegin", CommonConvertor.DateTimeToString(iScheduleTimeBegin, "yyyy-MM-dd HH:mm:ss"));
		mpSearchParams.put("ScheduleTimeEnd", CommonConvertor.DateTimeToString(iScheduleTimeEnd, "yyyy-MM-dd HH:mm:ss"));

		// Continues on the map overload, which is the only one of the three that calls the DAL.
		return (this.GetOADailySchedulePageListWhere(mpSearchParams, iPageIndex, iPageSize));
	}

	/**
	 * 根据查询条件获取工作日报列表(分页)
	 * 
	 * @param mpSearchParams
	 *            查询条件
	 * @param iPageIndex
	 *            分页编号
	 * @param iPageSize
	 *            分页大小
	 */
	public PagingInfo<ArrayList<OADailyScheduleVirtual>> GetOADailySchedulePageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
		// Index and size are passed through without checks, and the DAL defines their meaning.
		return this.dal.GetOADailySchedulePageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 根据查询条件获取工作日报异步结果回调任务
	 * 
	 * @param mpSearchParams
	 *            查询条件
	 * @param ICallbackEventHandler
	 *            回调句柄。
	 */
	public CustomAsyncResultCallbackTask GetOADailyScheduleDetail_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OADailyScheduleVirtual>> ICallbackEventHandler) {
		// Unlike the paged listing, the detail lookup has no typed convenience overload, so the
		// caller builds the map keys itself.
		return (new GetOADailyScheduleDetail_ResultCallbackTask(this, mpSearchParams, ICallbackEventHandler));
	}

	/**
	 * 根据查询条件获取工作日报
	 * 
	 * @param mpSearchParams
	 *            查询条件
	 */
	public OADailyScheduleVirtual GetOADailyScheduleDetail(HashMap<String, Object> mpSearchParams) {
		// Returns the DAL's single result unchanged.
		return this.dal.GetOADailyScheduleDetail(mpSearchParams);
	}

	/**
	 * 保存对工作日报数据的异步结果回调任务
	 * 
	 * @param lsEntity
	 *            实体的集合
	 * @param ICallbackEventHandler
	 *            回调句柄。.
	 */
	public CustomAsyncResultCallbackTask SettingOADailySchedule_ResultCallbackTask(ArrayList<OADailySchedule> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OADailySchedule>>>> ICallbackEventHandler) {
		// Captures the list by reference. The result pairs a Boolean with a list of
		// OADailySchedule entities returned from the DAL.
		return (new SettingOADailySchedule_ResultCallbackTask(this, lsEntity, ICallbackEventHandler));
	}

	/**
	 * 保存对工作日报信息
	 * 
	 * @param lsEntity
	 *            实体的集合
	 */
	public Pair<Boolean, ArrayList<OADailySchedule>> SettingOADailySchedule(ArrayList<OADailySchedule> lsEntity) {
		// Returns the DAL's Pair as is, with first the Boolean and second the entity list.
		return this.dal.SettingOADailySchedule(lsEntity);
	}

	/**
	 * 删除对工作日报数据的异步结果回调任务
	 * 
	 * @param lsEntity
	 *            实体的集合
	 * @param ICallbackEventHandler
	 *            回调句柄。.
	 */
	public CustomAsyncResultCallbackTask RemoveOADailySchedule_ResultCallbackTask(ArrayList<OADailySchedule> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
		// The task's result is one Boolean for the whole list.
		return (new RemoveOADailySchedule_ResultCallbackTask(this, lsEntity, ICallbackEventHandler));
	}

	/**
	 * 删除工作日报信息
	 * 
	 * @param lsEntity
	 *            实体的集合
	 */
	public Boolean RemoveOADailySchedule(ArrayList<OADailySchedule> lsEntity) {
		// The whole list goes to the DAL in a single call, which yields one Boolean, not one per
		// entity.
		return this.dal.RemoveOADailySchedule(lsEntity);
	}

	/**
	 * 根据查询条件获取工作日报列表异步结果回调任务(分页)
	 */
	private static class GetOADailySchedulePageListWhere_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OADailyScheduleVirtual>>> {
		/**
		 * Every factory in this class passes this, so tasks built here always hold a BLL.
		 */
		private OADailyScheduleBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOADailySchedulePageListWhere_ResultCallbackTask(OADailyScheduleBLL bll,
				HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OADailyScheduleVirtual>>>> ICallbackEventHandler) {
			// The handler goes to the base-class constructor, and only the query arguments are
			// stored here.
			super(ICallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OADailyScheduleVirtual>> doInBackground(Object... params) {
			// Returns null only when no BLL is held, which the factories never cause.
			if (this.bll != null) {
				return (this.bll.GetOADailySchedulePageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize));
			}

			return (null);
		}
	}

	/**
	 * 根据查询条件获取工作日报详情异步结果回调任务
	 */
	private static class GetOADailyScheduleDetail_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, OADailyScheduleVirtual> {
		private OADailyScheduleBLL bll = null;
		/**
		 * Holds the caller's map exactly as given, including whatever keys the caller chose.
		 */
		private HashMap<String, Object> mpSearchParams;

		public GetOADailyScheduleDetail_ResultCallbackTask(OADailyScheduleBLL bll,
				HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OADailyScheduleVirtual>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected OADailyScheduleVirtual doInBackground(Object... params) {
			if (this.bll != null) {
				// Forwards the map to the detail lookup, and the single result becomes the task
				// result.
				return (this.bll.GetOADailyScheduleDetail(this.mpSearchParams));
			}

			return (null);
		}
	}

	/**
	 * 保存对工作日报数据的异步结果回调任务
	 */
	private static class SettingOADailySchedule_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OADailySchedule>>> {
		private OADailyScheduleBLL bll = null;
		/**
		 * Keeps the entity list that the saving method receives unchanged.
		 */
		private ArrayList<OADailySchedule> lsEntity;

		public SettingOADailySchedule_ResultCallbackTask(OADailyScheduleBLL bll, ArrayList<OADailySchedule> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OADailySchedule>>>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Pair<Boolean, ArrayList<OADailySchedule>> doInBackground(Object... params) {
			if (this.bll != null) {
				// The Pair from SettingOADailySchedule is returned without being unpacked.
				return (this.bll.SettingOADailySchedule(this.lsEntity));
			}

			return (null);
		}
	}

	/**
	 * 删除对工作日报数据的异步结果回调任务
	 */
	private static class RemoveOADailySchedule_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OADailyScheduleBLL bll = null;
		/**
		 * Holds the same entity type as the saving task, passed on to removal.
		 */
		private ArrayList<OADailySchedule> lsEntity;

		public RemoveOADailySchedule_ResultCallbackTask(OADailyScheduleBLL bll, ArrayList<OADailySchedule> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> ICallbackEventHandler) {
			super(ICallbackEventHandler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			if (this.bll != null) {
				// Forwards the list to removal, and its Boolean becomes the task result.
				return (this.bll.RemoveOADailySchedule(this.lsEntity));
			}

			return (null);
		}
	}
}
