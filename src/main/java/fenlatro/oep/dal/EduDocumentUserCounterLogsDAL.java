/*
 * Declares only a service field and adds no methods beyond what DALBase provides.
 */
package fenlatro.oep.dal;

import fenlatro.oep.servicereferences.OEPWebService;

public class EduDocumentUserCounterLogsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

}
