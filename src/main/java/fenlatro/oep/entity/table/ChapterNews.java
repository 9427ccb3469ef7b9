/*
 * Holds a chapter's id, document id, merged content and name, plus a Subject value.
 */
package fenlatro.oep.entity.table;

public class ChapterNews {
    private Long ChapterNewsID;
    private Integer DocumentID;
    private String ContentMerged;
    private String ChapterName;
    private String Subject=null;//临时字段，并不是数据库中的列
}
