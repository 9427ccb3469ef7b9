/*
 * Forwards chapter basic-info queries to its own OEPWebService instance, giving either every
 * record matching a parameter map or a single record's detail.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduChapterBasicInfoVirtual;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduChapterBasicInfoDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    /**
     * No paging is applied here, so all matches come back in one list.
     */
    public ArrayList<EduChapterBasicInfoVirtual> GetChapterBasicInfoAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterBasicInfoAllListWhere(parameters);
    }

    public EduChapterBasicInfoVirtual GetChapterBasicInfoDetail(HashMap<String, Object> parameters) {
        return dbWeb.GetChapterBasicInfoDetail(parameters);
    }
}
