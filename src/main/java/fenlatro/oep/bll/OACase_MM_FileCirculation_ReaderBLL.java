/*
 * Wraps one data-access object for the reader records of a case and offers each operation in two
 * forms: synchronous methods that pass a search map or entity list straight to it, and factory
 * methods that build callback tasks around those same methods. Each overload that takes a case ID
 * builds a map with the single key OACaseID and hands it to the map overload, so both forms reach
 * the data-access object through one method per operation. The task classes are static, so each
 * holds this BLL explicitly and calls back into it from doInBackground. The factories only
 * construct tasks; starting them is left to the caller.
 */
package fenlatro.oep.bll;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.OACase_MM_FileCirculation_ReaderDAL;
import fenlatro.oep.entity.OACase_MM_FileCirculation_Reader;
import fenlatro.oep.entity.OACase_MM_FileCirculation_ReaderVirtual;
import fenlatro.oep.entity.PagingInfo;

/**
 * 公文阅批
 */
public class OACase_MM_FileCirculation_ReaderBLL extends BLLBase {

    /**
     * 数据访问
     */
    private final OACase_MM_FileCirculation_ReaderDAL dal = new OACase_MM_FileCirculation_ReaderDAL();

    /**
     * Nothing to set up here: the dal field initializer already creates one data-access object per
     * BLL instance, and every method below shares it.
     */
    public OACase_MM_FileCirculation_ReaderBLL() {
    }

    /**
     * 分页查询获取数据集
     *
     * @param strOACaseID 流程文档ID
     * @param iPageIndex  页码
     * @param iPageSize   页显数量
     * @return 数据集
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> GetOACase_MM_FileCirculation_ReaderPageListWhere(String strOACaseID, int iPageIndex, int iPageSize) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // A null ID is stored as a null value, since HashMap accepts null values; the map carries
        // only this one filter key.
        mpSearchParams.put("OACaseID", strOACaseID);

        // Delegates to the map overload so the paged query has a single path to the data-access
        // object.
        return GetOACase_MM_FileCirculation_ReaderPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 分页查询获取数据集
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     页码
     * @param iPageSize      页显数量
     * @return 数据集
     */
    public PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> GetOACase_MM_FileCirculation_ReaderPageListWhere(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize) {
        // Page index and size pass through unchecked; any range rules for them, such as whether
        // the first page is 0 or 1, are left to the data-access object.
        return this.dal.GetOACase_MM_FileCirculation_ReaderPageListWhere(mpSearchParams, iPageIndex, iPageSize);
    }

    /**
     * 公文阅批查询获取所有数据集
     *
     * @param strOACaseID 流程文档ID
     * @return 数据集
     */
    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> GetOACase_MM_FileCirculation_ReaderAllListWhere(String strOACaseID) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // Same single-key filter as the paged overload, so the full list and the paged list for
        // one case ID use identical criteria.
        mpSearchParams.put("OACaseID", strOACaseID);

