/*
 * Manages user chapter notes through an EduChapterNotesDAL instance: lookups by chapter, by user
 * or by both, plus saving and removal of note lists. Convenience overloads build either the
 * criteria map or, for removal, a one-element list holding a note with only its SysID set. They
 * then hand off to the map or list overloads, which call the DAL.
 */
package fenlatro.oep.bll;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.dal.EduChapterNotesDAL;
import fenlatro.oep.entity.EduChapterNotes;
import fenlatro.oep.entity.EduChapterNotesVirtual;
import fenlatro.oep.entity.PagingInfo;

public class EduChapterNotesBLL extends BLLBase {
    private final EduChapterNotesDAL dal = new EduChapterNotesDAL();

    /**
     * Filters by ChapterID alone. The paired method below filters by UserID alone, while the
     * all-list overload sets both keys.
     */
    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListByChapterID(String ChapterID, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ChapterID", ChapterID);

        return GetUserChapterNotesPageListWhere(whereParams, CurrentPageIndex, PageSize);
    }

    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListByUserID(String UserID, int CurrentPageIndex, int PageSize) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("UserID", UserID);

        return GetUserChapterNotesPageListWhere(whereParams, CurrentPageIndex, PageSize);
    }

    /**
     * Both keys are put in even when null, so a null ID is sent as an explicit null value instead
     * of being left out.
     */
    public ArrayList<EduChapterNotesVirtual> GetUserChapterNotesAllListWhere(String ChapterID, String UserID) {
        HashMap<String, Object> whereParams = new HashMap<>();

        whereParams.put("ChapterID", ChapterID);
        whereParams.put("UserID", UserID);

        return GetUserChapterNotesAllListWhere(whereParams);
    }

    /**
     * Only SysID is set on the new entity and every other field keeps its default, so the removal
     * call receives no other identifying data for the note.
     */
    public Boolean RemoveUserChapterNotes(int SysID) {
        EduChapterNotes eduChapterNotes = new EduChapterNotes();

        eduChapterNotes.setSysID(SysID);
        ArrayList<EduChapterNotes> eduChapterNotesList = new ArrayList<>();
        eduChapterNotesList.add(eduChapterNotes);

        return RemoveUserChapterNotes(eduChapterNotesList);
    }

    public PagingInfo<ArrayList<EduChapterNotesVirtual>> GetUserChapterNotesPageListWhere(HashMap<String, Object> SearchCriteria, int CurrentPageIndex, int PageSize) {

        return dal.GetUserChapterNotesPageListWhere(SearchCriteria, CurrentPageIndex, PageSize);
    }

    public ArrayList<EduChapterNotesVirtual> GetUserChapterNotesAllListWhere(HashMap<String, Object> SearchCriteria) {
        return dal.GetUserChapterNotesAllListWhere(SearchCriteria);
    }

    /**
     * Passes the whole list in one DAL call and returns its Boolean as is. A null result unboxed
     * by a caller would throw.
     */
    public Boolean SettingUserChapterNotes(ArrayList<EduChapterNotes> eduChapterNotes) {
        return dal.SettingUserChapterNotes(eduChapterNotes);
    }

    public Boolean RemoveUserChapterNotes(ArrayList<EduChapterNotes> eduChapterNotes) {
        return dal.RemoveUserChapterNotes(eduChapterNotes);
    }
}
