/*
 * Handles overtime work cases. A paged list and a details query read through a filter map, and
 * auditing, saving and removal write lists back. Each call goes directly to the single
 * OEPWebService built in the constructor, with nothing added before or after.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OACase_MM_WorkOvertime;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeDetailsVirtual;
import fenlatro.oep.entity.OACase_MM_WorkOvertimeVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OACase_MM_WorkOvertimeDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OACase_MM_WorkOvertimeDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OACase_MM_WorkOvertimeVirtual>> GetOACase_MM_WorkOvertimePageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOACase_MM_WorkOvertimePageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Gives one details view selected by the map's keys.
     */
    public OACase_MM_WorkOvertimeDetailsVirtual GetOACase_MM_WorkOvertimeDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOACase_MM_WorkOvertimeDetails(hashMap);
    }

    /**
     * Sends plain entity rows and returns one Boolean for the whole list.
     */
    public Boolean AuditingOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> list) {
        return dbWeb.AuditingOACase_MM_WorkOvertime(list);
    }

    /**
     * Takes details views but yields plain entity rows in the Pair's second slot, with the Boolean
     * outcome first.
     */
    public Pair<Boolean, ArrayList<OACase_MM_WorkOvertime>> SettingOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertimeDetailsVirtual> list) {
        return dbWeb.SettingOACase_MM_WorkOvertime(list);
    }

    public Boolean RemoveOACase_MM_WorkOvertime(ArrayList<OACase_MM_WorkOvertime> list) {
        return dbWeb.RemoveOACase_MM_WorkOvertime(list);
    }
}
