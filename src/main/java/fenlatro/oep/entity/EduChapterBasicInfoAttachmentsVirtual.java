/*
 * Extends the attachment record with the chapter's name, its parent chapter's ID and name, and the
 * document's ID and name. None of these values is derived in this class; each holds only what its
 * setter was given and reads null until then.
 */
package fenlatro.oep.entity;

/**
 * 附加扩展属性
 * */
public class EduChapterBasicInfoAttachmentsVirtual extends EduChapterBasicInfoAttachments {
	private String ChapterName;

	public String getChapterName() {
		return ChapterName;
	}

	public void setChapterName(String chapterName) {
		ChapterName = chapterName;
	}

	public String getChapterParentName() {
		return ChapterParentName;
	}

	public void setChapterParentName(String chapterParentName) {
		ChapterParentName = chapterParentName;
	}

	private String ChapterParentName;

	public Integer getChapterParentID() {
		return ChapterParentID;
	}

	public void setChapterParentID(Integer chapterParentID) {
		ChapterParentID = chapterParentID;
	}

	private Integer ChapterParentID;

	public String getDocumentName() {
		return DocumentName;
	}

	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}

	/**
	 * These DocumentID accessors are new at this level; the parent attachment class has no
	 * document ID of its own.
	 */
	public Integer getDocumentID() {
		return DocumentID;
	}

	public void setDocumentID(Integer documentID) {
		DocumentID = documentID;
	}

	private String DocumentName;
	private Integer DocumentID;
}
