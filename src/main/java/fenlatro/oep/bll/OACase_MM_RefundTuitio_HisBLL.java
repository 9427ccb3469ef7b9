/*
 * Reads refund-tuition history records as a paged or a full list filtered by a search map. Each
 * query is passed unchanged to one DAL instance created in the constructor. Each query also has an
 * asynchronous form built from a private static task class that holds the BLL and the arguments,
 * and whose doInBackground calls the matching synchronous method. No method here writes data.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_RefundTuitio_HisDAL;
import fenlatro.oep.entity.OACase_MM_RefundTuitio_HisVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 报销计费 历史记录表 业务逻辑类
 */
public class OACase_MM_RefundTuitio_HisBLL extends BLLBase {

    /**
     * Created once per BLL and shared by the synchronous queries and by every task that holds this
     * BLL.
     */
    private final OACase_MM_RefundTuitio_HisDAL dal;

    public OACase_MM_RefundTuitio_HisBLL() {
        this.dal = new OACase_MM_RefundTuitio_HisDAL();
    }

    /**
     * 获取 报销计费 历史记录 分页列表 By Where
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     当前页索引
     * @param iPageSize      每页数据大小
     * @return 返回 历史记录 对象列表
     */
    public PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> GetOACase_MM_RefundTuitio_HisPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {

        // Index and size go to the DAL unchecked; it alone decides their valid ranges and base.
        return this.dal.GetOACase_MM_RefundTuitio_HisPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 获取 报销计费 历史记录 全部列表 By Where
     *
     * @param mpSearchParams 查询参数
     * @return 返回 历史记录 对象列表
     */
    public ArrayList<OACase_MM_RefundTuitio_HisVirtual> GetOACase_MM_RefundTuitio_HisAllListWhere(HashMap<String, Object> mpSearchParams) {

        // Returns every matching record with no paging, so the result size depends only on the
        // filter in the map.
        return this.dal.GetOACase_MM_RefundTuitio_HisAllListWhere(mpSearchParams);
    }

    /**
     * 获取 报销计费 历史记录 分页列表 By Where (异步)
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     当前页索引
     * @param iPageSize      每页数据大小
     * @param handler        回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_RefundTuitio_HisPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>>> handler) {

        // Passes this BLL explicitly because the static task class has no implicit outer instance.
        return new GetOACase_MM_RefundTuitio_HisPageListWhere_ResultCallbackTask(OACase_MM_RefundTuitio_HisBLL.this, mpSearchParams, iPageIndex, iPageSize, handler);
    }

    /**
     * Holds the arguments of one paged history query until the task runs.
     */
    private static class GetOACase_MM_RefundTuitio_HisPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>> {

        private OACase_MM_RefundTuitio_HisBLL bll = null;
        private int iPageIndex;
        private int iPageSize;
        private HashMap<String, Object> mpSearchParams;

        public GetOACase_MM_RefundTuitio_HisPageListWhere_ResultCallbackTask(OACase_MM_RefundTuitio_HisBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>>> handler) {

            super(handler);
            // Set only here; doInBackground returns null without querying when it is null.
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        @Override
        protected PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> doInBackground(Object... params) {

            // Calls the synchronous paged query, so paging behaves the same as in the synchronous
            // path.
            if(bll != null) {
                return bll.GetOACase_MM_RefundTuitio_HisPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            }
            return null;
        }
    }

    /**
     * 获取 报销计费 历史记录 全部列表 By Where (异步)
     *
     * @param mpSearchParams 查询参数
     * @param handler        回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_RefundTuitio_HisAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>> handler) {

        // The handler must expect an unpaged list, not the PagingInfo that the paged variant
        // returns.
        return new GetOACase_MM_RefundTuitio_HisAllListWhere_ResultCallbackTask(OACase_MM_RefundTuitio_HisBLL.this, mpSearchParams, handler);
    }

    private static class GetOACase_MM_RefundTuitio_HisAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_RefundTuitio_HisVirtual>> {

        private OACase_MM_RefundTuitio_HisBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetOACase_MM_RefundTuitio_HisAllListWhere_ResultCallbackTask(OACase_MM_RefundTuitio_HisBLL bll,HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_RefundTuitio_HisVirtual>>> handler) {

            super(handler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected ArrayList<OACase_MM_RefundTuitio_HisVirtual> doInBackground(Object... params) {

            // A null result means either that no BLL was set or that the DAL returned null.
            if(bll != null) {
                return bll.GetOACase_MM_RefundTuitio_HisAllListWhere(this.mpSearchParams);
            }
            return null;
        }
    }
}
