/*
 * Exposes history queries for travel-expense cases: a paged list and an unpaged list, both
 * filtered by a search map and both forwarded to one DAL instance created with the BLL. Each query
 * also has a factory that returns a private static task holding the BLL and the arguments; the
 * task's doInBackground calls the matching synchronous method, or yields null if its BLL reference
 * is null. The factories construct the tasks and do not start them.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_TravelExpenses_HisDAL;
import fenlatro.oep.entity.OACase_MM_TravelExpenses_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * BLL - OACase_MM_TravelExpenses_His
 */
@SuppressWarnings("serial")
public class OACase_MM_TravelExpenses_HisBLL extends BLLBase {

    /**
     * No setup is needed; the dal field's initializer creates the DAL when the instance is built.
     */
    public OACase_MM_TravelExpenses_HisBLL() {
    }

    // DAL实例.
    private final OACase_MM_TravelExpenses_HisDAL dal = new OACase_MM_TravelExpenses_HisDAL();

    /**
     * 获取历史费用申请结果集 - 分页
     *
     * @param mpSearchParams 筛选条件
     * @param iPageIndex     页码
     * @param iPageSize      页大小
     * @return PagingInfo
     */
    public PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> GetOACase_MM_TravelExpenses_HisPageListWhere(
            HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
        // Page values and filters are forwarded unchanged; they are not checked here.
        return dal.GetOACase_MM_TravelExpenses_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 获取历史费用申请结果集
     *
     * @return OACase_MM_TravelExpenses_His
     */
    public ArrayList<OACase_MM_TravelExpenses_HisVirtual> GetOACase_MM_TravelExpenses_HisAllListWhere(HashMap<String, Object> mpSearchParams) {
        // Same filter map as the paged query, but with no page bounds, so the result is whatever
        // the DAL returns for the full match.
        return dal.GetOACase_MM_TravelExpenses_HisAllListWhere(mpSearchParams);
    }

    /**
     * 获取历史费用申请结果集 - 分页 回调
     *
     * @param mpSearchParams 筛选条件
     * @param iPageIndex     页码
     * @param iPageSize      页大小
     * @param callbackEvent  回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_TravelExpenses_HisPageListWhere_ResultCallbackTask(
            HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>>> callbackEvent) {
        // Copies the page values into the task at construction time, and holds the map by
        // reference.
        return new GetOACase_MM_TravelExpenses_HisPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, callbackEvent);
    }

    /**
     * 获取历史费用申请结果集 回调
     *
     * @param mpSearchParams get search value
     * @param callbackEvent  回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_TravelExpenses_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams,
                                                                                                        ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>> callbackEvent) {
        // The unpaged task shares the same search-map contract as the paged one but delivers a
        // plain list.
        return new GetOACase_MM_TravelExpenses_HisAllListWhere_ResultCallbackTask(this, mpSearchParams, callbackEvent);
    }

    /**
     * 获取结果集 - 分页
     */
    private static class GetOACase_MM_TravelExpenses_HisPageListWhere_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>> {

        /**
         * Being static, the task reaches the BLL only through the reference given here.
         */
        public GetOACase_MM_TravelExpenses_HisPageListWhere_ResultCallbackTask(OACase_MM_TravelExpenses_HisBLL bll,
                                                                               HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
                                                                               ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>>> callbackEvent) {
            // The base task receives the handler before the fields are filled.
            super(callbackEvent);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * Declared after the constructor, but initializers still run before its body, so the
         * assigned BLL is kept.
         */
        private OACase_MM_TravelExpenses_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams;
        private int iPageIndex;
        private int iPageSize;

        @Override
        protected PagingInfo<ArrayList<OACase_MM_TravelExpenses_HisVirtual>> doInBackground(
                Object... params) {
            // The factory passes this, so this branch returns the DAL's page unless the task was
            // built with a null BLL.
            if (bll != null)
                return bll.GetOACase_MM_TravelExpenses_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
            else
                return null;
        }
    }

    /**
     * 获取费用申请结果集
     */
    private static class GetOACase_MM_TravelExpenses_HisAllListWhere_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_TravelExpenses_HisVirtual>> {

        /**
         * Holds just the BLL and the filter map, because the unpaged call needs no page values.
         */
        public GetOACase_MM_TravelExpenses_HisAllListWhere_ResultCallbackTask(OACase_MM_TravelExpenses_HisBLL bll,
                                                                              HashMap<String, Object> mpSearchParams,
                                                                              ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_TravelExpenses_HisVirtual>>> callbackEvent) {
            // The handler is typed for the list result and goes to the base task first.
            super(callbackEvent);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * Overwritten by the constructor; the null initializer is never the final value.
         */
        private OACase_MM_TravelExpenses_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        @Override
        protected ArrayList<OACase_MM_TravelExpenses_HisVirtual> doInBackground(Object... params) {
            // A null result means either a null BLL reference or a null list from the DAL; an
            // empty list is passed through as is.
            if (bll != null)
                return bll.GetOACase_MM_TravelExpenses_HisAllListWhere(mpSearchParams);
            else
                return null;
        }
    }
}
