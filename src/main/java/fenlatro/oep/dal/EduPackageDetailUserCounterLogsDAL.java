/*
 * Holds a web-service client created at construction but declares no query or update methods of
 * its own.
 */
package fenlatro.oep.dal;

import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 教学包课程用户统计日志
 */
public class EduPackageDetailUserCounterLogsDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduPackageDetailUserCounterLogsDAL() {
        super();
        dbWeb = new OEPWebService();
    }
}
