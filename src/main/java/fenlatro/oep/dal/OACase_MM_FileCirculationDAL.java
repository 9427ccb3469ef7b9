/*
 * Routes OACase_MM_FileCirculation operations through a private OEPWebService: a paged list, a
 * details lookup, and batch auditing, setting and removal. Each method forwards its arguments
 * unchanged to the same-named service method and returns that result. It keeps no state besides
 * the service instance.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_FileCirculation;
import fenlatro.oep.entity.OACase_MM_FileCirculationDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_FileCirculationVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_FileCirculationDAL extends DALBase{

    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<OACase_MM_FileCirculationVirtual>> GetOACase_MM_FileCirculationPageListWhere(HashMap<String, Object> searchFields, int pageIndex, int PageSize) {
        return dbWeb.GetOACase_MM_FileCirculationPageListWhere(searchFields,pageIndex,PageSize);
    }

    public OACase_MM_FileCirculationDetailsVirtual GetOACase_MM_FileCirculationDetails(HashMap<String, Object> searchFields){
        return dbWeb.GetOACase_MM_FileCirculationDetails(searchFields);
    }

    public Boolean AuditingOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculation> item) {
        return dbWeb.AuditingOACase_MM_FileCirculation(item);
    }

    /**
     * Takes OACase_MM_FileCirculationDetailsVirtual items, the type the details lookup returns.
     * The Pair's first field is a Boolean and its second a list of plain OACase_MM_FileCirculation
     * rows.
     */
    public Pair<Boolean,ArrayList<OACase_MM_FileCirculation>> SettingOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculationDetailsVirtual> item) {
        return dbWeb.SettingOACase_MM_FileCirculation(item);
    }
    /**
     * Removal, like auditing, takes plain OACase_MM_FileCirculation rows and returns only the
     * service's Boolean.
     */
    public Boolean RemoveOACase_MM_FileCirculation(ArrayList<OACase_MM_FileCirculation> item) {
        return dbWeb.RemoveOACase_MM_FileCirculation(item);
    }
}
