/*
 * Forwards group queries to an OEPWebService instance owned by this object: two paged listings and
 * a details lookup, each filtered by an args map.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduGroupVirtual;
import fenlatro.oep.entity.GroupDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduGroupDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * Uses a separate service call from GetGroupPageListWhere, although both take the same args
     * and paging values.
     */
    public PagingInfo<ArrayList<EduGroupVirtual>> GetCommunityHotGroupPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetCommunityHotGroupPageListWhere(args, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduGroupVirtual>> GetGroupPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize) {
        return dbWeb.GetGroupPageListWhere(args, pageIndex, pageSize);
    }
    /**
     * Returns GroupDetailsVirtual rather than EduGroupVirtual, the element type of the listings.
     */
    public GroupDetailsVirtual GetGroupDetails(HashMap<String, Object> args){
        return dbWeb.GetGroupDetails(args);
    }
}
