/*
 * Fetches workflow node instances by handing the caller's filter map to the web service client and
 * returning its list unchanged, with no filtering or caching added here.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAWorkflowNodesVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class OAWorkflowNodesDAL extends DALBase {

    /**
     * Each DAL instance creates its own client, and the final field means it is never replaced
     * afterwards.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取流程节点实例集合【操作者：学生】
     *
     * @param params { SchoolYearID:学年ID, SchoolTermID:学期ID, TemplateCode:流程模板ID, RoleID:角色ID, CourseSchedulingID:课程安排ID,StudentID:学生ID }
     * @return 返回流程节点实例集合
     */
    public ArrayList<OAWorkflowNodesVirtual> GetOAWorkflowNodesAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetOAWorkflowNodesAllListWhere(params);
    }
}
