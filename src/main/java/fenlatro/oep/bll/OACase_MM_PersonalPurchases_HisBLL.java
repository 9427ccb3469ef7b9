/*
 * Serves history records of personal purchase cases, either paged or as one full list, directly or
 * through callback tasks. Each instance owns one DAL object, and both query methods forward their
 * arguments to it unchanged. Each query has a factory that builds a private task whose
 * doInBackground calls the matching query on this same instance, so a task's result equals the
 * synchronous result. The factories only construct tasks; running them is left to the caller.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_PersonalPurchases_HisDAL;
import fenlatro.oep.entity.OACase_MM_PersonalPurchases_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_PersonalPurchases_HisBLL extends BLLBase {

    /**
     * One DAL for the whole life of this BLL; every task made here reaches it through the bll
     * field it holds.
     */
    private final OACase_MM_PersonalPurchases_HisDAL dal = new OACase_MM_PersonalPurchases_HisDAL();

    /**
     * Index and size are not validated here; the DAL decides how zero or negative values behave.
     */
    public PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> GetOACase_MM_PersonalPurchases_HisPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize)
    {
        return dal.GetOACase_MM_PersonalPurchases_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    public ArrayList<OACase_MM_PersonalPurchases_HisVirtual> GetOACase_MM_PersonalPurchases_HisAllListWhere(HashMap<String, Object> mpSearchParams)
    {
        return dal.GetOACase_MM_PersonalPurchases_HisAllListWhere(mpSearchParams);
    }


    /**
     * Builds the task without running it. The map is kept by reference, so changes made to it
     * before execution alter the query.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_PersonalPurchases_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>>> eventHandler)
    {
        return new GetOACase_MM_PersonalPurchases_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, eventHandler);
    }

    /**
     * Being static, the task has no implicit outer reference; the bll field is its only route to
     * the query.
     */
    private static class GetOACase_MM_PersonalPurchases_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>> {

        private OACase_MM_PersonalPurchases_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACase_MM_PersonalPurchases_HisPageListWhere_ResultCallbackTask(OACase_MM_PersonalPurchases_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        @Override
        protected PagingInfo<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> doInBackground(Object... params) {
            // Factories always pass this, so bll is non-null on that path; the null branch returns
            // null rather than throwing.
            if (bll != null) {
                return bll.GetOACase_MM_PersonalPurchases_HisPageListWhere(mpSearchParams, iPageIndex,  iPageSize);
            }
            return null;
        }
    }

    /**
     * Same pattern as the paged factory, but the task returns every record that matches the search
     * map, without paging.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_PersonalPurchases_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>> eventHandler)
    {
        return new GetOACase_MM_PersonalPurchases_HisAllListWhere_ResultCallbackTask(this, mpSearchParams, eventHandler);
    }

    private static class GetOACase_MM_PersonalPurchases_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_PersonalPurchases_HisVirtual>> {

        private OACase_MM_PersonalPurchases_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;

        public GetOACase_MM_PersonalPurchases_HisAllListWhere_ResultCallbackTask(OACase_MM_PersonalPurchases_HisBLL bll, HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_PersonalPurchases_HisVirtual>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ArrayList<OACase_MM_PersonalPurchases_HisVirtual> doInBackground(Object... params) {
            if (bll != null) {
                return bll.GetOACase_MM_PersonalPurchases_HisAllListWhere(mpSearchParams);
            }
            return null;
        }
    }
}
