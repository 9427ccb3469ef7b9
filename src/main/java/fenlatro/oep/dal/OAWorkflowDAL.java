package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAWorkflowDetailsVirtual;
import fenlatro.oep.entity.OAWorkflowVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * Thin data-access wrapper for workflow instances. Calls are passed straight through to the web
 * service.
 */
public class OAWorkflowDAL extends DALBase {

    /**
     * Each DAL instance owns its own service client.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取流程管理分页列表集合
     *
     * @param params    { LoginUserId:登录用户ID, Flag:查询标识（All:全部列表，Command:处理描述列表), SchoolYearID:学年ID, SchoolTermID:学期ID, RoleID:学生ID, WorkflowName:流程名称, StartTime:开始日期, RegistrarTime:结束日期 }
     * @param pageIndex 当前第几页
     * @param pageSize  每页显示多少条记录
     * @return 返回流程管理分页列表集合
     */
    public PagingInfo<ArrayList<OAWorkflowVirtual>> GetOAWorkflowPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        // The Flag key chooses between the full list and the handling-description list. This class
        // does not check it, so any missing or unknown value goes to the service as is.
        return dbWeb.GetOAWorkflowPageListWhere(params, pageIndex, pageSize);
    }

    /**
     * 获取流程实例明细
     *
     * @param params { LoginUserId:登录用户ID, ID:流程实例ID }
     * @return 返回流程实例明细
     */
    public OAWorkflowDetailsVirtual GetOAWorkflowDetails(HashMap<String, Object> params) {
        return dbWeb.GetOAWorkflowDetails(params);
    }
}
