/*
 * Adds a nullable Integer CaseID to OACaseBase, with accessors that override supertype
 * declarations.
 */
package fenlatro.oep.entity;

public class OACaseBase_His extends OACaseBase implements IOACaseBase_His {

	private Integer CaseID = null;

	@Override
	public Integer getCaseID() {
		return CaseID;
	}

	@Override
	public void setCaseID(Integer caseID) {
		CaseID = caseID;
	}

}
