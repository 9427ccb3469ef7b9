/*
 * Holds a leave-records data-access object and exposes no methods of its own.
 */
package fenlatro.oep.bll;

import fenlatro.oep.dal.EduStudentLeaveRecordsDAL;

public class EduStudentLeaveRecordsBLL extends BLLBase {

	private final EduStudentLeaveRecordsDAL dal = new EduStudentLeaveRecordsDAL();

}
