/*
 * Extends the document-assist bean with display-only strings: names and key items for the category
 * and content-type codes, plus the owning document's name. One object therefore carries both the
 * raw codes inherited from its parent and their text. It implements the multi-item entity
 * interface of the BaseRecyclerViewAdapterHelper library, whose multi-type adapters read
 * getItemType to choose a row layout.
 */
package fenlatro.oep.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 文档辅助信息 (EduDocumentAssistVirtual)实体类
 */
public class EduDocumentAssistVirtual extends EduDocumentAssist implements MultiItemEntity {

    private String ContentMerged = null;
    private String ContentTypeName = null;
    private String ContentTypeKeyItem = null;
    private String AssistCategoryName = null;
    private String AssistCategoryKeyItem = null;

    private String DocumentName = null;


    /**
     * Builds a newline-separated dump of label and value pairs. A null field prints as the word
     * null through string concatenation, and DocumentName and the inherited identifier fields are
     * left out of the output.
     */
    @Override
    public String toString() {
        return "\n" +
                "getContentMerged\n" + getContentMerged() + "\n" +
                "getContentTypeName\n" + getContentTypeName() + "\n" +
                "getAssistCategoryKeyItem\n" + getAssistCategoryKeyItem() + "\n" +
                "getAssistCategory\n" + getAssistCategory() + "\n" +
                "getContentText\n" + getContentText() + "\n" +
                "getContentTypeKeyItem\n" + getContentTypeKeyItem() + "\n" +
                "AssistCategoryName\n" + getAssistCategoryName();
    }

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

    public String getAssistCategoryName() {
        return AssistCategoryName;
    }

    public void setAssistCategoryName(String assistCategoryName) {
        AssistCategoryName = assistCategoryName;
    }

    public String getAssistCategoryKeyItem() {
        return AssistCategoryKeyItem;
    }

    public void setAssistCategoryKeyItem(String assistCategoryKeyItem) {
        AssistCategoryKeyItem = assistCategoryKeyItem;
    }

    public String getDocumentName() {
        return DocumentName;
    }

    public void setDocumentName(String documentName) {
        DocumentName = documentName;
    }

    /**
     * Every instance reports item type 1, so all of them map to the same layout in a multi-type
     * adapter.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
