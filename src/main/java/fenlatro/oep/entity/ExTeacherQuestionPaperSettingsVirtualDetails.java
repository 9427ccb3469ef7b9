package fenlatro.oep.entity;

/**
 * Question paper setting details as seen by a teacher.
 * Adds nothing to {@link ExQuestionPaperSettingsVirtualDetails}.
 */
public class ExTeacherQuestionPaperSettingsVirtualDetails extends ExQuestionPaperSettingsVirtualDetails{
}
