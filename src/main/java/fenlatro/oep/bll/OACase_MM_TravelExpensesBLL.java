/*
 * Exposes travel-expense case operations: paged listing, detail lookup by case id or by search
 * map, audit, setting of details, and removal. Each synchronous method passes its arguments
 * unchanged to one DAL instance and returns what the DAL returns. Each operation also has a
 * *_ResultCallbackTask factory that wraps the same call in a private static task; the task keeps
 * the BLL and the arguments, and its doInBackground calls back into the matching synchronous
 * method. The factories only build tasks; the caller's handler goes to the base task constructor,
 * and nothing here starts a task. The only shared state is the DAL field, created once per BLL
 * instance.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_TravelExpensesDAL;
import fenlatro.oep.entity.OACase_MM_TravelExpenses;
import fenlatro.oep.entity.OACase_MM_TravelExpensesDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_TravelExpensesVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * BLL - d_OACase_MM_TravelExpenses
 */
@SuppressWarnings("serial")
public class OACase_MM_TravelExpensesBLL extends BLLBase {

    /**
     * Nothing is set up here; the dal field is filled by its own initializer when the instance is
     * constructed.
     */
    public OACase_MM_TravelExpensesBLL() {
    }

    // DAL实例.
    private final OACase_MM_TravelExpensesDAL dal = new OACase_MM_TravelExpensesDAL();

    /**
     * 获取结果集 - 分页
     *
     * @param mpSearchParams 筛选条件
     * @param iPageIndex     页码
     * @param iPageSize      页大小
     * @return PagingInfo
     */
    public PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>> GetOACase_MM_TravelExpensesPageListWhere(
            HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
        // Page index and size are not checked here, so the paging convention of the DAL applies as
        // is.
        return dal.GetOACase_MM_TravelExpensesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 获取OACase_MM_TravelExpenses详情
     *
     * @param oACaseId OACaseId
     * @return OACase_MM_TravelExpensesDetailsVirtual
     */
    public OACase_MM_TravelExpensesDetailsVirtual GetOACase_MM_TravelExpensesDetails(String oACaseId) {
        // A new map is built on every call, so no caller-owned map is shared with the DAL. A null
        // id is still stored, because HashMap accepts null values.
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("OACaseID", oACaseId);
        // Routes through the map overload so that both entry points reach the DAL by the same
        // path.
        return GetOACase_MM_TravelExpensesDetails(mpSearchParams);
    }

    /**
     * 获取OACase_MM_TravelExpenses详情
     *
     * @return OACase_MM_TravelExpensesDetailsVirtual
     */
    public OACase_MM_TravelExpensesDetailsVirtual GetOACase_MM_TravelExpensesDetails(HashMap<String, Object> mpSearchParams) {
        // The map is forwarded as is, so its keys must be the ones the DAL reads, such as
        // "OACaseID" in the overload above.
        return dal.GetOACase_MM_TravelExpensesDetails(mpSearchParams);
    }

    /**
     * 审核费用申请
     *
     * @param lsEntity OACase_MM_TravelExpenses
     * @return 审核结果
     */
    public Boolean AuditingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> lsEntity) {
        // The boxed Boolean from the DAL is returned unchanged; the task version can also yield
        // null when its BLL field is null.
        return dal.AuditingOACase_MM_TravelExpenses(lsEntity);
    }

