/*
 * Business-layer access to OA file circulation history, forwarding every query to one
 * OACase_MM_FileCirculation_HisDAL. There are two query forms, paged and unpaged, each taking a
 * search map, plus an overload that builds the map from a case ID and follow-up user for the paged
 * form. Each form has a factory returning a private static task that calls the matching
 * synchronous method in the background and is given the caller's handler. The factories only
 * construct tasks and do not start them.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_FileCirculation_HisDAL;
import fenlatro.oep.entity.OACase_MM_FileCirculation_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_FileCirculation_HisBLL extends BLLBase{
	/**
	 * Created with the BLL and never reassigned; all queries, sync or async, reach the data layer
	 * only through it.
	 */
	final private OACase_MM_FileCirculation_HisDAL dal = new OACase_MM_FileCirculation_HisDAL();

	/**异步获取OA文件会签历史分页列表；按where条件；分页参数；
	 * @param mpSearchParams where条件
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>>>> handler)
	{
		// Returns an unstarted task bound to this BLL; the caller's map is stored by reference, so
		// edits made before execution affect the query.
		return new GetOACase_MM_FileCirculation_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, handler);
	}

	/**
	 * Static nested class with an explicit bll field in place of an implicit outer-instance
	 * reference.
	 */
	private static class GetOACase_MM_FileCirculation_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>>> {
		private OACase_MM_FileCirculation_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_FileCirculation_HisPageListWhere_ResultCallbackTask(OACase_MM_FileCirculation_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>>>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> doInBackground(Object... params) {
			// Ignores the varargs and uses the constructor fields; yields null when no BLL was
			// supplied.
			if(bll != null)
				return bll.GetOACase_MM_FileCirculation_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
			else
				return null;
		}
	};

	/**
	 * 按OA事务ID获取OA文件会签历史列表（分页）
	 * @param strOACaseID            OA事务ID
	 * @param strFollowupUser           会签处理人ID
	 * @param iPageIndex             当前页
	 * @param iPageSize              页大小
	 */
	public PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> GetOACase_MM_FileCirculation_HisPageListWhere(String strOACaseID,
			String strFollowupUser, int iPageIndex, int iPageSize) {
        // Both keys are always put, even for a null argument, since HashMap accepts null values;
        // how a null filter is handled is left to the DAL. For example, ("c1", "u2") becomes
        // {"OACaseID"="c1", "FollowupUser"="u2"}.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", strOACaseID);

        mpSearchParams.put("FollowupUser", strFollowupUser);

        return GetOACase_MM_FileCirculation_HisPageListWhere(mpSearchParams,
        		iPageIndex, iPageSize);
	}

	/**
	 * 获取OA文件会签历史列表；按where条件；分页参数
	 * @param mpSearchParams where条件
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 */
	public PagingInfo<ArrayList<OACase_MM_FileCirculation_HisVirtual>> GetOACase_MM_FileCirculation_HisPageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex,
			int iPageSize) {

		// Paging values are forwarded unchanged; any range handling belongs to the DAL.
		return dal.GetOACase_MM_FileCirculation_HisPageListWhere(
				mpSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * 按where条件获取所有OA文件会签历史列表
	 * @param mpSearchParams where条件
	 */
	public ArrayList<OACase_MM_FileCirculation_HisVirtual> GetOACase_MM_FileCirculation_HisAllListWhere(
			HashMap<String, Object> mpSearchParams) {

		// Unpaged form: the whole matching list comes back from the DAL in a single call.
		return dal.GetOACase_MM_FileCirculation_HisAllListWhere(
				mpSearchParams);
	}	

	/**异步获取所有OA文件会签历史列表；按where条件；
	 * @param mpSearchParams where条件
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, 
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_FileCirculation_HisVirtual>>> handler) {
		// Construction-only factory, like the paged one but without paging arguments.
		return new GetOACase_MM_FileCirculation_HisAllListWhere_ResultCallbackTask(this, mpSearchParams, handler);
	}

	private static class GetOACase_MM_FileCirculation_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_FileCirculation_HisVirtual>> {
		private OACase_MM_FileCirculation_HisBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_FileCirculation_HisAllListWhere_ResultCallbackTask(OACase_MM_FileCirculation_HisBLL bll, HashMap<String, Object> mpSearchParams, 
                ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_FileCirculation_HisVirtual>>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected ArrayList<OACase_MM_FileCirculation_HisVirtual> doInBackground(Object... params) {
			// Same null-bll rule as the paged task, so a missing BLL gives a null list rather than
			// an exception.
			if(bll != null)
				return bll.GetOACase_MM_FileCirculation_HisAllListWhere(mpSearchParams);
			else
				return null;
		}
	};
}
