/*
 * Forwards live IM message reads and writes to an OEPWebService instance. It offers paged lists in
 * two orderings and a full list, plus set, mark-deleted and remove calls on lists of EduLiveIM.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduLiveIM;
import fenlatro.oep.entity.EduLiveIMVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduLiveIMDAL extends DALBase{

    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhere(HashMap<String, Object> args, int pageIndex, int pageSize){
        return dbWeb.GetLiveIMPageListWhere(args,pageIndex,pageSize);
    }

    /**
     * Takes the same inputs as GetLiveIMPageListWhere; the ordering named here is applied by the
     * service, not in this class.
     */
    public PagingInfo<ArrayList<EduLiveIMVirtual>> GetLiveIMPageListWhereByDescending(HashMap<String, Object> args, int pageIndex, int pageSize)
    {
        return dbWeb.GetLiveIMPageListWhereByDescending(args,pageIndex,pageSize);
    }

    public ArrayList<EduLiveIMVirtual> GetLiveIMAllListWhere(HashMap<String, Object> args){
        return dbWeb.GetLiveIMAllListWhere(args);
    }

    /**
     * Returns the service's single Boolean for the whole list sent in one call.
     */
    public Boolean SettingLiveIM(ArrayList<EduLiveIM> objList){
        return dbWeb.SettingLiveIM(objList);
    }

    public Boolean MarkDeletedLiveIM(ArrayList<EduLiveIM> objList){
        return dbWeb.MarkDeletedLiveIM(objList);
    }

    /**
     * Separate from MarkDeletedLiveIM; each forwards to its own service operation.
     */
    public Boolean RemoveLiveIM(ArrayList<EduLiveIM> objList){
        return dbWeb.RemoveLiveIM(objList);
    }

}
