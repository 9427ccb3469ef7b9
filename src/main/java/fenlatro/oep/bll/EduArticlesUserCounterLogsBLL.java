/*
 * Holds an EduArticlesUserCounterLogsDAL instance and declares no methods of its own.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduArticlesUserCounterLogsDAL;

public class EduArticlesUserCounterLogsBLL extends BLLBase {
    private final EduArticlesUserCounterLogsDAL dal = new EduArticlesUserCounterLogsDAL();

}
