/*
 * Returns an organization list for a teacher-side query by forwarding the filter map to the web
 * service client unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.StdOrganizationVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class StdOrganizationDAL extends DALBase {

    /**
     * The client is created with this object and stays fixed for its lifetime.
     */
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 根据条件获取机构全部列表集合【操作者：老师】
     *
     * @param params { LoginUserId:当前登录用户ID, OrgCategory:机构类别, FilterText:检索过滤条件 }
     * @return 返回机构全部列表集合
     */
    public ArrayList<StdOrganizationVirtual> GetOrganizationAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetOrganizationAllListWhere(params);
    }
}
