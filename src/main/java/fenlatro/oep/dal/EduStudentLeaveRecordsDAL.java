/*
 * Holds a web-service client created at construction and declares no methods of its own.
 */
package fenlatro.oep.dal;

import fenlatro.oep.servicereferences.OEPWebService;

/**
 * 请假明细表
 */
public class EduStudentLeaveRecordsDAL extends DALBase {
    private final OEPWebService dbWeb;

    public EduStudentLeaveRecordsDAL() {
        super();
        dbWeb = new OEPWebService();
    }
}
