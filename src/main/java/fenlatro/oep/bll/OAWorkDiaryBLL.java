/*
 * Provides work-diary paged queries, detail lookup, saves and removals, each as a direct call and
 * as a callback task. The typed paging overload builds a search map from the creator and a date
 * range, turning both Date values into text with CommonConvertor. It then defers to the map
 * overload, which calls the OAWorkDiaryDAL owned by this instance. Each private task stores its
 * inputs and calls the matching synchronous method on the BLL that created it from doInBackground,
 * so both paths reach the same DAL calls.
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
import fenlatro.oep.dal.OAWorkDiaryDAL;
import fenlatro.oep.entity.OAWorkDiary;
import fenlatro.oep.entity.OAWorkDiaryVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OAWorkDiaryBLL extends BLLBase{
	//<editor-fold defaultstate="collapsed"  desc="类成员、构造函数">
	private final OAWorkDiaryDAL dal;	
	public OAWorkDiaryBLL(){
		super();
		// One DAL per BLL instance, final, and shared by every task this BLL creates.
		dal = new OAWorkDiaryDAL();	
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="公共方法">
	public PagingInfo<ArrayList<OAWorkDiaryVirtual>> GetOAWorkDiaryPageListWhere(String strCreatedBy, Date dfWorkDateBegin, Date dfWorkDateEnd,
			int iPageIndex, int iPageSize) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		// All three keys are always put, even when an argument is null. Unlike the outbox status
		// filters, this overload cannot leave a key out of the map.
		mpSearchParams.put("CreatedBy", strCreatedBy);
		// The dates reach the DAL as text, not Date objects, formatted to the second with a
		// 24-hour hour field, so each end of the range keeps its time of day. What the map holds
		// for a null Date depends on what CommonConvertor returns for it.
		mpSearchParams.put("WorkDateBegin", CommonConvertor.DateTimeToString(dfWorkDateBegin, "yyyy-MM-dd HH:mm:ss"));
		mpSearchParams.put("WorkDateEnd", CommonConvertor.DateTimeToString(dfWorkDateEnd, "yyyy-MM-dd HH:mm:ss"));
		
		return GetOAWorkDiaryPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	public PagingInfo<ArrayList<OAWorkDiaryVirtual>> GetOAWorkDiaryPageListWhere(HashMap<String, Object> mpSearchParams,
			int iPageIndex, int iPageSize) {
		return dal.GetOAWorkDiaryPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	}
	/**
	 * Only a map overload exists, so callers must supply the lookup keys themselves. This method
	 * adds none.
	 */
	public OAWorkDiaryVirtual GetOAWorkDiaryDetail(HashMap<String, Object> mpSearchParams) {
		return dal.GetOAWorkDiaryDetail(mpSearchParams);
	}
	public Pair<Boolean, ArrayList<OAWorkDiary>> SettingOAWorkDiary(ArrayList<OAWorkDiary> lsEntity) {
		return dal.SettingOAWorkDiary(lsEntity);
	}
	public Boolean RemoveOAWorkDiary(ArrayList<OAWorkDiary> lsEntity) {
		return dal.RemoveOAWorkDiary(lsEntity);
	}
	//</editor-fold>
	
	//<editor-fold defaultstate="collapsed"  desc="异步方法">
	public CustomAsyncResultCallbackTask GetOAWorkDiaryPageListWhere(String strCreatedBy, Date dfWorkDateBegin, Date dfWorkDateEnd,
			int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAWorkDiaryVirtual>>>> callback){
		// Builds the map with the same three keys and date pattern as the synchronous overload.
		// Keep the two in step when changing either one.
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("CreatedBy", strCreatedBy);
		mpSearchParams.put("WorkDateBegin", CommonConvertor.DateTimeToString(dfWorkDateBegin, "yyyy-MM-dd HH:mm:ss"));
		mpSearchParams.put("WorkDateEnd", CommonConvertor.DateTimeToString(dfWorkDateEnd, "yyyy-MM-dd HH:mm:ss"));

		return GetOAWorkDiaryPageListWhere_ResultCallbackTask(mpSearchParams, iPageIndex, iPageSize, callback);
	}
	public CustomAsyncResultCallbackTask GetOAWorkDiaryPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams,
			int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAWorkDiaryVirtual>>>> callback){
		// Constructs and returns the task. The map reference is stored, not copied, so edits the
		// caller makes before the task runs change the query.
		return new GetOAWorkDiaryPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, callback);
	}
	public CustomAsyncResultCallbackTask GetOAWorkDiaryDetail_ResultCallbackTask(HashMap<String, Object> mpSearchParams, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAWorkDiaryVirtual>> callback){
		return new GetOAWorkDiaryDetail_ResultCallbackTask(this, mpSearchParams, callback);
	}
	public CustomAsyncResultCallbackTask SettingOAWorkDiary_ResultCallbackTask(ArrayList<OAWorkDiary> lsEntity, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAWorkDiary>>>> callback){
		return new SettingOAWorkDiary_ResultCallbackTask(this, lsEntity, callback);
	}
	public CustomAsyncResultCallbackTask RemoveOAWorkDiary_ResultCallbackTask(ArrayList<OAWorkDiary> lsEntity, 
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
		return new RemoveOAWorkDiary_ResultCallbackTask(this, lsEntity, callback);
	}
	
	/**
	 * 根据条件获取OAWorkDiary信息。
	 */
	private static class GetOAWorkDiaryPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OAWorkDiaryVirtual>>>{
		/**
		 * The factory methods always pass this, so the null branch in doInBackground is not
		 * reached through them.
		 */
		private OAWorkDiaryBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;
		
		public GetOAWorkDiaryPageListWhere_ResultCallbackTask(OAWorkDiaryBLL bll, HashMap<String, Object> mpSearchParams,
				int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OAWorkDiaryVirtual>>>> callback){
			super(callback);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}
		
	    @Override 
	    protected PagingInfo<ArrayList<OAWorkDiaryVirtual>>  doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.GetOAWorkDiaryPageListWhere(mpSearchParams, iPageIndex, iPageSize);
	    	}
	    	// If the DAL itself returns null, the callback also receives null, so that case looks
	    	// the same to the callback as a missing BLL.
	    	return null;
	    }
	}
	/**
	 * 存储OAWorkDiary信息。
	 */
	private static class SettingOAWorkDiary_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OAWorkDiary>>>{
		private OAWorkDiaryBLL bll = null;
		private ArrayList<OAWorkDiary> lsEntity;
		
		public SettingOAWorkDiary_ResultCallbackTask(OAWorkDiaryBLL bll, ArrayList<OAWorkDiary> lsEntity, 
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OAWorkDiary>>>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Pair<Boolean, ArrayList<OAWorkDiary>>  doInBackground(Object... variables) {
	    	if(bll != null){
	    		return bll.SettingOAWorkDiary(lsEntity);
	    	}
	    	return null;
	    }
	}
	/**
	 * 删除OAWorkDiary。
	 */
	private static class RemoveOAWorkDiary_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean>{
		private OAWorkDiaryBLL bll = null;
		private ArrayList<OAWorkDiary> lsEntity;
		
		public RemoveOAWorkDiary_ResultCallbackTask(OAWorkDiaryBLL bll, ArrayList<OAWorkDiary> lsEntity, 
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callback){
			super(callback);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}
		
	    @Override 
	    protected Boolean doInBackground(Object... variables) {
	    	if(bll != null){
	    		// The callback's Boolean can be true, false or null, the last when bll is null.
	    		return bll.RemoveOAWorkDiary(lsEntity);
	    	}
	    	return null;
	    }
	}
	/**
	 * 根据条件获取OAWorkDiaryDetail信息。
	 */
	private static class GetOAWorkDiaryDetail_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OAWorkDiaryVirtual>{
		private OAWorkDiaryBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
		public GetOAWorkDiaryDetail_ResultCallbackTask(OAWorkDiaryBLL bll, HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OAWorkDiaryVirtual>> callback){
			super(callback);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}
		
	    @Override 
	    protected OAWorkDiaryVirtual  doInBackground(Object... variables) {
	    	if(bll != null){
	    		// Uses the map exactly as the caller passed it to
	    		// GetOAWorkDiaryDetail_ResultCallbackTask. This class adds no keys.
	    		return bll.GetOAWorkDiaryDetail(mpSearchParams);
	    	}
	    	return null;
	    }
	}
	//</editor-fold>
}
