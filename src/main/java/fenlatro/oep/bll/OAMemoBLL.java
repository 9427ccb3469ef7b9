/*
 * Wraps memo data access in the same two forms as the other BLL classes: synchronous methods
 * forwarding to an OAMemoDAL held per instance, and factories that return private static tasks
 * whose doInBackground calls those methods. Only the paged lookup has a String overload, which
 * fills a one-key map under CreatedBy; the detail lookup accepts only a prebuilt map. Save and
 * remove work on plain OAMemo lists, so the result of a save has the same element type as its
 * input. The tasks are returned unstarted, so running them is the caller's job.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OAMemoDAL;
import fenlatro.oep.entity.OAMemo;
import fenlatro.oep.entity.OAMemoVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OAMemoBLL extends BLLBase
{
	/**
	 * Shared by every synchronous call on this instance and by every task that calls back into it.
	 */
	private final OAMemoDAL dal = new OAMemoDAL();
	
	/**
	 * 获取分页列表
	 * 
	 * @param strCreatedBy 日程所属人
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @return PagingInfo<ArrayList<OAMemoVirtual>> 包含分页信息与检索数据
	 */
	public PagingInfo<ArrayList<OAMemoVirtual>> GetOAMemoPageListWhere(String strCreatedBy, int iPageIndex, int iPageSize)
	{
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();
		
		// A null owner is stored as a null value under CreatedBy rather than leaving the key out.
		mpSearchInfo.put("CreatedBy", strCreatedBy);
		
		return GetOAMemoPageListWhere(mpSearchInfo, iPageIndex, iPageSize);
	}
	
	/**
	 * 获取分页列表
	 * 
	 * @param mpSearchParams 检索参数
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @return PagingInfo<ArrayList<OAMemoVirtual>> 包含分页信息与检索数据
	 */
	public PagingInfo<ArrayList<OAMemoVirtual>> GetOAMemoPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize)
	{
		return dal.GetOAMemoPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * 获取单个对象
	 * 
	 * @param mpSearchParams 检索参数
	 * @return OAMemoVirtual 日程实体对象
	 */
	public OAMemoVirtual GetOAMemoDetail(HashMap<String, Object> mpSearchParams)
	{
		// No String overload exists for this lookup, so callers build the map themselves with
		// whatever keys the DAL expects.
		return dal.GetOAMemoDetail(mpSearchParams);
	}
	
	/**
	 * 保存日程实体数据
	 * 
	 * @param lsEntity 日程实体数据集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Pair<Boolean, ArrayList<OAMemo>> SettingOAMemo(ArrayList<OAMemo> lsEntity)
	{
		// The input and the returned list share the OAMemo type; the Boolean in the pair reports
		// the outcome, and callers check it before using the list.
		return dal.SettingOAMemo(lsEntity);
	}
	
	/**
	 * 从table中移除单个或多个日程实体
	 *  
	 * @param lsEntity 日程实体数据集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Boolean RemoveOAMemo(ArrayList<OAMemo> lsEntity)
	{
		return dal.RemoveOAMemo(lsEntity);
	}
	
	/**
	 * 获取分页列表
	 * 
	 * @param strCreatedBy 日程所属人
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @param handler 事件回调
	 * @return GetOAMemoPageListWhere_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAMemoPageListWhere_ResultCallbackTask(String strCreatedBy, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAMemoVirtual>>>> handler)
	{
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();
		
		// Built on the calling thread so the task receives a map with the key already in place.
		mpSearchInfo.put("CreatedBy", strCreatedBy);
		
		return GetOAMemoPageListWhere_ResultCallbackTask(mpSearchInfo, iPageIndex, iPageSize, handler);
	}

	/**
	 * 获取分页列表
	 * 
	 * @param mpSearchParams 检索参数
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @param handler 事件回调
	 * @return GetOAMemoPageListWhere_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAMemoPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAMemoVirtual>>>> handler)
	{
		// The task keeps a reference to this map, not a copy, so edits made before it runs change
		// the query.
		return new GetOAMemoPageListWhere_ResultCallbackTask(OAMemoBLL.this, mpSearchParams, iPageIndex, iPageSize, handler);
	}
	
	/**
	 * 获取单个对象
	 * 
	 * @param mpSearchParams 检索参数
	 * @param handler 事件回掉
	 * @return GetOAMemoDetail_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAMemoDetail_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAMemoVirtual>> handler)
	{
		return new GetOAMemoDetail_ResultCallbackTask(OAMemoBLL.this, mpSearchParams, handler);
	}
	
	/**
	 * 保存单个或多个日程数据
	 * 
	 * @param lsEntity 日程实体集
	 * @param handler 事件回掉
	 * @return SettingOAMemo_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask SettingOAMemo_ResultCallbackTask(ArrayList<OAMemo> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAMemo>>>> handler)
	{
		return new SettingOAMemo_ResultCallbackTask(OAMemoBLL.this, lsEntity, handler);
	}
	
	/**
	 * 从table中移除单个或多个日程实体
	 * 
	 * @param lsEntity 日程实体集
	 * @param handler 事件回掉
	 * @return RemoveOAMemo_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask RemoveOAMemo_ResultCallbackTask(ArrayList<OAMemo> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
	{
		return new RemoveOAMemo_ResultCallbackTask(OAMemoBLL.this, lsEntity, handler);
	}
	
	/**
	 * Static nested task that carries its BLL explicitly; the varargs passed to doInBackground are
	 * ignored, because every input comes from the constructor.
	 */
	private static class GetOAMemoPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OAMemoVirtual>>>
	{
		private OAMemoBLL bll=null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
		public GetOAMemoPageListWhere_ResultCallbackTask(OAMemoBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAMemoVirtual>>>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.mpSearchParams=mpSearchParams;
			this.iPageIndex=iPageIndex;
			this.iPageSize=iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OAMemoVirtual>> doInBackground(Object... dParams)
		{
			// Tasks made by the factories always get OAMemoBLL.this, so bll is non-null for them;
			// a null bll yields null instead of an exception.
			if(bll!=null)
				return bll.GetOAMemoPageListWhere(mpSearchParams, iPageIndex, iPageSize);
			else
				return null;
		}
	}
	
	/**
	 * Forwards the stored map to GetOAMemoDetail in the background, with the same null-BLL rule as
	 * the paged task.
	 */
	private static class GetOAMemoDetail_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OAMemoVirtual>
	{
		private OAMemoBLL bll=null;
		private HashMap<String, Object> mpSearchParams;
		
		public GetOAMemoDetail_ResultCallbackTask(OAMemoBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAMemoVirtual>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.mpSearchParams=mpSearchParams;
		}

		@Override
		protected OAMemoVirtual doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.GetOAMemoDetail(mpSearchParams);
			else
				return null;
		}
	}
	
	/**
	 * Runs SettingOAMemo on the stored list and returns the DAL's pair unchanged.
	 */
	private static class SettingOAMemo_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAMemo>>>
	{
		private OAMemoBLL bll=null;
		private ArrayList<OAMemo> lsEntity;
		
		public SettingOAMemo_ResultCallbackTask(OAMemoBLL bll, ArrayList<OAMemo> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAMemo>>>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Pair<Boolean, ArrayList<OAMemo>> doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.SettingOAMemo(lsEntity);
			else
				return null;
		}
	}	
	
	/**
	 * Runs RemoveOAMemo on the stored list; its Boolean result passes through as it is, or is null
	 * when no BLL was given.
	 */
	private static class RemoveOAMemo_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>
	{
		private OAMemoBLL bll=null;
		private ArrayList<OAMemo> lsEntity;
		
		public RemoveOAMemo_ResultCallbackTask(OAMemoBLL bll, ArrayList<OAMemo> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Boolean doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.RemoveOAMemo(lsEntity);
			else
				return null;
		}
	}
}
