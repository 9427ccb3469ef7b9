/*
 * Hands the parameter map to its own OEPWebService instance and returns the list of
 * CamUsersInGroupVirtual records that the service gives back, without changing it.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CamUsersInGroupVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class CamUsersInGroupDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public ArrayList<CamUsersInGroupVirtual> GetCampaignGroupingsCategoryObjectAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetCampaignGroupingsCategoryObjectAllListWhere(parameters);
    }
}
