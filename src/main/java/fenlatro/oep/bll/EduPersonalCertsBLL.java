/*
 * Loads award certificate records for a user, either synchronously or through a callback task. The
 * string overloads put the user ID into a map under the "UserID" key and defer to the map
 * overloads. The synchronous map overload queries the data-access object directly. The task
 * variant builds a nested task that holds this business object and the map, and its doInBackground
 * calls the synchronous map overload, so both paths reach the same query.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.EduPersonalCertsDAL;
import fenlatro.oep.entity.EduPersonalCertsVirtual;

/**
 * 获奖证书业务逻辑操作类
 */
public class EduPersonalCertsBLL extends BLLBase {
    private final EduPersonalCertsDAL dal;

    /**
     * 构造函数
     */
    public EduPersonalCertsBLL() {
        dal = new EduPersonalCertsDAL();
    }

    /**
     * 获取获奖证书列表信息
     *
     * @param sUserID 学生信息
     * @return ArrayList<EduPersonalCertsVirtual> 获奖证书列表信息
     */
    public ArrayList<EduPersonalCertsVirtual> GetPersonalCertsAllListWhere(String sUserID) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        // A null user ID is still stored, because HashMap accepts null values, so the key is
        // present with a null value.
        mpSearchParams.put("UserID", sUserID);
        return GetPersonalCertsAllListWhere(mpSearchParams);
    }

    /**
     * 获取获奖证书列表信息
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @return ArrayList<EduPersonalCertsVirtual> 获奖证书列表信息
     */
    public ArrayList<EduPersonalCertsVirtual> GetPersonalCertsAllListWhere(
            HashMap<String, Object> mpSearchParams) {
        return dal.GetPersonalCertsAllListWhere(mpSearchParams);
    }

    /**
     * 获取获奖证书列表信息(Task)
     *
     * @param sUserID        学生信息
     * @param objReturnResultCallbackTask 请求结果回调任务
     * @return CustomAsyncResultCallbackTask 获取获奖证书列表信息的异步任务
     */
    public CustomAsyncResultCallbackTask GetPersonalCertsAllListWhere_ResultCallbackTask(
            String sUserID, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduPersonalCertsVirtual>>> objReturnResultCallbackTask) {
        HashMap<String, Object> mpSearchParams = new HashMap<String, Object>();
        mpSearchParams.put("UserID", sUserID);
        return GetPersonalCertsAllListWhere_ResultCallbackTask(mpSearchParams, objReturnResultCallbackTask);
    }

    /**
     * 获取获奖证书列表信息(Task)
     *
     * @param mpSearchParams 包含查询参数项的Map参数
     * @param objReturnResultCallbackTask 请求结果回调任务
     * @return CustomAsyncResultCallbackTask 获取获奖证书列表信息的异步任务
     */
    public CustomAsyncResultCallbackTask GetPersonalCertsAllListWhere_ResultCallbackTask(
            HashMap<String, Object> mpSearchParams,
            ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduPersonalCertsVirtual>>> objReturnResultCallbackTask) {
        // Only builds the task; nothing here starts it.
        return new GetPersonalCertsAllListWhere_ResultCallbackTask(this, mpSearchParams, objReturnResultCallbackTask);
    }

    /**
     * As a static nested class it keeps no hidden reference to an enclosing instance, so the
     * business object it needs is passed in explicitly and held in a field.
     */
    private static class GetPersonalCertsAllListWhere_ResultCallbackTask extends
            CustomAsyncResultCallbackTask<Object, ArrayList<EduPersonalCertsVirtual>> {
        private HashMap<String, Object> mpSearchParams;
        private EduPersonalCertsBLL bll = null;

        public GetPersonalCertsAllListWhere_ResultCallbackTask(EduPersonalCertsBLL pBLL,
                                                               HashMap<String, Object> oSearchParams,
                                                               ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<EduPersonalCertsVirtual>>> iCallbackEventHandler) {
            super(iCallbackEventHandler);
            this.bll = pBLL;
            this.mpSearchParams = oSearchParams;
        }

        @Override
        protected ArrayList<EduPersonalCertsVirtual> doInBackground(Object... params) {
            // Runs the synchronous map query and ignores the params varargs; a null business
            // object yields a null result instead of an exception.
            if (this.bll != null)
                return this.bll.GetPersonalCertsAllListWhere(this.mpSearchParams);
            return null;
        }
    }
}
