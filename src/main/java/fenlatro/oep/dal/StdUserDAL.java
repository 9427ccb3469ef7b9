package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.AccessDeviceInfo;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.entity.StdUsers;
import fenlatro.oep.entity.StdUsersVirtual;
import fenlatro.oep.entity.UserDetailsVirtual;
import fenlatro.oep.entity.extra.HttpResponseMessage;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin wrapper for user login, password and user-list queries, all delegated to the web service.
 */
public class StdUserDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 执行登录时的业务逻辑，输入的用户名只可以是手机号码或学生/员工号
     * @param clientKey 用户扫码登录RevicerClientKey
     * @return 返回用户实体和错误信息
     */
    public HttpResponseMessage<UserDetailsVirtual, Integer> UserLogin(String loginName, String password, AccessDeviceInfo accessDeviceInfo, String clientKey){
        // This method uses the HttpResponseMessage type from the entity.extra package, which
        // carries a second Integer type argument for the error info. The other methods in this
        // class return the plain entity HttpResponseMessage.
        return dbWeb.UserLogin(loginName, password, accessDeviceInfo, clientKey);
    }

    /**
     * 验证登录用户是否存在
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserLogin(AccessDeviceInfo accessDeviceInfo) {
        // Device info is passed so the service can check the login for the calling device.
        return dbWeb.VerifyUserLogin(accessDeviceInfo);
    }

    /**
     * 修改用户密码；如果强制修改密码标识ForceAlterPassword的值为true,则不需要进行验证密码是否正确
     *
     * @param loginName  登录名
     * @param oldPassword 如果修改, 则输入的旧密码, 否则新增为默认密码
     * @param newPassword 如果修改, 则输入的新密码, 否则新增为默认密码
     * @return 返回结果值表示是否修改成功
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> UpdateUserPassword(String loginName,String oldPassword, String newPassword) {
        // Per the doc comment, when ForceAlterPassword is set the service skips the old-password
        // check. That flag is not set in this class.
        return dbWeb.UpdateUserPassword(loginName, oldPassword, newPassword);
    }

    /**
     * 修改用户资料
     *
     * @param users 实体对象集合
     * @return 返回保存结果
     */
    public Boolean UpdateUser(ArrayList<StdUsers> users) {
        return dbWeb.UpdateUser(users);
    }

    /**
     * 验证用户密码是否正确
     *
     * @param loginName 登录名
     * @param password  密码
     * @return 返回验证结果
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserPassword(String loginName, String password) {
        // This method and VerifyUserCurrentPassword below take the same arguments but call
        // separate service endpoints.
        return dbWeb.VerifyUserPassword(loginName, password);
    }

    /**
     * 验证用户当前密码是否正确
     *
     * @param loginName 登录名
     * @param password  密码
     * @return 返回验证结果
     */
    public fenlatro.oep.entity.HttpResponseMessage<Boolean> VerifyUserCurrentPassword(String loginName, String password){
        return dbWeb.VerifyUserCurrentPassword(loginName, password);
    }

    /**
     * 根据条件获取教师邮箱维护用户分页列表集合【老师端：消息管理】
     *
     * @param params    { FilterText：姓名或者登录名}
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回分页列表集合
     */
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageEmailUserPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // Paging arguments go unchanged to the service. FilterText matches either the name or the
        // login name.
        return dbWeb.GetTeacherManageEmailUserPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取教师邮箱维护用户全部列表集合【老师端：消息管理】
     *
     * @param params { FilterText：姓名或者登录名}
     * @return 返回分页列表集合
     */
    public ArrayList<StdUsersVirtual> GetTeacherManageEmailUserAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeacherManageEmailUserAllListWhere(params);
    }

    /**
     * 根据条件获取教师短信维护用户分页列表集合【老师端：消息管理】
     *
     * @param params    { FilterText：过滤条件}
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回分页列表集合
     */
    public PagingInfo<ArrayList<StdUsersVirtual>> GetTeacherManageSMSUserPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetTeacherManageSMSUserPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 根据条件获取教师短信维护用户全部列表集合【老师端：消息管理】
     *
     * @param params { FilterText：过滤条件}
     * @return 返回全部列表集合
     */
    public ArrayList<StdUsersVirtual> GetTeacherManageSMSUserAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetTeacherManageSMSUserAllListWhere(params);
    }

    /**
     * 获取拥有跟进路径权限的用户集合
     *
     * @param params { FilterText：过滤文本}
     * @return 返回集合
     */
    public ArrayList<StdUsersVirtual> GetTeacherOAWorkflowRoutFollowupUserAllListWhere(HashMap<String, Object> params) {
        // The service endpoint name keeps the spelling Rout, which must not be changed on this
        // side alone.
        return dbWeb.GetTeacherOAWorkflowRoutFollowupUserAllListWhere(params);
    }

}
