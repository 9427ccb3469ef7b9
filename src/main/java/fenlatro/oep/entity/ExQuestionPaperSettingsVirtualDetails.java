/*
 * Adds one ExQuestionPaperSettingsVirtual to the inherited fields; it starts null and is stored
 * and returned by reference, without copying.
 */
package fenlatro.oep.entity;

public class ExQuestionPaperSettingsVirtualDetails extends ExQuestionPapersVirtualDetails{
	private ExQuestionPaperSettingsVirtual ExQuestionPaperSettings=null;

	public ExQuestionPaperSettingsVirtual getExQuestionPaperSettings() {
		return ExQuestionPaperSettings;
	}

	public void setExQuestionPaperSettings(ExQuestionPaperSettingsVirtual exQuestionPaperSettings) {
		this.ExQuestionPaperSettings = exQuestionPaperSettings;
	}
}
