/*
 * Builds search criteria for exams tied to an exam code and time, optionally leaving out one
 * student's exams, and passes them to a DGExamsDAL instance. The short overload passes null for
 * the exclusion. The long overload treats null the same as an empty string, so in both cases the
 * key is left out.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.DGExamsDAL;
import fenlatro.oep.entity.DGExamsVirtual;
import fenlatro.oep.entity.PagingInfo;

public class DGExamsBLL extends BLLBase {
    private final DGExamsDAL dal = new DGExamsDAL();

    public ArrayList<DGExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(Date ExamDateTime, String ExamCode) {

        return GetStudentDGStudentsRelatedToExamsAllListWhere(ExamDateTime, ExamCode, null);
    }

    /**
     * ExcludeExamsOfStudentID is added only when it is non-null and non-empty, so "" and null both
     * give a map holding just ExamCode and ExamDateTime. The map goes to
     * GetStudentDGExamsAllListWhere, so the result comes from the exam all-list query.
     */
    public ArrayList<DGExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(Date ExamDateTime, String ExamCode, String ExcludeExamsOfStudentID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ExamCode", ExamCode);
        if (ExcludeExamsOfStudentID != null && !ExcludeExamsOfStudentID.isEmpty()) {
            whereParams.put("ExcludeExamsOfStudentID", ExcludeExamsOfStudentID);
        }
        // ExamDateTime is sent as text in the "yyyy-MM-dd HH:mm:ss" pattern rather than as a Date,
        // so the DAL receives a string with second precision.
        whereParams.put("ExamDateTime", CommonConvertor.DateTimeToString(ExamDateTime, "yyyy-MM-dd HH:mm:ss"));

        return GetStudentDGExamsAllListWhere(whereParams);
    }

    public PagingInfo<ArrayList<DGExamsVirtual>> GetStudentDGExamsPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {
        return dal.GetStudentDGExamsPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public ArrayList<DGExamsVirtual> GetStudentDGExamsAllListWhere(HashMap<String, Object> SearchCriteria) {
        return dal.GetStudentDGExamsAllListWhere(SearchCriteria);
    }
}
