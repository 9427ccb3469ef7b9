/*
 * Fronts the document-approval data layer: each synchronous method passes its arguments straight
 * to one shared DAL instance and returns the DAL's result unchanged. The one extra step is the
 * String overload for details, which builds an OACaseID map first. A second set of factory methods
 * wraps each of those calls in a private static subclass of CustomAsyncResultCallbackTask. That
 * task stores the arguments and a reference to this BLL, calls the matching synchronous method
 * from doInBackground, and hands the result to the completion handler given to its base
 * constructor. The factories only construct tasks; starting them is left to the caller.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_DocumentApprovalDAL;
import fenlatro.oep.entity.OACase_MM_DocumentApproval;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DocumentApprovalVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_DocumentApprovalBLL extends BLLBase {
	/**
	 * One DAL per BLL instance, created with it and shared by every synchronous method and,
	 * through each task's bll field, by every task this instance creates.
	 */
	private final OACase_MM_DocumentApprovalDAL dal = new OACase_MM_DocumentApprovalDAL();

	//region  分页查询
	/**
	 * @param mpSearchParams 查询条件
	 * @param iPageIndex     当前页
	 * @param iPageSize      页容量
	 * @return PagingInfo
	 */
	public PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>> GetOACase_MM_DocumentApprovalPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
		// Page index and size are not checked or adjusted here, so their base and limits are
		// whatever the DAL applies.
		return dal.GetOACase_MM_DocumentApprovalPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	//endregion

	//region 流程明细

	public OACase_MM_DocumentApprovalDetailsVirtual GetOACase_MM_DocumentApprovalDetails(String oaCaseId) {
		// Wraps the single id in a one-entry map under the key OACaseID, so both overloads end in
		// the same map-based DAL call; a null id is stored as a null value, which HashMap allows.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", oaCaseId);
		return GetOACase_MM_DocumentApprovalDetails(mpSearchParams);
	}

	/**
	 * 流程明细
	 *
	 * @param mpSearchParams mpSearchParams
	 * @return OACase_MM_DocumentApprovalDetailsVirtual
	 */
	public OACase_MM_DocumentApprovalDetailsVirtual GetOACase_MM_DocumentApprovalDetails(HashMap<String, Object> mpSearchParams) {
		// Every details lookup, synchronous or task-based, ends in this one DAL call.
		return dal.GetOACase_MM_DocumentApprovalDetails(mpSearchParams);
	}

	//endregion

	//region 审核/取消审核

	/**
	 * 审核/取消审核
	 *
	 * @param lsEntity ArrayList<OACase_MM_DocumentApproval>
	 * @return Boolean
	 */
	public Boolean AuditingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> lsEntity) {
		// The whole list goes to the DAL in one call and a single Boolean comes back unchanged; no
		// per-entity outcome is exposed at this level.
		return dal.AuditingOACase_MM_DocumentApproval(lsEntity);
	}

	//endregion

	//region 指定处理人

	/**
	 * 指定处理人
	 *
	 * @param lsEntity ArrayList<OACase_MM_DocumentApprovalDetailsVirtual>
	 * @return Pair<Boolean, ArrayList < OACase_MM_DocumentApproval>>
	 */
	public Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>> SettingOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> lsEntity) {
		// Takes detail-view entities but returns a pair whose second element is a list of the
		// plain OACase_MM_DocumentApproval type, exactly as the DAL builds it.
		return dal.SettingOACase_MM_DocumentApproval(lsEntity);
	}

	//endregion

	//region 移除

	/**
	 * 移除流程申请单
	 *
	 * @param lsEntity ArrayList<OACase_MM_DocumentApproval>
	 * @return Boolean
	 */
	public Boolean RemoveOACase_MM_DocumentApproval(ArrayList<OACase_MM_DocumentApproval> lsEntity) {
		// Like auditing, removal is one DAL call for the whole list with one Boolean result.
		return dal.RemoveOACase_MM_DocumentApproval(lsEntity);
	}

	//endregion

	//region 异步事件处理

	//region  分页查询
	private static class GetOACase_MM_DocumentApprovalPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>>> {
		/**
		 * Held as an explicit field because a static nested class has no enclosing instance; the
		 * factory below always passes this, so the null branch in doInBackground is never taken
		 * for tasks built through it.
		 */
		private OACase_MM_DocumentApprovalBLL bll = null;
		/**
		 * The caller's map reference is kept, not copied, so changes made to it before the task
		 * runs alter the query it performs.
		 */
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_DocumentApprovalPageListWhere_ResultCallbackTask(OACase_MM_DocumentApprovalBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>>>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		/**
		 * Runs the blocking paged query by calling the synchronous method, so the task yields
		 * exactly what a direct call would; with no bll it returns null without querying.
		 */
		@Override
		protected PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>> doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.GetOACase_MM_DocumentApprovalPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
			}
			return null;
		}
	}

	/**
	 * Returns the task unstarted; no query runs until the caller launches it.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DocumentApprovalPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams
			, int iPageIndex, int iPageSize
			, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DocumentApprovalVirtual>>>> onTaskCompletedEvent) {
		return new GetOACase_MM_DocumentApprovalPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, onTaskCompletedEvent);
	}

	//endregion

	//region 流程明细
	private static class GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_DocumentApprovalDetailsVirtual> {
		private OACase_MM_DocumentApprovalBLL bll = null;
		/**
		 * Kept by reference, as in the paged task, so the map's contents are read only when the
		 * task runs.
		 */
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask(OACase_MM_DocumentApprovalBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DocumentApprovalDetailsVirtual>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		/**
		 * Delegates to the map overload, so tasks built from an id and from a map reach the same
		 * DAL call.
		 */
		@Override
		protected OACase_MM_DocumentApprovalDetailsVirtual doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.GetOACase_MM_DocumentApprovalDetails(this.mpSearchParams);
			}
			return null;
		}
	}

	/**
	 * Builds the same OACaseID map as the synchronous String overload, so a task made from an id
	 * and one made from a map holding that id run identical lookups.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask(String oaCaseId, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DocumentApprovalDetailsVirtual>> onTaskCompletedEvent) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", oaCaseId);
		return GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask(mpSearchParams, onTaskCompletedEvent);
	}

	public CustomAsyncResultCallbackTask GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DocumentApprovalDetailsVirtual>> onTaskCompletedEvent) {
		return new GetOACase_MM_DocumentApprovalDetails_ResultCallbackTask(this, mpSearchParams, onTaskCompletedEvent);
	}
	//endregion

	//region 审核/取消审核
	private static class AuditingOACase_MM_DocumentApproval_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OACase_MM_DocumentApprovalBLL bll = null;//服务类
		private ArrayList<OACase_MM_DocumentApproval> lsEntity;//单据对象

		public AuditingOACase_MM_DocumentApproval_ResultCallbackTask(OACase_MM_DocumentApprovalBLL bll, ArrayList<OACase_MM_DocumentApproval> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		/**
		 * Delegates to the synchronous audit method, so the task's result is the same Boolean a
		 * direct call would return.
		 */
		@Override
		protected Boolean doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.AuditingOACase_MM_DocumentApproval(this.lsEntity);
			}
			return null;
		}
	}

	/**
	 * Only constructs the task; the audit does not happen until the caller starts it.
	 */
	public CustomAsyncResultCallbackTask AuditingOACase_MM_DocumentApproval_ResultCallbackTask(ArrayList<OACase_MM_DocumentApproval> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> onTaskCompletedEvent) {
		return new AuditingOACase_MM_DocumentApproval_ResultCallbackTask(this, lsEntity, onTaskCompletedEvent);
	}

	//endregion

	//region 指定处理人
	private static class SettingOACase_MM_DocumentApproval_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>>> {
		private OACase_MM_DocumentApprovalBLL bll = null;//服务类
		/**
		 * Typed as the detail-view entity, matching what the synchronous setting method accepts,
		 * not the plain entity list the other write tasks carry.
		 */
		private ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> lsEntity;//单据对象

		public SettingOACase_MM_DocumentApproval_ResultCallbackTask(OACase_MM_DocumentApprovalBLL bll, ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>>>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		/**
		 * Returns the DAL's pair as is, so the completion handler gets both the flag and the
		 * returned list together.
		 */
		@Override
		protected Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>> doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.SettingOACase_MM_DocumentApproval(this.lsEntity);
			}
			return null;
		}
	}

	/**
	 * The list reference is stored, so entities changed before the task runs are sent in their
	 * changed state.
	 */
	public CustomAsyncResultCallbackTask SettingOACase_MM_DocumentApproval_ResultCallbackTask(ArrayList<OACase_MM_DocumentApprovalDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_DocumentApproval>>>> onTaskCompletedEvent) {
		return new SettingOACase_MM_DocumentApproval_ResultCallbackTask(this, lsEntity, onTaskCompletedEvent);
	}

	//endregion

	//region 移除
	private static class RemoveOACase_MM_DocumentApproval_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OACase_MM_DocumentApprovalBLL bll = null;//服务类
		private ArrayList<OACase_MM_DocumentApproval> lsEntity;//单据对象

		public RemoveOACase_MM_DocumentApproval_ResultCallbackTask(OACase_MM_DocumentApprovalBLL bll, ArrayList<OACase_MM_DocumentApproval> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> onTaskCompletedEvent) {
			super(onTaskCompletedEvent);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		/**
		 * Same delegation as the audit task, only calling the remove method.
		 */
		@Override
		protected Boolean doInBackground(Object... objects) {
			if (this.bll != null) {
				return this.bll.RemoveOACase_MM_DocumentApproval(this.lsEntity);
			}
			return null;
		}
	}

	/**
	 * Returns an unstarted removal task bound to this BLL.
	 */
	public CustomAsyncResultCallbackTask RemoveOACase_MM_DocumentApproval_ResultCallbackTask(ArrayList<OACase_MM_DocumentApproval> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> onTaskCompletedEvent) {
		return new RemoveOACase_MM_DocumentApproval_ResultCallbackTask(this, lsEntity, onTaskCompletedEvent);
	}

	//endregion

	//endregion

}
