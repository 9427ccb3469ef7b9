/*
 * Declares an empty type with no fields or methods.
 */
package fenlatro.oep.entity.table;

public class ChapterSources {
}
