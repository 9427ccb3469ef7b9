/*
 * Reads and writes daily schedule entries. The list and detail queries return the virtual type
 * from a filter map, while saving and removal send plain entity lists. Every method is a
 * pass-through to the OEPWebService that this DAL creates once and keeps in a final field.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OADailySchedule;
import fenlatro.oep.entity.OADailyScheduleVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OADailyScheduleDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OADailyScheduleDAL() {
        dbWeb = new OEPWebService();
    }

    public PagingInfo<ArrayList<OADailyScheduleVirtual>> GetOADailySchedulePageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize){
        return dbWeb.GetOADailySchedulePageListWhere(hashMap, pageIndex, pageSize);
    }

    /**
     * Unlike the case DALs, the detail call returns the same virtual type as the list rows, not a
     * separate details type.
     */
    public OADailyScheduleVirtual GetOADailyScheduleDetail(HashMap<String, Object> hashMap) {
        return dbWeb.GetOADailyScheduleDetail(hashMap);
    }

    /**
     * Takes and returns plain entity rows. The Pair's first element is the Boolean outcome and the
     * second is the service's list.
     */
    public Pair<Boolean, ArrayList<OADailySchedule>> SettingOADailySchedule(ArrayList<OADailySchedule> list){
        return dbWeb.SettingOADailySchedule(list);
    }

    /**
     * Returns only the Boolean result of the removal call.
     */
    public Boolean RemoveOADailySchedule(ArrayList<OADailySchedule> list) {
        return dbWeb.RemoveOADailySchedule(list);
    }
}
