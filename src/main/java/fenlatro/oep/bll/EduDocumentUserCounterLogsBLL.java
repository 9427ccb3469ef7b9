/*
 * Holds an EduDocumentUserCounterLogsDAL but has no methods that use it.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduDocumentUserCounterLogsDAL;

public class EduDocumentUserCounterLogsBLL extends BLLBase {

    private final EduDocumentUserCounterLogsDAL dal = new EduDocumentUserCounterLogsDAL();
}
