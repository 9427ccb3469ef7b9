/*
 * Serves outbox entries in the same shape as the inbox DAL. It offers a paged query and a details
 * query by filter map, two saving calls for list-view or details-view rows, and removal and
 * mark-deleted calls for plain entity rows. Each is a single forward to the OEPWebService created
 * once in the constructor.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAOutbox;
import fenlatro.oep.entity.OAOutboxDetailsVirtual;
import fenlatro.oep.entity.OAOutboxVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OAOutboxDAL extends DALBase {

    private final OEPWebService dbWeb;

    public OAOutboxDAL(){
        dbWeb=new OEPWebService();
    }

    public PagingInfo<ArrayList<OAOutboxVirtual>> GetOAOutboxPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOAOutboxPageListWhere(hashMap, pageIndex, pageSize);
    }

    public OAOutboxDetailsVirtual GetOAOutboxDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOAOutboxDetails(hashMap);
    }

    /**
     * Takes list-view rows, and the returned Pair carries the Boolean outcome and plain entity
     * rows.
     */
    public Pair<Boolean, ArrayList<OAOutbox>> SettingOAOutbox(ArrayList<OAOutboxVirtual> list){
        return dbWeb.SettingOAOutbox(list);
    }

    /**
     * Accepts the details view that GetOAOutboxDetails produces. The result has the same Pair
     * shape as SettingOAOutbox.
     */
    public Pair<Boolean, ArrayList<OAOutbox>> SettingOAOutboxDetails(ArrayList<OAOutboxDetailsVirtual> list){
        return dbWeb.SettingOAOutboxDetails(list);
    }

    public Boolean RemoveOAOutbox(ArrayList<OAOutbox> list) {
        return dbWeb.RemoveOAOutbox(list);
    }

    /**
     * A separate service call from RemoveOAOutbox that takes the same list type and returns only a
     * Boolean.
     */
    public Boolean MarkDeletedOAOutbox(ArrayList<OAOutbox> list) {
        return dbWeb.MarkDeletedOAOutbox(list);
    }
}
