/*
 * Reads, saves and removes records linking students to exams through its own OEPWebService
 * instance. The parameter map filters reads, and writes take lists of DGStudentsRelatedToExams
 * models.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.DGStudentsRelatedToExams;
import fenlatro.oep.entity.DGStudentsRelatedToExamsVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class DGStudentsRelatedToExamsDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public ArrayList<DGStudentsRelatedToExamsVirtual> GetStudentDGStudentsRelatedToExamsAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetStudentDGStudentsRelatedToExamsAllListWhere(parameters);
    }

    /**
     * Returns the service's Boolean result for the whole list of models directly.
     */
    public Boolean SettingDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> models) {
        return dbWeb.SettingDGStudentsRelatedToExams(models);
    }

    /**
     * Removal takes the same model type as saving, and its Boolean result comes straight from the
     * service.
     */
    public Boolean RemoveDGStudentsRelatedToExams(ArrayList<DGStudentsRelatedToExams> models) {
        return dbWeb.RemoveDGStudentsRelatedToExams(models);
    }
}
