/*
 * Business-layer access to OA file circulation records, forwarding every query and update to one
 * OACase_MM_FileCirculationDAL instance. Lookups by creator, follow-up user or case ID first pack
 * the value into a one-entry search map and then reuse the map-taking method, so only the
 * map-based methods reach the DAL. Each synchronous operation also has a factory method that
 * builds a private task; the task's background step calls that same synchronous method. The
 * factories only construct tasks and never start them, so the caller must run the returned task.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_FileCirculationDAL;
import fenlatro.oep.entity.OACase_MM_FileCirculation;
import fenlatro.oep.entity.OACase_MM_FileCirculationDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_FileCirculationBLL extends BLLBase{
	/**
	 * One DAL per BLL instance, created with the object and never reassigned; every synchronous
	 * method below goes through it, and the async tasks reach it only through their bll reference.
	 */
	private final OACase_MM_FileCirculationDAL dal = new OACase_MM_FileCirculationDAL();

	/**
	 * Background task for the paged where-query; its generic arguments type the unused varargs as
	 * Object and the result as the paging object.
	 */
	private static class GetOACase_MM_FileCirculationPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>>> {
		/**
		 * Kept as an explicit field because the class is static and so has no implicit link to an
		 * enclosing instance.
		 */
		private OACase_MM_FileCirculationBLL bll = null;
		/**
		 * Stored by reference, not copied, so changes the caller makes to the map before the task
		 * runs are seen by the query.
		 */
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_FileCirculationPageListWhere_ResultCallbackTask(
				OACase_MM_FileCirculationBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>>>> handler) {
			// The handler is handed to the base class; this subclass never uses it again.
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> doInBackground(
				Object... params) {
			// Inputs come from the constructor fields rather than params, so everything must be
			// supplied at construction; a null bll gives a null result instead of an exception.
			if(bll != null)
				return bll.GetOACase_MM_FileCirculationPageListWhere(mpSearchParams, iPageIndex, iPageSize);
			else
				return null;
		}
	};

	/**
	 * Same pattern as the paged task, for a details lookup driven by a search map.
	 */
	private static class GetOACase_MM_FileCirculationDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_FileCirculationDetailsVirtual> {
		private OACase_MM_FileCirculationBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_FileCirculationDetails_ResultCallbackTask(
				OACase_MM_FileCirculationBLL bll, HashMap<String, Object> mpSearchParams, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_FileCirculationDetailsVirtual>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected OACase_MM_FileCirculationDetailsVirtual doInBackground(
				Object... params) {
			if(bll != null)
				return bll.GetOACase_MM_FileCirculationDetails(mpSearchParams);
			else
				return null;
		}
	};

	/**
	 * Approval task; the first generic argument types the varargs as record lists, but the body
	 * uses lsEntity from the constructor and ignores params.
	 */
	private static class AuditingOACase_MM_FileCirculation_ResultCallbackTask extends CustomAsyncResultCallbackTask<ArrayList<OACase_MM_FileCirculation>, Boolean> {
		private OACase_MM_FileCirculationBLL bll = null;
		private ArrayList<OACase_MM_FileCirculation> lsEntity;

		public AuditingOACase_MM_FileCirculation_ResultCallbackTask(
				OACase_MM_FileCirculationBLL bll, ArrayList<OACase_MM_FileCirculation> lsEntity, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(
				ArrayList<OACase_MM_FileCirculation>... params) {
			if(bll != null)
				return bll.AuditingOACase_MM_FileCirculation(lsEntity);
			else
				return null;
		}
	};

	/**
	 * Setting task whose result is the Pair from the synchronous setting call, passed on
	 * unchanged.
	 */
	private static class SettingOACase_MM_FileCirculation_ResultCallbackTask extends CustomAsyncResultCallbackTask<ArrayList<OACase_MM_FileCirculationDetailsVirtual>, Pair<Boolean, ArrayList<OACase_MM_FileCirculation>>> {
		private OACase_MM_FileCirculationBLL bll = null;
		private ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity;

		public SettingOACase_MM_FileCirculation_ResultCallbackTask(
				OACase_MM_FileCirculationBLL bll, ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsEntity, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_FileCirculation>>>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Pair<Boolean, ArrayList<OACase_MM_FileCirculation>> doInBackground(
				ArrayList<OACase_MM_FileCirculationDetailsVirtual>... params) {
			if(bll != null)
				return bll.SettingOACase_MM_FileCirculation(lsEntity);
			else
				return null;
		}
	};

	/**
	 * Removal task on the same pattern, returning the Boolean from the synchronous removal, or
	 * null when bll is null.
	 */
	private static class RemoveOACase_MM_FileCirculation_ResultCallbackTask extends CustomAsyncResultCallbackTask<ArrayList<OACase_MM_FileCirculation>, Boolean> {
		private OACase_MM_FileCirculationBLL bll = null;
		private ArrayList<OACase_MM_FileCirculation> lsEntity;

		public RemoveOACase_MM_FileCirculation_ResultCallbackTask(
				OACase_MM_FileCirculationBLL bll, ArrayList<OACase_MM_FileCirculation> lsEntity, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(
				ArrayList<OACase_MM_FileCirculation>... params) {
			if(bll != null)
				return bll.RemoveOACase_MM_FileCirculation(lsEntity);
			else
				return null;
		}
	};

	/**
	 * No setup is needed here because the field initializer already created the DAL.
	 */
	public OACase_MM_FileCirculationBLL()
	{
	}
	
	/**
	 * 分页获取OA文件会签列表；按创建人ID；分页参数
	 * 
	 * @param strCreatedBy
	 *            创建人ID
	 * @param iPageIndex
	 *            页码
	 * @param iPageSize
	 *            页大小
	 * @return PagingInfo:PageList：OA文件会签列表；TotalPageSize：总页数
	 */
	public PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> GetOACase_MM_FileCirculationPageListByCreatedBy(String strCreatedBy, int iPageIndex, int iPageSize) {
        // A fresh map per call means the filter holds only this key; for example, creator "u1"
        // becomes {"CreatedBy"="u1"} and goes to the where method with the same page index and
        // size.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("CreatedBy", strCreatedBy);

        return GetOACase_MM_FileCirculationPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 分页获取OA文件会签列表；按跟进人ID；分页参数
	 * 
	 * @param strFollowupUser
	 *            会签处理人ID
	 * @param iPageIndex
	 *            页码
	 * @param iPageSize
	 *            页大小
	 * @return PagingInfo:PageList：OA文件会签列表；TotalPageSize：总页数
	 */
	public PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> GetOACase_MM_FileCirculationPageListByFollowupUser(String strFollowupUser, int iPageIndex, int iPageSize) {
        // Same as the creator lookup but keyed "FollowupUser", so the two lookups differ only in
        // that key.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("FollowupUser", strFollowupUser);

        return GetOACase_MM_FileCirculationPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 分页获取OA文件会签列表；按where条件；分页参数
	 * 
	 * @param mpSearchParams
	 *            where条件
	 * @param iPageIndex
	 *            页码
	 * @param iPageSize
	 *            页大小
	 * @return PagingInfo:PageList：OA文件会签列表；TotalPageSize：总页数
	 */
	public PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> GetOACase_MM_FileCirculationPageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex,
			int iPageSize) {
		// Pure pass-through: page index and size reach the DAL unchanged, so their base and valid
		// range are whatever the DAL applies.
		return dal.GetOACase_MM_FileCirculationPageListWhere(mpSearchParams,
				iPageIndex, iPageSize);
	}

	/**
	 * 获取会签明细；按OA事务ID
	 * 
	 * @param strOACaseID
	 *            OA事务ID
	 * @return OA事务会签明细
	 */
	public OACase_MM_FileCirculationDetailsVirtual GetOACase_MM_FileCirculationDetails(String strOACaseID) {
        // A case ID becomes {"OACaseID"=id} and takes the map overload, so both details overloads
        // end in the same DAL call.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", strOACaseID);

        return GetOACase_MM_FileCirculationDetails(mpSearchParams);
	}

	/**
	 * 获取会签明细；按where条件
	 * 
	 * @param mpSearchParams
	 *            where条件
	 * @return OA事务会签明细
	 */
	public OACase_MM_FileCirculationDetailsVirtual GetOACase_MM_FileCirculationDetails(HashMap<String, Object> mpSearchParams){
		return dal.GetOACase_MM_FileCirculationDetails(mpSearchParams);
	}
	
	/**
	 * 审批：审批OA文件会签
	 * @param lsOACase_MM_FileCirculation
	 */
	public Boolean AuditingOACase_MM_FileCirculation(
			ArrayList<OACase_MM_FileCirculation> lsOACase_MM_FileCirculation) {
		// Whatever the DAL returns is passed back as is; there is no extra check of the list here.
		return dal.AuditingOACase_MM_FileCirculation(lsOACase_MM_FileCirculation);
	}

	/**
	 * 设置：设置OA文件会签
	 * @param lsOACase_MM_FileCirculation
	 */
	public Pair<Boolean, ArrayList<OACase_MM_FileCirculation>> SettingOACase_MM_FileCirculation(
			ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsOACase_MM_FileCirculation) {
		// The Pair from the DAL is returned untouched; the input holds details objects while the
		// Pair's list holds plain circulation records.
		return dal.SettingOACase_MM_FileCirculation(lsOACase_MM_FileCirculation);
	}

	/**
	 * 删除：删除OA文件会签
	 * @param lsOACase_MM_FileCirculation
	 */
	public Boolean RemoveOACase_MM_FileCirculation(
			ArrayList<OACase_MM_FileCirculation> lsOACase_MM_FileCirculation) {
		return dal.RemoveOACase_MM_FileCirculation(lsOACase_MM_FileCirculation);
	}

	/**
	 * 异步获取OA文件会签分页列表；按where条件；分页参数
	 * @param mpSearchParams where条件
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculationPageListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>>>> handler)
	{
		// Construction only: the returned task has not run yet, and the raw
		// CustomAsyncResultCallbackTask return type hides the generic result type from the caller.
		return new GetOACase_MM_FileCirculationPageListWhere_ResultCallbackTask(this,
				mpSearchParams, iPageIndex, iPageSize, handler);
	}

	/**
	 * 异步获取会签明细；按OA事务ID
	 * 
	 * @param strOACaseID
	 *            OA事务ID
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculationDetails_ResultCallbackTask(String strOACaseID, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_FileCirculationDetailsVirtual>> handler) {
        // Builds the same {"OACaseID"=id} filter as the synchronous overload, so sync and async
        // details lookups query identically.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", strOACaseID);

        return GetOACase_MM_FileCirculationDetails_ResultCallbackTask(mpSearchParams, handler);
	}

	/**
	 * 异步获取会签明细；按where条件
	 * 
	 * @param mpSearchParams
	 *            where条件
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculationDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams,
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_FileCirculationDetailsVirtual>> handler){
        return new GetOACase_MM_FileCirculationDetails_ResultCallbackTask(this, mpSearchParams, handler);
	}
	
	/**
	 * 异步审批：审批OA文件会签
	 * 
	 * @param lsOACase_MM_FileCirculation
	 *            可批阅的OA文件会签信息
	 */
	public CustomAsyncResultCallbackTask AuditingOACase_MM_FileCirculation_ResultCallbackTask(
			ArrayList<OACase_MM_FileCirculation> lsOACase_MM_FileCirculation, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
		// Returns an unstarted approval task bound to this BLL; the list is held by reference
		// until the task runs.
		return new AuditingOACase_MM_FileCirculation_ResultCallbackTask(this,
				lsOACase_MM_FileCirculation, handler);
	}

	/**
	 * 异步设置：设置OA文件会签
	 * 
	 * @param lsOACase_MM_FileCirculation
	 *            要设置的OA文件会签信息
	 */
	public CustomAsyncResultCallbackTask SettingOACase_MM_FileCirculation_ResultCallbackTask(
			ArrayList<OACase_MM_FileCirculationDetailsVirtual> lsOACase_MM_FileCirculation, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_FileCirculation>>>> handler) {
		// Returns an unstarted setting task; the handler receives the Pair type declared in its
		// signature.
		return new SettingOACase_MM_FileCirculation_ResultCallbackTask(this,
				lsOACase_MM_FileCirculation, handler);
	}

	/**
	 * 异步删除：删除OA文件会签
	 * 
	 * @param lsOACase_MM_FileCirculation
	 *            可删除的OA文件会签信息
	 */
	public CustomAsyncResultCallbackTask RemoveOACase_MM_FileCirculation_ResultCallbackTask(
			ArrayList<OACase_MM_FileCirculation> lsOACase_MM_FileCirculation, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
		// Returns an unstarted removal task; the list is held by reference, so edits before
		// execution change what is removed.
		return new RemoveOACase_MM_FileCirculation_ResultCallbackTask(this,
				lsOACase_MM_FileCirculation, handler);
	}
}
