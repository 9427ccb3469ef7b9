/*
 * Reads, saves and removes a user's chapter notes through its own OEPWebService instance. Reads
 * return EduChapterNotesVirtual items selected by a parameter map, paged or as a full list, while
 * writes take lists of EduChapterNotes models.
 */
package fenlatro.oep.dal;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.entity.EduChapterNotes;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.entity.PagingInfo;
import fenlatro.oep.servicereferences.OEPWebService;

public class EduChapterNotesDAL extends DALBase {
    private final OEPWebService dbWeb = new OEPWebService();

    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListWhere(HashMap<String, Object> parameters, int pageSize, int currentPage) {
        return dbWeb.GetUserChapterNotesPageListWhere(parameters, pageSize, currentPage);
    }

    public ArrayList<EduChapterNotesVirtual> GetUserChapterNotesAllListWhere(HashMap<String, Object> parameters) {
        return dbWeb.GetUserChapterNotesAllListWhere(parameters);
    }

    /**
     * The whole list goes to the service in one call, and its Boolean result is returned directly.
     */
    public Boolean SettingUserChapterNotes(ArrayList<EduChapterNotes> models) {
        return dbWeb.SettingUserChapterNotes(models);
    }

    /**
     * Removal uses the same model type as saving and returns the service's Boolean result
     * unchanged.
     */
    public Boolean RemoveUserChapterNotes(ArrayList<EduChapterNotes> models) {
        return dbWeb.RemoveUserChapterNotes(models);
    }
}
