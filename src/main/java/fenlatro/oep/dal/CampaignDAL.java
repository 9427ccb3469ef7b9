/*
 * Forwards campaign queries to its own OEPWebService instance: one paged list and one detail
 * lookup, each selected by a parameter map.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.CampaignDetailsVirtual;
import fenlatro.oep.entity.CampaignVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class CampaignDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * pageSize and currentPage reach the service unchanged, and the PagingInfo it returns is
     * passed back as is.
     */
    public PagingInfo<ArrayList<CampaignVirtual>> GetCampaignPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetCampaignPageListWhere(parameters, pageSize, currentPage);
    }


    public CampaignDetailsVirtual GetCampaignDetails(HashMap<String, Object> parameters) {
        return dbWeb.GetCampaignDetails(parameters);
    }
}
