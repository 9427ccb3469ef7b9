/*
 * Adds no members, so it behaves exactly like ExQuestionPapers under a separate type.
 */
package fenlatro.oep.entity;

public class ExQuestionPapersVirtual extends ExQuestionPapers{

}
