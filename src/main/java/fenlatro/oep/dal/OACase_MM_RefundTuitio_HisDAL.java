/*
 * Reads history rows of tuition refund cases. The paged and unpaged queries share one
 * OEPWebService and forward their arguments to it unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_RefundTuitio_HisVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_RefundTuitio_HisDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_RefundTuitio_HisDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_RefundTuitio_HisVirtual>> GetOACase_MM_RefundTuitio_HisPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_RefundTuitio_HisPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Same filter map as the paged query but no page arguments, so the service's full list comes
     * back in one ArrayList.
     */
    public ArrayList<OACase_MM_RefundTuitio_HisVirtual> GetOACase_MM_RefundTuitio_HisAllListWhere(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_RefundTuitio_HisAllListWhere(hashMap);
    }
}
