/*
 * Reads history rows of overtime work cases. The paged and unpaged queries both forward to one
 * OEPWebService without changing arguments or results.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_WorkOvertime_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_WorkOvertime_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_WorkOvertime_HisDAL() {
        dbWeb = new OEPWebService();
    }

    /**
     * pageIndex and pageSize reach the service exactly as passed.
     */
    public PagingInfo<ArrayList<OACase_MM_WorkOvertime_HisVirtual>> GetOACase_MM_WorkOvertime_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_WorkOvertime_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    public ArrayList<OACase_MM_WorkOvertime_HisVirtual> GetOACase_MM_WorkOvertime_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_WorkOvertime_HisAllListWhere(hashMap);
    }
}
