/*
 * Adds one nullable SnapshootPath string to the attachment record, exposed through a plain getter
 * and setter.
 */
package fenlatro.oep.entity;

public class ExUserQuestionPaperSettingAnswerAttachmentsVirtual extends ExUserQuestionPaperSettingAnswerAttachments{
	private String SnapshootPath=null;

	public String getSnapshootPath() {
		return SnapshootPath;
	}

	public void setSnapshootPath(String snapshootPath) {
		SnapshootPath = snapshootPath;
	}
}
