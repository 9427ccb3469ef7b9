/*
 * Gives callers access to personal purchase cases: paged listing, loading one case's details, and
 * batch auditing, setting and removing. Each synchronous method forwards its arguments to a DAL
 * object owned by this instance and returns its result unchanged. Each of these methods has a
 * factory that builds a private task whose doInBackground calls the matching method on this same
 * BLL, so the direct and callback paths reach the DAL by one route. The overloads that take a case
 * ID build a one-entry search map keyed OACaseID and then use the map overload, so lookups by ID
 * and by map end in the same DAL call.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_PersonalPurchasesDAL;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_PersonalPurchasesVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_PersonalPurchasesBLL extends BLLBase {

    /**
     * Created with the BLL and never replaced; all tasks built by this instance reach the DAL
     * through it.
     */
    private final OACase_MM_PersonalPurchasesDAL dal = new OACase_MM_PersonalPurchasesDAL();

    /**
     * Paging values are passed through without range checks; the DAL decides how a zero or
     * negative index or size is handled.
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> GetOACase_MM_PersonalPurchasesPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
        return dal.GetOACase_MM_PersonalPurchasesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * Wraps the ID in a new map under the key OACaseID. A null ID is stored as a null value rather
     * than rejected, since HashMap allows null values, and the DAL decides what that matches.
     */
    public OACase_MM_PersonalPurchasesDetailsVirtual GetOACase_MM_PersonalPurchasesDetails(String iOACaseID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", iOACaseID);
        return GetOACase_MM_PersonalPurchasesDetails(mpSearchParams);
    }

    public OACase_MM_PersonalPurchasesDetailsVirtual GetOACase_MM_PersonalPurchasesDetails(HashMap<String, Object> mpSearchParams) {
        return dal.GetOACase_MM_PersonalPurchasesDetails(mpSearchParams);
    }

    /**
     * Returns a boxed Boolean from the DAL. The matching task can return null, so code that
     * unboxes the result should allow for null.
     */
    public Boolean AuditingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> lsEntity) {
        return dal.AuditingOACase_MM_PersonalPurchases(lsEntity);
    }

    /**
     * Takes detail entities and returns the DAL's Pair, whose first value is the Boolean outcome
     * and whose second is a list of case entities; both are handed on as returned.
     */
    public Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>> SettingOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> lsEntity) {
        return dal.SettingOACase_MM_PersonalPurchases(lsEntity);
    }

    /**
     * The batch list goes to the DAL as it is; an empty or null list is not checked here.
     */
    public Boolean RemoveOACase_MM_PersonalPurchases(ArrayList<OACase_MM_PersonalPurchases> lsEntity) {
        return dal.RemoveOACase_MM_PersonalPurchases(lsEntity);
    }

    /**
     * Only builds the task, without starting it. The search map is kept by reference, so edits
     * made to it before the task runs reach the query.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_PersonalPurchasesPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>>>> eventHandler) {
        return new GetOACase_MM_PersonalPurchasesPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, eventHandler);
    }

    /**
     * Static nested class, so it holds no hidden outer reference; it calls the BLL only through
     * its bll field.
     */
    private static class GetOACase_MM_PersonalPurchasesPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>>> {

        private OACase_MM_PersonalPurchasesBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACase_MM_PersonalPurchasesPageListWhere_ResultCallbackTask(OACase_MM_PersonalPurchasesBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        @Override
        protected PagingInfo<ArrayList<OACase_MM_PersonalPurchasesVirtual>> doInBackground(Object... params) {
            // Each factory passes this, so bll is non-null on that path; the null branch yields a
            // null result instead of throwing.
            if (bll != null) {
                return bll.GetOACase_MM_PersonalPurchasesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
            }
            return null;
        }
    }

    /**
     * Mirrors the synchronous ID overload: it builds the OACaseID map when called, then delegates
     * to the map factory, so the task only ever sees the map.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask(String iOACaseID, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_PersonalPurchasesDetailsVirtual>> eventHandler) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", iOACaseID);
        return GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask(mpSearchParams, eventHandler);
    }

    /**
     * The task calls the map overload, which goes straight to the DAL.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_PersonalPurchasesDetailsVirtual>> eventHandler) {
        return new GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask(this, mpSearchParams, eventHandler);
    }

    private static class GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_PersonalPurchasesDetailsVirtual> {

        private OACase_MM_PersonalPurchasesBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;

        public GetOACase_MM_PersonalPurchasesDetails_ResultCallbackTask(OACase_MM_PersonalPurchasesBLL bll, HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_PersonalPurchasesDetailsVirtual>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected OACase_MM_PersonalPurchasesDetailsVirtual doInBackground(Object... params) {
            if (bll != null) {
                return bll.GetOACase_MM_PersonalPurchasesDetails(mpSearchParams);
            }
            return null;
        }
    }

    /**
     * Batch tasks store the list reference, not a copy, so adding or removing entities before the
     * task runs changes what the DAL receives.
     */
    public CustomAsyncResultCallbackTask AuditingOACase_MM_PersonalPurchases_ResultCallbackTask(ArrayList<OACase_MM_PersonalPurchases> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> eventHandler) {
        return new AuditingOACase_MM_PersonalPurchases_ResultCallbackTask(this, lsEntity, eventHandler);
    }

    private static class AuditingOACase_MM_PersonalPurchases_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        private OACase_MM_PersonalPurchasesBLL bll = null;
        private ArrayList<OACase_MM_PersonalPurchases> lsEntity = null;

        public AuditingOACase_MM_PersonalPurchases_ResultCallbackTask(OACase_MM_PersonalPurchasesBLL bll, ArrayList<OACase_MM_PersonalPurchases> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            if (bll != null) {
                return bll.AuditingOACase_MM_PersonalPurchases(lsEntity);
            }
            return null;
        }
    }

    /**
     * The task's result type is the same Pair that the synchronous method returns, so the
     * handler's event args carry both the flag and the list.
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_PersonalPurchases_ResultCallbackTask(ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>>>> eventHandler) {
        return new SettingOACase_MM_PersonalPurchases_ResultCallbackTask(this, lsEntity, eventHandler);
    }

    private static class SettingOACase_MM_PersonalPurchases_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>>> {

        private OACase_MM_PersonalPurchasesBLL bll = null;
        private ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> lsEntity = null;

        public SettingOACase_MM_PersonalPurchases_ResultCallbackTask(OACase_MM_PersonalPurchasesBLL bll, ArrayList<OACase_MM_PersonalPurchasesDetailsVirtual> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Pair<Boolean, ArrayList<OACase_MM_PersonalPurchases>> doInBackground(Object... params) {
            // Returns the DAL's Pair unchanged, or null when there is no BLL, so handlers should
            // check for a null Pair before reading first or second.
            if (bll != null) {
                return bll.SettingOACase_MM_PersonalPurchases(lsEntity);
            }
            return null;
        }
    }

    /**
     * Builds the remove task; as with the other factories, it is not started here.
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_PersonalPurchases_ResultCallbackTask(ArrayList<OACase_MM_PersonalPurchases> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> eventHandler) {
        return new RemoveOACase_MM_PersonalPurchases_ResultCallbackTask(this, lsEntity, eventHandler);
    }

    private static class RemoveOACase_MM_PersonalPurchases_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        private OACase_MM_PersonalPurchasesBLL bll = null;
        private ArrayList<OACase_MM_PersonalPurchases> lsEntity = null;

        public RemoveOACase_MM_PersonalPurchases_ResultCallbackTask(OACase_MM_PersonalPurchasesBLL bll, ArrayList<OACase_MM_PersonalPurchases> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            if (bll != null) {
                return bll.RemoveOACase_MM_PersonalPurchases(lsEntity);
            }
            return null;
        }
    }
}