    /**
     * 设置费用申请明细
     *
     * @param lsEntity OACase_MM_TravelExpenses
     * @return 设置结果
     */
    public Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> SettingOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity) {

        // The input list holds detail-virtual entities, while the result pairs a flag with a list
        // of base OACase_MM_TravelExpenses entities; both parts come from the DAL.
        return dal.SettingOACase_MM_TravelExpenses(lsEntity);
    }

    /**
     * 删除费用明细
     *
     * @param lsEntity OACase_MM_TravelExpenses
     * @return 删除结果
     */
    public Boolean RemoveOACase_MM_TravelExpenses(ArrayList<OACase_MM_TravelExpenses> lsEntity) {
        // Pure pass-through; any handling of an empty or null list is up to the DAL.
        return dal.RemoveOACase_MM_TravelExpenses(lsEntity);
    }

    /**
     * 获取结果集 - 分页 回调
     *
     * @param mpSearchParams 筛选条件
     * @param iPageIndex     页码
     * @param iPageSize      页大小
     * @param callbackEvent  回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_TravelExpensesPageListWhere_ResultCallbackTask(
            HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>>>> callbackEvent) {
        // The task is only constructed, with this BLL as its target. The page index and size are
        // copied into it now, so later changes to the caller's variables do not affect it.
        return new GetOACase_MM_TravelExpensesPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, callbackEvent);
    }

    /**
     * 获取OACase_MM_TravelExpenses详情 回调
     *
     * @param oACaseId      OACaseId
     * @param callbackEvent 回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_TravelExpensesDetails_ResultCallbackTask(String oACaseId,
                                                                                               ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_TravelExpensesDetailsVirtual>> callbackEvent) {
        // Builds the same single-key map as the synchronous id overload, so both detail paths send
        // the DAL the same filter shape.
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("OACaseID", oACaseId);
        // Delegates to the map-based factory, which creates the task.
        return GetOACase_MM_TravelExpensesDetails_ResultCallbackTask(mpSearchParams, callbackEvent);
    }

    /**
     * 获取OACase_MM_TravelExpenses详情 回调
     *
     * @param mpSearchParams get search value
     * @param callbackEvent  回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_TravelExpensesDetails_ResultCallbackTask(HashMap<String, Object> mpSearchParams,
                                                                                               ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_TravelExpensesDetailsVirtual>> callbackEvent) {
        // The map is stored by reference, so entries the caller changes before the task's
        // doInBackground runs are the ones used.
        return new GetOACase_MM_TravelExpensesDetails_ResultCallbackTask(this, mpSearchParams, callbackEvent);
    }

    /**
     * 审核费用申请 callback
     *
     * @param lsEntity      OACase_MM_TravelExpenses
     * @param callbackEvent 回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask AuditingOACase_MM_TravelExpenses_ResultCallbackTask(ArrayList<OACase_MM_TravelExpenses> lsEntity,
                                                                                              ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEvent) {
        // The list is kept by reference, not copied; the audit uses its contents as they are when
        // doInBackground runs.
        return new AuditingOACase_MM_TravelExpenses_ResultCallbackTask(this, lsEntity, callbackEvent);
    }

    /**
     * 设置费用申请明细 callback
     *
     * @param lsEntity      OACase_MM_TravelExpenses
     * @param callbackEvent 回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_TravelExpenses_ResultCallbackTask(ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity,
                                                                                            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>>>> callbackEvent) {
        // The result type is the Pair from SettingOACase_MM_TravelExpenses, delivered through a
        // handler typed for that Pair.
        return new SettingOACase_MM_TravelExpenses_ResultCallbackTask(this, lsEntity, callbackEvent);
    }

    /**
     * 删除费用明细 callback
     *
     * @param lsEntity      OACase_MM_TravelExpenses
     * @param callbackEvent 回调事件
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_TravelExpenses_ResultCallbackTask(ArrayList<OACase_MM_TravelExpenses> lsEntity,
                                                                                           ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEvent) {
        // Like the audit factory, this holds the caller's list by reference until the task runs.
        return new RemoveOACase_MM_TravelExpenses_ResultCallbackTask(this, lsEntity, callbackEvent);
    }

    /**
     * 获取结果集 - 分页
     */
    private static class GetOACase_MM_TravelExpensesPageListWhere_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>>> {

        /**
         * Gets the BLL explicitly because a static nested class has no outer instance to call
         * through.
         */
        public GetOACase_MM_TravelExpensesPageListWhere_ResultCallbackTask(OACase_MM_TravelExpensesBLL bll,
                                                                           HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize,
                                                                           ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>>>> callbackEvent) {
            // Java requires super(...) first; the handler is handed to the base task here, before
            // the fields are assigned.
            super(callbackEvent);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * Field initializers run before the constructor body, so this null is overwritten by the
         * assignment above even though it is declared later.
         */
        private OACase_MM_TravelExpensesBLL bll = null;
        private HashMap<String, Object> mpSearchParams;
        private int iPageIndex;
        private int iPageSize;

        @Override
        protected PagingInfo<ArrayList<OACase_MM_TravelExpensesVirtual>> doInBackground(
                Object... params) {
            // The factory always passes this, so the null branch is reached only if the task is
            // built with a null BLL, and then the result is null.
            if (bll != null)
                return bll.GetOACase_MM_TravelExpensesPageListWhere(mpSearchParams, iPageIndex, iPageSize);
            else
                return null;
        }
    }

    /**
     * 获取OACase_MM_TravelExpenses详情
     */
    private static class GetOACase_MM_TravelExpensesDetails_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, OACase_MM_TravelExpensesDetailsVirtual> {

        /**
         * Holds only the search map; the id overload has already turned a case id into a map
         * before this point.
         */
        public GetOACase_MM_TravelExpensesDetails_ResultCallbackTask(OACase_MM_TravelExpensesBLL bll,
                                                                     HashMap<String, Object> mpSearchParams,
                                                                     ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_TravelExpensesDetailsVirtual>> callbackEvent) {
            // Forwards the handler typed for the detail entity to the base task.
            super(callbackEvent);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * Receives the value from the constructor, because the initializer runs first.
         */
        private OACase_MM_TravelExpensesBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        @Override
        protected OACase_MM_TravelExpensesDetailsVirtual doInBackground(
                Object... params) {
            // Calls the map overload directly, so the "OACaseID" map built earlier reaches the DAL
            // unchanged.
            if (bll != null)
                return bll.GetOACase_MM_TravelExpensesDetails(mpSearchParams);
            else
                return null;
        }
    }

    /**
     * 审核费用申请
     */
    private static class AuditingOACase_MM_TravelExpenses_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, Boolean> {

        /**
         * Captures the entity list to audit, along with a Boolean handler.
         */
        public AuditingOACase_MM_TravelExpenses_ResultCallbackTask(OACase_MM_TravelExpensesBLL bll,
                                                                   ArrayList<OACase_MM_TravelExpenses> lsEntity,
                                                                   ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEvent) {
            // Same constructor order as the other tasks: the base class gets the handler first.
            super(callbackEvent);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * Fields are assigned in the constructor; the null initializer never remains after
         * construction.
         */
        private OACase_MM_TravelExpensesBLL bll = null;
        private ArrayList<OACase_MM_TravelExpenses> lsEntity;

        @Override
        protected Boolean doInBackground(Object... params) {
            // A null result here can mean either that the BLL reference was null or that the DAL
            // returned null, so handlers cannot tell those apart.
            if (bll != null)
                return bll.AuditingOACase_MM_TravelExpenses(lsEntity);
            else
                return null;
        }
    }

    /**
     * 设置费用申请明细
     */
    private static class SettingOACase_MM_TravelExpenses_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>>> {

        /**
         * Takes detail-virtual entities in, while its result type carries base entities back out.
         */
        public SettingOACase_MM_TravelExpenses_ResultCallbackTask(OACase_MM_TravelExpensesBLL bll,
                                                                  ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity,
                                                                  ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>>>> callbackEvent) {
            // The handler type matches the Pair result of the setting call.
            super(callbackEvent);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * Set by the constructor; the factory always supplies this.
         */
        private OACase_MM_TravelExpensesBLL bll = null;
        private ArrayList<OACase_MM_TravelExpensesDetailsVirtual> lsEntity;

        @Override
        protected Pair<Boolean, ArrayList<OACase_MM_TravelExpenses>> doInBackground(Object... params) {
            // On a null BLL the whole Pair is null, not a Pair holding false, so handlers must
            // check for null before reading either part.
            if (bll != null)
                return bll.SettingOACase_MM_TravelExpenses(lsEntity);
            else
                return null;
        }
    }

    /**
     * 删除费用明细
     */
    private static class RemoveOACase_MM_TravelExpenses_ResultCallbackTask
            extends CustomAsyncResultCallbackTask<Object, Boolean> {

        /**
         * Same shape as the audit task, but wired to the removal call.
         */
        public RemoveOACase_MM_TravelExpenses_ResultCallbackTask(OACase_MM_TravelExpensesBLL bll,
                                                                 ArrayList<OACase_MM_TravelExpenses> lsEntity,
                                                                 ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> callbackEvent) {
            // The handler is passed to the base class before the fields are set.
            super(callbackEvent);
            this.bll = bll;
            this.lsEntity = lsEntity;
        }

        /**
         * The list is a reference to the caller's list; it is not copied.
         */
        private OACase_MM_TravelExpensesBLL bll = null;
        private ArrayList<OACase_MM_TravelExpenses> lsEntity;

        @Override
        protected Boolean doInBackground(Object... params) {
            // Returns the DAL's removal result, or null when no BLL is held.
            if (bll != null)
                return bll.RemoveOACase_MM_TravelExpenses(lsEntity);
            else
                return null;
        }
    }
}
