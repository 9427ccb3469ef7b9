/*
 * Forwards the graduation-parameter detail lookup to an OEPWebService instance. Unlike the other
 * detail lookups, the result comes wrapped in an HttpResponseMessage, so callers unwrap the
 * parameter object from it.
 */
package fenlatro.oep.dal;

import java.util.HashMap;

import fenlatro.oep.entity.EduGraduationParameterVirtual;
import fenlatro.oep.entity.HttpResponseMessage;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduGraduationParameterDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public HttpResponseMessage<EduGraduationParameterVirtual> GetGraduationParameterDetail(HashMap<String, Object> args) {
        return dbWeb.GetGraduationParameterDetail(args);
    }

}
