/*
 * Fetches the complete, unpaged list of personal certificate records matching a filter map by
 * delegating to the service client created in the constructor.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduPersonalCertsVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 用户证书明细日志
 */
public class EduPersonalCertsDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduPersonalCertsDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public ArrayList<EduPersonalCertsVirtual> GetPersonalCertsAllListWhere(HashMap<String, Object> params) {
        return dbWeb.GetPersonalCertsAllListWhere(params);
    }
}
