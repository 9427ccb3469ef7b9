/*
 * Extends the chapter news record with a merged content string, the content type's name and key
 * item, the chapter name, the parent chapter's ID and name, and the document's ID and name.
 * Nothing here computes these values from the inherited fields. ContentMerged, for example, stays
 * null unless setContentMerged is called, even when ContentText and Linker are set.
 */
package fenlatro.oep.entity;

public class EduChapterNewsVirtual extends EduChapterNews {
	public String getContentMerged() {
		return ContentMerged;
	}

	public void setContentMerged(String contentMerged) {
		ContentMerged = contentMerged;
	}

	public String getContentTypeName() {
		return ContentTypeName;
	}

	public void setContentTypeName(String contentTypeName) {
		ContentTypeName = contentTypeName;
	}

	public String getContentTypeKeyItem() {
		return ContentTypeKeyItem;
	}

	public void setContentTypeKeyItem(String contentTypeKeyItem) {
		ContentTypeKeyItem = contentTypeKeyItem;
	}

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

	/**
	 * ChapterParentID and DocumentID are Integer wrappers, so they read null when unset and throw
	 * NullPointerException if unboxed to int.
	 */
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

	private String ContentMerged;
	private String ContentTypeName;
	private String ContentTypeKeyItem;
	private String ChapterName;
	private String ChapterParentName;
	private Integer ChapterParentID;
	private String DocumentName;
	private Integer DocumentID;
}
