/*
 * Exposes the incoming-document reception operations of one data-access object: paged search,
 * detail lookup by case, an auditing call, save and remove. Each synchronous method forwards its
 * argument straight to that object; the detail lookup also accepts a case ID, which it wraps in a
 * map with the single key OACaseID before using the map overload. Every operation has a factory
 * that builds a static task holding this BLL and its inputs, whose doInBackground calls the
 * matching synchronous method and returns its result unchanged. The factories only construct
 * tasks, so starting them is up to the caller.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_OfficialReceptionDAL;
import fenlatro.oep.entity.OACase_MM_OfficialReception;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 来文接收
 */
public class OACase_MM_OfficialReceptionBLL extends BLLBase {

    /**
     * 数据访问
     */
    private final OACase_MM_OfficialReceptionDAL dal = new OACase_MM_OfficialReceptionDAL();

    /**
     * The dal field initializer creates the data-access object that every method of this instance
     * shares, so the constructor has nothing left to do.
     */
    public OACase_MM_OfficialReceptionBLL() {
    }

    /**
     * 分页查询获取数据集
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     页码
     * @param iPageSize      页显数量
     * @return 数据集
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> GetOACase_MM_OfficialReceptionPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
        // The paged search takes only a map; unlike the detail lookup there is no case-ID
        // overload, so the caller chooses the filter keys.
        return this.dal.GetOACase_MM_OfficialReceptionPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 查询获取来文接收信息明细
     *
     * @param strOACaseID 流程文档ID
     * @return 来文接收信息明细
     */
    public OACase_MM_OfficialReceptionDetailsVirtual GetOACase_MM_OfficialReceptionDetails(String strOACaseID) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // A null ID is stored as a null value in the map, which HashMap permits; OACaseID is the
        // only key.
        mpSearchParams.put("OACaseID", strOACaseID);

