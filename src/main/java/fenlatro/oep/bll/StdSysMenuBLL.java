/*
 * Loads the mobile home menu items for a user, either directly or through a callback task. The
 * string overloads put the user ID into a search map under "UserID" and hand that map to the map
 * overloads. The synchronous map overload passes the map to the DAL. The async map overload wraps
 * the map and this BLL in a private task whose doInBackground calls that same synchronous
 * overload. The task is only constructed and returned here, and nothing in this class starts it.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.StdSysMenuDAL;
import fenlatro.oep.entity.StdSysMenuDetailVirtual;

/**
 * 系统菜单
 */
public class StdSysMenuBLL extends BLLBase {
	/**
	 * DAL层对象
	 */
	private final StdSysMenuDAL dal = new StdSysMenuDAL();
	
	/**
	 * 获取 移动端 系统菜单列表
	 * @param strAddUserID 用户ID
	 * @return 系统菜单项列表
	 */
	public ArrayList<StdSysMenuDetailVirtual> GetAppHomeMenuDetailAllListWhere(String strAddUserID) {
		// The ID is stored even when null or empty, so the DAL always receives a "UserID" key from
		// this path.
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		hmSearchParams.put("UserID", strAddUserID);
		return GetAppHomeMenuDetailAllListWhere(hmSearchParams);
	}
	
	/**
	 * 获取 移动端 系统菜单列表
	 * @param hmSearchParams 查询参数
	 * @return 系统菜单项列表
	 */
	public ArrayList<StdSysMenuDetailVirtual> GetAppHomeMenuDetailAllListWhere(HashMap<String, Object> hmSearchParams) {
		return dal.GetAppHomeMenuDetailAllListWhere(hmSearchParams);
	}
	
	/**
	 * 获取 移动端 系统菜单列表，异步回调方式
	 * @param strAddUserID 用户ID 
	 * @param callbackEventHandler 回调方法
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetAppHomeMenuDetailAllListWhere_ResultCallbackTask(String strAddUserID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSysMenuDetailVirtual>>> callbackEventHandler) {
		// Builds the same map as the synchronous overload, so both paths send identical query keys
		// to the DAL.
		HashMap<String, Object> hmSearchParams = new HashMap<String, Object>();
		hmSearchParams.put("UserID", strAddUserID);
		return GetAppHomeMenuDetailAllListWhere_ResultCallbackTask(hmSearchParams, callbackEventHandler);
	}
	
	/**
	 * 获取 移动端 系统菜单列表，异步回调方式
	 * @param hmSearchParams 查询参数
	 * @param callbackEventHandler 回调方法
	 * @return 异步任务
	 */
	public CustomAsyncResultCallbackTask GetAppHomeMenuDetailAllListWhere_ResultCallbackTask(HashMap<String, Object> hmSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSysMenuDetailVirtual>>> callbackEventHandler) {
		// Passing this lets the task reuse this BLL's synchronous overload and its DAL instead of
		// holding a DAL of its own.
		return new GetAppHomeMenuDetailAllListWhere_ResultCallbackTask(this, hmSearchParams, callbackEventHandler);
	}
		
	//region 内部类
	/**
	 * 获取 移动端 系统菜单列表，异步回调方式
	 */
	private static class GetAppHomeMenuDetailAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<StdSysMenuDetailVirtual>> {
		/**
		 * The BLL whose synchronous method does the actual lookup; if it is null, doInBackground
		 * skips the query.
		 */
		private StdSysMenuBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		
		/**
		 * 初始化 CustomAsyncResultCallbackTask对象
		 * @param bllStdSysMenuBLL 业务业务处理对象
		 * @param mpSearchParams 过滤条件
		 * @param callbackEventHandler 回调函数
		 */
		public GetAppHomeMenuDetailAllListWhere_ResultCallbackTask(StdSysMenuBLL bllStdSysMenuBLL, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdSysMenuDetailVirtual>>> callbackEventHandler) {
			super(callbackEventHandler);
			
			this.bll = bllStdSysMenuBLL;
			this.mpSearchParams = mpSearchParams;
		}
		
		@Override
		protected ArrayList<StdSysMenuDetailVirtual> doInBackground(Object... params) {
			// A null BLL yields a null result rather than an exception.
			if (this.bll != null) {
				// Delegates to the map overload, so the background run makes exactly the DAL call
				// that a direct synchronous call would make.
				return this.bll.GetAppHomeMenuDetailAllListWhere(this.mpSearchParams);
			}
			return null;
		}
	}
	//endregion
}
