/*
 * Adds a CreatedByName string to a CmmNews record, set independently of CreatedBy.
 */
package fenlatro.oep.entity;

public class CmmNewsVirtual extends CmmNews {
	
	private String CreatedByName = null;
	public String getCreatedByName() {
		return CreatedByName;
	}

	public void setCreatedByName(String createdByName) {
		CreatedByName = createdByName;
	}	
}
