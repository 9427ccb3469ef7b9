/*
 * Provides outbox queries and writes in two forms: direct calls that run on the calling thread,
 * and task objects that make the same call from doInBackground and pass the result to a callback.
 * The typed overloads turn their arguments into a HashMap of search keys and fall through to a map
 * overload. Only the map overload calls the OAOutboxDAL held in dal. Each private task stores its
 * inputs in fields when it is built, then calls the public synchronous method of the BLL that
 * built it. So the synchronous and async paths reach the same DAL method for each operation, and
 * the DAL results are returned unchanged.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OAOutboxDAL;
import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.enums.EmailSendStatus;

public class OAOutboxBLL extends BLLBase{
	//<editor-fold defaultstate="collapsed"  desc="类成员、构造函数">
	private final OAOutboxDAL dal;
	public OAOutboxBLL(){
		super();
		// The DAL is created once per BLL and the field is final, so every query and write through
		// this instance goes through this one DAL object, including those run by its tasks.
		dal = new OAOutboxDAL();
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="公共方法(OAOutboxVirtual)">
	public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(EmailSendStatus Status, String Sender,
			int iPageIndex, int iPageSize) {
		// Passing null for ExcludeStatus means no exclusion key is put into the map, so at most
		// Status filters the list.
		return GetOAOutboxPageListWhere(Status, null, Sender, iPageIndex, iPageSize);
	}
	public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(EmailSendStatus Status, EmailSendStatus ExcludeStatus,
			String Sender, int iPageIndex, int iPageSize) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// A status filter is added only when it is non-null, so a null Status leaves the "Status"
		// key out of the map entirely instead of mapping it to null. The DAL receives the enum's
		// value(), not the enum itself.
		if(Status!= null)
			mpSearchParams.put("Status", Status.value());
		if(ExcludeStatus!= null)
			mpSearchParams.put("ExcludeStatus", ExcludeStatus.value());
		// Unlike the status keys, "Sender" is always put, so a null sender still reaches the DAL
		// as a key that is present and mapped to null.
		mpSearchParams.put("Sender", Sender);
		return GetOAOutboxPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	/**
	 * Lower-level entry for callers that build their own map. Its keys must match the ones the
	 * typed overloads use, such as "Status", "ExcludeStatus" and "Sender". The map is passed on by
	 * reference, not copied.
	 */
	public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(HashMap<String, Object> mpSearchParams,
			int iPageIndex, int iPageSize) {
		return dal.GetOAOutboxPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="公共方法(OAOutboxDetailsVirtual)">
	public OAOutboxDetailsVirtual GetOAOutboxDetails(String strOAOutboxID) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// The ID is stored under the "OAOutboxID" key. A null ID is still put, as a key mapped to
		// null.
		mpSearchParams.put("OAOutboxID", strOAOutboxID);
		return GetOAOutboxDetails(mpSearchParams);
	}
	public OAOutboxDetailsVirtual GetOAOutboxDetails(HashMap<String, Object> mpSearchParams) {
		return dal.GetOAOutboxDetails(mpSearchParams);
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="公共方法(OAOutbox)">
	public Pair<Boolean, ArrayList<OAOutbox>> SettingOAOutbox(ArrayList<OAOutboxVirtual> lsOAOutbox) {
		// The write methods here do no validation or empty-list check of their own. A null or
		// empty list reaches the DAL as given, and the DAL's Pair or Boolean comes back unchanged.
		return dal.SettingOAOutbox(lsOAOutbox);
	}
	public Pair<Boolean, ArrayList<OAOutbox>> SettingOAOutboxDetails(ArrayList<OAOutboxDetailsVirtual> lsOAOutbox) {
		return dal.SettingOAOutboxDetails(lsOAOutbox);
	}
	public Boolean RemoveOAOutbox(ArrayList<OAOutbox> lsOAOutbox) {
		return dal.RemoveOAOutbox(lsOAOutbox);
	}
	public Boolean MarkDeletedOAOutbox(ArrayList<OAOutbox> lsEntity) {
		return dal.MarkDeletedOAOutbox(lsEntity);
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="异步方法">
	public CustomAsyncResultCallbackTask GetOAOutboxPageListWhere_ResultCallbackTask(EmailSendStatus Status, String Sender,
			int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAOutboxVirtual>>>> callback){
		// Mirrors the synchronous two-filter overload: ExcludeStatus is null, so the task's map
		// holds at most "Status" and "Sender".
		return GetOAOutboxPageListWhere_ResultCallbackTask(Status, null, Sender, iPageIndex, iPageSize, callback);
	}
	public CustomAsyncResultCallbackTask GetOAOutboxPageListWhere_ResultCallbackTask(EmailSendStatus Status,
			EmailSendStatus ExcludeStatus, String Sender,
			int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAOutboxVirtual>>>> callback){
		// The map is built on the calling thread with the same rules as the synchronous overload:
		// status keys only when non-null, and Sender always. Only later does the task read it,
		// from doInBackground.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		if(Status!= null)
			mpSearchParams.put("Status", Status.value());
		if(ExcludeStatus!= null)
			mpSearchParams.put("ExcludeStatus", ExcludeStatus.value());
		mpSearchParams.put("Sender", Sender);
		return GetOAOutboxPageListWhere_ResultCallbackTask(mpSearchParams, iPageIndex, iPageSize, callback);
	}
	public CustomAsyncResultCallbackTask GetOAOutboxPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams,
			int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAOutboxVirtual>>>> callback){
		// The task is only constructed and returned here, and this method does not call
		// doInBackground. The map reference is stored rather than copied, so any change the caller
		// makes to the map before the task runs is seen by the query.
		return new GetOAOutboxPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, callback);
	}
	public CustomAsyncResultCallbackTask GetOAOutboxDetails_ResultCallbackTask(String strOAOutboxID, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAOutboxDetailsVirtual>> callback){
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OAOutboxID", strOAOutboxID);
		return GetOAOutboxDetails_ResultCallbackTask(mpSearchParams, callback);
	}
	public CustomAsyncResultCallbackTask GetOAOutboxDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAOutboxDetailsVirtual>> callback){
		return new GetOAOutboxDetails_ResultCallbackTask(this, mpSearchParams, callback);
	}
	public CustomAsyncResultCallbackTask SettingOAOutbox_ResultCallbackTask(ArrayList<OAOutboxVirtual> lsOAOutbox, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAOutbox>>>> callback){
		return new SettingOAOutbox_ResultCallbackTask(this, lsOAOutbox, callback);
	}
	public CustomAsyncResultCallbackTask SettingOAOutboxDetails_ResultCallbackTask(ArrayList<OAOutboxDetailsVirtual> lsOAOutbox,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAOutbox>>>> callback){
		return new SettingOAOutboxDetails_ResultCallbackTask(this, lsOAOutbox, callback);
	}
	public CustomAsyncResultCallbackTask RemoveOAOutbox_ResultCallbackTask(ArrayList<OAOutbox> lsOAOutbox, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
		return new RemoveOAOutbox_ResultCallbackTask(this, lsOAOutbox, callback);
	}
	public CustomAsyncResultCallbackTask MarkDeletedOAOutbox_ResultCallbackTask(ArrayList<OAOutbox> lsEntity, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
		return new MarkDeletedOAOutbox_ResultCallbackTask(this, lsEntity, callback);
	}

	/**
	 * 根据条件获取OAOutbox信息。
	 */
	private static class GetOAOutboxPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OAOutboxVirtual>>>{
		/**
		 * The task is a static nested class, so it holds the BLL explicitly in this field. Every
		 * factory method above passes this, so the task reuses that BLL's DAL.
		 */
		private OAOutboxBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
		public GetOAOutboxPageListWhere_ResultCallbackTask(OAOutboxBLL bll, HashMap<String, Object> mpSearchParams,
				int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAOutboxVirtual>>>> callback){
			super(callback);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}
		
	    @Override 
	    protected PagingInfo<ArrayList<OAOutboxVirtual>>  doInBackground(Object... variables) {
	    	// With no BLL the task yields null as its result instead of throwing. Built through
	    	// the factory methods above, bll is never null.
	    	if(bll != null){
	    		return bll.GetOAOutboxPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	    	}
	    	return null;
	    }
	}
	/**
	 * 根据条件获取OAOutboxDetails信息。
	 */
	private static class GetOAOutboxDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OAOutboxDetailsVirtual>{
		private OAOutboxBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
		public GetOAOutboxDetails_ResultCallbackTask(OAOutboxBLL bll, HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAOutboxDetailsVirtual>> callback){
			super(callback);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}
		
	    @Override 
	    protected OAOutboxDetailsVirtual  doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.GetOAOutboxDetails(mpSearchParams);
	    	}
	    	return null;
	    }
	}
	/**
	 * 存储OAOutbox信息。
	 */
	private static class SettingOAOutbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAOutbox>>>{
		/**
		 * Holds the caller's list, not a copy, so items added or changed before the task runs are
		 * the ones saved.
		 */
		private OAOutboxBLL bll = null;
		private ArrayList<OAOutboxVirtual> lsEntity;
		
		public SettingOAOutbox_ResultCallbackTask(OAOutboxBLL bll, ArrayList<OAOutboxVirtual> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAOutbox>>>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Pair<Boolean, ArrayList<OAOutbox>>  doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.SettingOAOutbox(lsEntity);
	    	}
	    	return null;
	    }
	}	
	/**
	 * 存储OAOutboxDetails信息。
	 */
	private static class SettingOAOutboxDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAOutbox>>>{
		private OAOutboxBLL bll = null;
		private ArrayList<OAOutboxDetailsVirtual> lsEntity;
		
		public SettingOAOutboxDetails_ResultCallbackTask(OAOutboxBLL bll, ArrayList<OAOutboxDetailsVirtual> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAOutbox>>>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Pair<Boolean, ArrayList<OAOutbox>>  doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.SettingOAOutboxDetails(lsEntity);
	    	}
	    	return null;
	    }
	}	
	/**
	 * 删除指定条件下的OAOutbox。
	 * */
	private static class RemoveOAOutbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>{
		/**
		 * The Boolean result comes straight from the synchronous RemoveOAOutbox, or is null when
		 * bll is null. A callback must therefore handle three states: true, false and null.
		 */
		private OAOutboxBLL bll = null;
		private ArrayList<OAOutbox> lsEntity;
		
		public RemoveOAOutbox_ResultCallbackTask(OAOutboxBLL bll, ArrayList<OAOutbox> lsEntity, 
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Boolean doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.RemoveOAOutbox(lsEntity);
	    	}
	    	return null;
	    }
	}
	/**
	 * 删除指定条件下的OAOutbox（逻辑）。
	 * */
	private static class MarkDeletedOAOutbox_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>{
		private OAOutboxBLL bll = null;
		private ArrayList<OAOutbox> lsEntity;
		
		public MarkDeletedOAOutbox_ResultCallbackTask(OAOutboxBLL bll, ArrayList<OAOutbox> lsEntity, 
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Boolean doInBackground(Object... variables) {
	    	// Calls MarkDeletedOAOutbox rather than RemoveOAOutbox. The two take the same list
	    	// type, so which task is built decides which DAL method handles the entities.
	    	if(bll != null){
	    		return bll.MarkDeletedOAOutbox(lsEntity);
	    	}
	    	return null;
	    }
	}
	//</editor-fold>
}
