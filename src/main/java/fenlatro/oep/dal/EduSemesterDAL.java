/*
 * Looks up one semester record matching a filter map through the service client built in the
 * constructor, returning the service's result as is.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.EduSemesterVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 学期表
 */
public class EduSemesterDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduSemesterDAL() {
        super();
        dbWeb = new OEPWebService();
    }

    public EduSemesterVirtual GetSemesterDetail(HashMap<String, Object> params) {
        return dbWeb.GetSemesterDetail(params);
    }
}
