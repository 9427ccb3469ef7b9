/*
 * Reads history rows of official reception cases. A paged method and an unpaged method both
 * forward the filter map unchanged to one OEPWebService and return its result as received.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_OfficialReception_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_OfficialReception_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_OfficialReception_HisDAL() {
        dbWeb = new OEPWebService();
    }

    /**
     * The page index and size are passed through unchecked. Their meaning, such as whether
     * indexing starts at zero or one, is set by the service.
     */
    public PagingInfo<ArrayList<OACase_MM_OfficialReception_HisVirtual>> GetOACase_MM_OfficialReception_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_OfficialReception_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    public ArrayList<OACase_MM_OfficialReception_HisVirtual> GetOACase_MM_OfficialReception_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_OfficialReception_HisAllListWhere(hashMap);
    }
}
