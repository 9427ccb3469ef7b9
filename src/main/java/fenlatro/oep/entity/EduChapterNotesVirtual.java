/*
 * Extends the chapter note with the chapter name, the parent chapter's ID and name, and the
 * document's ID and name, plus a selection flag. The added values are only stored and are never
 * derived from the inherited ChapterID.
 */
package fenlatro.oep.entity;

public class EduChapterNotesVirtual extends EduChapterNotes {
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

	public Integer getChapterParentID() {
		return ChapterParentID;
	}

	public void setChapterParentID(Integer chapterParentID) {
		ChapterParentID = chapterParentID;
	}

	public String getDocumentName() {
		return DocumentName;
	}

	public void setDocumentName(String documentName) {
		DocumentName = documentName;
	}

	public Integer getDocumentID() {
		return DocumentID;
	}

	public void setDocumentID(Integer documentID) {
		DocumentID = documentID;
	}

	private String ChapterParentName;
	private Integer ChapterParentID;
	private String DocumentName;
	private Integer DocumentID;

	public boolean isSelected() {
		return Selected;
	}

	public void setSelected(boolean selected) {
		Selected = selected;
	}

	/**
	 * The flag is a public primitive boolean, so it starts as false and can be changed directly as
	 * well as through setSelected.
	 */
	public boolean Selected;
}
