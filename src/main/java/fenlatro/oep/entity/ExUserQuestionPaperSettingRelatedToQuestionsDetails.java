/*
 * Declares an empty subclass of EntityBase with no fields or methods of its own.
 */
package fenlatro.oep.entity;

public class ExUserQuestionPaperSettingRelatedToQuestionsDetails extends EntityBase {
	
}
