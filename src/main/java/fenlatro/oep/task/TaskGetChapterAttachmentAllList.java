/*
 * Runs a one-key filtered query in the background: the chapter ID goes into a search map and the
 * BLL's list becomes the task result, with null leading to onFail.
 */
package fenlatro.oep.task;

import java.util.ArrayList;
import java.util.HashMap;

import fenlatro.oep.bll.EduChapterBasicInfoAttachmentsBLL;
import fenlatro.oep.entity.EduChapterBasicInfoAttachmentsVirtual;

/**
 * Loads all attachments of one chapter.
 */
public class TaskGetChapterAttachmentAllList extends BaseTask<ArrayList<EduChapterBasicInfoAttachmentsVirtual>> {
    private final Integer chapterID;

    public TaskGetChapterAttachmentAllList(Integer chapterID) {
        this.chapterID = chapterID;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        HashMap<String, Object> searchParams = new HashMap<>();
        // A null chapterID is stored in the map as a null value rather than left out.
        searchParams.put("ChapterID", chapterID);
        return new EduChapterBasicInfoAttachmentsBLL().GetChapterAttachmentAllListWhere(searchParams);
    }
}
