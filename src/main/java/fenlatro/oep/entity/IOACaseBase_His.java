/*
 * Extends the case fields with a case ID for history records.
 */
package fenlatro.oep.entity;

public interface IOACaseBase_His extends IOACaseBase {

	public Integer getCaseID();

	public void setCaseID(Integer value);
}
