/*
 * Serves the OACase_MM_DrawMoney operations (paged listing, detail lookup, auditing, setting and
 * removal) as thin pass-throughs to one data-access object. Each operation comes both as a
 * blocking call and as a factory that builds an asynchronous task. Each task is a private static
 * nested class that stores the BLL and the call arguments in fields. Its doInBackground calls the
 * matching blocking method of that BLL, so both routes reach the DAL the same way. A lookup by
 * case id first wraps the id in a one-entry search map and then takes the map-based route.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_DrawMoneyDAL;
import fenlatro.oep.entity.OACase_MM_DrawMoney;
import fenlatro.oep.entity.OACase_MM_DrawMoneyDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_DrawMoneyVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_DrawMoneyBLL extends BLLBase {

	/**
	 * Every blocking method forwards its arguments to this object unchanged and returns its result
	 * as is. There are no checks or conversions here, so null or empty inputs reach the DAL
	 * untouched.
	 */
	private final OACase_MM_DrawMoneyDAL dal = new OACase_MM_DrawMoneyDAL();

	/**
	 * The paging arguments are not interpreted here. Whether iPageIndex counts from 0 or 1, and
	 * what an out-of-range page yields, depend on the DAL.
	 */
	public PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>> GetOACase_MM_DrawMoneyPageListWhere(
			HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
		return dal.GetOACase_MM_DrawMoneyPageListWhere(mpSearchParams,
				iPageIndex, iPageSize);
	}

	/**
	 * Builds the map {"OACaseID" -> oaCaseId} and delegates to the map overload. A null id is
	 * therefore stored as a null map value, which HashMap allows, rather than rejected.
	 */
	public OACase_MM_DrawMoneyDetailsVirtual GetOACase_MM_DrawMoneyDetails(
			String oaCaseId) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", oaCaseId);

		return GetOACase_MM_DrawMoneyDetails(mpSearchParams);
	}

	/**
	 * Shared end point for the id overload and the background detail task. The caller's map goes
	 * straight to the DAL.
	 */
	public OACase_MM_DrawMoneyDetailsVirtual GetOACase_MM_DrawMoneyDetails(
			HashMap<String, Object> mpSearchParams) {
		return dal.GetOACase_MM_DrawMoneyDetails(mpSearchParams);
	}

	/**
	 * Sends the whole list in one DAL call. Because the return type is the Boolean wrapper, a null
	 * from the DAL comes back as null instead of being unboxed.
	 */
	public Boolean AuditingOACase_MM_DrawMoney(
			ArrayList<OACase_MM_DrawMoney> lsEntity) {
		return dal.AuditingOACase_MM_DrawMoney(lsEntity);
	}

	/**
	 * Auditing and removal report only a Boolean, but setting returns a Pair. Its first element is
	 * the DAL's Boolean outcome and its second is a list of OACase_MM_DrawMoney objects, a
	 * different element type from the OACase_MM_DrawMoneyDetailsVirtual input.
	 */
	public Pair<Boolean, ArrayList<OACase_MM_DrawMoney>> SettingOACase_MM_DrawMoney(
			ArrayList<OACase_MM_DrawMoneyDetailsVirtual> lsEntity) {
		return dal.SettingOACase_MM_DrawMoney(lsEntity);
	}

	public Boolean RemoveOACase_MM_DrawMoney(
			ArrayList<OACase_MM_DrawMoney> lsEntity) {
		return dal.RemoveOACase_MM_DrawMoney(lsEntity);
	}

	/**
	 * The factory methods only construct a task holding this BLL, the arguments and the handler.
	 * None of them runs the task.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DrawMoneyPageListWhere_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams, int iPageIndex,
			int iPageSize,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>>>> handler) {
		return new GetOACase_MM_DrawMoneyPageListWhere_ResultCallbackTask(
				this, mpSearchParams, iPageIndex, iPageSize, handler);
	}

	/**
	 * Uses the same "OACaseID" key as the blocking id overload, so a change to the key must be
	 * made in both places.
	 */
	public CustomAsyncResultCallbackTask GetOACase_MM_DrawMoneyDetails_ResultCallbackTask(
			String oaCaseId,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DrawMoneyDetailsVirtual>> handler) {
		HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
		mpSearchParams.put("OACaseID", oaCaseId);

		return GetOACase_MM_DrawMoneyDetails_ResultCallbackTask(mpSearchParams,
				handler);
	}

	public CustomAsyncResultCallbackTask GetOACase_MM_DrawMoneyDetails_ResultCallbackTask(
			HashMap<String, Object> mpSearchParams,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DrawMoneyDetailsVirtual>> handler) {
		return new GetOACase_MM_DrawMoneyDetails_ResultCallbackTask(this,
				mpSearchParams, handler);
	}

	public CustomAsyncResultCallbackTask AuditingOACase_MM_DrawMoney_ResultCallbackTask(
			ArrayList<OACase_MM_DrawMoney> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
		return new AuditingOACase_MM_DrawMoney_ResultCallbackTask(this,
				lsEntity, handler);
	}

	public CustomAsyncResultCallbackTask SettingOACase_MM_DrawMoney_ResultCallbackTask(
			ArrayList<OACase_MM_DrawMoneyDetailsVirtual> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_DrawMoney>>>> handler) {
		return new SettingOACase_MM_DrawMoney_ResultCallbackTask(this,
				lsEntity, handler);
	}

	public CustomAsyncResultCallbackTask RemoveOACase_MM_DrawMoney_ResultCallbackTask(
			ArrayList<OACase_MM_DrawMoney> lsEntity,
			ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
		return new RemoveOACase_MM_DrawMoney_ResultCallbackTask(this,
				lsEntity, handler);
	}

	/**
	 * Being static, the class holds no hidden reference to an outer instance and gets the BLL
	 * through its bll field. It keeps the caller's map by reference, so edits to that map made
	 * before doInBackground runs change the query.
	 */
	private static class GetOACase_MM_DrawMoneyPageListWhere_ResultCallbackTask
			extends
			CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>>> {
		private OACase_MM_DrawMoneyBLL bll = null;
		private HashMap<String, Object> mpSearchParams;
		private int iPageIndex;
		private int iPageSize;

		public GetOACase_MM_DrawMoneyPageListWhere_ResultCallbackTask(
				OACase_MM_DrawMoneyBLL bll,
				HashMap<String, Object> mpSearchParams, int iPageIndex,
				int iPageSize,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>>>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
			this.iPageIndex = iPageIndex;
			this.iPageSize = iPageSize;
		}

		@Override
		protected PagingInfo<ArrayList<OACase_MM_DrawMoneyVirtual>> doInBackground(
				Object... params) {
			// A null bll yields a null result instead of an exception. In the code shown, every
			// factory passes this, so the branch is not taken.
			if (bll != null)
				return bll.GetOACase_MM_DrawMoneyPageListWhere(mpSearchParams,
						iPageIndex, iPageSize);
			return null;
		}
	}

	private static class GetOACase_MM_DrawMoneyDetails_ResultCallbackTask
			extends
			CustomAsyncResultCallbackTask<Object, OACase_MM_DrawMoneyDetailsVirtual> {
		private OACase_MM_DrawMoneyBLL bll = null;
		private HashMap<String, Object> mpSearchParams;

		public GetOACase_MM_DrawMoneyDetails_ResultCallbackTask(
				OACase_MM_DrawMoneyBLL bll,
				HashMap<String, Object> mpSearchParams,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_DrawMoneyDetailsVirtual>> handler) {
			super(handler);
			this.bll = bll;
			this.mpSearchParams = mpSearchParams;
		}

		@Override
		protected OACase_MM_DrawMoneyDetailsVirtual doInBackground(
				Object... params) {
			if (bll != null)
				return bll.GetOACase_MM_DrawMoneyDetails(mpSearchParams);
			return null;
		}
	}

	private static class AuditingOACase_MM_DrawMoney_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OACase_MM_DrawMoneyBLL bll = null;
		private ArrayList<OACase_MM_DrawMoney> lsEntity;

		public AuditingOACase_MM_DrawMoney_ResultCallbackTask(
				OACase_MM_DrawMoneyBLL bll,
				ArrayList<OACase_MM_DrawMoney> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			// A null result is a third outcome besides true and false, and the handler's code has
			// to allow for it.
			if (bll != null)
				return bll.AuditingOACase_MM_DrawMoney(lsEntity);
			return null;
		}
	}

	private static class SettingOACase_MM_DrawMoney_ResultCallbackTask
			extends
			CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_DrawMoney>>> {
		private OACase_MM_DrawMoneyBLL bll = null;
		private ArrayList<OACase_MM_DrawMoneyDetailsVirtual> lsEntity;

		public SettingOACase_MM_DrawMoney_ResultCallbackTask(
				OACase_MM_DrawMoneyBLL bll,
				ArrayList<OACase_MM_DrawMoneyDetailsVirtual> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_DrawMoney>>>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Pair<Boolean, ArrayList<OACase_MM_DrawMoney>> doInBackground(
				Object... params) {
			if (bll != null)
				return bll.SettingOACase_MM_DrawMoney(lsEntity);
			return null;
		}
	}

	private static class RemoveOACase_MM_DrawMoney_ResultCallbackTask
			extends CustomAsyncResultCallbackTask<Object, Boolean> {
		private OACase_MM_DrawMoneyBLL bll = null;
		private ArrayList<OACase_MM_DrawMoney> lsEntity;

		public RemoveOACase_MM_DrawMoney_ResultCallbackTask(
				OACase_MM_DrawMoneyBLL bll,
				ArrayList<OACase_MM_DrawMoney> lsEntity,
				ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
			super(handler);
			this.bll = bll;
			this.lsEntity = lsEntity;
		}

		@Override
		protected Boolean doInBackground(Object... params) {
			if (bll != null)
				return bll.RemoveOACase_MM_DrawMoney(lsEntity);
			return null;
		}
	}
}
