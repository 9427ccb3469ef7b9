/*
 * Forwards document-counter queries to an OEPWebService instance: two paged listings and one
 * detail lookup, each taking a map of filter criteria and returning the service result unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduDocumentCounterVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduDocumentCounterDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Uses a separate service call from the general paged listing below, although both take the
     * same args, page index and page size.
     */
    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetCommunityHotDocumentCounterPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetCommunityHotDocumentCounterPageListWhere(args, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduDocumentCounterVirtual>> GetDocumentCounterPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetDocumentCounterPageListWhere(args, pageIndex, pageSize);
    }

    /**
     * Returns a single counter record picked by the args map.
     */
    public EduDocumentCounterVirtual GetDocumentCounterDetail(HashMap<String, Object> args) {
        return dbWeb.GetDocumentCounterDetail(args);
    }
}
