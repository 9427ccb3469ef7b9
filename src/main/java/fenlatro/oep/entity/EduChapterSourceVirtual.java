/*
 * Extends the chapter reference-material record with a merged content string, the content type's
 * name and key item, the chapter name, the parent chapter's ID and name, and the document's ID and
 * name. Fields are declared before their get/set pairs. Each value is only stored and returned,
 * and none is computed from the inherited Linker, ContentText or ContentType.
 */
package fenlatro.oep.entity;

/**
 * 虚拟属性
 * */
public class EduChapterSourceVirtual extends EduChapterSource {
	private String ContentMerged;
	private String ContentTypeName;
	private String ContentTypeKeyItem;
	private String ChapterName;
	private String ChapterParentName;
	private Integer ChapterParentID;
	private String DocumentName;
	private Integer DocumentID;
	/**
	 * ContentMerged stays null until it is set, even when ContentText and Linker already hold
	 * values.
	 */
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
}
