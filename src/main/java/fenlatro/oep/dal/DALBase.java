/*
 * Empty abstract base that the data-access classes here extend; it declares no members.
 */
package fenlatro.oep.dal;

public abstract class DALBase {
}
