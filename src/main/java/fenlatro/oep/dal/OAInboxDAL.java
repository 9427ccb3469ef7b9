/*
 * Serves inbox entries. A paged query and a details query read through a filter map. Two saving
 * calls accept either list-view rows or details-view rows, and two calls remove or mark-delete
 * plain entity rows. All six methods delegate in one line to the OEPWebService made in the
 * constructor.
 */
package fenlatro.oep.dal;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.OAInbox;
import fenlatro.oep.entity.OAInboxDetailsVirtual;
import fenlatro.oep.entity.OAInboxVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class OAInboxDAL extends DALBase {
    private final OEPWebService dbWeb;

    public OAInboxDAL(){
        dbWeb=new OEPWebService();
    }

    public PagingInfo<ArrayList<OAInboxVirtual>> GetOAInboxPageListWhere(HashMap<String, Object> hashMap, int pageIndex, int pageSize) {
        return dbWeb.GetOAInboxPageListWhere(hashMap, pageIndex, pageSize);
    }

    public OAInboxDetailsVirtual GetOAInboxDetails(HashMap<String, Object> hashMap) {
        return dbWeb.GetOAInboxDetails(hashMap);
    }

    /**
     * Sends list-view rows. SettingOAInboxDetails sends details views instead, yet both return
     * plain entity rows in the Pair's second slot.
     */
    public Pair<Boolean, ArrayList<OAInbox>> SettingOAInbox(ArrayList<OAInboxVirtual> list){
        return dbWeb.SettingOAInbox(list);
    }

    /**
     * Pairs with GetOAInboxDetails, whose result type is what this method takes.
     */
    public Pair<Boolean, ArrayList<OAInbox>> SettingOAInboxDetails(ArrayList<OAInboxDetailsVirtual> list){
        return dbWeb.SettingOAInboxDetails(list);
    }

    public Boolean RemoveOAInbox(ArrayList<OAInbox> list) {
        return dbWeb.RemoveOAInbox(list);
    }

    /**
     * Calls a different service method from RemoveOAInbox with the same argument type, and
     * likewise returns only a Boolean.
     */
    public Boolean MarkDeletedOAInbox(ArrayList<OAInbox> list) {
        return dbWeb.MarkDeletedOAInbox(list);
    }
}
