/*
 * Wraps inbox data access in two forms: synchronous methods that forward to one OAInboxDAL owned
 * by each instance, and factory methods that package the same calls into private static background
 * tasks. The String overloads build a one-entry search map and hand it to the map overload, so
 * both entry styles reach the DAL through a single method per operation. Each task keeps the BLL
 * and the arguments it was built with, and its doInBackground calls the matching synchronous
 * method. The factories only construct tasks; nothing here starts them, so the caller must.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OAInboxDAL;
import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OAInboxBLL extends BLLBase
{
	/**
	 * Created once per BLL instance and used by every synchronous call, including those made from
	 * tasks built by this instance, since each task calls back into these methods.
	 */
	private final OAInboxDAL dal = new OAInboxDAL();
	
	/**
	 * 获取分页列表
	 * 
	 * @param strReceiver 信息接收人
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @return PagingInfo<ArrayList<OAInboxVirtual>> 包含分页信息与检索数据
	 */
	public PagingInfo<ArrayList<OAInboxVirtual>> GetOAInboxPageListWhere(String strReceiver, int iPageIndex, int iPageSize)
	{
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();
		
		// The key string is the criterion the DAL receives; a null receiver is stored as a null
		// value under this key rather than being left out, since HashMap accepts null values.
		mpSearchInfo.put("Receiver", strReceiver);
		
		return GetOAInboxPageListWhere(mpSearchInfo, iPageIndex, iPageSize);
	}
	
	/**
	 * 获取分页列表
	 * 
	 * @param mpSearchParams 检索参数
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @return PagingInfo<ArrayList<OAInboxVirtual>> 包含分页信息与检索数据
	 */
	public PagingInfo<ArrayList<OAInboxVirtual>> GetOAInboxPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize)
	{
		// Page index and size get no checking or defaulting here; they reach the DAL unchanged.
		return dal.GetOAInboxPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}

	/**
	 * 获取单个对象
	 * 
	 * @param strOAInboxID 信息编号
	 * @return OAInboxDetailsVirtual 信息实体对象
	 */
	public OAInboxDetailsVirtual GetOAInboxDetails(String strOAInboxID)
	{
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();

		// Same one-key pattern as the paged lookup, keyed by inbox ID instead of receiver.
		mpSearchInfo.put("OAInboxID", strOAInboxID);

		return GetOAInboxDetails(mpSearchInfo);
	}

	/**
	 * 获取单个对象
	 * 
	 * @param mpSearchParams 检索参数
	 * @return OAInboxDetailsVirtual 信息实体对象
	 */
	public OAInboxDetailsVirtual GetOAInboxDetails(HashMap<String, Object> mpSearchParams)
	{
		return dal.GetOAInboxDetails(mpSearchParams);
	}
	
	/**
	 * 保存信息实体数据
	 * 
	 * @param lsEntity 信息实体数据集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Pair<Boolean, ArrayList<OAInbox>> SettingOAInbox(ArrayList<OAInboxVirtual> lsEntity)
	{
		// The pair comes back exactly as the DAL built it, so callers read its Boolean to learn
		// whether the save succeeded before using the list.
		return dal.SettingOAInbox(lsEntity);
	}
	
	/**
	 * 保存信息实体数据
	 * 
	 * @param lsEntity 信息实体数据集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Pair<Boolean, ArrayList<OAInbox>> SettingOAInboxDetails(ArrayList<OAInboxDetailsVirtual> lsEntity)
	{
		// Takes detail entities but yields the same Pair<Boolean, ArrayList<OAInbox>> shape as
		// SettingOAInbox, so one callback type serves both async save tasks.
		return dal.SettingOAInboxDetails(lsEntity);
	}
	
	/**
	 * 从table中移除单个或多个实体
	 *  
	 * @param lsEntity 信息实体数据集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Boolean RemoveOAInbox(ArrayList<OAInbox> lsEntity)
	{
		// Shares its signature with MarkDeletedOAInbox, so swapping one for the other still
		// compiles; only the DAL method called differs.
		return dal.RemoveOAInbox(lsEntity);
	}
	
	/**
	 * 将信息实体标为无效
	 * 
	 * @param lsEntity 信息实体集
	 * @return false:操作发生错误 true:操作成功
	 */
	public Boolean MarkDeletedOAInbox(ArrayList<OAInbox> lsEntity)
	{
		return dal.MarkDeletedOAInbox(lsEntity);
	}
	
	/**
	 * 获取分页列表
	 * 
	 * @param strReceiver 信息接收人
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @param handler 事件回掉
	 * @return GetOAInboxPageListWhere_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAInboxPageListWhere_ResultCallbackTask(String strReceiver, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAInboxVirtual>>>> handler)
	{
		// The map is filled here on the calling thread, so the task later finds the Receiver key
		// already set.
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();

		mpSearchInfo.put("Receiver", strReceiver);

		return GetOAInboxPageListWhere_ResultCallbackTask(mpSearchInfo, iPageIndex, iPageSize, handler);
	}

	/**
	 * 获取分页列表
	 * 
	 * @param mpSearchParams  检索参数
	 * @param iPageIndex 页索引
	 * @param iPageSize 页大小
	 * @param handler 事件回调
	 * @return GetOAInboxPageListWhere_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAInboxPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAInboxVirtual>>>> handler)
	{
		// Passing OAInboxBLL.this makes the task use this instance and its DAL; the map is stored
		// by reference, so changes to it before the task runs reach the query.
		return new GetOAInboxPageListWhere_ResultCallbackTask(OAInboxBLL.this, mpSearchParams, iPageIndex, iPageSize, handler);
	}

	/**
	 * 获取单个对象
	 * 
	 * @param strOAInboxID 信息编号
	 * @param handler 事件回掉
	 * @return GetOAInboxDetails_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAInboxDetails_ResultCallbackTask(String strOAInboxID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAInboxDetailsVirtual>> handler)
	{
		HashMap<String, Object> mpSearchInfo = new HashMap<String, Object>();

		mpSearchInfo.put("OAInboxID", strOAInboxID);

		return GetOAInboxDetails_ResultCallbackTask(mpSearchInfo, handler);
	}

	/**
	 * 获取单个对象
	 * 
	 * @param mpSearchParams 检索参数
	 * @param handler 事件回掉
	 * @return GetOAInboxDetails_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask GetOAInboxDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAInboxDetailsVirtual>> handler)
	{
		// Like the paged factory, this returns an unstarted task that holds the caller's map by
		// reference.
		return new GetOAInboxDetails_ResultCallbackTask(OAInboxBLL.this, mpSearchParams, handler);
	}
	
	/**
	 * 保存单个或多个数据
	 * 
	 * @param lsEntity 信息实体集
	 * @param handler 事件回掉
	 * @return SettingOAInbox_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask SettingOAInbox_ResultCallbackTask(ArrayList<OAInboxVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAInbox>>>> handler)
	{
		return new SettingOAInbox_ResultCallbackTask(OAInboxBLL.this, lsEntity, handler);
	}
	
	/**
	 * 保存单个或多个数据
	 * 
	 * @param lsEntity 信息实体集
	 * @param handler 事件回掉
	 * @return SettingOAInboxDetails_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask SettingOAInboxDetails_ResultCallbackTask(ArrayList<OAInboxDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAInbox>>>> handler)
	{
		return new SettingOAInboxDetails_ResultCallbackTask(OAInboxBLL.this, lsEntity, handler);
	}
	
	/**
	 * 从table中移除单个或多个实体
	 * 
	 * @param lsEntity 信息实体集
	 * @param handler 事件回掉
	 * @return RemoveOAInbox_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask RemoveOAInbox_ResultCallbackTask(ArrayList<OAInbox> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
	{
		return new RemoveOAInbox_ResultCallbackTask(OAInboxBLL.this, lsEntity, handler);
	}
	
	/**
	 * 将实体标为无效
	 * 
	 * @param lsEntity 信息实体集
	 * @param handler 事件回掉
	 * @return MarkDeletedOAInbox_ResultCallbackTask异步任务
	 */
	public CustomAsyncResultCallbackTask MarkDeletedOAInbox_ResultCallbackTask(ArrayList<OAInbox> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
	{
		return new MarkDeletedOAInbox_ResultCallbackTask(OAInboxBLL.this, lsEntity, handler);
	}
	
	/**
	 * Static, so it holds no hidden outer reference; the BLL travels in an explicit field instead.
	 * Its varargs are ignored, because all input comes from the constructor.
	 */
	private static class GetOAInboxPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OAInboxVirtual>>>
	{
		private OAInboxBLL bll=null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
		public GetOAInboxPageListWhere_ResultCallbackTask(OAInboxBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAInboxVirtual>>>> handler)
		{
			// The handler goes to the base class; this subclass never uses it again.
			super(handler);
			
			this.bll=bll;
			this.mpSearchParams=mpSearchParams;
			this.iPageIndex=iPageIndex;
			this.iPageSize=iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OAInboxVirtual>> doInBackground(Object... dParams)
		{
			// Every factory above passes OAInboxBLL.this, so bll is non-null for tasks they
			// create; a null bll yields a null result instead of an exception.
			if(bll!=null)
				return bll.GetOAInboxPageListWhere(mpSearchParams, iPageIndex, iPageSize);
			else
				return null;
		}
	}
	
	/**
	 * Same shape as the paged task, but it stores only the search map and forwards it to
	 * GetOAInboxDetails.
	 */
	private static class GetOAInboxDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OAInboxDetailsVirtual>
	{
		private OAInboxBLL bll=null;
		private HashMap<String, Object> mpSearchParams;
		
		public GetOAInboxDetails_ResultCallbackTask(OAInboxBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAInboxDetailsVirtual>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.mpSearchParams=mpSearchParams;
		}

		@Override
		protected OAInboxDetailsVirtual doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.GetOAInboxDetails(mpSearchParams);
			else
				return null;
		}
	}
	
	/**
	 * Carries the list of virtual entities to SettingOAInbox; its result pair is the one the DAL
	 * produced.
	 */
	private static class SettingOAInbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAInbox>>>
	{
		private OAInboxBLL bll=null;
		private ArrayList<OAInboxVirtual> lsEntity;
		
		public SettingOAInbox_ResultCallbackTask(OAInboxBLL bll, ArrayList<OAInboxVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAInbox>>>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Pair<Boolean, ArrayList<OAInbox>> doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.SettingOAInbox(lsEntity);
			else
				return null;
		}
	}	
	
	/**
	 * Mirrors the save task above but calls SettingOAInboxDetails, so its input type is the
	 * details entity while its result type stays the same.
	 */
	private static class SettingOAInboxDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAInbox>>>
	{
		private OAInboxBLL bll=null;
		private ArrayList<OAInboxDetailsVirtual> lsEntity;
		
		public SettingOAInboxDetails_ResultCallbackTask(OAInboxBLL bll, ArrayList<OAInboxDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAInbox>>>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Pair<Boolean, ArrayList<OAInbox>> doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.SettingOAInboxDetails(lsEntity);
			else
				return null;
		}
	}
	
	/**
	 * Runs the remove operation; the same null-result rule applies when no BLL was given.
	 */
	private static class RemoveOAInbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>
	{
		private OAInboxBLL bll=null;
		private ArrayList<OAInbox> lsEntity;
		
		public RemoveOAInbox_ResultCallbackTask(OAInboxBLL bll, ArrayList<OAInbox> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Boolean doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.RemoveOAInbox(lsEntity);
			else
				return null;
		}
	}
	
	/**
	 * Identical in shape to the remove task; only the forwarded call differs, so the result type
	 * alone cannot tell a caller which operation ran.
	 */
	private static class MarkDeletedOAInbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>
	{
		private OAInboxBLL bll=null;
		private ArrayList<OAInbox> lsEntity;
		
		public MarkDeletedOAInbox_ResultCallbackTask(OAInboxBLL bll, ArrayList<OAInbox> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler)
		{
			super(handler);
			
			this.bll=bll;
			this.lsEntity=lsEntity;
		}
		
		@Override
		protected Boolean doInBackground(Object... dParams)
		{
			if(bll!=null)
				return bll.MarkDeletedOAInbox(lsEntity);
			else
				return null;
		}
	}
}
