/*
 * Serves refund-tuition work orders by passing every query, audit, setting and removal straight to
 * one DAL instance and returning its result unchanged. The two detail lookups by ID put the ID
 * into a one-entry search map under the key "OACaseID" and then call the map overload, so both end
 * in the same DAL query. Each *_ResultCallbackTask method wraps one synchronous method in a
 * private static task class. That class holds the BLL and the arguments, and its doInBackground
 * calls back into the matching synchronous method, so the synchronous and asynchronous paths share
 * one DAL call per operation. Each task's result type is the same type that its handler's event
 * args carry.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_RefundTuitioDAL;
import fenlatro.oep.entity.OACase_MM_RefundTuitio;
import fenlatro.oep.entity.OACase_MM_RefundTuitioDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_RefundTuitioVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 报销计费 业务逻辑类
 */
public class OACase_MM_RefundTuitioBLL extends BLLBase {

    /**
     * Created once per BLL. Every synchronous call uses it, and every task this BLL builds reaches
     * it through the BLL reference the task holds.
     */
    private final OACase_MM_RefundTuitioDAL dal;

    public OACase_MM_RefundTuitioBLL() {
        this.dal = new OACase_MM_RefundTuitioDAL();
    }

    /**
     * 获取 报销计费 工作单分页列表 By Where
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     当前页索引
     * @param iPageSize      每页数据大小
     * @return 返回 工作单对象列表
     */
    public PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> GetOACase_MM_RefundTuitioPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {

        // Page index and size are passed through without checks, so the DAL alone decides their
        // valid ranges and whether paging starts at zero or one.
        return this.dal.GetOACase_MM_RefundTuitioPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 获取 报销计费 工作单具体信息 By OACaseID
     *
     * @param oaCaseId 工作单ID
     */
    public OACase_MM_RefundTuitioDetailsVirtual GetOACase_MM_RefundTuitioDetails(String oaCaseId) {

        // Wraps the single ID as the only search criterion, so a lookup by ID and a lookup by an
        // arbitrary map go through one DAL method. A null oaCaseId is kept as a null value under
        // the key, because HashMap allows null values.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", oaCaseId);
        return this.GetOACase_MM_RefundTuitioDetails(mpSearchParams);
    }

    /**
     * 获取 报销计费 工作单具体信息 By WhereParams
     *
     * @param mpSearchParams 查询参数
     */
    public OACase_MM_RefundTuitioDetailsVirtual GetOACase_MM_RefundTuitioDetails(HashMap<String, Object> mpSearchParams) {

        // Keys in the map must be ones the DAL understands; this layer adds and removes none.
        return this.dal.GetOACase_MM_RefundTuitioDetails(mpSearchParams);
    }

    /**
     * 审核 编辑工作单 By Entity
     *
     * @param lsEntity 工作单对象列表
     * @return 操作结果：成功/失败
     */
    public Boolean AuditingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> lsEntity) {

        // The list is forwarded as the same object, not a copy, so any change the caller makes to
        // it before or during the call is visible to the DAL.
        return this.dal.AuditingOACase_MM_RefundTuitio(lsEntity);
    }

