/*
 * Adds two path strings, SnapshootPath and LocalPath, to the attachment record; both start null
 * and their accessors store and return values unchanged.
 */
package fenlatro.oep.entity;

public class ExUserQuestionPaperSettingRelatedToQuestionsAttachmentsVirtual extends ExUserQuestionPaperSettingRelatedToQuestionsAttachments {
	private String SnapshootPath= null;
	private String LocalPath=null;
	
	public String getSnapshootPath() {
		return SnapshootPath;
	}
	public void setSnapshootPath(String snapshootPath) {
		SnapshootPath = snapshootPath;
	}
	public String getLocalPath() {
		return LocalPath;
	}
	public void setLocalPath(String localPath) {
		LocalPath = localPath;
	}


}
