/*
 * Wraps a DGStudentsRelatedToExamsDAL instance. One overload turns a student ID and an exam time
 * into a criteria map for the list query. The setting and removal calls pass the caller's list
 * straight through and return the DAL's Boolean unchanged.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import fenlatro.android.commonutilities.utilities.CommonConvertor;
import fenlatro.oep.dal.DGStudentsRelatedToExamsDAL;
import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;

public class DGStudentsRelatedToExamsBLL extends BLLBase {
    private final DGStudentsRelatedToExamsDAL dal = new DGStudentsRelatedToExamsDAL();

    /**
     * StudentID is stored as a boxed Integer, not as text, while ExamDateTime is formatted to a
     * "yyyy-MM-dd HH:mm:ss" string. Both keys are always present.
     */
    public ArrayList<DGStudentsRelatedToExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(int StudentID, Date ExamDateTime) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("StudentID", StudentID);
        whereParams.put("ExamDateTime", CommonConvertor.DateTimeToString(ExamDateTime, "yyyy-MM-dd HH:mm:ss"));

        return GetStudentDGStudentsRelatedToExamsAllListWhere(whereParams);
    }

    public ArrayList<DGStudentsRelatedToExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(HashMap<String, Object> SearchCriteria) {

        return dal.GetStudentDGStudentsRelatedToExamsAllListWhere(SearchCriteria);
    }

    /**
     * The result is a boxed Boolean, so if the DAL returns null the caller gets null, and unboxing
     * it directly would throw.
     */
    public Boolean SettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> dgStudentsRelatedToExamsList) {

        return dal.SettingDGStudentsRelatedToExams(dgStudentsRelatedToExamsList);
    }

    public Boolean RemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> dgStudentsRelatedToExamsList) {

        return dal.RemoveDGStudentsRelatedToExams(dgStudentsRelatedToExamsList);
    }
}
