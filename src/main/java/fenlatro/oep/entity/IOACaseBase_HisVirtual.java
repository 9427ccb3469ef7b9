/*
 * Combines the history and display-value case interfaces without adding methods.
 */
package fenlatro.oep.entity;

public interface IOACaseBase_HisVirtual extends IOACaseBase_His, IOACaseBase, IOACaseBaseVirtual {
}
