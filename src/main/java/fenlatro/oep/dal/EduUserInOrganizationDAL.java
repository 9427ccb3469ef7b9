/*
 * Fetches the full, unpaged list of users within an organization matching a filter map, delegating
 * to the same-named call on the service client created at construction.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduUserInOrganizationVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 用户基本信息（视图）
 */
public class EduUserInOrganizationDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduUserInOrganizationDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public ArrayList<EduUserInOrganizationVirtual> GetUserInOrganizationAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetUserInOrganizationAllListWhere(params);
    }
}
