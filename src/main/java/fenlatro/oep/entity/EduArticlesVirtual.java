/*
 * Adds no members to EduArticles, so it behaves exactly like its parent.
 */
package fenlatro.oep.entity;

public class EduArticlesVirtual extends EduArticles {
}