        return GetOACase_MM_FileCirculation_ReaderAllListWhere(mpSearchParams);
    }

    /**
     * 公文阅批查询获取所有数据集
     *
     * @param mpSearchParams 查询参数
     * @return 数据集
     */
    public ArrayList<OACase_MM_FileCirculation_ReaderVirtual> GetOACase_MM_FileCirculation_ReaderAllListWhere(HashMap<String, Object> mpSearchParams) {
        // Returns whatever list the data-access object produces, without filtering or copying it.
        return this.dal.GetOACase_MM_FileCirculation_ReaderAllListWhere(mpSearchParams);
    }

    /**
     * 添加/编辑公文阅批
     *
     * @param lsOACase_MM_FileCirculation_Reader 公文阅批集
     * @return 要提交的数据
     */
    public Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> SettingOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> lsOACase_MM_FileCirculation_Reader) {
        // The Pair comes straight from the data-access object; neither its Boolean nor its list is
        // inspected here.
        return this.dal.SettingOACase_MM_FileCirculation_Reader(lsOACase_MM_FileCirculation_Reader);
    }

    /**
     * 删除公文阅批
     *
     * @param lsOACase_MM_FileCirculation_Reader 公文阅批集
     * @return true成功
     */
    public Boolean RemoveOACase_MM_FileCirculation_Reader(ArrayList<OACase_MM_FileCirculation_Reader> lsOACase_MM_FileCirculation_Reader) {
        // The whole list goes over in one call; per-item handling, and what an empty list does,
        // are left to the data-access object.
        return this.dal.RemoveOACase_MM_FileCirculation_Reader(lsOACase_MM_FileCirculation_Reader);
    }

    /**
     * 异步分页查询获取数据集
     *
     * @param strOACaseID 流程文档ID
     * @param iPageIndex  页码
     * @param iPageSize   页显数量
     * @param handler     回调句柄
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask(String strOACaseID, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>>> handler) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // Builds the same OACaseID map as the synchronous overload, so a task created from an ID
        // reaches the same records as a direct call.
        mpSearchParams.put("OACaseID", strOACaseID);

        // Delegating keeps the map overload as the one place where the paged task is constructed.
        return GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask(mpSearchParams, iPageIndex, iPageSize, handler);
    }

    /**
     * 异步分页查询获取数据集
     *
     * @param mpSearchParams 查询参数
     * @param iPageIndex     页码
     * @param iPageSize      页显数量
     * @param handler        回调句柄
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>>> handler) {
        // Only builds the task, passing this BLL so the task can call back into the synchronous
        // paged query; nothing here runs it.
        return new GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask(this, mpSearchParams, iPageIndex, iPageSize, handler);
    }

    /**
     * 异步获取所有数据集
     *
     * @param strOACaseID 流程文档ID
     * @param handler      回调句柄
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask(String strOACaseID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>> handler) {
        // -查询参数-
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("OACaseID", strOACaseID);
        // Forwards the one-key map, so the full-list task filters exactly as the synchronous
        // full-list call does.
        return GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask(mpSearchParams, handler);
    }

    /**
     * 异步获取所有数据集
     *
     * @param mpSearchParams 查询参数
     * @param handler        回调句柄
     */
    public CustomAsyncResultCallbackTask GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>> handler) {
        // The map is handed to the task by reference, not copied, so entries the caller changes
        // before the task runs are what the query sees.
        return new GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask(this, mpSearchParams, handler);
    }

    /**
     * 异步添加/编辑公文阅批
     *
     * @param lsOACase_MM_FileCirculation_Reader 公文阅批集
     * @param handler                            回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask SettingOACase_MM_FileCirculation_Reader_ResultCallbackTask(ArrayList<OACase_MM_FileCirculation_Reader> lsOACase_MM_FileCirculation_Reader, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>>> handler) {
        // The list is also kept by reference; edits made to it before the task runs end up in the
        // data that is saved.
        return new SettingOACase_MM_FileCirculation_Reader_ResultCallbackTask(this, lsOACase_MM_FileCirculation_Reader, handler);
    }

    /**
     * 异步删除公文阅批
     *
     * @param lsOACase_MM_FileCirculation_Reader 公文阅批集
     * @param handler                            回调句柄
     * @return 异步任务
     */
    public CustomAsyncResultCallbackTask RemoveOACase_MM_FileCirculation_Reader_ResultCallbackTask(ArrayList<OACase_MM_FileCirculation_Reader> lsOACase_MM_FileCirculation_Reader, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
        // The handler's Boolean is whatever the remove call returns, or null when the task has no
        // BLL.
        return new RemoveOACase_MM_FileCirculation_Reader_ResultCallbackTask(this, lsOACase_MM_FileCirculation_Reader, handler);
    }


    /**
     * 异步分页查询获取数据集
     */
    private static class GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>> {

        /**
         * Kept explicitly because a static nested class has no reference to an enclosing instance;
         * doInBackground checks it for null before use.
         */
        private OACase_MM_FileCirculation_ReaderBLL bll = null;
        /**
         * Query inputs are captured at construction and read unchanged when doInBackground runs.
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
        public GetOACase_MM_FileCirculation_ReaderPageListWhere_ResultCallbackTask(OACase_MM_FileCirculation_ReaderBLL bll, HashMap<String, Object> mpSearchParams, int iPageIndex, int iPageSize, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>>> handler) {
            // The handler goes to the base task class, which holds it; this class never touches
            // the handler again.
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
         * @return 公文阅批数据集
         */
        @Override
        protected PagingInfo<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> doInBackground(Object... params) {

            // Runs the synchronous paged query through the stored BLL; the PagingInfo it returns
            // becomes this task's result, with no extra processing.
            if (bll != null) return bll.GetOACase_MM_FileCirculation_ReaderPageListWhere(this.mpSearchParams, this.iPageIndex, this.iPageSize);
            // With no BLL to call, the result is null, so a handler must allow for a null page.
            return null;
        }
    }

    /**
     * 异步获取所有数据集
     */
    private static class GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<OACase_MM_FileCirculation_ReaderVirtual>> {

        /**
         * Same explicit back-reference as the paged task, required because this class is static.
         */
        private OACase_MM_FileCirculation_ReaderBLL bll = null;
        private HashMap<String, Object> mpSearchParams;

        /**
         * 构造函数
         *
         * @param mpSearchParams 查询参数
         * @param handler        回调句柄
         */
        public GetOACase_MM_FileCirculation_ReaderAllListWhere_ResultCallbackTask(OACase_MM_FileCirculation_ReaderBLL bll, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<OACase_MM_FileCirculation_ReaderVirtual>>> handler) {
            // Only the map and the BLL are stored; there is no paging state because this task
            // fetches the whole list.
            super(handler);
            this.bll = bll;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * 执行查询
         *
         * @param params 无
         * @return 公文阅批数据集
         */
        @Override
        protected ArrayList<OACase_MM_FileCirculation_ReaderVirtual> doInBackground(Object... params) {

            // Delegates to the synchronous full-list query, so the list it returns is this task's
            // result.
            if (bll != null) return bll.GetOACase_MM_FileCirculation_ReaderAllListWhere(this.mpSearchParams);
            // A task built without a BLL yields null, not an empty list.
            return null;
        }
    }

    /**
     * 异步添加/编辑公文阅批
     */
    private static class SettingOACase_MM_FileCirculation_Reader_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>> {

        /**
         * The stored list is the one passed to the factory, not a copy.
         */
        private OACase_MM_FileCirculation_ReaderBLL bll = null;
        private ArrayList<OACase_MM_FileCirculation_Reader> lsEntity;

        /**
         * 构造函数
         *
         * @param lsEntity  要提交的实体集合
         * @param handler 回调句柄
         */
        public SettingOACase_MM_FileCirculation_Reader_ResultCallbackTask(OACase_MM_FileCirculation_ReaderBLL bll, ArrayList<OACase_MM_FileCirculation_Reader> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>>>> handler) {
            // The handler type matches the Pair returned by the save call, so the handler receives
            // that Pair unchanged.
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
        protected Pair<Boolean, ArrayList<OACase_MM_FileCirculation_Reader>> doInBackground(Object... params) {

            // Saves through the synchronous method; its Pair of success flag and entity list is
            // the task result.
            if (bll != null) return bll.SettingOACase_MM_FileCirculation_Reader(this.lsEntity);
            // Null here means no call was made, which a handler cannot tell apart from a null Pair
            // returned by the save itself.
            return null;
        }
    }

    /**
     * 异步删除公文阅批
     */
    private static class RemoveOACase_MM_FileCirculation_Reader_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, Boolean> {

        /**
         * Back-reference used by doInBackground; a null value makes the task skip the removal.
         */
        private OACase_MM_FileCirculation_ReaderBLL bll = null;
        private ArrayList<OACase_MM_FileCirculation_Reader> lsEntity;

        /**
         * 构造函数
         *
         * @param lsEntity 要提交的实体集合
         * @param handler  回调句柄
         */
        public RemoveOACase_MM_FileCirculation_Reader_ResultCallbackTask(OACase_MM_FileCirculation_ReaderBLL bll, ArrayList<OACase_MM_FileCirculation_Reader> lsEntity, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<Boolean>> handler) {
            // Stores the list to be removed; the removal happens only when doInBackground runs,
            // not here.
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
            if (bll != null) return bll.RemoveOACase_MM_FileCirculation_Reader(this.lsEntity);
            // The return type is the boxed Boolean, so null is possible besides true and false.
            return null;
        }
    }
}