        // Hands the one-key map to the map overload, so a lookup by ID and a lookup by map reach
        // the data-access object the same way.
        return GetOACase_MM_OfficialReceptionDetails(mpSearchParams);
    }

    /**
     * 查询获取来文接收信息明细
     *
     * @param mpSearchParams 查询参数
     * @return 来文接收信息明细
     */
    public OACase_MM_OfficialReceptionDetailsVirtual GetOACase_MM_OfficialReceptionDetails(HashMap<String, Object> mpSearchParams) {
        // Returns a single details object rather than a list; what comes back when nothing matches
        // is decided by the data-access object.
        return this.dal.GetOACase_MM_OfficialReceptionDetails(mpSearchParams);
    }

    /**
     * 流程文档自定义操作-来文接收
     *
     * @param entity 实体集合
     */
    public Boolean AuditingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> entity) {
        // The list goes to the data-access object in one call, and its Boolean is returned as is.
        return this.dal.AuditingOACase_MM_OfficialReception(entity);
    }

    /**
     * 添加/编辑来文接收
     *
     * @param lsOACase_MM_OfficialReceptionVirtualList 来文接收信息集
     * @return 要提交的数据
     */
    public Pair<Boolean, ArrayList<OACase_MM_OfficialReception>> SettingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> lsOACase_MM_OfficialReceptionVirtualList) {
        // The input list holds details entities, while the returned Pair holds plain reception
        // entities, so the two sides of this call use different types.
        return this.dal.SettingOACase_MM_OfficialReception(lsOACase_MM_OfficialReceptionVirtualList);
    }

    /**
     * 删除来文接收
     *
     * @param lsOACase_MM_OfficialReception 来文接收信息集
     * @return true成功
     */
    public Boolean RemoveOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> lsOACase_MM_OfficialReception) {
        // Removal forwards the whole list at once; empty or null lists are handled, if at all, by
        // the data-access object.
        return this.dal.RemoveOACase_MM_OfficialReception(lsOACase_MM_OfficialReception);
    }

    /**
     * 异步分页查询获取数据集
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     页码
     * @param iPageSize      页显数量
     * @param handler        回调句柄
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_OfficialReceptionPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>>>> handler) {
        // Only builds the paged task around this BLL and the given map, kept by reference; nothing
        // here starts it.
        return new GetOACase_MM_OfficialReceptionPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, handler);
    }

    /**
     * 异步查询获取来文接收信息明细
     *
     * @param strOACaseID 流程文档ID
     * @param handler     回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask(String strOACaseID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_OfficialReceptionDetailsVirtual>> handler) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // Builds the same single-key map as the synchronous detail lookup, so the async lookup for
        // an ID fetches the same record.
        mpSearchParams.put("OACaseID", strOACaseID);

        // Delegates so that only the map overload constructs the details task.
        return GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask(mpSearchParams, handler);
    }

    /**
     * 异步查询获取来文接收信息明细
     *
     * @param mpSearchParams 查询参数
     * @param handler        回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_OfficialReceptionDetailsVirtual>> handler) {
        // The map is not copied; changes made to it before the task runs affect the lookup.
        return new GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask(this, mpSearchParams, handler);
    }

    /**
     * 异步提交来文接受流程文档自定义OA操作
     *
     * @param entity  实体集合
     * @param handler 回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask AuditingOACase_MM_OfficialReception_ResultCallbackTask(ArrayList<OACase_MM_OfficialReception> entity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
        // The handler receives the Boolean from the auditing call, or null when the task has no
        // BLL.
        return new AuditingOACase_MM_OfficialReception_ResultCallbackTask(this, entity, handler);
    }

    /**
     * 异步添加/编辑来文接收
     *
     * @param entity  实体集合
     * @param handler 回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_OfficialReception_ResultCallbackTask(ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> entity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_OfficialReception>>>> handler) {
        // Takes details entities like the synchronous save, while the handler's Pair carries plain
        // reception entities.
        return new SettingOACase_MM_OfficialReception_ResultCallbackTask(this, entity, handler);
    }

    /**
     * 异步删除来文接收
     *
     * @param entity  实体集合
     * @param handler 回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_OfficialReception_ResultCallbackTask(ArrayList<OACase_MM_OfficialReception> entity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
        // The entity list is kept by reference until the task runs the removal.
        return new RemoveOACase_MM_OfficialReception_ResultCallbackTask(this, entity, handler);
    }

    /**
     * 异步分页查询获取数据集
     */
    private static class GetOACase_MM_OfficialReceptionPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>>> {

        /**
         * Held explicitly because a static nested class has no enclosing instance; doInBackground
         * calls through it.
         */
        private OACase_MM_OfficialReceptionBLL bll = null;
        /**
         * Search inputs are captured at construction and used unchanged when the query runs.
         */
        private HashMap<String, Object> mpSearchParams;
        private int iPageIndex;
        private int iPageSize;

        /**
         * 构造函数
         *
         * @param mpSearchParams 查询参数
         * @param iPageIndex     页码
         * @param iPageSize      页显数量
         * @param handler        回调句柄
         */
        public GetOACase_MM_OfficialReceptionPageListWhere_ResultCallbackTask(OACase_MM_OfficialReceptionBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>>>> handler) {
            // The base task class takes the handler; this class keeps only the query inputs and
            // the BLL.
            super(handler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * 执行查询
         *
         * @param params 无
         * @return 来文接收信息数据集
         */
        @Override
        protected PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> doInBackground(Object... params) {

            // Calls the synchronous paged search, and its PagingInfo is returned as the task
            // result without changes.
            if (bll != null) return bll.GetOACase_MM_OfficialReceptionPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            // Without a BLL the result is null, so a handler must allow for a null page.
            return null;
        }
    }

    /**
     * 异步查询获取来文接收信息明细
     */
    private static class GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_OfficialReceptionDetailsVirtual> {

        /**
         * The same back-reference as in the paged task, needed for the same static-class reason.
         */
        private OACase_MM_OfficialReceptionBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        /**
         * 构造函数
         *
         * @param mpSearchParams 查询参数
         * @param handler        回调句柄
         */
        public GetOACase_MM_OfficialReceptionDetails_ResultCallbackTask(OACase_MM_OfficialReceptionBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_OfficialReceptionDetailsVirtual>> handler) {
            // Only the map is stored, since the detail lookup takes no paging values.
            super(handler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * 执行查询
         *
         * @param params 无
         * @return 来文接收信息明细
         */
        @Override
        protected OACase_MM_OfficialReceptionDetailsVirtual doInBackground(Object... params) {
            // Runs the synchronous detail lookup; the details object it returns becomes this
            // task's result.
            if (bll != null) return bll.GetOACase_MM_OfficialReceptionDetails(this.mpSearchParams);
            // Null here means the lookup was skipped, which a handler cannot tell apart from a
            // lookup that found nothing.
            return null;
        }
    }

    /**
     * 异步提交来文接受流程文档自定义OA操作
     */
    private static class AuditingOACase_MM_OfficialReception_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        /**
         * Reference used to reach the synchronous auditing method from the task.
         */
        private OACase_MM_OfficialReceptionBLL bll = null;
        private ArrayList<OACase_MM_OfficialReception> lsEntity;

        /**
         * 构造函数
         *
         * @param lsEntity  要提交的实体集合
         * @param handler 回调句柄
         */
        public AuditingOACase_MM_OfficialReception_ResultCallbackTask(OACase_MM_OfficialReceptionBLL bll, ArrayList<OACase_MM_OfficialReception> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
            // Stores the list for the auditing call, which is made only in doInBackground.
            super(handler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * 执行提交
         *
         * @param params 无
         * @return 成功
         */
        @Override
        protected Boolean doInBackground(Object... params) {
            // Calls the synchronous auditing method and passes its Boolean through.
            if (bll != null) return bll.AuditingOACase_MM_OfficialReception(this.lsEntity);
            // The result is the boxed Boolean, so null is a possible value besides true and false.
            return null;
        }
    }

    /**
     * 异步添加/编辑来文接收
     */
    private static class SettingOACase_MM_OfficialReception_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_OfficialReception>>> {

        /**
         * Unlike the other tasks here, the list holds details entities, matching the synchronous
         * save's parameter type.
         */
        private OACase_MM_OfficialReceptionBLL bll = null;
        private ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> lsEntity;

        /**
         * 构造函数
         *
         * @param lsEntity  要提交的实体集合
         * @param handler 回调句柄
         */
        public SettingOACase_MM_OfficialReception_ResultCallbackTask(OACase_MM_OfficialReceptionBLL bll, ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_OfficialReception>>>> handler) {
            // The handler type matches the Pair returned by the save, so the base class can pass
            // that Pair on as it is.
            super(handler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * 执行提交
         *
         * @param params 无
         * @return true保存成功，提交要保存的数据
         */
        @Override
        protected Pair<Boolean, ArrayList<OACase_MM_OfficialReception>> doInBackground(Object... params) {
            // Saves through the synchronous method; the Pair of success flag and reception
            // entities is the task result.
            if (bll != null) return bll.SettingOACase_MM_OfficialReception(this.lsEntity);
            // Null is returned when no BLL was given, instead of an empty or failed Pair.
            return null;
        }
    }

    /**
     * 异步删除来文接收
     */
    private static class RemoveOACase_MM_OfficialReception_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        /**
         * Reference used to reach the synchronous remove method.
         */
        private OACase_MM_OfficialReceptionBLL bll = null;
        private ArrayList<OACase_MM_OfficialReception> lsEntity;

        /**
         * 构造函数
         *
         * @param lsEntity 要提交的实体集合
         * @param handler  回调句柄
         */
        public RemoveOACase_MM_OfficialReception_ResultCallbackTask(OACase_MM_OfficialReceptionBLL bll, ArrayList<OACase_MM_OfficialReception> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
            // Stores the list; the removal happens only when doInBackground runs.
            super(handler);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * 执行删除
         *
         * @param params 无
         * @return true删除成功
         */
        @Override
        protected Boolean doInBackground(Object... params) {
            // Returns the Boolean from the synchronous remove call as the task result.
            if (bll != null) return bll.RemoveOACase_MM_OfficialReception(this.lsEntity);
            // A task created without a BLL ends with null, not false.
            return null;
        }
    }
}
