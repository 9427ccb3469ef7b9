/*
 * Reads the approval log of circulation forms from OACase_MM_Borrowing_HisDAL, either as a paged
 * list or as a full list. Each form is available directly or through a callback task. The direct
 * methods hand the filter map to the DAL unchanged. Each factory wraps its arguments and this BLL
 * in a private static task whose doInBackground calls back into the matching direct method. Tasks
 * are only built here, not started.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_Borrowing_HisDAL;
import fenlatro.oep.entity.OACase_MM_Borrowing_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 公文流转单审批日志业务逻辑层
 */
public class OACase_MM_Borrowing_HisBLL extends BLLBase {
    /**
     * Shared by both direct methods and, through the bll field, by every task this instance
     * builds.
     */
    private final OACase_MM_Borrowing_HisDAL dal = new OACase_MM_Borrowing_HisDAL();

    /**
     * 获取公文流转单审批日志列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return 公文流转单审批日志列表(分页)
     */
    public PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>> GetOACase_MM_Borrowing_HisPageListWhere(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize) {
        return dal.GetOACase_MM_Borrowing_HisPageListWhere(mpWhere, iPageIndex, iPageSize);
    }

    /**
     * 获取公文流转单审批日志列表
     *
     * @param mpWhere 查询条件
     * @return 公文流转单审批日志列表
     */
    public ArrayList<OACase_MM_Borrowing_HisVirtual> GetOACase_MM_Borrowing_HisAllListWhere(HashMap<String, Object> mpWhere) {
        // Takes no paging values and returns a plain list instead of a PagingInfo wrapper;
        // otherwise the filter reaches the DAL exactly as it does for the paged variant.
        return dal.GetOACase_MM_Borrowing_HisAllListWhere(mpWhere);
    }

    /**
     * 获取公文流转单审批日志列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return Task<公文流转单审批日志列表(分页)>
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_Borrowing_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>>>> customCallbackEventHandler) {
        // Only constructs the task, passing this BLL as its target; the caller must start it.
        return new GetOACase_MM_Borrowing_HisPageListWhere_ResultCallbackTask(this, mpWhere, iPageIndex, iPageSize, customCallbackEventHandler);
    }

    /**
     * Static nested task that keeps the BLL in an explicit field rather than through an implicit
     * outer reference.
     */
    private static class GetOACase_MM_Borrowing_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>>> {
        private OACase_MM_Borrowing_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACase_MM_Borrowing_HisPageListWhere_ResultCallbackTask(OACase_MM_Borrowing_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>>>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // The map is kept by reference, so caller edits made before the task runs affect the
            // query.
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * The varargs parameter is ignored; the paging values and filter come from the
         * constructor.
         */
        @Override
        protected PagingInfo<ArrayList<OACase_MM_Borrowing_HisVirtual>> doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.GetOACase_MM_Borrowing_HisPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            }
            // Only reached when built with a null BLL, which the factory above never passes.
            return null;
        }
    }

    /**
     * 获取公文流转单审批日志列表
     *
     * @param mpWhere    查询条件
     * @return Task<公文流转单审批日志列表>
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_Borrowing_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpWhere, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_Borrowing_HisVirtual>>> customCallbackEventHandler) {
        // Builds the unpaged task; its handler receives a plain list rather than a PagingInfo.
        return new GetOACase_MM_Borrowing_HisAllListWhere_ResultCallbackTask(this, mpWhere, customCallbackEventHandler);
    }

    private static class GetOACase_MM_Borrowing_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_Borrowing_HisVirtual>> {
        private OACase_MM_Borrowing_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;

        public GetOACase_MM_Borrowing_HisAllListWhere_ResultCallbackTask(OACase_MM_Borrowing_HisBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_Borrowing_HisVirtual>>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // Stored without copying, so the filter in effect is the map's content at run time.
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * Calls the direct full-list method with the captured map, ignoring the varargs.
         */
        @Override
        protected ArrayList<OACase_MM_Borrowing_HisVirtual> doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.GetOACase_MM_Borrowing_HisAllListWhere(this.mpSearchParams);
            }
            // Returns null instead of an empty list when no BLL is set, so a handler should check
            // for null.
            return null;
        }
    }
}
