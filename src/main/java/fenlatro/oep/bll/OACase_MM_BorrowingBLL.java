/*
 * Exposes the circulation-form operations of OACase_MM_BorrowingDAL: paged listing, detail lookup,
 * approval, saving and removal. Each is offered as a direct method and as a callback task. The
 * direct methods hand their arguments to the DAL unchanged, except that a detail lookup by ID
 * first wraps the ID in a one-entry filter map. Each task factory stores its arguments and this
 * BLL in a private static nested task, whose doInBackground calls the matching direct method and
 * returns that value as the task result. The factories only build tasks; running them is left to
 * the caller.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_BorrowingDAL;
import fenlatro.oep.entity.OACase_MM_Borrowing;
import fenlatro.oep.entity.OACase_MM_BorrowingDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_BorrowingVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 公文流转单业务逻辑层
 */
public class OACase_MM_BorrowingBLL extends BLLBase {
    /**
     * Shared by every direct method and, through the bll field, by every task this instance
     * creates.
     */
    private final OACase_MM_BorrowingDAL dal = new OACase_MM_BorrowingDAL();

    /**
     * 获取公文流转单列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return 公文流转单列表(分页)
     */
    public PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>> GetOACase_MM_BorrowingPageListWhere(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize) {
        return dal.GetOACase_MM_BorrowingPageListWhere(mpWhere, iPageIndex, iPageSize);
    }

    /**
     * 获取公文流转单详情
     *
     * @param sOACaseID 公文流转单ID
     * @return OACase_MM_BorrowingDetailsVirtual
     */
    public OACase_MM_BorrowingDetailsVirtual GetOACase_MM_BorrowingDetails(String sOACaseID) {
        // Builds a one-entry filter, so an ID of "A12" becomes the map {"OACaseID": "A12"}. The ID
        // is not checked, so a null or empty value is put into the map as it is and passed on to
        // the DAL.
        HashMap<String, Object> mpWhere = new HashMap<String, Object>();
        mpWhere.put("OACaseID", sOACaseID);
        return GetOACase_MM_BorrowingDetails(mpWhere);
    }

    /**
     * 获取公文流转单详情
     *
     * @param mpWhere 查询条件
     * @return OACase_MM_BorrowingDetailsVirtual
     */
    public OACase_MM_BorrowingDetailsVirtual GetOACase_MM_BorrowingDetails(HashMap<String, Object> mpWhere) {
        // Callers that already hold a filter map come here directly and skip the ID wrapping; both
        // overloads end in the same DAL call.
        return dal.GetOACase_MM_BorrowingDetails(mpWhere);
    }