    /**
     * Unlike audit and remove, this takes detail virtual entities and returns a Pair of a Boolean
     * and a list of work-order entities, both produced by the DAL.
     */
    public Pair<Boolean, ArrayList<OACase_MM_RefundTuitio>> SettingOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitioDetailsVirtual> lsEntity) {

        return this.dal.SettingOACase_MM_RefundTuitio(lsEntity);
    }

    /**
     * 删除工作单 By Entity
     *
     * @param lsEntity 工作单对象列表
     * @return 操作结果：成功/失败
     */
    public Boolean RemoveOACase_MM_RefundTuitio(ArrayList<OACase_MM_RefundTuitio> lsEntity) {

        return this.dal.RemoveOACase_MM_RefundTuitio(lsEntity);
    }


    /**
     * 获取 报销计费 工作单 分页列表 By Where (异步)
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     当前页索引
     * @param iPageSize      每页数据大小
     * @param handler        回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_RefundTuitioPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>>>> handler) {

        // Passes this BLL explicitly because the task class is static and has no implicit outer
        // instance. The task therefore keeps this BLL, and through it the DAL, reachable for as
        // long as the task exists.
        return new GetOACase_MM_RefundTuitioPageListWhere_ResultCallbackTask(OACase_MM_RefundTuitioBLL.this, mpSearchParams, iPageIndex, iPageSize, handler);
    }

    /**
     * Holds the arguments of one paged query so that it can run later as a task. Its result type
     * matches the handler's PagingInfo event args.
     */
    private static class GetOACase_MM_RefundTuitioPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>>> {

        /**
         * Set only by the constructor; doInBackground checks this field against its null default
         * before querying.
         */
        private OACase_MM_RefundTuitioBLL bll = null;
        private int iPageIndex;
        private int iPageSize;
        private HashMap<String, Object> mpSearchParams;

        public GetOACase_MM_RefundTuitioPageListWhere_ResultCallbackTask(OACase_MM_RefundTuitioBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>>>> handler) {

            // The handler goes only to the base class; this class never calls it directly.
            super(handler);
            this.bll=bll;
            // Stores the caller's map reference, so entries changed after construction but before
            // the task runs are what the query sees.
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        @Override
        protected PagingInfo<ArrayList<OACase_MM_RefundTuitioVirtual>> doInBackground(Object... params) {

            // With no BLL the task yields null instead of throwing, so handlers must accept a null
            // result.
            if(bll != null) {
                return bll.GetOACase_MM_RefundTuitioPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            }
            return null;
        }
    }

    /**
     * 获取 报销计费 工作单具体信息 By WhereParams (异步)
     *
     * @param oaCaseId 工作单ID
     * @param handler  回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_RefundTuitioDetails_ResultCallbackTask(String oaCaseId, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_RefundTuitioDetailsVirtual>> handler) {

        // Builds the same single-key map as the synchronous ID overload, so both asynchronous
        // detail paths end in the same query.
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("OACaseID", oaCaseId);
        return this.GetOACase_MM_RefundTuitioDetails_ResultCallbackTask(mpSearchParams, handler);
    }

    /**
     * 获取 报销计费 工作单具体信息 By WhereParams (异步)
     *
     * @param mpSearchParams 查询参数
     * @param handler        回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_RefundTuitioDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_RefundTuitioDetailsVirtual>> handler) {

        // The map is handed to the task as is, so the same key rules apply as in the synchronous
        // detail lookup.
        return new GetOACase_MM_RefundTuitioDetails_ResultCallbackTask(OACase_MM_RefundTuitioBLL.this, mpSearchParams, handler);
    }

    /**
     * Runs one detail lookup by search map and produces the detail virtual entity as the task's
     * result.
     */
    private static class GetOACase_MM_RefundTuitioDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_RefundTuitioDetailsVirtual> {

        private OACase_MM_RefundTuitioBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        public GetOACase_MM_RefundTuitioDetails_ResultCallbackTask(OACase_MM_RefundTuitioBLL bll ,HashMap<String, Object> mpSearchParams, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_RefundTuitioDetailsVirtual>> handler) {

            super(handler);
            this.bll=bll;
            this.mpSearchParams = mpSearchParams;
        }

        @Override
        protected OACase_MM_RefundTuitioDetailsVirtual doInBackground(Object... params) {

            // A null result here comes either from the DAL or from a missing BLL; the handler
            // cannot tell these two cases apart.
            if(bll != null) {
                return bll.GetOACase_MM_RefundTuitioDetails(this.mpSearchParams);
            }
            return null;
        }
    }

    /**
     * 审核 编辑工作单 By Entity (异步)
     *
     * @param lsEntity 工作单对象列表
     * @param handler  回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask AuditingOACase_MM_RefundTuitio_ResultCallbackTask(ArrayList<OACase_MM_RefundTuitio> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {

        // The list is captured by reference, so the caller should not change it until the task has
        // run.
        return new AuditingOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL.this, lsEntity, handler);
    }

    private static class AuditingOACase_MM_RefundTuitio_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        private OACase_MM_RefundTuitioBLL bll = null;
        private ArrayList<OACase_MM_RefundTuitio> lsEntity;

        public AuditingOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL bll,ArrayList<OACase_MM_RefundTuitio> lsEntity,final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {

            super(handler);
            this.bll  = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            // Returns the boxed Boolean from the synchronous audit method. It is null either when
            // no BLL was set or when the DAL returned null.
            if(bll != null) {
                return bll.AuditingOACase_MM_RefundTuitio(this.lsEntity);
            }
            return null;
        }
    }

    /**
     * 财务 编辑工作单 By Entity (异步)
     *
     * @param lsEntity 工作单对象列表
     * @param handler  回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_RefundTuitio_ResultCallbackTask(ArrayList<OACase_MM_RefundTuitioDetailsVirtual> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean,ArrayList<OACase_MM_RefundTuitio>>>> handler) {

        // Wraps the setting operation; the handler receives the same Pair that the synchronous
        // method returns.
        return new SettingOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL.this, lsEntity, handler);
    }

    private static class SettingOACase_MM_RefundTuitio_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean,ArrayList<OACase_MM_RefundTuitio>>> {

        private OACase_MM_RefundTuitioBLL bll = null;
        private ArrayList<OACase_MM_RefundTuitioDetailsVirtual> lsEntity;

        public SettingOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL bll,ArrayList<OACase_MM_RefundTuitioDetailsVirtual> lsEntity,final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean,ArrayList<OACase_MM_RefundTuitio>>>> handler) {

            super(handler);
            this.bll  = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Pair<Boolean,ArrayList<OACase_MM_RefundTuitio>> doInBackground(Object... params) {

            // The whole Pair, including its list, comes from the DAL call; this task adds nothing
            // to it.
            if(bll != null) {
                return bll.SettingOACase_MM_RefundTuitio(this.lsEntity);
            }
            return null;
        }
    }

    /**
     * 删除工作单 By Entity (异步)
     *
     * @param lsEntity 工作单对象列表
     * @param handler  回调函数
     * @return CustomAsyncResultCallbackTask 返回结果
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_RefundTuitio_ResultCallbackTask(ArrayList<OACase_MM_RefundTuitio> lsEntity, final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {

        // The list is captured by reference in the same way as the audit task, so later changes by
        // the caller are seen when the removal runs.
        return new RemoveOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL.this, lsEntity, handler);
    }

    private static class RemoveOACase_MM_RefundTuitio_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        private OACase_MM_RefundTuitioBLL bll = null;
        private ArrayList<OACase_MM_RefundTuitio> lsEntity;

        public RemoveOACase_MM_RefundTuitio_ResultCallbackTask(OACase_MM_RefundTuitioBLL bll,ArrayList<OACase_MM_RefundTuitio> lsEntity,final ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {

            super(handler);
            this.bll  = bll;
            this.lsEntity = lsEntity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {

            // Delegates to the synchronous removal, so the removal rules match whichever path the
            // caller uses.
            if(bll != null) {
                return bll.RemoveOACase_MM_RefundTuitio(this.lsEntity);
            }
            return null;
        }
    }
}
