package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackEventArgs;
import fenlatro.android.commonutilities.utilities.CustomAsyncResultCallbackTask;
import fenlatro.android.commonutilities.utilities.ICallbackEventHandler;
import fenlatro.oep.dal.StdUserDAL;
import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;

/**
 * Business layer for user accounts and login; calls go to its own StdUserDAL instance, and one
 * query also has an asynchronous task wrapper.
 */
public class StdUserBLL extends BLLBase {
    //region 公共变量
    /**
     * 公有数据操作类
     */
    private final StdUserDAL dal = new StdUserDAL();
    //endregion 公共变量

    //region 公共方法
    /**
     * 用户登录
     *
     * @param tmAccount       登录用账户（登录号）
     * @param tmPassword      登录密码
     * @param mpAccessDevice  登录来源设备信息
     * @param tmDeviceTokenId 登录来源设备Id(推送设备id)
     * @return 混合返回 HttpResponseMessage
     * <br />
     * 用户登录详细信息
     * <br />
     * 用户已经使用客户端时的登录用户Id
     */
    public HttpResponseMessage<UserDetailsVirtual, Integer> UserLogin(String tmAccount, String tmPassword, AccessDeviceInfo mpAccessDevice, String tmDeviceTokenId) {
        return dal.UserLogin(tmAccount, tmPassword, mpAccessDevice, tmDeviceTokenId);
    }

    /**
     * 验证用户是否已经登录
     * @param mpWhere 登录来源设备信息
     * @return HttpResponseMessage   <br />
     * 用户是否登录
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserLogin(AccessDeviceInfo mpWhere) {
        return dal.VerifyUserLogin(mpWhere);
    }
    /**
     * 修改用户密码
     *
     * @param tmAccount 登录用账户（登录号）
     * @param tmOldPsw  旧登录密码
     * @param tmNewPwd  新登录密码
     * @return HttpResponseMessage <br />
     * 修改密码是否成功
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> UpdateUserPassword(String tmAccount, String tmOldPsw, String tmNewPwd) {
        return dal.UpdateUserPassword(tmAccount,tmOldPsw,tmNewPwd);
    }
    /**
     * 修改用户信息
     * @param listUpdate 需要修改的数据列表
     * @return Boolean
     */
    public Boolean UpdateUser(ArrayList<StdUsers> listUpdate) {
        return dal.UpdateUser(listUpdate);
    }

    /**
     * 验证用户登录密码
     *
     * @param tmAccountID 登录用账户ID
     * @param tmPassword  登录密码
     * @return 返回验证结果
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserPassword(String tmAccountID, String tmPassword) {
        return dal.VerifyUserPassword(tmAccountID, tmPassword);
    }

    /**
     * 验证用户当前登录密码
     *
     * @param tmAccountID 登录用账户ID
     * @param tmPassword  当前登录密码
     * @return 返回验证结果
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserCurrentPassword(String tmAccountID, String tmPassword) {
        return dal.VerifyUserCurrentPassword(tmAccountID,tmPassword);
    }
    /**
     * 教务管理App_获取需要发邮件用户分页列表
     * @param mpSearchParams 搜索条件
     * @param intPageIndex        页码
     * @param intPageSize         页大小
     * @return 根据条件查找的用户分页列表
     */
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageEmailUserPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize) {
        return dal.GetTeacherManageEmailUserPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }

    /**
     * 教务管理App_获取需要发邮件用户列表
     * @param mpSearchParams 搜索条件
     * @return 根据条件查找的用户列表
     */
    public ArrayList<StdUsersVirtual> GetTeacherManageEmailUserAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherManageEmailUserAllListWhere(mpSearchParams);
    }
    /**
     * 教务管理App_获取需要发短信用户分页列表
     * @param mpSearchParams 搜索条件
     * @param intPageIndex   页码
     * @param intPageSize    页大小
     * @return 根据条件查找的用户分页列表
     */
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageSMSUserPageListWhere(HashMap<String, Object> mpSearchParams, int intPageIndex, int intPageSize) {
        return dal.GetTeacherManageSMSUserPageListWhere(mpSearchParams, intPageIndex, intPageSize);
    }
    /**
     * 教务管理App_获取需要发短信用户列表
     * @param mpSearchParams 搜索条件
     * @return 根据条件查找的用户列表
     */
    public ArrayList<StdUsersVirtual> GetTeacherManageSMSUserAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherManageSMSUserAllListWhere(mpSearchParams);
    }
    /**
     *  获取流程下一步可选接收人列表(老师用)
     * @param mpSearchParams 搜索条件
     * @return 根据条件查找的用户列表
     */
    public ArrayList<StdUsersVirtual> GetTeacherOAWorkflowRoutFollowupUserAllListWhere(HashMap<String, Object> mpSearchParams) {
        return dal.GetTeacherOAWorkflowRoutFollowupUserAllListWhere(mpSearchParams);
    }
    //创建异步获取流程下一步可选接收人列表的任务
    public CustomAsyncResultCallbackTask GetTeacherOAWorkflowRoutFollowupUserAllListWhere_ResultCallbackTask(HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdUsersVirtual>>> callbackEventHandler){
        return new GetTeacherOAWorkflowRoutFollowupUserAllListWhere_ResultCallbackTask(this,mpSearchParams,callbackEventHandler);
    }
    /**
     * Static nested class so the task holds no implicit reference to an outer instance; the BLL is
     * passed in explicitly.
     */
    private static class GetTeacherOAWorkflowRoutFollowupUserAllListWhere_ResultCallbackTask extends CustomAsyncResultCallbackTask<Object, ArrayList<StdUsersVirtual>> {
        /**
         * Kept as a field because the query runs later in doInBackground, not when the task is
         * created.
         */
        private StdUserBLL mpBll = null;
        private HashMap<String, Object> mpSearchParams;
        public GetTeacherOAWorkflowRoutFollowupUserAllListWhere_ResultCallbackTask(StdUserBLL dacService, HashMap<String, Object> mpSearchParams, ICallbackEventHandler<CustomAsyncResultCallbackEventArgs<ArrayList<StdUsersVirtual>>> callbackEventHandler) {
            super(callbackEventHandler);
            this.mpBll = dacService;
            this.mpSearchParams = mpSearchParams;
        }
        /**
         * The varargs passed to the task are ignored; the search map given to the constructor is
         * used instead.
         */
        @Override
        protected ArrayList<StdUsersVirtual> doInBackground(Object... cmWhere) {
            // A null BLL makes the task produce null instead of throwing, so callbacks must handle
            // a null list.
            if (mpBll != null) {
                return mpBll.GetTeacherOAWorkflowRoutFollowupUserAllListWhere(mpSearchParams);
            }
            return null;
        }
    }
    //endregion 公共方法
}
