/*
 * Gives the teaching-package screens a thin access layer: each method hands its filter map, plus
 * page index and size for paged lists, straight to the same-named call on one web-service client
 * and returns that result unchanged.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduPackageVirtual;
import fenlatro.oep.entity.PackageDetailsVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 教学包（视图）
 */
public class EduPackageDAL extends DALBase {
    /**
     * Created once in the constructor and never reassigned, so every call on this object goes
     * through the same client.
     */
    private final OEPWebService dbWeb;

    public EduPackageDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<EduPackageVirtual>> GetCommunityHotPackagePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetCommunityHotPackagePageListWhere(params, pageIndex, pageSize);
    }

    public PagingInfo<ArrayList<EduPackageVirtual>> GetPackagePageListWhere(HashMap<String, Object> params, int pageIndex, int pageSize) {
        return dbWeb.GetPackagePageListWhere(params, pageIndex, pageSize);
    }

    public PackageDetailsVirtual GetPackageDetails(HashMap<String, Object> params) {
        return dbWeb.GetPackageDetails(params);
    }
}
