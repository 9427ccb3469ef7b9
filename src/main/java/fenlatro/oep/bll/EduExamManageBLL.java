/*
 * Looks up exam management details by exam time, either directly or through a callback task. Date
 * arguments are turned into text with the pattern yyyy-MM-dd HH:mm:ss and stored under
 * ExamDateTime, then the map goes to EduExamManageDAL. The task variant wraps the same map lookup
 * in a nested task whose doInBackground calls back into this BLL. The caller's handler is passed
 * to that task's base class.
 */
package fenlatro.oep.bll;

import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.EduExamManageDAL;
import fenlatro.oep.entity.EduExamManageVirtual;

/**
 * EduExamManage的BLL
 */

public class EduExamManageBLL extends BLLBase {

    private final EduExamManageDAL dal = new EduExamManageDAL();

    public EduExamManageVirtual GetExamManageDetail(Date dtmExamDateTime){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        // The DAL receives the time as a formatted string, not as a Date. The direct and task
        // overloads both use this pattern and must stay in step.
        mpSearchParams.put("ExamDateTime", CommonConvertor.DateTimeToString(dtmExamDateTime, "yyyy-MM-dd HH:mm:ss"));
        return GetExamManageDetail(mpSearchParams);
    }

    public EduExamManageVirtual GetExamManageDetail(HashMap<String, Object> mpSearchParams){
        return this.dal.GetExamManageDetail(mpSearchParams);
    }

    /**
     * 获得 CustomAsyncResultCallbackTask
     * @param dtmExamDateTime 考试时间
     * @param mpCustomAsyncResultCallback 返回调用接口
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetExamManageDetail_ResultCallbackTask(Date dtmExamDateTime, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<EduExamManageVirtual>> mpCustomAsyncResultCallback){
        HashMap<String, Object> mpSearchParams = new HashMap<>();
        mpSearchParams.put("ExamDateTime", CommonConvertor.DateTimeToString(dtmExamDateTime, "yyyy-MM-dd HH:mm:ss"));
        return GetExamManageDetail_ResultCallbackTask(mpSearchParams, mpCustomAsyncResultCallback);
    }

    /**
     * 获得 CustomAsyncResultCallbackTask
     * @param mpSearchParams 条件 MP
     * @param mpCustomAsyncResultCallback 返回调用接口
     * @return CustomAsyncResultCallbackTask
     */
    public CustomAsyncResultCallbackTask GetExamManageDetail_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<EduExamManageVirtual>> mpCustomAsyncResultCallback){
        // This only constructs the task; nothing here starts it, so the caller decides when it
        // runs.
        return new GetExamManageDetail_ResultCallbackTask(this, mpSearchParams, mpCustomAsyncResultCallback);
    }

    /**
     * 获得 CustomAsyncResultCallbackTask
     */
    private static class GetExamManageDetail_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, EduExamManageVirtual> {

        /**
         * A static nested class has no implicit outer instance, so the BLL to query is kept
         * explicitly. The map reference is stored as given, so caller changes made before the task
         * runs are seen by it.
         */
        private EduExamManageBLL _Parent = null;
        private HashMap<String, Object> mpSearchParams;

        /**
         * 独自的构造函数
         * @param obj 当前类的对象
         * @param mpSearchParams 查询条件
         * @param mpCustomAsyncResultCallback 返回处理的接口
         */
        public GetExamManageDetail_ResultCallbackTask(EduExamManageBLL obj, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<EduExamManageVirtual>> mpCustomAsyncResultCallback ){
            super(mpCustomAsyncResultCallback);
            this._Parent = obj;
            this.mpSearchParams = mpSearchParams;
        }

        /**
         * 执行 CustomAsyncResultCallbackTask 的 JobThread处理
         * @param params 参数信息
         * @return 返回的信息
         */
        @Override
        protected EduExamManageVirtual doInBackground(Object... params) {
            // Runs the plain map-based lookup. With no parent, the task yields null instead of
            // throwing.
            if(this._Parent != null)
                return this._Parent.GetExamManageDetail(this.mpSearchParams);
            return null;
        }
    }
}
