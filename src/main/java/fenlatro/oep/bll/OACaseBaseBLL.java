/*
 * Serves paged lists of official-document records from OACaseBaseDAL, either directly or through a
 * callback task. The direct method passes the filter map and paging values to the DAL unchanged.
 * The task factory stores the same arguments and a handler in a private nested task, whose
 * doInBackground calls back into the direct method on this BLL. Filter keys and paging rules are
 * therefore whatever the DAL accepts.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACaseBaseDAL;
import fenlatro.oep.entity.OACaseBase_MM_Virtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 公文主体业务逻辑层
 */
public class OACaseBaseBLL extends BLLBase {
    /**
     * Created with each BLL instance; the direct call and every task built from this instance
     * reach the data layer through this one object.
     */
    private final OACaseBaseDAL dal = new OACaseBaseDAL();

    /**
     * 获取公文列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return 公文列表(分页)
     */
    public PagingInfo<ArrayList<OACaseBase_MM_Virtual>> GetOACaseBase_MM_PageListWhere(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize) {
        return dal.GetOACaseBase_MM_PageListWhere(mpWhere, iPageIndex, iPageSize);
    }

    /**
     * 获取公文列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return Task<公文列表(分页)>
     */
    public CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACaseBase_MM_Virtual>>> GetOACaseBase_MM_PageListWhere_ResultCallbackTask(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACaseBase_MM_Virtual>>>> customCallbackEventHandler) {
        // Only constructs the task with this BLL as its target; nothing here starts it, so the
        // caller must run it before the handler can see a result.
        return new GetOACaseBase_MM_PageListWhere_ResultCallbackTask(this, mpWhere, iPageIndex, iPageSize, customCallbackEventHandler);
    }

    private static class GetOACaseBase_MM_PageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACaseBase_MM_Virtual>>> {
        private OACaseBaseBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACaseBase_MM_PageListWhere_ResultCallbackTask(OACaseBaseBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACaseBase_MM_Virtual>>>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // The map is kept by reference, not copied, so changes the caller makes to it before
            // the task runs alter the query.
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * The varargs parameter is ignored; all inputs come from the fields set in the
         * constructor.
         */
        @Override
        protected PagingInfo<ArrayList<OACaseBase_MM_Virtual>> doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.GetOACaseBase_MM_PageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            }
            // Reached only if the task was built with a null BLL, which the factory above never
            // passes.
            return null;
        }
    }
}
