package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.StdSmsSendDAL;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdSmsSend;
import fenlatro.oep.entity.StdSmsSendVirtual;
import fenlatro.oep.entity.enums.SmsSendStatus;

/**
 * 短信消息
 */
public class StdSmsSendBLL extends BLLBase {
	/**
	 * DAL层对象
	 */
	private final StdSmsSendDAL dal = new StdSmsSendDAL();
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件
	 * @param eSmsSendStatus 消息状态
	 * @param strSender 发送人编号或姓名
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @return 消息分发状态详细 列表
	 */
	public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(SmsSendStatus eSmsSendStatus, String strSender, int iPageIndex, int iPageSize) {
		// Passing null as the exclude status means no "ExcludeStatus" key is added. The query then
		// filters by status and sender only.
		return GetGroupSmsSendPageListWhere(eSmsSendStatus, null, strSender, iPageIndex, iPageSize);
	}
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件
	 * @param eSmsSendStatus 消息状态
	 * @param eExcludeSmsSendStatus 过滤的消息状态
	 * @param strSender 发送人编号或姓名
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @return 消息分发状态详细 列表
	 */
	public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(SmsSendStatus eSmsSendStatus, SmsSendStatus eExcludeSmsSendStatus, String strSender, int iPageIndex, int iPageSize){
		// Each call builds a fresh map, so no filter from one query can leak into the next. Keys
		// are placed only for the filters that were given.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// A null status leaves the "Status" key out of the map altogether, rather than storing
		// null under it. That way the status filter is simply not sent.
		if (eSmsSendStatus != null) {
			mpSearchParams.put("Status", eSmsSendStatus.value());
		}
		if (eExcludeSmsSendStatus != null) {
			mpSearchParams.put("ExcludeStatus", eExcludeSmsSendStatus.value());
		}
		// Unlike the status keys, "Sender" is always put, even when strSender is null. A mapping
		// of "Sender" to null therefore reaches the DAL, and how it treats that is up to the DAL.
		mpSearchParams.put("Sender", strSender);
		
		// All the typed overloads end here, so the map keys "Status", "ExcludeStatus" and "Sender"
		// are the contract with the DAL. Renaming one breaks the filter without any compile error.
		return GetGroupSmsSendPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件
	 * @param mpSearchParams 过滤条件
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @return 消息分发状态详细 列表
	 */
	public PagingInfo<ArrayList<StdSmsSendVirtual>> GetGroupSmsSendPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize){
		// The map and paging values are handed on unchanged. Page numbering and size limits are
		// not checked at this layer.
		return dal.GetGroupSmsSendPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件
	 * @param strGroupID 组ID
	 * @param strSender 发送人编号或姓名
	 * @return 消息分发状态详细 列表
	 */
	public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(String strGroupID, String strSender){
		// This leaves both status filters unset. The query then matches on group ID and sender
		// only.
		return GetSmsSendAllListWhere(strGroupID, null, null, strSender);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件
	 * @param strGroupID 组ID
	 * @param eSmsSendStatus 消息状态
	 * @param eExcludeSmsSendStatus 过滤的消息状态
	 * @param strSender 发送人编号或姓名
	 * @return 消息分发状态详细 列表
	 */
	public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(String strGroupID, SmsSendStatus eSmsSendStatus, SmsSendStatus eExcludeSmsSendStatus, String strSender){
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// "GroupID" is always put, even when strGroupID is null, just as "Sender" is. The DAL
		// therefore always receives both keys.
		mpSearchParams.put("GroupID", strGroupID);
		if (eSmsSendStatus != null) {
			mpSearchParams.put("Status", eSmsSendStatus.value());
		}
		if (eExcludeSmsSendStatus != null) {
			mpSearchParams.put("ExcludeStatus", eExcludeSmsSendStatus.value());
		}
		mpSearchParams.put("Sender", strSender);
		
		// These keys must match the ones the DAL reads. "GroupID" is added here on top of the keys
		// used by the paged query.
		return GetSmsSendAllListWhere(mpSearchParams);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件
	 * @param mpSearchParams 过滤条件
	 * @return 消息分发状态详细 列表
	 */
	public ArrayList<StdSmsSendVirtual> GetSmsSendAllListWhere(HashMap<String, Object> mpSearchParams){		
		return dal.GetSmsSendAllListWhere(mpSearchParams);
	}
	
	/**
	 * 将短信发送群组中的消息进行分发到各自的目录
	 * @param lsStdSmsSendVirtual 分发项目的群组消息列表
	 * @return 成功失败及群组消息发送人每个人的数据处理对象
	 */
	public Pair<Boolean, ArrayList<StdSmsSend>> SettingSmsSend(ArrayList<StdSmsSendVirtual> lsStdSmsSendVirtual){
		// The Boolean in the Pair reports success. The list holds the per-recipient StdSmsSend
		// records built from the group messages.
		return dal.SettingSmsSend(lsStdSmsSendVirtual);
	}
	
	/**
	 * 真实对话短信删除
	 * @param lsEntity 消息发送人
	 * @return 成功失败
	 */
	public Boolean RemoveSmsSend(ArrayList<StdSmsSend> lsEntity) {
		// Physical delete, as opposed to MarkDeletedSmsSend, which only flags the records. Callers
		// must choose the right one of the two.
		return dal.RemoveSmsSend(lsEntity);
	}
	
	/**
	 * 逻辑对话短信删除
	 * @param lsEntity 消息发送人
	 * @return 成功失败
	 */
	public Boolean MarkDeletedSmsSend(ArrayList<StdSmsSend> lsEntity) {
		return dal.MarkDeletedSmsSend(lsEntity);
	}
	
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件[异步模式]
	 * @param eSmsSendStatus 消息状态
	 * @param strSender 发送人编号或姓名
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @param callbackEventHandler 回调句柄
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetGroupSmsSendPageListWhere_ResultCallbackTask(SmsSendStatus eSmsSendStatus, String strSender, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<StdSmsSendVirtual>>>> callbackEventHandler){
		// Null exclude status, the same defaulting as the synchronous overload.
		return GetGroupSmsSendPageListWhere_ResultCallbackTask(eSmsSendStatus, null, strSender, iPageIndex, iPageSize, callbackEventHandler);
	}
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件[异步模式]
	 * @param eSmsSendStatus 消息状态
	 * @param eExcludeSmsSendStatus 过滤的消息状态
	 * @param strSender 发送人编号或姓名
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @param callbackEventHandler 回调句柄
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetGroupSmsSendPageListWhere_ResultCallbackTask(SmsSendStatus eSmsSendStatus, SmsSendStatus eExcludeSmsSendStatus, String strSender, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<StdSmsSendVirtual>>>> callbackEventHandler){
		// This duplicates the key-building of the synchronous overload. Keep the two in step, or
		// the async and sync queries will filter differently.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		if (eSmsSendStatus != null) {
			mpSearchParams.put("Status", eSmsSendStatus.value());
		}
		if (eExcludeSmsSendStatus != null) {
			mpSearchParams.put("ExcludeStatus", eExcludeSmsSendStatus.value());
		}
		mpSearchParams.put("Sender", strSender);
		
		return GetGroupSmsSendPageListWhere_ResultCallbackTask(mpSearchParams, iPageIndex, iPageSize, callbackEventHandler);
	}
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件[异步模式]
	 * @param mpSearchParams 过滤条件
	 * @param iPageIndex 页码
	 * @param iPageSize 页大小
	 * @param callbackEventHandler 回调句柄
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetGroupSmsSendPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<StdSmsSendVirtual>>>> callbackEventHandler){
		// This only constructs the task; nothing runs here. The caller must start the returned
		// task for the query to happen.
		return new GetGroupSmsSendPageListWhere_ResultCallbackTask (this, mpSearchParams, iPageIndex, iPageSize, callbackEventHandler);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件[异步模式]
	 * @param strGroupID 组ID
	 * @param strSender 发送人编号或姓名
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetSmsSendAllListWhere_ResultCallbackTask(String strGroupID, String strSender, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSmsSendVirtual>>> callbackEventHandler){
		// Both status filters are left unset, the same as the synchronous overload.
		return GetSmsSendAllListWhere_ResultCallbackTask(strGroupID, null, null, strSender, callbackEventHandler);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件[异步模式]
	 * @param strGroupID 组ID
	 * @param eSmsSendStatus 消息状态
	 * @param eExcludeSmsSendStatus 过滤的消息状态
	 * @param strSender 发送人编号或姓名
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetSmsSendAllListWhere_ResultCallbackTask(String strGroupID, SmsSendStatus eSmsSendStatus, SmsSendStatus eExcludeSmsSendStatus, String strSender, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSmsSendVirtual>>> callbackEventHandler){
		// This mirrors the synchronous GetSmsSendAllListWhere map. "GroupID" and "Sender" are
		// always present.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("GroupID", strGroupID);
		if (eSmsSendStatus != null) {
			mpSearchParams.put("Status", eSmsSendStatus.value());
		}
		if (eExcludeSmsSendStatus != null) {
			mpSearchParams.put("ExcludeStatus", eExcludeSmsSendStatus.value());
		}
		mpSearchParams.put("Sender", strSender);
		
		return GetSmsSendAllListWhere_ResultCallbackTask(mpSearchParams, callbackEventHandler);
	}
	
	/**
	 * 获取短信分组列表，带过滤条件[异步模式]
	 * @param mpSearchParams 过滤条件
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetSmsSendAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSmsSendVirtual>>> callbackEventHandler){		
		// The returned task has not started yet. The caller is responsible for running it.
		return new GetSmsSendAllListWhere_ResultCallbackTask (this, mpSearchParams, callbackEventHandler);
	}
	
	/**
	 * 将短信发送群组中的消息进行分发到各自的目录[异步模式]
	 * @param lsStdSmsSendVirtual 分发项目的群组消息列表
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask SettingSmsSend_ResultCallbackTask(ArrayList<StdSmsSendVirtual> lsStdSmsSendVirtual, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<StdSmsSend>>>> callbackEventHandler){
		// Holds a reference to the caller's list until the task runs. Changing that list before
		// then changes what gets distributed.
		return new SettingSmsSend_ResultCallbackTask(this, lsStdSmsSendVirtual, callbackEventHandler);
	}
	
	/**
	 * 真实对话短信删除[异步模式]
	 * @param lsEntity 消息发送人
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask RemoveSmsSend_ResultCallbackTask(ArrayList<StdSmsSend> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEventHandler) {
		// Physical delete, run on the task. The list reference is kept, not copied.
		return new RemoveSmsSend_ResultCallbackTask(this, lsEntity, callbackEventHandler);
	}
	
	/**
	 * 逻辑对话短信删除[异步模式]
	 * @param lsEntity 消息发送人
	 * @param callbackEventHandler 回调函数
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask MarkDeletedSmsSend_ResultCallbackTask(ArrayList<StdSmsSend> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEventHandler) {
		// Logical delete, run on the task. The list reference is kept, not copied.
		return new MarkDeletedSmsSend_ResultCallbackTask(this, lsEntity, callbackEventHandler);
	}
	
	//region 内部类
	
	/**
	 * 分页获取短信发送分组列表，带过滤条件[异步模式]
	 */
	private static class GetGroupSmsSendPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<StdSmsSendVirtual>>> {
		private StdSmsSendBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSmsSendBLL 业务业务处理对象
		 * @param mpSearchParams 过滤条件
		 * @param iPageIndex 页码
		 * @param iPageSize 页大小
		 * @param callbackEventHandler 回调函数
		 */
		public GetGroupSmsSendPageListWhere_ResultCallbackTask(StdSmsSendBLL bllStdSmsSendBLL, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<StdSmsSendVirtual>>>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSmsSendBLL;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}
		
		@Override
		protected PagingInfo<ArrayList<StdSmsSendVirtual>> doInBackground(Object... params){
			// A null BLL yields a null result instead of an exception. The callback must therefore
			// handle null.
			if (this.bll != null) {
				// This calls the synchronous path, so the DAL work runs on the task's background
				// thread, not the caller's thread.
				return this.bll.GetGroupSmsSendPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
			}
			return null;
		}
	}
	
	/**
	 * 获取短信分组列表，带过滤条件[异步模式]
	 */
	private static class GetSmsSendAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<StdSmsSendVirtual>> {
		private StdSmsSendBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSmsSendBLL 业务业务处理对象
		 * @param mpSearchParams 过滤条件
		 * @param callbackEventHandler 回调函数
		 */
		public GetSmsSendAllListWhere_ResultCallbackTask(StdSmsSendBLL bllStdSmsSendBLL, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSmsSendVirtual>>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSmsSendBLL;
			this.mpSearchParams = mpSearchParams;
		}
		
		@Override
		protected ArrayList<StdSmsSendVirtual> doInBackground(Object... params){
			// A null BLL gives a null list to the callback. That null is not the same as an empty
			// result.
			if (this.bll != null) {
				return this.bll.GetSmsSendAllListWhere(this.mpSearchParams);
			}
			return null;
		}
	}
	
	/**
	 * 将短信发送群组中的消息进行分发到各自的目录[异步模式]
	 */
	private static class SettingSmsSend_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<StdSmsSend>>> {
		private StdSmsSendBLL bll = null;
		private ArrayList<StdSmsSendVirtual> lsEntity;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSmsSendBLL 业务业务处理对象
		 * @param lsEntity 分发项目的群组消息列表
		 * @param callbackEventHandler 回调函数
		 */
		public SettingSmsSend_ResultCallbackTask(StdSmsSendBLL bllStdSmsSendBLL, ArrayList<StdSmsSendVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<StdSmsSend>>>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSmsSendBLL;
			this.lsEntity = lsEntity;
		}
		
		@Override
		protected Pair<Boolean, ArrayList<StdSmsSend>> doInBackground(Object... params){
			// A null BLL gives a null Pair, not a Pair whose Boolean is false. Callers must
			// null-check before reading the Pair.
			if (this.bll != null) {
				return this.bll.SettingSmsSend(this.lsEntity);
			}
			return null;
		}
	}
	
	/**
	 * 真实对话短信删除[异步模式]
	 */
	private static class RemoveSmsSend_ResultCallbackTask  extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private StdSmsSendBLL bll = null;
		private ArrayList<StdSmsSend> lsEntity;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSmsSendBLL 业务业务处理对象
		 * @param lsEntity 要删除的消息对象
		 * @param callbackEventHandler 回调函数
		 */
		public RemoveSmsSend_ResultCallbackTask(StdSmsSendBLL bllStdSmsSendBLL, ArrayList<StdSmsSend> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSmsSendBLL;
			this.lsEntity = lsEntity;
		}
		
		@Override
		protected Boolean doInBackground(Object... params){
			// A null BLL gives a null Boolean. Unboxing it directly in the callback would throw.
			if (this.bll != null) {
				return this.bll.RemoveSmsSend(this.lsEntity);
			}
			return null;
		}
	}
	
	/**
	 * 逻辑对话短信删除[异步模式]
	 */
	private static class MarkDeletedSmsSend_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private StdSmsSendBLL bll = null;
		private ArrayList<StdSmsSend> lsEntity;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSmsSendBLL 业务业务处理对象
		 * @param lsEntity 要删除的消息对象
		 * @param callbackEventHandler 回调函数
		 */
		public MarkDeletedSmsSend_ResultCallbackTask(StdSmsSendBLL bllStdSmsSendBLL, ArrayList<StdSmsSend> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSmsSendBLL;
			this.lsEntity = lsEntity;
		}
		
		@Override
		protected Boolean doInBackground(Object... params){
			// A null BLL gives a null Boolean, the same caution as RemoveSmsSend.
			if (this.bll != null) {
				return this.bll.MarkDeletedSmsSend(this.lsEntity);
			}
			return null;
		}
	}
	//endregion
}
