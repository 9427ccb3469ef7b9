/*
 * Forwards paged queries for teaching-package detail rows to the web-service client built in the
 * constructor, passing filters and paging values through untouched.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduPackageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 教学包明细
 */
public class EduPackageDetailsDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduPackageDetailsDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    /**
     * No check is made on pageIndex or pageSize here; whatever the caller passes, zero or negative
     * included, reaches the service as given.
     */
    public PagingInfo<ArrayList<EduPackageDetailsVirtual>> GetPackageDetailsPageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetPackageDetailsPageListWhere(params, pageIndex, pageSize);
    }
}
