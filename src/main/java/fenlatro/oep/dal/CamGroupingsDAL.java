/*
 * Passes grouping queries straight to its own OEPWebService instance and returns the service's
 * list for the given parameter map as it comes back.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CamGroupingsVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class CamGroupingsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public ArrayList<CamGroupingsVirtual> GetCampaignGroupingsAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetCampaignGroupingsAllListWhere(parameters);
    }
}
