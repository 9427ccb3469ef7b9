/*
 * Holds its own OEPWebService instance and declares no methods.
 */
package fenlatro.oep.dal;

import fenlatro.oep.servicereferences.OEPWebService;

public class EduArticlesUserCounterLogsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

}
