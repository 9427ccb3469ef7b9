/*
 * Handles official reception cases. A paged query and a details query read virtual views through a
 * filter map, and auditing, saving and removal write lists back. Each method hands its arguments
 * straight to the OEPWebService made in the constructor, so any conversion between the details
 * view and the plain entity happens inside the service.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_OfficialReception;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_OfficialReceptionVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_OfficialReceptionDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_OfficialReceptionDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_OfficialReceptionVirtual>> GetOACase_MM_OfficialReceptionPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_OfficialReceptionPageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Returns one details object rather than a list, chosen by whatever keys the caller puts in
     * the map.
     */
    public OACase_MM_OfficialReceptionDetailsVirtual GetOACase_MM_OfficialReceptionDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_OfficialReceptionDetails(hashMap);
    }

    /**
     * Sends plain entity rows, not the details view, and gets one Boolean back for the whole list.
     */
    public Boolean AuditingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> list) {
        return dbWeb.AuditingOACase_MM_OfficialReception(list);
    }

    /**
     * Input rows are details views, but the Pair's second slot holds plain entity rows, and the
     * Boolean first slot reports the outcome.
     */
    public Pair<Boolean, ArrayList<OACase_MM_OfficialReception>> SettingOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReceptionDetailsVirtual> list) {
        return dbWeb.SettingOACase_MM_OfficialReception(list);
    }

    public Boolean RemoveOACase_MM_OfficialReception(ArrayList<OACase_MM_OfficialReception> list) {
        return dbWeb.RemoveOACase_MM_OfficialReception(list);
    }
}
