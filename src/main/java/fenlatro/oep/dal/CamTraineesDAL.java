/*
 * Fetches one trainee's details by handing the parameter map to its own OEPWebService instance and
 * returning that result unchanged.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.CamTraineeDetailsVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class CamTraineesDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public CamTraineeDetailsVirtual GetTraineeDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetTraineeDetail(parameters);
    }
}
