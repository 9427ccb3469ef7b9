/*
 * Serves history records of official reception cases to callers, either directly or through
 * callback tasks. Each instance creates its own DAL object, and every query method forwards the
 * search map and paging values to it unchanged, with no filtering or checks of its own. The two
 * factory methods wrap those same queries in private task classes whose doInBackground calls back
 * into this instance, so a task's result is whatever the synchronous method returns. The factories
 * only build tasks; nothing in this class starts them.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_OfficialReception_HisDAL;
import fenlatro.oep.entity.OACase_MM_OfficialReception_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

public class OACase_MM_OfficialReception_HisBLL extends BLLBase {

    /**
     * One DAL per BLL instance, fixed for the instance's life; tasks reach it through the bll
     * reference they hold, so every task made by one BLL shares this DAL.
     */
    private final OACase_MM_OfficialReception_HisDAL dal = new OACase_MM_OfficialReception_HisDAL();

    /**
     * Page index and size go to the DAL as given, without range checks, so the DAL decides what a
     * zero or negative value means.
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> GetOACase_MM_OfficialReception_HisPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize)
    {
        return dal.GetOACase_MM_OfficialReception_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    public ArrayList<OACase_MM_OfficialReception_HisVirtual> GetOACase_MM_OfficialReception_HisAllListWhere(HashMap<String, Object> mpSearchParams)
    {
        return dal.GetOACase_MM_OfficialReception_HisAllListWhere(mpSearchParams);
    }


    /**
     * Only builds the task. The search map is stored by reference, not copied, so any change made
     * to it before the task runs also changes the query.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_OfficialReception_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList< OACase_MM_OfficialReception_HisVirtual>>>> eventHandler)
    {
        return new GetOACase_MM_OfficialReception_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, eventHandler);
    }

    /**
     * Static nested class, so it keeps no hidden link to the outer instance; the BLL it queries is
     * the explicit bll field.
     */
    private static class GetOACase_MM_OfficialReception_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList< OACase_MM_OfficialReception_HisVirtual>>> {

        private OACase_MM_OfficialReception_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACase_MM_OfficialReception_HisPageListWhere_ResultCallbackTask(OACase_MM_OfficialReception_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList< OACase_MM_OfficialReception_HisVirtual>>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        @Override
        protected PagingInfo<ArrayList< OACase_MM_OfficialReception_HisVirtual>> doInBackground(Object... params) {
            // The factory always passes this, so bll is non-null on that path; the null branch
            // gives a null result rather than an exception.
            if (bll != null) {
                return bll.GetOACase_MM_OfficialReception_HisPageListWhere(mpSearchParams, iPageIndex,  iPageSize);
            }
            return null;
        }
    }

    /**
     * Same pattern as the paged factory, but the task returns the full unpaged list that matches
     * the search map.
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_OfficialReception_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_OfficialReception_HisVirtual>>> eventHandler)
    {
        return new GetOACase_MM_OfficialReception_HisAllListWhere_ResultCallbackTask(this, mpSearchParams, eventHandler);
    }

    private static class GetOACase_MM_OfficialReception_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_OfficialReception_HisVirtual>> {

        private OACase_MM_OfficialReception_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;

        public GetOACase_MM_OfficialReception_HisAllListWhere_ResultCallbackTask(OACase_MM_OfficialReception_HisBLL bll, HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_OfficialReception_HisVirtual>>> eventHandler) {
            super(eventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ArrayList<OACase_MM_OfficialReception_HisVirtual> doInBackground(Object... params) {
            if (bll != null) {
                return bll.GetOACase_MM_OfficialReception_HisAllListWhere(mpSearchParams);
            }
            return null;
        }
    }
}
