/*
 * Looks up one teaching organization by passing the caller's key map straight to the web service
 * client.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.OpenMallOrganizationInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OpenMallOrganizationDAL extends DALBase {

    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * 公众号接口获取教学机构详细
     * <p>
     * 业务噢描述：根据机构ID返回机构实体信息
     *
     * @param params { OrgnazationID:机构ID, Password:授权码 }
     * @return 返回教学机构信息
     */
    public OpenMallOrganizationInfo GetOpenMallOrganizationInfo(HashMap<String, Object> params) {
        // Keys such as the organization ID and authorization code are neither checked nor filled
        // in here; the caller must supply them.
        return dbWeb.GetOpenMallOrganizationInfo(params);
    }
}
