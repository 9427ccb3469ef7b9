/*
 * Adds a CreatedByName string to a CmmLocalCultrues record; callers set it, and it is not derived
 * from the Integer CreatedBy.
 */
package fenlatro.oep.entity;

public class CmmLocalCultruesVirtual extends CmmLocalCultrues {

	private String CreatedByName = null;
	/**
	 * @return CreatedByName
	 */
	public String getCreatedByName() {
		return CreatedByName;
	}

	/**
	 * @param createdByName
	 */
	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}
}