    /**
     * 公文流转单审批
     *
     * @param lsCases 公文流转单列表
     */
    public Boolean AuditingOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> lsCases) {
        // The whole list goes to the DAL in one call with no per-item checks here, and the DAL's
        // Boolean is returned unchanged.
        return dal.AuditingOACase_MM_Borrowing(lsCases);
    }

    /**
     * 设置公文流转单
     *
     * @param lsCases 公文流转单列表
     */
    public Pair<Boolean, ArrayList<OACase_MM_Borrowing>> SettingOACase_MM_Borrowing(ArrayList<OACase_MM_BorrowingDetailsVirtual> lsCases) {
        // Takes detail-view objects but returns a pair whose second element is a list of plain
        // OACase_MM_Borrowing entities; both parts come straight from the DAL.
        return dal.SettingOACase_MM_Borrowing(lsCases);
    }

    /**
     * 删除公文流转单
     *
     * @param lsCases 公文流转单列表
     */
    public Boolean RemoveOACase_MM_Borrowing(ArrayList<OACase_MM_Borrowing> lsCases) {
        // Like the approval method, this passes the whole list in one call and returns the DAL's
        // Boolean unchanged.
        return dal.RemoveOACase_MM_Borrowing(lsCases);
    }

    /**
     * 获取公文流转单列表(分页)
     *
     * @param mpWhere    查询条件
     * @param iPageIndex 页码
     * @param iPageSize  每页记录数
     * @return Task<公文流转单列表(分页)>
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_BorrowingPageListWhere_ResultCallbackTask(HashMap<String, Object> mpWhere, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>>>> customCallbackEventHandler) {
        // Builds but does not start the task; this BLL is passed as the target, so the task always
        // has a non-null bll.
        return new GetOACase_MM_BorrowingPageListWhere_ResultCallbackTask(this, mpWhere, iPageIndex, iPageSize, customCallbackEventHandler);
    }

    /**
     * Static, so it holds no implicit reference to an outer instance; the BLL it calls is kept
     * explicitly in the bll field.
     */
    private static class GetOACase_MM_BorrowingPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>>> {
        private OACase_MM_BorrowingBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;
        private int iPageIndex = 0;
        private int iPageSize = 0;

        public GetOACase_MM_BorrowingPageListWhere_ResultCallbackTask(OACase_MM_BorrowingBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>>>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // The filter map is stored by reference, not copied, so edits the caller makes before
            // the task runs change the query.
            this.mpSearchParams = mpSearchParams;
            this.iPageIndex = iPageIndex;
            this.iPageSize = iPageSize;
        }

        /**
         * The varargs parameter is ignored; the query uses only the values captured in the
         * constructor.
         */
        @Override
        protected PagingInfo<ArrayList<OACase_MM_BorrowingVirtual>> doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.GetOACase_MM_BorrowingPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            }
            // Only reached when the task was constructed with a null BLL; the task result is then
            // null rather than an empty page.
            return null;
        }
    }

    /**
     * 获取公文流转单详情
     *
     * @param sOACaseID 公文流转单ID
     * @return Task<OACase_MM_BorrowingDetailsVirtual>
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_BorrowingDetails_ResultCallbackTask(String sOACaseID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_BorrowingDetailsVirtual>> customCallbackEventHandler) {
        // Uses the same "OACaseID" key as the direct overload, so the direct and task paths send
        // the DAL an identical filter.
        HashMap<String, Object> mpWhere = new HashMap<String, Object>();
        mpWhere.put("OACaseID", sOACaseID);
        return GetOACase_MM_BorrowingDetails_ResultCallbackTask(mpWhere, customCallbackEventHandler);
    }

    /**
     * 获取公文流转单详情
     *
     * @param mpWhere 查询条件
     * @return Task<OACase_MM_BorrowingDetailsVirtual>
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_BorrowingDetails_ResultCallbackTask(HashMap<String, Object> mpWhere, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_BorrowingDetailsVirtual>> customCallbackEventHandler) {
        // Delegates to the nested task, which later calls the map-based direct overload.
        return new GetOACase_MM_BorrowingDetails_ResultCallbackTask(this, mpWhere, customCallbackEventHandler);
    }

    private static class GetOACase_MM_BorrowingDetails_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, OACase_MM_BorrowingDetailsVirtual> {
        private OACase_MM_BorrowingBLL bll = null;
        private HashMap<String, Object> mpSearchParams = null;

        public GetOACase_MM_BorrowingDetails_ResultCallbackTask(OACase_MM_BorrowingBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<OACase_MM_BorrowingDetailsVirtual>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * Ignores its varargs and looks up details with the map captured at construction.
         */
        @Override
        protected OACase_MM_BorrowingDetailsVirtual doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.GetOACase_MM_BorrowingDetails(this.mpSearchParams);
            }
            // A null result here means the task had no BLL, which the factories in this class
            // never cause.
            return null;
        }
    }

    /**
     * 公文流转单审批
     *
     * @param lsCases 公文流转单列表
     * @return Task
     */
    public CustomAsyncResultCallbackTask AuditingOACase_MM_Borrowing_ResultCallbackTask(ArrayList<OACase_MM_Borrowing> lsCases, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> customCallbackEventHandler) {
        // Builds the approval task around this BLL; the caller must start it.
        return new AuditingOACase_MM_Borrowing_ResultCallbackTask(this, lsCases, customCallbackEventHandler);
    }

    private static class AuditingOACase_MM_Borrowing_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {
        private OACase_MM_BorrowingBLL bll = null;
        private ArrayList<OACase_MM_Borrowing> lsEntity = null;

        public AuditingOACase_MM_Borrowing_ResultCallbackTask(OACase_MM_BorrowingBLL bll, ArrayList<OACase_MM_Borrowing> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // The list is held by reference, so entries added or removed before the task runs
            // change what gets approved.
            this.lsEntity = lsEntity;
        }

        /**
         * Runs the same approval as the direct method, on the captured list.
         */
        @Override
        protected Boolean doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.AuditingOACase_MM_Borrowing(this.lsEntity);
            }
            // Returns null, not false, when there is no BLL, so a handler reading the Boolean
            // should allow for null.
            return null;
        }
    }

    /**
     * 设置公文流转单
     *
     * @param lsCases 公文流转单列表
     * @return Task
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_Borrowing_ResultCallbackTask(ArrayList<OACase_MM_BorrowingDetailsVirtual> lsCases, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_Borrowing>>>> customCallbackEventHandler) {
        // Builds the save task; its result is the same pair the direct save method returns.
        return new SettingOACase_MM_Borrowing_ResultCallbackTask(this, lsCases, customCallbackEventHandler);
    }

    private static class SettingOACase_MM_Borrowing_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_Borrowing>>> {
        private OACase_MM_BorrowingBLL bll = null;
        private ArrayList<OACase_MM_BorrowingDetailsVirtual> lsEntity = null;

        public SettingOACase_MM_Borrowing_ResultCallbackTask(OACase_MM_BorrowingBLL bll, ArrayList<OACase_MM_BorrowingDetailsVirtual> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_Borrowing>>>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // Held by reference; the detail objects are read only when the task runs, not when it
            // is created.
            this.lsEntity = lsEntity;
        }

        /**
         * Forwards the captured list to the direct save method and returns its pair unchanged.
         */
        @Override
        protected Pair<Boolean, ArrayList<OACase_MM_Borrowing>> doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.SettingOACase_MM_Borrowing(this.lsEntity);
            }
            // A null pair, as opposed to a pair holding false, only arises when the task has no
            // BLL.
            return null;
        }
    }

    /**
     * 删除公文流转单
     *
     * @param lsCases 公文流转单列表
     * @return Task
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_Borrowing_ResultCallbackTask(ArrayList<OACase_MM_Borrowing> lsCases, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> customCallbackEventHandler) {
        // Builds the removal task around this BLL; nothing runs until the caller starts it.
        return new RemoveOACase_MM_Borrowing_ResultCallbackTask(this, lsCases, customCallbackEventHandler);
    }

    private static class RemoveOACase_MM_Borrowing_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {
        private OACase_MM_BorrowingBLL bll = null;
        private ArrayList<OACase_MM_Borrowing> lsEntity = null;

        public RemoveOACase_MM_Borrowing_ResultCallbackTask(OACase_MM_BorrowingBLL bll, ArrayList<OACase_MM_Borrowing> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> customCallbackEventHandler) {
            super(customCallbackEventHandler);
            this.bll = bll;
            // The list is not copied, so the entities removed are those present in it when the
            // task runs.
            this.lsEntity = lsEntity;
        }

        /**
         * Calls the direct removal method with the captured list and ignores the varargs.
         */
        @Override
        protected Boolean doInBackground(Object... arrayListObjects) {
            if (this.bll != null) {
                return this.bll.RemoveOACase_MM_Borrowing(this.lsEntity);
            }
            // Yields null rather than false when no BLL is set, which the factory above never
            // allows.
            return null;
        }
    }
}
