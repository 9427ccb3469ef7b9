/*
 * Adds no members; it gives the details wrapper its own type to hold a section.
 */
package fenlatro.oep.entity;

public class ExQuestionPaperSectionsVirtual extends ExQuestionPaperSections {
}
